/*
 * A Gallery that shifts its canvas 10 pixels on each axis and then rotates it a quarter turn
 * counter-clockwise before the normal Gallery drawing runs.
 */
package com.belnedex.ui.activity;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Gallery;

public class MyGallery extends Gallery{
	public MyGallery(Context context, AttributeSet attrs) {
	    super(context,attrs);
	  }
	   public void onDraw(Canvas canvas){
			canvas.translate(10,10);
			canvas.rotate(-90);
		    super.onDraw(canvas);
		   }
}
