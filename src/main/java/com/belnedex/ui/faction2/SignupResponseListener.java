/*
 * Receives the WarStatusReq reply sent from the signup label. Success shows the ts_signup_secess
 * toast and posts SignupSuccessRunnable; failure shows message then status in a toast when a
 * response exists.
 */
package com.belnedex.ui.faction2;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class SignupResponseListener implements ResponseCallback {
    final FactionWarView outer;

    SignupResponseListener(FactionWarView factionWarView) {
        outer = factionWarView;
    }

    @Override
    public void onSuccess(Response response) {
        MessageUtils.showToast(outer.context.getString(R.string.ts_signup_secess), Toast.LENGTH_SHORT, 0);
        // Once the label changes, pressing the button again only shows a not-started toast instead
        // of signing up a second time.
        ContextUtil.postOnMainThread(new SignupSuccessRunnable(this));
    }

    @Override
    public void onFailure(Response response, Exception e) {
        if (response!=null)
            MessageUtils.showToast(response.getMessage()+response.getStatus(),Toast.LENGTH_SHORT,0);
            
    }
}
