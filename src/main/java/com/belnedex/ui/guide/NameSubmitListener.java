package com.belnedex.ui.guide;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.RenameReq;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;
import com.game.view.NoticePopup;

/**
 * 提交姓名的监听器
 */
final class NameSubmitListener implements View.OnClickListener {
	final NoticeManager	owner;
	private final EditText		input;
	private final Button		submitButton;
	private final NoticePopup	popup;
	private final RelativeLayout layout;


	NameSubmitListener(NoticeManager owner, EditText input, Button button, NoticePopup popup,
			RelativeLayout layout) {
		this.owner = owner;
		this.input = input;
		this.submitButton = button;
		this.popup = popup;
		this.layout = layout;
	}

	public final void onClick(View v) {
		String text = this.input.getText().toString();
		// A field that is empty once trimmed is rejected here; the name that is sent is trimmed.
		if (text.trim().equals("")) {
			MessageUtils.showToast(this.owner.context.getString(R.string.ts_name_empty), Toast.LENGTH_SHORT, 0);
		}else{
			// Disabled before sending, so repeated taps cannot send twice. The callback re-enables
			// it on any failure.
			this.submitButton.setClickable(false);
			RenameReq host = new RenameReq(new NameSubmitCallback(this, this.submitButton, this.popup,
					this.layout));
			this.owner.showProgress(this.owner.context.getString(R.string.ts_transmiting));
			// The request runs while the progress dialog is up; the callback dismisses it.
			host.requestRename(GameState.cachedIdA, GameState.cachedNameB, this.input.getText()
					.toString().trim());
		}
	}
}
