/*
 * Auction buy page. On its first show it loads the filter names, builds the type, level and
 * quality option adapters, looks up its views and attaches the dropdown, search and name
 * listeners; every show then binds the list adapter and makes the views visible. The filter
 * listeners write typeIndex, levelIndex, qualityIndex and searchName. The search listener resets
 * pageNo and calls requestPage, and AuctionSearchCallback appends each response and advances
 * pageNo. show must run before hide, clickSearch or requestPage, because those use views and the
 * request that show sets up.
 */
package com.belnedex.ui.auction;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.net.req.request.QueryItemPage;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.game.view.SpinnerPopup;

public final class AuctionPage extends BasePage {
	/**
	 * Colors indexed in step with the quality names; the two are paired by setItemsWithColors.
	 */
	static int[] qualityColors = {0xFFFFFFFF, 0xFFFFFFFF,
		Color.rgb(105, 235, 26), // 绿色
		Color.rgb(0, 156, 255), // 蓝色
		Color.rgb(156, 0, 255), // 紫色
		Color.rgb(255, 100, 0), // 橙色
		Color.rgb(255, 215, 0)
	};
	
	public AuctionPage(AuctionPanel host) {
		this.host = host;
	}
	
	public void show() {
		// Setup runs only once, so hiding and showing again keeps the adapters, listeners and the
		// chosen filters.
		if (!initialized) {
			equipNames = ContextUtil.getInstance().getResources().getStringArray(R.array.auction_equips);
			levelNames = ContextUtil.getInstance().getResources().getStringArray(R.array.auction_levels);
			qualityNames = ContextUtil.getInstance().getResources().getStringArray(R.array.auction_qualitys);
			
			typeAdapter = new OptionListAdapter(host.context);
			typeAdapter.setItems(equipNames);
			levelAdapter = new OptionListAdapter(host.context);
			levelAdapter.setItems(levelNames);
			qualityAdapter = new OptionListAdapter(host.context);
			qualityAdapter.setItemsWithColors(qualityNames, qualityColors);
			
			adapter = new AuctionListAdapter2(host.context, this);
			listView = (ListView) host.viewHelper.findView(R.id.list);
			buyLayout = (RelativeLayout) host.viewHelper.findView(R.id.buylayout);
			listLayout = (LinearLayout) host.viewHelper.findView(R.id.listlayout);
			topLayout = (LinearLayout) host.viewHelper.findView(R.id.auctionbuytop);
			nameEdit = (EditText) topLayout.findViewById(R.id.editText_name);
			typeText = (TextView) topLayout.findViewById(R.id.editText_type);
			levelText = (TextView) topLayout.findViewById(R.id.editText_level);
			qualityText = (TextView) topLayout.findViewById(R.id.editText_quality);
			typeLayout = (RelativeLayout) topLayout.findViewById(R.id.editText_type_layout);
			levelLayout = (RelativeLayout) topLayout.findViewById(R.id.editText_level_layout);
			qualityLayout = (RelativeLayout) topLayout.findViewById(R.id.editText_quality_layout);
			searchButton = topLayout.findViewById(R.id.auction_search);
			
			// Each label starts on the first name of its list, in white, matching the indices set
			// to 0 below.
			typeText.setText(equipNames[0]);
			typeText.setTextColor(0xFFFFFFFF);
			qualityText.setText(qualityNames[0]);
			qualityText.setTextColor(0xFFFFFFFF);
			levelText.setText(levelNames[0]);
			levelText.setTextColor(0xFFFFFFFF);
			
			qualityAdapter.resetHiddenIndex();
			typeAdapter.resetHiddenIndex();
			levelAdapter.resetHiddenIndex();
			
			searchButton.setOnClickListener(new AuctionSearchClickListener(this));
			typeLayout.setOnClickListener(new AuctionTypeClickListener(this));
			levelLayout.setOnClickListener(new AuctionLevelClickListener(this));
			qualityLayout.setOnClickListener(new AuctionQualityClickListener(this));
			
			nameEdit.addTextChangedListener(new AuctionNameWatcher(this));
			
			// One request object serves every search and page, and its callback appends results
			// and advances pageNo.
			auctionRequest = new QueryItemPage(new AuctionSearchCallback(this));
			// The first show starts with the first option of each filter and an empty name, as the
			// labels and name box show; later shows keep what the user chose.
			typeIndex = 0;
			levelIndex = 0;
			qualityIndex = 0;
			searchName = "";
			initialized = true;
		}
		
		// The list view is looked up by the same id as in ItemListPage, so the adapter is bound
		// again on every show to take the list back.
		listView.setAdapter(adapter);
		listView.setVisibility(View.VISIBLE);
		listLayout.setVisibility(View.VISIBLE);
		buyLayout.setVisibility(View.VISIBLE);
		topLayout.setVisibility(View.VISIBLE);
	}

	public void hide() {
		listLayout.setVisibility(View.GONE);
		buyLayout.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
		topLayout.setVisibility(View.GONE);
		// Detaches any scroll listener from the shared list view while this page is hidden.
		listView.setOnScrollListener(null);
	}
	
	protected final void requestPage() {
		// Quality is sent one lower than the picked index, so the first quality option (index 0)
		// goes out as -1; level and type are sent as picked.
		auctionRequest.sendItemPage(searchName, levelIndex, typeIndex, qualityIndex -1, pageNo);
	}
	
	public final void clickSearch() {
		// Goes through the same path as tapping search: the button is disabled, the list is
		// cleared, pageNo is reset to 1 and page 1 is requested.
		searchButton.performClick();
	}

	ListView listView;
	RelativeLayout buyLayout;
	LinearLayout listLayout;
	
	/**
	 * Picked option positions, written by the dropdown item listeners and read by requestPage.
	 */
	int levelIndex;
	int typeIndex;
	int qualityIndex;
	
	LinearLayout topLayout;
	EditText nameEdit;
	TextView typeText;
	TextView levelText;
	TextView qualityText;
	RelativeLayout typeLayout;
	RelativeLayout levelLayout;
	RelativeLayout qualityLayout;
	View searchButton;
	
	String searchName;
	/**
	 * Next page to request: set to 1 by a search click and raised by one after each successful
	 * response.
	 */
	protected int pageNo;

	// 搜索下拉框
	SpinnerPopup typePopup;
	SpinnerPopup levelPopup;
	SpinnerPopup qualityPopup;
	
	OptionListAdapter typeAdapter;
	OptionListAdapter levelAdapter;
	OptionListAdapter qualityAdapter;
	
	String[] equipNames;
	String[] levelNames;
	String[] qualityNames;
	
	AuctionListAdapter2 adapter;
	
	AuctionPanel host;
	protected QueryItemPage auctionRequest;
	boolean initialized = false;
}
