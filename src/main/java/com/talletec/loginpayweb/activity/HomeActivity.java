/*
 * Shows the demo home screen after login and wires its three buttons: one opens the account
 * center, one starts a payment with amount 0, and one starts a payment with payAmount. The token
 * and uid come from the starting intent, and the button listeners read the package-private fields
 * below when they are clicked. Pressing back tells AppConnect to exit for the current uid before
 * the default handling runs.
 */
package com.talletec.loginpayweb.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.talletec.loginpayweb.external.AppConnect;
import com.belnedex.uc.R;

public class HomeActivity extends Activity {

	private String spareText;
	private String spareValue;
	String fromId = "533";
	String accessToken = "";
	String uid = "";
	String sign = "";
	String areaId = "aaa";
	String areaName = "sss";
	String notifyUrl = "http://sdk.gameserver.example/testNotice.jsp";
	String clientId = "123";
	String clientSecret = "testclient";
	String callbackInfo = "callbackInfo";
	float zeroAmount = 0f;
	float payAmount = 1.0f;

	@Override
	public void onBackPressed() {
		try {
			AppConnect.getInstance().exit(this, uid);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onBackPressed();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sdk_home);

		Intent intent = getIntent();

		// getStringExtra returns null when the extra is absent, so null then replaces the
		// empty-string defaults.
		accessToken = intent.getStringExtra("access_token");
		uid = intent.getStringExtra("uid");

		Button accountButton = (Button) findViewById(R.id.challengeelitestart);
		accountButton.setOnClickListener(new AccountButtonListener(this));

		Button payButton = (Button) findViewById(R.id.challengefog_layout);
		payButton.setOnClickListener(new PayButtonListener(this));

		Button payAmountButton = (Button) findViewById(R.id.challengefog_ranklistcontent);
		payAmountButton
				.setOnClickListener(new PayAmountButtonListener(this));

	}
}
