/*
 * Runnable that reloads the owning dialog's bag board with the available items for its current
 * bagPage, reached through the callback's owner.
 */
package com.belnedex.ui.smiriti;

import com.belnedex.game.model.provider.ItemProvider;

final class BagRefreshTask implements Runnable {
    final BagCheckCallback callback;

    BagRefreshTask(BagCheckCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.owner.bagBoard.setItems(ItemProvider.getInstance().filterAvailableByPage(callback.owner.bagPage),
                callback.owner.bagPage);
    }
}
