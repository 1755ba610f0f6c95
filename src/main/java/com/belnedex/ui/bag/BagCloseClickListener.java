package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.ui.guide.TeachConst;
import com.game.ui.pet.PetPanel;

/*
 * 关闭弹窗。处于 10001 引导且其任务已有至少 5 项时，将宠物面板切换到模式 1。
 */
final class BagCloseClickListener implements View.OnClickListener {
	BagCloseClickListener() {
	}

	@Override
	public final void onClick(View view) {
		if (AbstractItem.vipDialog != null) {
			AbstractItem.vipDialog.dismissIfShowing();
		}

		// Cleared on every click, so a later close never acts on an old dialog.
		AbstractItem.vipDialog = null;
		// Only during guide 10001 with at least 5 steps does the pet panel switch to view mode 1.
		if (TeachConst.curTeach == 10001) {
			if (TeachConst.getMission(10001).steps.size() >= 5) {
				PetPanel.getInstance().setViewMode(1);
			}
		}
	}
}
