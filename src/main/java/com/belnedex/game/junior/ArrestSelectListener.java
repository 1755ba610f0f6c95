/*
 * Maps a one-based selection index to a row of the owner's mission records, then shows that quest
 * and makes it the current task.
 */
package com.belnedex.game.junior;

import com.belnedex.game.quest.Quest;

final class ArrestSelectListener implements SelectListener {
    final TaskBoxView owner;

    ArrestSelectListener(TaskBoxView taskBoxView) {
        this.owner = taskBoxView;
    }

    @Override
    public final void onSelected(int i) {
        // The index is one-based: selecting 1 gives row 0, while selecting 0 gives -1, which the
        // range check rejects, leaving the box unchanged.
        this.owner.rowIndex = i - 1;
        if (this.owner.rowIndex >= 0 && this.owner.rowIndex < this.owner.missionData.recordList.size()) {
            this.owner.clearPicture();
            Quest quest = (Quest) this.owner.missionData.recordList.get(this.owner.rowIndex);
            this.owner.showTask(quest);
            this.owner.currentTask = quest;
        }
    }
}
