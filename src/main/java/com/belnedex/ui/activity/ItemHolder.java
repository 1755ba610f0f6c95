/*
 * Groups the four text views, the icon view and the CButton that make up one item row.
 */
package com.belnedex.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import com.game.view.CButton;

/**
 *         物品持有类
 */
final class ItemHolder {
	public TextView valueText;
	public TextView infoText;
	public TextView titleText;
	public TextView subtitleText;
	public ImageView iconView;
	public CButton actionButton;

}
