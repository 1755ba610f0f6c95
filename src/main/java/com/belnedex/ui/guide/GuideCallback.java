/*
 * Called by StepClickListener when a click moves past a tip sequence's last frame.
 */
package com.belnedex.ui.guide;

public interface GuideCallback {
	
	public abstract void onComplete ();
	
}
