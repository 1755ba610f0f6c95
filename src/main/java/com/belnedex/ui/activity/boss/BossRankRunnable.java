/*
 * Applies a boss info reply to BossPanel on the main thread. It stores the reply and sets the
 * reward tip text. If the boss differs from the one last shown, it also reads that boss's row from
 * the local database and refreshes the image, name image, level, reward slots and title. It then
 * sets the apply button's text, listener and layouts from the reply status, and finally opens the
 * panel.
 */
package com.belnedex.ui.activity.boss;

import android.database.Cursor;
import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.belnedex.game.config.ConfigInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.Response;
import com.belnedex.net.req.boss.BossLevelInfo;
import com.belnedex.uc.R;

final class BossRankRunnable implements Runnable {
    final BossRankCallback outer;
    private final Response response;

    BossRankRunnable(BossRankCallback outer, Response response) {
        this.outer = outer;
        this.response = response;
    }

    @Override
    public final void run() {
        // Stays null if the query returns no row.
        ConfigInfo configInfo = null;
        BossPanel bossPanel = this.outer.bossPanel;
        BossLevelInfo bossLevelInfo = (BossLevelInfo) this.response.getData();
        // The reply is assigned to whichever boss was requested last through selectBoss or
        // updateBoss.
        int bossId = bossPanel.currentBoss;
        // bossChanged is true when the reply is for a different boss than the one shown.
        boolean bossChanged = bossPanel.state != bossId;
        // Written before the reload, so the next reply for the same boss skips it.
        bossPanel.state = bossId;
        bossPanel.bossInfo = bossLevelInfo;
        if (bossPanel.state == 3) {
            bossPanel.rewardTips.setText(Html.fromHtml(bossPanel.context.getResources().getString(R.string.boss_willrewardtips2)));
        } else {
            bossPanel.rewardTips.setText(Html.fromHtml(bossPanel.context.getResources().getString(R.string.boss_willrewardtips)));
        }
        // Boss details are only reloaded from the local database when the boss changes
        if (bossChanged) {
            // A new reader is made for each reload, and both the cursor and the reader are closed
            // below.
            GameDataReader gameDataReader = new GameDataReader();
            Cursor cursor = gameDataReader.database.queryDailyBoss(bossId);
            if (cursor.moveToFirst()) {
                configInfo = new ConfigInfo();
                configInfo.id = bossId;
                configInfo.name = cursor.getString(cursor.getColumnIndex("name"));
                configInfo.count = cursor.getInt(cursor.getColumnIndex("transportid"));
                String[] split = cursor.getString(cursor.getColumnIndex("items")).split("\u2193");
                configInfo.values = new int[split.length];
                for (int k = 0; k < split.length; k++) {
                    configInfo.values[k] = Integer.valueOf(split[k]).intValue();
                }
            }
            cursor.close();
            bossPanel.bossData = configInfo;
            gameDataReader.close();
            // Boss numbers start at 1, so state 1 uses entry 0, and only states 1 to 3 fit the
            // three-entry arrays.
            bossPanel.bossImage.setImageDrawable(BossPanel.bossIcons[bossPanel.state - 1]);
            bossPanel.bossNameImage.setImageResource(BossPanel.bossNameIcons[bossPanel.state - 1]);
            Object[] objArr = new Object[1];
            // A level of 0 or below shows "..." in place of a number, so bossLevel 0 gives "..."
            // and 12 gives "12".
            objArr[0] = bossPanel.bossInfo.bossLevel <= 0 ? "..." : new StringBuilder(String.valueOf(bossPanel.bossInfo.bossLevel)).toString();
            Spanned fromHtml = Html.fromHtml(String.format(bossPanel.context.getString(R.string.boss_level), objArr));
            bossPanel.bossLevel.setText(fromHtml);
            // With two values, slots 0 and 1 show items and slots 2 and 3 are hidden; values past
            // the fourth have no slot.
            for (int slot = 0; slot < bossPanel.itemViews.length; slot++) {
                if (slot >= bossPanel.bossData.values.length) {
                    if (bossPanel.itemViews[slot].getVisibility() != View.GONE) {
                        bossPanel.itemViews[slot].setVisibility(View.GONE);
                    }
                } else {
                    if (bossPanel.itemViews[slot].getVisibility() != View.VISIBLE) {
                        bossPanel.itemViews[slot].setVisibility(View.VISIBLE);
                    }
                    bossPanel.itemViews[slot].setClick(bossPanel.bossData.values[slot]);
                }
            }
            // The title is the taofa string followed directly by the boss name.
            bossPanel.titleText.setText(new StringBuilder(String.valueOf(bossPanel.context.getResources().getString(R.string.taofa))).append(bossPanel.bossData.name).toString());
        }
        // Statuses 1 and 3 show the ready button, which opens the trader shop, together with the
        // not-started layout; status 2 shows the start button with the started layout; any other
        // status leaves the button and layouts unchanged.
        switch (bossPanel.bossInfo.status) {
            case 1:
            case 3:
                bossPanel.applyButton.setText(R.string.boss_bt_ready);
                // A new listener is set on every reply, replacing the earlier one.
                bossPanel.applyButton.setOnClickListener(new ApplyClickListener(bossPanel));
                if (bossPanel.unstartLayout.getVisibility() != View.VISIBLE) {
                    bossPanel.unstartLayout.setVisibility(View.VISIBLE);
                }
                if (bossPanel.startLayout.getVisibility() != View.GONE) {
                    bossPanel.startLayout.setVisibility(View.GONE);
                    break;
                }
                break;
            case 2:
                bossPanel.applyButton.setText(R.string.boss_bt_start);
                bossPanel.applyButton.setOnClickListener(new StartClickListener(bossPanel));
                if (bossPanel.unstartLayout.getVisibility() != View.GONE) {
                    bossPanel.unstartLayout.setVisibility(View.GONE);
                }
                if (bossPanel.startLayout.getVisibility() != View.VISIBLE) {
                    bossPanel.startLayout.setVisibility(View.VISIBLE);
                    break;
                }
                break;
        }
        // The panel opens only after every view is set, so it appears with this reply's contents.
        this.outer.bossPanel.open();
    }
}
