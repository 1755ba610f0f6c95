/*
 * Concrete skill slot view; in the layout editor it shows the expressionn drawable as its
 * placeholder.
 */
package com.belnedex.ui.social;

import android.content.Context;
import android.util.AttributeSet;

import com.belnedex.uc.R;

public class SkillView extends AbstractView {
	public SkillView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	final void showPlaceholder() {
		setBackgroundDrawable(context.getResources().getDrawable(
				R.drawable.expressionn));
	}
}
