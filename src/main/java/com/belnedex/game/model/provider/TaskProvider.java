/*
 * Lazily created single instance holding the player's RoleInfo. requestTask sends a plain player
 * info request. requestTaskRefresh first sets refreshMode to 1, which makes TaskHandler sync the
 * StageScene scene value and makes ItemHandler skip new-item marking until an accepted item sync
 * resets the mode.
 */
package com.belnedex.game.model.provider;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.net.req.game.PlayerInfoRequest;

public final class TaskProvider extends DataProvider
{
    private static TaskProvider instance;
    public RoleInfo task;
    public boolean changed;
    /**
     * Package-private so that ItemHandler can read and reset it.
     */
    int refreshMode;
    PlayerInfoRequest request;

    private TaskProvider()
    {
        changed = false;
        refreshMode = 0;
        task = new RoleInfo();
        request = new PlayerInfoRequest(new TaskHandler(this));
    }

    public static TaskProvider getInstance()
    {
        if (instance == null)
        {
            instance = new TaskProvider();
        }
        return instance;
    }

    public final void requestTask()
    {
        request.requestPlayerInfo(GameState.cachedIdA, GameState.cachedNameB);
    }

    public final void requestTaskRefresh()
    {
        refreshMode = 1;
        request.requestPlayerInfo(GameState.cachedIdA, GameState.cachedNameB);
    }
}
