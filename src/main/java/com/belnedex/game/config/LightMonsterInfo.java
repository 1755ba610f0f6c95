package com.belnedex.game.config;

/**
 * A visible map monster or boss row (lightmonster) as MapController reads it.
 */
public final class LightMonsterInfo {
    public int id;
    public int mapId;
    public String mapName;
    public int posX;
    public int posY;
    public int round;
    public String monsterTalk;
    public int modelId;
    public String title;
    public int level;
    public int compages;
    public String monsterName;
    public int returnTime;
    public int faceDirection;
    public int type;
}
