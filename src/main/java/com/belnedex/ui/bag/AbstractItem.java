/*
 * Base view for one bag slot. It shows an item's icon, quality frame, and stack count or
 * enhancement level, and opens the popups for acting on the item: equipment tips, consumable use,
 * pet selection, a 20-slot reward ring and reward notices. Items register themselves by key in a
 * static map. Many popups, their buttons and the drag cursor views are static, so all slots share
 * one copy that each call rewires to the calling item. setItemData fills or empties a slot,
 * dispatchTouchEvent turns raw touches into taps, long presses and page swipes, and results are
 * shown on the UI thread through posted runnables. computeScrollSteps and nextSlot depend on the
 * state that showFete resets and the 20 reward ids it loads, and the two cursor setters must run
 * before startItemFly.
 */
package com.belnedex.ui.bag;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.base.audio.SoundClip;
import com.belnedex.base.audio.SoundManager;
import com.belnedex.game.config.DataLists;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.ListHolder;
import com.belnedex.game.config.OutlineText;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.model.pet.PetData;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.config.option.RoleInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.req.game.EpisodeInfo;
import com.belnedex.net.req.game.EpisodeRequest;
import com.belnedex.net.req.game.ItemPriceReq;
import com.belnedex.net.req.game.ItemQueryReq;
import com.belnedex.net.req.game.ItemUseData;
import com.belnedex.net.req.game.ItemUseReq;
import com.belnedex.net.req.game.PetDetail;
import com.belnedex.res.StyleableIds;
import com.belnedex.uc.R;
import com.belnedex.ui.base.ItemView;
import com.belnedex.ui.battle.ArenaPortraitPanel;
import com.belnedex.ui.battle.SkillIconAdapter;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.game.ui.pet.PetSkillBook;
import com.belnedex.ui.trader.TraderItem;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;
import com.game.view.CButton;
import com.game.view.CImageView;
import com.game.view.CTextView;
import com.game.view.NoticePopup;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressLint("ViewConstructor")
public abstract class AbstractItem extends ItemView {

	/**
	 * showRed and refreshOnUi cast this to Activity, so an item that uses them must be built with
	 * an Activity context.
	 */
	protected Context context;

	/**
	 * Maps each constructed item's key to the item and is shared by all instances. A second item
	 * built with the same key replaces the first, and findItemViewAt scans this map for hit tests.
	 */
	protected static HashMap itemMap = new HashMap();
	/**
	 * A single touch listener shared by all items; dispatchTouchEvent forwards events to it only
	 * while an item's touchHandled flag is set.
	 */
	protected static ItemTouchListener clickListener = new ItemTouchListener();
	protected static ItemLongClickListener longClickListener = new ItemLongClickListener();

	/**
	 * Shared pet result popup. showPetDialog inflates it once, then reuses it and the static child
	 * views below on every later call, whichever item makes the call.
	 */
	public static NoticePopup vipDialog;
	public static int currentTab;
	/**
	 * Assigned the BagPanel instance by a leftward swipe in dispatchTouchEvent. A rightward swipe
	 * flips back only while it is non-null, so it needs a prior leftward swipe on some item.
	 */
	private static BagPanel nextItem;
	/**
	 * These popups are created lazily the first time they are needed and then reused by every
	 * item.
	 */
	public static BagTipsPanel equipDialog;
	public static BagDataStore giftDialog;
	public static SealSoulTipsPopup feteDialog;

	static View dialogView;

	/**
	 * Child views of the shared pet popup, looked up only when the popup is first inflated.
	 * getSkillIcon, loseSkillIcon and the two skill layouts below are instead looked up again on
	 * every skill-book call.
	 */
	static TextView titleText;
	static CTextView petNameText;
	static CImageView petImage;
	static TextView petLevelText;
	static TextView comprehensionText;
	static TextView lifeValueText;
	static TextView minMagicAtkText;
	static TextView defenseText;
	static TextView maxMagicAtkText;
	static TextView magicDefenseText;
	static TextView minPhysAtkText;
	static GridView skillGrid;
	static RatingBar starRating;
	static ImageView roleIcon;
	static CButton okButton;
	static RelativeLayout skillLayout;
	static ImageView getSkillIcon;
	static ImageView loseSkillIcon;
	static LinearLayout skillBookLayout;
	/**
	 * Index of the frame that nextSlot highlights next in the reward ring. It runs from 0 to 20,
	 * and 20 wraps back to 0 on the following call.
	 */
	public int slotPosition;

	static LinearLayout getSkillLayout;
	static LinearLayout loseSkillLayout;

	public EpisodeRequest buyRequest;
	public ItemPriceReq useRequest;
	public ItemQueryReq feteRequest;
	public ItemInfo itemData;
	ItemUseData rewardRequest;
	ProgressDialog progressDialog;
	int giftCount = 0;
	static PairConsumer switchListener;
	public ItemInfo itemInfo;
	protected ItemInfo cachedItemInfo;
	/**
	 * Stays -1 until nextSlot wraps past the last slot, which sets it to 0; showFete resets it to
	 * -1.
	 */
	public int selectedIndex = -1;

	public int maxSlotWidth = 200;
	/**
	 * Frame layers of the 20 reward slots, filled by showFete and stepped through by nextSlot.
	 * feteRewardViews holds the four icons shown once progress is full.
	 */
	public ImageView[] slotViews = new ImageView[20];
	public ImageView[] feteRewardViews = new ImageView[4];

	NoticePopup feteDialogView;
	CButton feteStartButton;
	RelativeLayout feteProgressLayout;
	RelativeLayout feteFullRewardLayout;
	CTextView feteCurrentText;
	CTextView feteNoticeText;
	ImageView feteBgView;
	/**
	 * Buttons of the shared gift popup, captured when that popup is first created by either the
	 * key constructor or showGiftDialog. Every item then sets its own listeners on them.
	 */
	static Button primaryButton;
	private static Button secondaryButton;
	private static Button thirdButton;
	static Button fourthButton;
	static Button fetePrimaryButton;
	static Button feteSecondaryButton;
	private static TextView primaryButtonText;
	private static TextView secondaryButtonText;
	private static View buttonsView;
	static LinearLayout giftLayout;
	/**
	 * Overlay images used while dragging. Both must be supplied through setItemCursorView and
	 * setItemCursorCrossView before startItemFly or setItemCrossViewLocation run.
	 */
	static ImageView cursorView;
	/**
	 * Index into the filtered pet list that showPetSelect shows first; one value is shared by all
	 * items.
	 */
	public static int selectedPetIndex = 0;
	/**
	 * The item currently being dragged, which startItemFly hides while its cursor copy is shown.
	 */
	static View crossViewSource;
	private static ImageView cursorCrossView;
	/**
	 * The view the cross marker currently sits over; setItemCrossViewLocation skips repeat calls
	 * for the same view.
	 */
	static View crossView;
	int stepsDone;
	/**
	 * computeScrollSteps sets this to the number of highlight moves plus one.
	 */
	int stepsTotal;
	/**
	 * Scroll target for the reward ring. showFete resets it to 200, and computeScrollSteps adds
	 * 150 for each step.
	 */
	int slotOffsetX = 200;
	int slotStep = 150;
	int scrollX = 0;

	/**
	 * The most recently constructed item. Each constructor overwrites it, and getInstance returns
	 * it.
	 */
	private static AbstractItem currentItem;

	/**
	 * Set by initRefreshTask and posted by postRefresh. The inflation constructor never calls
	 * initRefreshTask, so such items have no task until something else does.
	 */
	Runnable refreshTask;

	protected Bitmap itemBitmap;
	protected BitmapDrawable itemDrawable;
	long startTime;
	long endTime;

	/**
	 * One-shot gate for getPlayShow: 1 lets the next call show its popup and 0 blocks it. showFete
	 * sets it back to 1.
	 */
	int playShowPending = 1;
	int giftCountCache = 0;
	/**
	 * -1 means no pet. setPid stores a pet id, after which showEquipDialog sends the pet-specific
	 * request.
	 */
	private int petId = -1;
	/**
	 * Holds the piece id that restorePosition copies and getPlayShow displays; getPlayShow needs
	 * it to be non-null.
	 */
	com.belnedex.net.req.game.ItemInfo positionData = null;

	/**
	 * Parallel to slotItemIds: each slot's icon, and in slotResIds the quality value read from
	 * equipment or consumable data.
	 */
	Bitmap[] slotBitmaps = new Bitmap[20];
	int[] slotResIds = new int[20];
	int feteValue = 0;
	int feteBase = 0;
	BitmapDrawable fetePinkBg;
	BitmapDrawable feteBg;

	/**
	 * Reward ids for the 20 ring slots, cleared and refilled by showFete and searched by
	 * computeScrollSteps.
	 */
	ArrayList slotItemIds = new ArrayList();
	/**
	 * ACTION_DOWN records the touch position here, and later MOVE events compare against it to
	 * detect a drag.
	 */
	private int touchDownX;
	private int touchDownY;
	private boolean touchMoved;
	/**
	 * Posted 300 ms after ACTION_DOWN, and removed on ACTION_UP or once the finger moves more than
	 * 20 px.
	 */
	private Runnable longPressTask = new LongPressTask(this);
	boolean pending = false;

	static int pressRawX;
	static int pressRawY;

	int position = -1;

	/**
	 * The key under which this item is stored in itemMap.
	 */
	public String itemKey;

	/**
	 * Installed as the click listener by setItemData. Both constructors create it if it is still
	 * null.
	 */
	protected ItemClickListener itemMenuHandler;

	SoundClip resourceReader;

	/**
	 * When set, dispatchTouchEvent forwards events to the shared clickListener and ACTION_UP skips
	 * performClick. markTouchHandled sets it, and it is cleared only after DOWN and UP events.
	 */
	boolean touchHandled;

	/**
	 * Inflation constructor. The key comes from the first styleable attribute, or else from the
	 * view id. A view that has neither gets a RuntimeException. In the layout editor the
	 * constructor stops right after setItemData, which then only calls refresh.
	 */
	public AbstractItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.petId = -1;
		currentItem = this;
		this.setItemData((ItemInfo) null, -1);

