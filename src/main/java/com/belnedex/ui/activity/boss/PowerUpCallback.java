/*
 * Network callback for the power-up request. A reply of -1 only shows the maximum-reached toast.
 * Any other value takes 2000 copper for mode 1 or 20 gold for mode 2 off the local status,
 * notifies status listeners, posts the value to be shown as digits and re-requests the team list.
 */
package com.belnedex.ui.activity.boss;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.action.MapController;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class PowerUpCallback extends NetErrorHandler {
    final RankPanel panel;

    PowerUpCallback(RankPanel panel2) {
        this.panel = panel2;
    }

    @Override
    public final void onSuccess(Response response) {
        GameActivity.refreshUi();
        // The reply data must be an Integer; for example 15 is later shown as the digits 1 and 5.
        int intValue = ((Integer) response.getData()).intValue();
        if (intValue == -1) {
            MessageUtils.showToast(R.string.boss_powerupmax);
            return;
        }
        // mode is read from the shared request object, so it is the mode of the last request sent;
        // any other mode takes nothing off.
        if (this.panel.powerUpRequest.mode == 1) {
            StatusProvider.getInstance().status.copper -= 2000L;
        } else if (this.panel.powerUpRequest.mode == 2) {
            StatusProvider.getInstance().status.gold -= 20L;
        }
        StatusProvider.getInstance().notifyListeners();
        ContextUtil.postOnMainThread(new PowerUpRunnable(this, intValue));
        this.panel.rankRequest.requestBossTeamList(MapController.getInstance().getCurrentMapId());
    }

    @Override
    public final void onFailure(Response response, Exception exc) {
        GameActivity.refreshUi();
        super.onFailure(response, exc);
    }
}
