/*
 * Builds and drives the gift screens. These are a popup panel with continuous-login, daily sign-in
 * and activation-code tabs, plus separate first-recharge, three-day and system-notice popups. The
 * constructor loads the chest list and finds two tagged views in the root. When
 * GameState.rewardCount is above 1 or equals -1, it also inflates the three-day popup and fills
 * its reward slots through initThreeDayRewards and addRewards. onStarted must run before showTab,
 * switchTab, selectListItem or releaseBackground, because it creates the PopupPanel, finds the tab
 * views, measures panelWidth and creates the static adapters. Callbacks reach back through the
 * static instance and context; for example, a NoticeReq success leads through NoticeCallback and
 * ShowNoticeRunnable to showSystemNotice.
 */
package com.belnedex.ui.gift;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.TeamInfo;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.net.req.gift.FirstRechargeGiftReq;
import com.belnedex.net.req.gift.GiftCollectReq;
import com.belnedex.net.req.gift.GiftListReq;
import com.belnedex.net.req.gift.GiftRewardReq;
import com.belnedex.net.req.gift.NoticeReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.ViewUtil;
import com.game.view.AnimationView;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼物界面
 */
public final class GiftView extends ToggleTask {

	// 静态变量
	public static GiftView instance;
	/**
	 * Shared by every callback and by the static addRewards; the constructor sets it, so a
	 * GiftView must exist before any of them run.
	 */
	static Context context;
	public static PopupPanel popup;
	public static int[] continueIds = { 26, 27, 28, 29, 30 };
	public static int[] everydayIds = { 19, 20, 21, 22, 23, 24, 25 };
	/**
	 * Static adapters created in onStarted; showTab calls requestGifts on both, so it fails if
	 * onStarted has not run.
	 */
	public static GiftContinueAdapter continueAdapter;
	public static GiftAdapter everydayAdapter;
	// 礼包列表
	List chests;
	/**
	 * Found by tags 31 and 99 in the root view; onRun shows them and onStop hides them.
	 */
	View continueView;
	View everydayView;
	// 整体布局
	RelativeLayout totalLayout;
	// 头部布局
	RelativeLayout headLayout;
	// 主题内容区
	RelativeLayout secondBg;
	ImageButton closeButton;
	// 连续登录按钮
	public RadioButton continueButton;
	// 每日签到按钮
	public RadioButton everydayButton;
	// 激活码按钮
	public RadioButton activityKeyButton;
	/**
	 * Looked up from the same id as rechargeBg, so both fields refer to one view; switchTab slides
	 * it sideways to reveal the chosen tab.
	 */
	public RelativeLayout exchargeLayout;
	ImageView headImage;
	RelativeLayout continueLayout;
	RelativeLayout everydayLayout;
	RelativeLayout activityKeyLayout;
	/**
	 * All three arrays are sized in onStarted to the number of chests.
	 */
	CTextView tabTexts[];
	ImageView tabIcons[];
	CButton tabButtons[];
	boolean enabled = true;
	BitmapDrawable headDrawable;
	boolean ready = false;
	boolean busy;
	boolean petPending;
	LinearLayout notice2Layout;
	LinearLayout notice3Layout;

	View rootView;

	// 连续登录礼物列表
	ListView continueList;
	// 每日签到礼物列表
	ListView everydayList;

	BitmapDrawable rechargeBgDrawable;
	BitmapDrawable rechargeHeadDrawable;

	// 首冲礼物面板
	NoticePopup rechargePopup;

	RelativeLayout rechargeBg;

	/**
	 * Created in onStarted with a RechargeCallback.
	 */
	public GiftRewardReq giftRewardRequest;
	/**
	 * Null until the first showRechargeGift call creates it; later calls reuse it to resend the
	 * status request.
	 */
	public FirstRechargeGiftReq firstRechargeRequest;
	public GiftListReq giftListRequest;
	/**
	 * Set to true by setClaimStatus once any claim-state array arrives.
	 */
	boolean statusReceived;
	/**
	 * setClaimStatus only ever sets these to true: claimedFirst when the server array contains 0,
	 * claimedSecond when it contains 1.
	 */
	public boolean claimedFirst;
	public boolean claimedSecond;
	/**
	 * Replaced with a new request every time showThreeDayGift runs.
	 */
	GiftCollectReq collectRequest;

