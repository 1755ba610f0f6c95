/*
 * Drives the auction sell tab. The player picks a bag item, then enters a count, a gold price and
 * an optional name, and the page keeps that form state in package-level fields that its listeners
 * read and write. Views are looked up once on the first show, and the watchers, the bag selection
 * listener, the paging and button listeners and the sell request are created at the same time.
 * Every show resets the form and loads bag page 0. SellButtonClickListener then validates and
 * sends, and SellRequestCallback applies the result; calcFee supplies the listing fee to the
 * poundage display, the balance check and the balance update after a sale.
 */
package com.belnedex.ui.auction;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.view.CButton;
import com.game.view.CTextView;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.net.req.request.QueryItemUse;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagBoard;
import com.belnedex.utils.StringUtils;

public final class AuctionSellPage extends BasePage {
	AuctionPanel panel;
	RelativeLayout sellLayout;
	RelativeLayout sellTopLayout;
	EditText numberInput;
	EditText copperInput;
	EditText goldInput;
	EditText orientInput;
	TextView dutyCopperText;
	TextView dutyGoldText;
	TextView poundageText;
	TextView sellMsgText;
	CTextView sellNameText;
	View prevButton;
	View nextButton;
	CButton sellButton;
	CButton tipsButton;
	BagBoard bagBoard;
	ItemInfo selectedItem;
	/**
	 * The last constructed sell page, set by the constructor.
	 */
	static AuctionSellPage instance;

	String sellName;
	int copperPrice;
	int goldPrice;
	int sellCount;
	boolean initialized = false;
	/**
	 * Bag page currently shown, kept between 0 and 6 by SellPageClickListener.
	 */
	public int page = 0;
	/**
	 * Name colors for item qualities 0 to 5; SellBagSelectListener indexes this array by the
	 * item's quality.
	 */
	int[] bagColors = { Color.WHITE, Color.rgb(105, 235, 26),
			Color.rgb(0, 156, 255), Color.rgb(156, 0, 255),
			Color.rgb(255, 100, 0), Color.rgb(255, 215, 0) };
	/**
	 * 0 prices the item in copper and any other value prices it in gold; every form reset sets it
	 * back to 1.
	 */
	int priceMode = 1;
	QueryItemUse sellRequest;

	public AuctionSellPage(AuctionPanel panel) {
		this.panel = panel;
		AuctionSellPage.instance = this;
	}

	@Override
	public final void hide() {
		sellLayout.setVisibility(View.GONE);
		sellTopLayout.setVisibility(View.GONE);
		// Clearing the bag board drops the items shown; the next show reloads page 0.
		bagBoard.clearItems();
	}

	/**
	 * A null or blank message hides both the label and the name; any other message is shown as the
	 * name, with the color passed as its first shadow color.
	 */
	final void showMessage(String message, int color) {
		if (!StringUtils.isBlank(message)) {
			sellNameText.setText(message);
			sellNameText.setShadowColors(color, 0);
			if (sellMsgText.getVisibility() != View.VISIBLE)
				sellMsgText.setVisibility(View.VISIBLE);
			if (sellNameText.getVisibility() != View.VISIBLE)
				sellNameText.setVisibility(View.VISIBLE);
		} else {
			if (sellMsgText.getVisibility() != View.GONE)
				sellMsgText.setVisibility(View.GONE);
			if (sellNameText.getVisibility() != View.GONE)
				sellNameText.setVisibility(View.GONE);
		}
	}

