/*
 * Feeds a list of seven consecutive-login gift days, one row per entry in continueDays. The
 * constructor loads each day's bag contents, icons and qualities once through initItems, and it
 * prepares the detail and day-status requests. Arrays must be passed to setClaimedIds before
 * notifyDataSetChanged, which turns them into claimedMap and claimedFlags. getView then shows up
 * to four rewards per row and wires the accept button only for days that are in claimedMap.
 */
package com.belnedex.ui.gift;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.gift.GiftDayStatusReq;
import com.belnedex.net.req.gift.GiftDetailReq;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.ProductAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 连续登陆gift
 */
public final class GiftContinueAdapter extends BaseAdapter
{

	/** 道具奖励(背包使用).@{ */
	static BagTipsPanel bagPopup;
	static BagDataStore bagPanel;

	/** @} */

	Context context;

	/** LayoutInflater. */
	private LayoutInflater inflater;

	/** 当前位置. */
	int position = 0;

	/** 领取itemids字段. */
	private volatile int[] receivedIds;

	/** 领取的onedays的记录. */
	private volatile int[] claimedIds;
	/**
	 * 0：未领取；1： 已领取
	 */
	private final int[] claimedFlags = new int[continueDays.length];

	/** 记录ID */
	private SparseIntArray claimedMap = new SparseIntArray();

	/**
	 * Bag ids loaded per day, in row order. rewardIds holds the matching number at the same index.
	 * The length of 7 sets getCount and the size of claimedFlags.
	 */
	static final int[] continueDays = {
			19, 20, 21, 22, 23, 24, 25
	};

	/** 与 continueDays 一一对应的编号. */
	public static final int[] rewardIds = {
			4, 5, 6, 7, 8, 9, 10
	};

	/** 每天的礼包 */
	private DayItem[] dayItems;
	/**
	 * 连续登陆总记录
	 */
	int totalDays;

	/**
	 * 连续天数
	 */
	int[] counts;
	/**
	 * 礼物详细请求记录
	 */
	GiftDetailReq detailRequest;
	/**
	 * 连续登陆请求记录
	 */
	private GiftDayStatusReq rewardRequest;

	/**
	 * 创建礼包连续登陆 1.创建适配器
	 * 
	 */
	public GiftContinueAdapter(Context UI)
	{
		// get reference of context
		this.context = UI;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		initItems();

		// 请求消息
		detailRequest = new GiftDetailReq(new ClaimCallback(this));
		rewardRequest = new GiftDayStatusReq(new ScheduleCallback(this));

		// 子弹出框布局填充
		if (bagPopup == null) {
			// These fields are static, so only the first adapter builds them, with its own
			// Context, and later adapters share them.
			bagPopup = new BagTipsPanel(UI);
		}

		if (bagPanel == null) {
			bagPanel = new BagDataStore(UI, null, false);
		}

	}

	/** 初始化礼包数据。 */
	private void initItems() {
		// Guards against reloading; dayItems is written only here.
		if (dayItems != null) {
			return;
		}

		dayItems = new DayItem[continueDays.length];
		GameDataReader dataReader = new GameDataReader();
		for (int i = 0; i < continueDays.length; i++) {
			dayItems[i] = new DayItem();
			// Each member of the bag adds one entry at the same index to resInfos, bitmaps, kinds
			// and amounts, and getView reads them back by slot. amounts holds the item's quality,
			// not a count.
			dayItems[i].giftBag = dataReader.loadGiftBag(continueDays[i]);
			for (int j = 0; j < dayItems[i].giftBag.members.size(); j++) {
				ResInfo resInfo = DataManager.getResInfo((Integer) dayItems[i].giftBag.members.get(j));
				dayItems[i].resInfos.add(resInfo);
				Bitmap image = BitmapUtils.loadDensityBitmap(resInfo.getIconFileName());
				dayItems[i].bitmaps.add(image);
				int quality = 0;
				// A resource whose kind passes isValidGrade gets kind 0 and takes its quality from
				// the equipment table. Any other resource gets kind 1 and the consumable table.
				if (ResInfo.isValidGrade(resInfo.kind)) {
					// 装备
					quality = dataReader.loadEquipInfo(resInfo.id).quality;
					dayItems[i].kinds.add(0);
				} else {
					// 道具
					quality = dataReader.loadConsumableInfo(resInfo.id).quality;
					dayItems[i].kinds.add(1);
				}

				dayItems[i].amounts.add(quality);
			}
		}
		dataReader.close();
	}

