/*
 * Parses the login reply as JSON, takes content.code through JsonTool.getString, and shows it in
 * the activity's authCodeView, where the encrypt button later reads it as bindPhone.
 */
package com.talletec.loginpayweb.activity;

import com.talletec.loginpayweb.callback.LoginCallbackListener;
import com.talletec.loginpayweb.util.JsonTool;

import org.json.JSONObject;

final class LoginCallback implements LoginCallbackListener {
	private AccountLoginActivity activity;
	
	LoginCallback(AccountLoginActivity parent) {
		this.activity = parent;
	}
	
	public void callback(String json) {
		try {
			System.out.println("code = "+json);
			// Malformed JSON or a missing content object throws JSONException, which is printed
			// and leaves the view unchanged.
			JSONObject jobj = new JSONObject(json);
			JSONObject content = jobj.getJSONObject("content");
			String code = JsonTool.getString(content, "code");
			
			System.out.println("content="+code);
			activity.authCodeView.setText(code);
			
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
}
