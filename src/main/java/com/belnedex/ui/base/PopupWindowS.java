/*
 * Runs a popup window directly on WindowManager. The setters store options, prepare wraps
 * contentView in a PopupContentView, and showAtLocation builds LayoutParams from the options and
 * adds the wrapper. update moves the wrapper, and dismiss removes it and notifies the listener.
 * The showing flag guards every add, move and remove. The static helpers set the above-anchor
 * state and compute a drop-down position for an anchor.
 */
package com.belnedex.ui.base;

import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.belnedex.uc.R;

import java.lang.ref.WeakReference;

/**
 * The game's popup window: its content sits in a PopupContentView that is added to the window
 * manager of the context when shown and removed when dismissed.
 */
public class PopupWindowS {
    public static final int ANIMATION_STYLE = R.style.PopupAnimation;
    public static final int INPUT_METHOD_NOT_NEEDED = 2;
    static int[] extraStateSpec = { android.R.attr.state_above_anchor };

    protected Context context;
    WindowManager windowManager;
    /**
     * The caller's view, and the container around it that goes into the window.
     */
    public View contentView;
    PopupContentView popupView;
    public int width;
    public int height;
    public boolean focusable = false;
    boolean outsideTouchable = false;
    /**
     * Only INPUT_METHOD_NOT_NEEDED (2) adds a window flag; any other mode adds none.
     */
    int inputMethodMode = 0;
    public Drawable background;
    /**
     * Copied into windowAnimations as is, so -1 is passed when no style was set.
     */
    int animationStyle = -1;
    /**
     * True from the add in showAtLocation until the removal in dismiss.
     */
    boolean showing = false;
    EventListener dismissListener;
    View.OnTouchListener touchListener;
    boolean aboveAnchor = false;
    /**
     * A weak reference, so holding the popup does not keep the anchor view alive.
     */
    WeakReference anchorRef;
    int offsetX;
    int offsetY;

    public PopupWindowS(Context context) {
        this.context = context;
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    public final void setContentView(View view) {
        this.contentView = view;
        // Dropping the wrapper makes the next showAtLocation prepare a new one around this view.
        this.popupView = null;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    public final void setFocusable(boolean focusable) {
        this.focusable = focusable;
    }

    public final void setOutsideTouchable(boolean touchable) {
        this.outsideTouchable = touchable;
    }

    public final void setInputMethodMode(int mode) {
        this.inputMethodMode = mode;
    }

    public final void setBackgroundDrawable(Drawable background) {
        this.background = background;
    }

    public final void setAnimationStyle(int style) {
        this.animationStyle = style;
    }

    public final void setOnDismissListener(EventListener listener) {
        this.dismissListener = listener;
    }

    public final void setAnchor(View anchor) {
        this.anchorRef = new WeakReference(anchor);
    }

    public final boolean isShowing() {
        return showing;
    }

    /**
     * Wraps the content in the container that handles Back and outside touches.
     */
    public final void prepare() {
        // A view can have only one parent, so it is detached from any earlier parent, such as a
        // previous wrapper, before being added.
        if (contentView.getParent() != null) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        popupView = new PopupContentView(this, context);
        popupView.addView(contentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public final void showAtLocation(View parent, int gravity, int x, int y) {
        // A second show while showing, or a show before setContentView, does nothing.
        if (showing || contentView == null) {
            return;
        }
        if (popupView == null) {
            prepare();
        }
        // Applied at each show, so a background set between shows takes effect.
        popupView.setBackgroundDrawable(background);
        WindowManager.LayoutParams p = new WindowManager.LayoutParams();
        // NO_GRAVITY becomes left-top, so x and y are offsets from the top-left corner.
        p.gravity = gravity == Gravity.NO_GRAVITY ? Gravity.LEFT | Gravity.TOP : gravity;
        p.x = x;
        p.y = y;
        p.width = width;
        p.height = height;
        p.format = PixelFormat.TRANSLUCENT;
        p.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        // The parent's window token ties the panel to that window, so parent needs to be attached
        // when this runs.
        p.token = parent.getWindowToken();
        p.windowAnimations = animationStyle;
        // Example: focusable false, outsideTouchable true and mode 2 give NOT_FOCUSABLE |
        // WATCH_OUTSIDE_TOUCH | ALT_FOCUSABLE_IM.
        p.flags = (focusable ? 0 : WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
                | (outsideTouchable ? WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH : 0)
                | (inputMethodMode == INPUT_METHOD_NOT_NEEDED ? WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM : 0);
        showing = true;
        windowManager.addView(popupView, p);
    }

    public final void update(int x, int y, boolean force) {
        if (showing) {
            // Reuses the params given to addView, so size and flags stay as they were at show
            // time.
            WindowManager.LayoutParams p = (WindowManager.LayoutParams) popupView.getLayoutParams();
            // The window is updated only when force is set or the position changed.
            if (force || p.x != x || p.y != y) {
                p.x = x;
                p.y = y;
                windowManager.updateViewLayout(popupView, p);
            }
        }
    }

    public final void dismiss() {
        if (showing) {
            // Cleared before removal and the listener call, so a dismiss from inside the listener
            // does nothing more.
            showing = false;
            windowManager.removeView(popupView);
            if (dismissListener != null) {
                dismissListener.onEvent();
            }
        }
    }

    /**
     * Marks whether the popup sits above its anchor, which changes the container's drawable state.
     */
    static void setAboveAnchor(PopupWindowS popup, boolean above) {
        if (above != popup.aboveAnchor) {
            popup.aboveAnchor = above;
            // Refreshed only when the flag really changes; popupView must already exist.
            popup.popupView.refreshDrawableState();
        }
    }

    /**
     * Places the popup below the anchor, or above it when there is no room below; returns true for
     * above.
     */
    static boolean findDropDownPosition(PopupWindowS popup, View anchor, WindowManager.LayoutParams p, int xoff, int yoff) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        p.gravity = Gravity.LEFT | Gravity.TOP;
        p.x = location[0] + xoff;
        // Below placement is the anchor's window y plus its height plus yoff.
        p.y = location[1] + anchor.getHeight() + yoff;
        int screenHeight = anchor.getRootView().getHeight();
        // Example: anchor y 500, height 40, yoff 0, popup 300 high, root 800. Below would end at
        // 840, past 800, so y becomes 500 - 300 = 200 and true is returned.
        if (p.y + popup.popupView.getHeight() > screenHeight) {
            p.y = location[1] - popup.popupView.getHeight() - yoff;
            return true;
        }
        return false;
    }
}
