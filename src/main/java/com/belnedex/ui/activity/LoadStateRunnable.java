/*
 * Copies the latest GangInfo into the panel on the main thread: pairing type, pot, both bowl
 * images and indices, the player's copper, the lock state of the bet controls, and the names and
 * emblems of the two sides.
 */
package com.belnedex.ui.activity;

import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.uc.R;

final class LoadStateRunnable implements Runnable {
	final LoadCallback owner;
	
	LoadStateRunnable(LoadCallback owner) {
		this.owner = owner;
	}

	@Override
	public final void run()
	{    
	    owner.owner.guessType=owner.owner.response.gangId;
	    owner.owner.betPond.setText("" + owner.owner.response.balance);
	    // side1 sets the left bowl and 8 minus side1 sets the right, so it must lie in 0 to 8. For
	    // example, side1 2 shows images 2 and 6 and sets leftIndex 2 and rightIndex 6.
	    owner.owner.leftBowlFigure.setBackgroundResource(owner.owner.bowlImageIds[owner.owner.response.side1]);
	    owner.owner.rightBowlFigure.setBackgroundResource(owner.owner.bowlImageIds[8-owner.owner.response.side1]);
	    owner.owner.leftIndex=owner.owner.response.side1;
	    owner.owner.rightIndex = 8 - owner.owner.leftIndex;
	    owner.owner.ownMoneyText.setText(StatusProvider
						.getInstance().status.copper
						+ "");

	 	// homeGroup 1 shows the points already bet and locks the controls, and 2 unlocks them; any
	 	// other value leaves them as they were.
	 	if(owner.owner.response.homeGroup==1)//已下注
	 	{
		  owner.owner.betInput.setText(owner.owner.response.points+"");
		  owner.owner.setBetEnabled(1);
	 	}
	    if(owner.owner.response.homeGroup == 2)//可下注
	    {		 
	    	owner.owner.setBetEnabled(2);
	    }
	    // Each gangId from 1 to 3 picks an ordered pair of names and emblems, the same pairs
	    // BetConfirmListener uses for guessType; other values keep the previous ones.
	    switch (owner.owner.response.gangId)
	    {
	    case 1:
		 owner.owner.leftFirstName=owner.owner.context.getString(R.string.taoist);
		 owner.owner.leftSecondName=owner.owner.context.getString(R.string.army);
		 owner.owner.leftGang.setBackgroundResource(R.drawable.guesstaiqing);
		 owner.owner.rightGang.setBackgroundResource(R.drawable.guesscuanglong);
		 break;

	    case 2:
		 owner.owner.leftFirstName=owner.owner.context.getString(R.string.army);
		 owner.owner.leftSecondName=owner.owner.context.getString(R.string.swords);
		 owner.owner.leftGang.setBackgroundResource(R.drawable.guesscuanglong);
		 owner.owner.rightGang.setBackgroundResource(R.drawable.guessxiayin);
		 break;

	    case 3:
		 owner.owner.leftFirstName=owner.owner.context.getString(R.string.swords);
		 owner.owner.leftSecondName=owner.owner.context.getString(R.string.taoist);
		 owner.owner.leftGang.setBackgroundResource(R.drawable.guessxiayin);
		 owner.owner.rightGang.setBackgroundResource(R.drawable.guesstaiqing);
		 break;
	    }	    	
	}
}
