/*
 * Shows the payment WebView's load progress in PayActivity's title and progress bar, setting both
 * on each change before passing the event on.
 */
package com.talletec.loginpayweb.activity;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

final class PayChromeClient extends WebChromeClient {
    
	private PayActivity activity;
    PayChromeClient(PayActivity parent) {
    	super();
		this.activity = parent;
	}
    
	public void onProgressChanged(WebView view, int newProgress) { 
	     activity.setTitle("Loading...");
	     // Scales 0–100 progress by 100, so 50% is passed as 5000. LoginChromeClient uses 100.
	     activity.setProgress(newProgress * 100); 
	     super.onProgressChanged(view, newProgress);
	}
}
