/*
 * Adapter for a question's reply thread in ReplyPanel. Every FeedbackRecord row shows its
 * formatted time and its message. A type 1 record shows the player icon and one bubble background;
 * any other type shows the GM icon and the other background.
 */
package com.belnedex.ui.gmsupport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.feedback.FeedbackRecord;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.uc.R;
import com.belnedex.utils.ViewUtil;
import com.belnedex.ui.popup.TimeFormatUtils;

import java.util.ArrayList;

public final class ReplyListAdapter extends BaseAdapter
{
	private Context context;

	private ReplyViewHolder viewHolder;

	private ArrayList items = new ArrayList();

	public ReplyListAdapter(Context context, ArrayList list)
	{
		this.context = context;

		items = list;
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		// Returns the position boxed as an Integer rather than the record.
		return Integer.valueOf(position);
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
			viewHolder = (ReplyViewHolder) convertView.getTag();
		}
		else
		{
			viewHolder = new ReplyViewHolder();

			convertView = LayoutInflater.from(context).inflate(R.layout.gm_dialog_list, null);

			viewHolder.timeView = ((TextView) convertView.findViewById(R.id.reply_time));

			viewHolder.playerIcon = ((ImageView) convertView.findViewById(R.id.player));

			viewHolder.gmIcon = ((ImageView) convertView.findViewById(R.id.gm));

			viewHolder.contentView = ((TextView) convertView.findViewById(R.id.dialog));
		}

		// Every item must be a FeedbackRecord, since it is cast without a check.
		FeedbackRecord record = (FeedbackRecord) items.get(position);

		if (record.type == 1)
		{
			viewHolder.timeView.setText(TimeFormatUtils.formatDateTime(record.time));

			viewHolder.playerIcon.setVisibility(View.VISIBLE);

			viewHolder.gmIcon.setVisibility(View.GONE);

			viewHolder.contentView.setBackgroundResource(R.drawable.oppsite);

			// The player icon comes from the current task's group and sex, not from the record, so
			// every player row shows the same icon.
			ViewUtil.setSocialIcon(viewHolder.playerIcon, TaskProvider.getInstance().task.group, TaskProvider.getInstance().task.sex);
		}
		else
		{
			viewHolder.timeView.setVisibility(View.VISIBLE);

			viewHolder.timeView.setText(TimeFormatUtils.formatDateTime(record.time));

			viewHolder.playerIcon.setVisibility(View.GONE);

			viewHolder.gmIcon.setVisibility(View.VISIBLE);

			viewHolder.contentView.setBackgroundResource(R.drawable.my);
		}

		viewHolder.contentView.setText(record.message);

		return convertView;
	}
}
