package com.belnedex.ui.social;

final class ReloadTask implements Runnable {
   ReloadTask(SocialPanel owner) {
      this.owner = owner;
   }

   /**
    * reloadSocial runs first, then the panel closes.
    */
   public final void run() {
      SocialPanel.reloadSocial(this.owner);
      this.owner.closeSocial();
   }

   final SocialPanel owner;
}
