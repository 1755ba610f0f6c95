/*
 * Backs the auction item list view with two lists: setItems only stages a new list in
 * pendingItems, and notifyDataSetChanged swaps it into the shown items list under the adapter's
 * lock before telling the view. getView builds each row from the shown list, resolving name and
 * icon through DataManager, and binds a buy listener and a row click listener for each item.
 * removeItem edits the shown list in place on the main thread, and notifyListChanged redraws
 * through notifyWithoutSwap, leaving any staged list untouched.
 */
package com.belnedex.ui.auction;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.view.CButton;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.net.req.request.QueryPetInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;

import java.util.ArrayList;
import java.util.List;

public final class AuctionListAdapter extends BaseAdapter {

	Context context;

	ItemListPage parentPage;

	QueryPetInfo itemLoader;
	/**
	 * Shown list read by getCount, getItem, getItemId and getView; the swap and removeItem change
	 * it only under the adapter's lock.
	 */
	List items = new ArrayList();

	/**
	 * Staged list; setItems keeps the caller's list object itself, so the later swap empties that
	 * same list.
	 */
	List pendingItems = new ArrayList();

	public void setItems(List items) {
		synchronized (this) {
			this.pendingItems = items;
		}
	}

	LayoutInflater inflater;
	AuctionItem lastItem;

	public AuctionListAdapter(Context context, ItemListPage parentPage) {
		this.context = context;
		this.inflater = (LayoutInflater) this.context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.parentPage = parentPage;
		this.itemLoader = new QueryPetInfo(new BidResultHandler(this));
	}

	// Notifies the list view without moving pending items into the shown list.
	static void notifyListChanged(AuctionListAdapter adapter) {
		adapter.notifyWithoutSwap();
	}

	// Drops the first shown item with the given id and refreshes the list, both on the main thread
	// in one pass, so the list view never lays out the shrunk list before it is told.
	static void removeItem(final AuctionListAdapter adapter, final int id) {
		ContextUtil.postOnMainThread(new Runnable() {
			public void run() {
		synchronized (adapter) {
			for (int i = 0; i < adapter.items.size(); i++) {
				if (((AuctionItem) adapter.items.get(i)).id == id) {
					adapter.items.remove(i);
					break;
				}
			}
		}
		new ReloadTask(adapter).run();
			}
		});
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return (AuctionItem) items.get(position);
	}


	@Override
	public long getItemId(int position) {
		// The item's int id, widened to long.
		return ((AuctionItem)items.get(position)).id;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// The lock is held for the whole bind, so a swap on another thread cannot change items
		// between the lookup and the binding.
		synchronized (this) {
			ItemViewHolder holder = null;
			// A recycled row is reused only if it carries a holder tag; otherwise a fresh row is
			// inflated, and its child views are looked up once and kept in the tag.
			if (convertView == null
					|| (holder = (ItemViewHolder) convertView.getTag()) == null) {
				convertView = this.inflater.inflate(R.layout.auction_listitemlayout, null);
				holder = new ItemViewHolder();
				holder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.contentlayout);
				holder.loadMoreLayout = (LinearLayout) convertView
						.findViewById(R.id.loadmorelayout);
				holder.iconView = (ImageView) convertView.findViewById(R.id.icon);
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				holder.levelView = (TextView) convertView.findViewById(R.id.level);
				holder.goldIcon = (ImageView) convertView.findViewById(R.id.goldtype);
				holder.goldNumberView = (TextView) convertView
						.findViewById(R.id.goldnumber);
				holder.buyButton = (CButton) convertView
						.findViewById(R.id.auction_item_buy_btn);
				holder.buyButton.setText(R.string.auction_buy);
				holder.countView = (TextView) convertView.findViewById(R.id.count);
				convertView.setTag(holder);
			}
			final AuctionItem gItem = (AuctionItem) items.get(position);
			// Rows are recycled, so on every bind the content is forced visible and the load-more
			// part is hidden.
			if (holder.contentLayout.getVisibility() != View.VISIBLE)
				holder.contentLayout.setVisibility(View.VISIBLE);
			if (holder.loadMoreLayout.getVisibility() != View.GONE)
				holder.loadMoreLayout.setVisibility(View.GONE);

			ResInfo itemInfo;
			String name = "";
			// Pet entries (petItemId > 0) take their name from the resource table and fall back to
			// the item's own name when no resource is found; all other entries use the item's own
			// name.
			if (gItem.petItemId > 0) {
				itemInfo = DataManager.getResInfo(gItem.petItemId);
				name = itemInfo != null ? itemInfo.name : gItem.name;
			} else {
				itemInfo = DataManager.getResInfo(gItem.itemId);
				name = gItem.name;
			}

			Bitmap icon = null;
			if (itemInfo != null)
				icon = BitmapUtils.loadDensityBitmap(
 itemInfo.getIconFileName());
			// A fixed icon file is used when the resource is missing or its image fails to load.
			if (icon == null)
				icon = BitmapUtils.loadDensityBitmap("X_031.png");

			GameConfig.setQualityStyle(gItem.quality, holder.iconView, holder.nameView, icon);
			holder.nameView.setText(name);
			holder.levelView.setText(new StringBuilder().append(gItem.level).toString());
			// Currency type 1 shows the gold icon; any other value shows the copper icon.
			holder.goldIcon
					.setBackgroundResource((gItem.currencyType == 1) ? R.drawable.gold_icon
							: R.drawable.coppericon);
			holder.goldNumberView.setText(new StringBuilder().append(gItem.price).toString());
			// A stack count above 1 shows as, for example, "x3"; a count of 1 or less hides the
			// label.
			if (gItem.count > 1) {
				if (holder.countView.getVisibility() != View.VISIBLE)
					holder.countView.setVisibility(View.VISIBLE);
				holder.countView.setText("x" + gItem.count);
			} else {
				if (holder.countView.getVisibility() != View.GONE)
					holder.countView.setVisibility(View.GONE);
			}
			// Listeners are rebuilt on every bind because a recycled row may have shown a
			// different item.
			holder.buyButton
					.setOnClickListener(new BuyDialogListener(this, gItem));
			convertView.setOnClickListener(new ItemInfoClickListener(this, gItem));
		}
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		// Copies the staged items into the shown list and then empties the staged list, so a
		// second call without a new setItems in between leaves the list empty.
		synchronized (this) {
			items.clear();
			for (int i = 0; i < pendingItems.size(); i++) {
				AuctionItem item = (AuctionItem) pendingItems.get(i);
				items.add(item);
			}
			pendingItems.clear();
			super.notifyDataSetChanged();
		}
	}

	/**
	 * Redraws the current list and leaves any staged items where they are.
	 */
	private void notifyWithoutSwap() {
		super.notifyDataSetChanged();
	}
}
