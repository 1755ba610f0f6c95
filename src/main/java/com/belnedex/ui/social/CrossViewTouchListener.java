/*
 * Follows a drag started by the long-click listener. On move, it repositions the floating cursor
 * and marks the view under the finger. On release, it reports the source and target tags and
 * resets the shared drag state.
 */
package com.belnedex.ui.social;

import android.view.MotionEvent;
import android.view.View;

public final class CrossViewTouchListener implements View.OnTouchListener {
   public final boolean onTouch(View view, MotionEvent event) {
      if(((AbstractView)view).itemInfo == null) {
         return false;
      } else if("s0".equals(((AbstractView)view).itemInfo.slotName)) {
         return false;
      } else {
         int rawX = (int)event.getRawX();
         int rawY = (int)event.getRawY();
         switch(event.getAction()) {
         // Only records the position; returning false lets the view run its own press and
         // long-press handling, which starts the drag.
         case MotionEvent.ACTION_DOWN:
            AbstractView.cursorX = rawX;
            AbstractView.cursorY = rawY;
            return false;
         case MotionEvent.ACTION_UP:
            // No drag is in progress, so the release is left to the view.
            if(AbstractView.cursorContainer == null) {
               return false;
            }

            // drop onto the hovered target, or back onto the dragged item itself
            AbstractView.switchListener.onResult(((AbstractView)AbstractView.cursorContainer).itemTag, AbstractView.crossTarget != null?((AbstractView)AbstractView.crossTarget).itemTag:((AbstractView)AbstractView.cursorContainer).itemTag);
            AbstractView.cursorContainer = null;
            AbstractView.cursorView.setAlpha(255);
            AbstractView.cursorView.setVisibility(View.INVISIBLE);
            AbstractView.setItemCrossViewLocation((View)null);
            // Shows the touched view again, since the long press hid it.
            view.setVisibility(View.VISIBLE);
            break;
         case MotionEvent.ACTION_MOVE:
            if(AbstractView.cursorContainer == null) {
               return false;
            }

            // The cursor spans twice the measured size around the finger. For example, rawX 200
            // with width 50 gives left 150 and right 250.
            AbstractView.cursorView.layout(rawX - view.getMeasuredWidth(), rawY - view.getMeasuredHeight(), rawX + view.getMeasuredWidth(), rawY + view.getMeasuredHeight());
            AbstractView.cursorView.postInvalidate();
            AbstractView.setItemCrossViewLocation(AbstractView.findViewAt(rawX, rawY));
         }

         return true;
      }
   }
}
