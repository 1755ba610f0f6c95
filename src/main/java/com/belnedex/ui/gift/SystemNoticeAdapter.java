/*
 * Lists the strings in GameState.rewardList, one row each. The count is re-read on every call.
 * Each row is inflated fresh, every downward-arrow character is turned into a line break, and the
 * result is rendered through MarkupRenderer.
 */
package com.belnedex.ui.gift;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belnedex.game.base.GameState;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;

public final class SystemNoticeAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private Context context;

	public SystemNoticeAdapter(Context context) {
		this.context = context;
		inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
	}

	public int getCount() {
		return GameState.rewardList.size();
	}

	public Object getItem(int i) {
		return i;
	}

	public long getItemId(int i) {
		return i;
	}

	public View getView(int i, View v, ViewGroup viewgroup) {
		v = inflater.inflate(R.layout.systemnoticelistcontent, null);
		TextView systemNoticeTextView = (TextView)v.findViewById(R.id.system_notice_content);
		// For example, "A↓B" is shown as two lines, "A" and "B", after markup rendering.
		systemNoticeTextView.setText(MarkupRenderer.toSpannable(((String)GameState.rewardList.get(i)).replace("\u2193", "\n")));
		return v;
	}
}
