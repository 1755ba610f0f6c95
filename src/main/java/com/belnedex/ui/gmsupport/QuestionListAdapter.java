/*
 * Adapter for the player's question list, with a checkbox on each row for multi-select. getView
 * fills each row from a Feedback item and adds the question id to itemIds; when it inflates a new
 * row, it also records that row's layout and checkbox by position in rows and checkBoxes.
 * setAllSelected walks those arrays to restyle the rows, tick or untick them, and rebuild
 * selectedIds. ItemCheckListener updates selectedIds and the row background one row at a time, and
 * UploadClickListener reads the ids through getSelectedIds.
 */
package com.belnedex.ui.gmsupport;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.feedback.Feedback;
import com.belnedex.uc.R;

import java.util.ArrayList;

public final class QuestionListAdapter extends BaseAdapter
{
	Context context;

	private QuestionViewHolder holder;

	ArrayList items;

	/**
	 * Each id is appended once, the first time its row is drawn.
	 * setAllSelected copies these ids into the selection.
	 */
	ArrayList itemIds = new ArrayList();

	/**
	 * The Integer ids of the ticked questions; getView reads this list to restore a row's
	 * checkbox.
	 */
	ArrayList selectedIds = new ArrayList();

	/**
	 * Indexed by list position and filled only when getView inflates a new row, so a recycled view
	 * stays in the slot of the position it was first inflated for.
	 */
	RelativeLayout[] rows = new RelativeLayout[999];

	CheckBox[] checkBoxes = new CheckBox[999];

	public QuestionListAdapter(Context context, ArrayList items)
	{
		this.context = context;

		this.items = items;
	}

	/**
	 * Returns the live list rather than a copy, so callers see later changes.
	 */
	public final ArrayList getSelectedIds()
	{
		return selectedIds;
	}

	/**
	 * Ticking a checkbox fires its ItemCheckListener, which adds the id. After ticking all rows,
	 * selectedIds is therefore cleared and refilled from itemIds so that each id appears once.
	 * Deselecting unticks every row, which lets the listeners remove ids, and then clears the
	 * list.
	 */
	public final void setAllSelected(boolean selected)
	{
		int i = 0;

		if (selected)
		{
			for (int z = 0; z < rows.length; z++)
			{
				if (rows[z] != null)
				{
					rows[z].setBackgroundResource(R.drawable.socialselp);

					checkBoxes[z].setChecked(selected);
				}
			}

			// When no ids have been recorded, this returns early and the ids added by the
			// listeners stay in place.
			if (itemIds.size() == 0) return;

			selectedIds.clear();

			while (i < itemIds.size())
			{
				selectedIds.add((Integer) itemIds.get(i));

				i++;
			}
		}
		else
		{
			for (; i < rows.length; i++)
			{
				if (rows[i] != null)
				{
					rows[i].setBackgroundResource(R.drawable.mail_listview_selector);

					checkBoxes[i].setChecked(selected);
				}
			}

			selectedIds.clear();
		}
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		// Returns the position itself, not the Feedback item.
		return position;
	}

	@Override
	public final long getItemId(int position)
	{
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup group)
	{
		if (convertView != null && convertView.getTag() != null)
		{
			holder = (QuestionViewHolder) convertView.getTag();
		}
		else
		{
			holder = new QuestionViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.gm_question_list, null);

			holder.rowLayout = ((RelativeLayout) convertView.findViewById(R.id.listlayout));

			holder.checkBox = ((CheckBox) convertView.findViewById(R.id.q_type));

			holder.titleView = ((TextView) convertView.findViewById(R.id.q_title));

			holder.stateView = ((TextView) convertView.findViewById(R.id.q_state));

			// The original text colours of the state view are kept in its tag, so the colour can
			// be restored after the highlight is applied.
			holder.stateView.setTag(holder.stateView.getTextColors());

			rows[position] = holder.rowLayout;

			checkBoxes[position] = holder.checkBox;
		}

		// Every item must be a Feedback, since it is cast without a check.
		Feedback feedback = (Feedback) items.get(position);

		// The contains check keeps itemIds free of duplicates when a row is drawn again.
		if (!itemIds.contains(feedback.id)) itemIds.add(feedback.id);

		holder.checkBox.setText(Feedback.getTypeName(feedback.type));

		// The tag carries the question id to ItemCheckListener.
		holder.checkBox.setTag(feedback.id);

		String str = feedback.content;

		// Titles are taken from content: text of 8 or more characters is cut to its first 7 plus
		// "...", so "Cannot log in" becomes "Cannot ...", while shorter text stays whole.
		holder.titleView.setText(str.length() >= 8 ? str.substring(0, 7) + "..." : str);

		int type = feedback.type;

		int state = feedback.state;

		// Type 5 uses the read and unread labels, and other types use replied and unreplied; state
		// 1 picks the first label of each pair.
		if (type == 5) str = state == 1 ? GameActivity.instance.getString(R.string.state_readed) : GameActivity.instance.getString(R.string.state_unread);
		else str = state == 1 ? GameActivity.instance.getString(R.string.state_replyed) : GameActivity.instance.getString(R.string.state_unreply);

		holder.stateView.setText(str);

		// The gold colour marks type 5 with state 0, or type 4 or lower with status 0, which
		// checks status instead of state; every other row gets its saved colours back.
		if ((feedback.type == 5 && feedback.state == 0) || (feedback.type <= 4 && feedback.status == 0)) holder.stateView.setTextColor(Color.rgb(218, 165, 32));
		else holder.stateView.setTextColor((ColorStateList) holder.stateView.getTag());

		// The listener is removed before setChecked, so restoring a reused row's tick does not add
		// or remove ids through the previous listener.
		holder.checkBox.setOnCheckedChangeListener(null);

		holder.checkBox.setChecked(selectedIds.contains(feedback.id));

		holder.checkBox.setOnCheckedChangeListener(new ItemCheckListener(this, position));

		return convertView;
	}
}
