/*
 * Stores the QuestGroups reply as MapProvider.map. MapProvider's own notifyListeners then rebuilds
 * its step index from that map before listeners run.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.quest.QuestGroups;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class MapHandler extends NetErrorHandler
{
    final MapProvider owner;

    MapHandler(MapProvider provider)
    {
        owner = provider;
    }

    @Override
    public final void onSuccess(Response response)
    {
        owner.map = (QuestGroups) response.getData();
        owner.notifyListeners();
    }
}
