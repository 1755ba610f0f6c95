/*
 * Drives the bag item tip popup built on TraderTips. The constructor binds the shared tip layout,
 * hands the sell, resolve and use buttons to separate listener classes, and gives each request
 * object a handler class that receives its response. A tap on sell calls refreshPrices, which
 * stores unitPrice and posts SellItemRunnable. The sell confirmation from showSellPanel multiplies
 * that stored price, while the keypad from showKeypad uses its own table price and has its
 * listeners write the typed count into the shared inputText. refreshTradeView, refreshPrices and
 * showMessage change no views directly; they post runnables with runOnUiThread.
 */
package com.belnedex.ui.bag;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.AuctionItem;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.ItemInfoReq;
import com.belnedex.net.req.game.ItemOperateReq;
import com.belnedex.net.req.game.ItemUseReq;
import com.belnedex.net.req.game.TalentRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.popup.TimeFormatUtils;
import com.belnedex.ui.trader.TraderItem;
import com.belnedex.ui.trader.TraderPopup;
import com.belnedex.ui.trader.TraderTips;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.NoticePopup;
import com.game.view.TouchGuard;

import java.util.List;

public final class BagTipsPanel extends TraderTips {
	public TraderItem itemInfo;
	TextView sellButton;
	TextView useButton;
	ItemUseReq tradeRequest;
	ItemInfoReq buyRequest;
	ProgressDialog progressDialog;

	Context context2;
	View rootView;
	TextView nameText4;
	ImageView iconView;
	TextView resolveButton;
	public int playerGrade;
	/**
	 * Set by refreshPrices to the equipment quality or to the consumable level of the entry it
	 * looks up.
	 */
	public int playerBalance = 0;
	/**
	 * Set only by refreshPrices, and showSellPanel multiplies it by the item count; it starts at
	 * 0, so the total reads 0 until refreshPrices has run.
	 */
	public int unitPrice = 0;

	public TextView nameTextAlt;
	RelativeLayout compareLayout2;
	ScrollView tipsScroll;
	TalentRequest requestBase;
	/**
	 * Builds the popup over the main view with a new TraderPopup and hides the trader footer and
	 * underline. GameActivity.instance and TaskProvider's task must already exist, because both
	 * are read here.
	 */
	public BagTipsPanel(Context contextA2) {
		super(contextA2, GameActivity.instance.mainView, new TraderPopup(
				contextA2, GameActivity.instance.mainView));

		this.context2 = contextA2;

		this.rootView = this.tipsView;
		this.rootView.findViewById(R.id.trader_tips_footer).setVisibility(View.GONE);
		this.rootView.findViewById(R.id.trader_tips_underline).setVisibility(View.GONE);

		this.nameText4 = (TextView) this.rootView
				.findViewById(R.id.trader_tips_name);
		this.iconView = (ImageView) this.rootView
				.findViewById(R.id.trader_tips_icon);

		// nameTextAlt and nameText4 bind the same trader_tips_name view, so a change through
		// either one shows in both.
		this.nameTextAlt = (TextView) this.rootView
				.findViewById(R.id.trader_tips_name);
		this.compareLayout2 = (RelativeLayout) this.rootView
				.findViewById(R.id.trader_tips_comparelayout);


		TaskProvider localTaskProvider = TaskProvider.getInstance();
		RoleInfo taskB = localTaskProvider.task;
		// playerGrade is read once here from the task's group, and this class never updates it
		// later.
		this.playerGrade = taskB.group;

		// Each request sends its response to a handler class that holds this panel.
		this.buyRequest = new ItemInfoReq(new RefreshResponseHandler(this));
		this.tradeRequest = new ItemUseReq(new PetFeedResponseHandler(this));
		this.useButton = ((TextView) this.rootView
				.findViewById(R.id.bag_tips_use));
		this.sellButton = ((TextView) this.rootView
				.findViewById(R.id.bag_tips_sell));
		this.sellButton.setOnTouchListener(new TouchGuard());
		this.tipsScroll = ((ScrollView) this.rootView
				.findViewById(R.id.trader_tips_scrollew));
		this.tipsScroll.setOnTouchListener(new TouchGuard());
		this.sellButton.setOnClickListener(new SellClickListener(this));
		this.resolveRequest = new ItemOperateReq(new TransmitResponseHandler(
				this));
		this.resolveButton = ((TextView) this.rootView
				.findViewById(R.id.bag_tips_resolve));
		this.resolveButton.setOnTouchListener(new TouchGuard());
		this.resolveButton
				.setOnClickListener(new TakeDownClickListener(this));
		this.useButton.setOnClickListener(new TransmitAllClickListener(this));
		// The bag footer takes the place of the trader footer hidden above; updateButtons shows it
		// again after hideFooter has hidden it.
		this.footerLayout2 = ((LinearLayout) this.rootView
				.findViewById(R.id.bag_tips_footer));
		this.footerLayout2.setVisibility(View.VISIBLE);
	}
	ItemOperateReq resolveRequest;

