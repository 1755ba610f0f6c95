/*
 * Confirm-button listener for the recharge result dialog: pressing it asks the status provider to
 * fetch fresh player status.
 */
package com.belnedex.ui.recharge;

import android.content.DialogInterface;

import com.belnedex.game.model.provider.StatusProvider;

final class ExitDialogListener implements DialogInterface.OnClickListener{
    final RechargeHandler handler;

    ExitDialogListener(RechargeHandler handler){
        this.handler = handler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        StatusProvider.getInstance().requestStatus();
    }
}
