/*
 * Posts the auto-login form on a background thread and hands the server's reply to AppConnect. The
 * public key, timestamp and signature built in authLogin go out as form fields, the response text
 * goes to onAuthLoginResult, and the progress dialog is dismissed last whatever happened.
 */
package com.talletec.loginpayweb.external;

import sdk.login.HttpUtil;
import com.talletec.loginpayweb.util.Logger2;
import com.talletec.loginpayweb.request.RequestManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

final class AutoLoginTask implements Runnable {

	private AppConnect mAppConnect;
	private String public_key;
	private String timestmp;
	private String sign;

	AutoLoginTask(AppConnect appConnect, String public_key,
			String timestmp, String sign) {
		mAppConnect = appConnect;
		this.public_key = public_key;
		this.timestmp = timestmp;
		this.sign = sign;
	}

	@Override
	final public void run() {
		final String httpUrl = RequestManager.serverUrl
				+ "/oauth2/auto_login.shtml";
		try {
			List<NameValuePair> nvp = new ArrayList<NameValuePair>();
			// Null fields are sent as empty strings so the form always has all three names.
			nvp.add(new BasicNameValuePair("public_key",
					public_key == null ? "" : public_key));
			nvp.add(new BasicNameValuePair("timestmp", timestmp == null ? ""
					: timestmp));
			nvp.add(new BasicNameValuePair("sign", sign == null ? "" : sign));
			String s = HttpUtil.postForm(nvp, httpUrl).toString();
			Logger2.log("RequestManager", "json=" + s);

			AppConnect.getInstance().onAuthLoginResult(s);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Outside the try, so the dialog closes even when the post or the callback throws.
		mAppConnect.dismissProgress();
	}
}
