/*
 * Loads studyData's entries into the study adapter for the current page. It then finds the largest
 * y among the entries and passes it to JobProgressUtil.completeJobByLimit.
 */
package com.belnedex.ui.faction;

import com.belnedex.game.config.data.PosInfo;
import com.belnedex.utils.JobProgressUtil;

final class SkillListTask implements Runnable {
    final SkillListResponse owner;

    SkillListTask(final SkillListResponse response) {
        owner = response;
    }

    public final void run() {
        owner.screen.studyAdapter.setSkills(owner.screen.studyData.rankEntries, owner.screen.pageCount);
        // highest level among the listed entries
        int n = 0;
        for (int i = 0; i < owner.screen.studyData.rankEntries.size(); ++i) {
            if (((PosInfo) owner.screen.studyData.rankEntries.get(i)).y > n) {
                n = ((PosInfo) owner.screen.studyData.rankEntries.get(i)).y;
            }
        }
        JobProgressUtil.completeJobByLimit(n);
    }
}