	/**
	 * Filled in onStarted with 62 character codes: 48–57 for the digits, 65–90 for the capitals
	 * and 97–122 for the lower-case letters.
	 */
	ArrayList validCodes = new ArrayList();
	/**
	 * Holds the panel's current x offset, not a tab number: 0, panelWidth or 2 * panelWidth.
	 * switchTab uses it as the start of the next slide.
	 */
	int tabIndex = 0;
	/**
	 * The natural width of exchargeLayout, measured in onStarted; switchTab uses one width per tab
	 * as the slide distance.
	 */
	int panelWidth;
	// 3日礼包包裹的物品
	ArrayList rewardIds;
	/**
	 * rewardIds, rewardCounts and rewardBitmaps are parallel lists: the same index describes the
	 * same reward.
	 */
	ArrayList rewardCounts;
	ArrayList rewardBitmaps;

	NoticePopup threeDayPopup;
	CButton threeDayButton;
	ImageView rewardImage1;
	ImageView rewardImage2;
	ImageView rewardImage3;
	ImageView rewardImage4;
	ImageView rewardImage5;
	/**
	 * Five reward slots; initThreeDayRewards fills slot i with reward i, so a package may yield at
	 * most five rewards.
	 */
	ImageView dayImages[] = new ImageView[5];
	TextView dayTexts[] = new TextView[5];
	TextView rewardSum1;
	TextView rewardSum2;
	TextView rewardSum3;
	TextView rewardSum4;
	TextView rewardSum5;
	ImageView afterTomorrowImage;
	ImageView oneDayImage;
	ImageView titleBg;
	BitmapDrawable threeDayBgDrawable;
	EditText inputField;
	Button acceptButton;
	LinearLayout giftBgLayout;
	AnimationView threeDayAnimation;
	public NoticeReq noticeRequest;

	/**
	 * Appends the contents of gift bag packageId to the three parallel lists in a fixed order:
	 * copper (if count > 0), cash gift (using leaderId as the amount, if > 0), each member item
	 * with its pending count, then one item picked by the role's group. Example: count 500,
	 * leaderId 0, two members, group 2 with three invites gives four entries: copper, member 0,
	 * member 1 and invites[1].
	 */
	private static void addRewards(ArrayList rewardIds,
			ArrayList rewardCounts, ArrayList rewardBitmaps, int packageId) {
		GameDataReader reader = new GameDataReader();
		TeamInfo packageInfo = reader.loadGiftBag(packageId);
		if (packageInfo.count > 0) {
			rewardBitmaps.add((BitmapFactory.decodeResource(
					context.getResources(), R.drawable.copper)));
			rewardCounts.add(Integer.valueOf(packageInfo.count));
			// Id -1 marks copper, so initThreeDayRewards draws the copper image instead of looking
			// up item data.
			rewardIds.add(Integer.valueOf(-1));
		}
		if (packageInfo.leaderId > 0) {
			rewardBitmaps.add((BitmapFactory.decodeResource(
					context.getResources(), R.drawable.cashgiftbig)));
			rewardCounts.add(Integer.valueOf(packageInfo.leaderId));
			// Id -2 marks the cash gift in the same way; its count comes from leaderId.
			rewardIds.add(Integer.valueOf(-2));
		}
		// members and pending are read by the same index, so pending must be at least as long as
		// members.
		for (int i = 0; i < packageInfo.members.size(); i++) {
			rewardIds.add(packageInfo.members.get(i));
			rewardCounts.add(packageInfo.pending.get(i));
			rewardBitmaps
					.add(BitmapUtils.loadDensityBitmap(DataManager
							.getResInfo(
									((Integer) packageInfo.members.get(i))
											.intValue()).getIconFileName()));
		}
		RoleInfo roleInfo = TaskProvider.getInstance().task;
		int length = packageInfo.invites.size();
		// Groups 1, 2 and 3 take invites entries 0, 1 and 2 respectively, each with a count of 1
		// and only if that entry exists; any other group adds nothing.
		switch (roleInfo.group) {
		case 1:
			if (length > 0) {
				rewardIds.add(packageInfo.invites.get(0));
				rewardCounts.add(Integer.valueOf(1));
				rewardBitmaps.add(BitmapUtils
						.loadDensityBitmap(DataManager.getResInfo(
								((Integer) packageInfo.invites.get(0))
										.intValue()).getIconFileName()));
			}
			break;
		case 2:
			if (length > 1) {
				rewardIds.add(packageInfo.invites.get(1));
				rewardCounts.add(Integer.valueOf(1));
				rewardBitmaps.add(BitmapUtils
						.loadDensityBitmap(DataManager.getResInfo(
								((Integer) packageInfo.invites.get(1))
										.intValue()).getIconFileName()));
			}
			break;
		case 3:
			if (length > 2) {
				rewardIds.add(packageInfo.invites.get(2));
				rewardCounts.add(Integer.valueOf(1));
				rewardBitmaps.add(BitmapUtils
						.loadDensityBitmap(DataManager.getResInfo(
								((Integer) packageInfo.invites.get(2))
										.intValue()).getIconFileName()));
			}
			break;
		default:
			break;
		}
		reader.close();
	}

