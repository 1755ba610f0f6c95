/*
 * Dismisses its popup and then calls advanceOrExit on the dialog's owner. Unlike the other button
 * listeners here, it does no redirect or provider request.
 */
package com.belnedex.game.action;

import android.view.View;

import com.game.view.NoticePopup;

final class DialogDismissListener2 implements View.OnClickListener {
    final FailFightDialog owner;
    private final NoticePopup dialog;

    DialogDismissListener2(FailFightDialog owner, NoticePopup dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        this.dialog.dismissIfShowing();
        this.owner.owner.advanceOrExit();
    }
}
