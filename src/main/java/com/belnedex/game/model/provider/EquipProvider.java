/*
 * Lazily created single instance that holds the latest WeeklyProgress and the BattleResultReq
 * whose replies EquipHandler writes back here.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.quest.WeeklyProgress;
import com.belnedex.net.req.battle2.BattleResultReq;

public final class EquipProvider extends DataProvider
{
    private static EquipProvider instance;
    public WeeklyProgress equip;
    public BattleResultReq request;

    private EquipProvider()
    {
        // Starts as a freshly constructed WeeklyProgress, so readers get a non-null object before
        // any reply arrives.
        equip = new WeeklyProgress();
        request = new BattleResultReq(new EquipHandler(this));
    }

    public static EquipProvider getInstance()
    {
        if (instance == null)
        {
            instance = new EquipProvider();
        }
        return instance;
    }
}
