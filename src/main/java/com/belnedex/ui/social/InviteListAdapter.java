/*
 * Binds a list of invite reward rows, each a HashMap whose Integer "id" selects an invite record
 * in the local game database and whose Integer "s" sets the claim button state. getView reuses
 * rows through InviteViewHolder and reads the invite's three reward item IDs and counts. It draws
 * each icon on a quality background, with "g0.jpg" as fallback art, and binds the icons to
 * RewardClickListener to show item details. The claim button goes to InviteClickListener, which
 * sends inviteRequester; its InviteRefreshCallback reloads the social panel after a successful
 * claim.
 */
package com.belnedex.ui.social;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.search.SocialItemsReq;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.utils.BitmapUtils;
import com.game.view.CButton;

import java.util.HashMap;
import java.util.List;

/**
 * 邀请列表适配器
 */
public final class InviteListAdapter extends BaseAdapter {
	/** 文本ID数组 */
	int[] invitLabelIds = { R.string.social_ivite_sucessin,//
			R.string.social_ivite_firstinvit,//
			R.string.social_ivite_twoinvit,//
			R.string.social_ivite_threeinvit,//
			R.string.social_ivite_fourinvit,//
			R.string.social_ivite_fiveinvit };
	/** 依赖的现场 */
	public Context context;
	/** 物品列表 */
	List items;
	/** 布局加载器 */
	LayoutInflater inflater;
	/** 条目封装 */
	InviteViewHolder viewHolder;
	/** 邀请奖励请求者 */
	SocialItemsReq inviteRequester;
	/** 道具数据加载器 */
	BagDataStore bagHelper;

	/**
	 * 邀请列表适配器
	 * 
	 * @param context
	 *          依赖的现场
	 * @param items
	 *          邀请奖励列表
	 */
	public InviteListAdapter(Context context, List items) {
		this.context = context;
		this.items = items;
		inflater = LayoutInflater.from(this.context);
		// One request object serves every row, and each claim response runs InviteRefreshCallback
		// for this adapter.
		inviteRequester = new SocialItemsReq(new InviteRefreshCallback(this));
		bagHelper = new BagDataStore(context, null, false);
	}