	/**
	 * Sets the static context and instance first, because addRewards (reached below) and every
	 * callback read them.
	 */
	public GiftView(View rootView, Context context) {
		GiftView.context = context;
		GiftView.instance = this;
		this.rootView = rootView;
		GameDataReader dataReader = new GameDataReader();
		this.chests = dataReader.loadChestList();
		dataReader.close();
		this.continueView = rootView.findViewWithTag(31);
		this.everydayView = rootView.findViewWithTag(99);

		LogUtil.error(this, GameState.rewardCount + "");
		// Only this branch builds the three-day popup and its views; otherwise they stay null, and
		// showThreeDayGift and releaseThreeDayBackground cannot be used.
		if (GameState.rewardCount > 1 || GameState.rewardCount == -1) {
			// The timestamps taken in this block only feed Log.i timing messages.
			long Gift_start_time = System.currentTimeMillis();
			long fing_kongjian = System.currentTimeMillis();
			this.threeDayPopup = new NoticePopup(
					R.layout.threedays_gift_layout, GameActivity.instance);
			View view = threeDayPopup.getRootView();
			threeDayPopup.setBackgroundDrawable(null);
			this.threeDayButton = (CButton) view.findViewById(R.id.reward);
			this.rewardImage1 = (ImageView) view.findViewById(R.id.reward1);
			this.rewardImage2 = (ImageView) view.findViewById(R.id.reward2);
			this.rewardImage3 = (ImageView) view.findViewById(R.id.reward3);
			this.rewardImage4 = (ImageView) view.findViewById(R.id.reward4);
			this.rewardImage5 = (ImageView) view.findViewById(R.id.reward5);
			this.rewardSum1 = (TextView) view.findViewById(R.id.reward1_sum);
			this.rewardSum2 = (TextView) view.findViewById(R.id.reward2_sum);
			this.rewardSum3 = (TextView) view.findViewById(R.id.reward3_sum);
			this.rewardSum4 = (TextView) view.findViewById(R.id.reward4_sum);
			this.rewardSum5 = (TextView) view.findViewById(R.id.reward5_sum);
			this.afterTomorrowImage = (ImageView) view
					.findViewById(R.id.aftertomorrow);
			this.oneDayImage = (ImageView) view.findViewById(R.id.onedayimage);
			this.titleBg = (ImageView) view.findViewById(R.id.titlebg);
			this.threeDayBgDrawable = BitmapUtil
					.loadBitmapDrawable("threedaybg.png");
			this.titleBg.setBackgroundDrawable(threeDayBgDrawable);
			// 背景
			giftBgLayout = (LinearLayout) view.findViewById(R.id.gift_bg);
			// 背景动画
			threeDayAnimation = (AnimationView) view
					.findViewById(R.id.threeday_animation);
			notice2Layout = (LinearLayout) view
					.findViewById(R.id.notice2_layout);
			notice3Layout = (LinearLayout) view
					.findViewById(R.id.notice3_layout);

			// The slot arrays are filled before initThreeDayRewards runs, because that method
			// writes into them by index.
			dayImages[0] = this.rewardImage1;
			dayImages[1] = this.rewardImage2;
			dayImages[2] = this.rewardImage3;
			dayImages[3] = this.rewardImage4;
			dayImages[4] = this.rewardImage5;

			dayTexts[0] = this.rewardSum1;
			dayTexts[1] = this.rewardSum2;
			dayTexts[2] = this.rewardSum3;
			dayTexts[3] = this.rewardSum4;
			dayTexts[4] = this.rewardSum5;
			long fing_kongjian1 = System.currentTimeMillis()
					- fing_kongjian;
			Log.i("fing kongjian =", fing_kongjian1 + "++++++++++++");

			long animation = System.currentTimeMillis();

			long animation1 = System.currentTimeMillis() - animation;
			Log.i("animation=", animation1 + "++++++++++++");
			long Gift_end_time1 = System.currentTimeMillis() - Gift_start_time;
			Log.i("Gift.ui.end.time2=", Gift_end_time1 + "++++++++++++++");
			Gift_start_time = System.currentTimeMillis();
			this.initThreeDayRewards();

			Gift_end_time1 = System.currentTimeMillis() - Gift_start_time;
			Log.i("Gift.data.end.time3=", Gift_end_time1 + "++++++++++++++");
		}
		// Every instance gets a NoticeReq; a successful response ends in showSystemNotice.
		this.noticeRequest = new NoticeReq(new NoticeCallback(this));

	}

