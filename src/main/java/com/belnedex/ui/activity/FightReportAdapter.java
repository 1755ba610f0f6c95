/*
 * Turns the entries of a RankResult into fight-report rows for a ListView. getView reuses or
 * inflates an apply_report_listview row and reads the matchup from the static
 * GangFightPage.instance. Together with the report's camp, that matchup picks a template.
 * bindReport then formats the template with five arguments through String.format and
 * Html.fromHtml. bindReport writes through the holder field, so it relies on getView having set
 * that field for the current row. Each row's replay button is hidden, and the RoomActionReq with
 * its FightCallback is created once per adapter.
 */
package com.belnedex.ui.activity;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.app.net.req.battle.RoomActionReq;
import com.belnedex.net.req.gang.FightReport;
import com.belnedex.net.req.gang.RankResult;
import com.belnedex.uc.R;

public final class FightReportAdapter extends BaseAdapter {

	Context context;
	RankResult data;
	private FightViewHolder holder;
	RoomActionReq helper;

	public FightReportAdapter(Context context, RankResult data) {
		this.context = context;
		this.data = data;
		// One request object per adapter; its replies go to FightCallback.
		this.helper = new RoomActionReq(new FightCallback(this));
	}

	@Override
	public final int getCount() {
		return data.entries.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position itself, boxed, not the entry.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View view, ViewGroup parent) {
		// A view without a tag is inflated afresh; a tagged view reuses its FightViewHolder
		// instead of repeating the view lookups.
		if (view == null || view.getTag() == null) {
			holder = new FightViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.apply_report_listview, null);
			holder.text = (TextView) view
					.findViewById(R.id.apply_report_content);
			holder.button = (ImageButton) view
					.findViewById(R.id.apply_report_backplay);
			view.setTag(holder);
		} else {
			holder = (FightViewHolder) view.getTag();
		}
		// Entries must be FightReport objects, or this cast throws.
		FightReport report = (FightReport) data.entries
				.get(position);
		// The matchup is read from the static GangFightPage instance, so that page and its
		// fightInfo must exist before rows are bound. Each matchup accepts two camps; any other
		// camp or matchup leaves a recycled row's old text.
		switch (GangFightPage.instance.fightInfo.gangId) {
		case 1:
			if (report.camp == 1) {
				bindReport(report, R.string.report_chuanglongwintaiqing1);
			}
			if (report.camp == 2) {
				bindReport(report, R.string.report_taiqingwinchuanglong1);
			}
			break;
		case 2:
			if (report.camp == 1) {
				bindReport(report, R.string.report_chuanglongwinxiayin1);
			}
			if (report.camp == 3) {
				bindReport(report, R.string.report_xiayinwinchuanglong1);
			}
			break;
		case 3:
			if (report.camp == 2) {
				bindReport(report, R.string.report_taiqingwinxiayin1);
			}
			if (report.camp == 3) {
				bindReport(report, R.string.report_xiayingwintaiqing1);
			}
			break;
		}
		// The button is hidden on every row, and this adapter sets no click listener on it.
		holder.button.setVisibility(View.GONE);
		return view;
	}

	/**
	 * Formats template m with five arguments: attackerName, a verb string, defenderName, an
	 * ended-streak phrase and a win-streak or reward phrase. resultType 1 never includes the
	 * reward phrase; every other resultType always does.
	 */
	private void bindReport(FightReport report, int m) {
		if (report.resultType == 1) {
			// An ended streak of 2 or more uses gangfight_over as the verb. It fills the fourth
			// slot, for example with selectname3 text + "3" + lian text for endedStreak 3.
			if (report.endedStreak >= 2) {
				String str = context.getString(R.string.petfusionlist_selectname3)
						+ report.endedStreak
						+ context.getString(R.string.gangfight_lian);
				String gotwinstr = context.getString(R.string.gangfight_get)
						+ report.winStreak
						+ context.getString(R.string.gangfight_lian);
				// With winStreak 0 or 1 the fifth slot is empty. At 2 or more it holds get text +
				// winStreak + lian text.
				if (report.winStreak >= 2) {
					holder.text.setText(Html.fromHtml(String.format(
							context.getString(m), report.attackerName,
							context.getString(R.string.gangfight_over),
							report.defenderName, str, gotwinstr)));
				} else {
					holder.text.setText(Html.fromHtml(String.format(
							context.getString(m), report.attackerName,
							context.getString(R.string.gangfight_over),
							report.defenderName, str, "")));
				}
			} else {
				// Ended streak under 2 with resultType 1: the verb is gangfight_ping and both
				// phrase slots are empty, so neither streak is shown.
				holder.text.setText(Html.fromHtml(String.format(context
						.getString(m), report.attackerName, context
						.getString(R.string.gangfight_ping), report.defenderName, "", "")));
			}
		} else {
			if (report.endedStreak >= 2) {
				String str = context.getString(R.string.petfusionlist_selectname3)
						+ report.endedStreak
						+ context.getString(R.string.gangfight_lian);
				// Here the win-streak phrase is followed by a comma and the reward phrase: winfor
				// text + rewardPoints + reward_point text + challengfog_layout3_four text.
				String gotwinstr = context.getString(R.string.gangfight_get)
						+ report.winStreak
						+ context.getString(R.string.gangfight_lian)
						+ ","
						+ context.getString(R.string.gangfight_winfor)
						+ report.rewardPoints
						+ context.getString(R.string.reward_point)
						+ context.getString(R.string.challengfog_layout3_four);
				if (report.winStreak >= 2) {
					holder.text
							.setText(Html.fromHtml(String
									.format(context.getString(m), report.attackerName,
											context.getString(R.string.gangfight_over),
											report.defenderName, str, gotwinstr)));
				} else {
					// Win streak below 2: the fifth slot holds only the reward phrase.
					holder.text
							.setText(Html.fromHtml(String
									.format(context.getString(m), report.attackerName,
											context.getString(R.string.gangfight_over),
											report.defenderName, str, context
													.getString(R.string.gangfight_winfor)
													+ report.rewardPoints
													+ context.getString(R.string.reward_point)
													+ context
															.getString(R.string.challengfog_layout3_four))));
				}
			} else {
				// No ended streak: the verb is gangfight_beat and the fourth slot is empty.
				// Example: winStreak 4 and rewardPoints 10 give get + "4" + lian + "," + winfor +
				// "10" + reward_point + challengfog_layout3_four.
				if (report.winStreak >= 2) {
					holder.text
							.setText(Html.fromHtml(String.format(
							context.getString(m),
							report.attackerName,
							context.getString(R.string.gangfight_beat),
							report.defenderName,
							"",
							context.getString(R.string.gangfight_get)
									+ report.winStreak + context.getString(R.string.gangfight_lian)
									+ ","
									+ context.getString(R.string.gangfight_winfor)
									+ report.rewardPoints + context.getString(R.string.reward_point)
									+ context.getString(R.string.challengfog_layout3_four))));
				} else {
					// Win streak below 2 and no ended streak: only the reward phrase fills the
					// fifth slot.
					holder.text.setText(Html.fromHtml(String.format(context
							.getString(m), report.attackerName, context
							.getString(R.string.gangfight_beat), report.defenderName, "",
							context.getString(R.string.gangfight_winfor)
									+ report.rewardPoints
									+ context.getString(R.string.reward_point)
									+ context.getString(R.string.challengfog_layout3_four))));
				}
			}

		}
	}

}
