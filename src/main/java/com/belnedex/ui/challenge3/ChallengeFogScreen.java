/*
 * Runs the fog challenge popup panel. onStarted inflates the layout, stores its views in fields
 * (several of them static and reachable through the class), wires click handlers and request
 * callbacks that are each constructed with this screen, and sends the first info and prize
 * requests. open then reapplies background resources, locks or unlocks the boost buttons depending
 * on whether guide mission 7 is current, resends the prize request and asks the panel to show.
 * bindData copies the team's ChallengeData into the three slot boxes and the summary texts.
 * switchTab slides the exchange layout and picks which of the challenge, rank and reward sections
 * is visible. onStarted must run before the others, since they dereference the fields it fills.
 */
package com.belnedex.ui.challenge3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.ChallengeData;
import com.belnedex.game.model.provider.Slot;
import com.belnedex.game.model.provider.TeamProvider;
import com.belnedex.net.req.challenge.BattleStatsRequest;
import com.belnedex.net.req.challenge.ItemListRequest;
import com.belnedex.net.req.challenge.LevelRequest;
import com.belnedex.net.req.challenge.PrizeRequest;
import com.belnedex.net.req.challenge.ProfileRequest;
import com.belnedex.net.req.challenge.RawRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.List;

/**
 * The constructor and onStarted both write static fields, so those fields always point at the
 * screen that was most recently constructed or started.
 */
