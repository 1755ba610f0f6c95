/*
 * Drives the timed-gift list: five fixed rows, each backed by a gift bag that initGroups loads
 * into a GiftGroup. requestGifts asks the server for the current gift. GiftInfoCallback then sets
 * currentGiftId, currentIndex and remainingSeconds and starts the CountdownTask ticker on handler.
 * Each tick rewrites countdownText and calls notifyDataSetChanged, which re-runs getView. The row
 * whose code matches currentGiftId is the active one. Its button either explains the wait or opens
 * the preview and sends the claim through acceptRequest, whose reply is handled by
 * GiftAcceptCallback. stopTicker removes any pending tick.
 */
package com.belnedex.ui.gift;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.gift.GiftStateReq;
import com.belnedex.net.req.gift.GiftStatusReq;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.utils.BitmapUtils;

public final class GiftAdapter extends BaseAdapter {

	/**
	 * This is the gift id reported by the server and compared against giftCodes. GiftInfoCallback
	 * sets it to -1 when no gift is running.
	 */
	int currentGiftId;
	/**
	 * This is the row position of the current gift. Rows before it show the already-got label.
	 */
	int currentIndex;
	Context context;
	/**
	 * giftIds, durationLabels and giftCodes are parallel by row. Row i loads bag giftIds[i], shows
	 * durationLabels[i], and is active when the server id equals giftCodes[i]. For example, a
	 * server id of 13 activates row 2, which is labelled "30" and backed by bag 28.
	 */
	public static int[] giftIds = { 26, 27, 28, 29, 30 };
	private String[] durationLabels = { "5", "15", "30", "45", "60" };
	int[] giftCodes = { 11, 12, 13, 14, 15 };
	/**
	 * GiftInfoCallback sets this to 1 when the reported time left is zero, and GiftAcceptCallback
	 * sets it back to 0.
	 */
	public int status;
	/**
	 * This holds either a time formatted from remainingSeconds in milliseconds, or the sentinel
	 * "imfinished" once the count reaches zero.
	 */
	String countdownText;
	private LayoutInflater inflater;
	/**
	 * Whole seconds left on the current gift. The ticker subtracts one per second.
	 */
	long remainingSeconds;
	BagTipsPanel itemDialog;
	BagDataStore bagDialog;
	GiftGroup[] groups;
	/**
	 * Handler() binds to the looper of the constructing thread, so ticks run on the thread that
	 * built the adapter.
	 */
	Handler handler;
	Runnable ticker;
	private GiftStatusReq giftInfoRequest;
	GiftStateReq acceptRequest;

	public GiftAdapter(Context context0) {
		status = 0;
		handler = new Handler();
		ticker = new CountdownTask(this);
		context = context0;
		inflater = LayoutInflater.from(context);
		initGroups();
		itemDialog = new BagTipsPanel(context);
		bagDialog = new BagDataStore(context, null, false);
		giftInfoRequest = new GiftStatusReq(new GiftInfoCallback(this));
		acceptRequest = new GiftStateReq(new GiftAcceptCallback(this));
	}

	/**
	 * Groups load only once per adapter, since a second call returns early.
	 */
	private void initGroups() {
		if (groups != null)
			return;
		groups = new GiftGroup[giftIds.length];
		GameDataReader gameData = new GameDataReader();
		for (int i = 0; i < giftIds.length; i++) {
			groups[i] = new GiftGroup(this, (byte) 0);
			groups[i].giftBag = gameData.loadGiftBag(giftIds[i]);
			// Each member adds one entry to every parallel list of its group: the ResInfo, its
			// name, a density bitmap, a quality id and a type. The type is 0 for equipment and 1
			// for consumables.
			for (int j = 0; j < groups[i].giftBag.members.size(); j++) {
				ResInfo item = DataManager.getResInfo((Integer) groups[i].giftBag.members
						.get(j));
				groups[i].items.add(item);
				groups[i].names.add(item.name);
				Bitmap iconBitmap = BitmapUtils.loadDensityBitmap(item.getIconFileName());
				groups[i].bitmaps.add(iconBitmap);

				if (ResInfo.isValidGrade(item.kind)) {
					EquipInfo e = gameData.loadEquipInfo(item.id);
					groups[i].qualityIds.add(e.quality);
					groups[i].types.add(0);
				} else {
					groups[i].qualityIds.add(gameData.loadConsumableInfo(item.id).quality);
					groups[i].types.add(1);
				}
			}
		}

		gameData.close();
	}

	public final void requestGifts() {
		giftInfoRequest
				.sendGiftStatus(GameState.cachedIdA, GameState.cachedNameB);
	}

	/**
	 * This removes any pending tick. Without it, the ticker keeps reposting itself every second
	 * until the count reaches zero.
	 */
	public final void stopTicker() {
		if (handler != null)
			handler.removeCallbacks(ticker);
	}

