/*
 * Drives the shop popup. The constructor publishes the instance and registers guide step 0.
 * onStarted() inflates mall_layout into a PopupPanel, looks up the views and binds the tab, close
 * and pay listeners. open(), selectTab() and loadTab() choose a tab and call requestItems(), whose
 * reply comes back through MallDataCallback, which stores items and posts UpdateMallViewTask or
 * ShowErrorTask to redraw. Items are shown eight per pager page. View fields stay null until
 * onStarted() runs, so the tab, pager and label methods need it to have run first.
 */
package com.belnedex.ui.mall;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.StatusInfo;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.config.ShopItem;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.shop.ShopListReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.ui.trader.TraderPopup;
import com.belnedex.ui.trader.TraderTips;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.List;

public final class MallPage extends ToggleTask {
	/**
	 * Item picked by loadTab(); set back to 0 by closeMall(), tab clicks and
	 * ResetSelectionListener.
	 */
	public static int selectedItemId = 0;
	/**
	 * Holds the most recently constructed page; UpdateMallViewTask passes it to its adapters.
	 */
	public static MallPage instance;

	public static MallPage getInstance() {
		return instance;
	}
	public RadioButton cashCancelTab;
	private RadioGroup tabGroup;
	/**
	 * Tab found by loadTab(), applied by UpdateMallViewTask or ShowErrorTask and then reset to 0.
	 */
	public int pendingTab;
	public boolean refreshing;
	/**
	 * Holds the selected tab index 0-4, not a pager page; requestItems() sends it as the list to
	 * fetch, and selectTab() uses its old value as the animation start.
	 */
	public int currentPage;
	public ViewPager mallWindow;
	public boolean loadFailed;
	public GridView cancelGrid;
	public TextView cancelTimeText;
	/**
	 * 0 normally; ShowErrorTask sets 1 when it hides the cash-cancel tab, UpdateMallViewTask moves
	 * 1 to 2, and open() and closeMall() reset it to 0. Any positive value shifts tab offsets one
	 * width left.
	 */
	public int pageState;
	ImageView cancelImage;
	View contentView;
	public PopupPanel pageHelper;
	public RadioButton hotTab;
	public RadioButton groceriesTab;
	public RadioButton petTab;
	public RadioButton cashGiftTab;
	public BagDataStore payHelper;
	public TraderPopup itemPopupHelper;
	public TraderTips cancelHelper;
	public TextView goldText;
	public TextView cashGiftText;
	public Button payButton;
	private CButton closeButton;
	public ViewGroup pageIndicator;
	private View tabBackground;
	ImageButton teachButton;
	boolean reloadPending;
	public final Context context;
	/**
	 * Current list from the last reply or from loadTab(); read through getPageCount() and
	 * getItemsForPage().
	 */
	ShopItem[] items;
	View rootView;
	/**
	 * Made once in the constructor and reused for every list fetch.
	 */
	ShopListReq dataRequest;
	public boolean hasPendingTab;

	public MallPage(final Context context, final View rootView) {
	    this.pageState = 0;
	    this.reloadPending = false;
	    this.hasPendingTab = false;
	    this.refreshing = false;
	    this.currentPage = 0;
	    this.loadFailed = false;
		this.context = context;
		instance = this;
		// contentView is the child tagged 25 under rootView; onRun() and onStop() toggle its
		// visibility.
		this.contentView = rootView.findViewWithTag(Integer.valueOf(25));
		this.rootView = rootView;
		// Guide mission 10008 gets its step 0 here. Steps 1, 2 and 4 are filled in later by
		// onStarted() and open().
		final TeachMission prepareMission = TeachConst.prepareMission(10008, 8);
		final Context context2 = this.context;
		final View contentView = this.contentView;
		prepareMission.setStep(0, new GuideStep(context2, contentView.findViewWithTag(Integer.valueOf(89758)), 10008, R.string.teach_openchang, Side.RIGHT));
		this.dataRequest = new ShopListReq(new MallDataCallback(this));
	}

	private void bindTabClick(final View view, final int n) {
		view.setOnClickListener(new TabClickListener(this, n));
	}

