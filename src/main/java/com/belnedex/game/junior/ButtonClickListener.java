/*
 * Forwards a click to the owner's selection listener, using the clicked view's id as the selection
 * index; when no listener is set, the click is ignored.
 */
package com.belnedex.game.junior;

import android.view.View;

final class ButtonClickListener implements View.OnClickListener {
    final TaskBoxView owner;

    ButtonClickListener(TaskBoxView taskBoxView) {
        this.owner = taskBoxView;
    }

    @Override
    public final void onClick(View view) {
        if (this.owner.selectionListener != null) {
            this.owner.selectionListener.onSelected(view.getId());
        }
    }
}
