package com.belnedex.onhook;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.PlaceInfo;
import com.belnedex.net.req.battle3.BattleRequest;
import com.belnedex.net.req.battle3.FriendRequest;
import com.belnedex.net.req.battle3.GuildRequest;
import com.belnedex.net.req.battle3.ItemData;
import com.belnedex.net.req.battle3.ItemRequest;
import com.belnedex.net.req.battle3.RewardRequest;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.BitmapUtils;
import com.game.view.CButton;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;

import java.util.ArrayList;
import java.util.Timer;

/**
 * 挂机展示界面
 */
public final class OnHookView extends ToggleTask {
    
    /**
     * 当前UI管理对象
     */
    public static PopupPanel uiBuilder;
    
    /**
     * 当前实例
     */
    public static OnHookView instance;
    
    /**
     * 时间显示控件
     */
    public static TextView timeValue;
    
    /**
     * 图片对象
     */
    public static ImageView titleImage;
    
    /**
     * 计时器
     */
    public static Timer timer;
    
    public static long lastTickTime=0;
 
    // 上下文对象
    public static Context context;
    // 挂机任务选择列表界面
    PlaceInfo currentPlace;
    ArrayList<PlaceInfo> placeList;

    int selectedIndex = 1;
    int selectedPlaceId = 1;
    /**
     * Selects the text of showOpenDialog: 1 is plain open, 2 and 3 add a cost line. Any other
     * value leaves the notice text unset.
     */
    int dialogState = 0;

    BattleRequest battleRequest;
    public FriendRequest friendRequest;
    public RewardRequest rewardRequest;
    ItemRequest itemRequest;
    public GuildRequest guildRequest;

    public static NoticePopup popupView;
    View contentView;

    BitmapDrawable bgDrawable;

    RelativeLayout bgLayout;
    ImageView titleBg;
    CButton mailCloseButton;
    CButton mailWriteButton;
    ListView mailListView;
    RelativeLayout mailBgLayout;
    RelativeLayout selectPlaceLayout;
    RelativeLayout onHookTotalLayout;
    LinearLayout mailListViewLayout;
    LinearLayout selectPlace1Layout;
    LinearLayout selectPlace2Layout;
    LinearLayout selectPlace3Layout;
    LinearLayout placeNoticeLayout;
    TextView mailTitle;
    TextView placeName1;
    TextView placeName2;
    TextView placeName3;
    TextView placeLv1;
    TextView placeLv2;
    TextView placeLv3;
    TextView placeLv1Lack;
    TextView placeLv2Lack;
    TextView placeLv3Lack;
    TextView placeNoticeText;
    TextView rewardNoticeValue;
    TextView rewardNoticeValue2;
    CButton rootButton1;
    CButton rootButton2;
    CButton rootButton4;
    ImageView rootImage3;
    ImageView rootImage5;
    ImageView selectPlaceImage1;
    ImageView selectPlaceImage2;
    ImageView selectPlaceImage3;
    // 挂机任务主界面
    CButton peopleButton1;
    CButton peopleButton2;
    TextView rewardText;
    ImageView pauseButton;

    // 处理器对象
    Handler handler;
    boolean isOpen = false;
    String tipText;
    View rootView;

    public OnHookView(View view, Context context) {
         // Sets the static instance and context. getString2 and initPopup read the static context,
         // so this constructor must run before them.
         instance = this;
         OnHookView.context = context;
        this.rootView = view;
        // Each construction cancels the previous timer and creates a new one, which onStarted
        // schedules the countdown on.
        if (timer != null) timer.cancel();
        timer = new Timer();
    }

    /**
     * 资源文件访问
     */
    public static String getString2(int resID) {
        // Needs the static context set by the constructor.
        return context.getResources().getString(resID);
    }

