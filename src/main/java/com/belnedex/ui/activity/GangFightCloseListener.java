/*
 * Closes the fight page when its close button is clicked. It refreshes the main menu, hides the
 * fight layout and the page's popup, then strips every background the page set. Only after that
 * does it recycle the page's four bitmap drawables and request a garbage collection.
 */
package com.belnedex.ui.activity;

import android.view.View;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.utils.BitmapUtil;

final class GangFightCloseListener implements View.OnClickListener {
	final GangFightPage page;

	GangFightCloseListener(GangFightPage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		MainMenuView.getInstance();
		MainMenuView.refresh();
		this.page.gangFightLayout.setVisibility(View.GONE);
		GangFightPage.viewBinder.requestHide();
		// Setting resource 0 detaches each view's background, so the recycle calls below do not
		// leave any of these views drawing a recycled bitmap.
		this.page.closeImageButton.setBackgroundResource(0);
		this.page.challengeLayout.setBackgroundResource(0);
		this.page.doorBg.setBackgroundResource(0);
		this.page.winGangBg.setBackgroundResource(0);
		this.page.enemyGangBg.setBackgroundResource(0);
		this.page.winGangIcon.setBackgroundResource(0);
		this.page.enemyGangIcon.setBackgroundResource(0);

		// The loop is bounded by doorEffectViews but also indexes doorViews; onStarted gives both
		// arrays the same eight entries.
		for (int i = 0; i < this.page.doorEffectViews.length; ++i) {
			this.page.doorEffectViews[i].setBackgroundResource(0);
			this.page.doorViews[i].setBackgroundResource(0);
		}

		this.page.doorEightBg.setBackgroundResource(0);
		// doorEightBg and vsView hold loaded BitmapDrawables rather than resource ids, so they are
		// also cleared with a null drawable.
		this.page.doorEightBg.setBackgroundDrawable(null);
		this.page.challengeTitle.setBackgroundResource(0);
		this.page.vsView.setBackgroundResource(0);
		this.page.vsView.setBackgroundDrawable(null);
		this.page.gangLeftIcon.setBackgroundResource(0);
		this.page.gangRightIcon.setBackgroundResource(0);
		this.page.gangLeftIcon.setBackgroundDrawable(null);
		this.page.gangRightIcon.setBackgroundDrawable(null);
		// These are recycled only after every view that used them has dropped it. open() loads
		// doorEightDrawable and vsDrawable again on the next open.
		BitmapUtil.recycleDrawable(this.page.doorEightDrawable);
		BitmapUtil.recycleDrawable(this.page.vsDrawable);
		BitmapUtil.recycleDrawable(this.page.leftBgDrawable);
		BitmapUtil.recycleDrawable(this.page.rightBgDrawable);
		System.gc();
	}
}
