/*
 * Calls selectServer, the same step a double tap on a server row triggers in
 * ServerItemClickListener.
 */
package com.app.activity;

import android.view.View;

final class ServerRefreshClickListener implements View.OnClickListener {
    final ServerActivity activity;

    ServerRefreshClickListener(ServerActivity a) { activity = a; }

    @Override
    public final void onClick(View v) {
        ServerActivity.selectServer(activity);
    }
}
