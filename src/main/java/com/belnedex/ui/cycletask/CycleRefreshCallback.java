/*
 * On a successful refresh, asks the status and map providers to reload and copies cost, schedule
 * state, current star and weekly max star from the WeeklyProgress into the view. It then posts a
 * runnable that redraws the task on the UI thread and toasts the new cost between two string
 * resources.
 */
package com.belnedex.ui.cycletask;

import android.app.Activity;
import android.widget.Toast;

import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.quest.WeeklyProgress;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

/*
 * 刷新任务
 */
final class CycleRefreshCallback extends NetErrorHandler {
    
    final CycleTaskView owner;

    CycleRefreshCallback(CycleTaskView owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Response response) {
        StatusProvider.getInstance().requestStatus();
        MapProvider.getInstance().requestMap();

        WeeklyProgress reward = (WeeklyProgress) response.getData();
        // Called before count is overwritten below, so it receives the previous cost.
        com.a.a.e.a("传闻任务刷新", 1, owner.count);

        owner.count = reward.cost;
        owner.state = reward.schedule.state;
        owner.progress = reward.schedule.currentStar;
        owner.rank = reward.weekMaxStar;

        ((Activity) owner.context).runOnUiThread(new CycleRefreshRunnable(this, reward));

        String hint1 = owner.context.getResources().getString(
                R.string.refresh_success);
        String hint2 = owner.context.getResources().getString(
                R.string.gold_title);
        String hint = hint1 + owner.count + hint2;
        MessageUtils.showToast(hint, Toast.LENGTH_SHORT, 0);
    }
}
