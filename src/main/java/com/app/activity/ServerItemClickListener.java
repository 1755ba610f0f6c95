/*
 * Selects the tapped server: it publishes the server as GameConfig.serverInfo and redraws the list
 * highlight. A second tap on the same row within 500 ms counts as picking it.
 */
package com.app.activity;

import android.view.View;
import android.widget.AdapterView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ServerInfo;
import com.belnedex.utils.LogUtil;

// Server list item click listener (single/double click detection)
final class ServerItemClickListener implements AdapterView.OnItemClickListener {
    final ServerActivity activity;

    ServerItemClickListener(ServerActivity a) { activity = a; }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        activity.selectedIndex = position;
        activity.adapter.notifyDataSetChanged();
        GameConfig.serverInfo = (ServerInfo) activity.servers.get(activity.selectedIndex);
        LogUtil.error("ServerActivity Line:150", "serverID == " + GameConfig.serverInfo.serverId);
        // pendingType holds the last tapped row. Taps on row 2 at 1000 ms and at 1300 ms differ by
        // 300 ms, so selectServer runs and both fields reset. A tap on another row, or a slower
        // second tap, just becomes the new pending tap.
        if (position == activity.pendingType &&
                Math.abs(activity.lastClickTime - System.currentTimeMillis()) < 500L) {
            activity.pendingType = 0;
            activity.lastClickTime = 0L;
            ServerActivity.selectServer(activity);
        } else {
            activity.pendingType = position;
            activity.lastClickTime = System.currentTimeMillis();
        }
    }
}
