/*
 * Shows the latest chat message in a small strip outside the popup and hides it 15 seconds later.
 * refresh posts RefreshPreviewTask to a Handler, which fills the first text view through
 * showMessage, records the time and re-arms HidePreviewTask. The visible flag, set by
 * setPreviewVisible, decides whether a refresh may show the strip; ChatPanel.open turns it off.
 */
package com.belnedex.ui.chat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.RelativeLayout;

import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.control.ChatMsg;
import com.belnedex.uc.R;
import com.belnedex.utils.ChatTextHelper;
import com.belnedex.utils.StringUtils;
import com.game.view.RichTextView;

public final class ChatPreview {
    RelativeLayout layout;
    /**
     * Two views are looked up, but showMessage writes only the first.
     */
    private RichTextView[] previewTexts;
    Runnable hideTask;
    /**
     * Created in the constructor, so it posts to the constructing thread's Looper.
     */
    Handler handler;
    /**
     * Time of the last refresh that found messages, in milliseconds.
     */
    long lastShowTime;
    private Context context;
    boolean visible;

    public ChatPreview(View chatPanelView, Context context) {
        this.previewTexts = new RichTextView[2];
        this.hideTask = new HidePreviewTask(this);
        this.handler = new Handler();
        this.visible = false;
        this.context = context;
        this.layout = (RelativeLayout) chatPanelView.findViewById(R.id.chatpreview);
        this.previewTexts[0] = (RichTextView) this.layout.findViewById(R.id.content1);
        this.previewTexts[1] = (RichTextView) this.layout.findViewById(R.id.content2);
    }

    public final void refresh() {
        handler.post(new RefreshPreviewTask(this));
    }

    /**
     * setVisibility is called only when the state changes.
     */
    final void setLayoutVisibility(int viewable) {
        if (this.layout.getVisibility() != viewable) {
            this.layout.setVisibility(viewable);
        }
    }


    final void showMessage(ChatMsg msg) {

        if (previewTexts.length < 0) {
            return;
        }

        // A null message clears the first line.
        if (msg == null) {
            previewTexts[0].setText(null);
            return;
        }

        String name = "";
        if (!StringUtils.isBlank(msg.senderName)) {
            name = "[" + msg.senderName + "]";
        }


        String content = name + msg.msg;


        int channelId = msg.channelId;

        // Same layout as the list rows: the placeholder "c" for the icon unless the channel is 10,
        // then the bracketed name.
        String prefix;
        if (channelId != 10) {
            prefix = "c";
        } else {
            prefix = "";
        }

        SpannableStringBuilder text = MarkupRenderer.toSpannable(new StringBuilder(String.valueOf(prefix)).append(content).toString());
        // Uses parseSpans instead of the list's buildSpans and replaceImageSpans steps.
        text = ChatTextHelper.getInstance().parseSpans(text);
        if (channelId != 10) {
            Resources res = context.getResources();
            Drawable icon;
            icon = res.getDrawable(ChatTextHelper.getInstance().getChannelIcon(channelId));
            // Bounds are set before wrapping in ImageSpan, as in the list adapter.
            icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
            text.setSpan(new ImageSpan(icon, 0), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        if (!StringUtils.isBlank(name)) {
            // Offset prefix.length() skips the icon character, if any; the name "[x]" is underlined.
            text.setSpan(new UnderlineSpan(), prefix.length(), name.length() + prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        CharSequence formatted = TextFormatter.getInstance(context).replaceWithIcons(text);
        previewTexts[0].setText(formatted);
    }


    public final void setPreviewVisible(boolean visible) {
        this.visible = visible;
        if (visible) {
            // Shows the strip again only if the last refresh was within 15000 ms; older content
            // stays hidden until the next refresh.
            if ((System.currentTimeMillis() - lastShowTime) <= 15000L) {
                setLayoutVisibility(View.VISIBLE);
            }
        } else {
            setLayoutVisibility(View.GONE);
        }
    }
}
