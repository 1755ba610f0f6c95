/*
 * Adapter for a chapter's star-reward rows. setData stages a list of StarRewardItem, and
 * notifyDataSetChanged resolves each staged item against the game database before publishing it:
 * the reward row, an optional container picked by the current task group, then the resource and
 * its quality. getView draws each row's icon with a quality frame, star count, quantity and an
 * accept button. That button is grey for status 0, active for status 1 and grey with the "got"
 * label for any other value. rewardRequest's RewardRefreshHandler later marks the row at stage as
 * claimed.
 */
package com.belnedex.ui.copy;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.stage.StarRewardItem;
import com.belnedex.net.req.copy.DungeonActionReq;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.game.view.CButton;
import com.game.view.CTextView;

import java.util.ArrayList;
import java.util.List;

public class StarRewardAdapter extends BaseAdapter {

	List<StarRewardItem> items = new ArrayList<StarRewardItem>();
	List<StarRewardItem> pendingItems = new ArrayList<StarRewardItem>();
	Context context;
	DungeonActionReq rewardRequest;
	int difficulty = 0;
	/**
	 * Index of the row a claim was sent for. RewardRefreshTask reads it to mark that row and to
	 * choose what to reload: items for 0 and 1, status for 2.
	 */
	int stage = 0;
	BagDataStore itemDetail;

	public StarRewardAdapter(Context context) {
		super();
		this.context = context;
		rewardRequest = new DungeonActionReq(
				new RewardRefreshHandler(this));
        this.itemDetail = new BagDataStore(context,
                null, false);
	}

	/**
	 * Stores the list by reference. notifyDataSetChanged fills cid, number, iconName and grade
	 * into those same objects and clears the caller's list afterwards.
	 */
	public void setData(List<StarRewardItem> items, int difficulty) {
		synchronized (this) {
			this.pendingItems = items;
			this.difficulty = difficulty;
		}

	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		StarRewardItem srItem = items.get(position);
		return srItem.id;
	}

	@Override
	public View getView(final int position, View rootView,
			final ViewGroup p_ViewGroup) {
		StarRewardViewHolder viewHolder;

		if (rootView != null && rootView.getTag() != null) {
			viewHolder = (StarRewardViewHolder) rootView.getTag();
		} else {
			StarRewardViewHolder holder = new StarRewardViewHolder(this);
			rootView = LayoutInflater.from(context).inflate(
					R.layout.star_reward_listviewcontent, null);
			viewHolder = new StarRewardViewHolder(this);
			viewHolder.icon = (ImageView) rootView.findViewById(R.id.icon);
			viewHolder.starSum = (TextView) rootView.findViewById(R.id.star_sum);
			viewHolder.acceptButton = (CButton) rootView
					.findViewById(R.id.reward_accept);
			viewHolder.number = (CTextView) rootView
					.findViewById(R.id.number);
			rootView.setTag(viewHolder);

		}
		StarRewardItem item = items.get(position);
		int status = item.status;

		if (item != null) {

			// Equipment kinds take their frame colour from the equipment record's quality, which
			// is loaded on every bind; other kinds use the grade resolved in notifyDataSetChanged.
			// Both load the icon from the iconName set there.
			if ( ResInfo.isValidGrade(
					DataManager.getResInfo(item.cid).kind)) {
				GameDataReader gameDataReader = new GameDataReader();
				EquipInfo equipInfo = gameDataReader.loadEquipInfo(item.cid);
				gameDataReader.close();
				GameConfig.setQualityBackgroundDrawable(equipInfo.quality,
						viewHolder.icon, new BitmapDrawable(context
								.getResources(), BitmapUtils
								.loadDensityBitmap(item.iconName)));

			} else {
				GameConfig.setQualityBackgroundDrawable(item.grade,
						viewHolder.icon, new BitmapDrawable(context
								.getResources(), BitmapUtils
								.loadDensityBitmap(item.iconName)));
			}
			
		
			viewHolder.starSum.setText("x" + item.starCount);

			// Only status 1 leaves the button clickable.
			if (status == 0) {
				viewHolder.acceptButton
						.setBackgroundResource(R.drawable.b4ngray);
				viewHolder.acceptButton
						.setText(R.string.gift_layout_acceptreward);
				viewHolder.acceptButton.setGradientColors(Color.WHITE,
						Color.GRAY);
				viewHolder.acceptButton.setClickable(false);

			} else if (status == 1) {
				viewHolder.acceptButton
						.setBackgroundResource(R.drawable.middlebtnselector);
				viewHolder.acceptButton
						.setText(R.string.gift_layout_acceptreward);
				viewHolder.acceptButton.setGradientColors(Color.WHITE,
						Color.YELLOW);
				viewHolder.acceptButton.setClickable(true);
			} else {
				viewHolder.acceptButton
						.setBackgroundResource(R.drawable.b4ngray);
				viewHolder.acceptButton.setText(R.string.arrest_got);
				viewHolder.acceptButton.setGradientColors(Color.WHITE,
						Color.GRAY);
				viewHolder.acceptButton.setClickable(false);
			}
			
			viewHolder.icon.setOnClickListener(new RewardItemClickListener(this, item));
			// Listeners are replaced on every bind, so a recycled row acts on its current position
			// and item.
			viewHolder.acceptButton
					.setOnClickListener(new ItemClickListener(this, position));
			// The quantity label appears only for more than one unit; number 3 is formatted
			// through maincopy_number, while 0 or 1 hides the label.
			if (item.number > 1) {
				viewHolder.number.setText(String.format(
						context.getString(R.string.maincopy_number),
						item.number));
				if (viewHolder.number.getVisibility() != View.VISIBLE)
					viewHolder.number.setVisibility(View.VISIBLE);
			} else {
				if (viewHolder.number.getVisibility() != View.GONE)
					viewHolder.number.setVisibility(View.GONE);
			}
		}

		return rootView;
	}

