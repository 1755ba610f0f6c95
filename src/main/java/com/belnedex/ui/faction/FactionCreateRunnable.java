package com.belnedex.ui.faction;

final class FactionCreateRunnable implements Runnable {
    
    final FactionCreateCallback owner;

    FactionCreateRunnable(FactionCreateCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        // Closes the popup on the UI thread after the faction is created.
        owner.owner.popup.dismiss();
    }
}
