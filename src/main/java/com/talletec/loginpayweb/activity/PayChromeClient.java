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
	     // Scales 0–100 progress by 1000, so 50% is passed as 50000. LoginChromeClient uses 100.
	     activity.setProgress(newProgress * 1000); 
	     super.onProgressChanged(view, newProgress);
	}
}