	public static GiftView getInstance() {
		return instance;
	}

	/** 初始化三日礼包 */
	private void initThreeDayRewards() {
		// 构造关于三日物品的信息
		this.rewardIds = new ArrayList();
		// Fresh lists on each call, so rewards from an earlier package never carry over.
		this.rewardCounts = new ArrayList();
		this.rewardBitmaps = new ArrayList();
		// rewardCount picks the package: 1 or -1 gives 152, 2 gives 153 and 3 gives 154. Any other
		// value leaves the lists empty, and the slot loop below does nothing.
		if (GameState.rewardCount == 1 || GameState.rewardCount == -1) {
			oneDayImage.setBackgroundResource(R.drawable.money28);
			addRewards(this.rewardIds, this.rewardCounts, this.rewardBitmaps,
					152);
		}
		// On day 2 the third notice layout replaces the second; on day 3 both are hidden.
		if (GameState.rewardCount == 2) {
			notice2Layout.setVisibility(View.GONE);
			notice3Layout.setVisibility(View.VISIBLE);
			oneDayImage.setBackgroundResource(R.drawable.money48);
			afterTomorrowImage.setBackgroundResource(R.drawable.tomorrow);
			addRewards(this.rewardIds, this.rewardCounts, this.rewardBitmaps,
					153);
		}
		if (GameState.rewardCount == 3) {
			notice2Layout.setVisibility(View.GONE);
			notice3Layout.setVisibility(View.GONE);
			oneDayImage.setBackgroundResource(R.drawable.money98);
			addRewards(this.rewardIds, this.rewardCounts, this.rewardBitmaps,
					154);
		}
		GameDataReader reader = new GameDataReader();
		// Fills slot i with reward i: a click listener carrying the item id, an "x" count label,
		// and an image. Ids -1 and -2 get fixed drawables. Real items get a quality frame, which
		// comes from equipment data when ResInfo.isValidGrade accepts the item's kind and from
		// consumable data otherwise.
		for (int i = 0; i < this.rewardIds.size(); i++) {
			int itemId = ((Integer) this.rewardIds.get(i)).intValue();
			dayImages[i].setOnClickListener(new ItemClickListener(this, itemId));
			dayTexts[i].setText("x" + this.rewardCounts.get(i));
			if (itemId == -1) {
				dayImages[i].setBackgroundResource(R.drawable.copper);
			} else if (itemId == -2) {
				dayImages[i].setBackgroundResource(R.drawable.cashgiftbig);
			} else {
				int qualityStyle = 0;
				if (ResInfo.isValidGrade(DataManager.getResInfo(itemId).kind)) {
					qualityStyle = reader.loadEquipInfo(itemId).quality;
				} else {
					qualityStyle = reader.loadConsumableInfo(itemId).quality;
				}
				GameConfig.setQualityStyle(qualityStyle, dayImages[i], null,
						(Bitmap) this.rewardBitmaps.get(i));
			}

		}
		reader.close();
		// Attached last, after all slots are filled.
		this.threeDayButton.setOnClickListener(new ClaimClickListener(this));
	}

