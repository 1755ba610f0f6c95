/*
 * Reads a message from a new GameDataReader, starts the loading popup with it through
 * startLoading, then closes the reader.
 */
package com.belnedex.ui.popup;

import com.belnedex.game.data.GameDataReader;

final class LoadTask implements Runnable {
    final LoadingPopup owner;

    LoadTask(LoadingPopup popup) {
        this.owner = popup;
    }

    @Override
    public final void run() {
        GameDataReader reader = new GameDataReader();
        LoadingPopup.startLoading(this.owner, reader.getMessage());
        reader.close();
    }
}
