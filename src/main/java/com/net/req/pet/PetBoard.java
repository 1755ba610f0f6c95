/*
 * A custom View whose touch, draw and measure overrides all defer straight to View, so it behaves
 * like a plain View. The two constructors are the ones layout inflation uses, with or without a
 * default style.
 */
package com.net.req.pet;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class PetBoard extends View
{

    public PetBoard(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public PetBoard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

@Override
public boolean onTouchEvent(MotionEvent event) {
    return super.onTouchEvent(event);
}
  @Override
  protected void onDraw(Canvas canvas){
    super.onDraw(canvas);
  }
  @Override
  protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec){
    super.onMeasure(widthMeasureSpec,heightMeasureSpec);
  }
}
