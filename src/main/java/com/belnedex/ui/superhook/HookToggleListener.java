package com.belnedex.ui.superhook;

import android.widget.CompoundButton;

/**
 * Copies the jump-battle checkbox into SuperHookPanel.jumpBattle. No other state changes.
 */
final class HookToggleListener implements CompoundButton.OnCheckedChangeListener {
    final SuperHookPanel panel;
    HookToggleListener(SuperHookPanel panel){
        this.panel =panel;
    }
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked)
            SuperHookPanel.jumpBattle = true;
        else
            SuperHookPanel.jumpBattle = false;
    }
}
