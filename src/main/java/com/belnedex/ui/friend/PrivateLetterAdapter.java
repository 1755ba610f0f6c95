/*
 * Shows the private-letter conversation with one role as chat bubbles. The constructor picks that
 * role's list out of the shared map keyed by pid. getView reads each row's GangChatMessage:
 * messageId 0 draws the other side's icon on the left, and 1 draws the player's own icon on the
 * right. It then fills in the time and content. Rows are recycled through a LetterViewHolder
 * stored as the view's tag.
 */
package com.belnedex.ui.friend;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.req.social2.GangChatMessage;
import com.belnedex.uc.R;
import com.belnedex.utils.ViewUtil;

import java.util.ArrayList;
import java.util.HashMap;

public final class PrivateLetterAdapter extends BaseAdapter {
    int page = 1;
    Context context;
    RoleInfo myRole;
    HashMap letters;
    ArrayList letterList;
    int rolePid;
    private LetterViewHolder holder;

    public PrivateLetterAdapter(Context context, HashMap letters, int pid) {
        myRole = TaskProvider.getInstance().task;
        this.letters = new HashMap();
        letterList = new ArrayList();
        this.context = context;
        this.letters = letters;
        // With no entry for pid, letterList stays empty, so getCount returns 0 and no rows are
        // drawn.
        if (this.letters.get(Integer.valueOf(pid)) != null) {
            letterList = (ArrayList) this.letters.get(Integer.valueOf(pid));
        }
        rolePid = pid;
    }

    public final int getCount() {
        return letterList.size();
    }

    /**
     * Returns the boxed position itself, not the message.
     */
    public final Object getItem(int position) {
        return Integer.valueOf(position);
    }

    public final long getItemId(int position) {
        return (long) position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view without a tag is treated as new and inflated again.
        if (convertView == null || convertView.getTag() == null) {
            holder = new LetterViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.mail_private_letter_listviewcontent, null);
            holder.timeText = (TextView) convertView.findViewById(R.id.listview_time_title);
            holder.contentText = (TextView) convertView.findViewById(R.id.private_letter_content);
            holder.leftImage = (ImageView) convertView.findViewById(R.id.left_role_image);
            holder.rightImage = (ImageView) convertView.findViewById(R.id.right_role_image);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.mail_private_listview_layout);
            convertView.setTag(holder);
        } else {
            holder = (LetterViewHolder) convertView.getTag();
        }
        // Only messageId 0 and 1 choose a bubble side. For any other value, a recycled row keeps
        // the side, icon and background it last showed. Each lookup goes back through the map by
        // rolePid rather than through letterList.
        if (((GangChatMessage) ((ArrayList) letters.get(Integer.valueOf(rolePid))).get(position)).messageId == 0) {
            holder.leftImage.setVisibility(View.VISIBLE);
            holder.rightImage.setVisibility(View.GONE);
            holder.contentText.setBackgroundResource(R.drawable.oppsite);
            holder.layout.setGravity(Gravity.LEFT);
            // The other side's icon comes from the message's groupId and seat.
            ViewUtil.setSocialIcon(holder.leftImage, ((GangChatMessage) ((ArrayList) letters.get(Integer.valueOf(rolePid))).get(position)).groupId, ((GangChatMessage) ((ArrayList) letters.get(Integer.valueOf(rolePid))).get(position)).seat);
        }
        if (((GangChatMessage) ((ArrayList) letters.get(Integer.valueOf(rolePid))).get(position)).messageId == 1) {
            holder.leftImage.setVisibility(View.GONE);
            holder.rightImage.setVisibility(View.VISIBLE);
            holder.contentText.setBackgroundResource(R.drawable.my);
            holder.layout.setGravity(Gravity.RIGHT);
            // The player's icon uses the current role's group and sex rather than fields of the
            // message.
            ViewUtil.setSocialIcon(holder.rightImage, TaskProvider.getInstance().task.group, TaskProvider.getInstance().task.sex);
        }
        // Time and content are set for every row, whatever its messageId.
        holder.timeText.setText(((GangChatMessage) ((ArrayList) letters.get(Integer.valueOf(rolePid))).get(position)).sendTime);
        holder.contentText.setText(((GangChatMessage) ((ArrayList) letters.get(Integer.valueOf(rolePid))).get(position)).content);
        return convertView;
    }
}
