package com.belnedex.game.config.chapter;

/**
 * Plain record of a level's id, name, difficulty and reward, all public.
 */
public final class LevelInfo {
    public int levelId;
    public String levelName;
    public int difficulty;
    public int reward;
}
