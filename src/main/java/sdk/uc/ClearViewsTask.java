/*
 * Clears the login activity's background and child views, then asks for a garbage collection;
 * UCLoginActivity.finish posts it.
 */
package sdk.uc;

final class ClearViewsTask implements Runnable {
	final UCLoginActivity activity;

	ClearViewsTask(UCLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// 初始化未成功时布局尚未创建
		if (activity.rootLayout == null) {
			return;
		}
		activity.rootLayout.setBackgroundDrawable(null);
		activity.rootLayout.removeAllViews();
		System.gc();
	}
}
