/*
 * Horizontal scroll view whose only change from the platform class is a slower fling.
 */
package com.game.ui.pet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class PetScrollView extends HorizontalScrollView {
	
	public PetScrollView(Context context) {
		super(context);
	}

	public PetScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PetScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	// Slows down flings to a quarter of their velocity
	@Override
	public void fling(int velocityX) {
		// Integer division applies, so 2003 px/s becomes 500, and any speed from -3 to 3 becomes
		// 0.
		super.fling(velocityX / 4);
	}
}
