/*
 * Checks the token string in the response. A non-null token with at least 32 characters is posted
 * in a TenPayRunnable to the main thread; a shorter or missing token shows no_token_id instead.
 */
package com.belnedex.ui.recharge;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class TokenCallback extends NetErrorHandler {
   final RechargePage panel;

   TokenCallback(RechargePage page) {
      this.panel = page;
   }

   @Override
public final void onSuccess(Response response) {
	   String s = (String)response.getData();

	   if(s != null && s.length() >= 32) {
	      ContextUtil.postOnMainThread(new TenPayRunnable(this, s));
	   } else {
	      MessageUtils.showToast(R.string.no_token_id);
	   }
   }
}
