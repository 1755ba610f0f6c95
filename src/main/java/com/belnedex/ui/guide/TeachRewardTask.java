/*
 * Shows the reward for a finished tutorial; TeachMission posts it to the main thread with the
 * tutorial id read before curTeach is cleared. For ids below 10 it builds a popup, looks up the
 * money for that id, adds it to the player's gold, notifies status listeners, sends the reward
 * request and shows the popup centred on the main view. Other ids do nothing.
 */
package com.belnedex.ui.guide;

import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.GroupJoinRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.ContextUtil;

final class TeachRewardTask implements Runnable {
    final TeachMission mission;
    private final int missionId;

    TeachRewardTask(TeachMission mission, int missionId) {
        this.mission = mission;
        this.missionId = missionId;
    }

    @Override
    public final void run() {
        final TeachMission tm = mission;
        final int missionId = this.missionId;
        if (missionId < 10) {

            // Focusable, so it takes input until the OK button closes it through
            // DismissClickListener.
            final PopupWindowS tp = new PopupWindowS(GameActivity.instance);
            tp.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            tp.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            tp.setFocusable(true);
            tp.setBackgroundDrawable(new BitmapDrawable());
            LayoutInflater inflater = (LayoutInflater) GameActivity.instance
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ViewGroup tipsroot = (ViewGroup) inflater.inflate(R.layout.teachrewardlayout,
                    null, true);
            tp.setContentView(tipsroot);

            tipsroot.findViewById(R.id.IB_getthingOK).setOnClickListener(new DismissClickListener(tm, tp));

            TextView moneyview = (TextView) tipsroot.findViewById(R.id.money);

            int money;
            GameDataReader gdr = new GameDataReader();
            // Money comes from the money column of the first row, or is 0 when the query returns
            // no rows; cursor and reader are closed before the value is used.
            Cursor cursor = gdr.database.queryTeachReward(missionId);
            if (cursor.moveToFirst()) {
                money = cursor.getInt(cursor.getColumnIndex("money"));
            } else {
                money = 0;
            }
            cursor.close();
            gdr.close();

            // The format string receives the plain amount, for example 200.
            moneyview.setText(String.format(ContextUtil.getInstance().getString(R.string.teachreward_money), money));
            // Gold is raised locally before the request is sent, and the success callback of that
            // request does nothing.
            StatusProvider.getInstance().status.gold += money;
            StatusProvider.getInstance().notifyListeners();

            new GroupJoinRequest(new RewardResponseHandler(tm)).sendTeachReward(missionId);

            tp.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
        }
    }
}
