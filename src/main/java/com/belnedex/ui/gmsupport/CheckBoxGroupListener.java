/*
 * Makes the question-type check boxes act as a single choice. Checking the box at index stores
 * index + 1 in the static selectedType, so box 0 gives type 1, and every other box is unchecked.
 */
package com.belnedex.ui.gmsupport;

import android.widget.CompoundButton;

//类型选择按钮监听
final class CheckBoxGroupListener implements CompoundButton.OnCheckedChangeListener {

	private final int index;

	final GmQuestionPanel outer;

	CheckBoxGroupListener(GmQuestionPanel gmQuestionPanel, int index) {
		this.outer = gmQuestionPanel;
		this.index = index;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		if (b) {
			GmQuestionPanel.selectedType = index + 1;
			for (int j = 0; j < outer.typeBoxes.length; j++) {
				if (j != index) {
					// Those unchecks call this listener with false, which does nothing, so there
					// is no loop; unchecking the chosen box leaves selectedType as it was.
					outer.typeBoxes[j].setChecked(!b);
				}
			}
		}

	}
}