    public final void showReward(ItemData owner) {
        // The main popup from initPopup must already exist, because it is dismissed before the
        // reward popup is shown.
        popupView.dismissIfShowing();
        // Item, status and task data are requested again, since the reward changes them.
        ItemProvider.getInstance().requestItems();
        StatusProvider.getInstance().requestStatus();
        TaskProvider.getInstance().requestTask();
        NoticePopup popupView2 = new NoticePopup(R.layout.onhookgetthing, GameActivity.instance);
        View conView = popupView2.getRootView();
        popupView2.setBackgroundDrawable(null);

        TextView roleExp = (TextView) ((View) conView)
                .findViewById(R.id.role_exp_value);
        TextView petExp = (TextView) ((View) conView)
                .findViewById(R.id.pet_exp_value);
        TextView honour = (TextView) ((View) conView)
                .findViewById(R.id.reward_honour_value);
        LinearLayout layout = (LinearLayout) ((View) conView)
                .findViewById(R.id.reward_item_layout);
        LinearLayout honourLayout = (LinearLayout) ((View) conView)
                .findViewById(R.id.reward_honour_layout);
        ImageView itemIcon = (ImageView) ((View) conView)
                .findViewById(R.id.reward_icon);
        TextView itemNum = (TextView) ((View) conView)
                .findViewById(R.id.reward_sum);
        Button okButton = (Button) ((View) conView)
                .findViewById(R.id.reward_okbutton);
        roleExp.setText(owner.remain + "");
        petExp.setText(owner.pending + "");
        // The honour row is shown only for a positive value.
        if (owner.active > 0) {
            honour.setText(owner.active + "");
            honourLayout.setVisibility(View.VISIBLE);
        } else {
            honourLayout.setVisibility(View.GONE);
        }
        // Only the first reward item is shown, with its amount and icon.
        if (owner.itemIds.size() > 0) {
            layout.setVisibility(View.VISIBLE);
            itemNum.setText(owner.itemAmounts.get(0) + "");
            itemIcon.setImageBitmap(BitmapUtils.loadBitmap(DataManager.getResInfo(
                    (Integer) owner.itemIds.get(0)).getIconFileName()));
        } else {
            layout.setVisibility(View.GONE);
        }

        // The OK button dismisses the reward popup through this listener.
        DismissDialogListener dismissListener = new DismissDialogListener(this, popupView2);
        okButton.setOnClickListener(dismissListener);
        popupView2.showAt(conView);
    }

    /**
     * 刷新界面
     */
    public final void refresh() {
    	// Calls the base start2 directly, so the backgrounds and bitmaps loaded by this class's
    	// start2 are not reloaded.
    	super.start2();
    }

    /**
     * 构建界面并创建请求
     */
    @Override
    public final void onStarted() {
        // Every view used by start2, releaseResources and the click listeners is looked up here,
        // so onStarted must run before them.
        PopupPanel hookViewControl = new PopupPanel(context, rootView);
        uiBuilder = hookViewControl;
        hookViewControl.setContentLayout(R.layout.on_hook_main_layout);
        hookViewControl.addListener(new BaseCallbackListener(this));

        mailCloseButton = (CButton) hookViewControl.findView( R.id.mail_close);
        mailListView = (ListView) hookViewControl.findView(R.id.mail_listview);
        mailWriteButton = (CButton) hookViewControl.findView(R.id.mail_write);
        mailBgLayout = (RelativeLayout) hookViewControl.findView(R.id.mail_bglayout);
        mailListViewLayout = (LinearLayout) hookViewControl.findView( R.id.mail_listview_layout);
        selectPlaceLayout = (RelativeLayout) hookViewControl.findView( R.id.on_hook_selectplace_layout);
        selectPlace1Layout = (LinearLayout) hookViewControl.findView( R.id.on_hook_selectplace1_layout);
        selectPlace2Layout = (LinearLayout) hookViewControl.findView( R.id.on_hook_selectplace2_layout);
        selectPlace3Layout = (LinearLayout) hookViewControl.findView( R.id.on_hook_selectplace3_layout);
        mailTitle = (TextView) hookViewControl.findView(R.id.mail_title);
        placeName1 = (TextView) hookViewControl.findView(R.id.on_hook_place_name1);
        placeName2 = (TextView) hookViewControl.findView(R.id.on_hook_place_name2);
        placeName3 = (TextView) hookViewControl.findView(R.id.on_hook_place_name3);
        placeLv1 = (TextView) hookViewControl.findView( R.id.on_hook_place_lv1);
        placeLv2 = (TextView) hookViewControl.findView( R.id.on_hook_place_lv2);
        placeLv3 = (TextView) hookViewControl.findView( R.id.on_hook_place_lv3);
        placeLv1Lack= (TextView) hookViewControl.findView( R.id.on_hook_place_lv1lack);
        placeLv2Lack= (TextView) hookViewControl.findView( R.id.on_hook_place_lv2_lack);
        placeLv3Lack= (TextView) hookViewControl.findView( R.id.on_hook_place_lv3_lack);
        
        placeNoticeText = (TextView) hookViewControl.findView(R.id.on_hook_place_notice);
        rewardNoticeValue = (TextView) hookViewControl.findView(R.id.on_hook_reward_notice_value);
        rewardNoticeValue2 = (TextView) hookViewControl.findView( R.id.on_hook_reward_notice_value2);
        rootButton1 = (CButton) hookViewControl.findView( R.id.on_hook_root_image1);
        rootButton2 = (CButton) hookViewControl.findView( R.id.on_hook_root_image2);
        rootButton4 = (CButton) hookViewControl.findView( R.id.on_hook_root_image4);
        rootImage3 = (ImageView) hookViewControl.findView(R.id.on_hook_root_image3);
        rootImage5 = (ImageView) hookViewControl.findView(R.id.on_hook_root_image5);
        placeNoticeLayout = (LinearLayout) hookViewControl.findView( R.id.on_hook_place_notice_layout);
        selectPlaceImage1 = (ImageView) hookViewControl.findView( R.id.on_hook_selectplace1);
        selectPlaceImage2 = (ImageView) hookViewControl.findView( R.id.on_hook_selectplace2);
        selectPlaceImage3 = (ImageView) hookViewControl.findView( R.id.on_hook_selectplace3);
        onHookTotalLayout=(RelativeLayout)hookViewControl.findView(R.id.onhook_total_layout);

        // 控制基本面板界面
        mailTitle.setText(getString2(R.string.choiceonhookplace));
        mailCloseButton.setOnClickListener(new ReloadClickListener(this));

        PlaceAdapter adapter = new PlaceAdapter(context);
        mailListView.setAdapter(adapter);

        mailListView.setOnItemClickListener(new OnPlaceItemClickListener(this));

        selectPlace1Layout.setOnClickListener(new SlotZeroClickListener(this));
        selectPlace2Layout.setOnClickListener(new SlotOneClickListener(this));
        selectPlace3Layout.setOnClickListener(new SlotTwoClickListener(this));

        rootButton1.setOnClickListener(new ModeOneClickListener(this));
        rootButton2.setOnClickListener(new ModeTwoClickListener(this));
        rootButton4.setOnClickListener(new ModeThreeClickListener(this));
        // 创建请求
        battleRequest = new BattleRequest(new StartHookCallback(this));
        friendRequest = new FriendRequest(new SyncCallback(this));

        rewardRequest = new RewardRequest(new QueryInfoCallback(this));
        itemRequest = new ItemRequest(new StatusCallback(this));
        guildRequest = new GuildRequest(new PauseCallback(this));
        // 初始化Popup对象
        initPopup();

        // The handler is assigned before the countdown is scheduled. The task first runs with no
        // delay and then every 1000 ms.
        handler = new CountdownHandler(this);
        timer.schedule(new CountdownTask(this), 0, 1000);
    }

