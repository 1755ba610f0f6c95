/*
 * Tree row for one quest step: the step's markup is rendered to HTML and then to a Spanned, and
 * the step id becomes the subtitle.
 */
package com.belnedex.ui.mission;

import android.text.Html;

import com.belnedex.game.quest.QuestStep;
import com.belnedex.markup.MarkupRenderer;

/**
 * 显示超链接的项目
 * 
 */
public final class HtmlItem extends MissionItem {
	final MissionAdapter owner;
	/**
	 * Kept so that ItemClickListener can test the step's condition.
	 */
	public QuestStep detail;

	public HtmlItem(MissionAdapter adapter, QuestStep taskDetail) {
		super(Html.fromHtml(MarkupRenderer.renderHtml(taskDetail.describe)),
				taskDetail.id + "");
		this.owner = adapter;
		this.detail = taskDetail;
	}
}
