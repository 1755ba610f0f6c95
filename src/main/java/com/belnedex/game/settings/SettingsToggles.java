/*
 * Drives three on/off switch views (push, background and sound effect), each backed by an int flag
 * in the default SharedPreferences. For each flag, 0 means on and is also the value read when the
 * flag is unset, while 1 means off. Each switch has a refresh method that paints the view from the
 * stored flag. Its toggle method flips the flag, repaints the same view and applies a side effect:
 * stopping or starting push work, pausing or restarting the map's background music, or setting the
 * mute flag. Every method finds the background view and the label inside the passed view by the
 * same two tags.
 */
package com.belnedex.game.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.baidu.android.pushservice.PushManager;
import com.app.activity.MainActivity;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.action.MapController;
import com.belnedex.base.audio.BackgroundMusic;
import com.belnedex.uc.R;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.BitmapUtils;

public final class SettingsToggles {
    /**
     * Green label colour shown while a switch is on; closedColor below is the red shown while off.
     */
    private static int openColor = Color.rgb(27, 222, 44);
    private static int closedColor = Color.rgb(213, 19, 30);
    /**
     * Captured once when the class initializes, so it keeps whatever GameActivity.instance held
     * then. Strings and preferences go through it, while the push calls use MainActivity.instance
     * instead.
     */
    private static Activity activity = GameActivity.instance;

    public static void refreshPushSwitch(View view) {
        // 21561 tags the switch background view, 21558 its status label
        View imageView = view.findViewWithTag(21561);
        TextView textView = (TextView) view.findViewWithTag(21558);
        // An unset push_flag reads as 0, so a fresh install shows push as open: desaturate with 1,
        // the open string and green text.
        int i = PreferenceManager.getDefaultSharedPreferences(activity).getInt("push_flag", 0);
        Drawable background = imageView.getBackground();
        if (i == 0) {
            BitmapUtils.desaturate(background, 1);
            imageView.setBackgroundDrawable(background);
            textView.setText(activity.getString(R.string.sys_open));
            textView.setTextColor(openColor);
            // Only the refresh methods set the label size; the toggle methods leave the label at
            // whatever size it already has.
            textView.setTextSize(12.0f);
        } else {
            BitmapUtils.desaturate(background, 0);
            imageView.setBackgroundDrawable(background);
            textView.setText(activity.getString(R.string.sys_close));
            textView.setTextColor(closedColor);
            textView.setTextSize(12.0f);
        }
    }

