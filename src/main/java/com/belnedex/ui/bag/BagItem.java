/*
 * An AbstractItem whose refresh only sets the djk drawable as its background.
 */
package com.belnedex.ui.bag;

import android.content.Context;
import android.util.AttributeSet;

import com.belnedex.uc.R;

public class BagItem extends AbstractItem {

	public BagItem(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

    @Override
    final void refresh() {
			setBackgroundDrawable(context.getResources().getDrawable(R.drawable.djk));
	}
}