	/**
	 * n is a tab index as bound in onStarted(): 0 cash cancel, 1 hot, 2 groceries, 3 pet, 4 cash
	 * gift. The call is super.open(), not this class's open(), so currentPage is not reset
	 * before the old offset is computed.
	 */
	public final void selectTab(final int n) {
		super.open();
		// Each case unpresses the other four tabs before pressing the chosen one, and only case 0
		// also makes the cash-cancel tab clickable. Any other value leaves the tabs as they are
		// but still animates and fetches.
		switch (n) {
			case 0 : {
				if (this.hotTab.isPressed()) {
					this.hotTab.setPressed(false);
				}
				if (this.groceriesTab.isPressed()) {
					this.groceriesTab.setPressed(false);
				}
				if (this.petTab.isPressed()) {
					this.petTab.setPressed(false);
				}
				if (this.cashGiftTab.isPressed()) {
					this.cashGiftTab.setPressed(false);
				}
				this.cashCancelTab.setPressed(true);
				this.cashCancelTab.setClickable(true);
				break;
			}
			case 1 : {
				if (this.groceriesTab.isPressed()) {
					this.groceriesTab.setPressed(false);
				}
				if (this.cashGiftTab.isPressed()) {
					this.cashGiftTab.setPressed(false);
				}
				if (this.petTab.isPressed()) {
					this.petTab.setPressed(false);
				}
				if (this.cashCancelTab.isPressed()) {
					this.cashCancelTab.setPressed(false);
				}
				this.hotTab.setPressed(true);
				break;
			}
			case 2 : {
				if (this.hotTab.isPressed()) {
					this.hotTab.setPressed(false);
				}
				if (this.cashGiftTab.isPressed()) {
					this.cashGiftTab.setPressed(false);
				}
				if (this.petTab.isPressed()) {
					this.petTab.setPressed(false);
				}
				if (this.cashCancelTab.isPressed()) {
					this.cashCancelTab.setPressed(false);
				}
				this.groceriesTab.setPressed(true);
				break;
			}
			case 3 : {
				if (this.hotTab.isPressed()) {
					this.hotTab.setPressed(false);
				}
				if (this.groceriesTab.isPressed()) {
					this.groceriesTab.setPressed(false);
				}
				if (this.cashGiftTab.isPressed()) {
					this.cashGiftTab.setPressed(false);
				}
				if (this.cashCancelTab.isPressed()) {
					this.cashCancelTab.setPressed(false);
				}
				this.petTab.setPressed(true);
				break;
			}
			case 4 : {
				if (this.hotTab.isPressed()) {
					this.hotTab.setPressed(false);
				}
				if (this.groceriesTab.isPressed()) {
					this.groceriesTab.setPressed(false);
				}
				if (this.petTab.isPressed()) {
					this.petTab.setPressed(false);
				}
				if (this.cashCancelTab.isPressed()) {
					this.cashCancelTab.setPressed(false);
				}
				this.cashGiftTab.setPressed(true);
				break;
			}
		}
		// Measuring with UNSPECIFIED gives the background's natural width even before layout; that
		// width minus 2 is used as the distance between tabs.
		this.tabBackground.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		final int n2 = this.tabBackground.getMeasuredWidth() - 2;
		// With a positive page state the tab positions shift left by one tab width
		int n3;
		if (this.pageState > 0) {
			n3 = (n - 1) * n2;
		} else {
			n3 = n * n2;
		}
		// Example with n2 = 100, moving from tab 1 to tab 3: pageState 0 animates 100 to 300, a
		// positive pageState animates 0 to 200.
		int n4;
		if (this.pageState > 0) {
			n4 = (this.currentPage - 1) * n2;
		} else {
			n4 = this.currentPage * n2;
		}
		ViewUtil.animateTranslate(this.tabBackground, n4, n3);
		// Both branches store n before requestItems(), so the fetch is for the new tab.
		if (this.pageState == 0) {
			this.currentPage = n;
			this.requestItems();
			return;
		}
		this.currentPage = n;
		this.requestItems();
	}

	/**
	 * Rebuilds the dots from scratch: n dots, lit only at index n2. An n of 0 leaves the indicator
	 * empty, and an n2 outside 0..n-1 lights none.
	 */
	public final void showPageIndicator(final int n, final int n2) {
		this.pageIndicator.removeAllViews();
		for (int n3 = 0; n3 < n; ++n3) {
			final ImageView imageView = new ImageView(this.context);
			if (n2 == n3) {
				imageView.setBackgroundResource(R.drawable.dot_light);
			} else {
				imageView.setBackgroundResource(R.drawable.dot_dark);
			}
			this.pageIndicator.addView(imageView);
		}
	}

	/**
	 * Returns page n as a copy of up to eight items, or null when n is past the last page. Example
	 * with 19 items: page 2 has last index 23 clamped to 18, so 3 items (16 to 18) are copied.
	 */
	public final ShopItem[] getItemsForPage(final int n) {
		if (n >= this.getPageCount()) {
			return null;
		}
		int n2 = n * 8 + 8 - 1;
		if (n2 >= this.items.length) {
			n2 = this.items.length - 1;
		}
		final int n3 = n2 - n * 8 + 1;
		final ShopItem[] array = new ShopItem[n3];
		System.arraycopy(this.items, n * 8, array, 0, n3);
		return array;
	}

