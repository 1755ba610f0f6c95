/*
 * Handles the bag back button by refreshing the panel, unless a guide step must keep it open.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.ui.guide.TeachConst;

/*
 * 背包界面返回按钮的点击事件处理。在新手引导时会根据当前教程阶段阻止用户关闭背包界面的操作。
 */
final class BagBackClickListener implements View.OnClickListener {
	final BagPanel bag;

	BagBackClickListener(BagPanel panel) {
		bag = panel;
	}

	@Override
	public final void onClick(View view) {
		// With curTeach at 0 or above, only guide 10002 can refresh, and only once
		// isTeachUnfinished returns false; any other non-negative value ignores the click.
		if (TeachConst.curTeach >= 0) {
			if (TeachConst.curTeach == 10002) {
				if (BagPanel.isTeachUnfinished(TeachConst.curTeach)) {
					return;
				}
				this.bag.refresh();
			}
		} else {
			this.bag.refresh();
		}
	}
}
