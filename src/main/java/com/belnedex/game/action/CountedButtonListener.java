/*
 * Closes its popup and calls advanceOrExit on the dialog's owner. Only when count is zero or
 * negative does it also pass the button's label to handleFeatureRedirect.
 */
package com.belnedex.game.action;

import android.view.View;
import android.widget.Button;

import com.game.view.NoticePopup;

final class CountedButtonListener implements View.OnClickListener {
    final FailFightDialog owner;
    /**
     * Fixed at construction: for example, 3 skips the redirect, while 0 or -1 triggers it.
     */
    private final int count;
    private final NoticePopup dialog;
    private final Button button;

    CountedButtonListener(FailFightDialog owner, int count, NoticePopup dialog, Button button) {
        this.owner = owner;
        this.count = count;
        this.dialog = dialog;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Both branches dismiss and advance in the same order; the early return is what keeps a
        // positive count from reaching the redirect.
        if (this.count > 0) {
            this.dialog.dismissIfShowing();
            this.owner.owner.advanceOrExit();
            return;
        }
        this.dialog.dismissIfShowing();
        this.owner.owner.advanceOrExit();
        this.owner.owner.handleFeatureRedirect(this.button.getText().toString());
    }
}
