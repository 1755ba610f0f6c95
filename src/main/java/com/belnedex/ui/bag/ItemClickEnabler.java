/*
 * Runnable built with an ItemUseCallbackHandler; when run it makes AbstractItem's static fourth
 * button clickable again.
 */
package com.belnedex.ui.bag;

final class ItemClickEnabler implements Runnable {
   final ItemUseCallbackHandler owner;

   ItemClickEnabler(ItemUseCallbackHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
      AbstractItem.fourthButton.setClickable(true);
   }
}
