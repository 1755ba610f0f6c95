/*
 * Builds and shows the activity list popup. onStarted inflates the activity layout into a
 * PopupPanel and finds its close button, list, background layout and title image. It then wires
 * the close listeners, the item-click listener and a ChoiceListRequest answered by ListCallback.
 * open() sets the backgrounds, requests the list with the ids cached in GameState and asks the
 * panel to show. The reply installs the list adapter later, on the main thread, through
 * SetAdapterTask. The listener classes reach this view through the static instance and
 * layoutHelper fields.
 */
package com.belnedex.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.belnedex.game.base.GameState;
import com.belnedex.net.req.gang.ChoiceListRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.game.view.ToggleTask;

/**
 * 活动界面
 */
public final class ActivityView extends ToggleTask {
	Context context;
	View rootView;
	public static PopupPanel layoutHelper;
	public static ActivityView instance;
	ListView listView;
	ActivityListAdapter adapter;
	ChoiceListRequest request;
	RelativeLayout layout;
	ImageView titleImage;
	ImageButton closeButton;
	/**
	 * Written by ListCallback with the size of the last reply's id list.
	 */
	static int itemCount;
	boolean initialized = false;

	public ActivityView(View rootView, Context context) {
		// Each new ActivityView replaces the static instance.
		ActivityView.instance = this;
		this.context = context;
		this.rootView = rootView;
	}

	@Override
	public final void onStarted() {
		// Each start replaces the static panel that CloseClickListener2 hides.
		ActivityView.layoutHelper = new PopupPanel(this.context, this.rootView);
		ActivityView.layoutHelper.setContentLayout(R.layout.activity);
		ActivityView.layoutHelper
				.addListener(new ActivityCloseListener(this));
		this.closeButton = (ImageButton) ActivityView.layoutHelper
				.findView(R.id.activity_layout_closeimagebutton);
		this.listView = (ListView) ActivityView.layoutHelper
				.findView(R.id.activity_listview);
		this.layout = (RelativeLayout) ActivityView.layoutHelper
				.findView(R.id.challengfog_layout);
		this.titleImage = (ImageView) ActivityView.layoutHelper
				.findView(R.id.challengfog_layout_title);
		// open() uses the views and the request set up here, so onStarted must run before open().
		this.request = new ChoiceListRequest(new ListCallback(this));
		this.closeButton.setOnClickListener(new CloseClickListener2(this));
		this.listView.setOnItemClickListener(new ItemClickListener(this));

	}

	@Override
	public final void onStop() {
	}

	@Override
	public final void onRun() {

	}

	@Override
	public final void open() {
		super.open();
		this.layout.setBackgroundResource(R.drawable.attributesbg);
		this.titleImage.setBackgroundResource(R.drawable.activityhead);
		this.closeButton
				.setBackgroundResource(R.drawable.interface_close_selector);
		// cachedIdA and cachedNameB are read on every open, so reopening requests with their
		// current values.
		this.request.requestSelectList(GameState.cachedIdA,
				GameState.cachedNameB);
		layoutHelper.requestShow();
	}
}