public final class ChallengeFogScreen extends ToggleTask {
	/**
	 * These static layout references stay null until onStarted runs, and every later onStarted
	 * call overwrites them with the views of its new panel.
	 */
	public static RelativeLayout rankNotice;
	public static RelativeLayout rewardNotice;
	public static RelativeLayout rankLayout;
	public static RelativeLayout startOrChallengeLayout;
    public static RelativeLayout rewardLayout;
    public static RelativeLayout startLayout;
    public static RelativeLayout challengeLayout;
    static RelativeLayout startOrChallengeRoot;
    static RelativeLayout startOrChallengeRootReward;//对应布局文件中的id:  challengfog_startorchallengroot_reward
    /**
     * Set in the constructor, so it refers to the most recently constructed screen, whether or not
     * that screen has been started.
     */
    public static ChallengeFogScreen instance;
    public static PopupPanel popupPanel ;
    public static RadioButton rankRadio;
    public static RadioButton challengeRadio;
    public static RadioButton rewardRadio;
    Button speedButton;//速度提升按钮
    Button attackButton;//攻击提升按钮
    CButton prizeButton;//领奖按钮
    Button startButton; //挑战，开启按钮
    ImageButton closeButton; //关闭按钮
    RelativeLayout moneyLayout;
    ListView rankListView;
    CTextView fameText;
    CTextView cardCountText;
    CTextView rankPointsText;
    int ranks[];
    int counts[];
    int grades[];
    int fans[];
    String names[]; 
    RelativeLayout totalLayout; //迷雾主面板
    TextView   acceptNoticeOne;//接受奖励
    TextView   closeText; //x
    ImageView   acceptIcon; //图片ImageView
    Button  acceptButton; //领取按钮
    TextView  bossOneSide;
    TextView  bossOne;
    TextView  bossTwoSide;
    TextView  bossTwo;
    TextView  bossOne2Side;
    TextView  bossOne2;
    TextView  bossTwo2Side;
    TextView  bossTwo2;
    TextView  bossOne3Side;
    TextView  bossOne3;
    TextView  bossTwo3Side;
    TextView  bossTwo3;
    GridView rewardGrid; //兑换主界面中的GridView
    RelativeLayout startShowOne; //id: challengfog_startlayoutshow1
    RelativeLayout startTextContent; //id: challenge_start_textcontent1
    RelativeLayout propertyLayout;
    ListView rewardList;
    RelativeLayout fogLayout;//id: challengfog_layout
    RelativeLayout startShow;
    RelativeLayout startBgLayout;
    CTextView layoutTitle; //对应布局 id:challengfog_layout_title
    RawRequest fightRequest;
    ProfileRequest teamRequest;
    BattleStatsRequest boostRequest;
    ItemListRequest infoRequest;
    LevelRequest  exchangeRequest;
    LinearLayout lifeAnimation; 
    LinearLayout speedAnimation;
    LinearLayout attackAnimation;
    RewardAdapter rewardAdapter;
    public PrizeRequest prizeRequest;
    public PrizeRequest prizeRequest2;
    public RelativeLayout exchangeLayout;
    View fixView;
    TextView fixTitle;
    TextView fixNotice;
    Button fixOkButton;
    Button fixCancelButton;
    int propertyType;
    TranslateAnimation slideAnimation;
    RankListAdapter rankAdapter;
    NoticePopup acceptPopup;
    TextView acceptTitle;
    TextView acceptMessage;
    NoticePopup fixPopup;
    BitmapDrawable bgDrawable; //图片背景
    View  acceptView;
    TextView  scoreText;
    TextView  countText; 
    TextView  levelText;
    TextView  rootTextOne7;
    CTextView  storyText;
    TextView  showStory;
    CTextView  lifeText;//生命值加成
    CTextView  attackText;//攻击值加成
    CTextView  speedText; //速度加成
    ChallengeData challengeData;
    int challengeCount;
    CButton challengeButton1;
    CButton challengeButton2;
    CButton challengeButton3;
    Button lifeButton;
    public int selectedTab = 0;
    boolean dataLoaded = false;
    /**
     * Per-slot views, indexed 0 to 2 in the same order as the three box layouts. bindData writes
     * entry i from slot i, and onStarted fills every entry before use.
     */
    CTextView[] bonusTexts = new CTextView[3];
    CTextView[] rateTexts = new CTextView[3];
    CTextView[] countTexts = new CTextView[3];
    ImageView[] iconImages = new ImageView[3];
    RelativeLayout[] boxLayouts = new RelativeLayout[3];
    RelativeLayout[] monsterLayouts = new RelativeLayout[3];
    RelativeLayout[] bossLayouts = new RelativeLayout[3];
    public List rewardItems=new ArrayList();
    /**
     * Last offset passed to ViewUtil.animateTranslate as its target. switchTab reads it as the
     * next starting point, so it is 0 on the challenge tabs, len on rank and 2*len on reward.
     */
    public int startX=0;
    boolean skipLimit = false;
    Context context;
    View root;
    /**
     * Root descendant found by tag; onRun shows it and onStop hides it.
     */
    View tagView;
    /**
     * Only stores references and resets the guide. No popup views are looked up here, so onStarted
     * must still run before switchTab, bindData or open.
     */
    public ChallengeFogScreen(View root, Context context)
    {
    	instance = this;
    	this.context = context;
    	this.root = root;
    	// findViewWithTag matches with equals, so the tag on the view must be an Integer 18, not a
    	// String. If no descendant matches, tagView is null and onRun and onStop would throw.
    	tagView = root.findViewWithTag(18);
    	
    	//清空迷雾引导的前两步
        TeachMission m = TeachConst.getMission(7);
        // Clearing step 0 matters because onStarted installs the start-button guide step only
        // while that step is null, so each new screen can install a fresh one.
        m.setStep(0, null);
    	m.setStep(1, null);
    }
    
    
    /**
     * Each call first resets to the rank notice, and only case 3 swaps in the reward notice. A
     * value outside 0 to 3 matches no case, so it only resets the notices after measuring.
     */
    public final void switchTab(int which) {
		rankNotice.setVisibility(View.VISIBLE);
    	rewardNotice.setVisibility(View.GONE);
    	
    	int ws = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int hs = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        exchangeLayout.measure(ws, hs);//按未限定尺寸测量以取得自然宽度
        
        // len is the natural width. Example with len=120: going from tab 0 to tab 3 calls
        // animateTranslate(exchangeLayout, 0, 240) and stores startX=240. A following tab 2 then
        // calls it with (240, 120) and stores 120.
        int len = exchangeLayout.getMeasuredWidth();
		
    	switch (which) {
		// Cases 0 and 1 both pass 0,0 and reset startX, whatever offset was active. They differ
		// only in which of startLayout or challengeLayout, and which root panel, is visible.
		case 0: //challenge
			challengeRadio.setChecked(true);
			LogUtil.error("DebugLog", "start.startX="+startX+"____len="+len);
			ViewUtil.animateTranslate(exchangeLayout, 0, 0);
			startX = 0;
			rankLayout.setVisibility(View.GONE);
			startOrChallengeLayout.setVisibility(View.VISIBLE);
			startLayout.setVisibility(View.VISIBLE);
			challengeLayout.setVisibility(View.GONE);
			rewardLayout.setVisibility(View.GONE);
			// Case 0 shows the reward-styled root and hides the plain one, and case 1 does the
			// reverse. The rank and reward cases leave both roots as they were.
			startOrChallengeRoot.setVisibility(View.GONE);
			startOrChallengeRootReward.setVisibility(View.VISIBLE);
			break;
		case 1: //started challenge
			challengeRadio.setChecked(true);
			LogUtil.error("DebugLog", "started.startX="+startX+"____len="+len);
			ViewUtil.animateTranslate(exchangeLayout, 0, 0);
			startX = 0;
			rankLayout.setVisibility(View.GONE);
			startOrChallengeLayout.setVisibility(View.VISIBLE);
			startLayout.setVisibility(View.GONE);
			challengeLayout.setVisibility(View.VISIBLE);
			rewardLayout.setVisibility(View.GONE);
			startOrChallengeRoot.setVisibility(View.VISIBLE);
			startOrChallengeRootReward.setVisibility(View.GONE);
			break;
		case 2: //rank
			rankRadio.setChecked(true);
			LogUtil.error("DebugLog", "rank.startX="+startX+"____len="+len);
			// startX must be stored after each animation, or the next switch would animate from a
			// stale offset.
			ViewUtil.animateTranslate(exchangeLayout, startX, len*1);
			startX = len*1;
			rankLayout.setVisibility(View.VISIBLE);
			startOrChallengeLayout.setVisibility(View.GONE);
			rewardLayout.setVisibility(View.GONE);
			break;
		case 3://reward
			rewardRadio.setChecked(true);
			LogUtil.error("DebugLog", "reward.startX="+startX+"____len="+len);
			// Reward sits two widths along, so its target is 2*len, e.g. 240 when len is 120.
			ViewUtil.animateTranslate(exchangeLayout, startX, len*2);
			startX = len*2;
			rewardLayout.setVisibility(View.VISIBLE);
			rankLayout.setVisibility(View.GONE);
			startOrChallengeLayout.setVisibility(View.GONE);
			rankNotice.setVisibility(View.GONE);
			rewardNotice.setVisibility(View.VISIBLE);
			break;
		}
	}
    /**
     * Reads the shared team ChallengeData from the TeamProvider singleton and keeps it in
     * challengeData. The slot loop indexes the three-element view arrays, so team.slots must hold
     * at most three entries. With fewer, the remaining boxes keep whatever they showed before.
     */
    public final void bindData() {
    	 // set challenge data
        ChallengeData d = TeamProvider.getInstance().team;
        this.challengeData = d;
        for (int i=0; i<d.slots.size(); i++) {
        	countTexts[i].setText(((Slot) d.slots.get(i)).x + "");
        	// The icon file name is built from the slot's y value, so y=12 loads "M_12.png".
        	Bitmap bitmap = BitmapUtils.loadBitmap("M_"+((Slot) d.slots.get(i)).y+".png");
        	iconImages[i].setImageBitmap(bitmap);
        	// width is shown with an x prefix (3 becomes "x3"), and height is shown as a plain
        	// number.
        	bonusTexts[i].setText("x" + ((Slot) d.slots.get(i)).width);
        	rateTexts[i].setText(((Slot) d.slots.get(i)).height + "");
       	Slot slot=(Slot) d.slots.get(i);
       	// index 1 marks a boss slot, which gets the boss background with the boss text shown. Any
       	// other index gets the monster background with the monster text shown.
       	if(slot.index==1)
       	{
       		boxLayouts[i].setBackgroundResource(R.drawable.challenge_boss_selector);
      			monsterLayouts[i].setVisibility(View.GONE);
       		bossLayouts[i].setVisibility(View.VISIBLE);
       	}
       	else
       	{
       		boxLayouts[i].setBackgroundResource(R.drawable.challenge_monstery_selector);
       			monsterLayouts[i].setVisibility(View.VISIBLE);
       		bossLayouts[i].setVisibility(View.GONE);
       	}
        }
        
      //设置 startlayout 中的 数字 时间当前层
       scoreText.setText(d.score+"");
       countText.setText(d.count+"");
       levelText.setText(d.level+"");
       //设置文字的颜色和加成值
       lifeText.setText("+"+challengeData.lifeBonus+"%");
       attackText.setText("+"+challengeData.attackBonus+"%");
       speedText.setText("+"+challengeData.seepBonus+"%");
       showStory.setText(challengeData.storyValue+"");
       // All six boss text pairs are styled the same way: the side label green and bold, the name
       // purple. This styling is applied on every bind, not once at build time.
       bossOneSide.setTextColor(Color.rgb(0x69, 0xeb, 0x1a));
       ViewUtil.makeBold(bossOneSide);
       bossOne.setTextColor(Color.rgb(0x9c, 0x00, 0xff));
       bossTwoSide.setTextColor(Color.rgb(0x69, 0xeb, 0x1a));
       ViewUtil.makeBold(bossTwoSide);
       bossTwo.setTextColor(Color.rgb(0x9c, 0x00, 0xff));
       bossOne2Side.setTextColor(Color.rgb(0x69, 0xeb, 0x1a));
       ViewUtil.makeBold(bossOne2Side);
       bossOne2.setTextColor(Color.rgb(0x9c, 0x00, 0xff));
       bossTwo2Side.setTextColor(Color.rgb(0x69, 0xeb, 0x1a));
       ViewUtil.makeBold(bossTwo2Side);
       bossTwo2.setTextColor(Color.rgb(0x9c, 0x00, 0xff));
       bossOne3Side.setTextColor(Color.rgb(0x69, 0xeb, 0x1a));
       ViewUtil.makeBold(bossOne3Side);
       bossOne3.setTextColor(Color.rgb(0x9c, 0x00, 0xff));
       bossTwo3Side.setTextColor(Color.rgb(0x69, 0xeb, 0x1a));
       ViewUtil.makeBold(bossTwo3Side);
       bossTwo3.setTextColor(Color.rgb(0x9c, 0x00, 0xff));
    }
    /**
     * Builds the popup and looks up every view. switchTab, bindData and open() use these fields,
     * so this must run first.
     */
    @Override
    public final void onStarted() {
        // A new PopupPanel is built on each call and replaces the static popupPanel, so every view
        // field below is looked up in that new panel.
        popupPanel = new PopupPanel(context, root);
        popupPanel.setContentLayout(R.layout.challengefog_layout);
        popupPanel.addListener(new EmptyEventListener(this));
        scoreText=(TextView)popupPanel.findView(R.id.challengfog_startorchalleng_text2);
        countText=(TextView)popupPanel.findView(R.id.challengfog_startorchalleng_text5);
        levelText=(TextView)popupPanel.findView(R.id.challengfog_startlayout_texttwo);
        // storyText and cardCountText both look up challengfog_root_textone3, and rootTextOne7 and
        // rankPointsText both look up challengfog_root_textone7, so each pair refers to one view.
        storyText=(CTextView)popupPanel.findView(R.id.challengfog_root_textone3);
        bonusTexts[0]=(CTextView)popupPanel.findView(R.id.challengfog_challenge_notice5);
        bonusTexts[1] =(CTextView)popupPanel.findView(R.id.challengfog_challenge_notice52);
        bonusTexts[2] =(CTextView)popupPanel.findView(R.id.challengfog_challenge_notice53);
         rateTexts[0] =(CTextView)popupPanel.findView(R.id.challengfog_challenge_notice7);
         rateTexts[1] =(CTextView)popupPanel.findView(R.id.challengfog_challenge_notice72);
         rateTexts[2] =(CTextView)popupPanel.findView(R.id.challengfog_challenge_notice73);
        boxLayouts[0] =(RelativeLayout)popupPanel.findView(R.id.challengfog_challenfoglayout_one);
        boxLayouts[1] =(RelativeLayout)popupPanel.findView(R.id.challengfog_challenfoglayout_two);
        boxLayouts[2] =(RelativeLayout)popupPanel.findView(R.id.challengfog_challenfoglayout_three);
        monsterLayouts[0] =(RelativeLayout)popupPanel.findView(R.id.challengfog_challenge_monsterytext);
        monsterLayouts[1] =(RelativeLayout)popupPanel.findView(R.id.challengfog_challenge_monsterytext2);
        monsterLayouts[2] =(RelativeLayout)popupPanel.findView(R.id.challengfog_challenge_monsterytext3);
		bossLayouts[0] =(RelativeLayout)popupPanel.findView(R.id.challengfog_challenge_bosstext);
		bossLayouts[1] =(RelativeLayout)popupPanel.findView(R.id.challengfog_challenge_bosstext2);
		bossLayouts[2] =(RelativeLayout)popupPanel.findView(R.id.challengfog_challenge_bosstext3);
        challengeButton1=(CButton)popupPanel.findView(R.id.challengfog_challengbutton);
        challengeButton2=(CButton)popupPanel.findView(R.id.challengfog_challengbutton2);
        challengeButton3=(CButton)popupPanel.findView(R.id.challengfog_challengbutton3);
        countTexts[0] =(CTextView)popupPanel.findView(R.id.challengfog_challenge_notice2);
        countTexts[1] =(CTextView)popupPanel.findView(R.id.challengfog_challenge_notice22);
        countTexts[2] =(CTextView)popupPanel.findView(R.id.challengfog_challenge_notice23);
        iconImages[0] =(ImageView)popupPanel.findView(R.id.challengfog_challenge_imageone);
        iconImages[1] =(ImageView)popupPanel.findView(R.id.challengfog_challenge_imageone2);
        iconImages[2] =(ImageView)popupPanel.findView(R.id.challengfog_challenge_imageone3);
        rootTextOne7=(TextView)popupPanel.findView(R.id.challengfog_root_textone7);
        showStory=(TextView)popupPanel.findView(R.id.challenge_showstory);
        closeButton =(ImageButton)popupPanel.findView(R.id.challengfog_layout_closeimagebutton);
        rankRadio =(RadioButton)popupPanel.findView(R.id.challengfog_rank_Radio);
        challengeRadio =(RadioButton)popupPanel.findView(R.id.challengfog_challeng_Radio);
        lifeButton=(Button)popupPanel.findView(R.id.challengfog_life);
        speedButton=(Button)popupPanel.findView(R.id.challengfog_seep);
        attackButton =(Button)popupPanel.findView(R.id.challengfog_attack);
        prizeButton =(CButton)popupPanel.findView(R.id.challengfog_root_getprizebutton);
        startButton =(Button)popupPanel.findView(R.id.challengfog_startlayout_button);
        startLayout=(RelativeLayout)popupPanel.findView(R.id.challengfog_startlayout);
        challengeLayout=(RelativeLayout)popupPanel.findView(R.id.challengfog_challenfoglayout);
        rankListView=(ListView )popupPanel.findView(R.id.challengfog_ranklistview);
        rankLayout=(RelativeLayout)popupPanel.findView(R.id.challengfog_ranklayout);
        startOrChallengeLayout=(RelativeLayout)popupPanel.findView(R.id.challengfog_startorchalleng);
        rewardLayout=(RelativeLayout)popupPanel.findView(R.id.challengfog_rewardlayout);
        rewardRadio =(RadioButton)popupPanel.findView(R.id.challengfog_reward_Radio);
        rewardList=(ListView )popupPanel.findView(R.id.challengfog_rewardlist);
        exchangeLayout=(RelativeLayout)popupPanel.findView(R.id.challengfog_exchangebg);
        lifeAnimation=(LinearLayout)popupPanel.findView(R.id.challengfog_life_animation);
        speedAnimation=(LinearLayout)popupPanel.findView(R.id.challengfog_seep_animation);
        attackAnimation=(LinearLayout)popupPanel.findView(R.id.challengfog_attack_animation);
        lifeText=(CTextView) popupPanel.findView(R.id.challengfog_lifetext);
        attackText=(CTextView) popupPanel.findView(R.id.challengfog_attacktext);
        speedText=(CTextView) popupPanel.findView(R.id.challengfog_seeptext);
        fameText=(CTextView) popupPanel.findView(R.id.challengfog_root_textone5);
        cardCountText=(CTextView) popupPanel.findView(R.id.challengfog_root_textone3);
        rankPointsText=(CTextView) popupPanel.findView(R.id.challengfog_root_textone7);
        startShowOne=(RelativeLayout)popupPanel.findView(R.id.challengfog_startlayoutshow1);
        startTextContent=(RelativeLayout)popupPanel.findView(R.id.challenge_start_textcontent1);
        propertyLayout=(RelativeLayout)popupPanel.findView(R.id.challengfog_propry);
        rankNotice=(RelativeLayout)popupPanel.findView(R.id.challengfog_rank_notice);
        rewardNotice=(RelativeLayout)popupPanel.findView(R.id.challengfog_reward_notice);
        fogLayout=(RelativeLayout)popupPanel.findView(R.id.challengfog_layout);
        layoutTitle=(CTextView)popupPanel.findView(R.id.challengfog_layout_title);
        startOrChallengeRootReward=(RelativeLayout)popupPanel.findView(R.id.challengfog_startorchallengroot_reward);
        rewardGrid=(GridView)popupPanel.findView(R.id.rewardcontent);
        startShow=(RelativeLayout)popupPanel.findView(R.id.challengfog_startlayoutshow);
        startBgLayout=(RelativeLayout)popupPanel.findView(R.id.challenge_start_bg);
        startOrChallengeRoot=(RelativeLayout)popupPanel.findView(R.id.challengfog_startorchallengroot);
        //找boss文本的相关控件
        bossOneSide=(TextView)popupPanel.findView(R.id.challenge_chllenge_bosstextone_side);
        bossOne=(TextView)popupPanel.findView(R.id.challenge_chllenge_bosstextone);
        bossTwoSide=(TextView)popupPanel.findView(R.id.challenge_chllenge_bosstexttwo_side);
        bossTwo=(TextView)popupPanel.findView(R.id.challenge_chllenge_bosstexttwo);
        bossOne2Side=(TextView)popupPanel.findView(R.id.challenge_chllenge_bosstextone2_side);
        bossOne2=(TextView)popupPanel.findView(R.id.challenge_chllenge_bosstextone2);
        bossTwo2Side=(TextView)popupPanel.findView(R.id.challenge_chllenge_bosstexttwo2_side);
        bossTwo2=(TextView)popupPanel.findView(R.id.challenge_chllenge_bosstexttwo2);
        bossOne3Side=(TextView)popupPanel.findView(R.id.challenge_chllenge_bosstextone3_side);
        bossOne3=(TextView)popupPanel.findView(R.id.challenge_chllenge_bosstextone3);
        bossTwo3Side=(TextView)popupPanel.findView(R.id.challenge_chllenge_bosstexttwo3_side);
        bossTwo3=(TextView)popupPanel.findView(R.id.challenge_chllenge_bosstexttwo3);
		totalLayout=(RelativeLayout)popupPanel.findView(R.id.challengefog_total_layout);
		 // The accept popup has a fixed height of 145 dp converted to pixels, a width that wraps
		 // its content and no background drawable. Its views are read through getRootView.
		 acceptPopup=new NoticePopup(R.layout.challengfogacceptreward, GameActivity.instance);
		acceptPopup.setHeight((int) DeviceInfo.dpToPx(145.0F));
		acceptPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		acceptPopup.setBackgroundDrawable(null);
		 acceptView=acceptPopup.getRootView();
		 acceptTitle=(TextView)acceptView.findViewById(R.id.singlebutton_title);
		 acceptMessage=(TextView)acceptView.findViewById(R.id.singlebutton_shownotice);
       //接受奖励面板中的图片、x等控件
		 acceptIcon=(ImageView)acceptView.findViewById(R.id.challenge_accept_iv);
		 acceptIcon.setBackgroundResource(R.drawable.cash_gift_icon);
		 acceptNoticeOne=(TextView)acceptView.findViewById(R.id.singlebutton_shownotice1);
		 closeText=(TextView)acceptView.findViewById(R.id.challengfog_x);
	     acceptButton=(Button)acceptView.findViewById(R.id.singlebutton_OK);
	     
	     // Title, message and the "x" label are set once here, when the popup is built, and
	     // nothing in this class changes them later.
	     acceptTitle.setText(context.getString(R.string.cycletask_submit));
	     acceptMessage.setText(context.getString(R.string.ts_can_getgift));
	     closeText.setText("x");
	     
	     //强化确认用到的面板
	     fixPopup=new NoticePopup(R.layout.fixequiplayout,GameActivity.instance);
	     fixView =fixPopup.getRootView();
	     fixPopup.setBackgroundDrawable(null);
	     fixTitle=(TextView)fixView.findViewById(R.id.fixequip_title);
	     fixTitle.setText(context.getString(R.string.ts_promote_nature));
	     moneyLayout=(RelativeLayout)fixView.findViewById(R.id.fixeuqipmoneylayout);	 
	     fixNotice=(TextView)fixView.findViewById(R.id.fixequiplayout_shownotice);
	     fixOkButton =(Button)fixView.findViewById(R.id.fixequiplayout_orderok);
	     fixCancelButton =(Button)fixView.findViewById(R.id.fixequiplayout_ordercancel);
	    // The guide step is attached to the start button only when guide mission 7 is current and
	    // its step 0 is still empty. Its runnable is a ResetButtonsRunnable bound to this screen.
	    if(TeachConst.curTeach==7)
	    {
	   	 TeachMission m=TeachConst.getMission(7);
	   	 if(m.getStep(0)==null)//引导迷雾的第四步
	   		{
	   			m.setStep(0, new GuideStep(context, startButton,7,R.string.teach_challengefog_four,Side.UP,new ResetButtonsRunnable(this)));
	   		
	   		}
	    }
	    
	    
	    //加载列表adapter
	   	  ChallengeGridAdapter challengeRewardAdapter=new ChallengeGridAdapter(context,90013);
	    rewardGrid.setAdapter(challengeRewardAdapter);
		
	     
        // A view keeps a single OnTouchListener, so the TouchGuard set again further down on the
        // same views replaces the one set here.
        rankRadio.setOnTouchListener(new TouchGuard());
        challengeRadio.setOnTouchListener(new TouchGuard());
        closeButton.setOnTouchListener(new TouchGuard());
        startButton.setOnTouchListener(new TouchGuard());
        startShowOne.setOnTouchListener(new TouchGuard());
        startTextContent.setOnTouchListener(new TouchGuard());
        startButton.setOnTouchListener(new TouchGuard());
        propertyLayout.setOnTouchListener(new TouchGuard());
        boxLayouts[0].setOnTouchListener(new TouchGuard());
        boxLayouts[1].setOnTouchListener(new TouchGuard()); 
        boxLayouts[2].setOnTouchListener(new TouchGuard());
        challengeButton1.setOnTouchListener(new TouchGuard());
        challengeButton2.setOnTouchListener(new TouchGuard());
        challengeButton3.setOnTouchListener(new TouchGuard());
        
        // Each request is created with a callback bound to this screen, and its responses are
        // handled in that callback class.
        boostRequest = new BattleStatsRequest(new ChallengeResponseListener(this));
        prizeRequest=new PrizeRequest(new IdListResponseCallback(this));
        prizeRequest2=new PrizeRequest(new SelectResponseCallback(this));
        fightRequest = new RawRequest(new BattleStartHandler(this));
        infoRequest = new ItemListRequest(new ChallengeInfoCallback(this));
        teamRequest = new ProfileRequest(new ChallengeTeamCallback(this));
        // A new listener is added to the TeamProvider singleton on every onStarted call. No code
        // in this class removes it, so the provider keeps a reference to this screen.
        TeamProvider.getInstance().addListener(new StateChangeListener(this));
        
        
        
        
        rankRadio.setOnTouchListener(new TouchGuard());
		rankRadio.setOnClickListener(new ChallengeRetreatClickListener(this));
		
        challengeRadio.setOnTouchListener(new TouchGuard());
        challengeRadio.setOnClickListener(new ChallengeRefreshClickListener(this));
        
        rewardRadio.setOnTouchListener(new TouchGuard());
        rewardRadio.setOnClickListener(new RequestClickListener(this)); 
       
        startButton.setOnTouchListener(new TouchGuard());
        startButton.setOnClickListener(new ChallengeButtonListener(this));
        
        acceptButton.setOnTouchListener(new TouchGuard());
        acceptButton.setOnClickListener(new ConfirmClickListener(this));
        
        closeButton.setOnTouchListener(new TouchGuard());
        closeButton.setOnClickListener(new ClearResourcesListener(this));
        
        lifeButton.setOnTouchListener(new TouchGuard());
        lifeButton.setOnClickListener(new LifeBoostListener(this));
        
        attackButton.setOnTouchListener(new TouchGuard());
        attackButton.setOnClickListener(new AttackBoostListener(this));
        
        speedButton.setOnTouchListener(new TouchGuard());
        speedButton.setOnClickListener(new SpeedBoostListener(this));

        // The fix popup buttons and prizeButton get a click listener but no TouchGuard, unlike the
        // panel buttons around them.
        fixOkButton.setOnClickListener(new ConfirmBoostListener(this));
        
        fixCancelButton.setOnClickListener(new CloseClickListener(this));
        
        prizeButton.setOnClickListener(new StartClickListener(this));
        
        challengeButton1.setOnTouchListener(new TouchGuard());
        challengeButton1.setOnClickListener(new ChallengeFirstClickListener(this));
        
        challengeButton2.setOnTouchListener(new TouchGuard());
        challengeButton2.setOnClickListener(new ChallengeSecondClickListener(this));
        
        challengeButton3.setOnTouchListener(new TouchGuard());
        challengeButton3.setOnClickListener(new ChallengeStartClickListener(this));
        
        // Each box gets its own listener class; the boxes match slots 0, 1 and 2 as filled by
        // bindData.
        boxLayouts[0].setOnClickListener(new SlotOneClickListener(this));
        
        boxLayouts[1].setOnClickListener(new SlotTwoClickListener(this));
        
        boxLayouts[2].setOnClickListener(new SlotThreeClickListener(this));
    	// Both requests go out as soon as the panel is built, using GameState's cached id and
    	// name. open sends the prize request again on each opening.
    	infoRequest.send(GameState.cachedIdA,GameState.cachedNameB);  
    	prizeRequest.send(GameState.cachedIdA, GameState.cachedNameB);
    }
    
