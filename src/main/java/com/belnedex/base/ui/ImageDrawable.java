/*
 * Draws one rectangle of a texture into a screen rectangle with a colour value, through
 * TextBatch.drawRegionRect. Every set overload funnels into the ten-argument form, which reuses
 * its two Rect objects instead of allocating on each call, so pooled instances can be refilled
 * every frame.
 */
package com.belnedex.base.ui;

import android.graphics.Rect;

import com.belnedex.base.texture.TextBatch;
import com.belnedex.base.texture.TextureEntry;

public final class ImageDrawable extends BaseDrawable {
   TextureEntry texture;
   Rect srcRect;
   Rect dstRect;
   int color;

   protected ImageDrawable() {
   }

   public ImageDrawable(TextureEntry texture) {
      // Maps the texture's top-left 480 by 800 area onto the same screen area.
      this.set(texture, 0, 0, 480, 800, 0, 0, 480, 800, -1);
   }

   public ImageDrawable(TextureEntry texture, byte marker) {
      // The marker argument only selects this overload; the whole texture lands in the fixed box
      // from 128,130 to 351,261.
      this.set(texture, 0, 0, texture.width, texture.height, 128, 130, 351, 261, -1);
   }

   public ImageDrawable(TextureEntry texture, int endX, int endY) {
      this.set(texture, 0, 0, texture.width, texture.height, 147, 310, endX, endY, -1);
   }

   @Override
   public final void draw(TextBatch batch) {
      // A null texture, as left by DrawablePool.obtainImage, draws nothing.
      if(this.texture != null) {
         batch.drawRegionRect(this.texture, this.srcRect, this.dstRect, this.color);
      }

   }

   public final void set(TextureEntry texture, int x, int y) {
      this.set(texture, 0, 0, texture.width, texture.height, x, y, x + texture.width, y + texture.height, -1);
   }

   public final void set(TextureEntry texture, int x, int y, int color) {
      this.set(texture, 0, 0, texture.width, texture.height, x, y, x + texture.width, y + texture.height, color);
   }

   /**
    * Stretches the whole texture into the given destination corners.
    */
   public final void set(TextureEntry texture, int startX, int startY, int endX, int endY, int color) {
      this.set(texture, 0, 0, texture.width, texture.height, startX, startY, endX, endY, color);
   }

   public final void set(TextureEntry texture, int srcStartX, int srcStartY, int srcEndX, int srcEndY, int dstStartX, int dstStartY, int dstEndX, int dstEndY, int color) {
      this.texture = texture;
      if(this.dstRect == null) {
         this.dstRect = new Rect();
      }

      this.dstRect.left = dstStartX;
      this.dstRect.top = dstStartY;
      this.dstRect.right = dstEndX;
      this.dstRect.bottom = dstEndY;
      if(this.srcRect == null) {
         this.srcRect = new Rect();
      }

      this.srcRect.left = srcStartX;
      this.srcRect.top = srcStartY;
      this.srcRect.right = srcEndX;
      this.srcRect.bottom = srcEndY;
      // The -1 passed by the shorter forms is opaque white as an ARGB int.
      this.color = color;
   }

   public final void set(TextureEntry texture, Rect dst) {
      // A null texture leaves the previous contents untouched.
      if(texture != null) {
         this.set(texture, 0, 0, texture.width, texture.height, dst.left, dst.top, dst.right, dst.bottom, -1);
      }

   }
}
