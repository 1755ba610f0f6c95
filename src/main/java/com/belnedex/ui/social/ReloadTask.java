package com.belnedex.ui.social;

final class ReloadTask implements Runnable {
   ReloadTask(SocialPanel owner) {
      this.owner = owner;
   }

   /**
    * acceptApply runs first, then the panel closes.
    */
   public final void run() {
      SocialPanel.acceptApply(this.owner);
      this.owner.closeSocial();
   }

   final SocialPanel owner;
}
