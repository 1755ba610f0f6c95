/*
 * Listener registered on the recharge popup panel; its event handler does nothing.
 */
package com.belnedex.ui.recharge;

import com.belnedex.ui.base.EventListener;

final class PanelCallback implements EventListener{
    final RechargePage page;
    
    PanelCallback(RechargePage page){
        this.page = page;
    }

    @Override
    public final void onEvent() {
    }
}
