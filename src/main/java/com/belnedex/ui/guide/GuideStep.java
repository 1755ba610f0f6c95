/*
 * Defines one step of the in-game teaching guide: it points a TeachPopup at a target view, routes
 * that view's touches to TeachTouchListener, and runs optional hooks at start and end. start shows
 * the step, stop hides it, and reset clears the flags so the step can run again. GuideStepListener
 * fires when the popup is dismissed and reads cancelled to tell a stop call from any other
 * dismissal.
 */
package com.belnedex.ui.guide;

import android.content.Context;
import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;
import com.game.view.TouchGuard;

public final class GuideStep {
	

	protected View target;

	int stepId;

	Side side;
	
	Context context;

	TeachPopup guide;

	public boolean locked;

	public boolean waiting;

	boolean cancelled;

	public GuideStep (Context c, View v, int id, int textId, Side side) {
		this(c, v, id, textId, side, null, null);
	}

	public GuideStep (Context c, View v, int id, int textId, Side side, Runnable onStart) {
		this(c, v, id, textId, side, onStart, null);
	}

	/**
	 * The shorter constructors pass null for the missing hooks, and both hooks are null-checked
	 * before use.
	 */
	public GuideStep (Context c, View v, int id, int textId, Side side, Runnable onStart, Runnable onEnd) {
		locked = false;
		waiting = false;
		cancelled = false;
		lastTime =0;
		target = v;
		stepId = id;
		context = c;
		this.side = side;
		guide = new TeachPopup(context, GameActivity.instance.mainView);
		guide.contentKey = guide.context.getString(textId);
		guide.direction = side;
		guide.popup.setOnDismissListener(new GuideStepListener(this));
		this.onStart=onStart;
		this.onEnd=onEnd;
	}

	public final void reset () {
		waiting = false;
		cancelled = false;
	}

	public final void start () {
		
		// set touch listener on touch view
		LogUtil.error("GuideLog", "onTouch>>>>>>>>>>>>>>>>>>>>>");
		// This guard is the target's listener only while onStart runs; the last line of start
		// replaces it.
		target.setOnTouchListener(new TouchGuard());
		if(onStart!=null){
			onStart.run();
		}
		// set active view
		TouchGuard.setActiveView(target);
		// pop up teach popup at target
		TeachPopup popup = guide;
		View anchor = target;
		TeachMission mission = TeachConst.getMission(TeachConst.curTeach);
		System.out.println("now the teach ActionID = " + TeachConst.curTeach + "& the step = " + mission.remaining());
		popup.anchorView = anchor;
		popup.currentStep = this;
		ContextUtil.postOnMainThread(popup.delayedTask);
		// route touches to the teach listener
		target.setOnTouchListener(new TeachTouchListener(this));
	}

	public final void stop () {
		// hide popup
		cancelled = true;
		TouchGuard.setActiveView(null);
		guide.dismiss();
	}

	public long lastTime;
	
	Runnable onStart;
	
	Runnable onEnd;
	
}
