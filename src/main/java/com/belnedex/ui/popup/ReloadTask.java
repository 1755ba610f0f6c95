/*
 * Run by LoadingPopup.dismiss: reads a message from a new GameDataReader, restarts the loading
 * popup with it, then closes the reader.
 */
package com.belnedex.ui.popup;

import com.belnedex.game.data.GameDataReader;

final class ReloadTask implements Runnable {
    final LoadingPopup owner;

    ReloadTask(LoadingPopup popup) {
        this.owner = popup;
    }

    @Override
    public final void run() {
        GameDataReader reader = new GameDataReader();
        LoadingPopup.startLoading(this.owner, reader.getMessage());
        reader.close();
    }
}
