/*
 * Click handler for the boss panel's ready button. On the first click it copies
 * TraderShopWindow.instance into the panel's traderShop, and on each click it opens that shop with
 * the cached GameState ids, a SceneObjectInfo with id 41161 and function "e", and a final argument
 * of 1.
 */
package com.belnedex.ui.activity.boss;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.ui.trader.TraderShopWindow;

final class ApplyClickListener implements View.OnClickListener {
    final BossPanel panel;

    ApplyClickListener(BossPanel panel2) {
        this.panel = panel2;
    }

    @Override
    public final void onClick(View view) {
        if (this.panel.traderShop == null) {
            this.panel.traderShop = TraderShopWindow.instance;
        }
        SceneObjectInfo sceneObjectInfo = new SceneObjectInfo();
        sceneObjectInfo.id = 41161;
        sceneObjectInfo.function = "e";
        this.panel.traderShop.open(GameState.cachedIdA, GameState.cachedNameB, sceneObjectInfo, 1);
    }
}
