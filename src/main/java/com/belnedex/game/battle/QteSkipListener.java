/*
 * Handles a tap on the slider's centre icon: it plays the start sound unless sound is muted, marks
 * the battle controller completed and starts the slider's centre animation.
 */
package com.belnedex.game.battle;

import android.view.View;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.action.BattleController;

final class QteSkipListener implements View.OnClickListener {

    QteSkipListener(QteDialog qtedialog) {
        owner = qtedialog;
    }

    public final void onClick(View view) {
        if (!DeviceInfo.muteSound) {
            QteDialog.startSound.play();
        }
        BattleController.instance.completed = true;
        owner.slider.playCenterAnimation();
    }

    final QteDialog owner;
}
