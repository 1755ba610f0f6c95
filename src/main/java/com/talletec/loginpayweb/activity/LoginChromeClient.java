/*
 * Mirrors WebView load progress into LoginActivity's title and progress bar; newProgress 0–100 is
 * multiplied by 100, so 40 becomes 4000, within Activity.setProgress's 0–10000 range.
 */
package com.talletec.loginpayweb.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class LoginChromeClient extends WebChromeClient {
	private LoginActivity activity;
	
	LoginChromeClient(LoginActivity parent) {
		super();
		this.activity = parent;
	}
	
    public void onProgressChanged(WebView view, int newProgress) { 
        activity.setTitle("Loading");
        activity.setProgress(newProgress*100); 
        super.onProgressChanged(view, newProgress);
    }
}