	@Override
	public final void show() {
		// Views and listeners are bound only once; later shows reuse them.
		if (!initialized) {
			sellLayout = (RelativeLayout) panel.viewHelper
					.findView(R.id.selllayout);
			sellTopLayout = (RelativeLayout) sellLayout
					.findViewById(R.id.selllayout_top);
			numberInput = (EditText) sellTopLayout
					.findViewById(R.id.editText_number);
			copperInput = (EditText) sellTopLayout
					.findViewById(R.id.editText_copper);
			goldInput = (EditText) sellTopLayout
					.findViewById(R.id.editText_gold);
			orientInput = (EditText) sellTopLayout
					.findViewById(R.id.editText_orient);
			dutyCopperText = (TextView) sellTopLayout
					.findViewById(R.id.dutycopper);
			dutyGoldText = (TextView) sellTopLayout
					.findViewById(R.id.dutygold);
			poundageText = (TextView) sellTopLayout
					.findViewById(R.id.poundage);
			sellMsgText = (TextView) sellTopLayout.findViewById(R.id.sellmsg);
			sellNameText = (CTextView) sellTopLayout
					.findViewById(R.id.sellname);
			sellButton = (CButton) sellTopLayout
					.findViewById(R.id.auction_sell);
			tipsButton = (CButton) sellTopLayout
					.findViewById(R.id.auction_tips);
			bagBoard = (BagBoard) sellLayout
					.findViewById(R.id.selllayout_bag);
			prevButton = sellLayout.findViewById(R.id.sell_prev);
			nextButton = sellLayout.findViewById(R.id.sell_next);
			
			SellPageClickListener sellPageClickListener = new SellPageClickListener(this);
			prevButton.setOnClickListener(sellPageClickListener);
			nextButton.setOnClickListener(sellPageClickListener);

			SellBagSelectListener bagSelectListener = new SellBagSelectListener(this);
			bagBoard.setSelectListener(bagSelectListener);
			sellButton.setOnClickListener(new SellButtonClickListener(this));
			tipsButton.setOnClickListener(new ItemDetailClickListener(this));
			numberInput.addTextChangedListener(new NumberInputWatcher(this));
			orientInput.addTextChangedListener(new NameInputWatcher(this));
			goldInput.addTextChangedListener(new GoldInputWatcher(this));

			bagBoard.setType(3);
			this.sellRequest = new QueryItemUse(new SellRequestCallback(this));
			initialized = true;
		}

		sellLayout.setVisibility(View.VISIBLE);
		sellTopLayout.setVisibility(View.VISIBLE);
		this.showMessage(null, 0xffffffff);
		// resetSellForm writes to the bound views, so it must run after the binding block.
		resetSellForm();
		page = 0;
		bagBoard.setItems(ItemProvider.getInstance().filterByPage(page), page);
	}

	/**
	 * Setting the three watched inputs to empty text fires their watchers, which set sellCount,
	 * goldPrice and sellName again and rewrite the duty and poundage texts; copperInput has no
	 * watcher.
	 */
	final void resetSellForm() {
		selectedItem = null;
		sellName = "";
		goldPrice = copperPrice = 0;
		sellCount = 0;
		priceMode = 1;
		dutyCopperText.setText("00");
		dutyGoldText.setText("00");
		poundageText.setText("00");
		orientInput.setText("");
		goldInput.setText("");
		copperInput.setText("");
		numberInput.setText("");
		this.showMessage(null, -1);
		this.updateButtons();
	}
	/**
	 * The sell and detail buttons are clickable only while an item is selected;
	 * ItemDetailClickListener depends on this when it reads selectedItem.
	 */
	final void updateButtons() {
		if( this.selectedItem == null ){
			this.sellButton.setBackgroundResource(R.drawable.lbgray);
			this.tipsButton.setBackgroundResource(R.drawable.lbgray);
			this.sellButton.setClickable(false);
			this.tipsButton.setClickable(false);
		}else{
			this.sellButton.setBackgroundResource(R.drawable.longbtnselector);
			this.tipsButton.setBackgroundResource(R.drawable.longbtnselector);
			this.sellButton.setClickable(true);
			this.tipsButton.setClickable(true);
		}	
	}

	/**
	 * Roles at level 6 or above pay nothing. Below that, the base fee is 10% of the copper price
	 * in copper mode, or the gold price times 100 in gold mode. It is then cut by 15% per level,
	 * capped at 5000 and truncated. Example: level 2 with gold price 10 gives 1000 × 0.7 = 700.
	 */
	final int calcFee() {
		RoleInfo role = TaskProvider.getInstance().task;
		int multi = role.level;
		if (multi >= 6)
			return 0;
		int income = 0;
		if (priceMode == 0) {
			float fee = (copperPrice * 0.1f);
			float mfee = fee * Math.max(0.0f, (1.0f - multi * 0.15f));
			mfee = Math.min(5000.0f, mfee);
			income = (int) mfee;
		} else {
			float fee = (goldPrice * 100.0f);
			float mfee = fee * Math.max(0.0f, (1.0f - multi * 0.15f));
			mfee = Math.min(5000.0f, mfee);
			income = (int) mfee;
		}
		return income;
	}
}
