/*
 * Sends the VIP panel's recharge button to the recharge tab and checks that tab's radio button,
 * since the click did not come from the radio button.
 */
package com.belnedex.ui.recharge;

import android.view.View;

final class SubmitClickListener implements View.OnClickListener{
    final RechargePage page;
    
    SubmitClickListener(RechargePage page){
        this.page =  page;
    }
    
    @Override
    public final void onClick(View v){
        int position = page.exchangeBg.getWidth()-5;
        page.switchToRecharge(position);
        page.doRadio.setChecked(true);
    }
}
