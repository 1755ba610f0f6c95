/*
 * Loads the study entries into the adapter, passes their highest y to completeJobByLimit, shows
 * study info and requests a task reload.
 */
package com.belnedex.ui.faction;

import com.belnedex.game.config.data.PosInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.utils.JobProgressUtil;

final class FactionDetailRunnable implements Runnable {

    final FactionDetailCallback owner;

    FactionDetailRunnable(FactionDetailCallback callback) {
        owner = callback;
    }

    @Override
    public final void run() {

        owner.owner.studyAdapter.setSkills(owner.owner.studyData.rankEntries,
                owner.owner.pageCount);

        // Starts at 0, so an empty list or one with no y above 0 passes 0. For example, y values
        // 2, 5 and 3 give 5.
        int level = 0;
        for (int i = 0; i < owner.owner.studyData.rankEntries.size(); i++) {
            if (((PosInfo) owner.owner.studyData.rankEntries.get(i)).y > level) {
                level = ((PosInfo) owner.owner.studyData.rankEntries.get(i)).y;
            }
        }

        JobProgressUtil.completeJobByLimit(level);
        FactionPanel.showStudyInfo(owner.owner);

        TaskProvider.getInstance().requestTask();
    }
}
