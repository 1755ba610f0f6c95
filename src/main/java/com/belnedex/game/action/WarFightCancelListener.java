/*
 * Cancel button of the fight confirm dialog: it only dismisses StoneManager's shared dialog.
 */
package com.belnedex.game.action;

import android.view.View;

final class WarFightCancelListener implements View.OnClickListener {
    final WarFightDialogTask task;
    
    WarFightCancelListener(WarFightDialogTask task) {
        this.task = task;
    }
    
    @Override
    public final void onClick(View v) {
        task.manager.dialog.dismiss();
    }

}
