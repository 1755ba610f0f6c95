/*
 * Handles the reply to a defend request. Success shows the defend-success toast; a failure maps
 * two status codes to their own strings and shows the server's message for any other code.
 */
package com.belnedex.game.action;

import android.widget.Toast;
import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class WarDefendCallback implements ResponseCallback {
    final WarDefendConfirmListener listener;
    
    WarDefendCallback(WarDefendConfirmListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void onSuccess(Response response) {           
        // The context is reached through the listener, its dialog task and the StoneManager.
        MessageUtils.showToast(listener.task.manager.context.getString(R.string.ts_defend_success), Toast.LENGTH_SHORT, 0);          
    }
    
    @Override
    public void onFailure(Response response, Exception e) {                
        // -4276 selects ts_defend_fail_cd and -4280 selects ts_defend_fail_yours; the codes are
        // compared exactly.
        if (response.getStatus() == -4276) {
            MessageUtils.showToast(listener.task.manager.context.getString(R.string.ts_defend_fail_cd), Toast.LENGTH_SHORT, 0);
        } else if (response.getStatus() == -4280) {
            MessageUtils.showToast(listener.task.manager.context.getString(R.string.ts_defend_fail_yours), Toast.LENGTH_SHORT, 0);
        } else {
            MessageUtils.showToast(response.getMessage(), Toast.LENGTH_SHORT, 0);
        }
    }
}
