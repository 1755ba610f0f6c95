/*
 * The constructor looks up header views under R.id.head and attribute views through the PopupPanel
 * host, and applies avatar and hero backgrounds chosen by GangUtil. It then registers
 * BagUpdateListener with the TaskProvider singleton and asks it for data. BagUiUpdater later
 * writes into these package-visible fields, and each view it writes is bound before the listener
 * is registered.
 */
package com.belnedex.ui.bag;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.utils.GangUtil;
import com.game.view.AnimationView;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

/**
 * Binds the header and attribute views and redraws them through BagUpdateListener on every
 * TaskProvider change. open(), onRun and onStop show the host and toggle the attribute section.
 */
public final class RoleInfoPanel extends ToggleTask {
    /**
     * Indexed by a decimal digit, so entry n must be the image for digit n, in order 0 to 9.
     */
    int[] fightingDigitResources = new int[]{R.drawable.fighting0, R.drawable.fighting1, R.drawable.fighting2, R.drawable.fighting3, R.drawable.fighting4, R.drawable.fighting5, R.drawable.fighting6, R.drawable.fighting7, R.drawable.fighting8, R.drawable.fighting9};
    private long recordTime = 0;
    private RoleInfo cachedRecord = null;
    TextView currentText;
    TextView dText;
    TextView ddText;
    public ImageView headVipIcon;
    View rootView;
    ProgressBar expProgress;
    TextView hValueText;
    TextView hitText;
    ImageView avatarView;
    TextView iValueText;
    AnimationView fightingChangeView;
    RelativeLayout headLayout;
    TextView lValueText;
    Context context;
    TextView matkText;
    /**
     * Level from the previous BagUiUpdater run, and 0 until then, which BagUiUpdater treats as no
     * known level.
     */
    int lastLevel;
    TextView mValueText;
    TextView needText;
    CButton addPowerButton;
    LinearLayout heroLayout;
    /**
     * The listener instance registered with dataManager in the constructor.
     */
    Listener updateListener;
    TextView pdText;
    TextView sValueText;
    TextView swordText;
    CTextView expText;
    CTextView levelText;
    CTextView hpText;
    public CTextView nameText;
    private LinearLayout fightingLayout;
    /**
     * Replaced on each setFightingPower call, with one entry per decimal digit of the last value
     * shown.
     */
    int[] fightingDigits;
    PopupPanel panelHost;
    TextView mdText;
    TextView roleIdText;
    CButton rechargeButton;
    TextView pValueText;
    TextView cText;
    public TextView unameText;
    TextView roleLevelText;
    ImageView roleVipIcon;
    TextView cdText;
    TaskProvider dataManager;
    TextView patkText;

