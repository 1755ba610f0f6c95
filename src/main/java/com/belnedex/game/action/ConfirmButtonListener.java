/*
 * Does the same as CancelButtonListener: dismisses the popup, calls advanceOrExit on the dialog's
 * owner, then hands the button's current label to handleFeatureRedirect.
 */
package com.belnedex.game.action;

import android.view.View;
import android.widget.Button;

import com.game.view.NoticePopup;

final class ConfirmButtonListener implements View.OnClickListener {
    final FailFightDialog owner;
    private final NoticePopup dialog;
    /**
     * Read on each click rather than at construction, so relabelling the button changes the value
     * passed on.
     */
    private final Button button;

    ConfirmButtonListener(FailFightDialog owner, NoticePopup dialog, Button button) {
        this.owner = owner;
        this.dialog = dialog;
        this.button = button;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.dialog.dismissIfShowing();
        this.owner.owner.advanceOrExit();
        this.owner.owner.handleFeatureRedirect(this.button.getText().toString());
    }
}
