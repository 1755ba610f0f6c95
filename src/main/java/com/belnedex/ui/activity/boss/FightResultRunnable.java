/*
 * Shows a boss fight result in the panel's BossRankPopup. It closes any result still on screen,
 * parses the reply JSON into the counters and the optional sections, then shows the popup centred
 * with a rising animation.
 */
package com.belnedex.ui.activity.boss;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.belnedex.game.config.DataManager;
import com.belnedex.utils.BitmapUtils;

import org.json.JSONException;
import org.json.JSONObject;

final class FightResultRunnable implements Runnable {
    final FightCallback callback;
    private final String text;

    FightResultRunnable(FightCallback fightCallback, String text) {
        this.callback = fightCallback;
        this.text = text;
    }

    @Override
    public final void run() {
        BossRankPopup bossRankPopup = this.callback.panel.fightRankPanel;
        String str = this.text;
        // A result still on screen is closed first and its animation cancelled, so the new result
        // starts fresh.
        if (bossRankPopup.popup.isShowing()) {
            if (bossRankPopup.view.getAnimation() != null) {
                bossRankPopup.view.getAnimation().cancel();
            }
            bossRankPopup.popup.dismiss();
        }
        // A missing required key or malformed text throws JSONException, which is only printed;
        // the popup then stays closed.
        try {
            JSONObject json = new JSONObject(str);
            int damage = json.getInt("d");
            int exp = json.getInt("re");
            int gold = json.getInt("rc");
            int fightCount = json.getInt("rkc");
            bossRankPopup.fightNum.setValues(fightCount, 2, 1);
            bossRankPopup.goldNum.setValues(gold, 0, 1);
            bossRankPopup.expNum.setValues(exp, 0, 1);
            bossRankPopup.damageNum.setValues(damage, 1, 1);
            // The rg, lf and il sections each show their layout when the key is present and hide
            // it when absent, so a section from an earlier result does not linger.
            if (json.has("rg")) {
                int lijin = json.getInt("rg");
                if (bossRankPopup.lijinLayout.getVisibility() != View.VISIBLE) {
                    bossRankPopup.lijinLayout.setVisibility(View.VISIBLE);
                }
                bossRankPopup.lijinNum.setValues(lijin, 0, 1);
            } else if (bossRankPopup.lijinLayout.getVisibility() != View.GONE) {
                bossRankPopup.lijinLayout.setVisibility(View.GONE);
            }
            if (json.has("lf")) {
                int danqi = json.getInt("lf");
                if (bossRankPopup.danqiLayout.getVisibility() != View.VISIBLE) {
                    bossRankPopup.danqiLayout.setVisibility(View.VISIBLE);
                }
                bossRankPopup.danqiNum.setValues(danqi, 0, 1);
            } else if (bossRankPopup.danqiLayout.getVisibility() != View.GONE) {
                bossRankPopup.danqiLayout.setVisibility(View.GONE);
            }
            if (json.has("il")) {
                if (bossRankPopup.itemLayout.getVisibility() != View.VISIBLE) {
                    bossRankPopup.itemLayout.setVisibility(View.VISIBLE);
                }
                // Only the first entry of il is shown, and an empty array throws JSONException.
                JSONObject firstItem = json.getJSONArray("il").getJSONObject(0);
                int itemResId = firstItem.getInt("pid");
                int itemCount = firstItem.getInt("ia");
                firstItem.getInt("is");
                // The icon comes from the resource info looked up by pid.
                Bitmap itemBitmap = BitmapUtils.loadDensityBitmap(DataManager.getResInfo(itemResId).getIconFileName());
                bossRankPopup.itemIcon.setImageBitmap(itemBitmap);
                bossRankPopup.itemNum.setValues(itemCount, 0, 0);
            } else if (bossRankPopup.itemLayout.getVisibility() != View.GONE) {
                bossRankPopup.itemLayout.setVisibility(View.GONE);
            }
            // Moves the content 40 pixels up over 1500 ms, and BossPopupAnimationListener receives
            // the animation's events.
            TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 0.0f, -40.0f);
            translateAnimation.setDuration(1500);
            translateAnimation.setAnimationListener(new BossPopupAnimationListener(bossRankPopup));
            bossRankPopup.view.setAnimation(translateAnimation);
            bossRankPopup.popup.showAtLocation(bossRankPopup.anchorView, Gravity.CENTER, 0, 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
