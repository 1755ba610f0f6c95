/*
 * Holds a filled rectangle, given as origin and size and stored as left, top, right and bottom. It
 * has its own Paint, copied from a shared fill-and-stroke Paint and set to the requested colour.
 */
package com.belnedex.base.ui;

import android.graphics.Paint;
import android.graphics.Rect;

import com.belnedex.base.texture.TextBatch;

public final class RectDrawable extends BaseDrawable {
   private static Paint sharedPaint = new Paint();
   private Rect rect;
   private Paint paint;

   static {
      sharedPaint.setColor(-16776961);
      sharedPaint.setStyle(Paint.Style.FILL_AND_STROKE);
   }

   public RectDrawable(int x, int y, int width, int height, int color) {
      this.rect = new Rect();
      this.rect.left = x;
      this.rect.top = y;
      this.rect.right = x + width;
      this.rect.bottom = y + height;
      this.paint = new Paint(sharedPaint);
      this.paint.setColor(color);
   }

   @Override
   public final void draw(TextBatch batch) {
   }
}
