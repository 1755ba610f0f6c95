/*
 * Feeds a list view with one row per RankEntry. Each row shows an avatar from the entry's group
 * and role type, the name rendered from markup, a formatted level and the entry's value, and gets
 * a fresh ItemClickListener bound to its position. Rows reuse views through a holder kept in the
 * row tag, and the row at the panel's memberIndex gets a different background.
 */
package com.belnedex.ui.faction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.config.record.RankEntry;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.utils.GangUtil;
import com.game.view.CButton;

import java.util.ArrayList;
import java.util.List;

/*
 * 帮派申请列表
 */
public final class FactionApplyListAdapter extends BaseAdapter {
    
    /**
     * Starts empty, so getCount is 0 before setItems. setItems stores the caller's list itself,
     * and null is allowed and counts as empty.
     */
    List<RankEntry> items = new ArrayList<RankEntry>();

    Context context;

    /**
     * Holds the holder for the row most recently bound; getView reassigns it on each call.
     */
    FactionApplyHolder holder;

    public FactionApplyListAdapter(Context context) {
        this.context = context;
    }

    public final void setItems(List<RankEntry> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view with no tag is treated as new and re-inflated, so the holder is always
        // present after this branch.
        if (convertView == null || convertView.getTag() == null) {
            holder = new FactionApplyHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.faction_applylist_itemlayout, null);

            holder.avatar = (ImageView) convertView
                    .findViewById(R.id.applylist_avatar);
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.applylist_name);
            holder.levelView = (TextView) convertView
                    .findViewById(R.id.applylist_levelvalue);
            holder.positionView = (TextView) convertView
                    .findViewById(R.id.applylist_corevalue);
            holder.applyButton = (CButton) convertView
                    .findViewById(R.id.applylist_more);

            convertView.setTag(holder);
        } else
            holder = (FactionApplyHolder) convertView.getTag();

        // Compared against the shared static panel instance, so FactionPanel.instance must be set
        // before rows are drawn.
        if (position == FactionPanel.instance.memberIndex) {
            convertView.setBackgroundResource(R.drawable.socialselp);
        } else {
            convertView.setBackgroundResource(R.drawable.socialseln);
        }

        RankEntry rankEntry = items.get(position);

        holder.avatar.setBackgroundResource(GangUtil.getSocialAvatarRes(
                rankEntry.group, rankEntry.roleType));

        holder.nameView.setText(MarkupRenderer.toSpannable(rankEntry.name));

        holder.levelView.setText(String.format(
                context.getString(R.string.moneytree_level), rankEntry.level));

        holder.positionView.setText(String.valueOf(rankEntry.value));

        holder.applyButton.setOnClickListener(new ItemClickListener(this,
                position));

        return convertView;
    }
}
