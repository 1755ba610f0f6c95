package com.belnedex.ui.guide;

import android.widget.Button;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameActivity;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.game.view.NoticePopup;

/**
 * 昵称提交的回调方法 ;
 */
final class NameSubmitCallback extends NetErrorHandler {
	final NameSubmitListener	owner;
	private final NoticePopup	popup;
	private final Button		button;
	private final RelativeLayout layout;

	NameSubmitCallback(NameSubmitListener owner, Button button, NoticePopup popup,
			RelativeLayout relativeLayout) {
		this.owner = owner;
		this.button = button;
		this.popup = popup;
		this.layout = relativeLayout;
	}

	/**
	 * dismissProgress posts itself to the UI thread. The view updates are posted to GameActivity
	 * because this callback may run elsewhere.
	 */
	public final void onSuccess(Response response) {
		this.owner.owner.dismissProgress();
		GameActivity.instance.runOnUiThread(new NameSubmitSuccessTask(this, response, this.popup,
				this.layout));

	}

	public final void onFailure(Response response, Exception localException) {
		this.owner.owner.dismissProgress();
		// The button comes back after any failure, a lost connection (no response) too, so the
		// name can be sent again; it is restored on the UI thread.
		GameActivity.instance.runOnUiThread(new Runnable() {
			public void run() {
				button.setEnabled(true);
				button.setClickable(true);
			}
		});
		// The base handler still gets the failure after the local handling.
		super.onFailure(response, localException);
	}
}
