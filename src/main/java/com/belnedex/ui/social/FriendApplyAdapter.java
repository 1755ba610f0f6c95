/*
 * List adapter for pending friend applications. Each item is a Map of fields, and each row shows
 * an avatar, name, level and a value, plus a communicate button. The panel supplies the list and
 * the selected position, and the row at that position gets the selected background.
 */
package com.belnedex.ui.social;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.utils.GangUtil;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class FriendApplyAdapter extends BaseAdapter {
    public FriendApplyAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    /**
     * Replaces the list reference rather than copying it; a null list makes getCount throw.
     */
    public final void setItems(List items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    public final int getCount() {
        return this.items.size();
    }

    /**
     * Returns null for every position; row data is read from items only inside getView.
     */
    public final Object getItem(int position) {
        return null;
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row's holder when there is one, and otherwise inflates the row and
        // tags it with a new holder. In both cases, the holder field ends up pointing at this
        // row's holder.
        if (convertView != null && convertView.getTag() != null) {
            this.holder = (ApplyViewHolder) convertView.getTag();
        } else {
            this.holder = new ApplyViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            convertView = inflater.inflate(R.layout.applylist_itemlayout, (ViewGroup) null);
            this.holder.avatarView = (TextView) convertView.findViewById(R.id.apply_avatar);
            this.holder.nameView = (TextView) convertView.findViewById(R.id.apply_name);
            this.holder.levelView = (TextView) convertView.findViewById(R.id.apply_levelvalue);
            this.holder.coreView = (TextView) convertView.findViewById(R.id.apply_corevalue);
            this.holder.communicateButton = (Button) convertView.findViewById(R.id.apply_comunicate);
            convertView.setTag(this.holder);
        }

        if (position == SocialPanel.getInstance().applyPosition) {
            convertView.setBackgroundResource(R.drawable.socialselp);
        } else {
            convertView.setBackgroundResource(R.drawable.socialseln);
        }

        // Keys "sc" and "s" must hold Integer values, or the unboxing throws.
        int avatarClass = ((Integer)((Map)this.items.get(position)).get("sc")).intValue();
        int avatarSex = ((Integer)((Map)this.items.get(position)).get("s")).intValue();
        this.holder.avatarView.setBackgroundResource(GangUtil.getSocialAvatarRes(avatarClass, avatarSex));
        this.holder.nameView.setText(MarkupRenderer.toSpannable((String)((Map)this.items.get(position)).get("name")));
        // The level is formatted into a resource string, which is then parsed as HTML.
        this.holder.levelView.setText(Html.fromHtml(String.format(this.context.getString(R.string.social_apply_lv), new Object[]{((Map)this.items.get(position)).get("lv")})));
        this.holder.coreView.setText(String.valueOf(((Map)this.items.get(position)).get("bp")));
        // Fresh listeners are set on each bind, so a recycled button reports its current position.
        this.holder.communicateButton.setOnTouchListener(new TouchGuard());
        this.holder.communicateButton.setOnClickListener(new ApplyCommunicateClickListener(this, position));
        return convertView;
    }

    List items;
    Context context;
    ApplyViewHolder holder;
}
