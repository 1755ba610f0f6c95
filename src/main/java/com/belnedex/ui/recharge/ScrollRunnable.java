/*
 * Scrolls the VIP level strip so the selected level's icon sits at its left edge, and runs after
 * layout because it is posted.
 */
package com.belnedex.ui.recharge;

import com.belnedex.game.base.DeviceInfo;

final class ScrollRunnable implements Runnable{
    final RechargePage page;
    private final int scrollX;
    
    ScrollRunnable(RechargePage page,int scrollX){
        this.page = page;
        this.scrollX =scrollX;
    }
    
    @Override
    public final void run(){
        // scrollX holds the screen dpi: 80dp per icon above 240 up to 320 dpi and 67dp otherwise,
        // so index 4 at 160 dpi scrolls 268dp.
        int width = 67;
        if(scrollX>240 && scrollX<=320){
            width = 80;
        }
        page.selectScroll.scrollTo((int) (DeviceInfo.dpToPx(width) * RechargePage.selectedIndex), 0);
    }
}
