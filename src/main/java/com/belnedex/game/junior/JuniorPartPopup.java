package com.belnedex.game.junior;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.net.req.gate.GateListReq;
import com.belnedex.ui.auction.BasePage;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.uc.R;
import com.game.view.TouchGuard;

import java.util.List;

/**
 * Popup listing the junior parts received from the server, each row with a report button.
 */
public final class JuniorPartPopup extends BasePage {

	/** Request that fetches the list of parts from the server */
	public GateListReq partRequest;
	/** Parts received from the server */
	List parts;
	/** The list adapter that renders each part row in the popup */
	JuniorPartAdapter adapter;
	/** The close button that dismisses the popup */
	Button closeButton;
	/** The custom popup window host */
	PopupWindowS popup;
	/** The root inflated view hierarchy of the popup */
	private View rootView;
	/** Whether the popup views have been initialized (lazy one-time setup) */
	private boolean initialized = false;
	/** Context used for inflating views and creating the popup */
	private Context context;

	/**
	 * Constructs a new JuniorPartPopup that inflates and hosts the
	 * junior_partlayout XML, setting up touch guard and background drawable.
	 *
	 * @param ctx the Context used for inflation and popup creation
	 */
	public JuniorPartPopup(Context ctx) {
		// Setup here must not touch partRequest, adapter or closeButton; show() creates them.
		this.context = ctx;
		this.popup = new PopupWindowS(this.context);
		this.rootView = LayoutInflater.from(this.context).inflate(R.layout.junior_partlayout, null, true);
		this.rootView.setVisibility(View.VISIBLE);
		this.popup.setContentView(this.rootView);
		// The popup covers the whole screen.
		this.popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
		this.popup.setBackgroundDrawable(new BitmapDrawable(this.context.getResources()));
		// Not focusable, so the popup does not take key focus.
		this.popup.setFocusable(false);
		this.rootView.setOnTouchListener(new TouchGuard());
	}

	/**
	 * Clears the cached parts list and dismisses the popup window
	 * if it is currently visible.
	 */
	@Override
	public final void hide() {
		// The parts list is cleared only while showing. The adapter holds the same list, so its
		// rows empty too.
		if (this.popup.isShowing()) {
			if (this.parts != null) {
				this.parts.clear();
			}
			this.popup.dismiss();
		}
	}

	/**
	 * Shows the popup and sends a network request to fetch the list of parts.
	 */
	public final void requestPart(int partType, int pageNum) {
		// show() runs first because it creates partRequest; sending before the first show would
		// hit a null request.
		show();
		this.partRequest.sendGateList(GameState.cachedIdA, GameState.cachedNameB, partType, pageNum);
	}

	/**
	 * Initializes the popup lazily (one-time): wires up the list adapter,
	 * close button and network callback, then displays the popup centered
	 * on the game activity's main view.
	 */
	@Override
	public final void show() {
		// One-time setup. Later calls only reopen the popup and keep the existing adapter and
		// request.
		if (!this.initialized) {
			ListView listView = this.rootView.findViewById(R.id.junior_content);
			this.adapter = new JuniorPartAdapter(this.context);
			listView.setAdapter(this.adapter);
			this.closeButton = this.rootView.findViewById(R.id.junior_close);
			this.closeButton.setOnClickListener(new PopupCloseClickListener(this));
			this.partRequest = new GateListReq(new PartListCallback(this));
			this.initialized = true;
		}
		if (!this.popup.isShowing()) {
			// 17 is Gravity.CENTER.
			this.popup.showAtLocation(GameActivity.instance.mainView, 17, 0, 0);
		}
	}
}
