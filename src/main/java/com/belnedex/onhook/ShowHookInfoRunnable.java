/*
 * Builds and shows the active hook screen from a RewardData reply, on the main thread. A positive
 * lastTime seeds the countdown, loads the background and button images, blocks touches on the
 * content view, writes the reward text, wires the exit, stop and pause buttons and opens the
 * popup. A non-positive lastTime is only shown as a toast.
 */
package com.belnedex.onhook;

import android.text.Html;

import android.widget.Toast;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.net.req.battle3.RewardData;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.MessageUtils;

final class ShowHookInfoRunnable implements Runnable {
    final QueryInfoCallback callback;
    private final RewardData info;

    ShowHookInfoRunnable(QueryInfoCallback callback, RewardData info) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public final void run() {
        if (this.info.lastTime > 0) {
            // Seeds the shared seconds counter that CountdownHandler decrements on each tick.
            OnHookView.lastTickTime = this.info.lastTime;
            OnHookView panel = this.callback.panel;
            RewardData info = this.info;
            panel.bgDrawable = BitmapUtil.loadBitmapDrawable("on_hook_bg.jpg");
            panel.bgLayout.setBackgroundDrawable(panel.bgDrawable);
            OnHookView.titleImage.setBackgroundResource(R.drawable.onhooking);
            panel.titleBg.setBackgroundResource(R.drawable.showmapname_bg);
            panel.pauseButton.setBackgroundResource(R.drawable.on_hook_status_selector);
            panel.peopleButton1.setBackgroundResource(R.drawable.middlebtnselector);
            panel.peopleButton2.setBackgroundResource(R.drawable.bn);
            // TouchBlockListener consumes every touch on the content view, so the view's own touch
            // handling never receives them while hooking.
            panel.contentView.setOnTouchListener(new TouchBlockListener(panel));
            // The localized template gets two arguments, reward and penalty, each followed by the
            // experience label, and the result is rendered as HTML.
            panel.rewardText.setText(Html.fromHtml(String.format(OnHookView.context.getString(R.string.on_hook_reward), new Object[]{new StringBuilder(String.valueOf(info.reward)).append(OnHookView.getString(R.string.experice_new)).toString(), new StringBuilder(String.valueOf(info.penalty)).append(OnHookView.getString(R.string.experice_new)).toString()})));
            panel.peopleButton2.setOnClickListener(new ExitClickListener(panel));
            panel.peopleButton1.setOnClickListener(new ShowStopDialogListener(panel));
            panel.pauseButton.setOnClickListener(new ShowPauseDialogListener(panel));
            // Gravity 17 is CENTER, so the popup is centred over the main view with no offset.
            OnHookView.popupView.showAtLocation(GameActivity.instance.mainView, 17, 0, 0);
            // The three-day gift shows only for a reward count above 2 that is not 999.
            if (GameState.rewardCount > 2 && GameState.rewardCount != 999) {
                ActionQueue.getInstance().rewardView.showThreeDayGift();
            }
            if (GameState.rewardList.size() > 0 && !GameState.rewardReady) {
                ActionQueue.getInstance().rewardView.showSystemNotice();
            }
            TaskProvider.getInstance().requestTask();
        } else {
            MessageUtils.showToast("" + this.info.lastTime, Toast.LENGTH_SHORT, 0);
        }
    }
}
