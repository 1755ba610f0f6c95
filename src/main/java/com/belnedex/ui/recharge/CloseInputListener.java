/*
 * Hides the input panel without sending anything; the typed text stays until showInputPanel clears
 * it.
 */
package com.belnedex.ui.recharge;

import android.view.View;

final class CloseInputListener implements View.OnClickListener{
    final RechargePage page;
    
    CloseInputListener(RechargePage page){
        this.page = page;
    }
    
    @Override
    public final void onClick(View v){
        page.inputPanel.setVisibility(View.GONE);
    }
}
