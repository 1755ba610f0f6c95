package com.belnedex.ui.faction;

final class FactionApplyListRunnable implements Runnable {
    
    final FactionApplyListCallback owner;

    FactionApplyListRunnable(FactionApplyListCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        // Closes the popup on the UI thread after the faction is created.
        owner.owner.popup.dismiss();
    }
}
