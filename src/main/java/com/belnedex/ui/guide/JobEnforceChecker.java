/*
 * On each map change, collects the target star of each quest in the map's finishedQuests list that
 * has one and whose steps are not all complete. It then posts one PopupShowTask per value to the
 * UI thread.
 */
package com.belnedex.ui.guide;

import android.app.Activity;

import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.quest.Quest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 强制转职的监听器
 */
final class JobEnforceChecker implements Listener {
	final NoticeManager	owner;

	JobEnforceChecker(NoticeManager owner) {
		this.owner = owner;
	}

	public final void onChanged() {
		List quests = MapProvider.getInstance().map.finishedQuests;
		List _quests = new ArrayList();
		for (int i = 0; i < quests.size(); i++) {
			// A target of -1 means the quest has none, so that quest is skipped.
			int t = ((Quest) quests.get(i)).getTargetStar();
			if (t != -1 && !((Quest) quests.get(i)).allStepsComplete()) {
				_quests.add(Integer.valueOf(t));
			}
		}
		if (!_quests.isEmpty()) {
			for (int i = 0; i < _quests.size(); i++) {
				// PopupShowTask treats 1 as the name prompt and 2 as account binding; other values
				// post a task that does nothing.
				int quest = ((Integer) _quests.get(i)).intValue();
				LogUtil.debug("StoneLog", "enforcejob" + quest);
				((Activity) owner.context).runOnUiThread(new PopupShowTask(this, quest));
			}
		}
	}
}
