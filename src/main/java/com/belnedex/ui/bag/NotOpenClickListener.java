/*
 * Click listener whose only action is a toast with the abstractitem_notopen string, whatever view
 * was clicked.
 */
package com.belnedex.ui.bag;

import android.view.View;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class NotOpenClickListener implements View.OnClickListener {

	final AbstractItem item;	

	NotOpenClickListener (AbstractItem abstractItem) {
		this.item = abstractItem;
	}
	
	@Override
	public final void onClick(View view) {
		MessageUtils.showToast(R.string.abstractitem_notopen);
	}

}