		if (this.isInEditMode()) {
			return;
		} else {
			int id = -1;
			String key = "";
			TypedArray a = context.obtainStyledAttributes(attrs,
					StyleableIds.AbstractItem);

			// Index 0 of the styleable array is the explicit key attribute.
			if (a.hasValue(0)) {
				key = a.getString(0);
			} else {
				// Falls back to the view id. View.NO_ID is -1, so a view without an id fails the
				// check below.
				id = getId();
				if (id >= 0) {
					key = String.valueOf(id);
				} else {
					key = String.valueOf(DeviceInfo.random.nextInt());
					throw new RuntimeException(
							"AbstractItem id is not availability!!! please check the layout xml file!");
				}
			}

			a.recycle();

			this.itemKey = key;
			itemMap.put(key, this);
			if (this.itemMenuHandler == null) {
				this.itemMenuHandler = new ItemClickListener(this,
						this.context);
			}

			return;
		}
	}

	/**
	 * Builds an item under an explicit key. It also loads the click sound, shares lazily created
	 * equipment and gift popups, and prepares the network requests and the refresh task.
	 */
	public AbstractItem(Context context2, String itemkey, AttributeSet attrs) {
		super(context2, attrs);
		this.context = context2;

		this.petId = -1;
		currentItem = this;
		this.setItemData((ItemInfo) null, -1);
		this.itemKey = itemkey;
		itemMap.put(itemkey, this);
		this.resourceReader = SoundManager.getInstance()
				.getResSound(R.raw.ui10);

		if (equipDialog == null) {
			equipDialog = new BagTipsPanel(context2);
		}
		// The gift popup and its buttons are created once for all items; later items reuse the
		// same static references.
		if (giftDialog == null) {
			giftDialog = new BagDataStore(context2, null, false);
			primaryButton = (Button) giftDialog.getUseButton();
			secondaryButton = (Button) giftDialog.getSellButton();

			thirdButton = (Button) giftDialog.getSplitButton();
			fourthButton = (Button) giftDialog.getFeedButton();
			buttonsView = giftDialog.getFooter();
			primaryButtonText = (TextView) giftDialog.getLevelText();
			secondaryButtonText = (TextView) giftDialog.getUseLevelTitle();
			giftLayout = (LinearLayout) giftDialog.getHeadLayout();
		}

		if (this.itemMenuHandler == null) {
			this.itemMenuHandler = new ItemClickListener(this, this.context);
		}

		// itemData is still null here, so the buy request's callback starts with no item data
		// until requestTransmit rebuilds it with one.
		this.initNetRequests(this.itemData);
		this.initRefreshTask();
	}

	/**
	 * Hit-tests screen coordinates against every registered item. The bounds are strict, so a
	 * point exactly on an edge misses, and an unmeasured item of size 0 never matches. Returns the
	 * first hit in HashMap iteration order, or null if nothing is hit.
	 */
	public static View findItemViewAt(int x, int y) {
		View item = null;
		int[] location = new int[2];

		Iterator it = itemMap.entrySet().iterator();
		while (it.hasNext()) {
			View oldItem = (View) ((Map.Entry) it.next())
					.getValue();
			oldItem.getLocationOnScreen(location);
			if (x > location[0]
					&& x < location[0] + oldItem.getMeasuredWidth()
					&& y > location[1]
					&& y < location[1] + oldItem.getMeasuredHeight()) {
				item = oldItem;
				break;
			}
		}
		return item;
	}

	/**
	 * Builds a fresh card popup on each call. The reward text loaded for playerLevel uses '↓' as a
	 * line break. isGet chooses between showing the remaining-time line and showing the renewal
	 * button.
	 */
	public static void showVipCard(int playerLevel, String maxLevel, boolean isGet) {
		GameDataReader reader = new GameDataReader();
		String info = reader.loadFeedReward(playerLevel).name;
		reader.close();

		NoticePopup dialog = new NoticePopup(R.layout.vipcard,
				GameActivity.instance);
		dialog.setBackgroundDrawable(null);
		CButton okButton;

		View dialogView = dialog.getRootView();
		TextView name = (TextView) dialogView.findViewById(R.id.rolename);
		name.setText(TaskProvider.getInstance().task.name);
		ImageView portrait = (ImageView) dialogView.findViewById(R.id.rolevip);

		portrait.setBackgroundResource(ArenaPortraitPanel
				.getArenaBackground());

		TextView infoText = (TextView) dialogView.findViewById(R.id.vip_one);

		TextView vipInfoText = (TextView) dialogView.findViewById(R.id.vip_two);
		vipInfoText
				.setText(Html.fromHtml(String.format(
						GameActivity.instance.getString(R.string.vip_sixpoint),
						maxLevel)));

		okButton = (CButton) dialogView.findViewById(R.id.roleup_okbutton);
		okButton.setOnTouchListener(new TouchGuard());

		CButton vipOkButton = (CButton) dialogView
				.findViewById(R.id.roleup_vipbutton);
		TextView vipNotice = (TextView) dialogView.findViewById(R.id.vip_notice);
		if (!isGet) {
			vipInfoText.setVisibility(View.GONE);
			vipOkButton.setVisibility(View.VISIBLE);
			vipNotice.setText(R.string.abstractitem_vip_over);
		} else {
			vipInfoText.setVisibility(View.VISIBLE);
			vipOkButton.setVisibility(View.GONE);
			vipNotice.setText(R.string.abstractitem_vip_get);
		}
		vipOkButton.setOnClickListener(new BagHelpClickListener(dialog));

		okButton.setOnClickListener(new DismissClickListener(dialog));

		// count the lines of the reward text to number the next line
		int levelLength = 0;
		for (int i = 0; i < info.length(); i++) {
			if (info.charAt(i) == '↓') {
				levelLength++;
			}
		}

		// Text of one character or less leaves the layout's own text in infoText.
		if (info != null && info.length() > 1) {
			infoText.setText(MarkupRenderer.toSpannable(info.replaceAll("↓",
					"\n")));
		}

		// With two '↓' markers the reward text has three lines, so this line is numbered 4.
		// Concatenating the Html result into a String keeps only its characters, and the result
		// replaces the text set earlier.
		vipInfoText.setText((levelLength + 2) + ".VIP体验剩余时间"
				+ Html.fromHtml(String.format(
						GameActivity.instance.getString(R.string.vip_sixpoint),
						maxLevel)));

		dialog.showAt(dialogView);
	}

	/**
	 * Fills the shared pet popup. type chooses the title and extras: 3 shows the gained and
	 * replaced skill icons, 2 tints attribute values, and 0 and 1 only set the title and tutorial
	 * hooks. okButton closes the popup.
	 */
	public static void showPetDialog(PetDetail pet, int type) {
		if (vipDialog == null) {
			vipDialog = new NoticePopup(R.layout.getpet,
					GameActivity.instance);
			vipDialog.setBackgroundDrawable(null);
			dialogView = vipDialog.getRootView();
			titleText = (TextView) dialogView
					.findViewById(R.id.roleup_title);
			petNameText = (CTextView) dialogView
					.findViewById(R.id.rolename21);
			petImage = (CImageView) dialogView
					.findViewById(R.id.petimgto_getpet);
			petLevelText = (TextView) dialogView
					.findViewById(R.id.petlv_value);
			comprehensionText = (TextView) dialogView
					.findViewById(R.id.comprehension_value);
			lifeValueText = (TextView) dialogView
					.findViewById(R.id.role_property_lifelastValue);
			minMagicAtkText = (TextView) dialogView
					.findViewById(R.id.role_property_min_matklastValue);
			defenseText = (TextView) dialogView
					.findViewById(R.id.role_property_deflastValue);
			maxMagicAtkText = (TextView) dialogView
					.findViewById(R.id.role_property_max_matklastValue);
			magicDefenseText = (TextView) dialogView
					.findViewById(R.id.role_property_attr_mdeflastValue);
			minPhysAtkText = (TextView) dialogView
					.findViewById(R.id.role_property_min_patklastValue);
			skillGrid = (GridView) dialogView
					.findViewById(R.id.petskillgride);
			starRating = (RatingBar) dialogView.findViewById(R.id.pet_start);
			roleIcon = (ImageView) dialogView.findViewById(R.id.rolephoto);
			okButton = (CButton) dialogView.findViewById(R.id.roleup_okbutton);
			skillLayout = (RelativeLayout) dialogView.findViewById(R.id.roleup_List);
			skillBookLayout = (LinearLayout) dialogView.findViewById(R.id.skillbook_layout);
		}

		// Colors and visibility are reset on every call because the views are shared, and an
		// earlier type 2 or type 3 call may have changed them.
		lifeValueText.setTextColor(Color.WHITE);
		minMagicAtkText.setTextColor(Color.WHITE);
		defenseText.setTextColor(Color.WHITE);
		maxMagicAtkText.setTextColor(Color.WHITE);
		magicDefenseText.setTextColor(Color.WHITE);
		minPhysAtkText.setTextColor(Color.WHITE);

		skillLayout.setVisibility(View.VISIBLE);
		skillBookLayout.setVisibility(View.GONE);

		// A skill id of 0 or less hides its row. Each icon that is shown is styled with the
		// quality stored for that skill at that level.
		if (type == 3) {
			final PetSkillBook skillBag = new PetSkillBook(BagPanel.appContext);
			titleText.setText(R.string.abstractitem_skillbook_use);
			getSkillIcon = (ImageView) dialogView.findViewById(R.id.get_skill_id);
			loseSkillIcon = (ImageView) dialogView.findViewById(R.id.lose_skill_id);
			skillLayout.setVisibility(View.GONE);
			skillBookLayout.setVisibility(View.VISIBLE);
			getSkillLayout = (LinearLayout) dialogView.findViewById(R.id.get_skill_layout);
			loseSkillLayout = (LinearLayout) dialogView.findViewById(R.id.lose_skill_layout);
			GameDataReader reader = new GameDataReader();
			getSkillLayout.setVisibility(View.GONE);
			loseSkillLayout.setVisibility(View.GONE);
			if (pet.newSkillId > 0) {
				getSkillLayout.setVisibility(View.VISIBLE);
				GameConfig.setQualityStyle(reader.loadItemDetail(pet.newSkillId, pet.newSkillLevel).star, getSkillIcon,
						null, BitmapUtils.loadBitmap(reader.loadSkillInfo(pet.newSkillId).iconName + ".png"));
			}
			if (pet.replacedSkillId > 0) {
				loseSkillLayout.setVisibility(View.VISIBLE);
				GameConfig.setQualityStyle(reader.loadItemDetail(pet.replacedSkillId, pet.replacedSkillLevel).star, loseSkillIcon,
						null, BitmapUtils.loadBitmap(reader.loadSkillInfo(pet.replacedSkillId).iconName + ".png"));
			}
			reader.close();
			getSkillIcon.setOnClickListener(new PetBarClickListener(skillBag, pet));
			loseSkillIcon.setOnClickListener(new PetBarClickListenerAlt(skillBag, pet));
			// Tutorial steps are registered only when the step slot is empty, so reopening the
			// popup keeps a step already queued. The TouchGuard on okButton routes touches to the
			// guide.
			if (TeachConst.curTeach == 10005) {
				okButton.setOnTouchListener(new TouchGuard());
				TeachMission mission = TeachConst.getMission(10005);
				if (mission.getStep(5) == null) {
					mission.setStep(5, new GuideStep(GameActivity.instance,
							okButton, 10005, R.string.teach_bag_sangseng, Side.DOWN));
				}
			}
		}

		if (type == 0) {
			titleText.setText(R.string.abstractitem_petget);
			if (TeachConst.curTeach == 2) {
				TeachMission mission = TeachConst.getMission(2);
				if (mission.getStep(5) == null) {
					mission.setStep(5, new GuideStep(GameActivity.instance, okButton, 2,
							R.string.teach_vipok, Side.UP, new ClosePanelRunnableAlt()));
				}
			}
			// Unlike the other tutorials here, 10008 overwrites step 7 on every call.
			if (TeachConst.curTeach == 10008) {
				TeachMission mission = TeachConst.getMission(TeachConst.curTeach);
				mission.setStep(7, new GuideStep(GameActivity.instance, okButton, TeachConst.curTeach,
						R.string.teach_vipok, Side.UP));
			}
			if (TeachConst.curTeach == 10001) {
				TeachMission mission = TeachConst.getMission(10001);
				if (mission.getStep(3) == null) {
					mission.setStep(3, new GuideStep(GameActivity.instance,
							okButton, 10001,
							R.string.teach_bag_happy_hunguo, Side.UP, new ClosePanelRunnable()));
				}
			}
		} else if (type == 1) {
			titleText.setText(R.string.abstractitem_petreborn);
			if (TeachConst.curTeach == 10007) {
				okButton.setOnTouchListener(new TouchGuard());
				TeachMission mission = TeachConst.getMission(10007);
				if (mission.getStep(5) == null) {
					mission.setStep(5, new GuideStep(GameActivity.instance,
							okButton, 10007,
							R.string.teach_bag_pet_refesh5, Side.DOWN));
				}
			}
		} else if (type == 2) {
			// Tints by position, not by value: with n attributes, rows 1 to n-1 turn blue and row
			// 0 has no view. For example, 3 attributes tint the minMagicAtk and lifeValue rows.
			int length = pet.attributes.size();
			for (int i = 0; i < length; i++) {
				switch (i) {
				case 1:
					minMagicAtkText.setTextColor(Color
							.rgb(0, 156, 255));
					break;
				case 2:
					lifeValueText.setTextColor(Color
							.rgb(0, 156, 255));
					break;
				case 3:
					defenseText.setTextColor(Color.rgb(0, 156,
							255));
					break;
				case 4:
					maxMagicAtkText.setTextColor(Color
							.rgb(0, 156, 255));
					break;
				case 5:
					magicDefenseText.setTextColor(Color
							.rgb(0, 156, 255));
					break;
				case 6:
					minPhysAtkText.setTextColor(Color.rgb(0,
							156, 255));
					break;
				}
			}
			titleText.setText(R.string.pet_tips);
		}

		okButton.setOnClickListener(new BagCloseClickListener());

		// Stars are counted in halves. starCount 10 gives 5 stars with max 5000, and starProgress
		// 7 gives progress 3500, which shows three and a half stars.
		if (pet != null) {
			starRating.setNumStars(pet.starCount / 2);
			starRating.setMax(pet.starCount / 2 * 1000);
			starRating.setProgress(pet.starProgress * 1000 / 2);
			int imageId = 0;
			int stage = pet.stage;
			int quality = pet.quality;
			CImageView cImageView = petImage;

			// Stages 1 and 2 each get their own overlay, and stage 0 gets one only at quality 5.
			// Any other case sets resource 0, which clears the image.
			switch (stage) {
			case 1:
				imageId = R.drawable.petfusionpijie1;
				break;
			case 2:
				imageId = R.drawable.petfusionpijie2;
				break;
			case 0:
				if (quality == 5) {
					imageId = R.drawable.petfusionpijie3;
				}
				break;
			}

			cImageView.setImageResource(imageId);

			petNameText.setText(pet.name);
			petLevelText.setText(String.valueOf(pet.level));
			comprehensionText.setText(String.valueOf(pet.comprehension));
			lifeValueText.setText(String.valueOf(pet.lifeValue));
			minMagicAtkText.setText(String.valueOf(pet.minMagicAtk));
			defenseText.setText(String.valueOf(pet.defense));
			maxMagicAtkText.setText(String.valueOf(pet.maxMagicAtk));
			magicDefenseText.setText(String.valueOf(pet.magicDefense));
			minPhysAtkText.setText(String.valueOf(pet.minPhysAtk));

			GameConfig.setQualityStyle(pet.quality, roleIcon, petNameText,
					BitmapUtils.loadBitmap("M_" + pet.imageId + ".png"));

			// Loads one icon per skill id from the skill's icon name; the adapter receives the ids
			// and levels in the same order.
			List skillIcons = new ArrayList();
			GameDataReader reader = new GameDataReader();

			for (int i = 0; i < pet.skillIds.size(); ++i) {
				skillIcons.add(BitmapUtils.loadBitmap(new StringBuilder(
						String.valueOf(reader.loadSkillInfo(((Integer) pet.skillIds
								.get(i)).intValue()).iconName)).append(".png").toString()));
			}
			reader.close();
			SkillIconAdapter adapter = new SkillIconAdapter(
					GameActivity.instance, skillIcons, pet.skillIds,
					pet.skillLevels, 1);
			skillGrid.setAdapter(adapter);
		}
		vipDialog.showAt(dialogView);
	}

	/**
	 * Sets the flag that makes dispatchTouchEvent forward this item's events to clickListener and
	 * skip its own click on release.
	 */
	static void markTouchHandled(AbstractItem item) {
		item.touchHandled = true;
	}

	/**
	 * Forwards to the listener given to setSwitchListener, which must be set before this runs.
	 */
	static void notifySwitch(String first, String second) {
		switchListener.accept(first, second);
	}

	/**
	 * Starts a drag: it hides the item and shows a half-transparent, double-size copy of its image
	 * plus the cross marker over it. Returns false for an empty slot or when the numeric name test
	 * rejects the item. For example, name "30" with currentPage 28 and pageIndex 1 gives 30 % 24 =
	 * 6, which is at least 28 % 24 = 4, and 28 / 24 = 1, so it returns false.
	 */
	public static boolean startItemFly(View view) {
		// view must be an AbstractItem with a twolayout_image child; that child's background
		// becomes the cursor image.
		View tempView = (ImageView) view.findViewById(R.id.twolayout_image);
		if (((AbstractItem) view).itemInfo == null)
			return false;
		if (!((AbstractItem) view).itemInfo.name.contains("e")
				&& Integer.valueOf(((AbstractItem) view).itemInfo.name).intValue()
						% 24 >= BagPanel.currentPage % 24
				&& BagPanel.currentPage / 24 == BagPanel.pageIndex) {
			return false;
		}
		int[] xy = new int[2];
		view.getLocationInWindow(xy);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = xy[0] + view.getWidth() / 2 - cursorCrossView.getWidth() / 2;
		params.topMargin = xy[1] + view.getHeight() / 2 - cursorCrossView.getHeight() / 2;
		params.width = cursorCrossView.getWidth();
		params.height = cursorCrossView.getHeight();
		cursorCrossView.setLayoutParams(params);
		crossViewSource = view;
		view.setVisibility(View.INVISIBLE);
		setItemCrossViewLocation(crossViewSource);
		cursorView.setImageDrawable(tempView.getBackground());
		cursorView.bringToFront();
		// The cursor spans twice the item's size, starting half a size up and to the left, so its
		// centre matches the item's centre.
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.leftMargin = xy[0] - crossViewSource.getMeasuredWidth()
				/ 2;
		params.topMargin = xy[1] - crossViewSource.getMeasuredHeight()
				/ 2;
		params.width = crossViewSource.getMeasuredWidth() * 2;
		params.height = crossViewSource.getMeasuredHeight() * 2;
		cursorView.setLayoutParams(params);
		// ImageView.setAlpha(int) takes 0 to 255, so 128 gives roughly half opacity.
		cursorView.setAlpha(128);
		cursorView.postInvalidate();
		cursorView.setVisibility(View.VISIBLE);
		return true;
	}

	/**
	 * Registers step 2 of the given tutorial on primaryButton only when that tutorial is active
	 * and the step slot is empty. The step's runnable receives this item.
	 */
	private void showTeachGiftButton(final int teachId, int resId) {
		if (TeachConst.curTeach == teachId) {
			primaryButton.setOnTouchListener(new TouchGuard());
			TeachMission mission = TeachConst.getMission(teachId);
			if (mission.getStep(2) == null) {
				mission.setStep(2, new GuideStep(GameActivity.instance,
						primaryButton, teachId, resId, Side.DOWN,
						new ShowProgressRunnable(this)));
			}
		}
	}

	public static void resetTips() {
	}

	/**
	 * Returns the most recently constructed item, which need not be the one on screen.
	 */
	public static AbstractItem getInstance() {
		return currentItem;
	}

	public static HashMap getItemMap() {
		return itemMap;
	}

	static void resetCrossViewSource() {
		crossViewSource = null;
	}

	/**
	 * Null hides the marker and forgets its target. Otherwise the marker is centred on the view by
	 * setting its bounds with layout directly; a repeat call for the current target does nothing.
	 */
	public static void setItemCrossViewLocation(View view) {
		if (view == null) {
			crossView = null;
			cursorCrossView.setVisibility(View.INVISIBLE);
		} else {
			if (!view.equals(crossView)) {
				int[] xy = new int[2];
				view.getLocationInWindow(xy);
				xy[0] += view.getWidth() / 2
						- cursorCrossView.getWidth() / 2;
				xy[1] += view.getHeight() / 2
						- cursorCrossView.getHeight() / 2;
				cursorCrossView.layout(xy[0], xy[1], xy[0]
						+ cursorCrossView.getWidth(), xy[1]
						+ cursorCrossView.getHeight());
				cursorCrossView.setVisibility(View.VISIBLE);
				cursorCrossView.postInvalidate();
				crossView = view;
			}
		}
	}

	public static void setItemCursorCrossView(ImageView crossView) {
		cursorCrossView = crossView;
	}

	public static void setItemCursorView(ImageView imageView) {
		cursorView = imageView;
	}

	public static void setSwitchListener(PairConsumer listener) {
		switchListener = listener;
	}

	/**
	 * Turns seconds into hours and whole minutes, dropping leftover seconds and any zero part. For
	 * example, 3725 gives hour 1 and minute 2, and 45 gives an empty string. A null argument
	 * throws on auto-unboxing.
	 */
	public final String formatDuration(Long duration) {
		Long hour = 0L;
		Long minute = 0L;

		hour = duration / 3600L;
		minute = duration % 3600L / 60L;

		String text = "";

		if (hour > 0L) {
			text = text + hour + context.getString(R.string.hour);
		}

		if (minute > 0L) {
			text = text + minute
					+ context.getString(R.string.challengfog_scorenotice);
		}

		return text;
	}

	/**
	 * setItemData calls this in the layout editor in place of its normal setup; subclasses define
	 * it.
	 */
	abstract void refresh();

	/**
	 * Posts a CountDecrementTask carrying value to the UI thread, synchronized on this item.
	 */
	public final synchronized void updateOnUiThread(int value) {
		GameActivity.instance.runOnUiThread(new CountDecrementTask(this, value));
	}

	/**
	 * Opens a pet picker for using info on a pet. With type 1 and an item bound to a pet id, only
	 * that pet is offered, and if it is missing every pet is offered. Otherwise pets with an id
	 * above 0 are offered. When no pet qualifies, a toast is shown instead.
	 */
	public final void showPetSelect(int type, ItemInfo info) {
		PetData petList = PetProvider.getInstance().pet;
		ArrayList indexes = new ArrayList();
		ArrayList pets = new ArrayList();
		GameDataReader reader = new GameDataReader();
		ItemTemplate template = reader.loadConsumableInfo(info.resId);
		reader.close();
		int i = 0;
		boolean found;
		while (true) {
			if (i >= petList.pets.size()) {
				found = false;
				break;
			}
			PetInfo pet = (PetInfo) petList.pets.get(i);
			if (type == 1) {
				// an item bound to one pet only offers that pet
				if (template.petId > 0) {
					if (pet.id == template.petId) {
						pets.add(pet);
						indexes.add(Integer.valueOf(i));
						found = true;
						break;
					}
				} else {
					// indexes takes every slot, empty or not, while pets takes only ids above 0,
					// so the two lists can differ in length.
					if (pet.id > 0) {
						pets.add(pet);
					}
					indexes.add(Integer.valueOf(i));
				}
			} else {
				if (pet.id > 0) {
					pets.add(pet);
				}
				indexes.add(Integer.valueOf(i));
			}
			i++;
		}
		// Reached by a bound item whose pet was not found; it falls back to listing every pet.
		if (type == 1 && !found && pets.size() <= 0) {
			for (int k = 0; k < petList.pets.size(); k++) {
				if (((PetInfo) petList.pets.get(k)).id > 0) {
					pets.add((PetInfo) petList.pets.get(k));
				}
				indexes.add(Integer.valueOf(k));
			}
		}
		if (pets.size() <= 0) {
			MessageUtils.showToast(R.string.abstractitem_petbar_null);
		} else {
			NoticePopup dialog = new NoticePopup(R.layout.selectpet, GameActivity.instance);
			dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			View selectView = dialog.getRootView();
			dialog.setBackgroundDrawable(null);
			dialog.setOutsideTouchable(false);
			ImageView closeView = (ImageView) selectView.findViewById(R.id.select_pet_close);
			CTextView petName = (CTextView) selectView.findViewById(R.id.select_pet_name);
			CTextView petLevel = (CTextView) selectView.findViewById(R.id.select_pet_lvValue);
			CTextView petComprehension = (CTextView) selectView.findViewById(R.id.select_pet_comprehension_value);
			RatingBar petStars = (RatingBar) selectView.findViewById(R.id.pet_start);
			ImageView teachView = (ImageView) selectView.findViewById(R.id.teach_select_pet);
			Gallery gallery = (Gallery) selectView.findViewById(R.id.select_pet_gallery);
			teachView.setClickable(false);
			teachView.setEnabled(false);
			ItemUseReq petRequest = new ItemUseReq(new ItemUseCallbackHandler(this, type, info));
			PetSelectAdapter adapter = new PetSelectAdapter(context, pets, indexes);
			gallery.setAdapter(adapter);
			// Shows the pet at selectedPetIndex first, so that shared index must lie within the
			// filtered list.
			PetInfo selected = (PetInfo) pets.get(selectedPetIndex);
			petName.setText(selected.name);
			petLevel.setText(String.valueOf(selected.level));
			petComprehension.setText(String.valueOf(selected.sy));
			petStars.setNumStars(selected.maxStar / 2);
			petStars.setMax(selected.maxStar / 2 * 1000);
			petStars.setProgress(selected.star * 1000 / 2);
			teachView.setOnTouchListener(new TouchGuard());
			CButton button = (CButton) selectView.findViewById(R.id.select_pet_root_okbutton);
			// Tutorials 10005 and 10007 add step 3 on the highlight view only once, but overwrite
			// step 4 on the confirm button on every call.
			if (TeachConst.curTeach == 10005) {
				button.setOnTouchListener(new TouchGuard());
				TeachMission mission = TeachConst.getMission(10005);
				if (mission.getStep(3) == null) {
					mission.setStep(3, new GuideStep(context, teachView, 10005, R.string.teach_bag_pet_xuexi,
							Side.DOWN, new ItemUseRunnable(this, teachView)));
				}
				mission.setStep(4, new GuideStep(context, button, 10005, R.string.teach_equipbutton, Side.DOWN));
			}
			if (TeachConst.curTeach == 10007) {
				button.setOnTouchListener(new TouchGuard());
				TeachMission mission = TeachConst.getMission(10007);
				if (mission.getStep(3) == null) {
					mission.setStep(3, new GuideStep(context, teachView, 10007, R.string.teach_bag_pet_refesh3,
							Side.DOWN, new ItemUseRunnableAlt(this, teachView)));
				}
				mission.setStep(4, new GuideStep(context, button, 10007, R.string.teach_equipbutton, Side.DOWN));
			}
			gallery.setOnItemClickListener(new ItemListItemClickListener(this, teachView, adapter, petName, pets,
					petLevel, petComprehension, petStars));
			dialog.showAt(selectView);
			primaryButton.setClickable(true);
			button.setOnClickListener(new ItemUseClickListener(this, type, petRequest, info, pets, dialog));
			closeView.setOnTouchListener(new TouchGuard());
			closeView.setOnClickListener(new ItemCancelClickListener(this, dialog));
		}
	}

	/**
	 * Replaces both request objects and binds the buy request's callback to data. requestTransmit
	 * calls this right before sending so the callback holds the current item.
	 */
	public final void initNetRequests(ItemInfo data) {
		this.buyRequest = new EpisodeRequest(new FeteCallback(this,
				data));
		this.useRequest = new ItemPriceReq(new UseRequestCallback(
				this));
	}

	/**
	 * Shows info in this slot, or an empty slot when info is null. For an empty slot, type 0 to 12
	 * picks the silhouette and a negative type picks a transparent one. Old level and stack labels
	 * are cleared first, then the icon, background and click handlers are set. In the layout
	 * editor it only calls refresh.
	 */
	public final void setItemData(ItemInfo info, int type) {
		if (this.isInEditMode()) {
			this.refresh();
			return;
		} else {
			this.itemInfo = info;

			if (this.getStrength().getText().length() > 0) {
				this.getStrength().setText("");
			}

			if (this.getSum().getText().length() > 0) {
				this.getSum().setText("");
			}

			if (this.itemInfo != null) {
				// Missing resource data leaves itemBitmap null, which falls through to the
				// placeholder below.
				ResInfo e = DataManager.getResInfo(this.itemInfo.resId);
				if (e == null) {
					this.itemBitmap = null;
					this.itemDrawable = null;
				} else {
					this.itemBitmap = BitmapUtils.loadDensityBitmap(e
							.getIconFileName());
					this.setDrawEquipStrengthLv(info);
					this.setDrawConsumableSum(info);
					this.setQuality(false);
				}

				// placeholder icon when the item has no image
				if (this.itemBitmap == null) {
					// A 48 by 48 yellow disc with the resId, followed by a fixed digit string,
					// drawn in red.
					this.itemBitmap = Bitmap.createBitmap(48, 48,
							Bitmap.Config.ARGB_8888);
					Canvas g = new Canvas(this.itemBitmap);
					g.drawColor(Color.TRANSPARENT);
					Paint p = new Paint();
					p.setColor(Color.YELLOW);
					p.setStyle(Paint.Style.FILL_AND_STROKE);
					g.drawCircle(24.0F, 24.0F, 20.0F, p);
					p.setColor(Color.RED);
					p.setTextSize(15.0F);
					g.drawText(this.itemInfo.resId + "333333333", 5.0F, 30.0F, p);
				}
			} else {
				this.itemBitmap = BitmapUtils.loadDensityBitmap("itembg.png");
				// Tag 10001 marks an empty slot here, while setQuality(true) tags filled
				// role-panel slots 10000.
				this.setTag("10001");
				if (type < 0) {
					this.getTwoSImageView().setImageResource(R.drawable.transparentbg);
				} else {
					switch (type) {
					case 0:
						this.getTwoSImageView().setImageResource(R.drawable.shouldes);
						break;
					case 1:
						this.getTwoSImageView().setImageResource(R.drawable.head);
						break;
					case 2:
						this.getTwoSImageView().setImageResource(R.drawable.wrist);
						break;
					case 3:
						// The weapon silhouette follows the player's group: groups 1 and 2 have
						// their own images, and every other value uses the sword.
						int weaponType = TaskProvider.getInstance().task.group;
						if (weaponType == 1) {
							this.getTwoSImageView().setImageResource(R.drawable.knife);
						} else if (weaponType == 2) {
							this.getTwoSImageView().setImageResource(R.drawable.fan);
						} else {
							this.getTwoSImageView().setImageResource(R.drawable.sword);
						}
						break;
					case 4:
						this.getTwoSImageView().setImageResource(R.drawable.clothes);
						break;
					case 5:
						this.getTwoSImageView().setImageResource(R.drawable.hand);
						break;
					case 6:
						this.getTwoSImageView().setImageResource(R.drawable.boots);
						break;
					case 7:
						this.getTwoSImageView().setImageResource(R.drawable.trousers);
						break;
					case 8:
						this.getTwoSImageView().setImageResource(R.drawable.waist);
						break;
					case 9:
						this.getTwoSImageView().setImageResource(R.drawable.earrings);
						break;
					case 10:
						this.getTwoSImageView().setImageResource(R.drawable.necklace);
						break;
					case 11:
						this.getTwoSImageView().setImageResource(R.drawable.bangle);
						break;
					case 12:
						this.getTwoSImageView().setImageResource(R.drawable.ring);
						break;

					default:
						break;
					}
				}
			}

			// A new drawable wraps whichever bitmap was chosen, so filled and empty slots share
			// the same background path.
			this.itemDrawable = new BitmapDrawable(this.context
					.getResources(), this.itemBitmap);

			this.getTwoSImageView().setBackgroundDrawable(
					this.itemDrawable);
			this.setClickable(true);
			this.setLongClickable(true);
			// Click and long-click handlers are set on every call, including for empty slots.
			this.setOnClickListener(this.itemMenuHandler);
			this.setOnLongClickListener(longClickListener);
			this.postInvalidate();

		}
	}

	/**
	 * Opens the shared tips panel for info. For names starting with 'e' the footer is hidden:
	 * bindIndex 0 triggers BagPanel's repair instead of a request, and otherwise details are
	 * requested, with petId added when setPid has set one. Other items request details and update
	 * the panel buttons for their resId.
	 */
	public final void showEquipDialog(ItemInfo info, Context context) {
		if (equipDialog == null) {
			equipDialog = new BagTipsPanel(context);
		}
		// Needs resource data for info.resId, since res is used without a null check.
		ResInfo res = DataManager.getResInfo(info.resId);
		TraderItem gift = new TraderItem(res.name, 0, info.resId, 0, 0, 0,
				0, this.itemBitmap, info.type);
		equipDialog.itemInfo = gift;
		if (info.name.startsWith("e")) {
			equipDialog.hideFooter();
			GameConfig.screenWidth = 0;
			if (info.bindIndex == 0) {
				BagPanel.getInstance().repair();
			} else {
				if (petId == -1) {
					equipDialog.sendBagRequest(info.id);
				} else {
					equipDialog.sendBagRequestWithCount(info.id, petId);
				}
			}
		} else {
			equipDialog.sendBagRequest(info.id);
			equipDialog.updateButtons(info.resId);
		}
	}

	/**
	 * Opens the reward ring popup for info. It shows 20 slot icons from the item's reward list, a
	 * progress bar from data.episode, and a start button bound to this item. All ring state is
	 * reset first so each opening starts at slot 0.
	 */
	public final void showFete(EpisodeInfo data, ItemInfo info) {
		CTextView instant;
		CTextView journal;

		slotItemIds.clear();
		playShowPending = 1;
		slotPosition = 0;
		maxSlotWidth = 200;
		slotOffsetX = 200;
		scrollX = 0;
		feteBase = 0;
		feteValue = 0;
		stepsDone = 0;
		stepsTotal = 0;
		selectedIndex = -1;
		position = -1;

		feteDialogView = new NoticePopup(R.layout.boxorfruit,
				GameActivity.instance);
		View feteView = feteDialogView.getRootView();
		feteDialogView.setBackgroundDrawable(new BitmapDrawable(context
				.getResources()));
		CButton closeCounter = (CButton) feteView
				.findViewById(R.id.arena_close);
		closeCounter.setOnTouchListener(new TouchGuard());

		// During any tutorial (curTeach 0 or above) the close button stays unclickable.
		if (TeachConst.curTeach >= 0) {
			closeCounter.setClickable(false);
		} else {
			closeCounter.setClickable(true);
		}
		feteStartButton = (CButton) feteView
				.findViewById(R.id.start_fete);
		instant = (CTextView) feteView.findViewById(R.id.arena_title);
		journal = (CTextView) feteView.findViewById(R.id.smalltitle);
		ImageView itemIcon = (ImageView) feteView
				.findViewById(R.id.itemicon);
		CTextView itemName = (CTextView) feteView.findViewById(R.id.itemname);

		ImageView icon1 = (ImageView) feteView.findViewById(R.id.icon1);
		ImageView icon2 = (ImageView) feteView.findViewById(R.id.icon2);
		ImageView icon3 = (ImageView) feteView.findViewById(R.id.icon3);
		ImageView icon4 = (ImageView) feteView.findViewById(R.id.icon4);
		ImageView icon5 = (ImageView) feteView.findViewById(R.id.icon5);
		ImageView icon6 = (ImageView) feteView.findViewById(R.id.icon6);
		ImageView icon7 = (ImageView) feteView.findViewById(R.id.icon7);
		ImageView icon8 = (ImageView) feteView.findViewById(R.id.icon8);
		ImageView icon9 = (ImageView) feteView.findViewById(R.id.icon9);
		ImageView icon10 = (ImageView) feteView.findViewById(R.id.icon10);

		ImageView icon11 = (ImageView) feteView.findViewById(R.id.icon11);
		ImageView icon12 = (ImageView) feteView.findViewById(R.id.icon12);
		ImageView icon13 = (ImageView) feteView.findViewById(R.id.icon13);
		ImageView icon14 = (ImageView) feteView.findViewById(R.id.icon14);
		ImageView icon15 = (ImageView) feteView.findViewById(R.id.icon15);
		ImageView icon16 = (ImageView) feteView.findViewById(R.id.icon16);
		ImageView icon17 = (ImageView) feteView.findViewById(R.id.icon17);
		ImageView icon18 = (ImageView) feteView.findViewById(R.id.icon18);
		ImageView icon19 = (ImageView) feteView.findViewById(R.id.icon19);
		ImageView icon20 = (ImageView) feteView.findViewById(R.id.icon20);

		feteBgView = (ImageView) feteView
				.findViewById(R.id.boxorfruitbg);

		ImageView frame1 = (ImageView) feteView
				.findViewById(R.id.icon1_1);
		ImageView frame2 = (ImageView) feteView
				.findViewById(R.id.icon22);
		ImageView frame3 = (ImageView) feteView
				.findViewById(R.id.icon33);
		ImageView frame4 = (ImageView) feteView
				.findViewById(R.id.icon44);
		ImageView frame5 = (ImageView) feteView
				.findViewById(R.id.icon55);
		ImageView frame6 = (ImageView) feteView
				.findViewById(R.id.icon66);
		ImageView frame7 = (ImageView) feteView
				.findViewById(R.id.icon77);
		ImageView frame8 = (ImageView) feteView
				.findViewById(R.id.icon88);
		ImageView frame9 = (ImageView) feteView
				.findViewById(R.id.icon99);
		ImageView frame10 = (ImageView) feteView
				.findViewById(R.id.icon101);
		ImageView frame11 = (ImageView) feteView
				.findViewById(R.id.icon111);
		ImageView frame12 = (ImageView) feteView
				.findViewById(R.id.icon121);
		ImageView frame13 = (ImageView) feteView
				.findViewById(R.id.icon131);
		ImageView frame14 = (ImageView) feteView
				.findViewById(R.id.icon141);
		ImageView frame15 = (ImageView) feteView
				.findViewById(R.id.icon151);
		ImageView frame16 = (ImageView) feteView
				.findViewById(R.id.icon161);
		ImageView frame17 = (ImageView) feteView
				.findViewById(R.id.icon171);
		ImageView frame18 = (ImageView) feteView
				.findViewById(R.id.icon181);
		ImageView frame19 = (ImageView) feteView
				.findViewById(R.id.icon191);
		ImageView frame20 = (ImageView) feteView
				.findViewById(R.id.icon201);

		feteProgressLayout = (RelativeLayout) feteView
				.findViewById(R.id.fete_progress_layout);
		feteFullRewardLayout = (RelativeLayout) feteView
				.findViewById(R.id.progress_full_reward);
		feteCurrentText = (CTextView) feteView
				.findViewById(R.id.fete_value_current);
		feteProgressLayout.setVisibility(View.VISIBLE);

		ImageView reward1 = (ImageView) feteView
				.findViewById(R.id.rewardimage1);
		ImageView reward2 = (ImageView) feteView
				.findViewById(R.id.rewardimage2);
		ImageView reward3 = (ImageView) feteView
				.findViewById(R.id.rewardimage3);
		ImageView reward4 = (ImageView) feteView
				.findViewById(R.id.rewardimage4);
		CButton rewardButton = (CButton) feteView
				.findViewById(R.id.reward_progress);
		feteNoticeText = (CTextView) feteView
				.findViewById(R.id.fete_notice);
		CTextView valueNotice = (CTextView) feteView
				.findViewById(R.id.fete_value_notice);
		feteRewardViews[0] = reward1;
		feteRewardViews[1] = reward2;
		feteRewardViews[2] = reward3;
		feteRewardViews[3] = reward4;
		ProgressBar feteProgress = (ProgressBar) feteView
				.findViewById(R.id.fete_progressBar);
		feteProgress.setProgress(data.episode);
		feteValue = data.episode;
		// Below 10000 the current value is shown with the progress notice. At 10000 or above the
		// four full rewards are shown instead; loadFeteRewards reads them through itemData, so
		// itemData is set first.
		if (data.episode < 10000) {
			feteProgressLayout.setVisibility(View.VISIBLE);
			feteFullRewardLayout.setVisibility(View.GONE);
			feteCurrentText.setText(String.valueOf(data.episode));
			feteNoticeText.setVisibility(View.VISIBLE);
		} else {
			feteProgressLayout.setVisibility(View.GONE);
			feteFullRewardLayout.setVisibility(View.VISIBLE);
			feteNoticeText.setVisibility(View.GONE);
			itemData = info;
			loadFeteRewards();
		}

		GameDataReader gameDataReader = new GameDataReader();
		ListHolder rewards = gameDataReader.loadRewardList(info.resId);
		ItemTemplate template = gameDataReader.loadConsumableInfo(info.resId);

		int rewardCount = rewards.items.size();
		for (int i = 0; i < rewardCount; i++) {
			// Logs each reward id read for the item.
			LogUtil.error("AbstractItem Line:2028",
					rewards.items.get(i) + "");
		}

		// repeat the reward list to fill the 20 slots
		for (int m = 0; m < 20 / rewardCount; m++) {
			for (int n = 0; n < rewardCount; n++) {
				slotItemIds.add((Integer) rewards.items.get(n));
			}
		}

		// Whole copies come first, then the first 20 % rewardCount ids. For example, 6 rewards
		// give 3 copies (18) plus 2, and 25 rewards give no copies and then their first 20. The
		// list must not be empty, because 20 / 0 throws.
		for (int j = 0; j < 20 % rewardCount; j++) {
			slotItemIds.add((Integer) rewards.items.get(j));
		}

		// Equipment-grade kinds take quality from equipment data; all other kinds take it from
		// consumable data.
		for (int k = 0; k < slotItemIds.size(); k++) {
			this.slotBitmaps[k] = BitmapUtils.loadDensityBitmap(DataManager.getResInfo(
					((Integer) slotItemIds.get(k)).intValue()).getIconFileName());
			if (ResInfo.isValidGrade(DataManager.getResInfo(
					((Integer) slotItemIds.get(k)).intValue()).kind)) {
				EquipInfo item = gameDataReader.loadEquipInfo((Integer) slotItemIds.get(k));
				this.slotResIds[k] = item.quality;
			} else {
				ItemTemplate item = gameDataReader.loadConsumableInfo((Integer) slotItemIds.get(k));
				this.slotResIds[k] = item.quality;
			}
		}

		gameDataReader.close();

		// icons and frames pair up index by index, and the frames become slotViews, the highlight
		// layer that nextSlot moves.
		ImageView[] icons = { icon1, icon2, icon3, icon4, icon5, icon6, icon7,
				icon8, icon9, icon10, icon11, icon12, icon13, icon14,
				icon15, icon16, icon17, icon18, icon19, icon20 };
		ImageView[] frames = { frame1, frame2, frame3, frame4, frame5, frame6, frame7,
				frame8, frame9, frame10, frame11, frame12, frame13, frame14,
				frame15, frame16, frame17, frame18, frame19, frame20 };

		for (int k = 0; k < icons.length; k++) {
			this.slotViews[k] = frames[k];
			GameConfig.setQualityStyle(this.slotResIds[k], icons[k], null,
					this.slotBitmaps[k]);
		}
		rewardButton
				.setOnClickListener(new ItemDetailClickListener(
						this, template));

		// A new query request is made on each opening, with its callback bound to info.
		this.feteRequest = new ItemQueryReq(new ItemUseCallback2(
				this, info));

		feteStartButton.setClickable(true);
		feteStartButton
				.setOnClickListener(new FeteStartClick(
						this, info, template));

		GameDataReader nameReader = new GameDataReader();
		ItemTemplate tInfo = nameReader.loadConsumableInfo(info.resId);
		nameReader.close();
		itemName.setText(tInfo.name);
		Bitmap iconBitmap = BitmapUtils.loadDensityBitmap(DataManager.getResInfo(info.resId).getIconFileName());

		// feteType 1 and 2 pick the two popup variants; any other value keeps the layout's own
		// texts and background.
		if (tInfo.feteType == 1) {
			instant.setText(R.string.abstractitem_jitian);
			journal.setText(R.string.abstractitem_jipin);
			feteBg = BitmapUtil.loadBitmapDrawable("fetebg.png");
			feteBgView.setBackgroundDrawable(feteBg);
			feteStartButton.setText(R.string.abstractitem_start_jisi);
			feteNoticeText.setText(R.string.abstractitem_jisi_qianxin);
			valueNotice.setText(R.string.abstractitem_jisidu);
		}
		if (tInfo.feteType == 2) {
			instant.setText(R.string.abstractitem_born);
			journal.setText(R.string.hunguo);
			fetePinkBg = BitmapUtil
					.loadBitmapDrawable("fetefruitebg.png");
			feteBgView.setBackgroundDrawable(fetePinkBg);
			feteStartButton.setText(R.string.abstractitem_start_yunhun);
			feteNoticeText.setText(R.string.abstractitem_jingxi);
			valueNotice.setText(R.string.abstractitem_yunhundu);
			// Tutorial 10008 overwrites its step 5 with the start button.
			if (TeachConst.curTeach == 10008) {
				GuideStep step = new GuideStep(context, feteStartButton,
						TeachConst.curTeach, R.string.teach_openchang5,
						Side.UP);
				TeachMission mission = TeachConst
						.getMission(TeachConst.curTeach);
				mission.setStep(5, step);
			}
		}

		GameConfig.setQualityStyle(info.quality, itemIcon, itemName,
				iconBitmap);

		closeCounter.setOnClickListener(new ItemCancelClickListener(
				this, feteDialogView));
		feteDialogView.showAt(feteView);
	}

	/**
	 * Posts a BoxRewardDialogTask for data to the UI thread.
	 */
	public final void runRewardOnUi(ItemUseData data) {
		BoxRewardDialogTask task = new BoxRewardDialogTask(this, data);
		GameActivity.instance.runOnUiThread(task);
	}

	/**
	 * Checks the pet list before acting on data. Type 0 needs at least one empty pet slot (id 0),
	 * and other types need at least one pet (id above 0). For example, type 0 with every slot
	 * filled counts 0 and shows the full toast.
	 */
	public final void showRewardPick(ItemUseData data, int type) {
		int count = 0;
		int size = PetProvider.getInstance().pet.pets
				.size();
		for (int i = 0; i < size; i++) {

			PetInfo pet = (PetInfo) PetProvider.getInstance().pet.pets
					.get(i);

			if (type == 0) {
				if (pet.id == 0) {
					count++;
				}
			} else if (pet.id > 0) {
				count++;
			}
		}

		if (count > 0) {
			ItemUseSuccessRunnable r = new ItemUseSuccessRunnable(this, data,
					type);
			ContextUtil.postOnMainThread(r);
		} else {
			if (type == 0) {
				MessageUtils.showToast(R.string.abstractitem_petbar_full);
			} else {
				MessageUtils.showToast(R.string.abstractitem_petbar_nothave);
			}
		}
	}

	/**
	 * Both this and refreshOnUi post to the UI thread through context, which must be an Activity.
	 */
	public final void showRed(String text) {
		((Activity) context).runOnUiThread(new ShowProgressDialogRunnable(this, text));
	}

	public final void refreshOnUi() {
		((Activity) context).runOnUiThread(new DismissDialogRunnable(this));
	}

	/**
	 * Finds how many steps ahead the slot holding resId lies. Any match gives at least 10 steps.
	 * With no match, steps stays 0, stepsTotal becomes 1 and slotOffsetX is unchanged. Expects
	 * the 20 ids that showFete puts in slotItemIds.
	 */
	public final void computeScrollSteps(int resId) {
		int steps;
		search: {
			// The target must be at least 10 slots ahead. When slotPosition + 10 is below 19, the
			// search runs forward from there, and on no match it wraps to index 0 with a count of
			// 21 - slotPosition + n. For example, slotPosition 3 with a match at 15 gives 12
			// steps, and slotPosition 5 whose first wrapped match is at 2 gives 18.
			if (slotPosition + 10 < 19) {
				int k = slotPosition + 10;
				while (true) {
					boolean matched;
					if (k >= slotItemIds.size()) {
						matched = false;
						steps = 0;
					} else {
						if (resId != ((Integer) slotItemIds.get(k)).intValue()) {
							k++;
							continue;
						}
						steps = k - slotPosition;
						matched = true;
						stepsDone = k;
					}
					// wrap around to the start of the slots
					if (!matched) {
						for (int n = 0; n < slotItemIds.size(); n++) {
							if (resId == ((Integer) slotItemIds.get(n)).intValue()) {
								steps = 21 - slotPosition + n;
								stepsDone = n;
								break;
							}
						}
					}
					break;
				}
			} else if (slotPosition != 9) {
				for (int k = slotPosition + 10 - 20; k < slotItemIds.size(); k++) {
					if (resId == ((Integer) slotItemIds.get(k)).intValue()) {
						steps = 20 - slotPosition + k + 1;
						break search;
					}
				}
				steps = 0;
			} else if (resId != ((Integer) slotItemIds.get(19)).intValue()) {
				for (int k = 0; k < slotItemIds.size(); k++) {
					if (resId == ((Integer) slotItemIds.get(k)).intValue()) {
						steps = k + 11 + 1;
						stepsDone = k;
						break search;
					}
				}
				steps = 0;
			} else {
				steps = 10;
			}
		}
		// stepsDone ends at 0 whichever branch ran. For example, 12 steps give stepsTotal 13 and
		// move slotOffsetX on by 1800.
		stepsDone = 0;
		stepsTotal = steps + 1;
		for (int i = 0; i < steps; i++) {
			slotOffsetX += 150;
		}
	}

	/**
	 * Refreshes the bag board for the current page, then opens the shared seal popup for info with
	 * its use and feed buttons rewired to this item.
	 */
	public final void showFeteDialog(ItemInfo info) {
		BagBoard board = BagPanel.bagBoard;
		ItemProvider.getInstance();
		board.setItems(ItemProvider.filterByPage(BagPanel.pageIndex), BagPanel.pageIndex);
		if (feteDialog == null) {
			feteDialog = new SealSoulTipsPopup(context);
		}
		feteDialog.requestUse(info.extra, info.slot);
		feteDialog.useLayout.setVisibility(View.VISIBLE);
		fetePrimaryButton = (Button) feteDialog.useButton;
		feteSecondaryButton = (Button) feteDialog.feedButton;
		feteSecondaryButton.setClickable(true);
		feteSecondaryButton.setOnClickListener(new OpenPetPanelListener(this));
		fetePrimaryButton.setClickable(true);
		fetePrimaryButton.setOnClickListener(new ItemTransmitClickListener(this, info));
	}

	/**
	 * Refreshes the bag board, then fills the shared gift popup for a consumable. The use button
	 * is enabled only when the player's level reaches the item's useLevel. Buttons are swapped by
	 * item type, and the tutorial steps for the active guide are attached to the use button.
	 */
	public final void showGiftDialog(ItemInfo info, Context context) {
		BagBoard board = BagPanel.bagBoard;
		ItemProvider.getInstance();
		board.setItems(ItemProvider.filterByPage(BagPanel.pageIndex), BagPanel.pageIndex);
		if (equipDialog == null) {
			equipDialog = new BagTipsPanel(context);
		}
		if (giftDialog == null) {
			// itemData is set only when the shared popup is first built here.
			giftDialog = new BagDataStore(context, null, false);
			itemData = info;
			primaryButton = (Button) giftDialog.getUseButton();
			secondaryButton = (Button) giftDialog.getSellButton();
			thirdButton = (Button) giftDialog.getSplitButton();
			fourthButton = (Button) giftDialog.getFeedButton();
			buttonsView = giftDialog.getFooter();
			primaryButtonText = (TextView) giftDialog.getLevelText();
			secondaryButtonText = (TextView) giftDialog.getUseLevelTitle();
			giftLayout = (LinearLayout) giftDialog.getHeadLayout();
		}
		giftDialog.showConsumable(info.resId, info.slot);
		// giftCount and giftCountCache both take the stack size of info.
		giftCount = info.stack;
		buttonsView.setVisibility(View.GONE);
		GameDataReader reader = new GameDataReader();
		int resId = info.resId;
		RoleInfo role = TaskProvider.getInstance().task;
		ItemTemplate template = reader.loadConsumableInfo(resId);
		reader.close();
		int needLevel = template.useLevel;
		int level = role.level;
		int price = template.price;
		GameDataReader typeReader = new GameDataReader();
		ItemTemplate typeInfo = typeReader.loadConsumableInfo(info.resId);
		typeReader.close();
		// Type 4, subtype 6 items show the feed button in place of the sell button.
		if (typeInfo.type == 4 && typeInfo.subType == 6) {
			fourthButton.setVisibility(View.VISIBLE);
			secondaryButton.setVisibility(View.GONE);
		} else {
			fourthButton.setVisibility(View.GONE);
			secondaryButton.setVisibility(View.VISIBLE);
		}
		primaryButton.setVisibility(View.VISIBLE);
		// the item can't be used below its required level
		if (level < needLevel) {
			primaryButton.setBackgroundResource(R.drawable.giftaccepclick_gray);
			primaryButtonText.setTextColor(Color.RED);
			secondaryButtonText.setTextColor(Color.RED);
			primaryButton.setClickable(false);
			primaryButton.setEnabled(false);
		} else {
			primaryButton.setBackgroundResource(R.drawable.shortbtnselector);
			primaryButtonText.setTextColor(Color.WHITE);
			secondaryButtonText.setTextColor(Color.WHITE);
			primaryButton.setEnabled(true);
			primaryButton.setClickable(true);
		}
		thirdButton.setOnTouchListener(new TouchGuard());
		secondaryButton.setOnTouchListener(new TouchGuard());
		fourthButton.setOnTouchListener(new TouchGuard());
		thirdButton.setVisibility(View.VISIBLE);
		// A price of 0 or less hides the price row.
		if (price <= 0) {
			giftLayout.setVisibility(View.GONE);
		} else {
			giftLayout.setVisibility(View.VISIBLE);
		}
		giftCountCache = info.stack;
		secondaryButton.setOnClickListener(new ItemActionClickListener(this, info));
		thirdButton.setOnClickListener(new NotOpenClickListener(this));
		fourthButton.setClickable(true);
		fourthButton.setOnClickListener(new PetClickListener(this));
		if (TeachConst.curTeach == 2) {
			primaryButton.setOnTouchListener(new TouchGuard());
			TeachMission mission = TeachConst.getMission(2);
			if (mission.getStep(1) == null) {
				mission.setStep(1, new GuideStep(GameActivity.instance, primaryButton, 2,
						R.string.teach_bag_click_giftbag, Side.UP));
			}
			// Step 4 is added only when the mission reports 3 remaining steps and the slot is
			// empty.
			if (mission.remaining() == 3 && mission.getStep(4) == null) {
				mission.setStep(4, new GuideStep(GameActivity.instance, primaryButton, 2,
						R.string.teach_bag_click_giftbag, Side.UP, new ShowInfoTask(this)));
			}
		}
		if (TeachConst.curTeach == 10002) {
			primaryButton.setOnTouchListener(new TouchGuard());
			TeachMission mission = TeachConst.getMission(10002);
			if (mission.getStep(2) == null) {
				mission.setStep(2, new GuideStep(GameActivity.instance, primaryButton, 10002,
						R.string.teach_bag_click_comment, Side.DOWN));
			}
		}
		if (TeachConst.curTeach == 10005) {
			primaryButton.setOnTouchListener(new TouchGuard());
			TeachMission mission = TeachConst.getMission(10005);
			if (mission.getStep(2) == null) {
				mission.setStep(2, new GuideStep(GameActivity.instance, primaryButton, 10005,
						R.string.teach_bag_click_giftbag, Side.DOWN, new HideInfoTask(this)));
			}
		}
		// The block above has already filled step 2 of 10005, so this call only re-applies the
		// TouchGuard.
		if (TeachConst.curTeach == 10005) {
			showTeachGiftButton(10005, R.string.teach_bag_click_giftbag);
		}
		if (TeachConst.curTeach == 10007) {
			showTeachGiftButton(10007, R.string.teach_bag_pet_refesh2);
		}
		if (TeachConst.curTeach == 10001) {
			primaryButton.setOnTouchListener(new TouchGuard());
			TeachMission mission = TeachConst.getMission(10001);
			if (mission.getStep(2) == null) {
				mission.setStep(2, new GuideStep(GameActivity.instance, primaryButton, 10001,
						R.string.teach_bag_click_hunguo, Side.UP, new ItemHideViewRunnable(this)));
			}
		}
		if (TeachConst.curTeach == 10006) {
			TeachMission mission = TeachConst.getMission(10006);
			primaryButton.setOnTouchListener(new TouchGuard());
			if (mission.getStep(2) == null) {
				mission.setStep(2, new GuideStep(GameActivity.instance, primaryButton, 10006,
						R.string.teach_bag_click_giftbag, Side.UP, new ItemHideViewRunnableAlt(this)));
			}
		}
		primaryButton.setClickable(true);
		// The click listener is bound to this item and info on every call.
		primaryButton.setOnClickListener(new UseItemClickListener2(this, info, info));
	}

	/**
	 * Shows only the first entry of data.items, which must be non-empty. Piece id 1 shows the
	 * copper icon; any other id shows its resource icon, styled with isValue as its quality.
	 */
	public final void showGetThings(ItemUseData data) {
		ItemProvider.getInstance().requestItems();
		ItemProvider.getInstance().requestItems();
		NoticePopup rewardDialog = new NoticePopup(R.layout.applyreward, GameActivity.instance);
		View rewardView = rewardDialog.getRootView();
		rewardDialog.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		ImageView rewardIcon = (ImageView) rewardView.findViewById(R.id.singlebutton_shownotice);
		TextView rewardName = (TextView) rewardView.findViewById(R.id.reward_name);
		Button button = (Button) rewardView.findViewById(R.id.singlebutton_OK);
		TextView title = (TextView) rewardView.findViewById(R.id.singlebutton_title);
		TextView rewardCount = (TextView) rewardView.findViewById(R.id.singlebutton_shownotice1);
		title.setText(R.string.ts_get_things);
		com.belnedex.net.req.game.ItemInfo reward = (com.belnedex.net.req.game.ItemInfo) data.items.get(0);
		if (reward.pieceId == 1) {
			rewardIcon.setBackgroundResource(R.drawable.copper);
			rewardName.setText(R.string.ts_coin);
			rewardName.setTextColor(Color.WHITE);
		} else {
			ResInfo res = DataManager.getResInfo(reward.pieceId);
			rewardName.setText(res.name);
			GameConfig.setQualityStyle(reward.isValue, rewardIcon, rewardName,
					BitmapUtils.loadBitmap(res.getIconFileName()));
		}
		rewardCount.setText("x" + reward.amount);
		button.setOnClickListener(new DismissClickListener(rewardDialog));
		rewardDialog.showAt(rewardView);
	}

	public final void postRefresh() {
		ContextUtil.postOnMainThread(refreshTask);
	}

	/**
	 * Rebuilds the requests bound to info and sends the episode request. Tutorial 10008 forces
	 * type 2; otherwise the item's feteType is sent.
	 */
	public final void requestTransmit(ItemInfo info) {
		GameDataReader reader = new GameDataReader();
		ItemTemplate template = reader.loadConsumableInfo(info.resId);
		reader.close();
		if (TeachConst.curTeach == 10008) {
			initNetRequests(info);
			initRefreshTask();
			buyRequest.requestEpisode(GameState.cachedIdA, GameState.cachedNameB, 2);
		} else {
			initNetRequests(info);
			initRefreshTask();
			buyRequest.requestEpisode(GameState.cachedIdA, GameState.cachedNameB, template.feteType);
		}
	}

	/**
	 * Copies the stored piece id into position, if any position data is held.
	 */
	public final void restorePosition() {
		if (positionData != null) {
			setPosition(positionData.pieceId);
		}
	}

	/**
	 * Always consumes the event. While a TouchGuard is active, only the guarded item passes events
	 * to super (its touch listener, e.g. a guide step's) and every other item swallows them. With
	 * no guard active, super is not called at all. Either way clicks come only from the
	 * performClick below, since onTouchEvent does nothing.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event == null) {
			return true;
		}

		if (TouchGuard.isActive() && TouchGuard.isActiveView(this)) {
			super.dispatchTouchEvent(event);
		} else if (TouchGuard.isActive()) {
			return true;
		}

		// Forwarding happens before the action switch, so clickListener sees DOWN, MOVE and UP
		// while touchHandled is set.
		if (this.touchHandled) {
			clickListener.onTouch(this, event);
		}

		int x = (int) event.getX();
		int y = (int) event.getY();

		switch (event.getAction()) {
		// A long press fires after 300 ms unless ACTION_UP or a move beyond 20 px cancels it
		// first.
		case MotionEvent.ACTION_DOWN:
			this.touchDownX = x;
			this.touchDownY = y;
			this.touchMoved = false;
			this.postDelayed(this.longPressTask, 300L);
			break;
		case MotionEvent.ACTION_UP:
			removeCallbacks(this.longPressTask);
			// It counts as a tap only when the finger never moved more than 20 px and no
			// forwarding flag is set.
			if (!this.touchMoved && !this.touchHandled) {
				this.performClick();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// The flip test sits inside this same !touchMoved block, so it runs only on the MOVE
			// event that first passes 20 px; later moves skip it.
			if (!this.touchMoved) {
				if ((Math.abs(this.touchDownX - x) > 20)
						|| (Math.abs(this.touchDownY - y) > 20)) {
					this.touchMoved = true;
					this.removeCallbacks(this.longPressTask);
				}
				// horizontal swipe flips the bag page
				if (this.touchDownX - x > 100) {
					nextItem = BagPanel.getInstance();
					if (nextItem != null) {
						System.out.println(this.getClass().getSimpleName()
								+ ": Flip to next ");
						BagPanel.nextPage();
					}
					return true;
				}
				if (x - this.touchDownX > 100 && nextItem != null) {
					System.out.println(this.getClass().getSimpleName()
							+ ": Flip to prev ");
					BagPanel.prevPage();
					return true;
				}
			}
			// MOVE and other actions return before the reset below, so touchHandled is cleared
			// only after DOWN and UP.
			return true;
		default:
			return true;
		}
		this.touchHandled = false;
		return true;
	}

	/**
	 * Does nothing but consume: clicks and long clicks come from dispatchTouchEvent, so the
	 * guarded item, whose events also pass through super, does not act twice.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}

	/**
	 * Moves the highlight one step around the 20-slot ring: it clears the previous frame, marks
	 * slotPosition, then advances. At 20 it wraps, marking slot 0 without advancing and setting
	 * selectedIndex to 0, so the next call marks slot 0 again and then moves to 1.
	 */
	public final void nextSlot() {
		if (this.slotPosition > 19) {
			this.slotPosition = 0;
			this.slotViews[19].setImageResource(0);
			this.slotViews[this.slotPosition]
					.setImageResource(R.drawable.selected);
			this.selectedIndex = 0;
		} else {
			if (this.slotPosition == 0) {
				this.slotViews[19].setImageResource(0);
				this.slotViews[this.slotPosition]
						.setImageResource(R.drawable.selected);
				++this.slotPosition;
			} else {
				this.slotViews[this.slotPosition - 1].setImageResource(0);
				this.slotViews[this.slotPosition]
						.setImageResource(R.drawable.selected);
				++this.slotPosition;
			}
		}
	}

	/**
	 * Reads the four fixed rewards for the item's feteType and shows them in feteRewardViews. It
	 * needs itemData and a matching row. Id 1 shows copper, id 3 the cash gift, and id 2 leaves
	 * its view untouched. Other ids get a quality-styled icon and a click listener that shares the
	 * tips panel and data store created here.
	 */
	public final void loadFeteRewards() {
		GameDataReader reader = new GameDataReader();
		int feteType = reader.loadConsumableInfo(itemData.resId).feteType;
		Cursor cursor = reader.database.queryItemPlayType(feteType);
		GameDataReader reader2 = new GameDataReader();

		DataLists rewardData;
		if (cursor.moveToFirst()) {
			rewardData = new DataLists();
			String[] rewardSums = { "sum1", "sum2", "sum3", "sum4" };
			String[] rewardIds = { "reward1", "reward2", "reward3", "reward4" };
			for (int i = 0; i < rewardIds.length; ++i) {
				rewardData.first.add(Integer.valueOf(cursor.getInt(cursor
						.getColumnIndex(rewardIds[i]))));
				rewardData.second.add(Integer.valueOf(cursor.getInt(cursor
						.getColumnIndex(rewardSums[i]))));

				int rewardId = ((Integer) rewardData.first.get(i)).intValue();
				// copper, gold and fate rewards have no quality
				if (rewardId == 1 || rewardId == 2 || rewardId == 3) {
					rewardData.third.add(Integer.valueOf(0));
				} else if (ResInfo.isValidGrade(DataManager.getResInfo(rewardId).kind)) {
					rewardData.third.add(Integer.valueOf(reader2
							.loadEquipInfo(rewardId).quality));
				} else {
					rewardData.third.add(Integer.valueOf(reader2
							.loadConsumableInfo(rewardId).quality));
				}

			}
		} else {
			rewardData = null;
		}

		// The readers and cursor are closed before the views are filled, since rewardData already
		// holds every value.
		reader2.close();
		cursor.close();
		reader.close();

		final BagTipsPanel tipsPanel = new BagTipsPanel(context);
		final BagDataStore dataStore = new BagDataStore(context, null, false);
		for (int i = 0; i < rewardData.first.size(); i++) {
			int rewardId = ((Integer) rewardData.first.get(i)).intValue();
			if (rewardId == 1) {
				feteRewardViews[i].setImageResource(R.drawable.copper);
			} else if (rewardId != 2) {
				if (rewardId == 3) {
					feteRewardViews[i].setImageResource(R.drawable.cashgiftbig);
				} else {
					int itemId = rewardId;
					GameConfig.setQualityStyle(((Integer) rewardData.third.get(i)).intValue(), feteRewardViews[i], null,
							BitmapUtils.loadDensityBitmap(DataManager.getResInfo(rewardId).getIconFileName()));
					feteRewardViews[i]
							.setOnClickListener(new EquipOrUseClickListener(this, rewardData, i, tipsPanel, itemId, dataStore));
				}
			}
		}
	}

	public ItemInfo getItemInfo() {
		return this.itemInfo;
	}

	/**
	 * One-shot reward notice for positionData's piece: it returns at once unless playShowPending
	 * is set, then clears it. Quality comes from equipment data for equipment-grade kinds and from
	 * consumable data otherwise.
	 */
	public void getPlayShow() {
		if (playShowPending == 0) {
			return;
		}

		playShowPending = 0;

		final NoticePopup vipDialog = new NoticePopup(
				R.layout.applyreward, GameActivity.instance);
		View dialogView = vipDialog.getRootView();
		vipDialog.setBackgroundDrawable(new BitmapDrawable(context
				.getResources()));
		ImageView singleReward = (ImageView) dialogView
				.findViewById(R.id.singlebutton_shownotice);
		TextView rewardName = (TextView) dialogView
				.findViewById(R.id.reward_name);
		Button button = (Button) dialogView
				.findViewById(R.id.singlebutton_OK);

		TextView title = (TextView) dialogView
				.findViewById(R.id.singlebutton_title);
		title.setText(R.string.ts_get_things);
		ResInfo res = DataManager.getResInfo(positionData.pieceId);
		GameDataReader reader = new GameDataReader();
		int quality = ResInfo.isValidGrade(res.kind) ? reader.loadEquipInfo(res.id).quality
				: reader.loadConsumableInfo(res.id).quality;
		reader.close();
		rewardName.setText(DataManager
				.getResInfo(this.positionData.pieceId).name);

		GameConfig.setQualityStyle(quality, singleReward, rewardName,
				BitmapUtils.loadBitmap(DataManager
						.getResInfo(positionData.pieceId)
						.getIconFileName()));
		// Tutorial 10008 overwrites step 6 with this popup's OK button.
		if (TeachConst.curTeach == 10008) {
			GuideStep stepGot = new GuideStep(context, button,
					TeachConst.curTeach, R.string.teach_openchang6, Side.UP);
			TeachMission mission = TeachConst.getMission(TeachConst.curTeach);
			mission.setStep(6, stepGot);
		}
		button.setOnClickListener(new UseItemClickListener(this, vipDialog));
		vipDialog.showAt(dialogView);
	}

	/**
	 * Needs a filled slot, since an empty slot has no itemInfo.
	 */
	public int getResId() {
		return this.itemInfo.resId;
	}

	public final void initRefreshTask() {
		this.refreshTask = new ItemAnimationRunnable(this);
	}

	/**
	 * Draws the outlined stack count in the bottom-right corner, for items other than EquipItem
	 * whose stack is not 1. Stacks of 10 or more start 12 px further left. For example, with width
	 * 100 and font size 20, x is 60 below 10 and 48 from 10 up.
	 */
	@SuppressLint("DrawAllocation")
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float infoH;
		float infoV;
		OutlineText info1;

		infoH = getMeasuredWidth() - DeviceInfo.getFontSize() - 20.0F;
		if (!(this instanceof EquipItem)) {
			if (itemInfo == null || itemInfo.stack == 1) {
				return;
			}
			if (itemInfo.stack >= 10) {
				infoH = getMeasuredWidth() - DeviceInfo.getFontSize() - 32.0F;
			}
			infoV = getMeasuredHeight() - DeviceInfo.getFontSize() - 5.0F;
			info1 = new OutlineText(canvas, "x" + itemInfo.stack, infoH,
					infoV);
			info1.drawOutlinedText(Color.WHITE);
		}
	}

	/**
	 * Shows the stack as "x" plus the count in the sum label for non-equipment-grade types with
	 * more than one in the stack. Otherwise the label keeps the empty text that setItemData gave
	 * it.
	 */
	public void setDrawConsumableSum(ItemInfo info) {
		if (!ResInfo.isValidGrade(info.type)
				&& info.stack > 1) {
			if (!this.getSum().isShown()) {
				this.getSum().setVisibility(VISIBLE);
			}

			this.getSum().setText(
					"x" + info.stack);
		}
	}

	/**
	 * For equipment-grade types it shows "+" plus the level above level 0. With bindIndex 0 it
	 * gives the third layer the durabilityuseup background, the same case that showEquipDialog
	 * sends to BagPanel's repair.
	 */
	public void setDrawEquipStrengthLv(ItemInfo iInfo) {
		if (ResInfo.isValidGrade(iInfo.type)
				&& iInfo.level > 0) {
			if (!this.getStrength().isShown()) {
				this.getStrength().setVisibility(VISIBLE);
			}

			this.getStrength().setText(
					"+"
							+ iInfo.level);
		}
		if (ResInfo.isValidGrade(iInfo.type)
				&& iInfo.bindIndex == 0) {
			this.getThreeStory()
					.setBackgroundResource(R.drawable.durabilityuseup);
		}
	}

	public void setPid(int pid) {
		this.petId = pid;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	/**
	 * Picks the frame for itemInfo.quality 0 to 4 from one of two sets; the role-panel set also
	 * tags the view 10000. Other quality values leave the current image, and itemInfo must be set.
	 */
	public void setQuality(boolean isRolePanel) {
		if (isRolePanel == true) {
			this.setTag("10000");
			switch (this.itemInfo.quality) {
			case 0:
				this.getTwoSImageView().setImageResource(R.drawable.startclock);
				break;
			case 1:
				this.getTwoSImageView().setImageResource(R.drawable.greenclock);
				break;
			case 2:
				this.getTwoSImageView().setImageResource(R.drawable.blueclock);
				break;
			case 3:
				this.getTwoSImageView().setImageResource(R.drawable.purple);
				break;
			case 4:
				this.getTwoSImageView().setImageResource(
						R.drawable.orengeclock);
				break;

			default:
				break;
			}
		} else {
			switch (this.itemInfo.quality) {
			case 0:
				this.getTwoSImageView().setImageResource(R.drawable.whitequalitybg);
				break;
			case 1:
				this.getTwoSImageView().setImageResource(R.drawable.greenquality);
				break;
			case 2:
				this.getTwoSImageView().setImageResource(R.drawable.bluequality);
				break;
			case 3:
				this.getTwoSImageView().setImageResource(R.drawable.purplequality);
				break;
			case 4:
				this.getTwoSImageView().setImageResource(
						R.drawable.orangequality);
				break;

			default:
				break;
			}
		}
	}

}
