/*
 * Handles the report button. When there is no current task, or that task's state is zero or below,
 * it shows the junior part tip toast; otherwise it asks the owner to show its teach view.
 */
package com.belnedex.game.junior;

import android.view.View;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ReportClickListener implements View.OnClickListener {
    final TaskBoxView owner;

    ReportClickListener(TaskBoxView taskBoxView) {
        this.owner = taskBoxView;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.currentTask == null || this.owner.currentTask.state <= 0) {
            MessageUtils.showToast(R.string.junior_part_tips);
        } else {
            this.owner.showTeach();
        }
    }
}
