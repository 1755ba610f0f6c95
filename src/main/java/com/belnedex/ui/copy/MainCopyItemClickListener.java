/*
 * List row click handler that passes the clicked position to MainCopyListPanel.onStageSelected,
 * which checks the stage and then loads it.
 */
package com.belnedex.ui.copy;

import android.view.View;
import android.widget.AdapterView;

final class MainCopyItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{
	final MainCopyListPanel panel;

	MainCopyItemClickListener(MainCopyListPanel maincopylistpanel)
	{
		panel = maincopylistpanel;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		panel.onStageSelected(i);
	}
}
