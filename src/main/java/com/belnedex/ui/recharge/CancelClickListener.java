/*
 * Submits the typed account and password for the chosen value row when the input panel's confirm
 * button is pressed, sending a charge request through the page's shared request object.
 */
package com.belnedex.ui.recharge;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.StringUtils;

final class CancelClickListener implements View.OnClickListener{
    final RechargePage page;
    
    CancelClickListener(RechargePage page){
        this.page = page;
    }
    
    @Override
    public final void onClick(View v){
        String txt1 = page.accountInput.getText().toString().trim();
        String txt2 = page.passwordInput.getText().toString().trim();
        // Both fields are trimmed first, so text made only of spaces counts as blank and nothing
        // is sent.
        if(StringUtils.isBlank(txt1)||StringUtils.isBlank(txt2)){
            MessageUtils.showToast(R.string.forget_password_account);
        }
        else{
            page.inputPanel.setVisibility(View.GONE);
            // The amount is sent scaled by 100 (50 becomes 5000) and as is, and the channel index
            // drops by one, so channels 1 to 3 send 0 to 2.
            page.smsPayRequest.requestCharge(GameState.cachedIdA, GameState.cachedNameB, page.amount*100, page.amount,txt1,txt2,RechargePage.selectedIndex-1);
        }
    }
}
