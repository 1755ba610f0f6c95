package com.belnedex.game.config;

/**
 * A gatherable object row (collectobject) as CollectObjectSprite reads it; count is what is left.
 */
public final class CollectObjectInfo {
    public int id;
    public int life;
    public int time;
    public String message;
    public int reborn;
    public int itemId;
    public int itemQuantity;
    public String missions;
    public String feedbackMessage;
    public int count;
}
