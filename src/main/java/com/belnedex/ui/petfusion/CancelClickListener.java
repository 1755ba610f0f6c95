/*
 * Closes the fusion panel's dialog popup and makes the first selection slot clickable again, so
 * another pet can be picked.
 */
package com.belnedex.ui.petfusion;

import android.view.View;

/**
 * 关闭对话框点击监听器
 */
final class CancelClickListener implements View.OnClickListener {

	/** 父面板引用 */
	final PetFusionPanel owner;
	
	/**
	 * 构造函数
	 * @param panel 父宠物融合面板
	 */
	CancelClickListener(PetFusionPanel panel) {
		this.owner = panel;
	}

	/**
	 * 处理按钮点击
	 */
	@Override
	public final void onClick(View v) {
		owner.select1.setClickable(true);
		owner.dialogPopup.dismiss();
	}
}
