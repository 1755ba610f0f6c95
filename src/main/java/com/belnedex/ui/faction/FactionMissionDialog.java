/*
 * Runs a full-screen popup for a faction mission. The constructor inflates the layout, finds the
 * views, creates the detail, accept and submit requests, and wires the close and operate buttons.
 * open shows the popup and requests the details, which DetailResponseHandler later writes into
 * these views. It also adds a banner and a headline when they were set beforehand. Closing hides
 * the popup and queues the map menu, and MissionCloseListener removes the banner and recycles its
 * bitmap when the panel reports closing.
 */
package com.belnedex.ui.faction;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.net.req.battle2.BattleSettleReq;
import com.belnedex.net.req.battle2.MissionResultReq;
import com.belnedex.net.req.battle2.ReturnTimeRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.StringUtils;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.ToggleTask;

public final class FactionMissionDialog extends ToggleTask {

    public PopupPanel viewHelper;
    /**
     * Must be set before open is called; a blank value skips the banner.
     */
    public String imagePath;
    public String headline;
    Context context;
    RelativeLayout textLayout;
    CButton closeButton;
    CTextView headView;
    CTextView descriptionView;
    CTextView contributeView;
    LinearLayout contributeLayout;
    CTextView roleExpView;
    LinearLayout contributeLayoutTwo;
    CTextView petExpView;
    LinearLayout contributeLayoutThree;
    ImageView propIcon;
    CTextView propTitle;
    LinearLayout propLayout;
    CTextView tipsView;
    CButton operateButton;
    BattleSettleReq detailRequest;
    ReturnTimeRequest acceptRequest;
    MissionResultReq submitRequest;
    /**
     * Quest state copied from the last detail response: 0 accept, 1 in progress, 2 submit. It
     * stays 0 until a response with a quest arrives.
     */
    int operateState;
    /**
     * Loaded in open and recycled by MissionCloseListener, so a bitmap lives only while the dialog
     * is shown.
     */
    Bitmap bannerBitmap;
    ImageView bannerImage;
    /**
     * Set from the response level alongside operateState.
     */
    int roleLevel;

    public FactionMissionDialog(View view, Context context) {
        this.context = context;

        // The panel is registered with a close listener, so cleanup runs however the popup is
        // dismissed.
        viewHelper = new PopupPanel(context, view);
        viewHelper.setContentLayout(R.layout.factionmissionlayout);
        viewHelper.setFullWidth();
        viewHelper.setFullHeight();
        viewHelper.addListener(new MissionCloseListener(this));
        textLayout = (RelativeLayout)viewHelper.findView(R.id.fmissiontx_layout);
        closeButton = (CButton)viewHelper.findView(R.id.fmission_close);
        headView = (CTextView)viewHelper.findView(R.id.fmission_head);
        descriptionView = (CTextView)viewHelper.findView(R.id.fmission_description);
        contributeView = (CTextView)viewHelper.findView(R.id.fmission_contribute);
        contributeLayout = (LinearLayout)viewHelper.findView(R.id.fmission_contributelayout);
        roleExpView = (CTextView)viewHelper.findView(R.id.fmission_roleexp);
        contributeLayoutTwo = (LinearLayout)viewHelper.findView(R.id.fmission_contributelayout);
        petExpView = (CTextView)viewHelper.findView(R.id.fmission_petexp);
        contributeLayoutThree = (LinearLayout)viewHelper.findView(R.id.fmission_contributelayout);
        propIcon = (ImageView)viewHelper.findView(R.id.fmission_prop_icon);
        propTitle = (CTextView)viewHelper.findView(R.id.fmission_prop_title);
        propLayout = (LinearLayout)viewHelper.findView(R.id.fmission_proplayout);
        tipsView = (CTextView)viewHelper.findView(R.id.fmission_tips);
        operateButton = (CButton)viewHelper.findView(R.id.fmission_operate);
        // Each request gets its own response handler bound to this dialog: details fill the views,
        // accept goes to FactionMissionResponse and submit to BeastChallengeResponse.
        detailRequest = new BattleSettleReq(new DetailResponseHandler(this));
        acceptRequest = new ReturnTimeRequest(new FactionMissionResponse(this));
        submitRequest = new MissionResultReq(new BeastChallengeResponse(this));
        closeButton.setOnClickListener(new CloseClickListener(this));
        operateButton.setOnClickListener(new OperateClickListener(this));
    }

    /**
     * Queues the map menu before hiding, matching what MissionCloseListener does when the panel
     * closes.
     */
    public final void close() {
        MapController.getInstance().queueMenu();
        viewHelper.requestHide();
    }

    @Override
    public final void onRun() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void open() {
        viewHelper.requestShow();
        // The detail request is sent on every open, so the reward and button state reflect the
        // server's latest answer.
        detailRequest.sendBattleSettle(GameState.cachedIdA, GameState.cachedNameB);
        // Each open adds a new banner view; MissionCloseListener clears textLayout on close so
        // they do not pile up across openings.
        if(textLayout != null && !StringUtils.isBlank(imagePath)) {
            bannerImage = new ImageView(context);
            bannerBitmap = BitmapUtils.loadDensityBitmap(imagePath);
            // The banner is fixed at 308 by 235 dp and scaled with FIT_XY to fill that box.
            android.widget.LinearLayout.LayoutParams layoutparams = new android.widget.LinearLayout.LayoutParams((int)DeviceInfo.dpToPx(308F), (int)DeviceInfo.dpToPx(235F));
            bannerImage.setLayoutParams(layoutparams);
            bannerImage.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            bannerImage.setImageBitmap(bannerBitmap);
            textLayout.addView(bannerImage);
        }
        if(headView != null && !StringUtils.isBlank(headline))
            headView.setText(headline);
    }
}