    public static void togglePush(View view) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // The stored value decides the direction: 0 moves to off and writes 1, while anything else
        // moves to on and writes 0. So on an unset flag, the first tap turns push off.
        int i = defaultSharedPreferences.getInt("push_flag", 0);
        View imageView = view.findViewWithTag(21561);
        TextView textView = (TextView) view.findViewWithTag(21558);
        Drawable background = imageView.getBackground();
        if (i == 0) {
            BitmapUtils.desaturate(background, 0);
            imageView.setBackgroundDrawable(background);
            textView.setText(activity.getString(R.string.sys_close));
            textView.setTextColor(closedColor);
            // commit writes synchronously, so the stored flag is updated before push work is told
            // to stop.
            defaultSharedPreferences.edit().putInt("push_flag", 1).commit();
            PushManager.stopWork(MainActivity.instance);
            return;
        }
        BitmapUtils.desaturate(background, 1);
        imageView.setBackgroundDrawable(background);
        textView.setText(activity.getString(R.string.sys_open));
        textView.setTextColor(openColor);
        defaultSharedPreferences.edit().putInt("push_flag", 0).commit();
        PushManager.startWork(MainActivity.instance, 0, "YOUR_BAIDU_PUSH_API_KEY");
    }

    public static void refreshBackgroundSwitch(View view) {
        View imageView = view.findViewWithTag(21561);
        Drawable background = imageView.getBackground();
        TextView textView = (TextView) view.findViewWithTag(21558);
        // Reads background_flag inline; unset means 0, which is shown as open.
        if (PreferenceManager.getDefaultSharedPreferences(activity).getInt("background_flag", 0) == 0) {
            BitmapUtils.desaturate(background, 1);
            imageView.setBackgroundDrawable(background);
            textView.setText(activity.getString(R.string.sys_open));
            textView.setTextColor(openColor);
            textView.setTextSize(12.0f);
            return;
        }
        BitmapUtils.desaturate(background, 0);
        imageView.setBackgroundDrawable(background);
        textView.setText(activity.getString(R.string.sys_close));
        textView.setTextColor(closedColor);
        textView.setTextSize(12.0f);
    }

    public static void toggleBackground(View view) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // This is the same flip as togglePush, applied to background_flag: 0 turns background off
        // and stores 1, otherwise it turns background on and stores 0.
        int i = defaultSharedPreferences.getInt("background_flag", 0);
        View imageView = view.findViewWithTag(21561);
        TextView textView = (TextView) view.findViewWithTag(21558);
        Drawable background = imageView.getBackground();
        MapController controller;
        BackgroundMusic music;
        if (i == 0) {
            BitmapUtils.desaturate(background, 0);
            imageView.setBackgroundDrawable(background);
            textView.setText(activity.getString(R.string.sys_close));
            textView.setTextColor(closedColor);
            defaultSharedPreferences.edit().putInt("background_flag", 1).commit();
            controller = MapController.getInstance();
            // Turning off pauses the map's background music and sets disableEffects. The early
            // return skips saveMapCache, which only the turn-on path calls.
            controller.cacheSaver.pause();
            DeviceInfo.disableEffects = true;
            return;
        }
        BitmapUtils.desaturate(background, 1);
        imageView.setBackgroundDrawable(background);
        textView.setText(activity.getString(R.string.sys_open));
        textView.setTextColor(openColor);
        defaultSharedPreferences.edit().putInt("background_flag", 0).commit();
        // disableEffects is cleared just before the check below, so the rewind runs whenever the
        // player is non-null.
        DeviceInfo.disableEffects = false;
        controller = MapController.getInstance();
        music = controller.cacheSaver;
        // rewind the background music and play it from the start
        if (!DeviceInfo.disableEffects && music.player != null) {
            music.player.stop();
            // The player is stopped, prepared again, rewound to 0 and started. If any of these
            // calls throws, the error is only logged and paused keeps its old value.
            try {
                music.player.prepare();
                music.player.seekTo(0);
                music.player.start();
                music.paused = false;
            } catch (Exception e) {
                LogUtil.error("Bg_Music", "rewindBackgroundMusic: error state");
            }
        }
        // Runs after the rewind attempt, whether or not the player was null or the restart failed.
        MapController.getInstance().saveMapCache();
    }

    public static void refreshSoundEffectSwitch(View view) {
        View imageView = view.findViewWithTag(21561);
        TextView textView = (TextView) view.findViewWithTag(21558);
        // Uses the same 0-means-open layout as the other refresh methods, reading
        // soundeffect_flag.
        int i = PreferenceManager.getDefaultSharedPreferences(activity).getInt("soundeffect_flag", 0);
        Drawable background = imageView.getBackground();
        if (i == 0) {
            BitmapUtils.desaturate(background, 1);
            imageView.setBackgroundDrawable(background);
            textView.setText(activity.getString(R.string.sys_open));
            textView.setTextColor(openColor);
            textView.setTextSize(12.0f);
            return;
        }
        BitmapUtils.desaturate(background, 0);
        imageView.setBackgroundDrawable(background);
        textView.setText(activity.getString(R.string.sys_close));
        textView.setTextColor(closedColor);
        textView.setTextSize(12.0f);
    }

    public static void toggleSoundEffect(View view) {
        SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Flag 0 turns sound effects off by storing 1 and setting muteSound; otherwise the method
        // stores 0 and clears muteSound.
        int i = defaultSharedPreferences.getInt("soundeffect_flag", 0);
        View imageView = view.findViewWithTag(21561);
        TextView textView = (TextView) view.findViewWithTag(21558);
        Drawable background = imageView.getBackground();
        if (i == 0) {
            BitmapUtils.desaturate(background, 0);
            imageView.setBackgroundDrawable(background);
            textView.setText(activity.getString(R.string.sys_close));
            textView.setTextColor(closedColor);
            defaultSharedPreferences.edit().putInt("soundeffect_flag", 1).commit();
            DeviceInfo.muteSound = true;
            return;
        }
        BitmapUtils.desaturate(background, 1);
        imageView.setBackgroundDrawable(background);
        textView.setText(activity.getString(R.string.sys_open));
        textView.setTextColor(openColor);
        defaultSharedPreferences.edit().putInt("soundeffect_flag", 0).commit();
        DeviceInfo.muteSound = false;
    }
}
