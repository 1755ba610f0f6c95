/*
 * Turns the blocks of a BlockListResult into battle-report rows, each with a replay button.
 * getView reuses or inflates an apply_report_listview row, then picks a template from two inputs.
 * The first is data.group, which names a pair of sides. The second is the group of TaskProvider's
 * current task, which must be one of that pair. The report's wins value then sets the argument
 * order and verb string, and getStringRes supplies the pieces. Each row's button gets a
 * ReplayClickListener bound to its RankEntry, which sends through the adapter's single
 * RoomActionReq; BattleCallback handles the reply.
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

import com.belnedex.game.model.provider.TaskProvider;
import com.app.net.req.battle.RoomActionReq;
import com.belnedex.net.req.gang.BlockListResult;
import com.belnedex.net.req.gang.RankEntry;
import com.belnedex.uc.R;

/**
 *         战报适配器
 */
public final class ReportAdapter extends BaseAdapter {

	Context context;
	BlockListResult data;
	/**
	 * Holder of the row currently being bound; getView reassigns it on every call before any text
	 * is set.
	 */
	private ReportViewHolder holder;
	/**
	 * One RoomActionReq, made with a BattleCallback, is shared by all rows; each row's
	 * ReplayClickListener sends its request through it.
	 */
	RoomActionReq helper;

	public ReportAdapter(Context context, BlockListResult data) {
		this.context = context;
		this.data = data;
		this.helper = new RoomActionReq(new BattleCallback(this));
	}

	@Override
	public final int getCount() {
		// One row per entry in blocks.
		return this.data.blocks.size();
	}

