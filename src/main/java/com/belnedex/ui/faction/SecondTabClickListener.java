package com.belnedex.ui.faction;

import android.view.View;

final class SecondTabClickListener implements View.OnClickListener {
	final FactionPanel screen;
	
	SecondTabClickListener(FactionPanel panel) {
		screen = panel;
	}

    public void onClick(View v) {
    	// Same as the create button, but with mode 2.
    	screen.mode = 2;
    	screen.showCreatePopup();
    	screen.showPopup();
    }
}
