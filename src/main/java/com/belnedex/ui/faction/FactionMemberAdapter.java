/*
 * Supplies faction member rows from a list of MailEntry. Each row shows an avatar chosen from the
 * gang and role type, the name rendered through MarkupRenderer, the level, the position name and
 * the contribution. The entry's side value picks the desaturate mode for both the avatar and the
 * row background. The row whose index matches FactionPanel.instance.applyIndex gets the selected
 * background instead of the normal one.
 */
package com.belnedex.ui.faction;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.config.data.MailEntry;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.GangUtil;

import java.util.ArrayList;
import java.util.List;

public final class FactionMemberAdapter extends BaseAdapter {

    Context context;
    List members;
    /**
     * Replaced on each getView call; it holds the holder of the last row bound.
     */
    MemberViewHolder holder;

    public FactionMemberAdapter(Context context) {
        super();
        this.context = context;
        members = new ArrayList();
    }

    public final void setMembers(List list) {
        members = list;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return members.size();
    }

    @Override
    public final Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {

        MailEntry info;
        int cur;
        Drawable selectedBackground;
        Drawable normalBackground;
        info = (MailEntry)members.get(i);
        // Side 0 passes mode 0 to BitmapUtils.desaturate and any other side passes mode 1, for
        // both the avatar and the background.
        cur = info.side;
        // Both backgrounds are fetched on every bind, whether or not this row is selected.
        selectedBackground = context.getResources().getDrawable(R.drawable.socialselp);
        normalBackground = context.getResources().getDrawable(R.drawable.socialseln);
        // Views without a MemberViewHolder tag are inflated again instead of reused.
        if(view == null || view.getTag() == null) {
            holder = new MemberViewHolder(this);
            view = LayoutInflater.from(context).inflate(R.layout.faction_memberlist_itemlayout, null);
            holder.avatar = (ImageView)view.findViewById(R.id.applylist_avatar);
            holder.nameView = (TextView)view.findViewById(R.id.applylist_name);
            holder.levelView = (TextView)view.findViewById(R.id.applylist_levelvalue);
            holder.positionView = (TextView)view.findViewById(R.id.applylist_position);
            holder.contributionView = (TextView)view.findViewById(R.id.applylist_banggong);
            view.setTag(holder);
        } else {
            holder = (MemberViewHolder)view.getTag();
        }

        int avatarRes;

        // The avatar resource comes from the entry's gang id and role type together, so members of
        // the same role in different gangs can get different images.
        avatarRes = GangUtil.getSocialAvatarRes(info.gangId, info.roleType);
        Drawable avatar = context.getResources().getDrawable(avatarRes);

        Drawable shownAvatar ;
        if(cur == 0)
            shownAvatar = BitmapUtils.desaturate(avatar, 0);
        else
            shownAvatar = BitmapUtils.desaturate(avatar, 1);
        holder.avatar.setBackgroundDrawable(shownAvatar);
        holder.nameView.setText(MarkupRenderer.toSpannable(info.name));
        holder.levelView.setText(String.format(context.getString(R.string.moneytree_level), Integer.valueOf(info.level)));
        // Position codes go through PositionResolver, so any code outside 1 to 4 shows the fifth
        // position name.
        holder.positionView.setText(context.getString(PositionResolver.positionNameRes(info.position)));
        holder.contributionView.setText(String.format(context.getString(R.string.faction_member_bangong, Integer.valueOf(info.currentGong))));
        // The selection index is read from the shared FactionPanel instance on every bind, so the
        // adapter must be refreshed after that index changes for the highlight to move.
        if(i == FactionPanel.instance.applyIndex) {
            if(cur == 0)
                view.setBackgroundDrawable(BitmapUtils.desaturate(selectedBackground, 0));
            else
                view.setBackgroundDrawable(BitmapUtils.desaturate(selectedBackground, 1));
        } else
        if(cur == 0)
            view.setBackgroundDrawable(BitmapUtils.desaturate(normalBackground, 0));
        else
            view.setBackgroundDrawable(BitmapUtils.desaturate(normalBackground, 1));
        return view;
    }
}
