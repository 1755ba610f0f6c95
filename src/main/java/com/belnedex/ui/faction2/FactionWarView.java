/*
 * Builds and drives the faction-war popup. onStarted inflates the layout through a PopupPanel and
 * looks up every view into package-private fields. It also creates five request objects, each
 * paired with its response listener, wires the click listeners and starts a one-second countdown
 * timer. The helper classes in this package read and write those fields directly, so renaming a
 * view or request here means changing them too. open shows the panel and sends the request whose
 * reply RankStatusUpdateRunnable turns into the main screen. open and release use pageHelper and
 * statusRequest, which only onStarted assigns, so onStarted must run first.
 */
package com.belnedex.ui.faction2;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.net.req.war.WarMemberListReq;
import com.belnedex.net.req.war.WarRankReq;
import com.belnedex.net.req.war.WarRewardReq;
import com.belnedex.net.req.war.WarScoreReq;
import com.belnedex.net.req.war.WarStatusReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.AlertView;
import com.belnedex.ui.base.PopupPanel;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.ToggleTask;

import java.util.Timer;

public final class FactionWarView extends ToggleTask {
	
	TextView oneFieldNoStartNotice,twoFieldStartNotice,twoFieldNoStartNotice;
	TextView leftScore,rightScore,leftTwoScore,rightTwoScore,rootTime;
	ImageView leftWin,rightWin,leftTwoWin,rightTwoWin;
	/**
	 * Stays 0 until TabOneClickListener or TabTwoClickListener sets it to 1 or 2. It is sent with
	 * clash requests and passed to ClashListAdapter.
	 */
	int factionId = 0;
	View contentView,rootView;
	ListView clashListView,rankListView;
	RelativeLayout mainLayout,rankLayout, clashLayout,oneFieldContentLayout,twoFieldContentLayout,oneFieldStartLayout,oneFieldNoStartLayout,twoFieldStartLayout,twoFieldNoStartLayout;
	RankListAdapter rankAdapter;
	ClashListAdapter clashAdapter;
	CButton closeButton,oneFieldCloseButton,twoFieldCloseButton,lookRankButton, goBattleButton,clashReturnButton,rankReturnButton;
	/**
	 * Each request field is assigned once in onStarted and reports to the listener given at
	 * construction; for example, statusRequest reports to RankResponseListener.
	 */
	WarRewardReq statusRequest;
	WarRankReq rankRequest;
	WarScoreReq battleRequest;
	WarStatusReq signupRequest;
	WarMemberListReq clashRequest;
	CTextView titleText,leftName,rightName,leftTwoName,rightTwoName,myRankText;
	Handler timerHandler;
	private Timer timer;
	Context context;

	/**
	 * Seconds left on the countdown. RankStatusUpdateRunnable sets it from cooldown,
	 * CountdownHandler decrements it, and CountdownTask tests it and stops posting at zero.
	 */
	long remainingSeconds = 0;
	PopupPanel pageHelper;
	/**
	 * Holds the last formatted countdown text, or "imfinished" once the count reaches zero.
	 */
	String timeText;
	TextView oneFieldStartNotice;
  
    /**
     * Stores the two names in AlertView's static title and content. RankStatusUpdateRunnable
     * passes a team name and its opponent's name.
     */
    public static void setAlertTexts(String factionA, String factionB) {
        AlertView.title   = factionA;
        AlertView.content = factionB;
    }

    /**
     * Set to the most recently constructed view.
     */
    private static FactionWarView instance;
    public FactionWarView(View rootView2, Context context2) {
        this.context    = context2;
        // Looks up the content view by the Integer tag 8; onRun and onStop only toggle its
        // visibility.
        this.contentView= rootView2.findViewWithTag(8);
        this.rootView   = rootView2;
        instance        = this;
    }

    /**
     * Called by the close button and by the battle button: refreshes the main menu, then asks the
     * panel to hide.
     */
    public final void release()
    {
        MainMenuView.getInstance().refresh();
        pageHelper.requestHide();
    }

