package com.belnedex.ui.challenge;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameState;
import com.belnedex.net.req.social.FriendRequest;
import com.belnedex.net.req.social.GiftRequest;
import com.belnedex.net.req.social.ProfileRequest;
import com.belnedex.net.req.social.RankingRequest;
import com.belnedex.net.req.social.StartRequest;
import com.belnedex.net.req.social.StatsRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.challenge3.ChallengeGridAdapter;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.LogUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.ToggleTask;

import java.util.Timer;

/**
 *
 * Description 挑战BEAST的主控台
 */
public final class ChallengeBeastPage extends ToggleTask {

    /**
     * Each new page overwrites instance, so the most recently constructed page wins.
     */
    public static ChallengeBeastPage instance;
    
    /**
     * Both one-second timers start at once. Their tasks only post messages while the seconds count
     * is above zero, so they idle until a stats response sets the counts.
     */
    public ChallengeBeastPage(View rootView, Context context) {
        instance = this;
        this.context = context;
        this.rootView = rootView;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        if (totalTimer != null) {
            totalTimer.cancel();
        }
        countdownTimer = new Timer();
        totalTimer = new Timer();
        Log.i("come in timDowning", "yes");
        // Each handler is assigned before its timer is scheduled, because the task reads it from
        // its first run at delay 0. Handler() binds to the calling thread's Looper, so
        // construction needs a Looper thread.
        countdownHandler = new CountdownHandler(this);
        countdownTimer.schedule(new CountdownTask(this), 0L, 1000L);
        Log.i("come in timeBeastDowning", "yes");
        totalTimeHandler = new TotalTimeHandler(this);
        totalTimer.schedule(new ChallengeTimeTask(this), 0L, 1000L);
    }
    
    Context context;
    
    View rootView;
    
    RelativeLayout firstLayout;
    
    RelativeLayout rankPanel;
    
    ImageView secondBgImage;
    
    ImageView secondBgRankImage;
    
    ImageView doorImage;
    
    RelativeLayout beastMessageLayout;
    
    RelativeLayout bgLayout;
    
    LinearLayout rewardLayout;
    
    ImageView honglingImage;
    
    RelativeLayout timeLayout;
    
    RelativeLayout totalLayout;
    
    BitmapDrawable doorDrawable;
    
    BitmapDrawable beastDrawable;
    
    /**
     * This is static because the click listeners hide the popup through it.
     */
    public static PopupPanel pageBuilder;//弹出界面的父对象
    
    CButton closeButton;
    
    CButton addButton;
    
    CButton lookRankButton;
    
    CButton startButton;
    
    CButton clearButton;
    
    CTextView titleText;
    
    CTextView currentCountText;
    
    CTextView totalCountText;
    
    CTextView countdownView;
    
    TextView totalTimeText;
    
    TextView progressText;
    
    TextView levelText;
    
    TextView noticeText;
    
    ProgressBar lifeBar;
    
    GridView petGrid;
    
    ListView rankList;
    
    /**
     * 0 means the main panel and 1 the rank panel. The close button uses it to decide between
     * hiding the popup and going back.
     */
    int currentPage = 0;
    
    public static Timer countdownTimer;
    
    public static Timer totalTimer;
    
    /**
     * Seconds left, set from the stats response by dividing milliseconds by 1000 and decremented
     * by the handlers.
     */
    public int countdownSeconds;
    
    public int totalSeconds;
    
    boolean inited = false;
    
    Handler countdownHandler;
    
    Handler totalTimeHandler;
    
    String countdownText;
    
    String totalText;
    
    StatsRequest beastInfoRequest;
    
    FriendRequest rankRequest;
    
    ProfileRequest addChallengeRequest;
    
    RankingRequest clearRequest;
    
    GiftRequest openRequest;
    
    StartRequest startRequest;

