/*
 * When run, shows a Toast through the application context; MessageUtils posts it to the main
 * thread.
 */
package com.belnedex.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Toast消息工具类
 */
final class ToastRunnable implements Runnable {

    private final int duration;
    private final int gravity;
    private final String text;

    ToastRunnable(String text, int duration, int gravity) {
        this.text = text;
        this.duration = duration;
        this.gravity = gravity;
    }

    @Override
    public final void run() {
        Context context = ContextUtil.getInstance();
        Toast toast = Toast.makeText(context, text, duration);
        toast.setDuration(duration);
        // Gravity 1 centres the toast vertically and forces the short duration over the one passed
        // in; any other value keeps the default position.
        switch (gravity) {
            case 1:
                toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                break;

            default:
                break;
        }
        toast.show();
    }

}
