/*
 * Starts a drag of an item view on long press: it centres the shared cross view over the item,
 * hides the item, and shows a floating cursor image copied from it. The touch listener then moves
 * that cursor and ends the drag. Both listeners share their state through static fields of
 * AbstractView.
 */
package com.belnedex.ui.social;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

public final class CrossViewLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View dragedItem) {
        // Items without info cannot be dragged; returning false leaves the long click unconsumed.
        if (((AbstractView) dragedItem).itemInfo == null) {
            return false;
        }
        // Slot "s0" shows a warning toast and is never dragged.
        if ("s0".equals(((AbstractView) dragedItem).itemInfo.slotName)) {
            MessageUtils.showToast(R.string.roleskill_default_warnning);
            return false;
        }
        MessageUtils.showToast(R.string.roleskill_tuo_warnning);
        int[] dragedItemLoc = new int[2];
        dragedItem.getLocationOnScreen(dragedItemLoc);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centres the cross view on the item. For example, an item at x 100 that is 80 wide, with
        // a cross view 40 wide, gives 100 + (40 - 20) = 120.
        lp.leftMargin = dragedItemLoc[0]
                + (dragedItem.getWidth() / 2 - AbstractView.crossView.getWidth() / 2);
        lp.topMargin = dragedItemLoc[1]
                + (dragedItem.getHeight() / 2 - AbstractView.crossView
                .getHeight() / 2);
        lp.width = AbstractView.crossView.getWidth();
        lp.height = AbstractView.crossView.getHeight();
        AbstractView.crossView.setLayoutParams(lp);
        // Setting cursorContainer marks a drag as in progress; the touch listener checks it on
        // move and on release.
        AbstractView.cursorContainer = dragedItem;
        AbstractView.cursorContainer.setVisibility(View.INVISIBLE);
        AbstractView.setItemCrossViewLocation(AbstractView.cursorContainer);
        // The dragged item must be an ImageView for this cast to succeed.
        AbstractView.cursorView
                .setImageDrawable(((ImageView) AbstractView.cursorContainer)
                        .getDrawable());
        AbstractView.cursorView.bringToFront();
        RelativeLayout.LayoutParams cursorParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The cursor is twice the item's measured size and is shifted back by half of it. For
        // example, a 60-wide item at x 100 gets margin 70 and width 120.
        cursorParams.leftMargin = dragedItemLoc[0]
                - AbstractView.cursorContainer.getMeasuredWidth() / 2;
        cursorParams.topMargin = dragedItemLoc[1]
                - AbstractView.cursorContainer.getMeasuredHeight() / 2;
        cursorParams.width = AbstractView.cursorContainer.getMeasuredWidth() * 2;
        cursorParams.height = AbstractView.cursorContainer.getMeasuredHeight() * 2;
        AbstractView.cursorView.setLayoutParams(cursorParams);
        // The touch listener restores alpha 255 when the drag ends.
        AbstractView.cursorView.setAlpha(128);
        AbstractView.cursorView.postInvalidate();
        AbstractView.cursorView.setVisibility(View.VISIBLE);
        return true;
    }
}
