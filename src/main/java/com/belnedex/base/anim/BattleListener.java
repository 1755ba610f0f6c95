package com.belnedex.base.anim;

/**
 * Callbacks of an Animator played once through advance(). onStart fires on the first advance,
 * onFrameStart when the delay of the frame after startFrame ends, onTrigger when triggerFrame's delay
 * ends and onFinish after the last frame.
 */
public abstract class BattleListener {
   public int triggerFrame;

   public BattleListener() {
   }

   public BattleListener(int triggerFrame) {
      this.triggerFrame = triggerFrame;
   }

   public void onStart() {
   }

   public void onFrameStart() {
   }

   public void onTrigger() {
   }

   public void onFinish() {
   }
}
