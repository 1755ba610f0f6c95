/*
 * Applies the stored GangFightResult to the page on the main thread, using the reply status as the
 * step. A positive time becomes lastUpdateTime. A homeScore of 1 makes okButton grey and
 * unclickable, and 2 makes it active. Step 2 draws both gang icons and the bonus texts and shows
 * phase 1. Any other step passes the result to refreshFight and shows a phase derived from the
 * step.
 */
package com.belnedex.ui.activity;

import android.util.Log;
import android.view.View;

import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;

final class GangFightUpdater implements Runnable {
	private final int step;
	GangFightUpdater(GangFightCallback gangFightCallback, int status) {
		outer=gangFightCallback;
		step=status;
	}
	final GangFightCallback outer;
	@Override
	public final void run() {
	        if(outer.activity.fightInfo.time>0){
			  outer.activity.lastUpdateTime=outer.activity.fightInfo.time;
			}
		        if(outer.activity.fightInfo.homeScore==1){
	        	outer.activity.okButton.setText(R.string.gangfightm_signup);
	        	outer.activity. okButton.setBackgroundResource (R.drawable.mailreward);
	        	outer.activity. okButton.setGradientColors(0xff888888,0xff888888);
	        	outer.activity.okButton.setClickable(false);
	        }
			if(outer.activity.fightInfo.homeScore==2){
				outer.activity.okButton.setText(R.string.activity_apply_match);
				outer.activity.okButton.setBackgroundResource (R.drawable.battle_vip_selector);
			    outer.activity.okButton.setGradientColors(0xffffff00,0xffffffff);
			    outer.activity.okButton.setClickable(true);
		    }
			// gangId picks which pair of pictures goes left and right. A gangId outside 1 to 3
			// keeps the drawables that were loaded before.
			if(step==2){
						final int tmpS=outer.activity. fightInfo.gangId;
						final int tmpS1=outer.activity.fightInfo.attack1;
						final int tmpS2=outer.activity.fightInfo.attack2;
						switch(tmpS){
						case 1:
							outer.activity.leftBgDrawable = BitmapUtil.loadBitmapDrawable("applytaiqing.png");
							outer.activity.rightBgDrawable = BitmapUtil.loadBitmapDrawable("applycuang.png");
						break;
						case 2:
							outer.activity.leftBgDrawable = BitmapUtil.loadBitmapDrawable("applycuang.png");
							outer.activity.rightBgDrawable = BitmapUtil.loadBitmapDrawable("applyxiayin.png");
						break;
						case 3:
							outer.activity.leftBgDrawable = BitmapUtil.loadBitmapDrawable("applyxiayin.png");
							outer.activity.rightBgDrawable = BitmapUtil.loadBitmapDrawable("applytaiqing.png");
						break;
						}
						 outer.activity.gangLeftIcon.setBackgroundDrawable(outer.activity.leftBgDrawable);
						 outer.activity.gangRightIcon.setBackgroundDrawable(outer.activity.rightBgDrawable);
						final String maiShen = outer.activity.context.getString(R.string.gangfightm_nuqi);
						final String jiang = outer.activity.context.getString(R.string.reward_point);
						// A bonus text only appears for a positive attack value; zero or less
						// clears it. For example, attack1 of 5 gives the rage string, 5, the
						// reward-point string and "!".
						if(tmpS1>0){
							outer.activity.addLeftText.setText(maiShen+tmpS1+jiang+"!");
						}else{
							outer.activity.addLeftText.setText("");
						}
						 if(tmpS2>0){
								outer.activity.	addRightText.setText(maiShen+tmpS2+jiang+"!");
						    }else{
						    	outer.activity.addRightText.setText("");
						    }
						 outer.activity.showPhase(1);
			}else{
					if( outer.activity.fightInfo==null){
					Log.i("myGangFightMessag==","null");
				}
				   outer.activity.refreshFight( outer.activity.fightInfo);
					// Step 4 shows phase 2 and the lead icon, and every other step shows step
					// minus 1. So step 3 also lands on phase 2, and step 5 lands on phase 4.
					if(step==4){
					   outer.activity.showPhase( step-2);
					   outer.activity.leadIcon.setVisibility(View.VISIBLE);
					}else{
						 outer.activity.showPhase(step-1);
					}
				
			}
		}
}
