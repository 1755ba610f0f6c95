/*
 * Callback for the reward request TeachRewardTask sends; a successful response is ignored and the
 * other callbacks come from NetErrorHandler.
 */
package com.belnedex.ui.guide;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;

final class RewardResponseHandler extends NetErrorHandler {
    final TeachMission mission;

    @Override
    public final void onSuccess(Response response) {
    }

    RewardResponseHandler(TeachMission mission) {
        this.mission = mission;
    }
}
