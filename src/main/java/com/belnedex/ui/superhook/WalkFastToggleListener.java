package com.belnedex.ui.superhook;

import android.widget.CompoundButton;

import com.belnedex.game.base.GameActivity;

final class WalkFastToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SuperHookPanel panel;
    WalkFastToggleListener(SuperHookPanel panel) {
        this. panel =panel;
    }
    @Override
    public final  void onCheckedChanged(CompoundButton buttonView,
                                        boolean isChecked) {
        // Each branch sets the flag before refresh(), so the controller reads the new value.
        if (isChecked) {
            SuperHookPanel.walkFast = true;
            GameActivity.instance.game.getLogic()
                    .applyFrameRate();
        } else {
            SuperHookPanel.walkFast = false;
            GameActivity.instance.game.getLogic()
                    .applyFrameRate();
        }
    }
}