    @Override
    public final void onRun() {
        this.contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onStop() {
        this.contentView.setVisibility(View.GONE);
    }
    
	@Override
	public final void onStarted() {
	    // pageHelper must exist before any findView call below, since every view comes from its
	    // layout.
	    pageHelper = new PopupPanel(context, this.rootView);
	    pageHelper.setContentLayout(R.layout.factionwar_layout);
	    closeButton= (CButton) pageHelper.findView(R.id.factionwar_close);
	    pageHelper.addListener(new FactionWarCloseCallback(this));

	    closeButton.setOnClickListener(new CloseClickListener(this));

        mainLayout          = (RelativeLayout)this.pageHelper.findView(R.id.faction_main_layout);
        rankLayout          = (RelativeLayout)this.pageHelper.findView(R.id.faction_rank_layout);
        clashLayout         = (RelativeLayout)this.pageHelper.findView(R.id.faction_clash_layout);
        oneFieldContentLayout=(RelativeLayout)this.pageHelper.findView(R.id.one_field_content_layout);
        twoFieldContentLayout=(RelativeLayout)this.pageHelper.findView(R.id.two_field_content_layout);

        closeButton         = (CButton)   this.pageHelper.findView(R.id.factionwar_close);
        oneFieldCloseButton = (CButton)   this.pageHelper.findView(R.id.one_field_close);
        twoFieldCloseButton = (CButton)   this.pageHelper.findView(R.id.two_field_close);
        lookRankButton      = (CButton)   this.pageHelper.findView(R.id.faction_look_rank);
        goBattleButton      = (CButton)   this.pageHelper.findView(R.id.faction_go_battle);
        titleText           = (CTextView) this.pageHelper.findView(R.id.faction_title);
        leftName            = (CTextView) this.pageHelper.findView(R.id.faction_left);
        rightName           = (CTextView) this.pageHelper.findView(R.id.faction_right);
        leftTwoName         = (CTextView) this.pageHelper.findView(R.id.faction_left_two);
        rightTwoName        = (CTextView) this.pageHelper.findView(R.id.faction_right_two);
        oneFieldStartNotice = (TextView)  this.pageHelper.findView(R.id.one_field_notice_start);
        oneFieldNoStartNotice=(TextView)  this.pageHelper.findView(R.id.one_field_notice_nostart);
        twoFieldStartNotice = (TextView)  this.pageHelper.findView(R.id.two_field_notice_start);
        twoFieldNoStartNotice=(TextView)  this.pageHelper.findView(R.id.two_field_notice_nostart);
        leftScore           = (TextView)  this.pageHelper.findView(R.id.faction_left_score);
        rightScore          = (TextView)  this.pageHelper.findView(R.id.faction_right_score);
        leftTwoScore        = (TextView)  this.pageHelper.findView(R.id.faction_left_two_score);
        rightTwoScore       = (TextView)  this.pageHelper.findView(R.id.faction_right_two_score);
        rootTime            = (TextView)  this.pageHelper.findView(R.id.faction_root_time);
        leftWin             = (ImageView) this.pageHelper.findView(R.id.faction_left_win);
        rightWin            = (ImageView) this.pageHelper.findView(R.id.faction_right_win);
        leftTwoWin          = (ImageView) this.pageHelper.findView(R.id.faction_left_two_win);
        rightTwoWin         = (ImageView) this.pageHelper.findView(R.id.faction_right_two_win);
        clashReturnButton   = (CButton)   this.pageHelper.findView(R.id.clash_return);
        rankReturnButton    = (CButton)   this.pageHelper.findView(R.id.rank_return);
        oneFieldStartLayout = (RelativeLayout)this.pageHelper.findView(R.id.one_field_start_content_layout);
        oneFieldNoStartLayout=(RelativeLayout)this.pageHelper.findView(R.id.one_field_nostart_content_layout);
        twoFieldStartLayout = (RelativeLayout)this.pageHelper.findView(R.id.two_field_start_content_layout);
        twoFieldNoStartLayout=(RelativeLayout)this.pageHelper.findView(R.id.two_field_nostart_content_layout);
        clashListView       = (ListView)      this.pageHelper.findView(R.id.clash_listview);
        rankListView        = (ListView)      this.pageHelper.findView(R.id.rank_listview);
        myRankText          = (CTextView)     this.pageHelper.findView(R.id.faction_root_myself_rank);
        
        // Each request is bound to one listener here: member list to ClashResponseListener, reward
        // to RankResponseListener, rank to RankListResponseListener, status to
        // SignupResponseListener and score to BattleResponseListener.
        this.clashRequest      = new WarMemberListReq (new ClashResponseListener(this));
        this.statusRequest     = new WarRewardReq     (new RankResponseListener(this));
        
        this.rankRequest       = new WarRankReq       (new RankListResponseListener(this));
        this.signupRequest     = new WarStatusReq     (new SignupResponseListener(this));
        this.battleRequest     = new WarScoreReq      (new BattleResponseListener(this));
        
        oneFieldCloseButton.setOnClickListener   (new TabOneClickListener    (this));
        twoFieldCloseButton.setOnClickListener   (new TabTwoClickListener    (this));
        lookRankButton.setOnClickListener        (new RankTabClickListener   (this));
        goBattleButton.setOnClickListener        (new BattleButtonListener   (this));
        clashReturnButton.setOnClickListener     (new WarTabClickListener    (this));
        rankReturnButton.setOnClickListener      (new RankReturnClickListener(this));
        timer = new Timer();
        Log.i("come in timDowning", "yes");
        // The handler is assigned before scheduling because the task's first run has zero delay
        // and may send to timerHandler at once. A Handler built with no arguments binds to the
        // Looper of the thread calling onStarted.
        this.timerHandler = new CountdownHandler(this);
        // Ticks every 1000 ms, but a tick only reaches the handler while remainingSeconds is
        // positive.
        timer.schedule(new CountdownTask(this), 0, 1000);
	  
	}

	@Override
    public final void open() {
        super.open();
        // The panel is shown before the status request goes out. On success
        // RankStatusUpdateRunnable fills the panel; on failure ResetStatusRunnable resets it.
        pageHelper.requestShow();
        statusRequest.sendWarReward(GameState.cachedIdA, GameState.cachedNameB);
    }

}
