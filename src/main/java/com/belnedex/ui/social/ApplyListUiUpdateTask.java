/*
 * Main-thread step that applies the apply list just stored on the panel: it hides the apply card,
 * clears the selection and rebinds the adapter.
 */
package com.belnedex.ui.social;

import android.view.View;

import com.belnedex.game.settings.ActionQueue;

final class ApplyListUiUpdateTask implements Runnable {
    ApplyListUiUpdateTask(ApplyListResponseHandler handler) {
        this.handler = handler;
    }

    public final void run() {
        if (this.handler.outer.applyCard.getVisibility() == View.VISIBLE) {
            this.handler.outer.applyCard.setVisibility(View.GONE);
        }

        // -1 matches no row position, so the adapter draws no row highlighted.
        this.handler.outer.applyPosition = -1;
        this.handler.outer.applyAdapter.setItems(this.handler.outer.applyList);
        // Only an empty, non-null list clears and flushes the action queue.
        if (this.handler.outer.applyList != null && this.handler.outer.applyList.size() <= 0) {
            ActionQueue.clear();
            ActionQueue.flush();
        }

    }

    final ApplyListResponseHandler handler;
}
