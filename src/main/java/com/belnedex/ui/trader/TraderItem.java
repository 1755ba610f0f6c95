/*
 * Holds one shop item: its name, level, id, icon and kind, and its prices in coins and in one
 * credit type. getCreditTitle turns the credit type into display text through the running
 * GameActivity's resources, so that instance must already be set.
 */
package com.belnedex.ui.trader;

import android.graphics.Bitmap;

import com.belnedex.game.base.GameActivity;
import com.belnedex.uc.R;

/**
 * 商店物品<br>
 * ShopRequest按服务器返回的商品逐个创建
 */
public final class TraderItem {
	public String name;
	public int level;
	public int itemId;
	/** 铜币价格 */
	public int coinPrice;
	/** 声望类型(10,11,12,14)，-1为普通声望 */
	public int creditType;
	/** 声望价格 */
	public int creditPrice;
	public Bitmap icon;
	/** 物品类型，ResInfo.isValidGrade为真时是装备 */
	public int kind;

	public TraderItem(String name, int level, int itemId, int coinPrice, int goldPrice, int creditType,
			int creditPrice, Bitmap icon, int kind) {
		this.name = name;
		this.level = level;
		this.itemId = itemId;
		this.coinPrice = coinPrice;
		this.creditType = creditType;
		this.creditPrice = creditPrice;
		this.icon = icon;
		this.kind = kind;
	}

	/** 声望价格的名称 */
	public final String getCreditTitle() {
		int resId;
		// Types 10, 11, 12 and 14 each have their own title. Any other value, such as -1 or 13,
		// falls through to the general reputation title.
		switch (creditType) {
		case 10:
			resId = R.string.trader_item_title_credit_10;
			break;
		case 11:
			resId = R.string.trader_item_title_credit_11;
			break;
		case 12:
			resId = R.string.trader_item_title_credit_12;
			break;
		case 14:
			resId = R.string.trader_item_title_credit_14;
			break;
		default:
			resId = R.string.ts_reputation;
			break;
		}
		return GameActivity.instance.getResources().getString(resId);
	}
}
