/*
 * When run, shows a dialog that can't be cancelled. Its OK button runs the positive action through
 * PositiveClickListener, and a Cancel button is wired to NegativeClickListener only when a
 * negative action exists.
 */
package com.belnedex.utils;

import android.app.Activity;
import android.app.AlertDialog;

import com.belnedex.uc.R;

/**
 * Dialog工具类 用于显示警告对话框
 */
final class DialogRunnable implements Runnable {
    /**
     * 文本信息
     */
	private final String message;
	private final Runnable positiveAction, negativeAction;
	private final Activity activity;
    private final String positiveText;
    private final String negativeText;


    /**
     * The first Runnable is stored as the negative action and the second as the positive one.
     * MessageUtils.showDialog passes its arguments reversed, so its positiveAction lands on the OK
     * button.
     */
    DialogRunnable(Activity activity, String message, Runnable positiveAction, Runnable negativeAction) {
	    this.activity = activity;
	    this.message = message;
	    this.positiveText = null;
	    this.negativeAction = positiveAction;
	    this.negativeText = null;
	    this.positiveAction = negativeAction;
    }

	@Override
	public final void run() {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		// The dialog can't be dismissed with back or an outside touch, so one of the buttons has
		// to be pressed.
		builder.setCancelable(false);
		builder.setMessage(message);
		
		builder.setPositiveButton(positiveText == null ? activity.getString(R.string.ok) : positiveText,
				new PositiveClickListener(this, positiveAction));
		
		if(negativeAction != null) {
			builder.setNegativeButton(negativeText == null ? activity.getString(R.string.cancel) : negativeText,
					new NegativeClickListener(this, negativeAction));
		}
		builder.show();
	}
}
