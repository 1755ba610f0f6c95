/*
 * Frame layout that wraps a PopupWindowS's content and owns its input handling. Back, a touch-down
 * outside its bounds, and ACTION_OUTSIDE all dismiss the popup. The popup's touch listener sees
 * each touch before normal dispatch. When the popup sits above its anchor, an extra drawable state
 * is merged in. Accessibility events are sent through the wrapped content view when one is set.
 */
package com.belnedex.ui.base;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

final class PopupContentView extends FrameLayout {
    final PopupWindowS popup;

    public PopupContentView(PopupWindowS popup, Context context) {
        super(context);
        this.popup = popup;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        boolean handled = true;
        // Back key is tracked on the first ACTION_DOWN and dismisses on a tracked,
        // uncanceled ACTION_UP. Repeats fall through to the default dispatch.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getRepeatCount() == 0) {
                getKeyDispatcherState().startTracking(keyEvent, this);
            } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && getKeyDispatcherState().isTracking(keyEvent) && !keyEvent.isCanceled()) {
                this.popup.dismiss();
            } else {
                handled = super.dispatchKeyEvent(keyEvent);
            }
        } else {
            handled = super.dispatchKeyEvent(keyEvent);
        }
        return handled;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // If the popup's touch listener returns true, the event stops here; otherwise normal child
        // dispatch runs.
        return (this.popup.touchListener != null && this.popup.touchListener
                .onTouch(this, motionEvent)) ? true : super.dispatchTouchEvent(motionEvent);
    }

    @Override
    protected final int[] onCreateDrawableState(int extraSpace) {
        // When the popup is above its anchor, room for one more state is reserved so that
        // PopupWindowS.extraStateSpec can be merged in and drawables can react to it.
        if (!this.popup.aboveAnchor) {
            return super.onCreateDrawableState(extraSpace);
        }
        int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        View.mergeDrawableStates(drawableState, PopupWindowS.extraStateSpec);
        return drawableState;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Coordinates are local to this view, so a down at x = -5 or at x = getWidth() lies
        // outside and dismisses.
        int x = (int) motionEvent.getX();
        int y = (int) motionEvent.getY();
        // A down outside the bounds, or ACTION_OUTSIDE, dismisses the popup and consumes the
        // event.
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN && (x < 0 || x >= getWidth() || y < 0 || y >= getHeight())) {
            this.popup.dismiss();
            return true;
        } else if (motionEvent.getAction() != MotionEvent.ACTION_OUTSIDE) {
            return super.onTouchEvent(motionEvent);
        } else {
            this.popup.dismiss();
            return true;
        }
    }

    @Override
    public final void sendAccessibilityEvent(int i) {
        // Sending from the wrapped content view makes the event come from the real content rather
        // than this wrapper.
        if (this.popup.contentView != null) {
            this.popup.contentView.sendAccessibilityEvent(i);
        } else {
            super.sendAccessibilityEvent(i);
        }
    }
}
