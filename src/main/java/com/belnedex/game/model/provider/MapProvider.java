package com.belnedex.game.model.provider;

import android.util.SparseArray;

import com.belnedex.game.base.GameState;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestGroups;
import com.belnedex.game.quest.QuestStep;
import com.belnedex.net.req.battle2.MissionTotalRequest;

/**
 * Singleton holding quest groups plus sparseRegions, an index of every step by id.
 */
public final class MapProvider extends DataProvider
{
    private static MapProvider instance;
    public QuestGroups map;
    public SparseArray sparseRegions;
    MissionTotalRequest request;

    private MapProvider()
    {
        map = new QuestGroups();
        sparseRegions = new SparseArray();
        request = new MissionTotalRequest(new MapHandler(this));
    }

    public static MapProvider getInstance()
    {
        if (instance == null)
        {
            instance = new MapProvider();
        }
        return instance;
    }

    public final void requestMap()
    {
        request.requestMissionTotal(GameState.cachedIdA, GameState.cachedNameB);
    }

    // Rebuilds the step index by id before notifying listeners.
    @Override
    public final synchronized void notifyListeners()
    {
        // Synchronized: the network reply and the main thread both rebuild the index.
        // Cleared first so steps from a replaced map do not remain. A later step with a repeated
        // id overwrites the earlier one.
        sparseRegions.clear();
        for (int i = 0; i < map.finishedQuests.size(); i++)
        {
            // Quests with null or empty steps add nothing to the index.
            if (((Quest) map.finishedQuests.get(i)).steps != null && ((Quest) map.finishedQuests.get(i)).steps.length > 0)
            {
                QuestStep as[] = ((Quest) map.finishedQuests.get(i)).steps;
                int k = as.length;
                for (int l = 0; l < k; l++)
                {
                    QuestStep step = as[l];
                    sparseRegions.put(step.id, step);
                }
            }
        }
        super.notifyListeners();
    }
}
