/*
 * Takes a chosen index and looks up the matching entry in the owner's redList. That entry becomes
 * the current task, the old picture is cleared, the task is drawn and a redraw is posted.
 * Out-of-range indexes are ignored.
 */
package com.belnedex.game.junior;

import com.belnedex.game.quest.Quest;

/**
 * 任务选择
 */
final class ItemSelector implements SelectListener {

    /** 所属任务框实例 */
    final TaskBoxView owner;

    /**
     * 创建任务选择对象
     * 
     * @param owner
     */
    ItemSelector(TaskBoxView owner) {
        this.owner = owner;
    }

    @Override
    public final void onSelected(int selected) {
        if (selected >= 0 && selected < owner.missionData.redList.size()) {
            owner.clearPicture();
            Quest task = (Quest) owner.missionData.redList.get(selected);
            owner.currentTask = task;
            owner.showTask(task);
            owner.postRefresh();
        }
    }
}
