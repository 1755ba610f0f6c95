/*
 * Draws a number at a given position, scale and alpha for the floating numbers. Zero damage is
 * drawn as the top-left digit-sized cell of DigitDrawer's texture; any other value goes through
 * DigitDrawer.drawNumber.
 */
package com.belnedex.base.ui;

import android.graphics.Rect;

import com.belnedex.base.texture.TextBatch;
import com.belnedex.utils.DigitDrawer;
import com.belnedex.utils.FloatTextType;

public final class NumberDrawable extends BaseDrawable {
   long value;
   int x;
   int y;
   double scale;
   int alpha;
   FloatTextType type;

   public NumberDrawable(long value, int x, int y, double scale, int alpha, FloatTextType type) {
      this.alpha = 255;
      this.value = value;
      this.x = x;
      this.y = y;
      this.scale = scale;
      this.alpha = alpha;
      this.type = type;
   }

   @Override
   public final void draw(TextBatch batch) {
      if(this.type == FloatTextType.DAMAGE && this.value == 0L) {
         int x = this.x;
         int y = this.y;
         double scale = this.scale;
         // White with the given alpha in the top byte; alpha 128 gives 0x80FFFFFF.
         int color = this.alpha << 24 | 16777215;
         // The static DigitDrawer rectangles are created once and overwritten on each draw, so
         // every instance shares them.
         if(DigitDrawer.dstRect == null) {
            DigitDrawer.dstRect = new Rect();
         }

         DigitDrawer.dstRect.left = x;
         DigitDrawer.dstRect.top = y;
         // Destination size is the digit cell scaled; at scale 0.5, a 40-pixel cell becomes 20
         // pixels.
         DigitDrawer.dstRect.right = DigitDrawer.dstRect.left + (int)((double)DigitDrawer.digitWidth * scale);
         DigitDrawer.dstRect.bottom = DigitDrawer.dstRect.top + (int)((double)DigitDrawer.digitHeight * scale);
         if(DigitDrawer.srcRect == null) {
            DigitDrawer.srcRect = new Rect();
         }

         DigitDrawer.srcRect.left = 0;
         DigitDrawer.srcRect.top = 0;
         DigitDrawer.srcRect.right = DigitDrawer.digitWidth;
         DigitDrawer.srcRect.bottom = DigitDrawer.digitHeight;
         batch.drawRegionRect(DigitDrawer.texture, DigitDrawer.srcRect, DigitDrawer.dstRect, color);
         int right = DigitDrawer.dstRect.right;
      } else {
         DigitDrawer.drawNumber(batch, this.value, this.x, this.y, this.scale, this.type, this.alpha << 24 | 16777215);
      }

   }
}
