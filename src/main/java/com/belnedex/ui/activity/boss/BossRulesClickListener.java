/*
 * On click, builds a focusable popup sized to its content that shows the daily boss rules as HTML,
 * then centers it in the clicked view's window. Each click creates a new popup, and its cancel
 * button gets a PopupCloseClickListener bound to that popup.
 */
package com.belnedex.ui.activity.boss;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;

/** 点击 显示每日魔王规则 */
final class BossRulesClickListener implements OnClickListener {

	@Override
	public void onClick(View v) {

		PopupWindowS popup = new PopupWindowS(GameActivity.instance);
		popup.setWidth(LayoutParams.WRAP_CONTENT);
		popup.setHeight(LayoutParams.WRAP_CONTENT);
		popup.setFocusable(true);
		BitmapDrawable drawable = new BitmapDrawable(panel.context.getResources());
		popup.setBackgroundDrawable(drawable);

		ViewGroup popupView = (ViewGroup) ((LayoutInflater) GameActivity.instance
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
				.inflate(R.layout.dailybossrulelayout, null, true);
		popup.setContentView(popupView);
		// The close listener is given this popup instance, because the popup is a local variable
		// and is not stored on the panel.
		popupView.findViewById(R.id.roleup_cancelbutton).setOnClickListener(
				new PopupCloseClickListener(panel, popup));

		TextView textttt = (TextView) popupView.findViewById(R.id.textttt);
		// Html.fromHtml turns the rules string's markup into styling instead of showing raw tags.
		textttt.setText(Html.fromHtml(panel.context.getResources().getString(
				R.string.boss_rules_tips)));
		// Gravity.CENTER with zero offsets places the popup at the center of the window that holds
		// v.
		popup.showAtLocation(v, Gravity.CENTER, 0, 0);
	}

	final RankPanel panel;

	BossRulesClickListener(RankPanel panel) {
		this.panel = panel;
	}
}