	public final void showTab(int idx) {
		// Hides both lists before asking the adapters to reload, so stale rows are not shown while
		// the requests run.
		super.open();
		if (continueList.getVisibility() != View.GONE) {
			continueList.setVisibility(View.GONE);
		}
		if (everydayList.getVisibility() != View.GONE) {
			everydayList.setVisibility(View.GONE);
		}
		continueAdapter.requestGifts();
		everydayAdapter.requestGifts();
		if (this.totalLayout.getVisibility() != View.VISIBLE) {
			this.totalLayout.setVisibility(View.VISIBLE);
		}
		this.headLayout.setBackgroundResource(R.drawable.mall_bg);
		// A new head bitmap is loaded on each call; releaseBackground recycles it and clears these
		// backgrounds.
		this.headDrawable = BitmapUtil
				.loadBitmapDrawable("gifthead.png");
		headImage.setBackgroundDrawable(headDrawable);
		this.secondBg.setBackgroundResource(R.drawable.socialcontent);
		this.closeButton.setBackgroundResource(R.drawable.btn_closen);
		this.continueButton.setBackgroundResource(R.drawable.middlebtnselector);
		this.everydayButton.setBackgroundResource(R.drawable.middlebtnselector);
		// The tab is chosen only when the popup is not already showing. Entry values map 1→2, 2→0,
		// 3→1 and 4→3; switchTab acts only on 0, 1 and 3.
		if (!popup.popupWindow.isShowing()) {
			popup.requestShow();
			switch (idx) {
			case 1:
				this.switchTab(2);
				break;
			case 2:
				this.switchTab(0);
				break;
			case 3:
				this.switchTab(1);
				break;
			case 4:
				this.switchTab(3);
			}
		}
	}

	public final void showRewardDialog(ItemUseData data) {
		// Posts the dialog work to the UI thread, so callers on other threads can use this method.
		GameActivity.instance.runOnUiThread(new RewardDialogRunnable(this,
				data));
	}

	/**
	 * 记录领取状态并刷新.
	 */
	public final void setClaimStatus(int[] states_array) {
		// Example: the array [1] sets only claimedSecond. Other values are ignored, and an empty
		// array leaves both flags as they were, yet applyClaimState still queues both actions.
		statusReceived = true;
		for (int i = 0; i < states_array.length; i++) {
			if (states_array[i] == 0) {
				claimedFirst = true;
			}
			else if (states_array[i] == 1) {
				claimedSecond = true;
			}
		}
		applyClaimState();
	}

	public final void switchTab(int tabIdx) {
		long switchTab = System.currentTimeMillis();
		Log.i("skip.time=", switchTab + "__________________");
		// Each handled tab shows its own content layout, hides the other two, and slides
		// exchargeLayout from the stored offset to the tab's target. The targets are 0, panelWidth
		// + 2 and 2 * panelWidth + 3, but tabIndex is stored without the +2/+3. With panelWidth
		// 200, switching 0→1 slides 0→202 and stores 200; a following 1→3 slides 200→403.
		if (tabIdx == 0) {
			if (!continueButton.isChecked()) {
				continueButton.setChecked(true);
			}
			if (continueLayout.getVisibility() != View.VISIBLE) {
				continueLayout.setVisibility(View.VISIBLE);
			}
			if (everydayLayout.getVisibility() != View.GONE) {
				everydayLayout.setVisibility(View.GONE);
			}
			if (activityKeyLayout.getVisibility() != View.GONE) {
				activityKeyLayout.setVisibility(View.GONE);
			}
			ViewUtil.animateTranslate(exchargeLayout, tabIndex, 0);
			tabIndex = 0;
		}
		if (tabIdx == 1) {
			if (!everydayButton.isChecked()) {
				everydayButton.setChecked(true);
			}
			if (everydayLayout.getVisibility() != View.VISIBLE) {
				everydayLayout.setVisibility(View.VISIBLE);
			}
			if (continueLayout.getVisibility() != View.GONE) {
				continueLayout.setVisibility(View.GONE);
			}
			if (activityKeyLayout.getVisibility() != View.GONE) {
				activityKeyLayout.setVisibility(View.GONE);
			}
			ViewUtil.animateTranslate(exchargeLayout, tabIndex,
					panelWidth + 2);
			tabIndex = panelWidth;
		}
		if (tabIdx == 3) {
			activityKeyButton.setChecked(true);
			if (activityKeyLayout.getVisibility() != View.VISIBLE) {
				activityKeyLayout.setVisibility(View.VISIBLE);
			}
			if (continueLayout.getVisibility() != View.GONE) {
				continueLayout.setVisibility(View.GONE);
			}
			if (everydayLayout.getVisibility() != View.GONE) {
				everydayLayout.setVisibility(View.GONE);
			}
			ViewUtil.animateTranslate(exchargeLayout, tabIndex,
					2 * panelWidth + 3);
			tabIndex = 2 * panelWidth;
		}
		long sss = System.currentTimeMillis() - switchTab;
		Log.i("skip.end.time=", sss + "__________________");
	}

