package com.belnedex.ui.base;

import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.belnedex.game.base.GameActivity;

/**
 * Owns the floating AlertView of the game screen and adds it to or removes it from the window.
 */
public final class WindowHost {
    public final GameActivity activity;
    public final View rootView;
    public final WindowManager windowManager;
    public AlertView alertView;
    WindowManager.LayoutParams layoutParams;
    /**
     * Set when onStop took the alert away, so onRestart puts it back.
     */
    public boolean hiddenByStop = false;
    boolean showing = false;
    /**
     * The countdown now running; an older one stops when it sees it was replaced.
     */
    Runnable timer;
    String scoreText = "";

    public WindowHost(WindowManager windowManager, GameActivity activity, View rootView) {
        this.windowManager = windowManager;
        this.activity = activity;
        this.rootView = rootView;
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION_PANEL,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
    }

    public final void setMessage(String text) {
        alertView.setText(text);
    }

    public final boolean isAlertShowing() {
        return showing;
    }

    /**
     * Shows the alert while a countdown runs (none runs once the war is over or left).
     */
    public final void restoreAlert() {
        if (!showing && timer != null) {
            layoutParams.token = rootView.getWindowToken();
            windowManager.addView(alertView, layoutParams);
            showing = true;
        }
    }

    public final void hideAlert() {
        if (showing) {
            windowManager.removeView(alertView);
            showing = false;
        }
    }
}
