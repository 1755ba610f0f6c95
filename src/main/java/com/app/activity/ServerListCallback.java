/*
 * Handles the server list response. An empty list only shows a toast and leaves the activity's
 * servers untouched. A non-empty list replaces them, preselects the index from findLastServerIndex
 * and sets up the adapter on the UI thread.
 */
package com.app.activity;

import android.app.Activity;
import android.widget.Toast;

import com.belnedex.game.config.ServerInfo;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.game3.ServerListData;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

import java.util.ArrayList;

/**
 * Handles the server list response and fills the list on the UI thread.
 */
final class ServerListCallback extends NetErrorHandler {
    final ServerActivity activity;
    private final Activity context;

    ServerListCallback(ServerActivity activity, Activity context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onSuccess(Response response) {
        ArrayList<ServerInfo> serverList = ((ServerListData) response.getData()).servers;
        if (serverList.size() <= 0) {
            MessageUtils.showToast(activity.getString(R.string.ts_serverlist_empty), Toast.LENGTH_SHORT, 0);
        } else {
            activity.servers = serverList;
            // selectedIndex is set before the adapter exists, so the first getView already
            // highlights that row.
            activity.selectedIndex = activity.findLastServerIndex();
            context.runOnUiThread(new ServerAdapterRunnable(this));
        }
    }
}
