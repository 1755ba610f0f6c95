/*
 * Select-all box handler that passes the new checked state to the adapter's setAllSelected; before
 * SetAdapterRunnable has created the adapter it does nothing.
 */
package com.belnedex.ui.gmsupport;

import android.widget.CompoundButton;

//全选按钮的事件监听
final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {

	final GmQuestionPanel outer;

	FilterCheckListener(GmQuestionPanel gmQuestionPanel) {
		this.outer = gmQuestionPanel;
	}

	@Override
	public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
		if (outer.questionAdapter != null) {
			outer.questionAdapter.setAllSelected(b);
			outer.questionList.setScrollingCacheEnabled(true);
		}
	}

}
