/*
 * Lazily created single instance holding the player's StatusInfo. requestStatus sends the stat
 * request with the cached id and name, and StatusHandler swaps in each reply. status starts as a
 * new StatusInfo, which is the baseline for the first reply's drop comparison.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.game.PlayerStatRequest;

public final class StatusProvider extends DataProvider
{
    private static StatusProvider instance;
    public StatusInfo status;
    PlayerStatRequest request;

    private StatusProvider()
    {
        status = new StatusInfo();
        request = new PlayerStatRequest(new StatusHandler(this));
    }

    public static StatusProvider getInstance()
    {
        if (instance == null)
        {
            instance = new StatusProvider();
        }
        return instance;
    }

    public final void requestStatus()
    {
        request.requestPlayerStats(GameState.cachedIdA, GameState.cachedNameB);
    }
}
