/*
 * On click, closes the arrest panel's notice window without sending a request or changing panel
 * fields.
 */
package com.belnedex.ui.arrest;

import android.view.View;

final class NoticeCloseListener implements View.OnClickListener {
    final ArrestPanel panel;

    NoticeCloseListener(ArrestPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void onClick(View v) {
        this.panel.noticeWindow.dismiss();
    }
}