    /**
     * 显示界面
     */
    @Override
    public final void start2() {
		// Reloads every background that releaseResources cleared, so the two must list the same
		// views.
		super.start2();
        onHookTotalLayout.setVisibility(View.VISIBLE);
        mailBgLayout.setBackgroundResource(R.drawable.attributesbg);
        mailTitle.setBackgroundResource(R.drawable.rwsxbt);
        mailCloseButton.setBackgroundResource(R.drawable.interface_close_selector);

        selectPlace1Layout.setBackgroundResource(R.drawable.onhook_smallplace_selector);
        selectPlace2Layout.setBackgroundResource(R.drawable.onhook_smallplace_selector);
        selectPlace3Layout.setBackgroundResource(R.drawable.onhook_smallplace_selector);

        placeLv1.setBackgroundResource(R.drawable.reward_that_expbg);
        placeLv2.setBackgroundResource(R.drawable.reward_that_expbg);
        placeLv3.setBackgroundResource(R.drawable.reward_that_expbg);
        
        rootButton1.setBackgroundResource(R.drawable.selector_trader_keyboard);
        rootButton2.setBackgroundResource(R.drawable.on_hook_vip_selector);
        rootButton4.setBackgroundResource(R.drawable.on_hook_vip_selector);
        
        rootImage3.setBackgroundResource(R.drawable.vip2);
        rootImage5.setBackgroundResource(R.drawable.vip5);

        placeNoticeLayout.setBackgroundResource(R.drawable.challengestartstorybg);

        // 选择层显示
        selectPlaceImage1.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("on_hook_oneplace.png"));