	@Override
	public final void onStarted() {
		final Context context = this.context;
		final View rootView = this.rootView;
		this.pageHelper = new PopupPanel(context, rootView);
		this.pageHelper.setContentLayout(R.layout.mall_layout);
		// The panel's event clears selectedItemId through ResetSelectionListener.
		this.pageHelper.addListener(new ResetSelectionListener(this));
		this.tabGroup = (RadioGroup) this.pageHelper.findView(R.id.mall_tab_group);
		this.hotTab = (RadioButton) this.pageHelper.findView(R.id.mall_tab_hot);
		this.groceriesTab = (RadioButton) this.pageHelper.findView(R.id.mall_tab_groceries);
		this.petTab = (RadioButton) this.pageHelper.findView(R.id.mall_tab_pet);
		this.cashGiftTab = (RadioButton) this.pageHelper.findView(R.id.mall_tab_cash_gift);
		this.cashCancelTab = (RadioButton) this.pageHelper.findView(R.id.mall_tab_cash_cancel);
		this.mallWindow = (ViewPager) this.pageHelper.findView(R.id.mall_window);
		this.cancelGrid = (GridView) this.pageHelper.findView(R.id.mall_cancel_gridview);
		this.cancelImage = (ImageView) this.pageHelper.findView(R.id.mall_tabcancelimg);
		this.cancelTimeText = (TextView) this.pageHelper.findView(R.id.cancel_time);
		this.goldText = (TextView) this.pageHelper.findView(R.id.mall_gold);
		this.cashGiftText = (TextView) this.pageHelper.findView(R.id.mall_cash_gift);
		this.payButton = (Button) this.pageHelper.findView(R.id.mall_pay_btn);
		this.closeButton = (CButton) this.pageHelper.findView(R.id.mall_close);
		this.tabBackground = this.pageHelper.findView(R.id.mall_tab_bg);
		this.teachButton = (ImageButton) this.pageHelper.findView(R.id.ib_teach);
		this.pageIndicator = (ViewGroup) this.pageHelper.findView(R.id.page_number);
		this.mallWindow.setOnPageChangeListener(new PageChangeListener(this));
		// One TraderPopup is shared by the pay store and the cancel tips, and closeMall()
		// dismisses it along with both.
		this.itemPopupHelper = new TraderPopup(this.context, this.rootView);
		this.payHelper = new BagDataStore(this.context, this.itemPopupHelper, true);
		this.cancelHelper = new TraderTips(this.context, this.rootView, this.itemPopupHelper);
		// These indices must match the cases in selectTab(), loadTab(), UpdateMallViewTask and
		// ShowErrorTask.
		this.bindTabClick(this.cashCancelTab, 0);
		this.bindTabClick(this.hotTab, 1);
		this.bindTabClick(this.groceriesTab, 2);
		this.bindTabClick(this.petTab, 3);
		this.bindTabClick(this.cashGiftTab, 4);
		this.hotTab.setOnTouchListener(new TouchGuard());
		this.groceriesTab.setOnTouchListener(new TouchGuard());
		this.petTab.setOnTouchListener(new TouchGuard());
		this.cashGiftTab.setOnTouchListener(new TouchGuard());
		this.cashCancelTab.setOnTouchListener(new TouchGuard());
		// The close listener only closes outside a guide or when mission 10008's remaining()
		// returns 4; the pay listener opens recharge and closes the mall.
		this.closeButton.setOnClickListener(new CloseClickListener(this));
		this.payButton.setOnClickListener(new PayClickListener(this));
		final TeachMission mission = TeachConst.getMission(10008);
		mission.setStep(1, null);
		final Context context2 = this.context;
		final ImageButton teachButton = this.teachButton;
		// Guide step 2 points at the teach button and makes it visible through
		// ShowTeachButtonTask. Step 1 is cleared here; open() assigns it while mission 10008 is
		// current.
		mission.setStep(2, new GuideStep(context2, teachButton, 10008, R.string.teach_openchang2, Side.UP, new ShowTeachButtonTask(this)));
		final Context context3 = this.context;
		final CButton closeButton = this.closeButton;
		// Step 4 highlights the close button, the view whose listener is gated on mission 10008.
		mission.setStep(4, new GuideStep(context3, closeButton, 10008, R.string.teach_openchang4, Side.RIGHT));
		this.hotTab.setOnTouchListener(new TouchGuard());
		this.groceriesTab.setOnTouchListener(new TouchGuard());
		this.petTab.setOnTouchListener(new TouchGuard());
		this.cashGiftTab.setOnTouchListener(new TouchGuard());
		this.cashCancelTab.setOnTouchListener(new TouchGuard());
		this.payButton.setOnTouchListener(new TouchGuard());
	}

