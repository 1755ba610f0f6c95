/*
 * Lowers the left bowl by one and sets the right bowl to 8 minus the left, updating both images.
 * From 0 it wraps to left 8 and right 0; for example, 3 and 5 becomes 2 and 6.
 */
package com.belnedex.ui.activity;

import android.view.View;

final class LeftDownClickListener implements View.OnClickListener {
	final GuessEightPanel owner;
	
	LeftDownClickListener(GuessEightPanel owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v)
	{  
	   if(owner.leftIndex==0)
	   {
		   owner.leftIndex=8;
		   owner.rightIndex=0;
		   owner.leftBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.leftIndex]);
		   owner.rightBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.rightIndex]);		   
	   }else{
		   owner.leftIndex--;
		   owner.rightIndex=8-owner.leftIndex;		
		   owner.leftBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.leftIndex]);
		   owner.rightBowlFigure.setBackgroundResource(owner.bowlImageIds[owner.rightIndex]);	
	   }
	}
}
