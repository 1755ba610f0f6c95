/*
 * List adapter that shows the war map panel's message strings as white text rows, reading the
 * panel's list directly on each call so it reflects whatever that list holds now.
 */
package com.belnedex.ui.base;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.markup.MarkupRenderer;

final class MessageAdapter extends BaseAdapter {
    final WarMapPanel panel;

    MessageAdapter(WarMapPanel warMapPanel) {
        this.panel = warMapPanel;
    }

    public final int getCount() {
        return this.panel.messages != null ? this.panel.messages.size() : 0;
    }

    public final Object getItem(int i) {
        return null;
    }

    public final long getItemId(int i) {
        return (long) (this.panel.messages != null ? this.panel.messages.size() : 0);
    }

    /**
     * A new TextView is built on every call and the recycled view is not used; the message string
     * is passed through the markup renderer to get styled text.
     */
    public final View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView = new TextView(this.panel.context);
        textView.setTextSize(12.0f);
        textView.setTextColor(Color.WHITE);
        textView.setText(MarkupRenderer.toSpannable((String) this.panel.messages.get(i)));
        return textView;
    }
}
