/*
 * Click handler for the start button, which BossRankRunnable sets for status 2. It builds a
 * NameInfo with name "2", a title from bossData.count and a desc from "dailyboss" plus the shown
 * boss number, passes it to onNpcSpawn and then closes the panel.
 */
package com.belnedex.ui.activity.boss;

import android.view.View;

import com.belnedex.game.action.MapController;
import com.belnedex.game.config.NameInfo;

final class StartClickListener implements View.OnClickListener {
    final BossPanel panel;

    StartClickListener(BossPanel panel2) {
        this.panel = panel2;
    }

    @Override
    public final void onClick(View view) {
        NameInfo nameInfo = new NameInfo();
        nameInfo.name = "2";
        nameInfo.title = new StringBuilder(String.valueOf(this.panel.bossData.count)).toString();
        // For example, state 2 gives "dailyboss2"; bossData was loaded before this listener was
        // attached.
        nameInfo.desc = "dailyboss" + this.panel.state;
        MapController.getInstance().onNpcSpawn(nameInfo);
        this.panel.closePanel();
    }
}
