/*
 * Builds a full-screen popup from the boss rank reward layout and keeps references to its reward
 * rows and number views so other code in the package can fill and show them. The constructor only
 * inflates and wires views and does not show the popup. The anchor view passed in is kept in a
 * field.
 */
package com.belnedex.ui.activity.boss;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.game.view.NumberView;

public final class BossRankPopup {
	/**
	 * This is the window that BossPopupAnimationListener dismisses when its animation ends.
	 */
	PopupWindowS popup;
	Context context;
	View view;
	LinearLayout itemLayout;
	LinearLayout lijinLayout;
	LinearLayout fightLayout;
	LinearLayout goldLayout;
	LinearLayout expLayout;
	LinearLayout damageLayout;
	LinearLayout danqiLayout;

	NumberView itemNum;
	NumberView lijinNum;
	NumberView fightNum;
	NumberView goldNum;
	NumberView expNum;
	NumberView damageNum;
	NumberView danqiNum;

	ImageView itemIcon;
	View anchorView;

	public BossRankPopup(Context context, View anchorView) {
		this.context = context;
		view = LayoutInflater.from(this.context).inflate(
				R.layout.bossranktopnumlayout, null);
		popup = new PopupWindowS(this.context);
		popup.setContentView(view);
		// Match-parent width and height make the window cover its whole parent window.
		popup.setWidth(LayoutParams.MATCH_PARENT);
		popup.setHeight(LayoutParams.MATCH_PARENT);
		popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
		popup.setBackgroundDrawable(new BitmapDrawable(context.getResources()));

		// Reward rows come as a layout plus a number view each (item, lijin, fight, gold, exp,
		// damage, danqi); the item row also has an icon.
		itemLayout = (LinearLayout) view.findViewById(R.id.itemlayout);
		lijinLayout = (LinearLayout) view.findViewById(R.id.lijinlayout);
		fightLayout = (LinearLayout) view.findViewById(R.id.fightlayout);
		goldLayout = (LinearLayout) view.findViewById(R.id.goldlayout);
		expLayout = (LinearLayout) view.findViewById(R.id.explayout);
		damageLayout = (LinearLayout) view.findViewById(R.id.damagelayout);
		danqiLayout = (LinearLayout) view.findViewById(R.id.danqilayout);

		itemIcon = (ImageView) view.findViewById(R.id.itemicon);
		itemNum = (NumberView) view.findViewById(R.id.itemnum);
		lijinNum = (NumberView) view.findViewById(R.id.lijinnum);
		fightNum = (NumberView) view.findViewById(R.id.fightnum);
		goldNum = (NumberView) view.findViewById(R.id.goldnum);
		expNum = (NumberView) view.findViewById(R.id.expnum);
		damageNum = (NumberView) view.findViewById(R.id.damagenum);
		danqiNum = (NumberView) view.findViewById(R.id.danqinum);

		this.anchorView = anchorView;
	}
}
