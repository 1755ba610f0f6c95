package com.belnedex.ui.challenge3;

import android.view.View;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.utils.BitmapUtil;

final class ClearResourcesListener implements View.OnClickListener 
{
	final ChallengePanel owner;
	
	ClearResourcesListener(ChallengePanel paramChallengePanel)
	{
	   this.owner = paramChallengePanel;
	 }

	/**
	 * Acts only when no teaching mission is running (curTeach is -1). It returns to the content
	 * panel and detaches the challenge views' backgrounds so their images can be freed, then
	 * requests garbage collection.
	 */
	public void onClick(View v) {
		if (TeachConst.curTeach == -1) {
			MainMenuView.getInstance().refresh();

			this.owner.listPanel.setVisibility(View.GONE);
			this.owner.contentPanel.setVisibility(View.VISIBLE);

			ChallengePanel.fogResources.release();
			// selectedIndex goes back to 0, and the tab backgrounds are cleared so no tab looks
			// selected.
			this.owner.selectedIndex=0;
			this.owner.tabOne.setBackgroundResource(0);
			this.owner.tabTwo.setBackgroundResource(0);
			this.owner.tabThree.setBackgroundResource(0);
			this.owner.tabFour.setBackgroundResource(0); 
			this.owner.tabFive.setBackgroundResource(0); 
			this.owner.tabFive.setBackgroundDrawable(null);	
			BitmapUtil.recycleDrawable(this.owner.drawableBg);
			ChallengePanel.storyBgA.setBackgroundResource(0);
			ChallengePanel.storyBgB.setBackgroundResource(0);
			this.owner.panelBgA.setBackgroundResource(0);
			this.owner.panelBgB.setBackgroundResource(0);
			this.owner.panelBgC.setBackgroundResource(0);
			this.owner.slotViews[0].setBackgroundResource(0);
			this.owner.slotViews[1].setBackgroundResource(0);
			this.owner.slotViews[2].setBackgroundResource(0);
			this.owner.slotA.setBackgroundResource(0);
			this.owner.slotB.setBackgroundResource(0);
			this.owner.slotC.setBackgroundResource(0);
			System.gc();
		}	
		
	}

}
