package com.belnedex.ui.challenge2;

import android.widget.Toast;

import java.util.ArrayList;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameState;
import com.belnedex.game.action.BattleController;
import com.belnedex.game.action.MapController;
import com.belnedex.net.Response;
import com.belnedex.net.req.event.TaskEvent;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

/**
 * Async callback for starting an elite challenge battle.
 * On success, starts the battle via {@link BattleController} with a
 * loading popup, reloads the challenge board on the main thread, and
 * records the gold cost of the selected challenge.
 * On failure, shows the error message or web exception text.
 */
final class BattleCallback implements ResponseCallback {

    final EliteChallengeView owner;

    BattleCallback(EliteChallengeView owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Response response) {
        String battleId = (String) response.getData();
        // The flag is set and the map music paused before the battle starts.
        GameState.eventFlag = true;
        MapController.getInstance().cacheSaver.pause();
        LoadingPopup.getInstance().showMessage(R.string.battle_loading);
        BattleController.instance.startBattle(battleId, null, 0);
        // The board reload is posted to the main thread after the battle start call.
        ContextUtil.postOnMainThread(new BattleRunnable(this));
        ArrayList challenges = owner.getPageChallenges(owner.selectedPage);
        // The index must fall inside the list for selectedPage. cooldown, which
        // showChallengeDialog shows as the gold price, is passed on only when positive.
        if (owner.selectedChallenge >= 0 &&
            owner.selectedChallenge < challenges.size()) {
            TaskEvent event = (TaskEvent) challenges.get(owner.selectedChallenge);
            if (event != null && event.cooldown > 0) {
                String itemName = owner.context.getString(R.string.ts_elite_challenge);
                com.a.a.e.a(itemName, 1, event.cooldown);
            }
        }
    }

    @Override
    public final void onFailure(Response response, Exception error) {
        // A null response means there was no server reply, so the ts_web_exception text is shown
        // instead.
        if (response != null) {
            MessageUtils.showToast(response.getMessage(), Toast.LENGTH_SHORT, 0);
        } else {
            MessageUtils.showToast(owner.context.getString(R.string.ts_web_exception), Toast.LENGTH_SHORT, 0);
        }
    }
}
