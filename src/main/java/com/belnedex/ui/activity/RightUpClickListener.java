/*
 * Raises the right bowl by one and sets the left bowl to 8 minus the right, updating both images.
 * From 8 it wraps to right 0 and left 8; for example, right 6 and left 2 becomes 7 and 1.
 */
package com.belnedex.ui.activity;

import android.view.View;

final class RightUpClickListener implements View.OnClickListener {
	final GuessEightPanel owner;
	
	RightUpClickListener(GuessEightPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
	   if(owner.rightIndex==8)
	   {
		   owner.rightIndex=0;
		   owner.leftIndex=8;
		   owner.leftBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.leftIndex]);
		   owner.rightBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.rightIndex]);
	   }else{
		   owner.rightIndex++;
		   owner.leftIndex=8-owner.rightIndex;		
		   owner.leftBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.leftIndex]);
		   owner.rightBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.rightIndex]);	 
	   }
	}
}