	@Override
	public final Object getItem(int position) {
		// Returns the position, boxed, rather than the entry; getView reads the entry itself from
		// data.blocks.
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(final int position, View view, ViewGroup parent) {
		// Views without a tag are inflated afresh, so only rows made here, tagged with a
		// ReportViewHolder, are reused.
		if (view == null || view.getTag() == null) {
			this.holder = new ReportViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.apply_report_listview, null);
			this.holder.text = (TextView) view
					.findViewById(R.id.apply_report_content);
			this.holder.button = (ImageButton) view
					.findViewById(R.id.apply_report_backplay);
			view.setTag(this.holder);
		} else {
			this.holder = (ReportViewHolder) view.getTag();
		}
		// The entry is final so the replay listener created at the end of this call keeps this
		// row's report.
		final RankEntry report = (RankEntry) this.data.blocks
				.get(position);
		// The outer switch chooses the pair of templates for the matchup in data.group. A value
		// other than 1, 2 or 3 sets no text, but the replay listener is still attached.
		switch (data.group) {
		case 1:
			// Matchup 1 handles task groups 1 and 2; any other task group binds no text. The group
			// is fetched from TaskProvider at every check, so a task must be present while rows
			// bind.
			if (TaskProvider.getInstance().task.group == 1) {
				// wins 0: the six format arguments are ni, zhangpingle, report.name, an empty
				// flag, count and actionCount.
				if (report.wins == 0) {
					holder.text
							.setText(Html
									.fromHtml(String
											.format((this.context
													.getString(R.string.report_chuanglongwintaiqing)),
													getStringRes(R.string.ni),
													getStringRes(R.string.zhangpingle),
													report.name, "",
													report.count,
													report.actionCount)));
				}
				// wins 1: the same order with jibaile in place of zhangpingle, and weight decides
				// whether the fourth argument carries a streak flag.
				if (report.wins == 1) {
					// Example: weight 3 gives the flag "," + liansheng text + "3" + chang text;
					// weight 0 or 1 leaves the fourth slot empty.
					if (report.weight >= 2) {
						String flag = "," + getStringRes(R.string.liansheng)
								+ report.weight
								+ getStringRes(R.string.chang);
						holder.text
								.setText(Html
										.fromHtml(String
												.format((this.context
														.getString(R.string.report_chuanglongwintaiqing)),
														getStringRes(R.string.ni),
														getStringRes(R.string.jibaile),
														report.name, flag,
														report.count,
														report.actionCount)));
					} else {
						holder.text
								.setText(Html
										.fromHtml(String
												.format((this.context
														.getString(R.string.report_chuanglongwintaiqing)),
														getStringRes(R.string.ni),
														getStringRes(R.string.jibaile),
														report.name, "",
														report.count,
														report.actionCount)));
					}
				}
				// wins 2 switches to the other template of the pair and swaps the order:
				// report.name first, jibaile, ni third, and an empty flag. A wins value other than
				// 0, 1 or 2 matches no branch and sets no text.
				if (report.wins == 2) {
					holder.text
							.setText(Html
									.fromHtml(String
											.format((this.context
													.getString(R.string.report_taiqingwinchuanglong)),
													report.name,
													getStringRes(R.string.jibaile),
													getStringRes(R.string.ni),
													"", report.count,
													report.actionCount)));
				}
			}
			// Task group 2 mirrors group 1 with the templates exchanged: wins 0 and 1 use
			// report_taiqingwinchuanglong, and wins 2 uses report_chuanglongwintaiqing.
			if (TaskProvider.getInstance().task.group == 2) {
				if (report.wins == 0) {
					holder.text
							.setText(Html
									.fromHtml(String
											.format((this.context
													.getString(R.string.report_taiqingwinchuanglong)),
													getStringRes(R.string.ni),
													getStringRes(R.string.zhangpingle),
													report.name, "",
													report.count,
													report.actionCount)));
				}
				if (report.wins == 1) {
					// Same streak rule as for task group 1: a flag only when weight is at least 2.
					if (report.weight >= 2) {
						String flag = "," + getStringRes(R.string.liansheng)
								+ report.weight
								+ getStringRes(R.string.chang);
						holder.text
								.setText(Html
										.fromHtml(String
												.format((this.context
														.getString(R.string.report_taiqingwinchuanglong)),
														getStringRes(R.string.ni),
														getStringRes(R.string.jibaile),
														report.name, flag,
														report.count,
														report.actionCount)));
					} else {
						holder.text
								.setText(Html
										.fromHtml(String
												.format((this.context
														.getString(R.string.report_taiqingwinchuanglong)),
														getStringRes(R.string.ni),
														getStringRes(R.string.jibaile),
														report.name, "",
														report.count,
														report.actionCount)));
					}
				}
				if (report.wins == 2) {
					holder.text
							.setText(Html
									.fromHtml(String
											.format((this.context
													.getString(R.string.report_chuanglongwintaiqing)),
													report.name,
													getStringRes(R.string.jibaile),
													getStringRes(R.string.ni),
													"", report.count,
													report.actionCount)));
				}
			}
			break;
		// Matchup 2 handles task groups 1 and 3 with the report_chuanglongwinxiayin and
		// report_xiayinwinchuanglong templates.
		case 2:
			// Task group 1 uses report_chuanglongwinxiayin for wins 0 and 1, and
			// report_xiayinwinchuanglong for wins 2.
			if (TaskProvider.getInstance().task.group == 1) {
				if (report.wins == 0) {
					holder.text
							.setText(Html
									.fromHtml(String
											.format((this.context
													.getString(R.string.report_chuanglongwinxiayin)),
													getStringRes(R.string.ni),
													getStringRes(R.string.zhangpingle),
													report.name, "",
													report.count,
													report.actionCount)));
				}
				if (report.wins == 1) {
					// Example: matchup 2, task group 1, wins 1, weight 2 formats
					// report_chuanglongwinxiayin with ni, jibaile, report.name, "," + liansheng +
					// "2" + chang, count and actionCount.
					if (report.weight >= 2) {
						String flag = "," + getStringRes(R.string.liansheng)
								+ report.weight
								+ getStringRes(R.string.chang);
						holder.text
								.setText(Html
										.fromHtml(String
												.format((this.context
														.getString(R.string.report_chuanglongwinxiayin)),
														getStringRes(R.string.ni),
														getStringRes(R.string.jibaile),
														report.name, flag,
														report.count,
														report.actionCount)));
					} else {
						holder.text
								.setText(Html
										.fromHtml(String
												.format((this.context
														.getString(R.string.report_chuanglongwinxiayin)),
														getStringRes(R.string.ni),
														getStringRes(R.string.jibaile),
														report.name, "",
														report.count,
														report.actionCount)));
					}
				}
				if (report.wins == 2) {
					holder.text
							.setText(Html
									.fromHtml(String
											.format((this.context
													.getString(R.string.report_xiayinwinchuanglong)),
													report.name,
													getStringRes(R.string.jibaile),
													getStringRes(R.string.ni),
													"", report.count,
													report.actionCount)));
				}
			}
			// Task group 3 reverses the pair: report_xiayinwinchuanglong for wins 0 and 1,
			// report_chuanglongwinxiayin for wins 2.
			if (TaskProvider.getInstance().task.group == 3) {
				if (report.wins == 0) {
					holder.text
							.setText(Html
									.fromHtml(String
											.format((this.context
													.getString(R.string.report_xiayinwinchuanglong)),
													getStringRes(R.string.ni),
													getStringRes(R.string.zhangpingle),
													report.name, "",
													report.count,
													report.actionCount)));
				}
				if (report.wins == 1) {
					if (report.weight >= 2) {
						String flag = "," + getStringRes(R.string.liansheng)
								+ report.weight
								+ getStringRes(R.string.chang);
						holder.text
								.setText(Html
										.fromHtml(String
												.format((this.context
														.getString(R.string.report_xiayinwinchuanglong)),
														getStringRes(R.string.ni),
														getStringRes(R.string.jibaile),
														report.name, flag,
														report.count,
														report.actionCount)));
					} else {
						holder.text
								.setText(Html
										.fromHtml(String
												.format((this.context
														.getString(R.string.report_xiayinwinchuanglong)),
														getStringRes(R.string.ni),
														getStringRes(R.string.jibaile),
														report.name, "",
														report.count,
														report.actionCount)));
					}
				}
				if (report.wins == 2) {
					holder.text
							.setText(Html
									.fromHtml(String
											.format((this.context
													.getString(R.string.report_chuanglongwinxiayin)),
													report.name,
													getStringRes(R.string.jibaile),
													getStringRes(R.string.ni),
													"", report.count,
													report.actionCount)));
				}
			}
			break;
		// Matchup 3 handles task groups 2 and 3 with the report_taiqingwinxiayin and
		// report_xiayingwintaiqing templates.
		case 3:
			// Task group 2 uses report_taiqingwinxiayin for wins 0 and 1, and
			// report_xiayingwintaiqing for wins 2.
			if (TaskProvider.getInstance().task.group == 2) {
				if (report.wins == 0) {
					holder.text
							.setText(Html
									.fromHtml(String
											.format((this.context
													.getString(R.string.report_taiqingwinxiayin)),
													getStringRes(R.string.ni),
													getStringRes(R.string.zhangpingle),
													report.name, "",
													report.count,
													report.actionCount)));
				}
				if (report.wins == 1) {
					if (report.weight >= 2) {
						String flag = "," + getStringRes(R.string.liansheng)
								+ report.weight
								+ getStringRes(R.string.chang);
						holder.text
								.setText(Html
										.fromHtml(String
												.format((this.context
														.getString(R.string.report_taiqingwinxiayin)),
														getStringRes(R.string.ni),
														getStringRes(R.string.jibaile),
														report.name, flag,
														report.count,
														report.actionCount)));
					} else {
						holder.text
								.setText(Html
										.fromHtml(String
												.format((this.context
														.getString(R.string.report_taiqingwinxiayin)),
														getStringRes(R.string.ni),
														getStringRes(R.string.jibaile),
														report.name, "",
														report.count,
														report.actionCount)));
					}
				}
				if (report.wins == 2) {
					holder.text
							.setText(Html
									.fromHtml(String
											.format((this.context
													.getString(R.string.report_xiayingwintaiqing)),
													report.name,
													getStringRes(R.string.jibaile),
													getStringRes(R.string.ni),
													"", report.count,
													report.actionCount)));
				}
			}
			// Task group 3 reverses the pair: report_xiayingwintaiqing for wins 0 and 1,
			// report_taiqingwinxiayin for wins 2.
			if (TaskProvider.getInstance().task.group == 3) {
				if (report.wins == 0) {
					holder.text
							.setText(Html
									.fromHtml(String
											.format((this.context
													.getString(R.string.report_xiayingwintaiqing)),
													getStringRes(R.string.ni),
													getStringRes(R.string.zhangpingle),
													report.name, "",
													report.count,
													report.actionCount)));
				}
				if (report.wins == 1) {
					if (report.weight >= 2) {
						String flag = "," + getStringRes(R.string.liansheng)
								+ report.weight
								+ getStringRes(R.string.chang);
						holder.text
								.setText(Html
										.fromHtml(String
												.format((this.context
														.getString(R.string.report_xiayingwintaiqing)),
														getStringRes(R.string.ni),
														getStringRes(R.string.jibaile),
														report.name, flag,
														report.count,
														report.actionCount)));
					} else {
						holder.text
								.setText(Html
										.fromHtml(String
												.format((this.context
														.getString(R.string.report_xiayingwintaiqing)),
														getStringRes(R.string.ni),
														getStringRes(R.string.jibaile),
														report.name, "",
														report.count,
														report.actionCount)));
					}
				}
				if (report.wins == 2) {
					holder.text
							.setText(Html
									.fromHtml(String
											.format((this.context
													.getString(R.string.report_taiqingwinxiayin)),
													report.name,
													getStringRes(R.string.jibaile),
													getStringRes(R.string.ni),
													"", report.count,
													report.actionCount)));
				}
			}
			break;
		}
		// A new listener is set on every bind, replacing the one from the row's earlier position,
		// so a recycled button replays the report it now shows.
		holder.button.setOnClickListener(new ReplayClickListener(this, report));
		return view;
	}

	/**
	 * Same lookup as context.getString, made through the Resources object; it supplies the
	 * argument pieces, while the templates come from context.getString.
	 */
	private String getStringRes(int res) {
		return this.context.getResources().getString(res);
	}
}
