/*
 * Dispatches AccountLoginActivity's nine buttons by view id. Each case copies text from its
 * EditTexts into the activity's shared fields, then makes one AppConnect call, passing a callback
 * in the login, account, pay and auth cases. The same fields are reused across cases with
 * different meanings, so a field's value depends on which button was pressed last. Any exception
 * in a case, such as a bad amount, is printed and that case's call is skipped.
 */
package com.talletec.loginpayweb.activity;

import android.view.View;

import com.talletec.loginpayweb.external.AppConnect;
import com.talletec.loginpayweb.util.Md5Util;
import com.belnedex.uc.R;

final class ButtonClickListener implements View.OnClickListener {
	/**
	 * Package-private so AccountCallback and PayCallback can reach the activity through this
	 * listener.
	 */
	final AccountLoginActivity activity;
	
	ButtonClickListener(AccountLoginActivity parent) {
		this.activity = parent;
	}
	
	public void onClick(View v) {
		try {
			// A view id with no matching case does nothing.
			switch (v.getId()) {
			// Login case reads eight fields; display is read and printed but not passed to
			// showLogin.
			case R.id.arena_msglayout:
				activity.fromId = activity.fromIdInput.getText().toString();
				activity.clientId = activity.clientIdInput.getText().toString();
				
				System.out.println("fromid="+activity.fromId+",client_id="+activity.clientId);
				
				activity.secret = activity.secretInput.getText().toString();
				activity.token = activity.tokenInput.getText().toString();
				activity.sign = activity.signInput.getText().toString();
				activity.nonce = activity.nonceInput.getText().toString();
				activity.state = activity.stateInput.getText().toString();
				activity.display = activity.displayInput.getText().toString();
				if (activity.display != null) {
					System.out.println("display="+activity.display);
				}
				
				//请求登陆通用接口的示例，Activity为当前Activity
				AppConnect.getInstance().showLogin(activity, true, activity.fromId, activity.clientId, activity.secret, activity.token, activity.sign, activity.nonce, activity.state, new LoginCallback(activity));
				break;
			// Account case stores accountNameInput in fromId, accountPasswordInput in accountId
			// and accountExtraInput in accountName; AccountCallback reuses these three for its
			// retry.
			case R.id.arenagetthing:
				activity.fromId = activity.accountNameInput.getText().toString();
				activity.accountId = activity.accountPasswordInput.getText().toString();
				activity.accountName = activity.accountExtraInput.getText().toString();
				AppConnect.getInstance().showAccount(activity, activity.fromId, activity.accountId, activity.accountName, new AccountCallback(this));
				break;
			// Pay case reads eleven fields; parseFloat of the amount throws on empty or
			// non-numeric text before the digest is built.
			case R.id.auctionbintop:
				activity.fromId = activity.payOrderInput.getText().toString();
				activity.accountId = activity.payChannelInput.getText().toString();
				activity.productId = activity.payProductInput.getText().toString();
				activity.productName = activity.payBodyInput.getText().toString();
				activity.notifyInfo = activity.payNotifyInput.getText().toString();
				activity.payUser = activity.payUserInput.getText().toString();
				 activity.accountName = activity.payCodeInput.getText().toString();
				 activity.payCode = activity.payCodeExtraInput.getText().toString();
				 activity.notifyUrl = activity.payNotifyUrlInput.getText().toString();
				 activity.returnUrl = activity.payReturnUrlInput.getText().toString();
				 activity.payAmount = Float.parseFloat(activity.payAmountInput.getText().toString());
				 activity.appClient = "testclient";
				 
				 System.out.println("md5="+activity.productId+activity.productName+activity.fromId+activity.payUser+activity.accountId);
        
				 // Hashes the fields joined with no separator in this order: productId,
				 // productName, fromId, payUser, accountName, accountId, appClient; e.g. p1, Gem,
				 // 9, u, n, 7, testclient hash the string p1Gem9un7testclient.
				 activity.payMd5 = Md5Util.md5(activity.productId+activity.productName+activity.fromId+activity.payUser+activity.accountName+activity.accountId+activity.appClient);
				 activity.payMd5View.setText(activity.payMd5);
				 
				//请求支付通用接口的示例
				AppConnect.getInstance().showPay(activity, activity.fromId, activity.accountId, activity.productId, activity.productName, activity.payMd5, activity.payUser, activity.accountName, activity.notifyUrl, activity.returnUrl, activity.payAmount, new PayCallback(this));
				break;
			// Encrypt case puts phone and email text into clientId and secret and reads bindPhone
			// from authCodeView, where LoginCallback may have written a code.
			case R.id.battlelayout: {
				activity.clientId = activity.bindPhoneInput.getText().toString();
				activity.secret = activity.bindEmailInput.getText().toString();
				activity.bindPhone = activity.authCodeView.getText().toString();
				activity.bindEmail = activity.bindExtraInput.getText().toString();
				activity.appClient = activity.unionInput.getText().toString();
				
				AppConnect.getInstance().encryptParams(activity.clientId, activity.secret, activity.bindPhone, activity.bindEmail, activity.appClient);
				break;
			}
			// Post case sends the battle sprite text as accountName together with a local rank
			// string.
			case R.id.boxorfruit: {
				activity.accountName = activity.battleSpriteInput.getText().toString();
				String bossRank = activity.bossRankInput.getText().toString();
				
				AppConnect.getInstance().postRequest(activity.accountName, bossRank);
				break;
			}
			// Decrypt case overwrites clientId, bindEmail, appClient and token; the login click
			// rereads clientId and token and the pay click resets appClient before use.
			case R.id.challenge_beast_reward: {
				activity.clientId = activity.bubbleInput.getText().toString();
				activity.bindCode = activity.bubbleAddInput.getText().toString();
				activity.bindEmail = activity.callingCardInput.getText().toString();
				activity.appClient = activity.caravanInput.getText().toString();
				activity.token = activity.challengeBeastInput.getText().toString();
				
				AppConnect.getInstance().decryptParams(activity.clientId, activity.bindCode, activity.bindEmail, activity.appClient, activity.token);
					
				break;
			}
			// The parse, validate and post cases overwrite accountName, which AccountCallback and
			// PayCallback read when they retry.
			case R.id.challengeelite_page: {
				activity.accountName = activity.challengeBeastRankInput.getText().toString();
				AppConnect.getInstance().parseResponse(activity.accountName);
				
				break;
			}
			case R.id.challengeeliteitem: {
				activity.accountName = activity.challengeEliteInput.getText().toString();
				AppConnect.getInstance().isValid(activity.accountName);
				
				break;
			}
			// Auth case passes accountBindInput's text as the code; AuthLoginCallback only prints
			// the reply.
			case R.id.activity:
				activity.authCode = activity.accountBindInput.getText().toString();
				AppConnect.getInstance().authLogin(activity, true, activity.authCode, new AuthLoginCallback(this));
				break;
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