        selectPlaceImage2.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("on_hook_twoplace.png"));

        selectPlaceImage3.setBackgroundDrawable(BitmapUtil.loadBitmapDrawable("on_hook_theeplace.png"));

        // 显示对应的菜单列表选项
        mailListViewLayout.setVisibility(View.VISIBLE);
        selectPlaceLayout.setVisibility(View.GONE);
        mailTitle.setText(getString2(R.string.choiceonhookplace));
        uiBuilder.requestShow();
    }

    /**
     * 隐藏界面
     */
    public final void releaseResources() {
    	// Hides the panel, then clears the backgrounds so their drawables are no longer referenced
    	// by the views. start2 loads them again.
    	onHookTotalLayout.setVisibility(View.GONE);
        uiBuilder.requestHide();
        mailBgLayout.setBackgroundResource(0);
        mailTitle.setBackgroundResource(0);
        mailCloseButton.setBackgroundResource(0);
        selectPlace1Layout.setBackgroundResource(0);
        selectPlace2Layout.setBackgroundResource(0);
        selectPlace3Layout.setBackgroundResource(0);
        placeLv1.setBackgroundResource(0);
        placeLv2.setBackgroundResource(0);
        placeLv3.setBackgroundResource(0);
        rootButton1.setBackgroundResource(0);
        rootButton2.setBackgroundResource(0);
        rootButton4.setBackgroundResource(0);
        rootImage3.setBackgroundResource(0);
        rootImage5.setBackgroundResource(0);
        placeNoticeLayout.setBackgroundResource(0);
        // Drops the bitmap drawables loaded in start2.
        selectPlaceImage1.setBackgroundDrawable(null);
        selectPlaceImage2.setBackgroundDrawable(null);
        selectPlaceImage3.setBackgroundDrawable(null);
        // Only requests a collection after the references are dropped.
        System.gc();

    }

    /**
     * 显示开启挂机的确认对话框
     */
    public final void showOpenDialog() {
        NoticePopup dialog = new NoticePopup(R.layout.singlebutton, GameActivity.instance);
        View conView = dialog.getRootView();
        dialog.setBackgroundDrawable(null);

        TextView title = (TextView) conView.findViewById(R.id.singlebutton_title);
        TextView notice = (TextView) conView.findViewById(R.id.singlebutton_shownotice);
        TextView costNotice = (TextView) conView.findViewById(R.id.singlebutton_shownotice1);
        Button okButton = (Button) conView.findViewById(R.id.singlebutton_OK);
        Button cancelButton = (Button) conView.findViewById(R.id.singlebutton_cancel);
        cancelButton.setVisibility(View.VISIBLE);
        costNotice.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new CloseDialogListener(this, dialog));
        okButton.setOnClickListener(new ConfirmModeListener(this, dialog));
        title.setText(getString2(R.string.onhook_notice));
        // Dialog states 2 and 3 show a cost line, while state 1 hides it.
        if (dialogState == 1) {
            notice.setText(getString2(R.string.onhook_open));
            costNotice.setText("");
            costNotice.setVisibility(View.GONE);
        }
        if (dialogState == 2) {
            notice.setText(getString2(R.string.onhook_open_use));
            costNotice.setText(getString2(R.string.use5gold));
            costNotice.setVisibility(View.VISIBLE);
        }
        if (dialogState == 3) {
            notice.setText(getString2(R.string.onhook_open_use));
            costNotice.setText(getString2(R.string.use20golde));
            costNotice.setVisibility(View.VISIBLE);
        }
        dialog.showAt(conView);
    }

    /**
     * 初始化构建窗体
     */
    public final void initPopup() {
        // popupView is static, so this block runs only while it is null. The view fields assigned
        // inside are set only on the instance that built it.
        if (popupView == null) {
        	
            popupView = new NoticePopup(R.layout.on_hook_layout, GameActivity.instance);

            contentView = popupView.getRootView();
			// -1 is MATCH_PARENT, so the popup covers the whole screen.
			popupView.setHeight(-1);
			popupView.setWidth(-1);
			popupView.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
			
			// Consumes touches on the popup content so they do not fall through to the views
			// behind it.
			contentView.setOnTouchListener(new BlockTouchListener(this));
			
            bgLayout = (RelativeLayout) contentView.findViewById(R.id.on_hook_bg);
            timeValue = (TextView) contentView.findViewById(R.id.on_hook_time_value);
            pauseButton = (ImageView) contentView.findViewById(R.id.on_hook_pauseoring_button);
            rewardText = (TextView) contentView.findViewById(R.id.on_hook_reward);
            peopleButton1 = (CButton) contentView.findViewById(R.id.people_okbutton1);
            peopleButton2 = (CButton) contentView.findViewById(R.id.people_okbutton2);
            titleImage = (ImageView) contentView.findViewById(R.id.on_hook_title_image);
            titleBg = (ImageView) contentView.findViewById(R.id.on_hook_title_bg);
        }
    }
    
    @Override
    public final void onRun() {    }

	@Override
	public final void onStop() {
	}
}
