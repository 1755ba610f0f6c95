/*
 * Keeps one trace row's two TextViews so getView can reuse them through the view tag.
 */
package com.belnedex.ui.mission;

import android.widget.TextView;

public final class TraceItemHolder {
    final TraceListAdapter adapter;

    public TraceItemHolder(TraceListAdapter adapter) {
        this.adapter = adapter;
    }

    TextView contentView;
    TextView backgroundView;
}
