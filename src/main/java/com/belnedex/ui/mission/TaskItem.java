/*
 * Quest header row, titled by the quest name with the id as subtitle. The constructor adds one
 * child description row: the NPC's conversation text for levels other than 4, or a fixed resource
 * string for level 4. The row is indented by MissionAdapter.childIndent and has this item as its
 * parent.
 */
package com.belnedex.ui.mission;

import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.quest.Quest;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

/**
 * 任务标题
 * 
 */
public final class TaskItem extends MissionItem {
	final MissionAdapter owner;
	public Quest task;

	public TaskItem(MissionAdapter adapter, Quest task) {
		super(task.name, String.valueOf(task.id));
		this.owner = adapter;
		this.task = task;

		GameDataReader reader = new GameDataReader();
		String text;
		if (this.task.level != 4) {
			text = reader.loadConversation(this.task.npcId);
		} else {
			text = ContextUtil.getInstance().getResources()
					.getString(R.string.ts_task_definition);
		}
		// The reader serves only this one lookup and is closed before the child row is built.
		reader.close();
		MissionItem descItem = new MissionItem(
				MarkupRenderer.toSpannable(text), task.id + "_desc");
		descItem.resolved = false;
		descItem.setPaddingLeft(MissionAdapter.childIndent);
		descItem.setParent(this);
		addChild(descItem);
	}
}
