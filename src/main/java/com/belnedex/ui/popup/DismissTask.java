/*
 * Last step of closing the LoadingPopup, posted by completeProgress 100 ms after the bar fills. It
 * dismisses the popup, unlocks GameLogic, fires the callback, makes the main menu frame visible
 * again and frees the background image.
 */
package com.belnedex.ui.popup;

import android.view.View;

import com.belnedex.game.base.GameLogic;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.utils.BitmapUtil;

final class DismissTask implements Runnable {
    final LoadingPopup owner;

    DismissTask(LoadingPopup popup) {
        this.owner = popup;
    }

    @Override
    public final void run() {
        this.owner.popup.dismiss();
        GameLogic.getInstance().setLocked(false);
        Object finished = this.owner.callback;
        if (this.owner.callback != null) {
            this.owner.callback.onFinish();
        }
        // Cleared so one setCallback yields at most one onFinish; a callback set during onFinish is kept.
        if (this.owner.callback == finished) {
            this.owner.callback = null;
        }
        if (MainMenuView.getInstance().mainFrame.getVisibility() != View.VISIBLE) {
            MainMenuView.getInstance().mainFrame.setVisibility(View.VISIBLE);
            MainMenuView.getInstance().mainFrame.postInvalidate();
        }

        // The image view drops the drawable before its bitmap is recycled, so the view never draws
        // a recycled bitmap.
        this.owner.imageView.setImageDrawable(null);
        BitmapUtil.recycleDrawable(this.owner.backgroundDrawable);
        this.owner.backgroundDrawable = null;
    }

}
