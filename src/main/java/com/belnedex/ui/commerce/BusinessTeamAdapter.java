/*
 * Feeds the list of joinable business teams to a ListView, one ChapterInfo per row. getView reuses
 * the TeamViewHolder stored in a row's tag, or inflates a row and tags a new holder, then fills
 * the name, the count line and a wait or join button. Each button gets a TeamJoinClickListener
 * holding this adapter and the row position. setTeams swaps the list and tells the ListView to
 * redraw.
 */
package com.belnedex.ui.commerce;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belnedex.game.config.chapter.ChapterInfo;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.game.view.CButton;
import com.game.view.CTextView;

import java.util.List;

public final class BusinessTeamAdapter extends BaseAdapter
{
	List teams;
	private Context context;

	/**
	 * Holds the holder of the row bound most recently. TeamJoinClickListener compares the tapped
	 * view's id against this holder's button, and that id matches any row because all rows inflate
	 * the same layout.
	 */
	TeamViewHolder holder;

	private LayoutInflater inflater;

	public BusinessTeamAdapter(List teamlist, Context context)
	{
		this.inflater = LayoutInflater.from(context);
		this.teams = teamlist;
		this.context = context;
	}

	public final void setTeams(List teams)
	{
		this.teams = teams;
		this.notifyDataSetChanged();
	}

	public final int getCount()
	{
		return teams.size();
	}

	public final Object getItem(int position)
	{
		// Returns the position rather than the ChapterInfo; TeamJoinClickListener reads teams
		// directly.
		return position;
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		if (convertView != null && convertView.getTag() != null)
		{
			holder = (TeamViewHolder) convertView.getTag();
		}
		else
		{
			holder = new TeamViewHolder();
			convertView = inflater.inflate(R.layout.commerce_list_itemlayout, null);
			holder.nameText = (CTextView) convertView.findViewById(R.id.commerce_item_name);
			holder.numberText = (CTextView) convertView.findViewById(R.id.commerce_item_number);
			holder.statusButton = (CButton) convertView.findViewById(R.id.commerce_item_status);
			convertView.setTag(holder);
		}
		if (position >= 0 && position < teams.size())
		{
			if ((ChapterInfo) teams.get(position) != null)
			{
				//item的名称
				holder.nameText.setText(MarkupRenderer.toSpannable(((ChapterInfo) teams.get(position)).chapterName
						+ context.getString(R.string.ts_businessteam)));
				//人数信息
				String nsStr = context.getString(R.string.commerce_current_numbers);
				// For example, unlockCost 3 and order 5 append 3/5 after the count label.
				holder.numberText.setText(nsStr + ((ChapterInfo) teams.get(position)).unlockCost + "/"
						+ ((ChapterInfo) teams.get(position)).order);
				//状态操作按键（等待、加入）
				if (CommerceView.phase == 1 && position == 0)
				{
					holder.statusButton.setText(R.string.commerce_wait);
				}
				else
				{
					holder.statusButton.setText(R.string.commerce_join);
				}
				holder.statusButton.setOnClickListener(new TeamJoinClickListener(this, position));
			}
		}

		return convertView;
	}

}
