/*
 * Runs when the star reward popup closes. It shows the host's rewardStar marker if any
 * StarRewardAdapter item still has status 1 and hides it otherwise, then refreshes the host for
 * level 2 copies with no remaining times.
 */
package com.belnedex.ui.copy;

import android.view.View;
import android.widget.PopupWindow;

import com.belnedex.game.stage.StarRewardItem;

/**
 * 由 弹出窗体关闭 触发 副本主面板按钮可见性和副本状态的监听
 */
final class DismissVisibilityListener implements PopupWindow.OnDismissListener {
	
	final  MainCopyPanel owner;

	private final StarRewardAdapter state;

	DismissVisibilityListener(MainCopyPanel panel, StarRewardAdapter adapter) {
		this.owner = panel;
		this.state = adapter;
	}

	@Override
	public final void onDismiss() {
		boolean isFind = false;
		// The scan stops at the first status 1 item; an empty list leaves isFind false and hides
		// the marker.
		for (int i = 0; i < this.state.items.size(); ++i) {
			if (((StarRewardItem) this.state.items.get(i)).status == 1) {
				isFind = true;
				break;
			}
		}

		if (isFind) {
			// Visibility is written only when it differs from the target.
			if (this.owner.host.rewardStar.getVisibility() != View.VISIBLE) {
				this.owner.host.rewardStar.setVisibility(View.VISIBLE);
			}
		} else if (this.owner.host.rewardStar.getVisibility() != View.GONE) {
			this.owner.host.rewardStar.setVisibility(View.GONE);
		}

		if (this.owner.copyLevel == 2 && this.owner.copyInfo.remainingTimes <= 0) {
			this.owner.host.refresh();
		}
	}
}