    public RoleInfoPanel(View view, Context context, PopupPanel popupPanel) {
        this.panelHost = popupPanel;
        // Host events are routed to BagRefreshCallback, which refreshes the main menu.
        this.panelHost.addListener(new BagRefreshCallback(this));
        this.context = context;
        // The int autoboxes to Integer 1, which findViewWithTag matches with equals.
        this.rootView = view.findViewWithTag(1);
        this.headLayout = (RelativeLayout) view.findViewById(R.id.head);
        this.nameText = (CTextView) this.headLayout.findViewById(R.id.head_name);
        this.avatarView = (ImageView) this.headLayout.findViewById(R.id.head_avatar);
        this.levelText = (CTextView) this.headLayout.findViewById(R.id.head_level);
        this.hpText = (CTextView) this.headLayout.findViewById(R.id.head_hp);
        this.expText = (CTextView) this.headLayout.findViewById(R.id.head_exp);
        this.expProgress = (ProgressBar) this.headLayout.findViewById(R.id.head_exp_progress);
        // Unlike the other lookups of this part, the hero layout is found through the host and not
        // under headLayout.
        this.heroLayout = (LinearLayout) this.panelHost.findView(R.id.attr_herolayout);
        this.addPowerButton = (CButton) this.headLayout.findViewById(R.id.head_add_power);
        this.rechargeButton = (CButton) this.headLayout.findViewById(R.id.head_recharge);
        this.fightingLayout = (LinearLayout) this.headLayout.findViewById(R.id.fightingnumber_layout);
        this.fightingChangeView = (AnimationView) this.headLayout.findViewById(R.id.head_fightingchange);
        // A result of 0 means no resource, so the avatar keeps its layout background.
        int gangIconRes = GangUtil.getGangIconRes(GameState.getLoginCode(), GameState.guideStep);
        if (gangIconRes != 0) {
            this.avatarView.setBackgroundResource(gangIconRes);
        }
        int roleIconRes = GangUtil.getRoleIconRes(GameState.getLoginCode(), GameState.guideStep);
        if (roleIconRes != 0) {
            this.heroLayout.setBackgroundResource(roleIconRes);
        }
        this.unameText = (TextView) this.panelHost.findView(R.id.role_uname);
        this.roleLevelText = (TextView) this.panelHost.findView(R.id.role_level);
        this.roleIdText = (TextView) this.panelHost.findView(R.id.role_id);
        this.swordText = (TextView) this.panelHost.findView(R.id.role_sword);
        this.currentText = (TextView) this.panelHost.findView(R.id.role_current);
        this.needText = (TextView) this.panelHost.findView(R.id.role_need);
        this.pValueText = (TextView) this.panelHost.findView(R.id.role_pvalue);
        this.hValueText = (TextView) this.panelHost.findView(R.id.role_hvalue);
        this.iValueText = (TextView) this.panelHost.findView(R.id.role_ivalue);
        this.mValueText = (TextView) this.panelHost.findView(R.id.role_mvalue);
        this.sValueText = (TextView) this.panelHost.findView(R.id.role_svalue);
        this.lValueText = (TextView) this.panelHost.findView(R.id.role_lvalue);
        this.hitText = (TextView) this.panelHost.findView(R.id.role_hitvalue);
        this.patkText = (TextView) this.panelHost.findView(R.id.role_patkvalue);
        this.matkText = (TextView) this.panelHost.findView(R.id.role_matkvalue);
        this.dText = (TextView) this.panelHost.findView(R.id.role_dvalue);
        this.cText = (TextView) this.panelHost.findView(R.id.role_cvalue);
        this.pdText = (TextView) this.panelHost.findView(R.id.role_pdvalue);
        this.cdText = (TextView) this.panelHost.findView(R.id.role_cdvalue);
        this.mdText = (TextView) this.panelHost.findView(R.id.role_mdvalue);
        this.ddText = (TextView) this.panelHost.findView(R.id.role_ddvalue);
        // The attribute VIP view comes from the host and the header one from headLayout, and
        // BagUiUpdater sets both together.
        this.roleVipIcon = (ImageView) this.panelHost.findView(R.id.role_vip);
        this.headVipIcon = (ImageView) this.headLayout.findViewById(R.id.head_vip);
        this.updateListener = new BagUpdateListener(this);
        this.dataManager = TaskProvider.getInstance();
        // The listener is added before requestTask, so a change raised by the request itself is
        // not missed.
        this.dataManager.addListener(this.updateListener);
        this.dataManager.requestTask();
        // Both buttons get a TouchGuard for touch handling alongside their click listeners.
        this.rechargeButton.setOnTouchListener(new TouchGuard());
        this.rechargeButton.setOnClickListener(new RechargeClickListener(this));
        this.addPowerButton.setOnTouchListener(new TouchGuard());
        this.addPowerButton.setOnClickListener(new NoOpClickListener(this));
    }

    // Shows each digit of the fighting power as its own image
    public final void setFightingPower(int i) {
        // Cleared first, so repeated calls replace the digit images instead of appending to them.
        this.fightingLayout.removeAllViews();
        // Example: 4096 becomes "4096" and produces the images for 4, 0, 9 and 6, left to right.
        String powerText = "" + i;
        this.fightingDigits = new int[powerText.length()];
        for (int index = 0; index < powerText.length(); index++) {
            // Expects a non-negative value, since each character must parse as a digit 0 to 9 to
            // index fightingDigitResources.
            this.fightingDigits[index] = Integer.parseInt(powerText.substring(index, index + 1));
            ImageView imageView = new ImageView(this.context);
            imageView.setImageResource(this.fightingDigitResources[this.fightingDigits[index]]);
            this.fightingLayout.addView(imageView);
        }
    }

    @Override
    public final void open() {
        // Only asks the host to show itself, and the views are filled by the TaskProvider
        // listener, not here.
        this.panelHost.requestShow();
    }

    @Override
    public final void onRun() {
        // Makes the attribute section visible again after onStop hid it.
        this.panelHost.findView(R.id.attr_attributes).setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStop() {
        // GONE hides the section and frees its layout space.
        this.panelHost.findView(R.id.attr_attributes).setVisibility(View.GONE);
    }
}
