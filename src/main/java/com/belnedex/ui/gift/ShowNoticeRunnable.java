/*
 * Opens the system notice for the callback's GiftView once it runs on the main thread.
 */
package com.belnedex.ui.gift;

/** 显示信息 */
final class ShowNoticeRunnable implements Runnable {

	final NoticeCallback callback;

	ShowNoticeRunnable(NoticeCallback noticeCallback) {
		this.callback = noticeCallback;
	}

	@Override
	public final void run() {
		this.callback.owner.showSystemNotice();
	}
	
}
