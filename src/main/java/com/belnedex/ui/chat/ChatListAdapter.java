/*
 * Feeds chat messages to the panel's ListView, turning each ChatMsg into one styled RichTextView
 * row. The list comes from setItems, which ChatPanel and its callback tasks fill from
 * MessageStore, and each change triggers a redraw. Each row text is built as an optional channel
 * placeholder, a bracketed sender name and the message body, then passed through markup rendering,
 * two helper span steps and icon replacement.
 */
package com.belnedex.ui.chat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.control.ChatMsg;
import com.belnedex.uc.R;
import com.belnedex.utils.ChatTextHelper;
import com.belnedex.utils.StringUtils;
import com.game.view.RichTextView;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * @note 聊天列表适配器，拥有一个存放ChatMsg的List
 *
 */
public final class ChatListAdapter extends BaseAdapter {

    /**
     * Holds the caller's list itself, not a copy, so later changes to that list show on the next
     * redraw.
     */
    List items = new ArrayList();
    Context context;

    public ChatListAdapter(Context context) {
        this.context = context;
    }

    public final void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        // A null or empty list counts as zero rows.
        if (null != items && items.size() > 0) {
            return items.size();
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        // Throws ClassCastException for an entry that is not a ChatMsg.
        return (ChatMsg) items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Reuses a recycled row only when it carries a holder tag; otherwise it inflates a new row
        // and tags it.
        if (convertView != null && convertView.getTag() != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            holder = new ViewHolder(this);
            convertView = LayoutInflater.from(context).inflate(R.layout.chatlist_itemlayout, null);
            holder.text = (RichTextView) convertView.findViewById(R.id.chatsend_content);
            convertView.setTag(holder);
        }

        RichTextView richText = holder.text;
        ChatMsg chatMsg = (ChatMsg) items.get(position);
        String name = "";
        if (!StringUtils.isBlank(chatMsg.senderName)) {
            name = "[" + chatMsg.senderName + "]";
        }
        String content = name + chatMsg.msg;
        int channelId = chatMsg.channelId;
        String prefix;
        // Every channel except 10 gets a one-character placeholder "c" at index 0, which the
        // channel icon later covers.
        if (channelId != 10) {
            prefix = "c";
        } else {
            prefix = "";
        }
        SpannableStringBuilder text = MarkupRenderer.toSpannable(new StringBuilder(String.valueOf(prefix)).append(content).toString());
        text = ChatTextHelper.getInstance().buildSpans(text);
        text = ChatTextHelper.getInstance().replaceImageSpans(text);

        if (channelId != 10) {
            Resources res = context.getResources();
            Drawable icon;
            icon = res.getDrawable(ChatTextHelper.getInstance().getChannelIcon(channelId));
            // Bounds must be set before the drawable goes into the ImageSpan, or it draws with an
            // empty size.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            text.setSpan(new ImageSpan(icon, 0), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }


        if (!StringUtils.isBlank(name)) {
            // The underline starts after the prefix character, if any. For sender "Al", name is
            // "[Al]" (length 4), so with a prefix chars 1 to 5 are underlined.
            text.setSpan(new UnderlineSpan(), prefix.length(), name.length() + prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        richText.setText(TextFormatter.getInstance(context).replaceWithIcons(text));
        // LinkMovementMethod lets clickable spans in the row respond to taps.
        holder.text.setMovementMethod(LinkMovementMethod.getInstance());

        return convertView;
    }
}
