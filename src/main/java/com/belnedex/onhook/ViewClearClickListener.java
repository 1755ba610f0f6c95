/*
 * Click handler that closes the on-hook screen. It dismisses its own dialog and the shared
 * popupView, releases owner resources and sends a stop request with the cached ids. It then clears
 * the background resources of the screen's views and recycles the background bitmap.
 */
package com.belnedex.onhook;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.game.view.NoticePopup;

final class ViewClearClickListener implements View.OnClickListener {
	final OnHookView owner;
    private final NoticePopup dialog;

    ViewClearClickListener(OnHookView outer, NoticePopup dlg) {
		this.owner = outer;
		this.dialog = dlg;
	}

	@Override
	public final void onClick(View v) {
		this.dialog.dismissIfShowing();
        OnHookView.popupView.dismissIfShowing();
		this.owner.releaseResources();
        this.owner.itemRequest.sendStop(GameState.cachedIdA, GameState.cachedNameB);
        // The layout's background is cleared before the bitmap is recycled.
        this.owner.bgLayout.setBackgroundResource(0);
        // Recycling happens only when a bitmap is present and not already recycled.
        if (this.owner.bgDrawable.getBitmap() != null && !this.owner.bgDrawable.getBitmap().isRecycled()) {
        	this.owner.bgDrawable.getBitmap().recycle();
        }
        OnHookView.titleImage.setBackgroundResource(0);
        this.owner.titleBg.setBackgroundResource(0);
        this.owner.pauseButton.setBackgroundResource(0);
        this.owner.peopleButton1.setBackgroundResource(0);
        this.owner.peopleButton2.setBackgroundResource(0);
	}
}
