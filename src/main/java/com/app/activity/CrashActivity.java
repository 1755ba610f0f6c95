/*
 * Shows an error screen for the crash text passed in the intent extra "msg", sends that text
 * through a LogRequest as soon as the screen opens, and adds a send button with its own listener.
 * showMessage and hideProgress do their work through runOnUiThread, so they may be called from any
 * thread. The OK button of the message dialog finishes this screen and exits the game.
 */
package com.app.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;

import com.belnedex.net.req.LogRequest;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

public class CrashActivity extends Activity {

	Button sendButton;
	ProgressDialog progressDialog;

	String errorMessage;

	boolean sending = false;
	boolean sent = false;

	public final void hideProgress() {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
			}
		});
	}


	/**
	 * Closes any open dialog and shows a new one that cannot be cancelled, so its OK button is the
	 * only way out.
	 */
	public final void showMessage(final String msg) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (progressDialog != null) {
					progressDialog.dismiss();
				}
				progressDialog = new ProgressDialog(CrashActivity.this);
				progressDialog.setTitle(R.string.app_name);
				progressDialog.setIcon(R.drawable.icon);
				progressDialog.setMessage(msg);
				progressDialog.setCancelable(false);
				progressDialog.setButton(DialogInterface.BUTTON_POSITIVE, ContextUtil.getInstance().getResString(R.string.ok),
						new Dialog.OnClickListener() 
						{
							@Override
							public void onClick(DialogInterface dialog, int which) 
							{
								dialog.dismiss();
								CrashActivity.this.finish();
								ContextUtil.exitGame();
							}                    
						});
				progressDialog.show();

			}
		});
	}

	@Override
	public void finish() {
		ContextUtil.exitGame();
		super.finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		Bundle bundle = getIntent().getExtras();
		errorMessage = bundle.getString("msg");

		setContentView(R.layout.activity_error);
		sendButton = (Button) findViewById(R.id.sendbt);

		sendButton.setOnClickListener(new SendReportClickListener(this));

		// The report is sent here in onCreate, before the user presses the send button.
		final ReportResultCallback logCallback = new ReportResultCallback(CrashActivity.this);
		LogRequest request = new LogRequest(logCallback);
		request.sendLog(errorMessage);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

}
