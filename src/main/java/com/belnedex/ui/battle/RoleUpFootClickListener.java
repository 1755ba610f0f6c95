/*
 * Closes the level-up popup when its foot area is tapped, first showing the OK button as pressed.
 */
package com.belnedex.ui.battle;

import android.view.View;

import com.game.view.CButton;
import com.game.view.NoticePopup;

final class RoleUpFootClickListener
    implements android.view.View.OnClickListener
{

    RoleUpFootClickListener(RoleUpDialogTask roleupdialogtask, CButton cbutton, NoticePopup noticepopup)
    {
        super();
        owner = roleupdialogtask;
        okButton = cbutton;
        dialog = noticepopup;
    }

    public final void onClick(View view)
    {
        // The pressed state stays set after the popup closes; a new popup from RoleUpDialogTask
        // resets it.
        okButton.setPressed(true);
        dialog.dismissIfShowing();
    }

    // Fields
    private final CButton okButton;
    private final NoticePopup dialog;
    final RoleUpDialogTask owner;
}
