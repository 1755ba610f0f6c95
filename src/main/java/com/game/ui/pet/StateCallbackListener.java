/*
 * Reacts to a provider change by posting StateRefreshRunnable to the main thread, so the view
 * updates run there.
 */
package com.game.ui.pet;

import com.belnedex.game.model.provider.Listener;
import com.belnedex.utils.ContextUtil;

final class StateCallbackListener implements Listener {
    final PetPanel screen;

    StateCallbackListener(PetPanel panel) {
        this.screen = panel;
    }

    @Override
    public final void onChanged() {
        ContextUtil.postOnMainThread(new StateRefreshRunnable(this));
    }
}