	@Override
	public final void onStarted() {

		// Builds the popup and looks up every tab view; showTab, switchTab and releaseBackground
		// depend on these fields.
		popup = new PopupPanel(GiftView.context, this.rootView);
		popup.setContentLayout(R.layout.giftlayout);
		popup.addListener(new CloseCallback(this));

		int tabCount = this.chests.size();
		this.tabTexts = new CTextView[tabCount];
		this.tabIcons = new ImageView[tabCount];
		this.tabButtons = new CButton[tabCount];
		continueButton = (RadioButton) popup
				.findView(R.id.gift_continue_button);
		everydayButton = (RadioButton) popup
				.findView(R.id.gift_everyday_button);
		activityKeyButton = (RadioButton) popup
				.findView(R.id.activitykey_button);
		continueLayout = (RelativeLayout) popup
				.findView(R.id.gift_continue_contenlayout);
		everydayLayout = (RelativeLayout) popup
				.findView(R.id.gift_everyday_contenlayout);
		closeButton = (ImageButton) popup.findView(R.id.gift_closeimagebutton);
		continueList = (ListView) popup.findView(R.id.gift_continuelistview);
		everydayList = (ListView) popup.findView(R.id.gift_everydaylistview);
		rechargeBg = (RelativeLayout) popup.findView(R.id.gift_exchargebg);
		exchargeLayout = (RelativeLayout) popup.findView(R.id.gift_exchargebg);
		headLayout = (RelativeLayout) popup.findView(R.id.gift_head);
		headImage = (ImageView) popup.findView(R.id.gift_head_image);
		secondBg = (RelativeLayout) popup.findView(R.id.gift_second_bg);
		totalLayout = (RelativeLayout) popup.findView(R.id.gift_total_layout);
		activityKeyLayout = (RelativeLayout) popup
				.findView(R.id.activity_key_layout);
		acceptButton = (Button) popup.findView(R.id.accept);
		inputField = (EditText) popup.findView(R.id.input);
		// Measured with UNSPECIFIED specs so the layout reports its natural width even before it
		// has been laid out on screen.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		this.exchargeLayout.measure(w, h);
		this.panelWidth = this.exchargeLayout.getMeasuredWidth();

		// 切换为连续登录tab
		continueButton.setOnClickListener(new SelectTab0Listener(this));
		// 切换为每日签到tab
		everydayButton.setOnClickListener(new SelectTab1Listener(this));
		// 每日签到适配器
		this.everydayAdapter = new GiftAdapter(GiftView.context);
		// 连续登录适配器
		this.continueAdapter = new GiftContinueAdapter(GiftView.context);
		// 连续登录listView设置adapter
		this.continueList.setAdapter(continueAdapter);
		// 每日签到listView设置adapter
		this.everydayList.setAdapter(everydayAdapter);

		// 允许输入的字符：数字、大写字母、小写字母
		for (int i = 48; i < 58; i++)
			validCodes.add(Integer.valueOf(i));
		for (int i = 65; i < 91; i++)
			validCodes.add(Integer.valueOf(i));
		for (int i = 97; i < 123; i++)
			validCodes.add(Integer.valueOf(i));

		activityKeyButton.setOnClickListener(new SelectTab3Listener(this));
		this.closeButton.setOnClickListener(new UpdateClickListener(this));
		this.inputField.addTextChangedListener(new ActivationCodeWatcher(this));
		this.acceptButton.setOnClickListener(new ActivateSubmitListener(this));
		this.giftRewardRequest = new GiftRewardReq(new RechargeCallback(this));

	}

