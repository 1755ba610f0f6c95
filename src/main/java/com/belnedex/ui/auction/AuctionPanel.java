/*
 * Runs the auction popup as a ToggleTask with four tabbed pages: buy, sell, an ItemListPage and an
 * AuctionTab. onStarted inflates the layout into a PopupPanel, binds the tabs and the close
 * button, subscribes a balance listener to StatusProvider and creates the pages. open reads those
 * fields, so it needs onStarted to have run first; it shows the popup, selects the buy tab and
 * fills in the gold and copper totals. selectTab hides the current page, slides the tab background
 * under the chosen tab and shows the new page, and onRun and onStop show and hide the overlay
 * view.
 */
package com.belnedex.ui.auction;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.view.CButton;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.uc.R;
import com.belnedex.utils.ViewUtil;

public final class AuctionPanel extends ToggleTask {
	/**
	 * Set by the constructor; ErrorDialogClickListener reads it to reach the panel.
	 */
	static AuctionPanel instance;

	protected PopupPanel viewHelper;
	protected CButton closeButton;
	/**
	 * Cleared the first time the buy page is shown, so the automatic search runs only once for
	 * each panel.
	 */
	private boolean firstShow = true;
	protected RelativeLayout sellPanel;
	View currentView;
	BasePage currentPage;
	AuctionPage buyPage;
	AuctionSellPage sellPage;
	ItemListPage orientPage;
	AuctionTab binPage;
	TextView copperText;
	TextView goldText;
	Context context;

	RelativeLayout exchangeBg;
	RadioButton buyTab;
	RadioButton sellTab;
	RadioButton orientBuyTab;
	RadioButton binTab;
	protected ListView listView;
	View.OnClickListener closeClickListener;
	View.OnClickListener tabClickListener;

	Listener moneyListener;
	/**
	 * Current horizontal offset of the tab background, used as the start point of the next slide
	 * animation.
	 */
	int scrollX = 0;
	View overlay;
	View rootView;

	public final void refresh() {
		MainMenuView.getInstance().refresh();
		viewHelper.requestHide();
	}

	final void selectTab(View view) {
		this.currentView = view;
		// The old page is hidden before the switch, so only one page is visible at a time.
		if (currentPage != null)
			currentPage.hide();

		// Each tab slides the background to its index times the width. With a width of 200 pixels,
		// moving from buy to the bin tab animates from 0 to 600. An unknown id keeps the current
		// page, which is then shown again.
		switch (view.getId()) {
		case R.id.auction_buy:
			ViewUtil.animateTranslate(exchangeBg, scrollX, 0);
			scrollX = 0;
			currentPage = buyPage;
			break;
		case R.id.auction_sell:
			int width = exchangeBg.getWidth();
			ViewUtil.animateTranslate(exchangeBg, scrollX, width);
			scrollX = width;
			currentPage = sellPage;
			break;
		case R.id.auction_orient_buy:
			width = exchangeBg.getWidth();
			ViewUtil.animateTranslate(exchangeBg, scrollX, width * 2);
			scrollX = width * 2;
			currentPage = orientPage;
			break;
		case R.id.auction_bin:
			width = exchangeBg.getWidth();
			ViewUtil.animateTranslate(exchangeBg, scrollX, width * 3);
			scrollX = width * 3;
			currentPage = binPage;
			break;
		}
		if (currentPage != null)
			currentPage.show();
		// The first time the buy page is shown, it triggers a single search.
		if ((currentPage == buyPage) && (firstShow)) {
			firstShow = false;
			buyPage.clickSearch();
		}
	}

	public AuctionPanel( View rootView,Context cx) {
		AuctionPanel.instance = this;
		this.context = cx;
		// The overlay is the descendant whose tag equals the Integer 5.
		this.overlay = rootView.findViewWithTag(5);
		this.rootView = rootView;
	}

	@Override
	public final void onStarted() {

		// Builds every view and page; open depends on these fields.
		View view = LayoutInflater.from(this.context).inflate(R.layout.auctionlayout, null);
		viewHelper = new PopupPanel(this.context, rootView);
		viewHelper.setContentView(view);
		exchangeBg = (RelativeLayout) viewHelper.findView(R.id.auction_exchangebg);
		buyTab = (RadioButton) viewHelper.findView(R.id.auction_buy);
		sellTab = (RadioButton) viewHelper.findView(R.id.auction_sell);
		orientBuyTab = (RadioButton) viewHelper
				.findView(R.id.auction_orient_buy);
		binTab = (RadioButton) viewHelper.findView(R.id.auction_bin);
		closeButton = (CButton) viewHelper.findView(R.id.auction_close);
		listView = (ListView) viewHelper.findView(R.id.list);
		sellPanel = (RelativeLayout) viewHelper.findView(R.id.selllayout);
		copperText = (TextView) viewHelper.findView(R.id.auction_copper);
		goldText = (TextView) viewHelper.findView(R.id.auction_gold);
		tabClickListener = new TabClickListener(this);
		closeClickListener = new RefreshClickListener(this);

		buyTab.setOnTouchListener(new TouchGuard());
		buyTab.setOnClickListener(tabClickListener);
		sellTab.setOnTouchListener(new TouchGuard());
		sellTab.setOnClickListener(tabClickListener);
		orientBuyTab.setOnTouchListener(new TouchGuard());
		orientBuyTab.setOnClickListener(tabClickListener);
		binTab.setOnTouchListener(new TouchGuard());
		binTab.setOnClickListener(tabClickListener);

		closeButton.setOnTouchListener(new TouchGuard());

		closeButton.setOnClickListener(closeClickListener);

		moneyListener = new BalanceChangeListener(this);
		StatusProvider.getInstance().addListener(moneyListener);
		buyPage = new AuctionPage(this);
		sellPage = new AuctionSellPage(this);
		orientPage = new ItemListPage(this);
		binPage = new AuctionTab(this);
		// Places the background at offset 0, matching the starting value of scrollX.
		ViewUtil.animateTranslate(exchangeBg, 0, 0);

		viewHelper.addListener(new EmptyListener(this));
	}

	@Override
	public final void open() {
		super.open();

		viewHelper.requestShow();
		// Selecting the buy tab also runs the first-show search, and setChecked then marks the
		// radio button to match.
		selectTab(buyTab);
		buyTab.setChecked(true);
		goldText.setText(new StringBuilder().append(StatusProvider.getInstance().status.gold)
				.toString());
		copperText.setText(new StringBuilder().append(StatusProvider.getInstance().status.copper)
				.toString());
	}

	@Override
	public final void onRun() {

		if (overlay.getVisibility() != View.VISIBLE) {
			overlay.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onStop() {
		if(overlay.getVisibility() != View.GONE )
			overlay.setVisibility(View.GONE);
	}
}
