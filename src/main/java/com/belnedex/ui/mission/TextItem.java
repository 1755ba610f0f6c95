/*
 * Plain rich-text row; a click traces its parent quest, so it must hang under a TaskItem.
 */
package com.belnedex.ui.mission;

import android.text.Spanned;

/**
 * 直接显示文本
 *
 */
public final class TextItem extends MissionItem {
	final MissionAdapter owner;

	public TextItem(MissionAdapter adapter, Spanned text, String tag) {
		super(text, tag);
		this.owner = adapter;
	}

}