	/**
	 * Opens the buy dialog for the first item of the current list after hiding the cancel tips;
	 * items must be non-empty, since getItemsForPage(0) returns null otherwise.
	 */
	public final void openPayDialog() {
		final ShopItem shopItem = this.getItemsForPage(0)[0];
		this.cancelHelper.hide();
		this.payHelper.showShopGoods(shopItem);
	}

	/**
	 * Tabs 1-4 are searched in the local database until
	 * itemId is found. That item's tabType becomes currentPage and pendingTab. items is left
	 * holding the last tab queried.
	 */
	public final void loadTab(int itemId) {
		// super.open() leaves this class's resets and the fetch for the open() call at the end.
		super.open();
		final ShopItem shopItem = new ShopItem();
		final GameDataReader gameDataReader = new GameDataReader();
		boolean b = false;
		int n = 0;
		// The loop stops after the first tab whose list holds itemId; n takes that item's tabType,
		// not the loop index. If no tab holds it, n stays 0, currentPage and pendingTab keep their
		// old values and no tab is pressed below.
		for (int i = 1; i < 5 && !b; ++i) {
			final List<ShopItem> list = new ArrayList<ShopItem>();
			final Cursor queryTab = gameDataReader.database.queryMallItems(i);
			while (queryTab.moveToNext()) {
				final ShopItem shopItem2 = new ShopItem();
				shopItem2.type = queryTab.getInt(queryTab.getColumnIndex("tabType"));
				shopItem2.itemId = queryTab.getInt(queryTab.getColumnIndex("itemID"));
				shopItem2.goldPrice = queryTab.getInt(queryTab.getColumnIndex("gold"));
				shopItem2.giftPrice = queryTab.getInt(queryTab.getColumnIndex("cashGift"));
				shopItem2.buyLimit = queryTab.getInt(queryTab.getColumnIndex("buyLimit"));
				shopItem2.location = queryTab.getInt(queryTab.getColumnIndex("loc"));
				shopItem2.way = queryTab.getInt(queryTab.getColumnIndex("way"));
				list.add(shopItem2);
			}
			queryTab.close();
			this.items = list.toArray(new ShopItem[0]);
			for (int j = 0; j < this.items.length; ++j) {
				if (itemId == this.items[j].itemId) {
					MallPage.selectedItemId = itemId;
					itemId = this.items[j].itemId;
					n = this.items[j].type;
					b = true;
					this.currentPage = n;
					this.pendingTab = n;
					break;
				}
			}
		}
		gameDataReader.close();
		if (this.cashCancelTab.isPressed()) {
			this.cashCancelTab.setPressed(false);
		}
		if (this.hotTab.isPressed()) {
			this.hotTab.setPressed(false);
		}
		if (this.groceriesTab.isPressed()) {
			this.groceriesTab.setPressed(false);
		}
		if (this.cashGiftTab.isPressed()) {
			this.cashGiftTab.setPressed(false);
		}
		if (this.petTab.isPressed()) {
			this.petTab.setPressed(false);
		}
		this.tabBackground.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// n3 is 1 when pageState is 0 or less, else 0; tab k (1-4) ends at (k - 1 + n3) * n2, tabs
		// 2-4 start one width left of that and tab 1 starts at n2. With n2 = 100 and pageState 0,
		// tab 3 animates 200 to 300.
		final int n2 = this.tabBackground.getMeasuredWidth() - 2;
		int n3 = 0;
		if (this.pageState <= 0) {
			n3 = 1;
		}
		switch (n) {
			case 1 : {
				this.hotTab.setPressed(true);
				this.hotTab.setChecked(true);
				ViewUtil.animateTranslate(this.tabBackground, n2, n3 * n2);
				break;
			}
			case 2 : {
				this.groceriesTab.setPressed(true);
				this.groceriesTab.setChecked(true);
				ViewUtil.animateTranslate(this.tabBackground, n3 * n2, n2 * (n3 + 1));
				break;
			}
			case 3 : {
				this.petTab.setPressed(true);
				this.petTab.setChecked(true);
				ViewUtil.animateTranslate(this.tabBackground, (n3 + 1) * n2, n2 * (n3 + 2));
				break;
			}
			case 4 : {
				this.cashGiftTab.setPressed(true);
				this.cashGiftTab.setChecked(true);
				ViewUtil.animateTranslate(this.tabBackground, (n3 + 2) * n2, n2 * (n3 + 3));
				break;
			}
		}
		// The popup is shown here only if it is not already visible.
		if (!this.pageHelper.popupWindow.isShowing()) {
			this.pageHelper.requestShow();
		}
		// hasPendingTab is set before open(), which resets currentPage to 0 and requests the
		// cash-cancel list. The found tab is then reselected from pendingTab when that response
		// arrives.
		this.hasPendingTab = true;
		this.open();
	}