	public final int getCount() {
		return giftIds.length;
	}

	public final Object getItem(int index) {
		return groups[index];
	}

	public final long getItemId(int index) {
		// The item id is the gift bag id, not the row position.
		return (long) groups[index].giftBag.id;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		GiftViewHolder viewholder;
		// A recycled row is reused only when it carries a holder tag. Otherwise a new row is
		// inflated and tagged.
		if (view != null && view.getTag() != null) {
			viewholder = (GiftViewHolder) view.getTag();
		} else {
			view = inflater.inflate(R.layout.giftlayoutone, null);
			viewholder = new GiftViewHolder((byte) 0);
			viewholder.fiveMinuteLayout = (RelativeLayout) view
					.findViewById(R.id.gift_five_minute);
			viewholder.copperLayout = (RelativeLayout) view
					.findViewById(R.id.gift_copper);
			viewholder.foodsLayout = (RelativeLayout) view
					.findViewById(R.id.gift_foodslayout);
			viewholder.ypImage = (ImageView) view
					.findViewById(R.id.gift_ypimage);
			viewholder.ypName = (TextView) view.findViewById(R.id.gift_ypname);
			viewholder.timeText = (TextView) view
					.findViewById(R.id.gift_five_minute_ten);
			viewholder.acceptButton = (Button) view
					.findViewById(R.id.gift_five_minute_eleven);
			viewholder.hintText = (TextView) view
					.findViewById(R.id.gift_five_minute_one);
			view.setTag(viewholder);
		}
		viewholder.hintText.setText(durationLabels[i]);

		// The active row shows the time. Once the countdown is finished, it shows "00:00:00" with
		// the accept label. Until then, it shows the countdown with the wait label.
		if (currentGiftId == giftCodes[i]) {
			if (viewholder.timeText.getVisibility() != View.VISIBLE)
				viewholder.timeText.setVisibility(View.VISIBLE);
			if (countdownText != null && countdownText.equals("imfinished")) {
				viewholder.acceptButton.setText(context
						.getString(R.string.gift_layout_acceptreward));
				viewholder.timeText.setText("00:00:00");
			} else {
				viewholder.timeText.setText(countdownText);
				viewholder.acceptButton.setText(context
						.getString(R.string.commerce_wait));
			}
			viewholder.acceptButton.setClickable(true);
			viewholder.acceptButton
					.setBackgroundResource(R.drawable.giftaccept_selector);
			viewholder.fiveMinuteLayout
					.setBackgroundResource(R.drawable.continueloading_selector);
			// The listener is chosen from the label just set. The wait label gets a toast-only
			// listener, and any other label opens the preview and sends the claim.
			if (viewholder.acceptButton.getText().equals(
					context.getString(R.string.commerce_wait))) {
				viewholder.acceptButton.setOnClickListener(new WaitClickListener(this));
			} else {
				viewholder.acceptButton
						.setOnClickListener(new GiftPreviewClickListener(
								this, i));
			}
		} else {
			// Inactive rows before currentIndex show the already-got label, and the rest show the
			// cannot-get label.
			if (i < currentIndex)
				viewholder.acceptButton.setText(context
								.getString(R.string.arrest_got));
			else
				viewholder.acceptButton.setText(context
								.getString(R.string.ts_nocan_get));
			viewholder.acceptButton.setClickable(false);
			viewholder.acceptButton
					.setBackgroundResource(R.drawable.giftaccepclick_gray);
			// Rows are recycled, so an inactive row must drop any listener it kept from an earlier
			// active binding.
			viewholder.acceptButton.setOnClickListener(null);
			if (viewholder.timeText.getVisibility() != View.GONE)
				viewholder.timeText.setVisibility(View.GONE);
			viewholder.fiveMinuteLayout
					.setBackgroundResource(R.drawable.continueclick_gray);
		}
		// Every row's item icon is tappable, whether the row is active or not.
		viewholder.ypImage.setOnClickListener(new GiftItemClickListener(this,
				i));
		if (viewholder.foodsLayout.getVisibility() != View.VISIBLE)
			viewholder.foodsLayout.setVisibility(View.VISIBLE);
		if (viewholder.copperLayout.getVisibility() != View.GONE)
			viewholder.copperLayout.setVisibility(View.GONE);
		if (viewholder.ypName.getVisibility() != View.VISIBLE)
			viewholder.ypName.setVisibility(View.VISIBLE);
		// Only the first member of each bag is shown: its pending count as text, and its bitmap
		// styled by its quality.
		viewholder.ypName.setText((new StringBuilder()).append(
				groups[i].giftBag.pending.get(0)).toString());
		Bitmap bitmap = (Bitmap) groups[i].bitmaps.get(0);
		GameConfig.setQualityStyle((Integer) groups[i].qualityIds.get(0),
				viewholder.ypImage, null, bitmap);
		return view;
	}
}
