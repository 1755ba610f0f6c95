/*
 * Holds one caravan row's name, level and action-button views, kept as the row's tag.
 */
package com.belnedex.ui.commerce;

import com.game.view.CButton;
import com.game.view.CTextView;

final class CaravanViewHolder
{
	//队员名称
	public CTextView nameText;

	//队员等级
	public CTextView levelText;

	//队员操作按键（解散、踢出、退出）
	public CButton actionButton;
}
