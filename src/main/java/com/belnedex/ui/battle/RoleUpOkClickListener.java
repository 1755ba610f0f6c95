/*
 * Closes the level-up popup built by RoleUpDialogTask when its OK button is tapped, through
 * NoticePopup.dismissIfShowing.
 */
package com.belnedex.ui.battle;

import android.view.View;

import com.game.view.NoticePopup;

final class RoleUpOkClickListener
    implements android.view.View.OnClickListener
{

    RoleUpOkClickListener(RoleUpDialogTask roleupdialogtask, NoticePopup noticepopup)
    {
        super();
        owner = roleupdialogtask;
        dialog = noticepopup;
    }

    public final void onClick(View view)
    {
        dialog.dismissIfShowing();
    }

    // Fields
    private final NoticePopup dialog;
    final RoleUpDialogTask owner;
}
