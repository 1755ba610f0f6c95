/*
 * Confirms the start dialog opened by a mode button and picks the start request from the panel's
 * dialogState. State 1 starts at once. States 2 and 3 first check VIP level and gold, and on a
 * shortfall they dismiss the dialog and show a guide instead of sending.
 */
package com.belnedex.onhook;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.utils.ConsumerGuide;
import com.game.view.NoticePopup;

final class ConfirmModeListener implements View.OnClickListener {
    final OnHookView panel;
    private final NoticePopup dialog;

    ConfirmModeListener(OnHookView panel, NoticePopup dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // State 1 has no VIP or gold check and sends mode argument 4 with the selected place id
        // and index.
        if (this.panel.dialogState == 1) {
            this.panel.battleRequest.sendStart(GameState.cachedIdA, GameState.cachedNameB, this.panel.selectedPlaceId, this.panel.selectedIndex, 4);
        }
        if (this.panel.dialogState == 2) {
            // Example: VIP 3 with 4 gold passes this check, fails the gold check below and gets
            // the gold guide (2, 0).
            if (TaskProvider.getInstance().task.vipLevel < 2) {
                this.dialog.dismissIfShowing();
                ConsumerGuide.showVipNotEnough(2);
                return;
            } else if (StatusProvider.getInstance().status.gold < 5) {
                this.dialog.dismissIfShowing();
                ConsumerGuide.showGuideByType(2, 0);
                return;
            } else {
                this.panel.battleRequest.sendStart(GameState.cachedIdA, GameState.cachedNameB, this.panel.selectedPlaceId, this.panel.selectedIndex, 6);
            }
        }
        // State 3 needs VIP 5 and 20 gold. Any dialogState other than 1 to 3 matches no branch, so
        // it sends nothing and only dismisses.
        if (this.panel.dialogState == 3) {
            if (TaskProvider.getInstance().task.vipLevel < 5) {
                this.dialog.dismissIfShowing();
                ConsumerGuide.showVipNotEnough(5);
                return;
            } else if (StatusProvider.getInstance().status.gold < 20) {
                this.dialog.dismissIfShowing();
                ConsumerGuide.showGuideByType(2, 0);
                return;
            } else {
                this.panel.battleRequest.sendStart(GameState.cachedIdA, GameState.cachedNameB, this.panel.selectedPlaceId, this.panel.selectedIndex, 8);
            }
        }
        this.dialog.dismissIfShowing();
    }
}