	/**
	 * 为道具图标设置点击事件，点击后查看道具详细信息
	 * 
	 * @param iconView
	 *          需要绑定事件的道具图标
	 * @param vitemId
	 *          道具ID
	 */
	private void bindClickListener(ImageView iconView, final int vitemId) {
		// A new listener per bind replaces the one from the row's earlier binding, so a recycled
		// icon opens the item it now shows.
		iconView.setOnClickListener(new RewardClickListener(this, vitemId));
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Row IDs are plain positions, so they change whenever the list shifts.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// A non-null convertView is a recycled row whose holder was stored as its tag when it was
		// first inflated.
		View rowView = convertView;
		if (rowView == null) {
			// viewHolder is a field, so after each call it refers to the holder of the row bound
			// last, not to any fixed row.
			viewHolder = new InviteViewHolder();
			rowView = inflater.inflate(R.layout.social_invitlist, null);
			viewHolder.titleText = (TextView) rowView.findViewById(R.id.invitlist_sucein);
			viewHolder.oneIcon = (ImageView) rowView.findViewById(R.id.invitlist_icon1_img);
			viewHolder.oneCount = (TextView) rowView.findViewById(R.id.invitlist_icon1_text1);
			viewHolder.twoIcon = (ImageView) rowView.findViewById(R.id.invitlist_icon2_img);
			viewHolder.twoCount = (TextView) rowView.findViewById(R.id.invitlist_icon2_text2);
			viewHolder.threeIcon = (ImageView) rowView.findViewById(R.id.invitlist_icon3_img);
			viewHolder.threeCount = (TextView) rowView.findViewById(R.id.invitlist_icon3_text3);
			viewHolder.getButton = (CButton) rowView.findViewById(R.id.invite_get_btn);
			rowView.setTag(viewHolder);
		} else {
			viewHolder = (InviteViewHolder) rowView.getTag();
		}

		// With a null or empty list the row is returned without being bound.
		if ((items != null) && (items.size() > 0)) {
			// Each item must carry Integer values under "id" and "s"; a missing key throws
			// NullPointerException on unboxing.
			int id = ((Integer) ((HashMap) items.get(position)).get("id")).intValue();

			int state = ((Integer) ((HashMap) items.get(position)).get("s")).intValue();

			// Only the first six positions get a title: position 2 shows social_ivite_twoinvit,
			// while position 6 keeps whatever text the view already held.
			if (position < invitLabelIds.length)
				viewHolder.titleText.setText(context.getString(invitLabelIds[position]));

			// 加载邀请数据
			GameDataReader dhelper = new GameDataReader();
			InviteInfo inviteInfo = null;
			// If the query returns several rows, the last one wins. If it returns none, inviteInfo
			// stays null and the icons, counts and icon listeners are left as they were.
			Cursor cursor = dhelper.database.queryInvitP(id);
			while (cursor.moveToNext()) {
				inviteInfo = new InviteInfo();
				inviteInfo.oneId = cursor.getInt(cursor.getColumnIndex("invit_oneid"));
				inviteInfo.oneNumber = cursor.getInt(cursor.getColumnIndex("invit_onenumber"));
				inviteInfo.twoId = cursor.getInt(cursor.getColumnIndex("invit_twoid"));
				inviteInfo.twoNumber = cursor.getInt(cursor.getColumnIndex("invit_twonumber"));
				inviteInfo.threeId = cursor.getInt(cursor.getColumnIndex("invit_threeid"));
				inviteInfo.threeNumber = cursor.getInt(cursor.getColumnIndex("invit_threenumber"));
			}
			cursor.close();
			if (inviteInfo != null) {
				// A null template only skips that icon's quality background; the count and the
				// click binding still use the raw ID.
				ItemTemplate one = dhelper.loadConsumableInfo(inviteInfo.oneId);
				ItemTemplate two = dhelper.loadConsumableInfo(inviteInfo.twoId);
				ItemTemplate three = dhelper.loadConsumableInfo(inviteInfo.threeId);

				// When the item's own icon file yields no bitmap, g0.jpg is loaded in its place.
				Bitmap oneBitmap = BitmapUtils.loadDensityBitmap(DataManager.getResInfo(inviteInfo.oneId).getIconFileName());
				if (oneBitmap == null) {
					oneBitmap = BitmapUtils.loadDensityBitmap("g0.jpg");
				}
				Bitmap twoBitmap = BitmapUtils.loadDensityBitmap(DataManager.getResInfo(inviteInfo.twoId).getIconFileName());
				if (twoBitmap == null) {
					twoBitmap = BitmapUtils.loadDensityBitmap("g0.jpg");
				}
				Bitmap threeBitmap = BitmapUtils.loadDensityBitmap(DataManager.getResInfo(inviteInfo.threeId).getIconFileName());
				if (threeBitmap == null) {
					threeBitmap = BitmapUtils.loadDensityBitmap("g0.jpg");
				}
				if (one != null)
					GameConfig.setQualityBackgroundDrawable(one.quality, viewHolder.oneIcon, new BitmapDrawable(context.getResources(), oneBitmap));
				if (two != null)
					GameConfig.setQualityBackgroundDrawable(two.quality, viewHolder.twoIcon, new BitmapDrawable(context.getResources(), twoBitmap));
				if (three != null)
					GameConfig.setQualityBackgroundDrawable(three.quality, viewHolder.threeIcon, new BitmapDrawable(context.getResources(), threeBitmap));
				// A quantity of 3 shows as "x3".
				viewHolder.oneCount.setText("x" + inviteInfo.oneNumber);
				viewHolder.twoCount.setText("x" + inviteInfo.twoNumber);
				viewHolder.threeCount.setText("x" + inviteInfo.threeNumber);

				bindClickListener(viewHolder.oneIcon, inviteInfo.oneId);
				bindClickListener(viewHolder.twoIcon, inviteInfo.twoId);
				bindClickListener(viewHolder.threeIcon, inviteInfo.threeId);
			}
			dhelper.close();

			context.getResources().getDrawable(R.drawable.mall_buy_btn_selector);
			// States 0 and 2 both disable the button with the gray b4ngray background and differ
			// only in text, while state 1 enables it with the mall button selector. Any other
			// value leaves the button as the recycled row last set it.
			switch (state) {
			case 0:
				viewHolder.getButton.setClickable(false);
				viewHolder.getButton.setEnabled(false);
				viewHolder.getButton.setBackgroundResource(R.drawable.b4ngray);
				viewHolder.getButton.setText(context.getString(R.string.not_accept_reward));
				break;
			case 1:
				viewHolder.getButton.setClickable(true);
				viewHolder.getButton.setEnabled(true);
				viewHolder.getButton.setBackgroundResource(R.drawable.mall_buy_btn_selector);
				viewHolder.getButton.setText(context.getString(R.string.accept_reward));
				break;
			case 2:
				viewHolder.getButton.setEnabled(false);
				viewHolder.getButton.setClickable(false);
				viewHolder.getButton.setBackgroundResource(R.drawable.b4ngray);
				viewHolder.getButton.setText(context.getString(R.string.arena_got_rewards));
				break;
			}

			// The listener is set for every state, but a disabled button normally does not deliver
			// clicks, so in practice claims come from state 1 rows.
			viewHolder.getButton.setOnClickListener(new InviteClickListener(this, id));
		}
		return rowView;
	}

}
