/*
 * Shows the money-tree rules in a new wrap-content popup on each click, centred on the clicked
 * view. The rules string resource is parsed as HTML. Both buttons receive the page and this popup
 * so their listeners can act on or close it.
 */
package com.belnedex.ui.moneytree;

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

final class RulesClickListener implements OnClickListener {
	final MoneyTreeDialog page;

	RulesClickListener(MoneyTreeDialog page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		MoneyTreeDialog dialog = page;

		PopupWindowS popup = new PopupWindowS(GameActivity.instance);
		popup.setWidth(LayoutParams.WRAP_CONTENT);
		popup.setHeight(LayoutParams.WRAP_CONTENT);
		// Outside touches may close it. The BitmapDrawable background is what lets PopupWindow
		// receive those outside touches on older Android versions.
		popup.setOutsideTouchable(true);
		popup.setBackgroundDrawable(new BitmapDrawable());

		ViewGroup contentLayout = (ViewGroup) ((LayoutInflater) GameActivity.instance
				.getSystemService("layout_inflater")).inflate(
				R.layout.moneytreeruleslayout, null, true);

		popup.setContentView(contentLayout);
		View okbutton = contentLayout.findViewById(R.id.roleup_okbutton);
		View cancelbutton = contentLayout.findViewById(R.id.roleup_cancelbutton);
		okbutton.setOnClickListener(new ConfirmClickListener(
				dialog, popup));
		cancelbutton.setOnClickListener(new CancelClickListener(
				dialog, popup));
		TextView st = (TextView) contentLayout.findViewById(R.id.textttt);

		// The text is read through the page's context, while the popup and inflater use
		// GameActivity.instance.
		st.setText(Html.fromHtml(dialog.context.getResources().getString(
				R.string.moneytree_rules_tips)));

		popup.showAtLocation(v, Gravity.CENTER, 0, 0);
	}
}
