/*
 * Data holder for one option: its text, its id and a nextId.
 */
package com.belnedex.game.quest;

public final class QuestOption {
    public String text;
    public int id;
    public int nextId;
}
