/*
 * Holds one team row's name, count and status-button views, kept as the row's tag.
 */
package com.belnedex.ui.commerce;

import com.game.view.CButton;
import com.game.view.CTextView;

final class TeamViewHolder
{
	//item的名称
	public CTextView nameText;

	//人数信息
	public CTextView numberText;

	//状态操作按键（等待、加入）
	public CButton statusButton;
}
