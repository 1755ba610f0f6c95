/*
 * Plain mutable record of one battle's figures and rewards; every field starts at zero, null or
 * empty and is filled by other code. ArenaResultTask reads winScoreBase, winScoreBonus, turn and
 * failScoreBonus for its popup text.
 */
package com.belnedex.game.battle;

import java.util.ArrayList;

public final class BattleStats {
    public int[] skillIds;
    public int atk = 0;
    public int defense = 0;
    public int speed = 0;
    public int hp = 0;
    public int mp = 0;
    /**
     * The three reward arrays stay null until assigned.
     */
    public int[] rewardItemIds = null;
    public int[] rewardItemCounts = null;
    public int[] rewardItemQualities = null;
    public int winScoreBase = 0;
    public int winScoreBonus = 0;
    public int playerLevel = 0;
    /** Result kind: 0 plain rewards, 1 mist-valley boss rewards (ChallengeWinDialogTask), 3 touch challenge. */
    public int energy = 0;
    public long startTime = 0;
    public long endTime = 0;
    public ArrayList events = new ArrayList();
    public int turn = 0;
    public int round = 0;
    public int combo = 0;
    public int failScoreBonus = 0;
    public int score = 0;
}
