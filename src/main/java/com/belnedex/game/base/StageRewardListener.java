/*
 * Listener that, on each map provider change, scans the finished quests. It maps quest ids 1035,
 * 1041 and 4000 to questStage 1, 2 and 3, and also sets featureUnlocked for 1041. Later matching
 * entries override earlier ones, so a list holding 4000 and then 1035 leaves questStage at 1.
 */
package com.belnedex.game.base;

import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.quest.Quest;

import java.util.List;

final class StageRewardListener
    implements Listener
{

    StageRewardListener()
    {
    }

    public final void onChanged()
    {
        List list = MapProvider.getInstance().map.finishedQuests;
        for(int i = 0; i < list.size(); i++)
        {
            switch(((Quest)list.get(i)).id)
            {
            case 1035:
                GameState.questStage = 1;
                break;

            case 1041:
                GameState.questStage = 2;
                GameState.featureUnlocked = 1;
                break;

            case 4000:
                GameState.questStage = 3;
                break;
            }
        }
    }
}
