/*
 * Keeps one question row's highlight and the adapter's list of selected ids in step with that
 * row's checkbox. The id comes from the checkbox tag, which QuestionListAdapter.getView sets
 * before it attaches this listener; position picks the row in adapter.rows.
 */
package com.belnedex.ui.gmsupport;

import android.widget.CompoundButton;

import com.belnedex.uc.R;

final class ItemCheckListener implements CompoundButton.OnCheckedChangeListener
{
	final QuestionListAdapter adapter;

	private final int position;

	ItemCheckListener(QuestionListAdapter adapter, int position)
	{
		this.adapter = adapter;

		this.position = position;
	}

	@Override
	public final void onCheckedChanged(CompoundButton button, boolean checked)
	{
		Integer id = (Integer) button.getTag();

		if (checked)
		{
			if (adapter.rows[position] != null)
				adapter.rows[position].setBackgroundResource(R.drawable.socialselp);

			adapter.selectedIds.add(id);
		}
		else
		{
			if (adapter.rows[position] != null)
				adapter.rows[position].setBackgroundResource(R.drawable.mail_listview_selector);

			// Because id is an Integer, this call uses remove(Object), which removes the matching
			// id rather than an index.
			adapter.selectedIds.remove(id);
		}
	}
}
