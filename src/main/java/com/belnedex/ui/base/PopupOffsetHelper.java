/*
 * Supplies a window host's layout params, and the offset between the top of the activity's content
 * view and the top of the visible display frame.
 */
package com.belnedex.ui.base;

import android.graphics.Rect;
import android.view.WindowManager;

public final class PopupOffsetHelper implements WindowLayoutProvider {
    final WindowHost host;

    private PopupOffsetHelper(WindowHost host) {
        this.host = host;
    }

    /**
     * The byte argument is ignored; it only selects this public constructor.
     */
    public PopupOffsetHelper(WindowHost host, byte marker) {
        this(host);
    }

    @Override
    public final int getOffset() {
        // Offset is the content view's top minus the visible frame's top. For example, a content
        // top of 80 and a frame top of 50 give 30.
        Rect rect = new Rect();
        host.activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        return host.activity.getWindow().findViewById(android.R.id.content).getTop() - top;
    }

    @Override
    public final WindowManager.LayoutParams getLayoutParams() {
        return host.layoutParams;
    }
}
