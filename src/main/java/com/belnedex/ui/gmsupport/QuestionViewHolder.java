/*
 * Holds the four views of one question row that QuestionListAdapter.getView fills.
 */
package com.belnedex.ui.gmsupport;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class QuestionViewHolder
{
	public RelativeLayout rowLayout;

	public CheckBox checkBox;

	public TextView titleView;

	public TextView stateView;
}
