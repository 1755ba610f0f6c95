/*
 * Refills the study adapter from researchData's items with the current page count and changes
 * nothing else on the panel.
 */
package com.belnedex.ui.faction;

final class FactionListRunnable implements Runnable {

    final FactionListCallback owner;

    FactionListRunnable(FactionListCallback callback) {
        this.owner = callback;
    }

    @Override
    public final void run() {
        owner.owner.studyAdapter.setSkills(owner.owner.researchData.items,
                owner.owner.pageCount);
    }
}
