package com.belnedex.ui.trader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.config.ShopItem;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.BagItemReq;
import com.belnedex.net.req.ItemUseRequest;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.ui.mall.MallPage;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ViewUtil;

/**
 * Builds and runs a trader purchase popup with a numeric keypad. The constructor inflates the
 * layout and binds the views. It shares one KeypadClickListener across all keys and one
 * BuyResponseHandler across the buy and gift requests. showShopItem or showGift must run before
 * show. Each of them binds the buy button and, through fillItem, sets the item id, unit price,
 * currency title and a count of 1, which the keypad and the buy handlers read later. dismiss
 * resets the keypad's first-press state.
 */
public final class TraderPopup {
	/**
	 * show and dismiss both check this window's isShowing state before acting.
	 */
	public PopupWindowS popup;

	/**
	 * One instance serves all thirteen keypad keys and tells them apart by view id.
	 */
	private View.OnClickListener keypadListener;

	public View rootView;
	/*
	 * 当前动作类型，0:购买商品，1:商店操作
	 */
	int actionMode = 0;

	public View closeButton;
	public ImageView iconView;
	public TextView nameView;
	public TextView nameSideView;
	public TextView priceView;
	public TextView levelView;
	/**
	 * Holds the purchase count as a decimal string; the keypad, BuyClickListener and
	 * BuySuccessUpdater parse it with Integer.parseInt.
	 */
	public TextView countView;
	public TextView totalView;

	public ImageView key0View;
	public ImageView key1View;
	public ImageView key2View;
	public ImageView key3View;
	public ImageView key4View;
	public ImageView key5View;
	public ImageView key6View;
	public ImageView key7View;
	public ImageView key8View;
	public ImageView key9View;
	public ImageView keyClearEntryView;
	public ImageView keyBackspaceView;
	public View keyClearAllView;

	/**
	 * 当前商店Type
	 */
	int shopType;

	private String levelFormat;
	/**
	 * Format string for the total; the keypad and fillItem pass the total as its one argument.
	 */
	String totalFormat;
	/**
	 * Set by BuyClickListener from countView. BuyResponseHandler uses it to subtract quantity
	 * times unitPrice and to add job progress.
	 */
	int quantity;
	/**
	 * False until the first keypad press after the popup opens or is dismissed. While it is false,
	 * the next press starts from 0 instead of the shown count.
	 */
	boolean inputDirty = false;
	int itemId;
	/**
	 * Set by fillItem; the keypad multiplies it by the count and keeps the total within int range.
	 */
	int unitPrice;
	/**
	 * Currency title that showShopItem uses for non-escape shops.
	 */
	private String coinTitle;

	/**
	 * 当前货币名
	 */
	String currencyTitle;

	/**
	 * Used for resources, and BuyResponseHandler casts it to Activity to post to the UI thread, so
	 * it must be an Activity.
	 */
	Context context;
	private View anchorView;

	public View buyButton;
	/**
	 * BuySuccessUpdater reads its item id, type and prices in actionMode 0.
	 */
	ShopItem pendingItem;
	ItemUseRequest buyRequest;
	/**
	 * Shares one BuyResponseHandler with buyRequest, so replies to both requests take the same
	 * success and failure path.
	 */
	BagItemReq giftRequest;
	/**
	 * The icon loaded by showGift; dismiss recycles it when a showing popup closes.
	 */
	private Bitmap bitmap;

