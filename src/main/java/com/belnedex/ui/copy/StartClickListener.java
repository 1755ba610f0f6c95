/*
 * Handles a dialog's confirm click. When level exceeds the panel's power, it opens ConsumerGuide
 * type 2 instead of sending an energy request. The dialog is dismissed on both paths.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.game.view.MessageBox;
import com.belnedex.game.base.GameState;
import com.belnedex.utils.ConsumerGuide;

/**
 * 对话框按钮点击事件监听器
 */
final class StartClickListener implements View.OnClickListener {
	final AddPowerDialogListener owner;

	private final int level;
	private final MessageBox dialog;

	StartClickListener(AddPowerDialogListener parent, int lvl, MessageBox dlg) {
		this.owner = parent;
		this.level = lvl;
		this.dialog = dlg;
	}

	@Override
	public final void onClick(View view) {
		if (level > owner.panel.power) {
			ConsumerGuide.showGuideByType(2, 0);
			this.dialog.dismiss();
		} else {
			owner.panel.sweepRequest.sendEnergyReq(GameState.cachedIdA, GameState.cachedNameB);
			this.dialog.dismiss();
		}
	}
}
