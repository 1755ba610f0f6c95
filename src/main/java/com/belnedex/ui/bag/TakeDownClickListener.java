/*
 * Starts the take-down flow. It blocks with a toast when serverId is not positive, or when logged
 * in and paused. Otherwise it shows a confirmation popup with the server name. Confirm sends the
 * operation through TakeDownConfirmListener, and cancel only dismisses the popup.
 */
package com.belnedex.ui.bag;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;
import com.game.view.NoticePopup;

final class TakeDownClickListener implements View.OnClickListener {
	final BagTipsPanel owner;

	TakeDownClickListener(BagTipsPanel panel) {
		owner = panel;
	}

	@Override
	public final void onClick(View v) {
		// tipKind is set before the checks, so it stays 1 even after an early return;
		// TransmitResponseHandler reads it to choose its branch.
		owner.tipKind = 1;
		if (GameConfig.serverId <= 0) {
			MessageUtils.showToast(owner.context2.getString(R.string.ts_commenequip_cannot_takedown), Toast.LENGTH_SHORT, 0);
			return;
		}
		if (GameConfig.loggedIn && GameConfig.paused) {
			MessageUtils.showToast(owner.context2.getString(R.string.ts_takedown_equip_resolve), Toast.LENGTH_SHORT, 0);
			return;
		}
		NoticePopup pop = new NoticePopup(R.layout.resolvefood, GameActivity.instance);
		View layout = pop.getRootView();
		Button confirm = (Button) layout.findViewById(R.id.B_OK);
		Button cancel = (Button) layout.findViewById(R.id.B_Cancel);
		TextView name = (TextView) layout.findViewById(R.id.fixequiplayout_foodname);
		name.setText(GameConfig.serverName);
		// Ids 1 to 4 each get a fixed RGB text color; other positive ids keep the layout's color.
		switch (GameConfig.serverId) {
		case 1:
			name.setTextColor(Color.rgb(0x69, 0xeb, 0x1a));
			break;
		case 2:
			name.setTextColor(Color.rgb(0, 0x9c, 0xff));
			break;
		case 3:
			name.setTextColor(Color.rgb(0x9c, 0, 0xff));
			break;
		case 4:
			name.setTextColor(Color.rgb(0xff, 0x64, 0));
			break;
		}
		pop.setBackgroundDrawable(new BitmapDrawable(owner.context2.getResources()));
		pop.setFocusable(true);
		pop.setOutsideTouchable(true);
		if (!pop.isShowing()) {
			pop.showAt(layout);
		}
		// Listeners are attached after the popup is shown, and each receives the popup so it can
		// dismiss it.
		confirm.setOnClickListener(new TakeDownConfirmListener(this, pop));
		cancel.setOnClickListener(new DialogCancelListener(this, pop));
	}
}
