/*
 * Applies an element list reply to PlayerProvider. The response code goes to GameConfig.dpScale,
 * and the ListInfo data is kept whole and also split into players, exp and level before listeners
 * are told.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ListInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class PlayerHandler extends NetErrorHandler
{
    final PlayerProvider owner;

    PlayerHandler(PlayerProvider provider)
    {
        owner = provider;
    }

    @Override
    public final synchronized void onSuccess(Response response)
    {
        GameConfig.dpScale = response.getCode();
        // Set first, because the next three fields are read from it: items become players, count
        // becomes exp, and id becomes level.
        owner.playerInfo = (ListInfo) response.getData();
        owner.players = owner.playerInfo.items;
        owner.exp = owner.playerInfo.count;
        owner.level = owner.playerInfo.id;
        owner.notifyListeners();
    }
}
