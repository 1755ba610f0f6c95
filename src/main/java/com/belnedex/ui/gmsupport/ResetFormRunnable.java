/*
 * After a successful send, on the main thread, re-enables submit, clears both inputs and resets
 * the counters to their zero text. It then unchecks all four type boxes and switches to tab 1.
 */
package com.belnedex.ui.gmsupport;

final class ResetFormRunnable implements Runnable {
	final SendQuestCallback parent;
	ResetFormRunnable(SendQuestCallback sendQuestCallback) {
		parent = sendQuestCallback;
	}
	@Override
	public final void run() {
		parent.outer.submitButton.setClickable(true);
		parent.outer.titleInput.setText("");
		parent.outer.contentInput.setText("");
		parent.outer.titleCounter.setText("0/15");
		parent.outer.contentCounter.setText("0/100");
		// Unchecking fires CheckBoxGroupListener with false, which leaves
		// GmQuestionPanel.selectedType at its last value.
		parent.outer.typeBox1.setChecked(false);
		parent.outer.typeBox2.setChecked(false);
		parent.outer.typeBox3.setChecked(false);
		parent.outer.typeBox4.setChecked(false);
		parent.outer.switchTab(1);
	}
}
