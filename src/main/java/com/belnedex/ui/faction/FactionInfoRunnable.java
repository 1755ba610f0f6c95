/*
 * On the main thread, loads researchData's items into the study adapter with the current page
 * count, then shows the research info.
 */
package com.belnedex.ui.faction;

final class FactionInfoRunnable implements Runnable {
    final FactionInfoCallback owner;

    FactionInfoRunnable(FactionInfoCallback callback) {
        owner = callback;
    }

    @Override
    public final void run() {
        owner.owner.studyAdapter.setSkills(owner.owner.researchData.items,
                owner.owner.pageCount);
        FactionPanel.showResearchInfo(owner.owner);
    }
}
