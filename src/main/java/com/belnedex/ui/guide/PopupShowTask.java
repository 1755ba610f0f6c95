/*
 * Runs on the UI thread with a value from JobEnforceChecker and builds one of two full-screen,
 * focusable popups. For 1 it shows the name form. The form has a length watcher on the input, a
 * submit listener that sends the rename, and a button that fills in random names. For 2 it shows
 * the account binding form with email and password fields, unless the account is already bound.
 * Any other value does nothing.
 */
package com.belnedex.ui.guide;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.MessageUtils;
import com.game.view.NoticePopup;

/**
 * 弹出窗口消息处理
 */
final class PopupShowTask implements Runnable {
	final JobEnforceChecker	owner;
	private final int		moduleId;

	PopupShowTask(JobEnforceChecker owner, int moduleId) {
		this.owner = owner;
		this.moduleId = moduleId;
	}

	public final void run() {
		switch (moduleId) {
		case 1: {//提示昵称
			// This local shadows the owner field and names the NoticeManager that the form's
			// listeners share.
			final NoticeManager owner = this.owner.owner;
			NoticePopup popup = new NoticePopup(R.layout.makenamelayout,
					(Activity) owner.context);// 创建对话框
			View popupView = popup.getRootView();
			popup.setBackgroundDrawable(null);
			// Touches outside the popup do not dismiss it, and the popup fills the screen.
			popup.setOutsideTouchable(false);
			popup.setFocusable(true);
			popup.setHeight(LayoutParams.MATCH_PARENT);
			popup.setWidth(LayoutParams.MATCH_PARENT);
			popupView.setOnTouchListener(new ConsumeTouchListener(owner));
			final EditText nameInput = (EditText) popupView.findViewById(R.id.ET_nameinput);
			final ImageButton randomNameButton = (ImageButton) popupView.findViewById(R.id.IB_choicename);
			final Button buttonOK = (Button) popupView.findViewById(R.id.makenameB_OK);
			final RelativeLayout layout = (RelativeLayout) popupView.findViewById(R.id.makenamelayout);
			// NameSubmitSuccessTask clears this background once the rename succeeds.
			layout.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("makenamebg.png"));
			popup.showAt(popupView);// 显示窗口
			nameInput.addTextChangedListener(new NameLengthWatcher(owner, nameInput, buttonOK));// 文本框输入时的监听器
			// The submit listener gets the popup and layout so that, on success, it can dismiss
			// the popup and clear the background.
			buttonOK.setOnClickListener(new NameSubmitListener(owner, nameInput, buttonOK, popup,
					layout));
			// The random-name listener steps through the names array and index on NoticeManager,
			// so these persist across taps.
			randomNameButton.setOnClickListener(new RandomNameClickListener(owner, randomNameButton,
					nameInput));
			break;
		}
		case 2://账号绑定
			// bindFlag 1 means already bound, which gives only a toast. 0 opens the binding
			// form, and other values do nothing.
			if (GameState.bindFlag == 1) {
				MessageUtils.showToast(this.owner.owner.context
						.getString(R.string.ts_account_binded), Toast.LENGTH_SHORT, 0);
			}
			if (GameState.bindFlag == 0) {
				final NoticeManager manager = this.owner.owner;
				final NoticePopup tippopup = new NoticePopup(
						R.layout.accoutbind, (Activity) manager.context);// 创建对话框
				View popupView = tippopup.getRootView();
				tippopup.setFocusable(true);
				tippopup.setOutsideTouchable(false);
				popupView.setOnTouchListener(new AccountBindBlockTouch(manager));
				tippopup.setBackgroundDrawable(null);
				tippopup.setWidth(LayoutParams.MATCH_PARENT);
				tippopup.setHeight(LayoutParams.MATCH_PARENT);
				// Both AccountBindBlockTouch and NameBlockTouch return true for every touch. If
				// getRootView returns the same view as popupView, this call replaces the listener
				// set above and the behaviour does not change.
				tippopup.getRootView().setOnTouchListener(new NameBlockTouch(manager));
				final EditText emailInput = (EditText) popupView
						.findViewById(R.id.ET_accoutinput);
				final EditText passwordInput = (EditText) popupView
						.findViewById(R.id.ET_passwordinput);
				// The hints are set from string resources here, not from the layout.
				emailInput.setHint(manager.context.getString(R.string.ts_input_email));

				passwordInput.setHint(manager.context.getString(R.string.ts_input_password));
				final Button buttonOK = (Button) popupView
						.findViewById(R.id.accout_OK);
				tippopup.showAt(popupView);// 显示窗口
				// The listener gets both fields, the button and the popup, and passes all but the
				// password field to the response handler.
				buttonOK.setOnClickListener(new AccountBindSubmitListener(
						manager, emailInput, passwordInput, buttonOK,
						tippopup));
			}
			break;
		}
	}
}
