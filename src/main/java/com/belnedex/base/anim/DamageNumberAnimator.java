/*
 * Animates a floating number that first grows and then rises while fading, drawn as a
 * NumberDrawable built fresh by each obtainDrawable call. It keeps Animator's delay, pause and
 * listener handling, but frameIndex now drives alpha and vertical offset instead of atlas frames.
 * The implicit no-argument super constructor still runs, so the default animation data and its
 * atlas are acquired and release is still needed.
 */
package com.belnedex.base.anim;

import com.belnedex.game.base.ElapsedTimer;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.base.ui.NumberDrawable;
import com.belnedex.utils.DigitDrawer;
import com.belnedex.utils.FloatTextType;
import com.belnedex.utils.LogUtil;

public final class DamageNumberAnimator extends Animator {
   public int alpha = 255;
   private long value;
   private int step;
   private int rise;
   private double scale;
   private FloatTextType type;
   private int width;

   public DamageNumberAnimator(long value, int x, int y, FloatTextType type) {
      this.value = value;
      this.posX = x;
      this.posY = y;
      this.timer = new ElapsedTimer(1L);
      this.frameCount = 25;
      this.frameIndex = 0;
      this.type = type;
      // step is 255 / 25 = 10 alpha per frame, and rise is 60 / 25 = 2 pixels per frame.
      this.step = this.alpha / this.frameCount;
      this.scale = 0.30000001192092896D;
      if(type == FloatTextType.DAMAGE && value == 0L) {
         this.width = DigitDrawer.digitWidth;
      } else {
         // Width is 28 pixels per character, so -15 counts three characters; zero damage uses a
         // single digit width.
         this.width = String.valueOf(value).toCharArray().length * 28;
      }

      this.rise = 60 / this.frameCount;
   }

   @Override
   public final Animator copy() {
      LogUtil.error(this, "can not clone!!!");
      return null;
   }

   @Override
   public final void release() {
      super.release();
      this.type = null;
   }

   @Override
   public final boolean advance() {
      if(!this.paused && this.timer.duration > 0L) {
         if(this.delayCounter < this.delay) {
            ++this.delayCounter;
            return true;
         } else if(this.timer.isExpired()) {
            // Scale climbs from 0.3 by 0.1 on each timer expiry until it passes 1.0, before any
            // fading starts.
            if(this.scale <= 1.0D) {
               this.scale += 0.1D;
               this.timer.reset(1L);
               return true;
            } else if(this.frameIndex < this.frameCount || this.alpha > 0) {
               ++this.frameIndex;
               this.timer.reset(4L);
               this.alpha -= this.step;
               if(this.alpha < 0) {
                  this.alpha = 0;
               }

               if(this.listener != null) {
                  if(this.frameIndex == this.startFrame + 1) {
                     this.listener.onFrameStart();
                  }

                  if(this.frameIndex == this.listener.triggerFrame) {
                     this.listener.onTrigger();
                     return true;
                  }
               }

               return true;
            } else {
               if(this.listener != null) {
                  this.listener.onFinish();
               }

               this.paused = true;
               return !this.paused;
            }
         } else {
            return !this.paused;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void tick() {
      if(this.timer.duration > 0L && this.timer.isExpired()) {
         if(this.scale <= 1.0D) {
            this.scale += 0.1D;
            this.timer.reset(1L);
            return;
         }

         ++this.frameIndex;
         this.alpha -= this.step;
         // In the looping form, once past frame 25 the scale, alpha and frame all start over.
         if(this.frameIndex > this.frameCount) {
            this.frameIndex = 0;
            this.scale = 0.30000001192092896D;
            this.alpha = 255;
         }

         this.timer.reset(4L);
      }

   }

   @Override
   public final BaseDrawable obtainDrawable() {
      // Returns null while delayed or finished. The number stays centred on posX + width / 2; with
      // posX 100, width 56 and scale 0.5, the left edge is 128 − 14 = 114.
      return this.delayCounter >= this.delay && !this.paused?new NumberDrawable(this.value, (int)((double)(this.posX + this.width / 2) - (double)this.width * this.scale / 2.0D), (int)((double)(this.posY - this.frameIndex * this.rise + 20) - 41.0D * this.scale / 2.0D), this.scale, this.alpha, this.type):null;
   }
}
