/*
 * Click listener that switches the role detail popup to its tab at index 1, the counterpart of the
 * first-tab listener's index 0.
 */
package com.belnedex.ui.toprank;

import android.view.View;

/**
 * 父窗口第二个标签点击监听
 * 
 */
final class ControllerSecondTabListener implements View.OnClickListener
{
	/**
	 * 父控制器
	 */
	final RoleDetailPopup controller;

	/**
	 * 构造函数
	 * 
	 * @param c
	 */
	ControllerSecondTabListener(final RoleDetailPopup c)
	{
		controller = c;
	}

	/**
	 * 触发Click事件
	 * 
	 * @param v
	 */
	@Override
	public final void onClick(final View v)
	{
		controller.switchTab(1);
	}
}
