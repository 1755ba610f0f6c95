/*
 * Shows a full-screen popup with arrest history counts for the village, town, province and country
 * rows. The constructor inflates the layout and configures the popup. On its first call, show()
 * looks up the views and attaches the button listeners and the history request. Every call to
 * show() then requests the history list for the cached id and name and opens the popup if it is
 * closed. The request's RecordListHandler fills the views when the reply arrives, which works
 * because show() has already bound them. hide() dismisses the popup only while it is showing.
 */
package com.belnedex.ui.arrest;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.TouchGuard;
import com.belnedex.game.base.GameActivity;
import com.belnedex.net.req.battle2.HistoryListReq;
import com.belnedex.game.base.GameState;
import com.belnedex.ui.auction.BasePage;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.uc.R;

public final class ArrestRecordPage extends BasePage {
    private View contentView;
    Context context;
    /**
     * Becomes true once show() has bound the views, so later calls do not look them up again,
     * attach new listeners or create a second request.
     */
    private boolean initialized;
    CTextView villageIn;
    /**
     * Each row array holds three views, in the order get-in, release, get-out. RecordListRunnable
     * writes the rc, ic and cc values into slots 0, 1 and 2.
     */
    CTextView[] townViews;
    CTextView[] provinceViews;
    CTextView[] countryViews;
    private CButton inputButton;
    private CButton outputButton;
    private CButton closeButton;
    /**
     * Created on the first show() with a RecordListHandler for this page, and reused on every
     * later show.
     */
    private HistoryListReq recordRequest;
    PopupWindowS popup;

    public ArrestRecordPage(Context context) {
        super();
        this.townViews = new CTextView[3];
        this.provinceViews = new CTextView[3];
        this.countryViews = new CTextView[3];
        this.initialized = false;
        this.context = context;
        this.popup = new PopupWindowS(context);
        // With a null root, the attachToRoot flag has no effect and the inflated layout itself is
        // returned.
        this.contentView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.arrestrecordlayout, null, true);
        this.contentView.setVisibility(View.VISIBLE);
        this.popup.setContentView(this.contentView);
        // MATCH_PARENT, so the popup takes the full width and height.
        this.popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
        this.popup.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        // Not focusable, so the popup does not take key focus from the window beneath it.
        this.popup.setFocusable(false);
        this.contentView.setOnTouchListener(new TouchGuard());
    }

    @Override
    public final void hide() {
        if (this.popup.isShowing()) {
            this.popup.dismiss();
        }
    }

    @Override
    public final void show() {
        // View lookup and listener setup happen only here, so the fields bound in this block stay
        // null until the page is first shown.
        if (!this.initialized) {
            this.villageIn = (CTextView) this.contentView.findViewById(R.id.record_village_getin);
            this.townViews[0] = (CTextView) this.contentView.findViewById(R.id.record_town_getin);
            this.townViews[1] = (CTextView) this.contentView.findViewById(R.id.record_town_release);
            this.townViews[2] = (CTextView) this.contentView.findViewById(R.id.record_town_getout);
            this.provinceViews[0] = (CTextView) this.contentView.findViewById(R.id.record_province_getin);
            this.provinceViews[1] = (CTextView) this.contentView.findViewById(R.id.record_province_release);
            this.provinceViews[2] = (CTextView) this.contentView.findViewById(R.id.record_province_getout);
            this.countryViews[0] = (CTextView) this.contentView.findViewById(R.id.record_country_getin);
            this.countryViews[1] = (CTextView) this.contentView.findViewById(R.id.record_country_release);
            this.countryViews[2] = (CTextView) this.contentView.findViewById(R.id.record_country_getout);
            this.inputButton = (CButton) this.contentView.findViewById(R.id.record_input);
            this.outputButton = (CButton) this.contentView.findViewById(R.id.record_output);
            this.closeButton = (CButton) this.contentView.findViewById(R.id.record_close);
            // Every listener receives this page, so each one can act on the same popup and views.
            this.outputButton.setOnClickListener(new OutputSelectListener(this));
            this.inputButton.setOnClickListener(new InputSelectListener(this));
            this.closeButton.setOnClickListener(new ArrestHideListener(this));
            this.recordRequest = new HistoryListReq(new RecordListHandler(this));
            this.initialized = true;
        }
        // Runs on every show, even when the popup is already open, so each show refreshes the
        // counts from a new reply.
        this.recordRequest.sendHistoryList(GameState.cachedIdA, GameState.cachedNameB);
        if (!this.popup.isShowing()) {
            // If the popup is already visible, it is not shown again.
            this.popup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
        }
    }
}