	/**
	 * Posts DismissProgressRunnable to the UI thread; the cast needs the constructor's context to
	 * be an Activity.
	 */
	public final void refreshTradeView() {
		((Activity) context2)
				.runOnUiThread(new DismissProgressRunnable(this));
	}

	/**
	 * Slot passed to the most recent sendBagRequest or sendBagRequestWithCount call.
	 */
	int selectedSlot;
	int tipKind;

	/**
	 * Redraws the bag board with the items of the current page, records the slot, then asks for
	 * that slot's item info under GameState.cachedIdA and cachedNameB; the reply goes to
	 * RefreshResponseHandler.
	 */
	public final void sendBagRequest(int paramInt) {
		BagPanel bagPopup = BagPanel.getInstance();
		BagBoard bagBoard = bagPopup.bagBoard;
		ItemProvider localBagProvider = ItemProvider.getInstance();
		BagPanel bagGui = BagPanel.getInstance();
		List items = localBagProvider
				.filterByPage(bagGui.pageIndex);

		BagPanel localBagGui = BagPanel.getInstance();

		bagBoard.setItems(items, localBagGui.pageIndex);

		this.selectedSlot = paramInt;
		this.buyRequest.requestItemInfo(GameState.cachedIdA,
				GameState.cachedNameB, paramInt);
	}
	/**
	 * Follows the same flow as sendBagRequest, but the lookup goes through requestItemInfoByPid
	 * with paramInt2 as the extra argument.
	 */
	public final void sendBagRequestWithCount(int paramInt1, int paramInt2) {
		BagPanel bagPopup = BagPanel.getInstance();
		BagBoard bagBoard = bagPopup.bagBoard;
		ItemProvider localBagProvider = ItemProvider.getInstance();
		BagPanel bagGui = BagPanel.getInstance();
		List items = localBagProvider
				.filterByPage(bagGui.pageIndex);

		BagPanel localBagGui = BagPanel.getInstance();

		bagBoard.setItems(items, localBagGui.pageIndex);

		this.selectedSlot = paramInt1;
		this.buyRequest.requestItemInfoByPid(GameState.cachedIdA,
				GameState.cachedNameB, paramInt1, paramInt2);
	}

	/**
	 * Fills the auction strip: currencyType 1 shows the gold icon and any other value shows the
	 * copper icon. Price, seller name and remaining time formatted by TimeFormatUtils follow.
	 */
	public final void showAuctionInfo(AuctionItem auctionItemB) {

		RelativeLayout layoutA2 = (RelativeLayout) this.rootView
				.findViewById(R.id.auction_layou);
		ImageView imageAlt2 = (ImageView) layoutA2
				.findViewById(R.id.auction_money_type);
		TextView textA2 = (TextView) layoutA2.findViewById(R.id.auction_money);

		TextView textAlt2 = (TextView) layoutA2
				.findViewById(R.id.auction_seller_textview);
		TextView textAlt22 = (TextView) layoutA2
				.findViewById(R.id.auction_time_textview);

		if (auctionItemB.currencyType == 1) {

			imageAlt2.setBackgroundResource(R.drawable.gold_icon);

		} else {
			imageAlt2.setBackgroundResource(R.drawable.coppericon);
		}
		textA2.setText(new StringBuilder(
				String.valueOf(auctionItemB.price)).toString());

		textAlt2.setText(auctionItemB.sellerName);

		textAlt22.setText(TimeFormatUtils.formatHoursMinutesSeconds(auctionItemB.remainingTime));

		ScrollView scrollViewA = (ScrollView) this.rootView
				.findViewById(R.id.trader_tips_scrollew);
		// Cuts the scroll area to 143 dp, converted to pixels for this device, so the auction
		// layout made visible below has room; nothing in this class restores the height
		// afterwards.
		ViewGroup.LayoutParams layoutA = scrollViewA.getLayoutParams();
		layoutA.height = (int) DeviceInfo.dpToPx(143.0F);
		scrollViewA.setLayoutParams(layoutA);

		layoutA2.setVisibility(View.VISIBLE);
	}