	/**
	 * Resolves the staged items in order under the lock, adding each to items only after all of
	 * its lookups succeed. Any missing piece returns at once. finally still closes the reader, but
	 * pendingItems is not cleared and observers are not told, so items holds only the rows
	 * resolved so far.
	 */
	@Override
	public void notifyDataSetChanged() {
		synchronized (this) {

			items.clear();

			GameDataReader reader = new GameDataReader();
			try {

			for (int i = 0; i < pendingItems.size(); i++) {
				StarRewardItem item = pendingItems.get(i);
				if (item == null)
					return;

				int id = item.id;
				Cursor cursor = reader.database.queryCopyReward(id);
				StarRewardItem itemNew = null;
				if (cursor.moveToFirst()) {
					itemNew = new StarRewardItem();
					itemNew.id = id;
					itemNew.bagId = cursor.getInt(cursor
							.getColumnIndex("bagid"));
					itemNew.cid = cursor.getInt(cursor
							.getColumnIndex("cid"));
					itemNew.number = cursor.getInt(cursor
							.getColumnIndex("number"));

				}
				cursor.close();
				if (itemNew == null)
					return;
				// 当itemNew.bagId!=0时为消耗品
				if (itemNew.bagId != 0) {
					int bagid1 = itemNew.bagId;
					if (reader.loadConsumableInfo(bagid1) == null)
						return;
					int itemgangid1 = reader.loadConsumableInfo(bagid1).itemGangId;
					// 如果itemgangid！=0,通过任务类型来确定奖励
					if (itemgangid1 != 0) {
						// TaskProvider's task must be set. Group 1, 2 or 3 picks column
						// itemgangone, itemgangtwo or itemgangthree. Any other group leaves itemId
						// at 0, so cid becomes 0 and the resource lookup below decides whether the
						// loop stops.
						int tasktype = TaskProvider.getInstance().task.group;

						Cursor cursor1 = reader.database.queryContainer(itemgangid1);
						ItemGang itemganggang = null;
						if (cursor1.moveToFirst()) {

							itemganggang = new ItemGang();

							switch (tasktype) {
							case 1:
								itemganggang.itemId = cursor1
										.getInt(cursor1
												.getColumnIndex("itemgangone"));
								break;
							case 2:
								itemganggang.itemId = cursor1
										.getInt(cursor1
												.getColumnIndex("itemgangtwo"));
								break;
							case 3:
								itemganggang.itemId = cursor1
										.getInt(cursor1
												.getColumnIndex("itemgangthree"));
								break;
							default:
								break;
							}
						}
						cursor1.close();
						if (itemganggang == null)
							return;
						item.cid = itemganggang.itemId;

					} else {
						// A consumable with itemGangId 0 is itself the reward, so its bagId
						// becomes the cid.
						item.cid = bagid1;
					}
				} else {
					item.cid = itemNew.cid;
				}
				// cid解析成icon和grade品质颜色
				item.number = itemNew.number;
				ResInfo mResInfo = DataManager.getResInfo(item.cid);
				if (mResInfo == null)
					return;
				item.iconName = mResInfo.getIconFileName();

				ResInfo temp = DataManager.getResInfo(item.cid);
				if (temp == null)
					return;

				// This equipment-or-consumable split uses the same isValidGrade check as getView
				// and RewardItemClickListener, so a resource is treated alike in all three places.
				if ( ResInfo.isValidGrade(temp.kind)) {
					if (reader.loadEquipInfo(item.cid) == null) {
						return;
					}
					item.grade = reader.loadEquipInfo(item.cid).quality;

				} else {
					if (reader.loadConsumableInfo(item.cid) == null)
						return;
					item.grade = reader.loadConsumableInfo(item.cid).quality;
				}
				// The staged object itself, now filled in, is published; itemNew only carried the
				// reward row's columns.
				items.add(item);
			}

			} finally {
				reader.close();
			}
			// Clearing empties the list passed to setData, so a second call without new data
			// leaves the rows empty.
			pendingItems.clear();
			super.notifyDataSetChanged();
		}
	}

}
