/*
 * Opens the commerce reward dialog only when the static CommerceView.phase equals 3. In any other
 * phase the click does nothing.
 */
package com.belnedex.ui.commerce;

import android.view.View;

final class ReceiveClickListener implements android.view.View.OnClickListener {

	final CommerceView dialog;
	
	ReceiveClickListener(CommerceView dialog2) {
		this.dialog = dialog2;
	}

	@Override
	public final void onClick(View v) {
		// TaskListUiTask copies phase from currentCaravan.current.
		if(CommerceView.phase == 3){
       	 this.dialog.showRewardDialog();
        }
	}
}
