/*
 * Receives the reply to the item-list request made after login through LoginUtil.createRequest. It
 * stores the items in ActionQueue and moves the player on from the current screen.
 */
package com.belnedex.utils;

import android.app.Activity;
import android.content.Intent;

import com.app.activity.CreateRoleActivity;
import com.app.activity.MediaActivity;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.ItemMapData;

final class EnterGameCallback extends NetErrorHandler {
    private final Activity activity;
    EnterGameCallback(Activity activity) {
        this.activity = activity;
    }
    @Override
    public void onSuccess(Response response) {
        ItemMapData data = (ItemMapData) response.getData();
        // When the response carries no items, nothing happens: no activity is started and the
        // current one stays open.
        if (data.items != null) {
			ActionQueue.setItems(data.items);
            // Coming from role creation leads to MediaActivity first; any other screen goes
            // straight into GameActivity.
            Class next = activity instanceof CreateRoleActivity ? MediaActivity.class : GameActivity.class;
            Intent intent = new Intent(activity, next);
            activity.startActivity(intent);
            activity.finish();
        }
    }
    
    @Override
    public void onFailure(Response response, Exception e) {
        super.onFailure(response, e);
    }
}
