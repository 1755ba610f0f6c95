package com.belnedex.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

/**
 * 游戏消息工具类
 */
public final class MessageUtils {

    /**
     * 显示 Toast
     */
    public static void showToast(int resId) {
        Context context = ContextUtil.getInstance();
        // Uses the short duration and gravity 0, which keeps the default toast position.
        showToast(context.getResources().getString(resId), Toast.LENGTH_SHORT, 0);
    }

    /**
     * 显示 AlertDialog
     *
     * @param activity        Activity
     * @param msg             文本信息
     * @param positiveAction  确定按钮点击操作
     * @param negativeAction  取消按钮点击操作
     */
    public static void showDialog(Activity activity, String msg, Runnable positiveAction, Runnable negativeAction) {
        // The constructor stores its third argument as the negative action and its fourth as the
        // positive one, so this order keeps each action on its own button.
        Runnable dlg = new DialogRunnable(activity, msg, negativeAction, positiveAction);
        // 确保在主线程显示 Dialog
        ContextUtil.postOnMainThread(dlg);
    }

    /**
     * 显示 Toast
     *
     * @param text     文本信息
     * @param duration 持续时间
     * @param gravity  位置
     */
    public static void showToast(String text, int duration, int gravity) {
        Runnable dlg = new ToastRunnable(text, duration, gravity);
        // 确保在主线程显示 Toast
        ContextUtil.postOnMainThread(dlg);
    }

}