	/**
	 * 用于刷新使用
	 */
	public final void requestGifts() {
		rewardRequest.sendDayStatus(GameState.cachedIdA, GameState.cachedNameB);
	}

	/**
	 * Set claimed arrays. 1.设置itemids
	 * 
	 * @param gotArray
	 * @param doneArray
	 */
	public final void setClaimedIds(int[] gotArray, int[] doneArray) {
		this.receivedIds = gotArray;
		this.claimedIds = doneArray;
	}

	@Override
	public final int getCount() {
		return continueDays.length;
	}

	@Override
	public final Object getItem(int dayIndex) {
		return dayItems[dayIndex];
	}

	@Override
	public final long getItemId(int dayIndex) {
		return dayItems[dayIndex].giftBag.id;
	}

	@Override
	public final View getView(final int index, View convertView, ViewGroup parent) {
		final GiftRowHolder holder;

		// A recycled view is reused only when it carries a holder tag. Otherwise the row is
		// inflated, and its holder is built and stored as the tag.
		if (convertView == null || convertView.getTag() == null) {
			convertView = inflater.inflate(R.layout.giftcontinue_item, null);
			holder = new GiftRowHolder();
			holder.root = (RelativeLayout) convertView.findViewById(R.id.gift_continue_oneday);
			holder.subtitleView = (CTextView) convertView.findViewById(R.id.gift_continue_content2_daysum);
			holder.titleView = (CTextView) convertView.findViewById(R.id.gift_continue_content1_daysum);
			holder.iconOne = (ImageView) convertView.findViewById(R.id.gift_continue_content4_daysum);
			holder.textOne = (CTextView) convertView.findViewById(R.id.gift_continue_content5_daysum);
			holder.iconTwo = (ImageView) convertView.findViewById(R.id.gift_continue_content6_daysum);
			holder.textTwo = (CTextView) convertView.findViewById(R.id.gift_continue_content7_daysum);
			holder.iconThree = (ImageView) convertView.findViewById(R.id.gift_continue_content8_daysum);
			holder.textThree = (CTextView) convertView.findViewById(R.id.gift_continue_content9_daysum);
			holder.iconFour = (ImageView) convertView.findViewById(R.id.gift_continue_content10_daysum);
			holder.textFour = (CTextView) convertView.findViewById(R.id.gift_continue_content11_daysum);
			holder.textFive = (CTextView) convertView.findViewById(R.id.gift_continue_content71_daysum1);
			holder.textSix = (CTextView) convertView.findViewById(R.id.gift_continue_content72_daysum2);
			holder.textSeven = (CTextView) convertView.findViewById(R.id.gift_continue_content73_daysum2);
			holder.textEight = (CTextView) convertView.findViewById(R.id.gift_continue_content74_daysum1);
			holder.icons = new ImageView[] {
					holder.iconOne, holder.iconTwo, holder.iconThree, holder.iconFour,
			};
			holder.labels = new CTextView[] {
					holder.textOne, holder.textTwo, holder.textThree, holder.textFour,
			};
			// Slot i pairs icons[i], labels[i] and subLabels[i]. subLabels starts with textEight,
			// so slot 0's extra text is the content74 view.
			holder.subLabels = new CTextView[] {
					holder.textEight, holder.textFive, holder.textSix, holder.textSeven,
			};
			holder.actionButton = (CButton) convertView.findViewById(R.id.gift_accetp_one);
			convertView.setTag(holder);
		} else {
			holder = (GiftRowHolder) convertView.getTag();
		}

		// 绑定数据，根据位置来获取配置信息
		final DayItem dayItem = dayItems[index];

		// Rows are numbered from 1, so index 0 shows day 1.
		holder.titleView.setText("" + (index + 1));

		// 继续填充
		List<Bitmap> images = new ArrayList<Bitmap>();
		List<Integer> counts = new ArrayList<Integer>();
		List<Integer> qulaities = new ArrayList<Integer>();
		List<String> names = new ArrayList<String>();

		// There are four fixed slots. Slots at or past the size of the bag's pending list are
		// hidden with INVISIBLE, so two pending counts show slots 0 and 1 only. pending supplies
		// the count, and the lists built from members supply the rest at the same index.
		for (int i = 0; i < 4; i++) {
			ImageView icon = holder.icons[i];
			CTextView countText = holder.labels[i];
			CTextView extraText = holder.subLabels[i];
			if (i >= dayItem.giftBag.pending.size()) {
				holder.setRewardVisibility(i, View.INVISIBLE);
				continue;
			}

			// 礼包里的数量
			holder.setRewardVisibility(i, View.VISIBLE);

			int count = (Integer) dayItem.giftBag.pending.get(i);
			ResInfo resInfo = dayItem.resInfos.get(i);
			Bitmap bitmap = dayItem.bitmaps.get(i);
			int qulaity = dayItem.amounts.get(i);

			// 正确的质量写入
			GameConfig.setQualityStyle(qulaity, icon, null, bitmap);

			images.add(bitmap);
			counts.add(count);
			qulaities.add(qulaity);
			names.add(resInfo.name);

			// 数据
			countText.setText("" + count);

			extraText.setText("x");
			// 添加旁边事件
			int id = resInfo.id;
			int kind = dayItem.kinds.get(i);
			icon.setClickable(true);
			// Each visible icon opens the bag detail through BagClickListener, with the item's
			// kind and id.
			icon.setOnClickListener(new BagClickListener(this, kind, id));
		}

		// The collected lists are copied into equal-length arrays for the ProductAdapter that
		// DayClickListener receives.
		Bitmap[] bitmaps = new Bitmap[images.size()];
		int[] quantityArray = new int[images.size()];
		String[] names2 = new String[images.size()];
		int[] qualityArray = new int[images.size()];
		for (int i = 0; i < qualityArray.length; i++) {
			bitmaps[i] = images.get(i);
			quantityArray[i] = counts.get(i);
			names2[i] = names.get(i);
			qualityArray[i] = qulaities.get(i);
		}

		final ProductAdapter adapter = new ProductAdapter(context, names2, quantityArray, bitmaps, qualityArray);

		// claimedMap is keyed by continueDays values but looked up by the bag's id. When a day has
		// no entry, claimedFlags picks between the already-got text and the cannot-claim text, and
		// both cases remove the click listener.
		if (claimedMap.get(dayItem.giftBag.id, -1) == -1) {
			if (claimedFlags[index] == 1) {
				// 已经领取过，不能再领取
				holder.setAvailable(false);
				holder.actionButton.setOnClickListener(null);
				holder.actionButton.setText(context.getString(R.string.arrest_got));
			} else {
				// 天数不够，不能领取
				holder.setAvailable(false);
				holder.actionButton.setOnClickListener(null);
				holder.actionButton.setText(context.getString(R.string.ts_nocan_get));
			}
		} else {
			// A claimable day gets the accept text and a DayClickListener that carries the bag id,
			// the ProductAdapter and the day data. The row itself is made unclickable, so taps go
			// to the button.
			holder.actionButton.setText(context.getString(R.string.gift_layout_acceptreward));
			final int giftId = dayItem.giftBag.id;
			holder.actionButton.setOnClickListener(new DayClickListener(this, giftId, adapter, dayItem));
			// 点击由领取按钮处理
			convertView.setClickable(false);
			holder.setAvailable(true);
		}

		return convertView;
	}

