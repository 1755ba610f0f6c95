/*
 * Hands out reusable ImageDrawable and TextLabel objects from two growing arrays, one slot per
 * call. reset rewinds both counters so the same objects are handed out again, so nothing obtained
 * may be kept past the next reset.
 */
package com.belnedex.base.ui;

import com.belnedex.utils.ArrayUtils;

public final class DrawablePool {
   private static DrawablePool instance = new DrawablePool();
   private final int capacity = 100;
   private int imageIndex;
   private ImageDrawable[] images;
   private int labelIndex;
   private TextLabel[] labels;
   /**
    * Zero-length array used only as the monitor guarding both arrays and both counters.
    */
   private byte[] lock;

   private DrawablePool() {
      this.lock = new byte[0];
      this.imageIndex = 0;
      this.images = new ImageDrawable[100];
      this.labelIndex = 0;
      this.labels = new TextLabel[100];
   }

   public static DrawablePool getInstance() {
      return instance;
   }

   public final ImageDrawable obtainImage() {
      synchronized(this.lock) {
         if(this.images[this.imageIndex] == null) {
            this.images[this.imageIndex] = new ImageDrawable();
         }

         ImageDrawable image = this.images[this.imageIndex];
         ++this.imageIndex;
         // Growing as soon as the last slot is handed out keeps the next index in range.
         if(this.imageIndex == this.images.length) {
            this.images = (ImageDrawable[])ArrayUtils.growArray(this.images);
         }

         // Clearing the texture makes a reused image draw nothing until it is set again.
         image.texture = null;
         return image;
      }
   }

   public final TextLabel obtainLabel() {
      synchronized(this.lock) {
         if(this.labels[this.labelIndex] == null) {
            this.labels[this.labelIndex] = new TextLabel();
         }

         TextLabel label = this.labels[this.labelIndex];
         ++this.labelIndex;
         if(this.labelIndex == this.labels.length) {
            this.labels = (TextLabel[])ArrayUtils.growArray(this.labels);
         }

         label.reset();
         return label;
      }
   }

   public final void reset() {
      synchronized(this.lock) {
         this.imageIndex = 0;
         this.labelIndex = 0;
      }
   }
}