	protected final void applyClaimState() {
		// Both actions are always queued: 26 for the first claim and 27 for the second, each with
		// 2 when claimed and 1 when not. flush then sends them together.
		if (this.claimedFirst) {
			ActionQueue.addAction(26, 2);
		} else {
			ActionQueue.addAction(26, 1);
		}
		if (this.claimedSecond) {
			ActionQueue.addAction(27, 2);
		} else {
			ActionQueue.addAction(27, 1);
		}
		ActionQueue.flush();
	}

	// 在连续登录列表中选中某一条
	public final void selectListItem(int idx) {
		// List positions are idx - 4, so 4 selects row 0 and 10 selects row 6; any other idx
		// leaves the selection unchanged.
		switch (idx) {
		case 4:
			continueList.setSelection(0);
			break;
		case 5:
			continueList.setSelection(1);
			break;
		case 6:
			continueList.setSelection(2);
			break;
		case 7:
			continueList.setSelection(3);
			break;
		case 8:
			continueList.setSelection(4);
			break;
		case 9:
			continueList.setSelection(5);
			break;
		case 10:
			continueList.setSelection(6);
			break;

		}
	}

	// 在关闭的时候释放背景图片
	public final void releaseBackground() {
		// Hides the panel, then clears each background. The head image is detached before its
		// bitmap is recycled, so no view still draws it; showTab reloads them all.
		if (this.totalLayout.getVisibility() != View.GONE) {
			this.totalLayout.setVisibility(View.GONE);
		}
		if (popup.popupWindow.isShowing()) {
			popup.requestHide();
		}

		this.headLayout.setBackgroundResource(0);
		headImage.setBackgroundResource(0);
		headImage.setBackgroundDrawable(null);
		BitmapUtil.recycleDrawable(this.headDrawable);
		this.secondBg.setBackgroundResource(0);
		this.closeButton.setBackgroundResource(0);
		this.continueButton.setBackgroundResource(0);
		this.everydayButton.setBackgroundResource(0);

		// Only asks the runtime to collect the released images.
		System.gc();
	}

	// 显示首充礼包
	public final void showRechargeGift() {
		// The first call builds the popup, its two requests and its listeners. Later calls just
		// show it again and resend the status request so the button text is refreshed.
		if (rechargePopup != null) {
			// 更新首冲状态
			View rootView = rechargePopup.getRootView();
			rechargePopup.showAt(rootView);
			// 发送加载状态请求
			if (firstRechargeRequest != null) {
				// RechargeStatusCallback relabels accessButton when this request succeeds.
				firstRechargeRequest.sendFirstRecharge(GameState.cachedIdA,
						GameState.cachedNameB);
			}
		} else {
			rechargePopup = new NoticePopup(R.layout.rechargegift,
					GameActivity.instance);
			View view = rechargePopup.getRootView();
			rechargePopup.setBackgroundDrawable(null);
			rechargePopup.setOutsideTouchable(false);

			CButton accessButton = (CButton) view
					.findViewById(R.id.first_recharge_button);
			TextView first_noticetwo = (TextView) view
					.findViewById(R.id.gift_first_noticetwo);
			ImageButton closeButton = (ImageButton) view
					.findViewById(R.id.gift_closeimagebutton);
			ImageView head = (ImageView) view.findViewById(R.id.gift_head_image);
			LinearLayout giftRechargeLayout = (LinearLayout) view
					.findViewById(R.id.first_recharge_foodlayout);
			rechargeBgDrawable = BitmapUtil
					.loadBitmapDrawable("giftrechargebg.png");
			giftRechargeLayout.setBackgroundDrawable(rechargeBgDrawable);
			rechargeHeadDrawable = BitmapUtil
					.loadBitmapDrawable("gifthead.png");
			head.setBackgroundDrawable(rechargeHeadDrawable);
			GridView rechargeGridView = (GridView) view
					.findViewById(R.id.first_gridview);
			rechargeGridView.setAdapter(new FirstRechargeAdapter(context));
			// The notice text is an HTML-formatted string with a second string resource inserted
			// into it.
			first_noticetwo.setText(Html
					.fromHtml(String.format(
							context.getString(R.string.first_recharge_notice1),
							context.getString(R.string.ts_gifereward_mostername))));

			// The status callback holds accessButton so the reply can relabel it on the main
			// thread.
			firstRechargeRequest = new FirstRechargeGiftReq(
					new RechargeStatusCallback(this, accessButton));
			giftListRequest = new GiftListReq(new GiftCallback(this,
					accessButton));
			// 发送加载状态请求
			firstRechargeRequest.sendFirstRecharge(GameState.cachedIdA,
					GameState.cachedNameB);
			// 领取首冲礼包
			accessButton.setOnClickListener(new RechargeClickListener(this,
					accessButton, giftRechargeLayout, head));
			// close
			closeButton.setOnClickListener(new AccessClickListener(this,
					giftRechargeLayout, head, accessButton));
			rechargePopup.showAt(view);
		}

	}

