/*
 * Adapter for the system-mail list. Each row shows a GangNotice's title, time, content and
 * optional detail text. Content and detail pass through MarkupRenderer after each '↓' becomes a
 * line break. A reward area's state comes from the notice's index field. Each row's button gets a
 * RewardClickListener, which sends receiveRequest, whose reply goes to AwardCallback.
 * rewardRequest reports to RewardCallback.
 */
package com.belnedex.ui.friend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.req.social2.FriendListReq;
import com.belnedex.net.req.social2.GangNotice;
import com.belnedex.net.req.social2.GiftReq;
import com.belnedex.uc.R;
import com.game.view.CButton;

import java.util.ArrayList;

public final class SystemMailAdapter extends BaseAdapter {
    ArrayList mails;
    Context context;
    int page = 1;
    FriendListReq rewardRequest;
    private ListItemHolder holder;
    /**
     * Set by RewardClickListener to the row whose reward was last requested.
     */
    int selectedIndex = 0;
    GiftReq receiveRequest;

    public SystemMailAdapter(Context context, ArrayList data) {
        this.context = context;
        // The list is kept as given, not copied, so changes made to it elsewhere appear on the
        // next redraw.
        mails = data;
        rewardRequest = new FriendListReq(new RewardCallback(this));
        receiveRequest = new GiftReq(new AwardCallback(this));
    }

    public final int getCount() {
        return mails.size();
    }

    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        String synopsis;
        String details;
        if (convertView == null || convertView.getTag() == null) {
            holder = new ListItemHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mail_system_message_listview_content, null);
            holder.roleName = (TextView) convertView.findViewById(R.id.system_title);
            holder.timeText = (TextView) convertView.findViewById(R.id.system_time);
            holder.messageText = (TextView) convertView.findViewById(R.id.system_introduce);
            holder.detailText = (TextView) convertView.findViewById(R.id.system_introduce_reward);
            holder.actionButton = (CButton) convertView.findViewById(R.id.system_introduce_rewardbutton);
            holder.rootLayout = (RelativeLayout) convertView.findViewById(R.id.system_reward_layout);
            convertView.setTag(holder);
        } else {
            holder = (ListItemHolder) convertView.getTag();
        }
        // Visibility and background are reset first because rows are recycled; the switch then
        // overrides them.
        holder.rootLayout.setVisibility(View.VISIBLE);
        holder.actionButton.setBackgroundResource(R.drawable.mail_accept_reward_selector);
        // index 0 hides the reward area, 1 shows the claim text, and 2 shows the already-claimed
        // text and background. Any other value keeps the reset state plus whatever text the
        // recycled button had.
        switch (((GangNotice) mails.get(position)).index) {
            case 0:
            	holder.rootLayout.setVisibility(View.GONE);
                break;
            case 1:
                holder.actionButton.setText(context.getString(R.string.cycletask_submit));
                break;
            case 2:
                holder.actionButton.setText(context.getString(R.string.ts_already_getaward));
                holder.actionButton.setBackgroundResource(R.drawable.mailreward);
                break;
        }
        holder.roleName.setText(((GangNotice) mails.get(position)).title);
        holder.timeText.setText(((GangNotice) mails.get(position)).sendTime);
        synopsis = ((GangNotice) mails.get(position)).content;
        details = ((GangNotice) mails.get(position)).detailText;
        // content must be non-null, since replace is called on it. Example: 'a↓b' renders as two
        // lines.
        holder.messageText.setText(MarkupRenderer.toSpannable(synopsis.replace("↓", "\n")));
        if (details != null) {
            holder.detailText.setText(MarkupRenderer.toSpannable(details.replace("↓", "\n")));
        } else {
            // A null detail clears the text view.
            holder.detailText.setText(details);
        }
        holder.actionButton.setOnClickListener(new RewardClickListener(this, position));
        return convertView;
    }
}