	/**
	 * show uses ancher to place the popup centered in that view's window.
	 */
	public TraderPopup(Context context, View ancher) {
		this.context = context;
		anchorView = ancher;
		this.popup = new PopupWindowS(context);

		LayoutInflater inflater = LayoutInflater.from(context);
		this.rootView = (ViewGroup) inflater.inflate(
				R.layout.trader_keyboard, null, true);
		this.rootView.setVisibility(View.VISIBLE);

		popup.setContentView(this.rootView);
		popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
		popup.setBackgroundDrawable(new BitmapDrawable(
				context.getResources()));
		popup.setFocusable(true);

		closeButton = rootView.findViewById(R.id.trader_keyboard_close);
		closeButton.setOnClickListener(new CloseClickListener(this));

		iconView = (ImageView) rootView.findViewById(R.id.trader_keyboard_icon);
		nameView = (TextView) rootView.findViewById(R.id.trader_keyboard_name);
		nameSideView = (TextView) rootView.findViewById(R.id.trader_keyboard_name_side);
		priceView = (TextView) rootView.findViewById(R.id.trader_keyboard_price);
		levelView = (TextView) rootView.findViewById(R.id.trader_keyboard_level);
		countView = (TextView) rootView.findViewById(R.id.trader_keyboard_count);
		totalView = (TextView) rootView.findViewById(R.id.trader_keyboard_total);
		key0View = (ImageView) rootView.findViewById(R.id.trader_keyboard_0);
		key1View = (ImageView) rootView.findViewById(R.id.trader_keyboard_1);
		key2View = (ImageView) rootView.findViewById(R.id.trader_keyboard_2);
		key3View = (ImageView) rootView.findViewById(R.id.trader_keyboard_3);
		key4View = (ImageView) rootView.findViewById(R.id.trader_keyboard_4);
		key5View = (ImageView) rootView.findViewById(R.id.trader_keyboard_5);
		key6View = (ImageView) rootView.findViewById(R.id.trader_keyboard_6);
		key7View = (ImageView) rootView.findViewById(R.id.trader_keyboard_7);
		key8View = (ImageView) rootView.findViewById(R.id.trader_keyboard_8);
		key9View = (ImageView) rootView.findViewById(R.id.trader_keyboard_9);
		keyClearEntryView = (ImageView) rootView.findViewById(R.id.trader_keyboard_c);
		keyBackspaceView = (ImageView) rootView.findViewById(R.id.trader_keyboard_arrow);
		keyClearAllView = rootView.findViewById(R.id.trader_keyboard_clean);

		keypadListener = new KeypadClickListener(this);
		key0View.setOnClickListener(keypadListener);
		key1View.setOnClickListener(keypadListener);
		key2View.setOnClickListener(keypadListener);
		key3View.setOnClickListener(keypadListener);
		key4View.setOnClickListener(keypadListener);
		key5View.setOnClickListener(keypadListener);
		key6View.setOnClickListener(keypadListener);
		key7View.setOnClickListener(keypadListener);
		key8View.setOnClickListener(keypadListener);
		key9View.setOnClickListener(keypadListener);
		keyClearEntryView.setOnClickListener(keypadListener);
		keyBackspaceView.setOnClickListener(keypadListener);
		keyClearAllView.setOnClickListener(keypadListener);

		// This one handler serves both requests below and reads quantity, unitPrice, currencyTitle
		// and actionMode back from this popup.
		BuyResponseHandler buyresponsehandler =new BuyResponseHandler(this);
		buyRequest = new ItemUseRequest(buyresponsehandler);
		giftRequest = new BagItemReq(buyresponsehandler);
		// The buy button's listener is set later by showShopItem or showGift, not here.
		buyButton = rootView.findViewById(R.id.tader_keyboard_buy_btn);

		levelFormat = context.getResources().getString(
				R.string.trader_item_level_format);
		coinTitle = context.getResources().getString(
				R.string.trader_item_title_coin);
		totalFormat = context.getResources().getString(
				R.string.trader_keyboard_total);
	}

	/*
	 * 填充商品基础信息
	 * 
	 * @param icon 商品图标
	 * 
	 * @param name 商品名称
	 * 
	 * @param level 商品等级
	 * 
	 * @param price 商品单价
	 * 
	 * @param currencyTitle 货币名
	 */
	private void fillItem(int id, Bitmap icon, String name, int level,
			int price, String currencyTitle, int vipLevel) {
		// Both show paths go through here, so each call restarts the count at 1 and the total at
		// one unit price. It also updates currencyTitle for BuyResponseHandler's balance matching.
		this.itemId = id;
		nameView.setText(name);
		nameSideView.setText(name);
		levelView.setText(String.format(levelFormat, level));
		ViewUtil.makeBold(nameSideView);
		// vipLevel carries the item quality passed by the callers and picks the icon and name
		// style.
		GameConfig.setQualityStyle(vipLevel, iconView, nameView, icon);
		unitPrice = price;
		priceView.setText(currencyTitle + ":" + unitPrice);
		countView.setText(String.valueOf(1));
		// For example, a unitPrice of 250 shows a total of 250 for the starting count of 1.
		totalView.setText(String.format(totalFormat, 1 * unitPrice));
		this.currencyTitle = currencyTitle;
	}

	/**
	 * Resets inputDirty even when the popup is already closed; the bitmap is recycled only when a
	 * showing popup is dismissed.
	 */
	public final void dismiss() {
		inputDirty = false;
		if (this.popup.isShowing()) {
			popup.dismiss();
			if (bitmap != null) {
				bitmap.recycle();
			}
		}
	}