	@Override
	public final void notifyDataSetChanged() {
		// The map is rebuilt from scratch on each call. claimedFlags entries are only ever set to
		// 1 here, so a day stays marked once it is marked. Both arrays from setClaimedIds must
		// already be set.
		claimedMap.clear();

		// 记录ID.
		for (int i = 0; i < receivedIds.length; i++) {
			// Each received number is turned into a day: received 6 matches rewardIds[2], so
			// continueDays[2] = 21 is stored. A number with no match leaves index at 0 and stores
			// day 19.
			int index = 0;
			for (int j = 0; j < rewardIds.length; j++) {
				if (receivedIds[i] == rewardIds[j]) {
					index = j;
					break;
				}
			}

			claimedMap.put(continueDays[index], 0);
		}

		// 状态
		for (int i = 0; i < claimedIds.length; i++) {
			// Claimed numbers use the same lookup: claimed 4 matches rewardIds[0], which sets
			// claimedFlags[0] to 1, so row 1 shows the already-got text when it has no map entry.
			int index = 0;
			for (int j = 0; j < claimedFlags.length; j++) {
				if (claimedIds[i] == rewardIds[j]) {
					index = j;
					break;
				}
			}

			claimedFlags[index] = 1;
		}

		// The base call makes the list redraw its rows through getView with the new state.
		super.notifyDataSetChanged();
	}
}