    /**
     * Builds the popup, finds the views and wires the listeners. The requests are also created
     * here, so start2 must run after this.
     */
    @Override
    public void onStarted() {
        pageBuilder = new PopupPanel(context, rootView);
        pageBuilder.setContentLayout(R.layout.challenge_beast_layout);
        pageBuilder.addListener(new PageListenerStub(this));
        firstLayout = (RelativeLayout) pageBuilder
                .findView(R.id.challenge_first_layout);
        rankPanel = (RelativeLayout) pageBuilder.findView(R.id.rank_layout);
        closeButton = (CButton) pageBuilder.findView(R.id.attr_close);
        addButton = (CButton) pageBuilder
                .findView(R.id.add_challenge_sum);
        lookRankButton = (CButton) pageBuilder
                .findView(R.id.look_rank_layout);
        startButton = (CButton) pageBuilder
                .findView(R.id.start_challenge);
        clearButton = (CButton) pageBuilder
                .findView(R.id.challenge_clear);
        titleText = (CTextView) pageBuilder.findView(R.id.attr_titlebg);
        currentCountText = (CTextView) pageBuilder
                .findView(R.id.challenge_current);
        totalCountText = (CTextView) pageBuilder
                .findView(R.id.challenge_total);
        countdownView = (CTextView) pageBuilder.findView(R.id.time);
        totalTimeText = (TextView) pageBuilder.findView(R.id.challenge_time);
        progressText = (TextView) pageBuilder.findView(R.id.progress_value);
        levelText = (TextView) pageBuilder.findView(R.id.lv_value);
        lifeBar = (ProgressBar) pageBuilder.findView(R.id.life_progressbar);
        petGrid = (GridView) pageBuilder.findView(R.id.pet_content);
        rankList = (ListView) pageBuilder.findView(R.id.rank_listview);
        noticeText = (TextView) pageBuilder.findView(R.id.notice);
        bgLayout = (RelativeLayout) pageBuilder.findView(R.id.bglayout);
        doorImage = (ImageView) pageBuilder
                .findView(R.id.challenge_beast_bg);
        beastMessageLayout = (RelativeLayout) pageBuilder
                .findView(R.id.beast_message_beast);
        rewardLayout = (LinearLayout) pageBuilder
                .findView(R.id.reward_show_layout);
        honglingImage = (ImageView) pageBuilder.findView(R.id.honglei);
        timeLayout = (RelativeLayout) pageBuilder.findView(R.id.time_layout);
        totalLayout = (RelativeLayout) pageBuilder.findView(R.id.total_layout);
        secondBgImage = (ImageView) pageBuilder.findView(R.id.second_bg);
        secondBgRankImage = (ImageView) pageBuilder.findView(R.id.second_bg_rank);
        closeButton.setOnClickListener(new CloseClickListener(this));
        clearButton.setOnClickListener(new ClearClickListener(this));
        startButton.setOnClickListener(new StartClickListener(this));
        lookRankButton.setOnClickListener(new RankClickListener(this));
        addButton.setOnClickListener(new AddChallengeClickListener(this));
        // Grid width is the int pixel size of 40dp times the item count, so all items sit in one
        // row without stretching. For example, 5 items at 80px each give 400px.
        float columnDp = 40.0F;
        ChallengeGridAdapter adapter1 = new ChallengeGridAdapter(context, 1);
        int count = adapter1.getCount();
        int density = DeviceInfo.densityDpi;
        ViewGroup.LayoutParams gridParam = (LinearLayout.LayoutParams) petGrid.getLayoutParams();
        // Heights are raw pixels, not dp. The height becomes 210 above 320 dpi.
        gridParam.height=180;
        if (density <= 240) {
            gridParam.width = (int) DeviceInfo.dpToPx(40.0F) * count;
        } else if (density <= 320) {
            gridParam.width = (int) DeviceInfo.dpToPx(40.0F) * count;
        } else if (density > 320) {
            gridParam.width = (int) DeviceInfo.dpToPx(40.0F) * count;
            gridParam.height=210;
        } else {
            columnDp = 67.0F;
        }
        petGrid.setLayoutParams(gridParam);
        petGrid.setNumColumns(count);
        petGrid.setColumnWidth((int) DeviceInfo.dpToPx(columnDp));
        petGrid.setStretchMode(GridView.NO_STRETCH);
        petGrid.setAdapter(adapter1);
        
        // The type numbers 1 to 6 must match the cases in ResponseRunnable, which casts the
        // response data by that number.
        beastInfoRequest=new StatsRequest(new NetResultCallback(this,1));
        rankRequest=new FriendRequest(new NetResultCallback(this,2));
        addChallengeRequest=new ProfileRequest(new NetResultCallback(this,3));
        clearRequest=new RankingRequest(new NetResultCallback(this,4));
        openRequest=new GiftRequest(new NetResultCallback(this,5));
        startRequest=new StartRequest(new NetResultCallback(this,6));
        
       
    }
    
    /**
     * Resets to the main panel, loads the bitmaps, requests stats and then shows the popup.
     */
    @Override
    public void start2() {
        super.start2();
        closeButton
                .setBackgroundResource(R.drawable.interface_close_selector);
        bgLayout.setBackgroundResource(R.drawable.attributesbg);
        doorDrawable=BitmapUtil.loadBitmapDrawable("timingboss_door.png");
        beastDrawable=BitmapUtil.loadBitmapDrawable("beast.png");
        doorImage.setBackgroundDrawable(doorDrawable);
        beastMessageLayout.setBackgroundDrawable(beastDrawable);
        rewardLayout
                .setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("timingboss_itembg.png"));
        addButton.setBackgroundResource(R.drawable.shortbtnselector);
        clearButton.setBackgroundResource(R.drawable.giftaccept_selector);
        startButton.setBackgroundResource(R.drawable.smallbtnselector);
        lookRankButton.setBackgroundResource(R.drawable.middlebtnselector);
        honglingImage.setBackgroundResource(R.drawable.honglei);
        timeLayout
                .setBackgroundResource(R.drawable.timingboss_unstarttipsbg);
        secondBgImage.setBackgroundResource(R.drawable.socialcontent);
        secondBgRankImage.setBackgroundResource(R.drawable.socialcontent);
        firstLayout.setVisibility(View.VISIBLE);
        rankPanel.setVisibility(View.GONE);
        secondBgImage.setVisibility(View.VISIBLE);
        secondBgRankImage.setVisibility(View.GONE);
        // The stats response fills the counts, both timers and the HP bar.
        beastInfoRequest.requestStats(GameState.cachedIdA, GameState.cachedNameB);
        totalLayout.setVisibility(View.VISIBLE);
        pageBuilder.requestShow();
    }
    
    @Override
    public void onRun() {
        LogUtil.error("StoneLog", getClass().getName() + " visible");
    }
    
    @Override
    public void onStop() {
        
    }
    
}
