/*
 * Plain record of a score's id, name, points, bonus, multiplier and penalty.
 */
package com.belnedex.game.config.data;

public final class ScoreInfo {
    public int scoreId;
    public String scoreName;
    public int points;
    public int bonus;
    public int multiplier;
    public int penalty;
}
