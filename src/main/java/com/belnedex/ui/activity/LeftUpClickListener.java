/*
 * Raises the left bowl by one and sets the right bowl to 8 minus the left, updating both images.
 * From 8 it wraps to left 0 and right 8; for example, 4 and 4 becomes 5 and 3.
 */
package com.belnedex.ui.activity;

import android.view.View;

final class LeftUpClickListener implements View.OnClickListener {
	final GuessEightPanel owner;
	
	LeftUpClickListener(GuessEightPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{		
	    if(owner.leftIndex==8)
	    {
		   owner.leftIndex=0;
		   owner.rightIndex=8;
		   owner.leftBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.leftIndex]);
		   owner.rightBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.rightIndex]);
	    }else{		
		   owner.leftIndex++;
		   owner.rightIndex=8-owner.leftIndex;		
		   owner.leftBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.leftIndex]);
		   owner.rightBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.rightIndex]);	
	    }
	}
}
