package com.belnedex.game.quest;

import java.util.List;

public final class Chapter {
    public int count;
    /**
     * Starts null, so callers must assign it before use. The mission list replies (MissionListReq,
     * MultiBattleReq, MatchListRequest) fill it with Schedules.
     */
    public List<Schedule> items;
    public int id;
}