	/**
	 * Unpresses and unchecks all five tabs; used before a pending tab is pressed and when the mall
	 * closes.
	 */
	public final void clearTabSelection() {
		this.cashCancelTab.setPressed(false);
		this.hotTab.setPressed(false);
		this.cashGiftTab.setPressed(false);
		this.groceriesTab.setPressed(false);
		this.petTab.setPressed(false);
		this.cashCancelTab.setChecked(false);
		this.hotTab.setChecked(false);
		this.cashGiftTab.setChecked(false);
		this.groceriesTab.setChecked(false);
		this.petTab.setChecked(false);
	}

	/**
	 * Does nothing while the popup is hidden; otherwise it closes the item, cancel and pay popups,
	 * clears the tabs and selection, resets pageState and hides the panel.
	 */
	public final void closeMall() {
		if (this.pageHelper.popupWindow.isShowing()) {
			this.itemPopupHelper.dismiss();
			this.cancelHelper.hide();
			this.payHelper.closePopup();
			this.clearTabSelection();
			final int pageState = 0;
			this.refreshing = false;
			this.pageState = pageState;
			MallPage.selectedItemId = 0;
			this.pageHelper.requestHide();
		}
	}

	/**
	 * Rounds up to whole pages of eight: 16 items give 2, 17 give 3; null or empty items give 0.
	 */
	public final int getPageCount() {
		if (this.items == null || this.items.length == 0) {
			return 0;
		}
		return (this.items.length + 8 - 1) / 8;
	}

	/**
	 * Tab 0 is requested with 50 in place of its index, while tabs 1-4 send currentPage as is.
	 * refreshGold() runs right after sending, without waiting for the reply.
	 */
	public final void requestItems() {
		if (this.currentPage == 0) {
			this.dataRequest.sendShopList(GameState.cachedIdA, GameState.cachedNameB, 50);
		} else {
			this.dataRequest.sendShopList(GameState.cachedIdA, GameState.cachedNameB, this.currentPage);
		}
		this.refreshGold();
	}

	/**
	 * Resets to the cash-cancel tab and fetches it; the hotTab check skips the tab updates while
	 * the tabs are still unset.
	 */
	@Override
	public final void open() {
		super.open();
		this.refreshing = false;
		this.reloadPending = true;
		this.currentPage = 0;
		this.pageState = 0;
		if (this.hotTab != null) {
			this.hotTab.setPressed(false);
			this.cashGiftTab.setPressed(false);
			this.groceriesTab.setPressed(false);
			this.petTab.setPressed(false);
			this.cashCancelTab.setPressed(true);
			this.cashCancelTab.setChecked(true);
		}
		this.requestItems();
		// Guide step 1 is aimed at the cash gift tab only while mission 10008 is current.
		if (TeachConst.curTeach == 10008) {
			TeachConst.getMission(TeachConst.curTeach).setStep(1, new GuideStep(this.context, this.cashGiftTab, 10008, R.string.teach_openchang1, Side.UP));
		}
	}

	@Override
	public final void onRun() {
		// Visibility is only set when it differs.
		if (this.contentView.getVisibility() != View.VISIBLE) {
			this.contentView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Hides contentView with GONE when the toggle stops; onRun() makes it visible again.
	 */
	@Override
	public final void onStop() {
		if (this.contentView.getVisibility() != View.GONE) {
			this.contentView.setVisibility(View.GONE);
		}
	}

	/**
	 * Asks StatusProvider for a status update, then at once writes the gold and cash gift values
	 * its status object holds into the two labels.
	 */
	public final void refreshGold() {
		StatusProvider.getInstance().requestStatus();
		final StatusInfo status = StatusProvider.getInstance().status;
		this.goldText.setText(String.valueOf(status.gold));
		this.cashGiftText.setText(String.valueOf(status.cashGift));
	}
}
