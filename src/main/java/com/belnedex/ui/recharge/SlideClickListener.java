/*
 * Moves the page to the recharge tab when that tab's radio button is pressed, swapping the VIP
 * panel for the four payment channels.
 */
package com.belnedex.ui.recharge;

import android.view.View;

import com.belnedex.uc.R;
import com.belnedex.utils.ViewUtil;

final class SlideClickListener implements View.OnClickListener{
    final RechargePage page;
    
    SlideClickListener(RechargePage page){
        this.page =  page;
    }
    
    @Override
    public final void onClick(View v){
        // The recharge tab sits five pixels short of the marker's width; if the marker is already
        // there, the click does nothing.
        int position = page.exchangeBg.getWidth()-5;
        if(page.sliderPosition!=position){
        	ViewUtil.animateTranslate(page.exchangeBg, page.sliderPosition, position);
        	page.mode = 1;
            RechargePage.selectedIndex = -1;
            page.selectText.setText(R.string.recharge_value);
            page.valueAdapter.updateIcons(page.paymentIcons, page.mode);
            page.layoutGrid(4);
            page.vipScroll.setVisibility(View.GONE);
            page.vipMyLayout.setVisibility(View.GONE);
            page.rechargeLayout.setVisibility(View.VISIBLE);
            page.sliderPosition = position;
            // switchToRecharge also shows or hides the value list according to the server index.
            page.switchToRecharge(position);
        }
    }
}
