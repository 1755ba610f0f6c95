/*
 * Fires the pending long press: it performs the view's long click, then sets longPressed for
 * dispatchTouchEvent.
 */
package com.belnedex.ui.social;

final class LongPressRunnable implements Runnable
{
   final AbstractView view;

   LongPressRunnable(AbstractView view)
   {
      this.view = view;
   }

   @Override
public final void run()
   {
      this.view.performLongClick();
      this.view.longPressed = true;
   }
}
