/*
 * Keeps the dot indicator in step with the ViewPager: each page selection logs the page count and
 * redraws getPageCount() dots with the selected one lit; scroll callbacks do nothing.
 */
package com.belnedex.ui.mall;

import android.support.v4.view.ViewPager;

import com.belnedex.utils.LogUtil;

final class PageChangeListener implements ViewPager.OnPageChangeListener {
	final MallPage page;

	PageChangeListener(final MallPage page) {
		this.page = page;
	}

	@Override
	public final void onPageSelected(final int n) {
		LogUtil.error("StoneLog", "mall.mallWindow.getTotalPage()=" + this.page.getPageCount());
		this.page.showPageIndicator(this.page.getPageCount(), n);
	}

	@Override
	public final void onPageScrollStateChanged(final int n) {
	}

	@Override
	public final void onPageScrolled(final int n, final float n2, final int n3) {
	}
}
