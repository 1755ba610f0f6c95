/*
 * Dismisses the MessageBox given at construction when the view it is set on is clicked, and does
 * nothing else.
 */
package com.belnedex.ui.copy;

import android.view.View;

import com.game.view.MessageBox;

/**
 * 关闭对话框点击事件监听器
 */
final class DismissClickListener implements View.OnClickListener {
	final AddPowerDialogListener owner;
	private final MessageBox dialog;

	DismissClickListener(AddPowerDialogListener parent, MessageBox dlg) {
		this.owner = parent;
		this.dialog = dlg;
	}

	@Override
	public final void onClick(View view) {
		this.dialog.dismiss();
	}
}
