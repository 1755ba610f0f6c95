package com.belnedex.game.base;

import android.util.Log;

import cn.uc.gamesdk.UCCallbackListener;

final class SdkCallbackListener implements UCCallbackListener {
    final GameActivity activity;

    SdkCallbackListener(GameActivity self) {
        activity = self;
    }

    @Override
    public final void callback(int statusCode, Object data) {
        // data is cast to String: null prints "null", and any other non-String type throws
        // ClassCastException.
        Log.d("SelectServerActivity`floatButton Callback", "statusCode == " + statusCode + "  data == " + (String) data);
    }
}
