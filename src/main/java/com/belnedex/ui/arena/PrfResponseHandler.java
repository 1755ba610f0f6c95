/*
 * Handles the reply that starts a battle. It pauses the map's cacheSaver and passes the returned
 * string to BattleController. When the JSON has a prf key, it marks pendingSlideToRewards and
 * requests the reward state; it then requests detail data and advances a job by id. Success and
 * failure both clear reportAdapter's busy and requesting flags, detailLoaded and pendingAction, so
 * the next arena action starts from a reset state. Failure also shows the loading popup.
 */
package com.belnedex.ui.arena;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.BattleController;
import com.belnedex.game.action.MapController;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.utils.JobProgressUtil;
import com.belnedex.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

final class PrfResponseHandler
        extends NetErrorHandler
{

    final ArenaPanel owner;

    PrfResponseHandler(ArenaPanel arenapanel)
    {
        owner = arenapanel;
    }

    @Override
    public final void onSuccess(Response response)
    {
        String s = (String)response.getData();
        // The battle list is requested again only if reportAdapter was requesting; the flag is
        // cleared further down.
        if (owner.reportAdapter.requesting)
            owner.battleListReq.requestBattleList(GameState.cachedIdA, GameState.cachedNameB);
        MapController.getInstance().cacheSaver.pause();
        BattleController.instance.startBattle(s, null, 0);
        JSONObject jsonobject;
        try
        {
            // A parse error is logged and skipped, and the detail request and flag resets below
            // still run.
            jsonobject = new JSONObject(s);
            if (jsonobject.has("prf"))
            {
                owner.pendingSlideToRewards = true;
                owner.rewardRefreshReq.requestRewardState(GameState.cachedIdA, GameState.cachedNameB);
            }
        }
        catch(JSONException jsonexception)
        {
            LogUtil.error(this, "prf is error!");
            jsonexception.printStackTrace();
        }
        owner.detailReq.requestDetail(GameState.cachedIdA, GameState.cachedNameB);
        JobProgressUtil.advanceJobById(6);
        owner.reportAdapter.busy = false;
        owner.reportAdapter.requesting = false;
        owner.detailLoaded = false;
        owner.pendingAction = 0;
    }

    @Override
    public final void onFailure(Response response, Exception exception)
    {
        owner.reportAdapter.busy = false;
        owner.reportAdapter.requesting = false;
        owner.detailLoaded = false;
        owner.pendingAction = 0;
        LoadingPopup.getInstance().show();
        super.onFailure(response, exception);
    }
}
