package com.belnedex.game.config.record;

/**
 * One player in a rank or applicant list (JoinRequest, ArenaDetailReq opponents).
 */
public final class RankEntry {
    public int id;
    public int value;
    public int group;
    public int roleType;
    public String name;
    public int level;
    public int battlePower;
    public int rank;
    public int svipLevel;
}
