/*
 * Tracks one app-wide active view in static fields. As a touch listener, it consumes touches on
 * every other view while an active view is set.
 */
package com.game.view;

import android.view.MotionEvent;
import android.view.View;

public class TouchGuard implements View.OnTouchListener 
{
	static View activeView = null;
	
	public static boolean touched = false;
	
	static Object lock = new Object();
	
	public static void setActiveView (View view) {
		
		// Each setActiveView call sets touched to true, and every onTouch call clears it.
		touched = true;
		
		synchronized (lock) {
			activeView = view;
		}
	}
	
	public static boolean isActive() {
		return activeView != null;
	}
	
	public static boolean isActiveView (Object view) {
		return (activeView != null && activeView == view) ;
	}
	
	public static boolean isActiveShown() {
		return (activeView != null && activeView.isShown()) ;
	}
	
	public boolean onTouch (View view, MotionEvent event) {
		
		touched = false;
				
		// Returning true consumes the event. It returns false when there is no active view or when
		// the touched view is the active one, so normal handling runs.
		return (activeView != null && activeView != view);
	}
}
