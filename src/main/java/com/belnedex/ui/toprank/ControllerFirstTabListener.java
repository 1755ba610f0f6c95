/*
 * Click listener that switches the role detail popup to its tab at index 0.
 */
package com.belnedex.ui.toprank;

import android.view.View;

/**
 * 父窗口第一个标签点击监听
 * 
 */
final class ControllerFirstTabListener implements View.OnClickListener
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
	ControllerFirstTabListener(final RoleDetailPopup c)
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
		// Index 0 is the first tab; the second-tab listener passes 1.
		controller.switchTab(0);
	}
}
