/*
 * Touch handler that runs drag-to-swap between bag slots, using shared static state in
 * AbstractItem. ACTION_DOWN records the press point. Once crossViewSource has been set,
 * ACTION_MOVE keeps crossView pointed at the slot under the finger. ACTION_UP reports the swap
 * through notifySwitch and then resets the cursor, the highlight and the source. Without a drag
 * source, move and up events return false and are left to the view's normal handling.
 */
package com.belnedex.ui.bag;

import android.view.MotionEvent;
import android.view.View;

/**
 * 定义类 ItemTouchListener，处理 AbstractItem 触摸逻辑
 */
public final class ItemTouchListener implements View.OnTouchListener {
    /**
     * 初始化 ItemTouchListener
     */
    public ItemTouchListener() {
    }
    /**
     * 处理触摸事件
     * @param view 视图
     * @param motionEvent MotionEvent事件
     * @return 布尔结果
     */
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean handled;
        // An empty slot never handles touches, so the view's default behaviour applies.
        if (((AbstractItem) view).itemInfo == null) {
            handled = false;
        } else {
            int rawX = (int) motionEvent.getRawX();
            int rawY = (int) motionEvent.getRawY();
            switch (motionEvent.getAction()) {
                // Actions other than DOWN, MOVE and UP, such as ACTION_CANCEL, are consumed here
                // with no state change.
                default: {
                    handled = true;
                    break;
                }
                // ACTION_DOWN stores the press point in pressRawX/pressRawY and returns
                // false, so click and long click still fire.
                case MotionEvent.ACTION_DOWN: {
                    AbstractItem.pressRawX = rawX;
                    AbstractItem.pressRawY = rawY;
                    handled = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // No drag is active, so the move is not consumed.
                    if (AbstractItem.crossViewSource == null) {
                        return false;
                    }
                    // Points crossView at the slot under the raw screen coordinates, or clears it
                    // when the finger is over no slot.
                    AbstractItem.setItemCrossViewLocation(AbstractItem.findItemViewAt(rawX, rawY));
                    handled = true;
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (AbstractItem.crossViewSource == null) {
                        return false;
                    }
                    if (AbstractItem.crossView != null) {
                        // The drop target's itemKey is sent as the second key.
                        AbstractItem.notifySwitch(((AbstractItem) AbstractItem.crossViewSource).itemKey, ((AbstractItem) AbstractItem.crossView).itemKey);
                    } else {
                        // When the finger is released over no slot, the source key is sent for
                        // both ends, so the swap names one slot twice.
                        AbstractItem.notifySwitch(((AbstractItem) AbstractItem.crossViewSource).itemKey, ((AbstractItem) AbstractItem.crossViewSource).itemKey);
                    }
                    // This cleanup order clears the drag source, sets the cursor's alpha to 255
                    // and hides it, clears the highlighted target, and finally makes the touched
                    // view VISIBLE.
                    AbstractItem.resetCrossViewSource();
                    AbstractItem.cursorView.setAlpha(255);
                    AbstractItem.cursorView.setVisibility(View.INVISIBLE);
                    AbstractItem.setItemCrossViewLocation(null);
                    view.setVisibility(View.VISIBLE);
                    handled = true;
                }
            }
        }
        return handled;
    }
}
