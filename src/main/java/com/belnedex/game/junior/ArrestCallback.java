/*
 * Handles the success reply of a task-box request by queueing the map menu and then acting on the
 * current task's state. When the state is zero or below, the reply's record data becomes the box's
 * mission data, and the finished quest list is scanned for any step of type 6. If no such step
 * exists and TeachConst.curTeach is -1, a refresh of the box is posted to the main thread. A
 * positive state is instead used as the key for loadActionInfo, and the loaded info is handed to
 * the map controller as an NPC spawn.
 */
package com.belnedex.game.junior;

import com.belnedex.game.action.MapController;
import com.belnedex.game.config.NameInfo;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.req.RecordData;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.utils.ContextUtil;

import java.util.List;

final class ArrestCallback extends NetErrorHandler {
    final TaskBoxView owner;

    ArrestCallback(TaskBoxView taskBoxView) {
        this.owner = taskBoxView;
    }

    @Override
    public final void onSuccess(Response response) {
        RecordData recordData = (RecordData) response.getData();
        MapController.getInstance().queueMenu();
        com.a.a.f.a(String.valueOf(this.owner.cursor));
        // A state of zero or below takes the refresh path; any positive state is passed to
        // loadActionInfo as its lookup key.
        if (this.owner.currentTask.state <= 0) {
            this.owner.setMissionData(recordData);
            List list = MapProvider.getInstance().map.finishedQuests;
            // found is an int flag: 0 means no finished quest has a step of type 6, and once it is
            // set to 1 nothing resets it.
            int found = 0;
            for (int i = 0; i < list.size(); i++) {
                if (((Quest) list.get(i)).steps != null && ((Quest) list.get(i)).steps.length > 0) {
                    for (int j = 0; j < ((Quest) list.get(i)).steps.length; j++) {
                        if (((Quest) list.get(i)).steps[j].type == 6) {
                            found = 1;
                            // break leaves only the inner loop; later missions are still scanned,
                            // but found stays 1.
                            break;
                        }
                    }
                }
            }
            // Both checks must pass before a retry is posted: with two finished quests whose steps
            // are of types 2 and 6, found becomes 1 and nothing is posted.
            if (found == 0 && TeachConst.curTeach == -1) {
                ContextUtil.postOnMainThread(new ArrestRetryRunnable(this));
                return;
            }
            return;
        }
        GameDataReader gameDataReader = new GameDataReader();
        NameInfo actionInfo = gameDataReader.loadActionInfo(this.owner.currentTask.state);
        // The reader is closed right after the single lookup, before the controller uses the
        // loaded info.
        gameDataReader.close();
        MapController.getInstance().onNpcSpawn(actionInfo);
    }
}