	// 显示3日礼包
	public final void showThreeDayGift() {
		// 播放3日礼包动画
		threeDayAnimation.playById(9022);
		threeDayAnimation.setOneShot(true);
		threeDayAnimation.start();
		collectRequest = new GiftCollectReq(new ActivateCallback(this));
		// Shown centred on the activity's main view.
		threeDayPopup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);

	}

	// 显示系统通知
	public final void showSystemNotice() {
		// Builds a new full-screen popup on every call, with its own list adapter and close
		// listener.
		NoticePopup noticePopup = new NoticePopup(R.layout.system_notice_layout,
				GameActivity.instance);
		noticePopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		noticePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		View systemNoticeView = noticePopup.getRootView();
		ListView noticeListView = (ListView) systemNoticeView
				.findViewById(R.id.noticelistview);
		ImageButton systemNoticeClose = (ImageButton) systemNoticeView
				.findViewById(R.id.systemnotice_close);
		RelativeLayout systemLayout = (RelativeLayout) systemNoticeView
				.findViewById(R.id.system_layout);
		systemLayout.setBackgroundDrawable(BitmapUtil
				.loadBitmapDrawable("systemnoticebg.png"));
		systemNoticeClose.setOnClickListener(new PetDialogCloseListener(this,
				noticePopup, systemLayout));
		// The popup background is set to an empty bitmap drawable rather than left null.
		noticePopup.setBackgroundDrawable(new BitmapDrawable(
				context.getResources()));
		noticeListView.setAdapter(new SystemNoticeAdapter(context));

		noticePopup.showAt(systemNoticeView);
		// Set after the notice is shown.
		GameState.rewardReady = true;
	}

	@Override
	public final void onRun() {
		// Shows the two tagged views only when they are not already visible; onStop reverses this.
		if (this.continueView.getVisibility() != View.VISIBLE) {
			this.continueView.setVisibility(View.VISIBLE);
		}
		if (this.everydayView.getVisibility() != View.VISIBLE) {
			this.everydayView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public final void onStop() {
		if (this.continueView.getVisibility() != View.GONE) {
			this.continueView.setVisibility(View.GONE);
		}
		if (this.everydayView.getVisibility() != View.GONE) {
			this.everydayView.setVisibility(View.GONE);
		}
	}

	// 3日礼包关闭的时候释放背景资源
	public final void releaseThreeDayBackground() {
		// 释放标题背景
		this.titleBg.setBackgroundResource(0);
		// The title drawable is detached before it is recycled, so the view no longer draws a
		// recycled bitmap.
		titleBg.setBackgroundDrawable(null);
		BitmapUtil.recycleDrawable(threeDayBgDrawable);
		// 释放背景
		giftBgLayout.setBackgroundResource(0);
		// 当天以及明日的图片
		this.afterTomorrowImage.setBackgroundResource(0);
		this.oneDayImage.setBackgroundResource(0);
		// Clears the backgrounds of all five reward slots and their count labels.
		for(int i = 0;i < dayImages.length;i++){
			dayImages[i].setBackgroundResource(0);
			dayTexts[i].setBackgroundResource(0);
		}
		// 释放动画资源
		threeDayAnimation.playAnimation(null);
		// Frees the animation's frames and background before the collection request below.
		threeDayAnimation.setBackgroundResource(0);
		System.gc();
	}

}
