/*
 * Calls selectPid on the activity's deleteRoleRequest with the id, name and count cached in
 * GameState, then dismisses the dialog.
 */
package com.app.activity;

import android.content.DialogInterface;

import com.belnedex.game.base.GameState;

// OK of the delete-role dialog
final class RoleConfirmListener implements android.content.DialogInterface.OnClickListener {
    final ChoiseRoleActivity activity;

    RoleConfirmListener(ChoiseRoleActivity a) { activity = a; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.deleteRoleRequest.selectPid(GameState.cachedIdA, GameState.cachedNameB, GameState.cachedCountZ);
        dialog.dismiss();
    }
}
