/*
 * Runs when a step's TeachPopup is dismissed. Unless stop caused the dismissal, teach 1 or 3 is
 * saved as pendingTeach, curTeach becomes -1 and the teach layer hides. The step is then stopped
 * and marked waiting, and its onEnd hook runs.
 */
package com.belnedex.ui.guide;

import com.belnedex.game.base.GameActivity;
import com.belnedex.ui.base.EventListener;

final class GuideStepListener implements EventListener {
	
	GuideStepListener (GuideStep s) {
		owner = s;
	}

	@Override
	public final void onEvent () {
		if (!owner.cancelled) {
			// not cancelled: remember pending teach for teach 1 and 3
			if(TeachConst.curTeach==1){
				int teach  = 1;
				TeachConst.pendingTeach=teach;
			}
			else if(TeachConst.curTeach==3){
				int teach  = 3;
				TeachConst.pendingTeach=teach;
			}
			TeachConst.curTeach = -1;
			GameActivity.instance.hideTeach();
		}

		owner.stop();
		owner.waiting = true;
		if(owner.onEnd!=null){
			owner.onEnd.run();
		}
	}

	final GuideStep owner;
	
}
