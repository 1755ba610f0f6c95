/*
 * Shows a MissionItem tree as a flat list. allItems holds every node in depth-first order from
 * addItem, and visibleItems is the subset on screen, rebuilt from allItems whenever a header
 * toggles. getView indents each row by depth, shows an expand icon on non-leaf rows and highlights
 * the selected position. A field left at -1 counts as unset, and its styling is skipped.
 */
package com.belnedex.ui.mission;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.uc.R;

import java.util.ArrayList;
import java.util.List;

public class MissionListAdapter extends BaseAdapter {
	/**
	 * Holds every row that getCount, getItem and getView see; positions index this list, not
	 * allItems.
	 */
	List visibleItems = new ArrayList();
	List allItems = new ArrayList();
	int selectedBgRes = -1;
	int selectedPosition = -1;
	int expandedIconRes = -1;
	int collapsedIconRes = -1;
	private Context context;
	private LayoutInflater inflater;
	private int indentPx;

	public MissionListAdapter(Context context) {
		this.context = context;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService("layout_inflater"));

		DisplayMetrics m = new DisplayMetrics();
		WindowManager windowManager = ((Activity) context)
				.getWindowManager();
		windowManager.getDefaultDisplay().getMetrics(m);
		// 32 dp rounded to pixels gives the indent for each tree level; for example, density 1.5
		// gives 48.5, which becomes 48 px.
		this.indentPx = (int) (32.0F * m.density + 0.5F);
	}

	/**
	 * Leaf rows do nothing; a header flips its expanded flag, and the visible list is rebuilt from
	 * all items.
	 */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		MissionItem item = (MissionItem) this.visibleItems.get(position);
		if ((item == null) || (item.isLeaf()))
			return;
		item.setExpanded(!item.isExpanded());
		refreshVisibleItems();

	}

	/**
	 * Pre-order: a node is added before its children, recursively, so a header comes before its
	 * subtree in both lists. Until refreshVisibleItems runs, collapsed subtrees are visible too,
	 * and an item added twice is listed twice.
	 */
	public final void addItem(MissionItem mItem) {
		this.visibleItems.add(mItem);
		this.allItems.add(mItem);
		if (mItem.isLeaf())
			return;
		for (int i = 0; i < mItem.getChildren().size(); ++i)
			addItem((MissionItem) mItem.getChildren().get(i));
	}

	protected final void refreshVisibleItems() {
		this.visibleItems.clear();
		for (int i = 0; i < this.allItems.size(); ++i) {
			MissionItem item = (MissionItem) this.allItems.get(i);
			// Roots always show, even when collapsed, because isHiddenInTree reports a collapsed
			// root as hidden.
			if ((!item.isHiddenInTree()) || (item.isRoot()))
				this.visibleItems.add(item);
		}
	}

	@Override
	public int getCount() {
		return this.visibleItems.size();
	}

	@Override
	public Object getItem(int position) {
		return this.visibleItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Rows without a holder tag are inflated afresh; otherwise the cached child views are
		// reused.
		if ((convertView == null) || (convertView.getTag() == null)) {
			convertView = this.inflater.inflate(R.layout.missionlist_missionitem, null);
			holder = new ViewHolder(this);
			holder.divider = ((RelativeLayout) convertView.findViewById(R.id.missionlistitemdiver));
			holder.contentLayout = ((RelativeLayout) convertView.findViewById(R.id.itemcontentbaselayout));
			holder.titleLayout = ((RelativeLayout) convertView.findViewById(R.id.itemtitle));
			holder.titleText = ((TextView) convertView.findViewById(R.id.tvText));
			holder.expandIcon = ((ImageView) convertView.findViewById(R.id.ivExEc));
			holder.rightText = ((TextView) convertView.findViewById(R.id.rightText));
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		MissionItem item = (MissionItem) this.visibleItems.get(position);
		if (item == null)
			return convertView;

		// The divider shows only when the next row is a header, which separates quest groups.
		if (position + 1 < getCount()) {
			if (((MissionItem) this.visibleItems.get(position + 1)).isLeaf())
				holder.divider.setVisibility(View.GONE);
			else {
				holder.divider.setVisibility(View.VISIBLE);
			}
		}

		// Rich text takes precedence over the plain title.
		if (item.getRichText() != null)
			holder.titleText.setText(item.getRichText());
		else {
			holder.titleText.setText(item.getTitle());
		}
		if (item.isLeaf()) {
			holder.expandIcon.setVisibility(View.GONE);
		} else {
			holder.expandIcon.setVisibility(View.VISIBLE);
			if (item.isExpanded()) {
				if (this.expandedIconRes != -1)
					holder.expandIcon.setImageResource(this.expandedIconRes);
			} else if (this.collapsedIconRes != -1) {
				holder.expandIcon.setImageResource(this.collapsedIconRes);
			}

		}
		// A fixed item indent takes precedence; otherwise the indent is depth times indentPx, so
		// depth 2 at 48 px gives 96.
		int paddingLeft = 3;
		if (item.getPaddingLeft() != -1)
			paddingLeft = item.getPaddingLeft();
		else {
			paddingLeft = this.indentPx;
			paddingLeft *= item.getDepth();
		}
		holder.contentLayout.setPadding(paddingLeft, 3, 3, 3);

		// Only the selected row gets the background; other rows are cleared, because recycled
		// views may still carry it.
		if ((this.selectedPosition == position) && (this.selectedBgRes != -1))
			convertView.setBackgroundResource(this.selectedBgRes);
		else {
			convertView.setBackgroundDrawable(null);
		}
		return convertView;
	}
}