    /**
     * Shows the tagged root view while the task runs.
     */
    @Override
    public final void onRun() {
    	tagView.setVisibility(View.VISIBLE);
    }
    
    /**
     * Hides the same tagged view that onRun showed.
     */
    @Override
    public final void onStop() {
    	tagView.setVisibility(View.GONE);
    }
    
    /**
     * Calls super.open first, then reapplies the background resources on every opening and finally
     * requests display. It needs onStarted to have filled the view fields.
     */
    @Override
    public final void open()
    { 
    	super.open();
    	System.currentTimeMillis();
    	//界面相关
    	totalLayout.setVisibility(View.VISIBLE);
    	
    	fogLayout.setBackgroundResource(R.drawable.attributesbg);
    	layoutTitle.setBackgroundResource(R.drawable.rwsxbt);
    	closeButton.setBackgroundResource(R.drawable.interface_close_selector);
    	
    	startShow.setBackgroundResource(R.drawable.challengestartstorybg);
    	
    	// The start background is loaded from a file on every open and kept in bgDrawable,
    	// replacing the drawable from the previous opening.
    	bgDrawable=BitmapUtil.loadBitmapDrawable("challengestartbg.png");

    	startBgLayout.setBackgroundDrawable(bgDrawable);
    	
    	
    	startOrChallengeRoot.setBackgroundResource(R.drawable.challengeproperty);
    	startOrChallengeRootReward.setBackgroundResource(R.drawable.challengeproperty);
    	lifeButton.setBackgroundResource(R.drawable.challenge_life_selector);
    	speedButton.setBackgroundResource(R.drawable.challenge_seep_selector);
    	attackButton.setBackgroundResource(R.drawable.challenge_attack_selector);
    	boxLayouts[0].setBackgroundResource(R.drawable.challenge_monstery_selector);
    	boxLayouts[1].setBackgroundResource(R.drawable.challenge_monstery_selector);
    	boxLayouts[2].setBackgroundResource(R.drawable.challenge_monstery_selector);
    	challengeButton1.setBackgroundResource(R.drawable.smallbtnselector);
    	challengeButton2.setBackgroundResource(R.drawable.smallbtnselector);
    	challengeButton3.setBackgroundResource(R.drawable.smallbtnselector);
    	// While guide mission 7 is current, the life, attack and speed buttons are made
    	// unclickable. Under any other guide value all three are made clickable again, so leaving
    	// the guide restores them on the next open.
    	if(TeachConst.curTeach==7)
    	{
    		if(attackButton.isClickable())
    		{
    			attackButton.setClickable(false);
    		}
    		if(lifeButton.isClickable())
    		{
    			lifeButton.setClickable(false);
    		}
    		if(speedButton.isClickable())
    		{
    			speedButton.setClickable(false);
    		}
    	}
    	else
    	{
    		attackButton.setClickable(true);
    		lifeButton.setClickable(true);
    		speedButton.setClickable(true);
    	}
    	
		 // The fix popup's money row is hidden on each open, before that popup can be shown.
		 moneyLayout.setVisibility(View.GONE);
		// Resent on each open with the same cached id and name that onStarted used.
		prizeRequest.send(GameState.cachedIdA, GameState.cachedNameB);
    	
    	// Requested last, after backgrounds and button state are in place.
    	popupPanel.requestShow();
    	System.currentTimeMillis();
    	
    }
}
