/*
 * Click listener that closes the role detail popup through closeWindow, whichever view was
 * clicked.
 */
package com.belnedex.ui.toprank;

import android.view.View;

/**
 * 关闭按钮监听类
 */
final class ControllerRefreshListener implements View.OnClickListener
{
	/**
	 * 父窗口引用
	 */
	final RoleDetailPopup controller;

	/**
	 * 构造函数
	 * 
	 * @param c
	 */
	ControllerRefreshListener(final RoleDetailPopup c)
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
		controller.closeWindow();
	}
}