	/**
	 * Mall path: binds the buy button to a BuyClickListener2 for this item and loads the icon,
	 * quality and level. It then picks the price and currency, fills the views, and presses the
	 * mall tab that matches the item type.
	 */
	public final void showGift(ShopItem e) {
		buyButton.setOnClickListener(new BuyClickListener2(this, e));
		int id = e.itemId;
		ResInfo resInfo = DataManager.getResInfo(id);
		Bitmap bitmap = null;
		if (null != resInfo) {
			bitmap = BitmapUtils.loadDensityBitmap(resInfo.getIconFileName());
		}
		// A missing ResInfo or a missing icon falls back to g0.jpg.
		if (bitmap == null) {
			bitmap = BitmapUtils.loadDensityBitmap("g0.jpg");
		}
		this.bitmap = bitmap;

		// Without a ResInfo these defaults stay: quality 0 and level 1.
		int g = 0;
		int itemLev = 1;
		if (null != resInfo) {
			GameDataReader dataReader = new GameDataReader();
			if (ResInfo.isValidGrade(resInfo.kind)) {
				EquipInfo equipInfo = dataReader.loadEquipInfo(id);
				g = equipInfo.quality;
				itemLev = equipInfo.level;
			} else {
				ItemTemplate template = dataReader.loadConsumableInfo(id);
				g = template.quality;
				itemLev = template.level;
			}
			dataReader.close();
		}

		String unit = null;
		int price;
		// A positive giftPrice takes priority; otherwise goldPrice is used with the gold title,
		// even when it is 0.
		if (e.giftPrice > 0) {
			price = e.giftPrice;
			unit = context.getString(R.string.cash_gift_title);
		} else {
			price = e.goldPrice;
			unit = context.getString(R.string.gold_title);
		}

		String name = null;
		
		if (resInfo == null) {
			name = " ";
		} else {
			name = resInfo.name;
		}

		// Covers a ResInfo whose name is null, so the views get a blank instead.
		if (name == null) {
			name = " ";
		}

		fillItem(id, bitmap, name, itemLev, price, unit, g);
		// Types other than 1, 2, 3, 4 and 50 press no tab.
		switch (e.type) {
		case 1:
			MallPage.getInstance().hotTab.setPressed(true);
			break;
		case 2:
			MallPage.getInstance().groceriesTab.setPressed(true);
			break;
		case 3:
			MallPage.getInstance().petTab.setPressed(true);
			break;
		case 4:
			MallPage.getInstance().cashGiftTab.setPressed(true);
			break;
		case 50:
			MallPage.getInstance().cashCancelTab.setPressed(true);
			break;
		default:
			break;
		}
	}

	/**
	 * 显示购买窗口
	 */
	public final void showShopItem(TraderItem traderItem, SceneObjectInfo shop) {
		// Trader shop path: BuyClickListener sends the request with shopType, which is set at the
		// end from shop.id.
		buyButton.setOnClickListener(new BuyClickListener(this));

		int price = 0;
		String currencyTitle = null;
		// Escape shops charge the credit price under the item's credit title. Other shops charge
		// coinPrice under the coin title, which BuyResponseHandler later matches to pick the
		// balance.
		if (shop.isEscape()) {
			price = traderItem.creditPrice;
			currencyTitle = traderItem.getCreditTitle();
		} else {
			price = traderItem.coinPrice;
			currencyTitle = coinTitle;
		}
		int g = 0;
		GameDataReader dataReader = new GameDataReader();
		if (null != traderItem && ResInfo.isValidGrade(traderItem.kind)) {
			EquipInfo equipInfo = dataReader.loadEquipInfo(traderItem.itemId);
			g = equipInfo.quality;
		}
		if (null != traderItem && !ResInfo.isValidGrade(traderItem.kind)) {
			ItemTemplate template = dataReader
					.loadConsumableInfo(traderItem.itemId);
			g = template.quality;
		}
		// The reader is closed once the quality is known. Unlike in showGift, the level comes from
		// traderItem.
		dataReader.close();
		fillItem(traderItem.itemId, traderItem.icon, traderItem.name, traderItem.level, price,
				currencyTitle, g);
		
		shopType = shop.id;
	}

	/**
	 * 显示交易窗口
	 */
	public final void show() {
		// Skipping when the popup is already showing avoids a second showAtLocation on the same
		// window.
		if (!popup.isShowing()) {
			this.popup.showAtLocation(anchorView, Gravity.CENTER, 0, 0);
		}
	}
}
