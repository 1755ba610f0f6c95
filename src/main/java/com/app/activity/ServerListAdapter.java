/*
 * Feeds the activity's server list into the list view, one inflated row per server showing its
 * name, role count and status. The row at selectedIndex gets a different background. The adapter
 * reads servers and selectedIndex from the activity on every call, so changing them and calling
 * notifyDataSetChanged refreshes the rows.
 */
package com.app.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.game.config.ServerInfo;

/**
 * Adapter for the server list.
 */
final class ServerListAdapter extends BaseAdapter {
    final ServerActivity activity;

    ServerListAdapter(ServerActivity a) { activity = a; }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the list shows no rows while servers is still null.
        return activity.servers == null ? 0 : activity.servers.size();
    }

    @Override
    public final Object getItem(int position) {
        activity.servers.get(position);
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ServerItemHolder holder;
        // A recycled row keeps its holder in the view tag, so findViewById runs only when a row is
        // first inflated.
        if (convertView == null) {
            holder = new ServerItemHolder();
            convertView = activity.inflater.inflate(R.layout.serverlist_itemlayout, (ViewGroup) null);
            holder.name = (TextView) convertView.findViewById(R.id.sname);
            holder.number = (TextView) convertView.findViewById(R.id.snumber);
            holder.status = (TextView) convertView.findViewById(R.id.sstatus);
            convertView.setTag(holder);
        } else {
            holder = (ServerItemHolder) convertView.getTag();
        }

        // Both backgrounds are set explicitly because a recycled row may still carry the selected
        // background from another position.
        if (position == activity.selectedIndex) {
            convertView.setBackgroundResource(R.drawable.serverlist_itembgp);
        } else {
            convertView.setBackgroundResource(R.drawable.serverlist_itembgn);
        }
        // The shown name is serverName followed by the activity's tip text for that server's port.
        holder.name.setText(new StringBuilder()
                .append(((ServerInfo) activity.servers.get(position)).serverName)
                .append(activity.getTipText(((ServerInfo) activity.servers.get(position)).port)).toString());
        holder.number.setText(String.valueOf(((ServerInfo) activity.servers.get(position)).roleCount));
        TextView statusView = holder.status;
        ServerInfo server = (ServerInfo) activity.servers.get(position);
        // The exception string is the default. Status values 1 to 5 each pick their own string,
        // and any other value keeps the default.
        String statusText = ContextUtil.getInstance().getString(R.string.exception);
        switch (server.status) {
            case 1:
                statusText = ContextUtil.getInstance().getString(R.string.worknet_good);
                break;
            case 2:
                statusText = ContextUtil.getInstance().getString(R.string.worknet_better);
                break;
            case 3:
                statusText = ContextUtil.getInstance().getString(R.string.worknet_busy);
                break;
            case 4:
                statusText = ContextUtil.getInstance().getString(R.string.worknet_bad);
                break;
            case 5:
                statusText = ContextUtil.getInstance().getString(R.string.worknet_mang);
                break;
            default:
                break;
        }
        statusView.setText(statusText);
        return convertView;
    }
}