	/**
	 * Loads the icon from the equipment's resource entry and stores it on traderItem.icon before
	 * passing it to TraderTips.showEquip, so the caller's item keeps the loaded bitmap.
	 */
	public final void showEquip(TraderItem traderItem, EquipInfo equip) {
		this.itemInfo = traderItem;
		traderItem.icon = BitmapUtils.loadDensityBitmap(DataManager
				.getResInfo(equip.id).getIconFileName());
		super.showEquip(equip, traderItem.icon, traderItem.name, "", 0);

	}
	int itemId;
	int itemCount;
	/**
	 * Digits typed on the keypad, shared with KeypadClickListener and ClearCountListener. "0" is
	 * the empty state, and showKeypad resets it whenever it opens a keypad for a stack other than
	 * 1.
	 */
	public String inputText = "0";

	/* 显示键盘 */
	public final void showKeypad(ItemInfo item, String text, int mode, int tipKind) {
		// A null item shows nothing. ResInfo.isValidGrade on the item type chooses equipment data
		// (sellPrice) or consumable data (price) for the name, level and unit price; the reader is
		// closed once the lookup is done.
		if (item != null) {
			this.itemId = item.resId;
			int itemCount = item.stack;
			this.itemCount = itemCount;
			String fileName = DataManager.getResInfo(item.resId).getIconFileName();
			Bitmap itemBitmap = BitmapUtils.loadBitmap(fileName);
			int stackCount = item.stack;
			int itemQuality = item.quality;
			GameDataReader dataUtil = new GameDataReader();
			int tablePrice = 0;
			int itemType = item.type;

			String itemName = "";
			String itemLevel = "";
			if (ResInfo.isValidGrade(itemType)) {
				EquipInfo equip = dataUtil
						.loadEquipInfo(item.resId);

				tablePrice = equip.sellPrice;
				itemLevel = new StringBuilder(
						String.valueOf(equip.level)).toString();
				itemName = equip.name;
			} else {
				ItemTemplate consumable = dataUtil
						.loadConsumableInfo(item.resId);
				tablePrice = consumable.price;
				itemLevel = new StringBuilder(
						String.valueOf(consumable.level)).toString();
				itemName = consumable.name;
			}
			dataUtil.close();

			// The keypad popup is built for every item, but it is shown only in the branch for
			// stacks other than 1 further down.
			NoticePopup popup = new NoticePopup(
					R.layout.trader_keyboard,
					GameActivity.instance);
			View localView = popup.getRootView();
			popup.setBackgroundDrawable(null);
			localView.setOnTouchListener(new IgnoreTouchListener2(
					this));
			((RelativeLayout) localView
					.findViewById(R.id.trader_keyboardlayout))
					.setVisibility(View.VISIBLE);

			ImageView keyno0 = (ImageView) localView
					.findViewById(R.id.trader_keyboard_0);
			ImageView keyno1 = (ImageView) localView
					.findViewById(R.id.trader_keyboard_1);
			ImageView keyno2 = (ImageView) localView
					.findViewById(R.id.trader_keyboard_2);
			ImageView keyno3 = (ImageView) localView
					.findViewById(R.id.trader_keyboard_3);
			ImageView keyno4 = (ImageView) localView
					.findViewById(R.id.trader_keyboard_4);
			ImageView keyno5 = (ImageView) localView
					.findViewById(R.id.trader_keyboard_5);
			ImageView keyno6 = (ImageView) localView
					.findViewById(R.id.trader_keyboard_6);
			ImageView keyno7 = (ImageView) localView
					.findViewById(R.id.trader_keyboard_7);
			ImageView keyno8 = (ImageView) localView
					.findViewById(R.id.trader_keyboard_8);
			ImageView keyno9 = (ImageView) localView
					.findViewById(R.id.trader_keyboard_9);
			ImageView keydel = (ImageView) localView
					.findViewById(R.id.trader_keyboard_arrow);
			ImageView keyClear = (ImageView) localView
					.findViewById(R.id.trader_keyboard_c);
			ImageView iconImage = (ImageView) localView
					.findViewById(R.id.trader_keyboard_icon);
			CTextView itemNumView = (CTextView) localView
					.findViewById(R.id.trader_keyboard_sum);
			CButton keypadCloseButton = (CButton) localView
					.findViewById(R.id.trader_keyboard_close);
			CButton keypadBuyButton = (CButton) localView
					.findViewById(R.id.tader_keyboard_buy_btn);
			CButton keypadCleanButton = (CButton) localView
					.findViewById(R.id.trader_keyboard_clean);
			keypadBuyButton.setText(text);

			// The stack badge reads "x5" for a stack of 5 and is hidden for a single item.
			if (item.stack > 1) {
				itemNumView.setVisibility(View.VISIBLE);
				itemNumView.setText(new StringBuilder().append("x").append(item.stack)
						.toString());

			} else {
				itemNumView.setVisibility(View.GONE);
			}
			// Close is wired before the branch, so the close button has a listener in both
			// branches; CloseClickListener uses the mode to decide whether to reset the item.
			keypadCloseButton.setOnClickListener(new CloseClickListener(
					this, popup, mode, item));
			TextView textIDName = (TextView) localView
					.findViewById(R.id.trader_keyboard_name);

			TextView textNameAlt = (TextView) localView
					.findViewById(R.id.trader_keyboard_name_side);

			textIDName.setText(itemName);
			textNameAlt.setText(itemName);

			TextView textLeve = (TextView) localView
					.findViewById(R.id.trader_keyboard_level);

			textLeve.setText(new StringBuilder(String.valueOf(itemLevel))
			.append(this.context2.getString(R.string.commerce_lv)).toString());

			TextView textLevePrice = (TextView) localView
					.findViewById(R.id.trader_keyboard_price);

			textLevePrice.setText(new StringBuilder(String.valueOf(this.context2.getString(R.string.ts_unit_price))).append(tablePrice).toString());

			TextView textNumView = (TextView) localView
					.findViewById(R.id.trader_keyboard_count);

			TextView textNumViewAlt = (TextView) localView
					.findViewById(R.id.trader_keyboard_total);
			// The unit price and total lines stay visible only when the confirm button text equals
			// the attr_sell string; for any other action they are hidden.
			if (!text.equals(this.context2.getString(R.string.attr_sell))) {
				textLevePrice.setVisibility(View.INVISIBLE);
				textNumViewAlt.setVisibility(View.GONE);
			}

			//这里是出售东西的分支判断
			if (stackCount == 1)
				showSellPanel(itemName, stackCount, itemQuality);

			else {
				// Reached only for stacks other than 1. A single item goes to showSellPanel
				// instead, and its total uses the unitPrice field set by refreshPrices, not
				// tablePrice. Here the keypad opens with a count of 0 and a total of 0.
				keypadCleanButton.setEnabled(true);
				keypadCleanButton.setClickable(true);
				textNumView.setText("0");
				textNumViewAlt.setText(new StringBuilder(String.valueOf(
						this.context2.getString(R.string.ts_total))).append("0")
						.toString());
				ViewUtil.makeBold(textNameAlt);
				GameConfig.setQualityStyle(itemQuality,
						iconImage, textIDName, itemBitmap);

				popup.showAt(localView);

				keypadCleanButton
				.setOnClickListener(new ClearCountListener(this,
						textNumView));
				// One listener serves every digit key, the arrow, the c key and the icon, so all
				// of them share maxCount, mode and price. keyno0 is registered more than once, and
				// each call just replaces the same listener.
				KeypadClickListener keypadListener = new KeypadClickListener(
						this, stackCount, textNumView, mode,
						textNumViewAlt, tablePrice);

				keypadBuyButton.setOnClickListener(new CountConfirmListener(this,
						textNumView, popup, stackCount,
						mode, itemName, tablePrice,
						itemQuality, tipKind, item));
				keyno0.setOnClickListener(keypadListener);
				keyno2.setOnClickListener(keypadListener);

				keyno3.setOnClickListener(keypadListener);

				keyno4.setOnClickListener(keypadListener);

				keyno5.setOnClickListener(keypadListener);

				keyno6.setOnClickListener(keypadListener);

				keyno7.setOnClickListener(keypadListener);

				keyno8.setOnClickListener(keypadListener);

				keyno9.setOnClickListener(keypadListener);

				keydel.setOnClickListener(keypadListener);

				keyClear.setOnClickListener(keypadListener);

				iconImage.setOnClickListener(keypadListener);

				keyno1.setOnClickListener(keypadListener);

				keyno0.setOnClickListener(keypadListener);

				keyno0.setOnClickListener(keypadListener);
				keyno0.setOnClickListener(keypadListener);

				// inputText is reset last so that digits from an earlier keypad do not carry into
				// this one.
				this.inputText = "0";
			}
		}
	}
	/**
	 * Does nothing until GameConfig.screenWidth is positive. Otherwise it reads the entry for
	 * GameConfig.loginState: equipment kinds give unitPrice from sellPrice and playerBalance from
	 * quality, and other kinds give price and level. The two ifs test opposite conditions, so
	 * exactly one runs. SellItemRunnable is then posted with item.
	 */
	public final void refreshPrices(ItemInfo item) {
		if (GameConfig.screenWidth <= 0) {
			return;
		}
		GameDataReader dataUtil1 = new GameDataReader();

		if (ResInfo.isValidGrade(DataManager
				.getResInfo(GameConfig.loginState).kind)) {
			this.unitPrice = dataUtil1
					.loadEquipInfo(GameConfig.loginState).sellPrice;

			this.playerBalance = dataUtil1
					.loadEquipInfo(GameConfig.loginState).quality;
		}
		if (!ResInfo.isValidGrade(DataManager
				.getResInfo(GameConfig.loginState).kind)) {
			this.unitPrice = dataUtil1
					.loadConsumableInfo(GameConfig.loginState).price;
			this.playerBalance = dataUtil1
					.loadConsumableInfo(GameConfig.loginState).level;
		}
		dataUtil1.close();

		GameActivity.instance
				.runOnUiThread(new SellItemRunnable(this, item));
	}

