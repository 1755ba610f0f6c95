package com.belnedex.ui.strengthen;

import android.view.View;

import com.belnedex.ui.base.EventListener;

/**
 * Dialog listener that drops the wow drawable and both backgrounds and re-enables start. open()
 * and StrengthenDialog.show put them back.
 */
final class StrengthenNoticeCallback implements EventListener {
	final StrengthenPanel panel;
	
	StrengthenNoticeCallback(StrengthenPanel panel) {
		this.panel = panel;
	}

	@Override
	public final void onEvent() {
		panel.wowShow.setImageResource(0);
		panel.wowShow.setVisibility(View.GONE);
		panel.startButton.setClickable(true);
		panel.bgLayout.setBackgroundResource(0);
		panel.strengthenBg.setBackgroundResource(0);
		System.gc();
	}
}
