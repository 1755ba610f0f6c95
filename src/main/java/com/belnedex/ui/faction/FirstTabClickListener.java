package com.belnedex.ui.faction;

import android.view.View;

final class FirstTabClickListener implements View.OnClickListener {
	final FactionPanel screen;
	
	FirstTabClickListener(FactionPanel panel) {
		screen = panel;
	}

    public void onClick(View v) {
    	// mode 1 is set before the create popup is built and shown.
    	screen.mode = 1;
    	screen.showCreatePopup();
    	screen.showPopup();
    }
}
