package com.belnedex.game.junior;

/**
 * Main-thread runnable that hands the received list of parts to the
 * JuniorPartAdapter, refreshing the popup's list view.
 */
final class PartListRunnable implements Runnable {
    /** Reference to the parent PartListCallback for adapter access */
    final PartListCallback callback;

    PartListRunnable(PartListCallback partListCallback) {
        this.callback = partListCallback;
    }

    @Override
    public final void run() {
        // The adapter keeps this same list object, so hide() clearing parts also empties the
        // adapter.
        this.callback.owner.adapter.setParts(this.callback.owner.parts);
    }
}
