/*
 * Handles the server's reply to an order report: success only tells the player to wait for the
 * recharge, and failure runs the base error handling and then shows a generic error toast.
 */
package com.belnedex.ui.recharge;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class PayRequestCallback extends NetErrorHandler{
    final RechargePage page;
    
    PayRequestCallback(RechargePage page){
        this.page =page;
    }
    
    @Override
    public final void onSuccess(Response resp){
    	MessageUtils.showToast(R.string.recharge_waiting);
    }
    
    @Override
    public final void onFailure(Response resp, Exception ex){
        super.onFailure(resp, ex);
        MessageUtils.showToast(R.string.msg_error);
    }
}
