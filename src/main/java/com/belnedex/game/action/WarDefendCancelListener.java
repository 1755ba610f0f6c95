/*
 * Cancel button of the defend confirm dialog: it only dismisses StoneManager's shared dialog and
 * sends nothing.
 */
package com.belnedex.game.action;

import android.view.View;

final class WarDefendCancelListener implements View.OnClickListener {
    final WarDefendDialogTask task;
    
    WarDefendCancelListener(WarDefendDialogTask task) {
        this.task = task;
    }
    
    @Override
    public final void onClick(View v) {
        task.manager.dialog.dismiss();
    }

}
