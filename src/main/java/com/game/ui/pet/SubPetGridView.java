/*
 * LinearLayout subclass that has only the XML inflation constructor and adds no behaviour.
 */
package com.game.ui.pet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SubPetGridView extends LinearLayout {

	public SubPetGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
