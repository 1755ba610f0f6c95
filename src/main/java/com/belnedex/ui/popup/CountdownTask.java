/*
 * One tick of the summon countdown in SecondInterface. Each run takes 1000 ms off the shared
 * remainingTime and passes the new value to updateSummonButton, which reposts this task after a
 * second while time remains; e.g. 2500 becomes 1500.
 */
package com.belnedex.ui.popup;

import android.widget.TextView;

final class CountdownTask implements Runnable {
	final SecondInterface owner;
	private final TextView timeText;

	CountdownTask(SecondInterface secondInterFace, TextView textView) {
		this.owner = secondInterFace;
		this.timeText = textView;
	}

	@Override
	public final void run() {
		System.out
				.println("secondinterface counting" + this.owner.remainingTime);
		owner.remainingTime -= 1000L;
		this.owner.updateSummonButton(this.timeText, owner.remainingTime);
	}
}
