package com.belnedex.game.model.provider;

import java.util.ArrayList;
import java.util.List;

/**
 * The fog tower state (TeamProvider.team) as ProfileRequest (2801) reads it; slots holds Slot
 * entries ("fl"). ab/lb/sb are the three boost bonuses in percent and am/lm/sm what each boost
 * costs; ct is the day's challenge count (the screen allows 2) and cf 0 for the start page, 1 while
 * a challenge runs. The meaning of mc, mf and lc is read from how the screen uses them: mc the
 * points the boosts are paid with (score), mf the best floor (storyValue, the record shown), lc the
 * current floor (level; also the progress the floor quests compare).
 */
public final class ChallengeData {
    public int attackBonus;
    public int lifeBonus;
    public int seepBonus;
    public int bonusFlag;
    public int count;
    public int fogStatus;
    public int score;
    public int storyValue;
    public int attackCost;
    public int lifeCost;
    public int speedCost;
    public int level;
    public List slots = new ArrayList();
}
