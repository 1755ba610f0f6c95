/*
 * One callback instance per page request, told apart by requestType. Success posts a
 * ResponseRunnable to the main thread, because the handling writes to views. A failure that
 * carries a response shows a toast of its status and message and then posts an ErrorRunnable.
 */
package com.belnedex.ui.challenge;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

/**
 *挑战BEAST的response回调方法
 */
final class NetResultCallback implements ResponseCallback {
    final ChallengeBeastPage page;
    int requestType;
    
    public NetResultCallback(ChallengeBeastPage page,int requestType) {
        this.page = page;
        this.requestType=requestType;
    }
    
    @Override
    public void onSuccess(Response response) {
        ContextUtil.postOnMainThread(new ResponseRunnable(this,response));
    }
    
    @Override
    public void onFailure(Response response, Exception exception) {
        // A null response gives no toast and no guide, and the exception is never used. The toast
        // joins status and message with no separator, so status 5 with message abc shows 5abc.
        if(null!=response){
            MessageUtils.showToast(""+response.getStatus()+response.getMessage(), Toast.LENGTH_SHORT, 0);
            ContextUtil.postOnMainThread(new ErrorRunnable(this,response));
        }
    }

	
}
