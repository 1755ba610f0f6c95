/*
 * Applies a successful shop-list reply on the main thread. A pageState of 1 advances to 2. Tab 0
 * shows the cash-cancel views with a time range and fills the grid; other tabs show the pager with
 * getPageCount() pages and the first dot lit. When loadTab() left a pending tab, it is then
 * selected, which sends a request for that tab and brings this task back with its items.
 */
package com.belnedex.ui.mall;

import android.view.View;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;

final class UpdateMallViewTask implements Runnable {
	final MallDataCallback owner;
	UpdateMallViewTask(final MallDataCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		if (this.owner.page.pageState == 1) {
			++this.owner.page.pageState;
		}
		this.owner.page.loadFailed = false;
		if (this.owner.page.currentPage == 0) {
			this.owner.page.cashCancelTab.setPressed(true);
			this.owner.page.cashCancelTab.setChecked(true);
			this.owner.page.cashCancelTab.setVisibility(View.VISIBLE);
			this.owner.page.cancelGrid.setVisibility(View.VISIBLE);
			this.owner.page.cancelTimeText.setVisibility(View.VISIBLE);
			this.owner.page.cancelImage.setVisibility(View.VISIBLE);
			Calendar.getInstance().setTimeInMillis(this.owner.page.items[0].startTime);
			// The range text is items[0]'s startTime and endTime, each formatted with the pattern
			// in the ts_chinese_time resource and joined by a dash; items must be non-empty here.
			String s = new SimpleDateFormat(ContextUtil.getInstance().getResources().getString(R.string.ts_chinese_time)).format(this.owner.page.items[0].startTime);
			Calendar.getInstance().setTimeInMillis(this.owner.page.items[0].endTime);
			String s2 = new SimpleDateFormat(ContextUtil.getInstance().getResources().getString(R.string.ts_chinese_time)).format(this.owner.page.items[0].endTime);
			this.owner.page.cancelTimeText.setText(String.valueOf(s) + " — " + s2);
			this.owner.page.mallWindow.setVisibility(View.GONE);
			this.owner.page.cancelGrid.setAdapter(new CancelItemAdapter(MallPage.getInstance(), this.owner.page.items));
			this.owner.page.pageIndicator.removeAllViews();
		} else {
			this.owner.page.cancelTimeText.setVisibility(View.GONE);
			this.owner.page.cancelGrid.setVisibility(View.GONE);
			this.owner.page.mallWindow.setVisibility(View.VISIBLE);
			// The adapter receives MallPage.getInstance(), the most recently constructed page,
			// rather than owner.page.
			this.owner.page.mallWindow.setAdapter(new MallPagerAdapter(MallPage.getInstance()));
			this.owner.page.showPageIndicator(this.owner.page.getPageCount(), 0);
			this.owner.page.loadFailed = false;
		}
		// Clearing both fields after the switch keeps the follow-up reply for the selected tab
		// from selecting it again.
		if (this.owner.page.hasPendingTab) {
			this.owner.page.clearTabSelection();
			switch (this.owner.page.pendingTab) {
				case 1: {
					this.owner.page.hotTab.setPressed(true);
					this.owner.page.hotTab.setChecked(true);
					this.owner.page.selectTab(1);
					break;
				}
				case 2: {
					this.owner.page.groceriesTab.setPressed(true);
					this.owner.page.groceriesTab.setChecked(true);
					this.owner.page.selectTab(2);
					break;
				}
				case 3: {
					this.owner.page.petTab.setPressed(true);
					this.owner.page.petTab.setChecked(true);
					this.owner.page.selectTab(3);
					break;
				}
				case 4: {
					this.owner.page.cashGiftTab.setPressed(true);
					this.owner.page.cashGiftTab.setChecked(true);
					this.owner.page.selectTab(4);
					break;
				}
			}
			this.owner.page.pendingTab = 0;
			this.owner.page.hasPendingTab = false;
		}
	}
}
