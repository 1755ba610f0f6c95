/*
 * Gallery whose fling always moves exactly one item, by converting the fling into a left or right
 * d-pad key press.
 */
package com.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class UGallery extends Gallery
{
	int lastPosition=0;
	int pendingPosition = 0;
	int lastKeyCode = 0;
	public UGallery(Context context, AttributeSet attrs) 
	{
			super(context, attrs);
	}
	
	 @Override  
     public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,  
             float velocityY) 
     {  	
         // A finger moving right means showing the previous item, sent as DPAD_LEFT; for example,
         // a fling from x=100 to x=300 goes left. Velocity is ignored.
         boolean isLeft = e2.getX() > e1.getX();
         int keyCode = (isLeft) ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT;    	          	
         lastKeyCode = keyCode;
         onKeyDown(keyCode, null);
         return true;  
     }
	 
	 @Override
	 public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
				float distanceY) {
			// Passes the scroll straight to Gallery unchanged.
			return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
