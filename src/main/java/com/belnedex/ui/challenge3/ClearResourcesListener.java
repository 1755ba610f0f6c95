/*
 * Closes the fog screen, but only when TeachConst.curTeach is -1; during any tutorial the tap is
 * ignored. It refreshes the main menu and restores the start layout. It then hides the popup panel
 * and clears background images from the screen's views so their bitmaps can be released.
 */
package com.belnedex.ui.challenge3;

import android.view.View;

import com.belnedex.game.base.MainMenuView;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.utils.BitmapUtil;

final class ClearResourcesListener implements View.OnClickListener 
{
	final ChallengeFogScreen owner;
	
	ClearResourcesListener(ChallengeFogScreen owner)
	{
	   this.owner = owner;
	 }

	public void onClick(View v) {
		if (TeachConst.curTeach == -1) {
			MainMenuView.getInstance().refresh();

			this.owner.rankLayout.setVisibility(View.GONE);
			this.owner.startOrChallengeLayout.setVisibility(View.VISIBLE);

			// popupPanel, startOrChallengeRoot and startOrChallengeRootReward are static fields of
			// ChallengeFogScreen, not fields of this instance.
			ChallengeFogScreen.popupPanel.requestHide();
			// selectedTab goes back to 0, and the backgrounds open() set are cleared so their
			// images can be freed.
			this.owner.selectedTab=0;
			this.owner.fogLayout.setBackgroundResource(0);
			this.owner.layoutTitle.setBackgroundResource(0);
			this.owner.closeButton.setBackgroundResource(0);
			this.owner.startShow.setBackgroundResource(0); 
			this.owner.startBgLayout.setBackgroundResource(0); 
			// Both the resource and the drawable are cleared before bgDrawable is recycled, so the
			// layout no longer refers to the recycled image.
			this.owner.startBgLayout.setBackgroundDrawable(null);	
			BitmapUtil.recycleDrawable(this.owner.bgDrawable);
			ChallengeFogScreen.startOrChallengeRoot.setBackgroundResource(0);
			ChallengeFogScreen.startOrChallengeRootReward.setBackgroundResource(0);
			this.owner.lifeButton.setBackgroundResource(0);
			this.owner.speedButton.setBackgroundResource(0);
			this.owner.attackButton.setBackgroundResource(0);
			this.owner.boxLayouts[0].setBackgroundResource(0);
			this.owner.boxLayouts[1].setBackgroundResource(0);
			this.owner.boxLayouts[2].setBackgroundResource(0);
			this.owner.challengeButton1.setBackgroundResource(0);
			this.owner.challengeButton2.setBackgroundResource(0);
			this.owner.challengeButton3.setBackgroundResource(0);
			System.gc();
		}	
		
	}

}
