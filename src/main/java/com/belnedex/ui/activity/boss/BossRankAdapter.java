/*
 * List adapter that draws the boss damage ranking, one row per entry in a BossTeamData's names,
 * showing rank, name, damage in units of ten thousand and share of the total. New data is only
 * staged by setData and becomes visible when notifyDataSetChanged swaps it in, so callers must
 * call both, in that order, as BossUpdateTask does.
 */
package com.belnedex.ui.activity.boss;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.net.req.boss.BossTeamData;
import com.belnedex.uc.R;

public final class BossRankAdapter extends BaseAdapter {

	private Context context;

	BossTeamData data;
	/**
	 * Staged data that is not shown until notifyDataSetChanged copies it into data.
	 */
	BossTeamData pendingData;
	LayoutInflater inflater;

	public BossRankAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void setData(BossTeamData data) {
		pendingData = data;
	}

	@Override
	public int getCount() {
		int size = 0;

		// With no published data the count is 0, so the list shows no rows.
		if (data != null) {
			size = data.names.length;
		}
		return size;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		BossRankViewHolder holder;

		// A recycled view that lacks a holder tag is inflated anew instead of being reused.
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(
					R.layout.dailybossrankitem, null);
			holder = new BossRankViewHolder(this);
			holder.rankText = (TextView) convertView
					.findViewById(R.id.toprank);
			holder.nameText = (TextView) convertView.findViewById(R.id.name);
			holder.damageText = (TextView) convertView
					.findViewById(R.id.damage);
			holder.rateText = (TextView) convertView
					.findViewById(R.id.damagerate);
			convertView.setTag(holder);
		} else {
			holder = (BossRankViewHolder) convertView.getTag();
		}
		// Ranks are 1-based: position 0 shows 1.
		holder.rankText.setText((position + 1) + "");
		holder.nameText.setText(data.names[position]);
		String auxStr = "";

		// Damage above 10000 is shown as whole ten-thousands by integer division (25000 shows 2);
		// anything else gets two decimals (2500 shows 0.25, and exactly 10000 shows 1.00).
		if (data.damages[position] > 10000) {
			auxStr = data.damages[position] / 10000
					+ context.getString(R.string.wan);
		} else {
			auxStr = String.format("%1$.2f", (float) data.damages[position]
					/ 10000) + context.getString(R.string.wan);
		}
		holder.damageText.setText(auxStr);
		// The share is truncated to a whole percent, e.g. 333 out of a total of 1000 gives 33%.
		String rate = (int) (((float) data.damages[position] / data.total) * 100)
				+ "%";
		holder.rateText.setText(rate);
		return convertView;
	}

	/**
	 * Publishes the staged data before the base class notifies observers, so the redraw reads the
	 * new rows.
	 */
	public void notifyDataSetChanged() {
		data = pendingData;
		super.notifyDataSetChanged();
	}
}
