/*
 * Handles row clicks in the mission list. A quest header only becomes the selected quest; a step
 * or text row starts tracing for its parent quest. An unsatisfied action condition on the first
 * tab goes to TraceDispatcher locally, and anything else becomes a server trace request with a
 * toast. The panel closes before tracing, and the adapter's own click handling runs last for every
 * row.
 */
package com.belnedex.ui.mission;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.belnedex.game.base.GameState;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.uc.R;

final class ItemClickListener implements
		android.widget.AdapterView.OnItemClickListener {
	final MissionListDialog owner;

	ItemClickListener(MissionListDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,
			long l) {
		MissionAdapter missionAdapter = (MissionAdapter) adapterview
				.getAdapter();
		Object item = owner.adapter.getItem(i);
		//如果点击了任务标题
		if (item instanceof TaskItem) {
			TaskItem taskItem = (TaskItem) item;
			owner.selectedTask = taskItem.task;

		} else if (missionAdapter.getItem(i) instanceof HtmlItem) {
			HtmlItem htmlItem = (HtmlItem) missionAdapter.getItem(i);
		
			// Step rows must hang under a TaskItem; the cast throws otherwise, and a null parent
			// throws too.
			int questId = ((TaskItem) htmlItem.getParent()).task.id;
			int questLevel = ((TaskItem) htmlItem.getParent()).task.level;
			// Local tracing needs all three: an ActionCondition, not yet satisfied, and the first
			// tab. For example, a satisfied condition falls through to the server request.
			if (htmlItem.detail.condition instanceof ActionCondition
					&& !htmlItem.detail.condition.isSatisfied()
					&& owner.tabMode == 0) {
				owner.closeMenu();
				ActionCondition condition = (ActionCondition) htmlItem.detail.condition;
				TraceDispatcher.handleTraceResult(condition);
			} else {
				owner.closeMenu();
				owner.traceRequest.requestBossTrace(GameState.cachedIdA,
                        GameState.cachedNameB, questId,
                        questLevel);
				Toast.makeText(owner.context,
                        owner.context.getString(R.string.tracing),
                        Toast.LENGTH_SHORT).show();
			}
		} else if (missionAdapter.getItem(i) instanceof TextItem) {
			owner.closeMenu();
			TextItem textItem = (TextItem) missionAdapter.getItem(i);
			int questId = ((TaskItem) textItem.getParent()).task.id;
			int questLevel = ((TaskItem) textItem.getParent()).task.level;
			owner.traceRequest.requestBossTrace(GameState.cachedIdA,
                    GameState.cachedNameB, questId,
                    questLevel);
			Toast.makeText(owner.context,
                    owner.context.getString(R.string.tracing),
                    Toast.LENGTH_SHORT).show();
		}
		// Runs for every row type after the branches above, even after closeMenu.
		missionAdapter.onItemClick(adapterview, view, i, l);
	}
}
