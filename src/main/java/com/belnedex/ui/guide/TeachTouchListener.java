/*
 * Turns touches on a guide step's target into tutorial progress. Only events that TouchGuard's own
 * onTouch leaves unhandled get here, and each one marks the step waiting, the flag
 * TeachMission.advance checks before leaving a step. Unless the step is already locked, it runs
 * tutorial-specific actions chosen by TeachConst.curTeach or pendingTeach and by the touched
 * view's simple class name. It then locks the step and advances the mission that
 * TeachConst.getMission returns for the step's id.
 */
package com.belnedex.ui.guide;

import android.view.MotionEvent;
import android.view.View;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.ui.bag.AbstractItem;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.copy.MainCopyPanel2;
import com.belnedex.ui.mall.MallPage;
import com.game.ui.pet.PetDialog;
import com.game.ui.pet.PetPanel;
import com.belnedex.ui.social.SocialPanel;
import com.belnedex.utils.LogUtil;
import com.game.view.TouchGuard;

/**
 * 触摸引导
 */
final class TeachTouchListener extends TouchGuard {
	/**
	 * Its stepId is used as a TeachConst key for lookups and comparisons.
	 */
	final GuideStep step;

	TeachTouchListener(GuideStep step) {
		this.step = step;
	}

	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// The result of super is returned unchanged, so an event it consumes skips all tutorial
		// logic.
		boolean handled = super.onTouch(v, event);
		if (!handled) {
			// Locking on the listener keeps the waiting, locked and advance sequence from
			// interleaving across calls on this listener.
			synchronized (this) {
				step.waiting = true;

				// locked stays set after the first advance, so repeated touches on the same step
				// do nothing more.
				if (!step.locked) {

					LogUtil.error("StoneLog", "v.getClass().getSimpleName()=" + v.getClass().getSimpleName() + "step=" +
							TeachConst.getMission(step.stepId).remaining());
					LogUtil.error("StoneLog", "TeachConst curTeach= " + TeachConst.curTeach + " teachMissionId= " + (step.stepId));
					
					// A pending action fires only when its key equals this step's id; pendingTeach
					// is cleared afterwards whatever view was touched, so it runs once per
					// setting.
					if((TeachConst.pendingTeach>0) && (TeachConst.pendingTeach ==step.stepId))
					{

					
						if (v.getClass().getSimpleName().equals("ImageButton")) {

							// Only ACTION_DOWN on an ImageButton triggers the one-shot action, and
							// the button is then hidden.
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								if (TeachConst.pendingTeach == 3)
								{										
									SocialPanel.getInstance().showApplyCard(0);					
									if(v.getVisibility() != View.GONE)
									{
										v.setVisibility(View.GONE);					
									}          							
								}
								if (TeachConst.pendingTeach == 1)
								{										
									PetPanel.getInstance().selectedPos = 0;
									PetPanel.getInstance().selecting = true ;
									PetPanel.getInstance().petListAdapter.notifyDataSetChanged();
									if(v.getVisibility() != View.GONE)
									{
										v.setVisibility(View.GONE);					
									}          							
								}

							}
						}
						TeachConst.pendingTeach = -1;
					}

					// Dispatches on the touched view's class when the step belongs to the current
					// tutorial, and each branch locks the step before advancing. Matching uses the
					// exact simple class name, so a subclass with another name falls to the last
					// branch.
					if (TeachConst.curTeach == step.stepId) {
						if (TeachConst.curTeach == 11) {
							LogUtil.error("StoneLog", "TeachConst.curTeach is TEACH_PET_ACQUIRE");
							PetDialog.panelOpen = true;
						}
						if (v.getClass().getSimpleName().equals("RelativeLayout")) {

							
							// A RelativeLayout advances on any action, not only ACTION_DOWN.
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								step.locked = true;
								TeachConst.getMission(step.stepId).advance();
							} else {
								step.locked = true;
								TeachConst.getMission(step.stepId).advance();
							}
						} else if (v.getClass().getSimpleName().equals("LinearLayout")) {

							// A LinearLayout advances only on ACTION_DOWN; other actions leave the
							// step unlocked.
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								step.locked = true;
								TeachConst.getMission(step.stepId).advance();
							}
						} else if (v.getClass().getSimpleName().equals("ImageButton")) {

							// Per-tutorial actions run before the lock, and most of them hide the
							// button so it cannot be pressed again.
							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								if (TeachConst.curTeach == 11) {
									PetDialog.getInstance().refreshList();
									if(v.getVisibility() != View.GONE)
									{
										v.setVisibility(View.GONE);					
									}          							
								}
								// remaining() counts steps past the queued ones, so 2 means
								// stepIndex is two beyond baseIndex.
								if ((TeachConst.curTeach == 10004) && (TeachConst.getMission(TeachConst.curTeach).remaining() == 2)) {
									PetPanel.getInstance().toggleFeedItem(0);
								}
								
								if (TeachConst.curTeach == 3) {		
									SocialPanel.getInstance().showApplyCard(0);					
									if(v.getVisibility() != View.GONE)
									{
										v.setVisibility(View.GONE);					
									}          							
								}
								if ((TeachConst.curTeach == 1) || (TeachConst.curTeach == 10001)) {									
									PetPanel.getInstance().onPetSelected(0);				
									if(v.getVisibility() != View.GONE)
									{
										v.setVisibility(View.GONE);					
									}          							
								}

								if (TeachConst.curTeach == 10008) {
									MallPage.getInstance().openPayDialog();
									if(v.getVisibility() != View.GONE)
									{
										v.setVisibility(View.GONE);					
									}
								}
								
								
								
								if ((TeachConst.curTeach == 2)) {									
									PetPanel.getInstance().selectedPos = 1;
									PetPanel.getInstance().selecting = true ;
									PetPanel.getInstance().petListAdapter.notifyDataSetChanged();
									if(v.getVisibility() != View.GONE)
									{
										v.setVisibility(View.GONE);					
									}          							
								}
								
								if (TeachConst.curTeach == 10 || TeachConst.curTeach == -1 )
								{	
									MainCopyPanel2.instance.listPanel.onStageSelected(0);
									if(v.getVisibility() != View.GONE)
									{
										v.setVisibility(View.GONE);					
									}          							
								}
								step.locked = true;
								TeachConst.getMission(step.stepId).advance();
							}
						}  
						else if (v.getClass().getSimpleName().equals("ImageView")) {

							if (event.getAction() == MotionEvent.ACTION_DOWN) {
								// Slot taps depend on progress: tutorial 2, for example, taps slot
								// 3 only while remaining() is above 4.
								if (TeachConst.curTeach == 10001 && (TeachConst.getMission(10001).remaining() > 3)) 
								{										
									PetPanel.getInstance().selecting = true ;
									PetPanel.getInstance().onSlotTap(1);
								}			
								if (TeachConst.curTeach == 2 && (TeachConst.getMission(2).remaining() > 4)) 
								{									
									PetPanel.getInstance().onSlotTap(3);
								}
								if (TeachConst.curTeach == 1&&TeachConst.getMission(1).remaining() > 0) {       									
									PetPanel.getInstance().onSlotTap(1);
								}
								
								step.locked = true;
								TeachConst.getMission(step.stepId).advance();
							}
						} else if (v.getClass().getSimpleName().equals("CButton") && (TeachConst.curTeach == 10008)
								&& (TeachConst.getMission(10008).remaining() == 4 || !BagDataStore.teachEnabled)) {
							// Reached on any action when curTeach is 10008 and either remaining()
							// is 4 or the bag tutorial flag is off; with the flag off the step is
							// stopped before advancing.
							if (BagDataStore.teachEnabled == false) {
								step.locked = true;
								step.stop();
								TeachConst.getMission(step.stepId).advance();
							} else {
								// Otherwise the template for the fixed consumable id is loaded and
								// an item built from its id is sent through AbstractItem before
								// advancing.
								GameDataReader gameDataReader = new GameDataReader();
								ItemTemplate template = gameDataReader.loadConsumableInfo(4752);
								gameDataReader.close();
								{
									ItemInfo itemInfo = new ItemInfo(template.id, template.id);
									AbstractItem.getInstance().requestTransmit(itemInfo);
								}
								step.locked = true;
								TeachConst.getMission(step.stepId).advance();
							}
						} else {
							// Any other view class advances only on ACTION_UP.
							if (event.getAction() == MotionEvent.ACTION_UP) {
								step.locked = true;
								TeachConst.getMission(step.stepId).advance();
							}
						}
					} else {
						// A touch on a step outside the current tutorial still advances tutorials
						// 10003 and 10004 on any action, using curTeach rather than the step's id.
						if (TeachConst.curTeach == 10003) {
							step.locked = true;
							TeachConst.getMission(TeachConst.curTeach).advance();
						}
						if (TeachConst.curTeach == 10004) {
							LogUtil.info("StoneLog", "v.getClass().getSimpleName()=" + v.getClass().getSimpleName() + "step=" + TeachConst.getMission(step.stepId).remaining());
							step.locked = true;
							TeachConst.getMission(TeachConst.curTeach).advance();
						}
					}			
				}
				
			}
		}
		return handled;
	}
	
}
