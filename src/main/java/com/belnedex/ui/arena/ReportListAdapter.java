/*
 * Lists arena battle reports. Each row shows a colored text line built from a RecordInfo, plus
 * report and reveButton buttons. getView composes the text from label arrays indexed by the
 * record's level, count and score, then hands it to MarkupRenderer. Button clicks go to
 * ReportClickListener and ReviveClickListener, which share the busy and requesting flags. The
 * single RoomActionReq reports back through ReportRequestCallback, which clears those flags.
 */
package com.belnedex.ui.arena;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.belnedex.game.config.record.RecordInfo;
import com.belnedex.markup.MarkupRenderer;
import com.app.net.req.battle.RoomActionReq;
import com.belnedex.uc.R;
import com.game.view.CButton;
import com.game.view.CTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ReportListAdapter extends BaseAdapter {
	
	/**
	 * ReportClickListener refuses to send while this is true. Both click listeners set it, and
	 * ReportRequestCallback clears it on success or failure.
	 */
	boolean busy = false;
	
	/**
	 * Checked by ReviveClickListener. It is set and cleared together with busy.
	 */
	boolean requesting = false;
	
	private Context context;
	List items;
	
	/**
	 * The last-bound holder, overwritten on each getView. ReportClickListener reads its report
	 * button id.
	 */
	ReportListViewHolder holder;
	
	/**
	 * A single request object for the adapter's lifetime; its callback is bound to this adapter.
	 */
	RoomActionReq request;
	
	/**
	 * Looked up once in the constructor and reused for every row's text.
	 */
	String selfLabel;
	String overdueLabel;
	String rankLabel;
	
	public ReportListAdapter(Context context) {
		this.context = context;
		this.items = new ArrayList();
		
		this.request = new RoomActionReq(new ReportRequestCallback(this));
		selfLabel = this.context.getString(R.string.you);
		overdueLabel = this.context.getString(R.string.yuqi);
		rankLabel = this.context.getString(R.string.rank);
	}
	
	public void setItems(List items) {
		this.items = items;
		
		this.notifyDataSetChanged();
		
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		// Only one view type is reported, so recycled rows may have either background, and getView
		// resets it every time.
		return 1;
	}

	@Override
	public int getItemViewType(int position) {
		return position % 2 == 0 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		if (convertView == null || convertView.getTag() == null) {
			holder = new ReportListViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(R.layout.arena_reportlist_itemlayout, null);
			holder.contentText = (CTextView)convertView.findViewById(R.id.arena_report_content);
			holder.reveButton = (CButton)convertView.findViewById(R.id.arena_report_reve);
			holder.reportButton = (CButton)convertView.findViewById(R.id.arena_report_report);
			convertView.setTag(holder);
		}else {
			holder = (ReportListViewHolder)convertView.getTag();
		}
		
		switch (type) {
		case 0:
			convertView.setBackgroundDrawable(null);
			break;
		case 1:
			convertView.setBackgroundResource(R.drawable.arena_ranking_bg);
			break;
		}
		// reveButton is shown only on rank-1 records; INVISIBLE keeps its space, so the row layout
		// does not shift.
		if(((RecordInfo)items.get(position)).rank == 1) {
			holder.reveButton.setVisibility(View.VISIBLE);
		} else 
		{
			holder.reveButton.setVisibility(View.INVISIBLE);
		}
		
		// Indexes used below: level picks challengeLabels[0 or 1], count picks resultLabels[0 or
		// 1], and changeLabels has three slots, 0 to 2. So level and count must be 0 or 1, or the
		// lookups go out of bounds.
		String[] challengeLabels = {context.getString(R.string.arenareport_tiaozhanni), context.getString(R.string.arenareport_nitiaozhan)};
		String[] resultLabels = {context.getString(R.string.failed), context.getString(R.string.success)};
		String[] changeLabels = {context.getString(R.string.arenareport_jiangzhi) + context.getString(R.string.challengfog_layout3_one1),
				context.getString(R.string.arenareport_notchange),
				context.getString(R.string.arenareport_shengzhi) + context.getString(R.string.challengfog_layout3_one1)};
		
		// Report text with "#C" color markup, rendered by MarkupRenderer
		String content = "";
		// Level 0 puts the #C3-colored title before challengeLabels[0]; any other level puts
		// challengeLabels[level] first. The result label uses #C2 when count is 0 and #C1
		// otherwise, and each colored run ends with '#'.
		if(((RecordInfo)items.get(position)).level == 0)
		{
			content += ("#C3") + (((RecordInfo)items.get(position)).title) + ("#") + (challengeLabels[((RecordInfo)items.get(position)).level]);
			if(((RecordInfo)items.get(position)).count == 0) {
				// With count 0, a zero score shows changeLabels[1] with no number; a positive
				// score shows changeLabels[0], then the score, then rankLabel.
				if(((RecordInfo)items.get(position)).score == 0) 
				{
					content += ("，") + (selfLabel) + (("#C2")) + (resultLabels[((RecordInfo)items.get(position)).count]) +  ("#") + (overdueLabel) +  ("！\n") + (changeLabels[((RecordInfo)items.get(position)).count + 1]);
				}else 
				{
					// Every positive-score branch here appends the same text, so the score's size
					// never changes the wording.
					if(((RecordInfo)items.get(position)).score < 10)
					{
						content += ("，") + (selfLabel) + (("#C2")) + (resultLabels[((RecordInfo)items.get(position)).count]) +  ("#") + (overdueLabel)+  ("！\n") +(changeLabels[((RecordInfo)items.get(position)).count])+(((RecordInfo)items.get(position)).score)+(rankLabel);
					} else if(((RecordInfo)items.get(position)).score < 100) 
					{
						content += ("，") + (selfLabel) + (("#C2")) + (resultLabels[((RecordInfo)items.get(position)).count]) +  ("#") + (overdueLabel)+  ("！\n") +(changeLabels[((RecordInfo)items.get(position)).count])+(((RecordInfo)items.get(position)).score)+(rankLabel);
					} else if(((RecordInfo)items.get(position)).score < 1000) 
					{
						content += ("，") + (selfLabel) + (("#C2")) + (resultLabels[((RecordInfo)items.get(position)).count]) +  ("#") + (overdueLabel)+  ("！\n") +(changeLabels[((RecordInfo)items.get(position)).count])+(((RecordInfo)items.get(position)).score)+(rankLabel);
					} else 
					{
						content += ("，") + (selfLabel) + (("#C2")) + (resultLabels[((RecordInfo)items.get(position)).count]) +  ("#") + (overdueLabel)+  ("！\n") +(changeLabels[((RecordInfo)items.get(position)).count])+(((RecordInfo)items.get(position)).score)+(rankLabel);
					}
					
				}
			}
			else 
			{
				// A non-zero count at level 0 shows changeLabels[count] with no score appended.
				content += ("，") + (selfLabel) + (("#C1")) + (resultLabels[((RecordInfo)items.get(position)).count]) +  ("#") + (overdueLabel)+  ("！\n") +(changeLabels[((RecordInfo)items.get(position)).count]);
			}
		} else 
		{
			content += (challengeLabels[((RecordInfo)items.get(position)).level]) + ("#C3") + (((RecordInfo)items.get(position)).title) + ("#");
			if(((RecordInfo)items.get(position)).count == 0) 
			{
				content += ("，") + (selfLabel) + (("#C2")) + (resultLabels[((RecordInfo)items.get(position)).count]) +  ("#") + (overdueLabel)+  ("！\n") +(changeLabels[((RecordInfo)items.get(position)).count + 1]);
			}else 
			{
				if(((RecordInfo)items.get(position)).score == 0) {
					
					content += ("，") + (selfLabel) + (("#C1")) + (resultLabels[((RecordInfo)items.get(position)).count]) +  ("#") + (overdueLabel)+  ("！\n") +(changeLabels[((RecordInfo)items.get(position)).count]);
					
				}else 
				{
					// Example: level 1, count 1, score 5 gives challengeLabels[1] + "#C3" + title
					// + "#，" + selfLabel + "#C1" + resultLabels[1] + "#" + overdueLabel + "！\n" +
					// changeLabels[2] + "5" + rankLabel.
					if(((RecordInfo)items.get(position)).score < 10) 
					{
						content += ("，") + (selfLabel) + (("#C1")) + (resultLabels[((RecordInfo)items.get(position)).count]) +  ("#") + (overdueLabel)+  ("！\n") +(changeLabels[((RecordInfo)items.get(position)).count + 1])+(((RecordInfo)items.get(position)).score)+(rankLabel);
					}
					else if(((RecordInfo)items.get(position)).score < 100) 
					{
						content += ("，") + (selfLabel) + (("#C1")) + (resultLabels[((RecordInfo)items.get(position)).count]) +  ("#") + (overdueLabel)+  ("！\n") +(changeLabels[((RecordInfo)items.get(position)).count + 1])+(((RecordInfo)items.get(position)).score)+(rankLabel);
					}
					else if(((RecordInfo)items.get(position)).score < 1000) 
					{
						content += ("，") + (selfLabel) + (("#C1")) + (resultLabels[((RecordInfo)items.get(position)).count]) +  ("#") + (overdueLabel)+  ("！\n") +(changeLabels[((RecordInfo)items.get(position)).count + 1])+(((RecordInfo)items.get(position)).score)+(rankLabel);
					} else 
					{
						content += ("，") + (selfLabel) + (("#C1")) + (resultLabels[((RecordInfo)items.get(position)).count]) +  ("#") + (overdueLabel)+  ("！\n") +(changeLabels[((RecordInfo)items.get(position)).count + 1])+(((RecordInfo)items.get(position)).score)+(rankLabel);
					}
					
				}
				
			}
		}
		
		// time is read as epoch milliseconds by the Date constructor and formatted in the default
		// time zone. For example, a bracketed stamp looks like "[03/07 14:05]".
		content += "    ["+(new SimpleDateFormat("MM/dd HH:mm").format(new Date(((RecordInfo)items.get(position)).time)))+"]";
		
		holder.contentText.setText(MarkupRenderer.toSpannable(content));
		// New listeners are attached on every bind, so a recycled row always carries its current
		// position rather than a stale one.
		holder.reportButton.setOnClickListener(new ReportClickListener(this, position));
		holder.reveButton.setOnClickListener(new ReviveClickListener(this));
		
		return convertView;
	}
}