	/**
	 * Posts ShowProgressRunnable2 with name to the UI thread, using the same Activity cast as
	 * refreshTradeView.
	 */
	public final void showMessage(String name) {
		((Activity) this.context2).runOnUiThread(new ShowProgressRunnable2(
				this, name));
	}

	/**
	 * Loads the equipment for itemId and checks it against the player's task in this order: item
	 * level above the player's, durability below 0, then a non-zero gang other than the player's
	 * group. The first check that fails turns its own text red and greys out the use button. For
	 * example, level 30 against a level 25 player marks only the level line, even if the gang also
	 * differs.
	 */
	public final void updateButtons(int itemId){


	GameDataReader reader = new GameDataReader();
	EquipInfo equipData = reader.loadEquipInfo(itemId);
	reader.close();

	int lv = equipData.level;
	int Endurance = equipData.durability;
	int gang = equipData.gang;
	int leftTime = equipData.durability;
	RoleInfo taskData = TaskProvider.getInstance().task;
	int currentLevel = taskData.level;
	int selfGang = taskData.group;

	int timeLeftt = equipData.durability;
	// Resolve sits on the left and sell on the right, each with a 25 px margin (pixels, not dp).
	RelativeLayout.LayoutParams resolveParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	RelativeLayout.LayoutParams sellParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	this.footerLayout2.setVisibility(View.VISIBLE);
	this.useButton.setVisibility(View.VISIBLE);
	if (currentLevel < lv) {
		this.useLevelText.setTextColor(Color.RED);
		this.useButton.setBackgroundResource(R.drawable.giftaccepclick_gray);
		this.useButton.setClickable(false);
	} else if (Endurance < 0) {
		this.durabilityText.setTextColor(Color.RED);
		this.useButton.setBackgroundResource(R.drawable.giftaccepclick_gray);
		this.useButton.setClickable(false);
	} else if (gang != selfGang && gang != 0) {
		this.gangText.setTextColor(Color.RED);
		this.useButton.setBackgroundResource(R.drawable.giftaccepclick_gray);
		this.useButton.setClickable(false);
	} else {
		this.useButton.setBackgroundResource(R.drawable.shortbtnselector);
		this.useButton.setClickable(true);
	}
	resolveParams.leftMargin = 25;
	sellParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	sellParams.rightMargin = 25;

	// The footer, resolve and sell buttons are all forced visible, which undoes hideFooter.
	this.resolveButton.setLayoutParams(resolveParams);
	this.sellButton.setLayoutParams(sellParams);
	this.footerLayout2.setVisibility(View.VISIBLE);
	this.resolveButton.setVisibility(View.VISIBLE);
	this.footerLayout2.setVisibility(View.VISIBLE);
	this.sellButton.setVisibility(View.VISIBLE);
	// timeLeftt and leftTime both come from durability, so a durability of 0 or less hides both
	// the life line and the durability line.
	if (timeLeftt <= 0) {
		this.lifeText.setVisibility(View.GONE);
	}
	if (leftTime <= 0) {
		this.durabilityText.setVisibility(View.GONE);
	}
	}
	/**
	 * Builds the sell confirmation. The total is unitPrice times itemNum, so 30 × 4 gives 120,
	 * which means refreshPrices must have set unitPrice first. Quality 0 to 4 picks the colour of
	 * the three name texts, and any other value keeps the layout's colours.
	 */
	public final void showSellPanel(String itemName, int itemNum, int quality) {
		NoticePopup popup = new NoticePopup(
				R.layout.sellayout, GameActivity.instance);
		View localView = popup.getRootView();
		popup.setBackgroundDrawable(null);
		localView.setOnTouchListener(new IgnoreTouchListener(this));
		TextView textItemNameOne = (TextView) localView
				.findViewById(R.id.sellayout_sellnameone);

		TextView textItemNametwo = (TextView) localView
				.findViewById(R.id.sellayout_sellnametwo);

		TextView textItemName = (TextView) localView
				.findViewById(R.id.sellayout_sellname);
		textItemName.setText(itemName);

		TextView textItemSum = (TextView) localView
				.findViewById(R.id.sellayout_sellsum);
		textItemSum.setText(new StringBuilder(String.valueOf(itemNum))
				.toString());

		CTextView moneyText = (CTextView) localView
				.findViewById(R.id.sellayout_sellmoneysum);

		moneyText.setText(new StringBuilder(String
				.valueOf(unitPrice * itemNum)).toString());

		Button cancelButton = (Button) localView
				.findViewById(R.id.sellayout_ordercancel);

		switch (quality) {
		case 0: //白色
			textItemNameOne.setTextColor(Color.WHITE);
			textItemNametwo.setTextColor(Color.WHITE);

			textItemName.setTextColor(Color.WHITE);
			break;
		case 1: //绿色
			textItemNameOne.setTextColor(Color.rgb(105, 235, 26));
			textItemNametwo.setTextColor(Color.rgb(105, 235, 26));

			textItemName.setTextColor(Color.rgb(105, 235, 26));
			break;
		case 2: //蓝色
			textItemNameOne.setTextColor(Color.rgb(0, 156, 255));
			textItemNametwo.setTextColor(Color.rgb(0, 156, 255));

			textItemName.setTextColor(Color.rgb(0, 156, 255));
			break;
		case 3: //紫色
			textItemNameOne.setTextColor(Color.rgb(156, 0, 255));
			textItemNametwo.setTextColor(Color.rgb(156, 0, 255));

			textItemName.setTextColor(Color.rgb(156, 0, 255));
			break;
		case 4: //橙色
			textItemNameOne.setTextColor(Color.rgb(255, 100, 0));
			textItemNametwo.setTextColor(Color.rgb(255, 100, 0));

			textItemName.setTextColor(Color.rgb(255, 100, 0));
			break;
		}

		// Listeners are attached after showAt: OK passes itemNum and the popup to
		// TransmitClickListener, and cancel passes the popup to DismissDialogListener.
		popup.showAt(localView);
		cancelButton.setOnClickListener(new DismissDialogListener(this,
				popup));
		Button okButton = (Button) localView
				.findViewById(R.id.sellayout_orderok);
		okButton.setOnClickListener(new TransmitClickListener(this, itemNum,
				popup));
	}
	LinearLayout footerLayout2;
	/**
	 * Hides the footer and the use button; updateButtons is the method that shows them again.
	 */
	public final void hideFooter() {
		this.footerLayout2.setVisibility(View.GONE);
		this.useButton.setVisibility(View.GONE);
	}

}
