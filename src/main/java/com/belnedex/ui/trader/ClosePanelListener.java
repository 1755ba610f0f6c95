/*
 * Click listener whose only action is hiding the TraderTips panel it was built with.
 */
package com.belnedex.ui.trader;

import android.view.View;

final class ClosePanelListener implements View.OnClickListener {
	final TraderTips panel;
	
	ClosePanelListener(final TraderTips owner) {
    	panel = owner;
    }
    
    public final void onClick(final View v) {
    	panel.hide();
    }
}
