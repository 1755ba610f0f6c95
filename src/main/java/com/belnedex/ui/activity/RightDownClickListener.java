/*
 * Lowers the right bowl by one and sets the left bowl to 8 minus the right, updating both images.
 * From 0 it wraps to right 8 and left 0; for example, right 5 and left 3 becomes 4 and 4.
 */
package com.belnedex.ui.activity;

import android.view.View;

final class RightDownClickListener implements View.OnClickListener {
	final GuessEightPanel owner;
	
	RightDownClickListener(GuessEightPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{
	   if(owner.rightIndex==0)
	   {
		   owner.rightIndex=8;
		   owner.leftIndex=0;
		   owner.leftBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.leftIndex]);
		   owner.rightBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.rightIndex]);
	   }else{
		   owner.rightIndex--;
		   owner.leftIndex=8-owner.rightIndex;		
		   owner.leftBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.leftIndex]);
		   owner.rightBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.rightIndex]);	 
	   }
	}
}
