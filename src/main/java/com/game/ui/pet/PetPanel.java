/*
 * Runs the pet popup, which has four tabs: attributes, formation, develop and feed. All four share
 * one selection from the pet list. onStarted inflates the layout, binds every view, wires the
 * listeners and creates the network requests, whose handler objects receive this panel and call
 * back into it. open() shows the popup and asks PetProvider for fresh data. Formation state lives
 * in slots[]: applyLineup rebuilds it from a map keyed by slot letter, onSlotTap edits it, and
 * buildTeamMap turns it back into such a map for saveFormation. onStarted must run before open,
 * onClick or any refresh, because every view field and petManager stay null until it does.
 */
package com.game.ui.pet;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.model.pet.ImageSlot;
import com.belnedex.game.model.pet.PetData;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.model.pet.SpriteData;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.game.TalentRequest;
import com.net.req.pet.PetAttrReq;
import com.net.req.pet.PetAttrReq2;
import com.net.req.pet.PetDetailReq;
import com.net.req.pet.PetDevelopReq;
import com.net.req.pet.PetNgReq;
import com.net.req.pet.PetParamsReq;
import com.net.req.pet.PetSimpleReq;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.ui.bag.BagTipsPanel;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.NumberUtil;
import com.belnedex.utils.UiHelper;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.MessageBox;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The panel is its own click, touch and radio-group listener. onClick switches on the view id to
 * serve the four tab radios and the six slot views. onCheckedChanged joins the three develop radio
 * groups into one choice.
 */
public final class PetPanel extends ToggleTask implements View.OnClickListener, View.OnTouchListener,
		RadioGroup.OnCheckedChangeListener {

	/**
	 * Set at the end of the constructor. getInstance returns null until a panel has been built,
	 * and each later construction replaces it.
	 */
	private static PetPanel instance;
	/**
	 * Tab modes held in currentMode and viewMode. The value also gives how many exchangeLayout
	 * widths the tab strip slides: 0 for attributes, 1 for formation, 2 for develop, 3 for feed.
	 */
	private final static int MODE_ATTRIBUTE = 0;
	private final static int MODE_FORMATION = 1;
	private final static int MODE_DEVELOP = 2;
	private final static int MODE_FEED = 3;
	Context context;
	public PopupPanel pageUi;
	View viewRoot;
	public PetListAdapter petListAdapter;
	public View overlayView;
	public View rootView;
	public PetSkillAdapter skillAdapter;

	public GridView petGrid;
	public GridView skillGrid;
	GridView feedGrid;
	/**
	 * Taken from PetProvider.pet in onStarted and read again in every open(). Every list index in
	 * this class (selectedPos, slotUsed, slot width) points into petData.pets.
	 */
	public PetData petData;
	/**
	 * Each request is created once in onStarted with a handler object that holds this panel, so
	 * server responses come back into the panel through those handlers.
	 */
	PetNgReq buyGasRequest;
	PetAttrReq2 releaseRequest;
	PetSimpleReq sealRequest;
	PetParamsReq formationRequest;
	PetAttrReq lineupRequest;
	PetDevelopReq developDataRequest;
	PetDetailReq developRequest;
	View.OnClickListener giveUpListener;
	View.OnClickListener sealSoulListener;
	NoticePopup releaseDialog;
	MessageBox sealDialog;
	BagTipsPanel feedDialog;
	PetSkillBook cache;
	public TalentRequest feedRequest;
	/**
	 * Cleared by saveFormation whenever a formation is sent.
	 */
	boolean pendingSave;

	/**
	 * Returns the last constructed panel, or null if none has been built.
	 */
	public static PetPanel getInstance() {
		return instance;
	}


	/**
	 * Only records the root views and primes shared state; views inside the popup are looked up
	 * later in onStarted. The steps set to null here matter later: onStarted builds step 0 of
	 * prepareMission(1, 3) and step 6 of getMission(2) only when getStep returns null.
	 */
	public PetPanel(View root, Context c) {
		context = c;
		// rootView is the menu button tagged 50, which onRun and onStop show and hide.
		rootView = root.findViewWithTag(50);
		// Found inside the same tagged view as rootView, and shown and hidden together with it by
		// onRun and onStop.
		overlayView = root.findViewWithTag(50).findViewWithTag(89758);
		viewRoot = root;
		// Asks for the pet list before the popup exists, so the provider can already hold data
		// when onStarted reads petManager.pet.
		PetProvider.getInstance().requestPet();
		TeachConst.getMission(1).setStep(0, null);
		TeachConst.prepareMission(10003, 5).setStep(0, null);
		TeachConst.prepareMission(10004, 4).setStep(0, null);
		TeachConst.getMission(2).setStep(6, null);
		instance = this;
	}

	/**
	 * Turns the six slots into the map sent by saveFormation. Each slot with a positive pet id
	 * becomes an entry keyed by its letter, A to F in slot order. Empty slots are left out.
	 * strBuffer is rebuilt at the same time with the letters used. Example: only slots 0 and 3
	 * filled gives {A: id0, D: id3} and strBuffer "AD". This is the reverse of applyLineup, which
	 * reads the same letter keys.
	 */
	final Map buildTeamMap() {
		Map petSlotMap = new HashMap();
		strBuffer = new StringBuilder();
		if (slots[0].y > 0) {
			petSlotMap.put("A", slots[0].y);
			strBuffer.append("A");
		}
		if (slots[1].y > 0) {
			petSlotMap.put("B", slots[1].y);
			strBuffer.append("B");
		}
		if (slots[2].y > 0) {
			petSlotMap.put("C", slots[2].y);
			strBuffer.append("C");
		}
		if (slots[3].y > 0) {
			petSlotMap.put("D", slots[3].y);
			strBuffer.append("D");
		}
		if (slots[4].y > 0) {
			petSlotMap.put("E", slots[4].y);
			strBuffer.append("E");
		}
		if (slots[5].y > 0) {
			petSlotMap.put("F", slots[5].y);
			strBuffer.append("F");
		}
		return petSlotMap;
	}

	/**
	 * Stores only the modes 0 to 3; any other value leaves viewMode as it was. open() is called in
	 * every case. restoreViewMode reads viewMode to choose which tab to apply.
	 */
	public final void setViewMode(int mode) {
		switch (mode) {
			case 0:
				viewMode = mode;
				break;
			case 1:
				viewMode = mode;
				break;
			case 2:
				viewMode = mode;
				break;
			case 3:
				viewMode = mode;
				break;
			default:
				break;
		}
		open();
	}

	long gasAmount = 0L;

	/**
	 * Only logs the class of the touched view on ACTION_DOWN. Returning false leaves the event
	 * unconsumed, so click handling still runs.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				LogUtil.info("StoneLog", "v.getClass().getSimpleName()=" + v.getClass().getSimpleName());
				break;
			default:
				break;
		}
		return false;
	}

	/**
	 * Indexed by position in petData.pets, so list positions run from 0 to 13. An entry is true
	 * while that pet is in a formation slot.
	 */
	public boolean[] slotUsed = new boolean[14];

	/**
	 * The six formation slots in A to F order. In each ImageSlot, y holds the pet id (0 means
	 * empty), x the slot index, image the bitmap, index the quality used for the frame style,
	 * width the list index into petData.pets (-1 when there is none), height the fight value
	 * summed by refreshTeamPower, and visible the highlight. The array elements stay null until
	 * applyLineup creates them, so buildTeamMap, refreshSlots and onSlotTap need a lineup to have
	 * been applied first.
	 */
	public ImageSlot[] slots = new ImageSlot[6];
	/**
	 * Filled in onStarted from pet_a to pet_f, with the same index as slots[]. refreshSlots draws
	 * slot i into slotViews[i].
	 */
	ImageView[] slotViews = new ImageView[6];
	Bitmap[] slotBitmaps = new Bitmap[6];
	int[] slotPetIds = new int[6];
	int[] slotIndexes = new int[6];
	/**
	 * True while a first tap has picked a pet, from the list or from a slot. The next slot tap
	 * then places or swaps it in onSlotTap, and that tap sets this back to false.
	 */
	public boolean selecting;
	int activeSlot = -1;
	boolean slotOpened = false;
	/**
	 * Holds the letters of the filled slots. buildTeamMap and applyLineup both replace it with a
	 * new builder.
	 */
	StringBuilder strBuffer = new StringBuilder();
	/**
	 * Picked feed items: keyed by the item id as a string, valued by the count chosen. Single
	 * items are added by toggleFeedItem with count 1. All three feed maps are emptied by
	 * resetFeedState.
	 */
	public HashMap selectedFeeds = new HashMap();
	/**
	 * Holds at most one entry: the adapter index, as a string, mapped to the item id of a stacked
	 * item whose keypad is open. toggleFeedItem clears it before adding.
	 */
	public HashMap feedSelectMap = new HashMap();
	/**
	 * Maps an adapter index (an Integer key) to the item template's feedCount. It is recorded only
	 * when that count is above 2.
	 */
	public HashMap feedCountMap = new HashMap();
	public boolean feedMode = false;
	/**
	 * Set to true only by the feed tab in onClick; the other three tabs set it to false.
	 */
	public boolean teamMode = false;
	/**
	 * Parallel to developAttrStrings and to developData.frames. Index i pairs a radio with its
	 * label and with frame i, and developChoice minus 1 selects the same index.
	 */
	RadioButton[] developRadios = new RadioButton[5];
	int[] developAttrStrings = new int[]{R.string.attr_strength, R.string.attr_psychokinesis, R.string.attr_physique,
			R.string.attr_speed, R.string.attr_wakan};

	/**
	 * Builds the popup and binds everything in dependency order. The content layout must be set
	 * before any findView. Every view must be found before listeners and guide steps can point at
	 * it. All request objects must exist before the lineup fetch at the end, whose handler fills
	 * the slots.
	 */
	@Override
	public final void onStarted() {
		cache = new PetSkillBook(context);
		feedDialog = new BagTipsPanel(context);
		View root = viewRoot;
		// The popup window and its reset callback both receive this panel.
		pageUi = new PetPopupWindow(this, context, root);
		pageUi.addListener(new PetResetCallback(this));
		pageUi.setFullWidth();
		pageUi.setFullHeight();
		// Must come before every findView below, since those lookups search this layout.
		pageUi.setContentLayout(R.layout.petnewlayout);
		petGrid = (GridView) pageUi.findView(R.id.pet_content);
		skillGrid = (GridView) pageUi.findView(R.id.pet_skill);
		attributeRadio = (RadioButton) pageUi.findView(R.id.pet_attribute);
		formationRadio = (RadioButton) pageUi.findView(R.id.pet_formation);
		developRadio = (RadioButton) pageUi.findView(R.id.pet_develop);
		feedRadio = (RadioButton) pageUi.findView(R.id.pet_new_feed);

		exchangeLayout = (RelativeLayout) pageUi.findView(R.id.pet_exchangebg);
		attrLayout = (RelativeLayout) pageUi.findView(R.id.pet_attrbglayout);
		planLayout = (RelativeLayout) pageUi.findView(R.id.pet_planlayout);
		giveUpButton = (CButton) pageUi.findView(R.id.pet_giveup);
		sealSoulButton = (CButton) pageUi.findView(R.id.pet_sealsoul);
		restButton = (CButton) pageUi.findView(R.id.pet_rest);
		saveButton = (CButton) pageUi.findView(R.id.pet_save);
		contentScroll = (ScrollView) pageUi.findView(R.id.pet_contentlayout);
		lineupLayout = (RelativeLayout) pageUi.findView(R.id.pet_lineuplayout);
		currentNumsText = (TextView) pageUi.findView(R.id.current_nums);
		limitNumsText = (TextView) pageUi.findView(R.id.limit_nums);
		closeButton = (CButton) pageUi.findView(R.id.pet_close);
		slotViews[0] = (ImageView) pageUi.findView(R.id.pet_a);
		slotViews[1] = (ImageView) pageUi.findView(R.id.pet_b);
		slotViews[2] = (ImageView) pageUi.findView(R.id.pet_c);
		slotViews[3] = (ImageView) pageUi.findView(R.id.pet_d);
		slotViews[4] = (ImageView) pageUi.findView(R.id.pet_e);
		slotViews[5] = (ImageView) pageUi.findView(R.id.pet_f);
		developLayout = (RelativeLayout) pageUi.findView(R.id.pet_developlayout);
		birdButton = (ImageButton) pageUi.findView(R.id.pet_bird);
		bird1Button = (ImageButton) pageUi.findView(R.id.pet_bird1);
		teachFeedButton = (ImageButton) pageUi.findView(R.id.rl_teach_feed);
		teachFeedButton.setOnClickListener(new HidePanelClickListener(this));
		teachSelectImage = (ImageView) pageUi.findView(R.id.iv_teach_select);

		bgLayout = (RelativeLayout) pageUi.findView(R.id.pet_bglayout);
		functionLayout = (LinearLayout) pageUi.findView(R.id.pet_functionlayout);
		formationLayout = (RelativeLayout) pageUi.findView(R.id.pet_formationlayout);
		feedLayout = (RelativeLayout) pageUi.findView(R.id.pet_feed_layout);

		playedTipsText = (CTextView) pageUi.findView(R.id.pet_played_tips);
		//name
		nameText = (TextView) pageUi.findView(R.id.pet_editname1);
		//nameIcon
		nameIconImage = (ImageView) pageUi.findView(R.id.petnameimgto_imgrere);
		powerText = (TextView) pageUi.findView(R.id.pet_pvalue);
		hpText = (TextView) pageUi.findView(R.id.pet_hvalue);
		wakanText = (TextView) pageUi.findView(R.id.pet_ivalue);
		psychokinesisText = (TextView) pageUi.findView(R.id.pet_mvalue);
		speedText = (TextView) pageUi.findView(R.id.pet_svalue);
		lifeText = (TextView) pageUi.findView(R.id.pet_lvalue);
		hitText = (TextView) pageUi.findView(R.id.pet_hitvalue);
		attackText = (TextView) pageUi.findView(R.id.pet_patkvalue);
		magicAttackText = (TextView) pageUi.findView(R.id.pet_matkvalue);
		missText = (TextView) pageUi.findView(R.id.pet_dvalue);
		criticalText = (TextView) pageUi.findView(R.id.pet_cvalue);
		defenseText = (TextView) pageUi.findView(R.id.pet_pdvalue);
		tenacityText = (TextView) pageUi.findView(R.id.pet_cdvalue);
		magicDefenseText = (TextView) pageUi.findView(R.id.pet_mdvalue);
		penetratingText = (TextView) pageUi.findView(R.id.pet_ddvalue);
		syText = (TextView) pageUi.findView(R.id.pet_syvalue);
		paProgress = (ProgressBar) pageUi.findView(R.id.pet_pavalue);
		iaProgress = (ProgressBar) pageUi.findView(R.id.pet_iavalue);
		laProgress = (ProgressBar) pageUi.findView(R.id.pet_lavalue);
		maProgress = (ProgressBar) pageUi.findView(R.id.pet_mavalue);
		haProgress = (ProgressBar) pageUi.findView(R.id.pet_havalue);
		saProgress = (ProgressBar) pageUi.findView(R.id.pet_savalue);
		paText = (CTextView) pageUi.findView(R.id.pet_pavalue_progress);
		iaText = (CTextView) pageUi.findView(R.id.pet_iavalue_progress);
		laText = (CTextView) pageUi.findView(R.id.pet_lavalue_progress);
		maText = (CTextView) pageUi.findView(R.id.pet_mavalue_progress);
		haText = (CTextView) pageUi.findView(R.id.pet_havalue_progress);
		saText = (CTextView) pageUi.findView(R.id.pet_savalue_progress);
		suggestionText = (CTextView) pageUi.findView(R.id.pet_suggestion);
		describeText = (CTextView) pageUi.findView(R.id.pet_describe);
		weiyangButton = (CButton) pageUi.findView(R.id.pet_weiyang);
		battleBgImage = (ImageView) pageUi.findView(R.id.shangzhen_bg);
		feedPaProgress = (ProgressBar) pageUi.findView(R.id.pet_pavalue_feed);
		feedIaProgress = (ProgressBar) pageUi.findView(R.id.pet_iavalue_feed);
		feedLevelProgress = (ProgressBar) pageUi.findView(R.id.pet_lavalue_feed);
		feedMaProgress = (ProgressBar) pageUi.findView(R.id.pet_mavalue_feed);
		feedHaProgress = (ProgressBar) pageUi.findView(R.id.pet_havalue_feed);
		feedSaProgress = (ProgressBar) pageUi.findView(R.id.pet_savalue_feed);
		feedPaText = (CTextView) pageUi.findView(R.id.pet_pavalue_progress_feed);
		feedIaText = (CTextView) pageUi.findView(R.id.pet_iavalue_progress_feed);
		feedLevelText = (CTextView) pageUi.findView(R.id.pet_lavalue_progress_feed);
		feedMaText = (CTextView) pageUi.findView(R.id.pet_mavalue_progress_feed);
		feedHaText = (CTextView) pageUi.findView(R.id.pet_havalue_progres_feeds);
		feedSaText = (CTextView) pageUi.findView(R.id.pet_savalue_progress_feed);
		feedButton = (ImageView) pageUi.findView(R.id.pet_feed_button);
		feedGrid = (GridView) pageUi.findView(R.id.pet_feed_gridview1);
		// Taps on feed grid cells and on the feed button go to handler objects that hold this
		// panel.
		feedGrid.setOnItemClickListener(new PetGridItemClickListener(this));
		feedButton.setOnClickListener(new OpenBagClickListener(this));
		// Registered with ItemProvider so that item changes reach the feed list through
		// EggListLoadListener.
		feedListener = new EggListLoadListener(this);
		eventManager = ItemProvider.getInstance();
		eventManager.addListener(feedListener);
		starBar = (RatingBar) pageUi.findView(R.id.detail_star_value);
		expText = (CTextView) pageUi.findView(R.id.pet_exp_value);
		expProgress = (ProgressBar) pageUi.findView(R.id.pet_exp_progress);
		teamPowerText = (CTextView) pageUi.findView(R.id.pet_team_sword);
		developTipsText = (CTextView) pageUi.findView(R.id.pet_develop_tips);
		needCoinText = (CTextView) pageUi.findView(R.id.pet_need_coin);
		currentCoinText = (CTextView) pageUi.findView(R.id.pet_current_coin);
		needGasText = (CTextView) pageUi.findView(R.id.pet_need_gas);
		currentGasText = (CTextView) pageUi.findView(R.id.pet_current_gas);
		buyGasButton = (CButton) pageUi.findView(R.id.pet_buy_gas);
		developStartButton = (CButton) pageUi.findView(R.id.pet_develop_start);

		developGroupOne = (RadioGroup) pageUi.findView(R.id.pet_develop_one);
		developGroupTwo = (RadioGroup) pageUi.findView(R.id.pet_develop_two);
		developGroupThree = (RadioGroup) pageUi.findView(R.id.pet_develop_three);
		developRadios[0] = (RadioButton) pageUi.findView(R.id.pet_liliang);
		developRadios[1] = (RadioButton) pageUi.findView(R.id.pet_nianli);
		developRadios[2] = (RadioButton) pageUi.findView(R.id.pet_tizhi);
		developRadios[3] = (RadioButton) pageUi.findView(R.id.pet_sudu);
		developRadios[4] = (RadioButton) pageUi.findView(R.id.pet_lingli);
		statusListener = new StateCallbackListener(this);
		// petData is taken from the provider here. Selection code indexes petData.pets, so it must
		// not run before this line.
		petManager = PetProvider.getInstance();
		petData = petManager.pet;
		// Each interactive view gets its own TouchGuard instance next to its click listener; the
		// same pairing repeats for every button below.
		buyGasButton.setOnTouchListener(new TouchGuard());
		buyGasButton.setOnClickListener(new BuyGasClickListener(this));
		developStartButton.setOnTouchListener(new TouchGuard());
		developStartButton.setOnClickListener(new DevelopClickListener(this));
		developGroupOne.setOnCheckedChangeListener(this);
		developGroupTwo.setOnCheckedChangeListener(this);
		developGroupThree.setOnCheckedChangeListener(this);
		birdButton.setOnClickListener(this);
		birdButton.setOnTouchListener(new TouchGuard());
		bird1Button.setOnClickListener(this);
		bird1Button.setOnTouchListener(new TouchGuard());
		teachFeedButton.setOnTouchListener(new TouchGuard());
		closeButton.setOnTouchListener(new TouchGuard());
		closeButton.setOnClickListener(new RefreshOnClickListener(this));
		// All six slot views send clicks to onClick, which maps pet_a to pet_f onto onSlotTap(0)
		// to onSlotTap(5).
		for (int i = 0; i < slotViews.length; i++) {
			slotViews[i].setOnTouchListener(new TouchGuard());
			slotViews[i].setOnClickListener(this);
		}
		ResetPetClickListener resetListener = new ResetPetClickListener(this);
		restButton.setOnTouchListener(new TouchGuard());
		restButton.setOnClickListener(resetListener);
		ConfirmDismissClickListener saveListener = new ConfirmDismissClickListener(this);
		saveButton.setOnTouchListener(new TouchGuard());
		saveButton.setOnClickListener(saveListener);
		attributeRadio.setOnTouchListener(new TouchGuard());
		attributeRadio.setOnClickListener(this);
		formationRadio.setOnTouchListener(new TouchGuard());
		formationRadio.setOnClickListener(this);
		developRadio.setOnTouchListener(new TouchGuard());
		developRadio.setOnClickListener(this);
		feedRadio.setOnTouchListener(new TouchGuard());
		feedRadio.setOnClickListener(this);
		giveUpListener = new ReleasePetClickListener(this);
		giveUpButton.setOnTouchListener(new TouchGuard());
		giveUpButton.setOnClickListener(giveUpListener);
		sealSoulListener = new SealPetClickListener(this);
		sealSoulButton.setOnTouchListener(new TouchGuard());
		sealSoulButton.setOnClickListener(sealSoulListener);
		CButton changeNameButton = (CButton) pageUi.findView(R.id.pet_changename);
		NotOpenToastClickListener notOpenListener = new NotOpenToastClickListener(this);
		changeNameButton.setOnTouchListener(new TouchGuard());
		changeNameButton.setOnClickListener(notOpenListener);
		weiyangButton.setOnTouchListener(new TouchGuard());
		weiyangButton.setOnClickListener(new ComingSoonClickListener(this));
		// Each request is paired with the handler that processes its response. For example,
		// lineupRequest's MapLoadHandler receives the lineup, and developDataRequest's
		// DataLoadHandler receives develop data.
		buyGasRequest = new PetNgReq(new FeedSuccessHandler(this));
		releaseRequest = new PetAttrReq2(new ReleasePetHandler(this));
		sealRequest = new PetSimpleReq(new ClearSelectionHandler(this));
		formationRequest = new PetParamsReq(new PlanRestoreHandler(this));
		lineupRequest = new PetAttrReq(new MapLoadHandler(this));
		developDataRequest = new PetDevelopReq(new DataLoadHandler(this));
		developRequest = new PetDetailReq(new FeedResponseHandler(this));
		feedRequest = new TalentRequest(new FeedErrorListener(this));
		// Fetches the saved lineup right away, so the slots are built before the formation tab is
		// first opened.
		lineupRequest.sendPetAttr(GameState.cachedIdA, GameState.cachedNameB);
		TeachMission mission = TeachConst.prepareMission(1, 3);
		// Step 0 is only created when none is set, so a step already placed in that mission is
		// kept.
		if (mission.getStep(0) == null) {
			mission.setStep(0, new GuideStep(context, birdButton, 1, R.string.teach_pet_click_petavatar, Side.UP, new ShowPanelRunnable(this)));
		}
		// Steps 1 and 2 are always replaced, so they point at this panel's slot view and save
		// button.
		mission.setStep(1, new GuideStep(context, slotViews[1], 1, R.string.teach_pet_click_area, Side.UP));
		mission.setStep(2, new GuideStep(context, saveButton, 1, R.string.teach_pet_clck_save, Side.DOWN, null, new SaveAndHideRunnable(this)));
		// The develop guide walks through five steps: the develop tab, the pet grid, one develop
		// radio, and the start button twice.
		teachSequence = TeachConst.getMission(10003);
		GuideStep step = new GuideStep(context, developRadio, 10003, R.string.teach_pet_foster1, Side.UP, new RefreshRunnable(this));
		step.lastTime = 100L;
		teachSequence.setStep(0, step);
		teachSequence.setStep(1, new GuideStep(context, petGrid, 10003, R.string.teach_pet_foster2, Side.UP, new InitTouchRunnable(this)));
		teachSequence.setStep(2, new GuideStep(context, developRadios[2], 10003, R.string.teach_pet_foster3, Side.UP));
		teachSequence.setStep(3, new GuideStep(context, developStartButton, 10003, R.string.teach_pet_foster4, Side.DOWN));
		teachSequence.setStep(4, new GuideStep(context, developStartButton, 10003, R.string.teach_pet_foster5, Side.DOWN, null, new NoOpRunnable(this)));
		// The feed guide walks through four steps: the feed tab, the pet grid, the fruit button
		// and the feed button.
		TeachMission planMission = TeachConst.getMission(10004);
		GuideStep planStep = new GuideStep(context, feedRadio, 10004, R.string.teach_pet_click_plan_feed, Side.UP, new DelayedRefreshRunnable(this));
		planStep.lastTime = 100L;
		planMission.setStep(0, planStep);
		planMission.setStep(1, new GuideStep(context, petGrid, 10004, R.string.teach_pet_click_plan_pet, Side.UP, new SetTouchRunnable(this)));
		planMission.setStep(2, new GuideStep(context, teachFeedButton, 10004, R.string.teach_pet_click_plan_fruit, Side.DOWN, new BringToFrontRunnable(this)));
		planMission.setStep(3, new GuideStep(context, feedButton, 10004, R.string.teach_pet_click_plan_feedgou, Side.DOWN));
		TeachMission feedMission = TeachConst.getMission(2);
		// As with mission 1, step 6 is only built when it is empty. Steps 7 and 8 are always
		// replaced.
		if (feedMission.getStep(6) == null) {
			feedMission.setStep(6, new GuideStep(context, bird1Button, 2, R.string.teach_pet_select_xiaomianao, Side.UP, new PetRefreshRunnable(this)));
		}
		feedMission.setStep(7, new GuideStep(context, slotViews[3], 2, R.string.teach_pet_click_area, Side.UP, new HideViewTask(this)));
		feedMission.setStep(8, new GuideStep(context, saveButton, 2, R.string.teach_pet_clck_save, Side.DOWN, null, new FormationSaveRunnable(this)));
		// The skill grid and the pet grid each get an adapter and an item-click handler that holds
		// this panel.
		skillAdapter = new PetSkillAdapter(context);
		skillGrid.setAdapter(skillAdapter);
		skillGrid.setOnItemClickListener(new ItemClickListener(this));
		petListAdapter = new PetListAdapter(context);
		petGrid.setAdapter(petListAdapter);
		petGrid.setOnItemClickListener(new PetItemClickListener(this));
		petSlotMap = new HashMap();
	}

	/**
	 * Writes one pet into a slot and stores its id in y. The hero (petId equal to GameState.cachedIdA)
	 * gets the gang image at 44dp. Any other pet is matched against petData.pets by petId and
	 * needs a positive imageId; otherwise the slot keeps the id but gets no image or list link.
	 */
	private void placePet(int petId, int slotIndex) {
		slots[slotIndex].y = petId;
		slots[slotIndex].x = slotIndex;
		// The hero has no entry in petData.pets, so its image comes from the gang id instead of a
		// monster id.
		if (GameState.cachedIdA == petId) {
			slots[slotIndex].image = BitmapUtils.scaleBitmap(BitmapUtils.loadBitmap(petImageName(GangUtil.getGangId(GameState.getLoginCode(), GameState.guideStep))), (int) DeviceInfo.dpToPx(44.0F), (int) DeviceInfo.dpToPx(44.0F));
		} else if (petData == null) {
			MessageUtils.showToast(R.string.wrok_net_bad);
		} else {
			List skills = petData.pets;
			// The loop does not stop at the first match, so every entry with this id and a
			// positive monsterId writes the slot, and the last one wins.
			for (int i = 0; i < skills.size(); i++) {
				if (petId == ((PetInfo) skills.get(i)).id && ((PetInfo) skills.get(i)).monsterId > 0) {
					Bitmap bitmap = BitmapUtils.scaleBitmap(BitmapUtils.loadBitmap(petImageName(((PetInfo) skills.get(i)).monsterId)), (int) DeviceInfo.dpToPx(43.0F), (int) DeviceInfo.dpToPx(43.0F));
					// Falls back to a fixed image when the pet's own bitmap cannot be loaded.
					if (bitmap == null) {
						bitmap = BitmapUtils.loadBitmap("X_031.png");
					}
					slots[slotIndex].image = bitmap;
					slots[slotIndex].index = ((PetInfo) skills.get(i)).quality;
					// width keeps the list index. onSlotTap uses it to free that list entry when
					// the pet is replaced, and to pick the pet when its slot is tapped first.
					slots[slotIndex].width = i;
					slots[slotIndex].height = ((PetInfo) skills.get(i)).fight;
					this.slotUsed[i] = true;
				}
			}
		}
	}

	/**
	 * Static bridge for the handler classes. It updates only the name, the fusion icon and the exp
	 * bar, not the full detail view.
	 */
	static void refreshNameAndExp(PetPanel panel, PetInfo pet) {
		panel.updateExpBar(pet);
	}

	// Rebuilds the formation slots from a lineup map keyed by slot letter.
	static void applyLineup(PetPanel panel, Map map) {
		// Every list entry starts as unused; placePet marks again only the pets found in the map.
		for (int i = 0; i < panel.slotUsed.length; i++) {
			panel.slotUsed[i] = false;
		}
		// New ImageSlot objects with width -1, so a slot that holds the hero or no pet has no list
		// index.
		for (int i = 0; i < panel.slots.length; i++) {
			panel.slots[i] = new ImageSlot();
			panel.slots[i].width = -1;
		}
		panel.strBuffer = new StringBuilder();
		// Each letter's value must be an Integer pet id, because it is cast directly. Letters
		// missing from the map leave that slot empty.
		if (map.containsKey("A")) {
			panel.strBuffer.append("A");
			panel.placePet(((Integer) map.get("A")).intValue(), 0);
		}
		if (map.containsKey("B")) {
			panel.strBuffer.append("B");
			panel.placePet(((Integer) map.get("B")).intValue(), 1);
		}
		if (map.containsKey("C")) {
			panel.strBuffer.append("C");
			panel.placePet(((Integer) map.get("C")).intValue(), 2);
		}
		if (map.containsKey("D")) {
			panel.strBuffer.append("D");
			panel.placePet(((Integer) map.get("D")).intValue(), 3);
		}
		if (map.containsKey("E")) {
			panel.strBuffer.append("E");
			panel.placePet(((Integer) map.get("E")).intValue(), 4);
		}
		if (map.containsKey("F")) {
			panel.strBuffer.append("F");
			panel.placePet(((Integer) map.get("F")).intValue(), 5);
		}
		// markSelectedSlot reads petData.pets at selectedPos, so it only runs while a list entry
		// is selected.
		if (panel.selectedPos >= 0) {
			panel.markSelectedSlot();
		}
		// Team power and the slot images are redrawn only after all six slots are filled.
		panel.refreshTeamPower();
		panel.refreshSlots();
	}

	/**
	 * Sizes the pet grid as one row of fixed-width columns with no stretching, so it can scroll
	 * sideways. At 240 dpi or less each column is 75dp and the width is columns × dpToPx(75).
	 * Above that, columns are 85dp and the width is columns × dpToPx(85) − 20 px. Example: 14
	 * columns where dpToPx(85) is 170 gives 2360 px.
	 */
	static void resizePetGrid(PetPanel panel, int columns) {
		float columnWidth = 75.0F;
		int densityDpi = DeviceInfo.densityDpi;
		// The cast requires petGrid's layout params to be LinearLayout.LayoutParams; any other
		// parent type throws ClassCastException.
		ViewGroup.LayoutParams layoutParams = (LinearLayout.LayoutParams) panel.petGrid.getLayoutParams();
		layoutParams.height = (int) DeviceInfo.dpToPx(155.0F);
		if (densityDpi <= 240) {
			layoutParams.width = (int) DeviceInfo.dpToPx(75.0F) * columns;
		} else if (densityDpi <= 320) {
			layoutParams.width = (int) DeviceInfo.dpToPx(85.0F) * columns - 20;
			columnWidth = 85.0F;
		} else if (densityDpi > 320) {
			layoutParams.width = (int) DeviceInfo.dpToPx(85.0F) * columns - 20;
			columnWidth = 85.0F;
		}
		panel.petGrid.setLayoutParams(layoutParams);
		panel.petGrid.setNumColumns(columns);
		panel.petGrid.setColumnWidth((int) DeviceInfo.dpToPx(columnWidth));
		panel.petGrid.setStretchMode(GridView.NO_STRETCH);
	}

	/**
	 * Asset name used for both monster ids and the hero's gang id. Example: 31 gives "M_31.png".
	 */
	private static String petImageName(int index) {
		return "M_" + index + ".png";
	}

	Map petSlotMap;

	/**
	 * A non-negative index shows that pet and hands it to the skill adapter. Any negative index,
	 * -1 or the hero's -10, shows an empty PetInfo and only refreshes both adapters.
	 */
	private void updateSelectedPet(int index) {
		if (index >= 0) {
			showPetDetail((PetInfo) petData.pets.get(index));
			skillAdapter.setPet((PetInfo) petData.pets.get(index));
		} else {
			showPetDetail(new PetInfo());
			skillAdapter.notifyDataSetChanged();
			petListAdapter.notifyDataSetChanged();
		}
	}

	// Shows each develop attribute with its base value and the pending bonus.
	static void refreshDevelopAttrs(PetPanel panel) {
		// Runs only when a pet is selected. It needs developData.frames to hold at least five
		// maps, each with "original" and an Integer "add". Example: original 120 and add 15 give
		// the label followed by "120  #C3+15#", which MarkupRenderer turns into styled text. With
		// add 0 the bonus part is left out.
		for (int i = 0; i < panel.developRadios.length; i++) {
			if (panel.selectedPetId > 0) {
				StringBuilder builder = new StringBuilder();
				builder.append(panel.context.getString(panel.developAttrStrings[i]));
				builder.append(((Map) panel.developData.frames.get(i)).get("original"));
				builder.append("  ");
				if (((Integer) ((Map) panel.developData.frames.get(i)).get("add")).intValue() > 0) {
					builder.append("#C3+" + ((Map) panel.developData.frames.get(i)).get("add") + "#");
				}
				panel.developRadios[i].setText(MarkupRenderer.toSpannable(builder.toString()));
			}
		}
	}

	/**
	 * Reads the provider's list directly, so it works without a built panel. It returns true at
	 * the first pet whose templateId is 1195, and false for an empty list.
	 */
	public static boolean hasSpecialPet() {
		boolean hasSpet = false;
		List pets_t = PetProvider.getInstance().pet.pets;
		for (int i = 0; i < pets_t.size(); i++) {
			if (((PetInfo) pets_t.get(i)).templateId == 1195) {
				hasSpet = true;
				break;
			}
		}
		return hasSpet;
	}

	/**
	 * open() reads this to show or hide battleBgImage.
	 */
	public boolean feedVisible = false;

	/**
	 * Index into petData.pets: -1 for none, and -10 for the hero armed from its slot.
	 */
	public int selectedPos = -1;
	/**
	 * Id of the list entry last chosen. It is -1 before any choice, and 0 or negative ids come
	 * from empty or locked list cells.
	 */
	public int selectedPetId = -1;
	int currentMode = 0;
	public int viewMode = 0;
	int lastWidth = 0;
	int gasPrice = 0;
	/**
	 * Count shown in currentNumsText. onSlotTap compares it with feedCap and adds one each time a
	 * pet goes into an empty slot; it starts at 1.
	 */
	public int feedLimit = 1;
	/**
	 * Upper bound for feedLimit, set from the played count by refreshPlayedTips.
	 */
	int feedCap = 0;
	/**
	 * onSlotTap sets it to false on any formation edit, and open() sets it back to true. While it
	 * is false, switching to the attribute, develop or feed tab shows showPlayedNotice.
	 */
	boolean formationDirty = true;
	boolean pendingSaveNotice = false;
	long gold = 0L;

	/**
	 * Follows the plain branch of onPetSelected without the feed-change prompt or the locked-cell
	 * handling; ids of 0 or less do nothing here. In feed mode the feed button state is decided
	 * before feedList is loaded, so on the first selection it uses the initial empty list and
	 * stays grey.
	 */
	public final void selectPetAt(int index) {
		selectedPetId = ((PetInfo) petData.pets.get(index)).id;
		if (selectedPetId > 0) {
			selectedPos = index;
			petListAdapter.notifyDataSetChanged();
			if (currentMode == MODE_ATTRIBUTE) {
				if (contentScroll.getVisibility() != View.VISIBLE) {
					contentScroll.setVisibility(View.VISIBLE);
				}
				if (feedLayout.getVisibility() != View.GONE) {
					feedLayout.setVisibility(View.GONE);
				}
			} else if (currentMode == MODE_DEVELOP) {
				// In develop mode the develop data for the new pet is requested; DataLoadHandler
				// receives the reply.
				developDataRequest.sendPetDevelop(GameState.cachedIdA, GameState.cachedNameB, selectedPetId);
				if (feedLayout.getVisibility() != View.GONE) {
					feedLayout.setVisibility(View.GONE);
				}
			} else if (currentMode == MODE_FORMATION) {
				// Highlights the slot holding this pet. activeSlotIndex ends as the last matching
				// slot, or -1 if the pet is not in the formation.
				activeSlotIndex = -1;
				for (int i = 0; i < slots.length; i++) {
					slots[i].visible = false;
					if (slots[i].y == selectedPetId) {
						slots[i].visible = true;
						activeSlotIndex = i;
					}
				}
				refreshSlots();
				if (feedLayout.getVisibility() != View.GONE) {
					feedLayout.setVisibility(View.GONE);
				}
			} else if (currentMode == MODE_FEED) {
				if (feedLayout.getVisibility() != View.VISIBLE) {
					feedLayout.setVisibility(View.VISIBLE);
				}
				if (feedList.size() > 0) {
					feedButton.setClickable(true);
					feedButton.setBackgroundResource(R.drawable.feed_selector);
				} else {
					feedButton.setClickable(false);
					feedButton.setBackgroundResource(R.drawable.feedgray);
				}
			}
			// Picks the pet so that the next slot tap in onSlotTap places it.
			selecting = true;
			updateSelectedPet(index);
			// The feed adapter is built only once. The grid gets at least 8 columns, or one per
			// item when there are more.
			if (feedAdapter == null) {
				BagPanel.getInstance();
				feedList = BagPanel.getConsumableItems();
				if (feedList.size() > 8) {
					resizeFeedGrid(feedList.size());
				} else {
					resizeFeedGrid(8);
				}
				feedAdapter = new EggFeedAdapter(context, feedList);
				feedGrid.setAdapter(feedAdapter);
			}
		}
	}

	/**
	 * Clears slot highlights only in formation mode; in other modes it does nothing.
	 */
	private void resetFormationFlags() {
		if (currentMode == MODE_FORMATION) {
			for (int i = 0; i < slots.length; i++) {
				slots[i].visible = false;
			}
			refreshSlots();
			return;
		}
	}

	// Highlights the formation slot that holds the pet selected in the list.
	final void markSelectedSlot() {
		activeSlotIndex = -1;
		int petId = ((PetInfo) petData.pets.get(selectedPos)).id;
		for (int i = 0; i < slots.length; i++) {
			slots[i].visible = false;
			if (petId > 0 && slots[i].y == petId) {
				slots[i].visible = true;
				activeSlotIndex = i;
			}
		}
	}

	/**
	 * Sends the formation built by buildTeamMap; PlanRestoreHandler gets the reply. It also clears
	 * the list selection so no entry stays highlighted.
	 */
	public final void saveFormation() {
		pendingSave = false;
		formationRequest.sendPetParams(GameState.cachedIdA, GameState.cachedNameB, buildTeamMap());
		selectedPos = -1;
		petListAdapter.notifyDataSetChanged();
	}

	private TeachMission teachSequence;

	@Override
	public final void open() {
		super.open();
		petData = petManager.pet;
		pageUi.requestShow();
		if (feedVisible) {
			battleBgImage.setVisibility(View.VISIBLE);
		} else {
			battleBgImage.setVisibility(View.GONE);
		}
		// When guide 10001 is running, steps 4 to 6 are bound to this panel's avatar button, slot
		// B and save button.
		if (TeachConst.curTeach == 10001) {
			TeachMission hero = TeachConst.getMission(10001);
			hero.setStep(4, new GuideStep(context, birdButton, 10001, R.string.teach_pet_click_hunwu, Side.UP, new ShowViewRunnable(this)));
			hero.setStep(5, new GuideStep(context, slotViews[1], 10001, R.string.teach_pet_click_area, Side.DOWN));
			hero.setStep(6, new GuideStep(context, saveButton, 10001, R.string.teach_pet_clck_save, Side.DOWN, new HideViewRunnable(this), new ReloadRunnable(this)));
		}
		// Paired with removeStatusListener, which takes the same listener off petManager.
		petManager.addListener(statusListener);
		gold = StatusProvider.getInstance().status.gold;
		// Restores the backgrounds that releaseBackgrounds cleared; planLayout is set again when a
		// tab shows it.
		resetBackgrounds();
		petManager.requestPet();
		// Marks the formation as unedited for this session, so no unsaved-change notice appears
		// until a slot is changed.
		formationDirty = true;
	}

	/**
	 * The notice cannot be closed on its own. Its two buttons each get a listener that holds the
	 * box.
	 */
	final void showPlayedNotice() {
		MessageBox notice = new MessageBox(context);
		notice.setClosable(false);
		notice.setIconType(1);
		notice.setMessage(context.getString(R.string.pet_played_notice));
		notice.addLongButton(R.string.ok, new CancelSealClickListener(this, notice));
		notice.addLongButton(R.string.cancel, new ConfirmSealAllClickListener(this, notice));
		notice.show();
	}

	@Override
	public final void onRun() {
		overlayView.setVisibility(View.VISIBLE);
		rootView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onStop() {
		overlayView.setVisibility(View.GONE);
		rootView.setVisibility(View.GONE);
	}

	TextView currentNumsText;

	/**
	 * Tab radios slide the tab strip and toggle layouts; slot views go to onSlotTap. Views without
	 * a case, such as the two avatar buttons, fall to default and do nothing here.
	 */
	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
			case R.id.pet_attribute:
				// Slides back to offset 0 from wherever the last tab left it.
				ViewUtil.animateTranslate(exchangeLayout, lastWidth, 0);
				// Redraws the detail view from the current selection. A selectedPos of -1 or -10
				// shows an empty pet.
				updateSelectedPet(selectedPos);
				petListAdapter.notifyDataSetChanged();
				lastWidth = 0;
				currentMode = MODE_ATTRIBUTE;
				viewMode = MODE_ATTRIBUTE;
				teamMode = false;
				// Unsaved slot edits trigger the notice when leaving for this tab.
				if (!formationDirty) {
					showPlayedNotice();
				}
				if (planLayout.getVisibility() != View.GONE)
					planLayout.setVisibility(View.GONE);
				if (lineupLayout.getVisibility() != View.GONE)
					lineupLayout.setVisibility(View.GONE);
				if (developLayout.getVisibility() != View.GONE)
					developLayout.setVisibility(View.GONE);
				if (attrLayout.getVisibility() != View.VISIBLE)
					attrLayout.setVisibility(View.VISIBLE);
				if (feedLayout.getVisibility() != View.GONE) {
					feedLayout.setVisibility(View.GONE);
				}
				break;

			case R.id.pet_formation:
				ViewUtil.animateTranslate(exchangeLayout, lastWidth, exchangeLayout.getWidth());
				lastWidth = exchangeLayout.getWidth();
				// The lineup is fetched only when arriving from another tab, so tapping this tab
				// again keeps unsaved slot edits.
				if (currentMode != MODE_FORMATION) {
					lineupRequest.sendPetAttr(GameState.cachedIdA, GameState.cachedNameB);
				}
				currentMode = MODE_FORMATION;
				viewMode = MODE_FORMATION;
				teamMode = false;
				// Sets feedCap from the played count before any slot tap can use it.
				refreshPlayedTips();
				if (attrLayout.getVisibility() != View.GONE)
					attrLayout.setVisibility(View.GONE);
				if (contentScroll.getVisibility() != View.GONE)
					contentScroll.setVisibility(View.GONE);
				if (developLayout.getVisibility() != View.GONE)
					developLayout.setVisibility(View.GONE);
				if (planLayout.getVisibility() != View.VISIBLE) {
					planLayout.setBackgroundResource(R.drawable.petbg);
					planLayout.setVisibility(View.VISIBLE);
				}
				if (lineupLayout.getVisibility() != View.VISIBLE)
					lineupLayout.setVisibility(View.VISIBLE);
				if (feedLayout.getVisibility() != View.GONE) {
					feedLayout.setVisibility(View.GONE);
				}
				// Leaving for the formation tab drops every feed selection.
				resetFeedState();
				break;

			case R.id.pet_develop:
				// Measuring with UNSPECIFIED gives the natural width even if the layout has not
				// been laid out yet.
				int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				exchangeLayout.measure(w, h);
				int exchangeLayoutWidth = exchangeLayout.getMeasuredWidth();
				ViewUtil.animateTranslate(exchangeLayout, lastWidth, exchangeLayoutWidth * 2);
				lastWidth = exchangeLayout.getWidth() * 2;
				if (!formationDirty) {
					showPlayedNotice();
				}
				// Develop data is requested only when entering from another tab with a list pet
				// selected. The hero's -10 fails the check, so nothing is sent.
				if (currentMode != MODE_DEVELOP && selectedPos >= 0) {
					updateSelectedPet(selectedPos);
					developDataRequest.sendPetDevelop(GameState.cachedIdA, GameState.cachedNameB, ((PetInfo) petData.pets.get(selectedPos)).id);
					if (petData.pets.size() > 0)
						selectedPetId = ((PetInfo) petData.pets.get(selectedPos)).id;
				}
				currentMode = MODE_DEVELOP;
				viewMode = MODE_DEVELOP;
				teamMode = false;
				if (attrLayout.getVisibility() != View.GONE)
					attrLayout.setVisibility(View.GONE);
				if (contentScroll.getVisibility() != View.GONE)
					contentScroll.setVisibility(View.GONE);
				if (lineupLayout.getVisibility() != View.GONE)
					lineupLayout.setVisibility(View.GONE);
				if (planLayout.getVisibility() != View.VISIBLE) {
					planLayout.setBackgroundResource(R.drawable.petbg);
					planLayout.setVisibility(View.VISIBLE);
				}
				if (developLayout.getVisibility() != View.VISIBLE)
					developLayout.setVisibility(View.VISIBLE);
				if (feedLayout.getVisibility() != View.GONE) {
					feedLayout.setVisibility(View.GONE);
				}
				resetFeedState();

				break;

			case R.id.pet_a:
				onSlotTap(0);
				break;

			case R.id.pet_b:
				onSlotTap(1);
				break;

			case R.id.pet_c:
				onSlotTap(2);
				break;

			case R.id.pet_d:
				onSlotTap(3);
				break;

			case R.id.pet_e:
				onSlotTap(4);
				break;

			case R.id.pet_f:
				onSlotTap(5);
				break;

			case R.id.pet_new_feed:
				w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
				exchangeLayout.measure(w, h);
				exchangeLayoutWidth = exchangeLayout.getMeasuredWidth();
				ViewUtil.animateTranslate(exchangeLayout, lastWidth, exchangeLayoutWidth * 3);
				lastWidth = exchangeLayout.getWidth() * 3;
				currentMode = MODE_FEED;
				viewMode = MODE_FEED;
				// The feed tab does not show feedLayout here; selectPetAt and onPetSelected show
				// it once a pet is chosen.
				teamMode = true;
				if (!formationDirty) {
					showPlayedNotice();
				}
				if (attrLayout.getVisibility() != View.GONE)
					attrLayout.setVisibility(View.GONE);
				if (contentScroll.getVisibility() != View.GONE)
					contentScroll.setVisibility(View.GONE);
				if (developLayout.getVisibility() != View.GONE)
					developLayout.setVisibility(View.GONE);
				if (planLayout.getVisibility() != View.VISIBLE) {
					planLayout.setBackgroundResource(R.drawable.petbg);
					planLayout.setVisibility(View.VISIBLE);
				}
				if (lineupLayout.getVisibility() != View.GONE)
					lineupLayout.setVisibility(View.GONE);
				break;

			default:
				break;
		}
	}

	// Restores the tab layout for the current view mode.
	static void restoreViewMode(PetPanel panel) {
		int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		panel.exchangeLayout.measure(w, h);
		int exchangeLayoutWidth = panel.exchangeLayout.getMeasuredWidth();
		if (panel.viewMode == MODE_ATTRIBUTE) {
			panel.attributeRadio.setChecked(true);
			panel.currentMode = MODE_ATTRIBUTE;
			ViewUtil.animateTranslate(panel.exchangeLayout, 0, 0);
			if (panel.planLayout.getVisibility() != View.GONE)
				panel.planLayout.setVisibility(View.GONE);
			if (panel.lineupLayout.getVisibility() != View.GONE)
				panel.lineupLayout.setVisibility(View.GONE);
			if (panel.developLayout.getVisibility() != View.GONE)
				panel.developLayout.setVisibility(View.GONE);
			if (panel.attrLayout.getVisibility() != View.VISIBLE)
				panel.attrLayout.setVisibility(View.VISIBLE);
			if (panel.feedLayout.getVisibility() != View.GONE)
				panel.feedLayout.setVisibility(View.GONE);
		} else if (panel.viewMode == MODE_FORMATION) {
			panel.formationRadio.setChecked(true);
			ViewUtil.animateTranslate(panel.exchangeLayout, panel.lastWidth, exchangeLayoutWidth);
			panel.lastWidth = exchangeLayoutWidth;
			panel.currentMode = MODE_FORMATION;
			panel.refreshPlayedTips();
			if (panel.attrLayout.getVisibility() != View.GONE)
				panel.attrLayout.setVisibility(View.GONE);
			if (panel.contentScroll.getVisibility() != View.GONE)
				panel.contentScroll.setVisibility(View.GONE);
			if (panel.developLayout.getVisibility() != View.GONE)
				panel.developLayout.setVisibility(View.GONE);
			if (panel.planLayout.getVisibility() != View.VISIBLE) {
				panel.planLayout.setBackgroundResource(R.drawable.petbg);
				panel.planLayout.setVisibility(View.VISIBLE);
			}
			if (panel.lineupLayout.getVisibility() != View.VISIBLE)
				panel.lineupLayout.setVisibility(View.VISIBLE);
			if (panel.feedLayout.getVisibility() != View.GONE)
				panel.feedLayout.setVisibility(View.GONE);
		} else if (panel.viewMode == MODE_DEVELOP) {
			panel.developRadio.setChecked(true);
			ViewUtil.animateTranslate(panel.exchangeLayout, panel.lastWidth, exchangeLayoutWidth * 2);
			panel.lastWidth = exchangeLayoutWidth * 2;
			panel.currentMode = MODE_DEVELOP;
			if (panel.attrLayout.getVisibility() != View.GONE)
				panel.attrLayout.setVisibility(View.GONE);
			if (panel.contentScroll.getVisibility() != View.GONE)
				panel.contentScroll.setVisibility(View.GONE);
			if (panel.lineupLayout.getVisibility() != View.GONE)
				panel.lineupLayout.setVisibility(View.GONE);
			if (panel.planLayout.getVisibility() != View.VISIBLE) {
				panel.planLayout.setBackgroundResource(R.drawable.petbg);
				panel.planLayout.setVisibility(View.VISIBLE);
			}
			if (panel.developLayout.getVisibility() != View.VISIBLE)
				panel.developLayout.setVisibility(View.VISIBLE);
			if (panel.feedLayout.getVisibility() != View.GONE)
				panel.feedLayout.setVisibility(View.GONE);
		} else if (panel.viewMode == MODE_FEED) {
			panel.feedRadio.setChecked(true);
			ViewUtil.animateTranslate(panel.exchangeLayout, panel.lastWidth, exchangeLayoutWidth * 3);
			panel.lastWidth = exchangeLayoutWidth * 3;
			panel.currentMode = MODE_FEED;
			if (panel.attrLayout.getVisibility() != View.GONE)
				panel.attrLayout.setVisibility(View.GONE);
			if (panel.contentScroll.getVisibility() != View.GONE)
				panel.contentScroll.setVisibility(View.GONE);
			if (panel.lineupLayout.getVisibility() != View.GONE)
				panel.lineupLayout.setVisibility(View.GONE);
			if (panel.planLayout.getVisibility() != View.VISIBLE) {
				panel.planLayout.setBackgroundResource(R.drawable.petbg);
				panel.planLayout.setVisibility(View.VISIBLE);
			}
			if (panel.developLayout.getVisibility() != View.GONE)
				panel.developLayout.setVisibility(View.GONE);
			if (panel.feedLayout.getVisibility() != View.VISIBLE)
				panel.feedLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Slot armed by the current selection, or -1 for none.
	 */
	int activeSlotIndex = -1;

	/**
	 * Two-tap editor. The first tap picks a slot's pet; a list tap can also pick one. The second
	 * tap either swaps two slots, fills an empty slot, or replaces a slot's pet. Every second tap
	 * ends by clearing the selection and highlights, then redraws team power and the list.
	 */
	public final void onSlotTap(int slot) {
		if (selecting) {
			// A pet already in the formation, or the hero, is swapped with the tapped slot. The
			// ImageSlot objects move whole, so each keeps its own list index and slotUsed stays
			// correct. Tapping the armed slot swaps it with itself.
			if ((activeSlotIndex >= 0 && selectedPos >= 0 && slotUsed[selectedPos]) || selectedPos == -10) {
				if (activeSlotIndex >= 0) {
					formationDirty = false;
					ImageSlot tmp = new ImageSlot();
					tmp = slots[slot];
					slots[slot] = slots[activeSlotIndex];
					slots[activeSlotIndex] = tmp;
				}
			} else if (selectedPos >= 0 && !slotUsed[selectedPos]) {
				// An unused pet goes into the tapped slot only if it is exactly empty and the
				// count is below the cap. Example: cap 3 and count 1 becomes 2, still below 3,
				// shown red; the next placement makes it 3, shown green.
				if (feedLimit < feedCap && slots[slot].y == 0) {
					formationDirty = false;
					int petId = ((PetInfo) petData.pets.get(selectedPos)).id;
					if (petId > 0) {
						placePet(petId, slot);
						feedLimit++;
						if (feedLimit < feedCap) {
							currentNumsText.setTextColor(0xffff0000);
						} else {
							currentNumsText.setTextColor(0xff00ff00);
						}
						currentNumsText.setText(String.valueOf(feedLimit));
					}
				} else if (slots[slot].y > 0) {
					if (GameState.cachedIdA == slots[slot].y) {
						MessageUtils.showToast(R.string.hero_never_die);
					} else {
						formationDirty = false;
						int petId = ((PetInfo) petData.pets.get(selectedPos)).id;
						if (petId > 0 && slots[slot].width >= 0) {
							slotUsed[slots[slot].width] = false;
							placePet(petId, slot);
							slotUsed[selectedPos] = true;
						}
					}
				} else {
					// The slot is empty but the count has reached the cap.
					MessageUtils.showToast(R.string.not_more);
				}
			}
			selecting = false;
			resetFormationFlags();
			activeSlotIndex = -1;
			selectedPos = -1;
			refreshTeamPower();
			petListAdapter.notifyDataSetChanged();
		} else {
			// First tap. The hero is armed with selectedPos -10 because it has no entry in
			// petData.pets. Other pets are armed with their list index from width, so the list
			// highlights them too.
			if (slots[slot].y == GameState.cachedIdA) {
				selecting = true;
				slots[slot].visible = true;
				activeSlotIndex = slot;
				selectedPos = -10;
			} else if (slots[slot].y > 0) {
				selecting = true;
				selectedPos = slots[slot].width;
				slots[slot].visible = true;
				activeSlotIndex = slot;
				petListAdapter.notifyDataSetChanged();
			} else {
				selecting = false;
				activeSlotIndex = -1;
			}
			refreshSlots();
		}
	}

	int[] attrNameStrings = new int[]{R.string.attr_strengths, R.string.attr_physiques, R.string.attr_wakans, R.string.attr_psychokinesiss, R.string.attr_speeds};

	/**
	 * Placeholder images drawn in empty slots, one per slot index.
	 */
	String[] slotBgNames = new String[]{"lineup_foward_left.png", "lineup_foward_middle.png", "lineup_foward_right.png", "lineup_back_left.png", "lineup_back_middle.png", "lineup_back_right.png"};

	/**
	 * Draws each slot through GameConfig.setQualityStyle. A filled slot uses its bitmap and
	 * quality; an empty slot uses its placeholder with quality 0. A highlighted slot uses style
	 * value 10 whatever its quality.
	 */
	public final void refreshSlots() {
		for (int i = 0; i < 6; i++) {
			ImageView slotView = slotViews[i];
			ImageSlot slot = slots[i];
			int gang;
			if (slot.y > 0) {
				gang = slot.index;
				currentBitmap = slot.image;
			} else {
				currentBitmap = BitmapUtils.loadDensityBitmap(slotBgNames[i]);
				gang = 0;
			}
			if (slot.visible) {
				gang = 10;
			}
			GameConfig.setQualityStyle(gang, slotView, null, currentBitmap);
		}
	}

	Bitmap currentBitmap;

	/**
	 * Adds each slot's stored fight value to the task's swordValue. Example: slots holding 1200
	 * and 800 on a base of 5000 give 7000, formatted into the team_sword text as HTML.
	 */
	final void refreshTeamPower() {
		int power = 0;
		for (int i = 0; i < slots.length; i++) {
			power += slots[i].height;
		}
		int teamPower = TaskProvider.getInstance().task.swordValue + power;
		teamPowerText.setText(Html.fromHtml(String.format(context.getString(R.string.team_sword), Integer.valueOf(teamPower))));
	}

	private TextView limitNumsText;
	private ImageView nameIconImage;
	private TextView nameText;
	private TextView powerText;
	private TextView hpText;
	private TextView wakanText;
	private TextView psychokinesisText;
	private TextView speedText;
	private TextView lifeText;
	private TextView hitText;
	private TextView attackText;
	private TextView magicAttackText;
	private TextView missText;
	private TextView criticalText;
	private TextView defenseText;
	private TextView tenacityText;
	private TextView magicDefenseText;
	private TextView penetratingText;
	private TextView syText;
	private ProgressBar paProgress;
	private CTextView paText;
	private ProgressBar iaProgress;
	private CTextView iaText;
	private ProgressBar haProgress;
	private CTextView haText;
	private ProgressBar maProgress;
	private CTextView maText;
	private ProgressBar saProgress;
	private CTextView saText;
	private ProgressBar laProgress;
	private CTextView laText;
	private CTextView suggestionText;
	private CTextView describeText;
	private CTextView needCoinText;
	CTextView currentCoinText;
	CTextView currentGasText;
	private CTextView needGasText;
	private CButton buyGasButton;
	private CButton developStartButton;
	private RadioGroup developGroupOne;
	private ProgressBar feedPaProgress;
	private CTextView feedPaText;
	private ProgressBar feedIaProgress;
	private CTextView feedIaText;
	private ProgressBar feedHaProgress;
	private CTextView feedHaText;
	private ProgressBar feedMaProgress;
	private CTextView feedMaText;
	private ProgressBar feedSaProgress;
	private CTextView feedSaText;
	private ProgressBar feedLevelProgress;
	private CTextView feedLevelText;
	public RelativeLayout developLayout;
	public RelativeLayout attrLayout;
	RelativeLayout lineupLayout;
	public RelativeLayout feedLayout;
	RelativeLayout planLayout;
	public RelativeLayout bgLayout;
	public LinearLayout functionLayout;
	public RelativeLayout formationLayout;
	public RelativeLayout exchangeLayout;
	private CTextView playedTipsText;
	/**
	 * Develop response data. Each map in frames is read for "original" and "add" by
	 * refreshDevelopAttrs, and for "cost" and optional "gas" by refreshDevelopCost.
	 */
	SpriteData developData;
	RatingBar starBar;
	ProgressBar expProgress;
	CTextView expText;
	CTextView teamPowerText;
	CTextView developTipsText;
	CButton weiyangButton;
	ImageView battleBgImage;
	public ImageButton birdButton;
	public ImageButton bird1Button;
	public ImageButton teachFeedButton;
	public ImageView teachSelectImage;
	ImageView feedButton;
	public EggFeedAdapter feedAdapter;
	CButton giveUpButton;
	CButton sealSoulButton;
	CButton restButton;
	CButton saveButton;
	CButton closeButton;
	ScrollView contentScroll;
	private RadioGroup developGroupTwo;
	private RadioGroup developGroupThree;
	public RadioButton feedRadio;
	public RadioButton attributeRadio;
	public RadioButton developRadio;
	RadioButton formationRadio;

	/**
	 * Added to petManager in open() and removed by removeStatusListener.
	 */
	Listener statusListener;
	PetProvider petManager;
	ItemProvider eventManager;

	/**
	 * Does nothing for a null pet. Otherwise it sets the name and a fusion icon. For fusion type 0
	 * the third icon appears only at quality 5, types 1 and 2 have their own icons, and anything
	 * else clears the icon.
	 */
	private void updateExpBar(PetInfo pet) {
		if (pet != null) {
			nameText.setHint("");
			nameText.setText(pet.name);
			nameText.setGravity(Gravity.CENTER);
			int fusionType = pet.pijie;
			int quality = pet.quality;
			switch (fusionType) {
				case 0:
					if (quality == 5) {
						nameIconImage.setImageResource(R.drawable.petfusionpijie3);
						break;
					}
					nameIconImage.setImageResource(0);
					break;
				case 1:
					nameIconImage.setImageResource(R.drawable.petfusionpijie1);
					break;
				case 2:
					nameIconImage.setImageResource(R.drawable.petfusionpijie2);
					break;
				default:
					nameIconImage.setImageResource(0);
					break;
			}
			GameDataReader db = new GameDataReader();
			// Exp is measured within the current level. The next level's row gives the total exp
			// needed to reach it and the size of that last step. Example: total 1500 and step 500
			// with pet exp 1200 gives 1200 − 1000 = 200, which is 40%.
			int nextLevel = pet.level + 1;
			// With no row for the next level (the top of the table) the step stays zero.
			PetInfo levelInfo = new PetInfo();
			Cursor cursor = db.database.queryPetExperience(nextLevel);
			if (cursor.moveToFirst()) {
				levelInfo.exp = cursor.getLong(cursor.getColumnIndex("petlvtotalexp"));
				levelInfo.upExp = cursor.getLong(cursor.getColumnIndex("petlvupexp"));
			}
			// The cursor and reader are closed before the values are used, since both values are
			// already copied into levelInfo.
			cursor.close();
			db.close();
			long perExp = levelInfo.upExp;
			long curExp = pet.exp - (levelInfo.exp - perExp);
			// With a zero step the bar and text keep whatever they showed before.
			if (perExp != 0L) {
				double expPercent = NumberUtil.percent(curExp, perExp);
				String s = NumberUtil.formatTwoDecimals(expPercent);
				expProgress.setProgress((int) expPercent);
				expText.setText(new StringBuilder(String.valueOf(context.getString(R.string.cycletask_exp))).append(s).append("%").toString());
			}
		}
	}

	/**
	 * Lays the feed grid out as one row of feedSize columns, each 40dp, 50dp high, with no
	 * stretching. Example: 12 items give 12 columns and a width of 12 × dpToPx(40). Callers pass
	 * at least 8.
	 */
	final void resizeFeedGrid(int feedSize) {
		float columnWidth = 40.0F;
		int densityDpi = DeviceInfo.densityDpi;
		ViewGroup.LayoutParams flp = (LinearLayout.LayoutParams) feedGrid.getLayoutParams();
		flp.height = (int) DeviceInfo.dpToPx(50F);
		if (densityDpi <= 240) {
			flp.width = (int) DeviceInfo.dpToPx(40F) * feedSize;
		} else if (densityDpi <= 320) {
			flp.width = (int) DeviceInfo.dpToPx(40F) * feedSize;
		} else if (densityDpi > 320) {
			flp.width = (int) DeviceInfo.dpToPx(40F) * feedSize;
		} else {
			columnWidth = 67.0F;
		}
		feedGrid.setLayoutParams(flp);
		feedGrid.setNumColumns(feedSize);
		feedGrid.setColumnWidth((int) DeviceInfo.dpToPx(columnWidth));
		feedGrid.setStretchMode(GridView.NO_STRETCH);
	}

	/**
	 * Shows the feed results in a list popup over the activity. The OK button's listener gets the
	 * popup.
	 */
	public final void showFeedResult(ArrayList dataInfo, ArrayList feedResults) {
		NoticePopup feedNotice = new NoticePopup(R.layout.pet_feed_property_layout, GameActivity.instance);
		View v = feedNotice.getRootView();
		feedNotice.setBackgroundDrawable(null);
		final ListView proListview = (ListView) v.findViewById(R.id.fightlistview);
		final Button okEgg = (Button) v.findViewById(R.id.IB_getthingOK);
		PetFeedAdapter adapter = new PetFeedAdapter(context, dataInfo, feedResults);
		proListview.setAdapter(adapter);
		okEgg.setOnClickListener(new DialogDismissClickListener(this, feedNotice));
		feedNotice.showAt(v);
	}

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		// clearCheck on another group calls this listener again with checkedId -1. Both the
		// negative check and radioGuard stop that call from changing the choice.
		if (group == null || checkedId < 0 || radioGuard) {
			return;
		}
		if (group == developGroupOne) {
			radioGuard = true;
			// developChoice runs 1 to 5 in developRadios order, so developChoice minus 1 is the
			// frames index read by refreshDevelopCost.
			if (checkedId == R.id.pet_liliang) {
				developChoice = 1;
			} else if (checkedId == R.id.pet_nianli) {
				developChoice = 2;
			}
			developGroupTwo.clearCheck();
			developGroupThree.clearCheck();
			radioGuard = false;
		} else if (group == developGroupTwo) {
			radioGuard = true;
			if (checkedId == R.id.pet_tizhi) {
				developChoice = 3;
			} else if (checkedId == R.id.pet_sudu) {
				developChoice = 4;
			}
			developGroupOne.clearCheck();
			developGroupThree.clearCheck();
			radioGuard = false;
		} else if (group == developGroupThree) {
			radioGuard = true;
			if (checkedId == R.id.pet_lingli) {
				developChoice = 5;
			}
			developGroupOne.clearCheck();
			developGroupTwo.clearCheck();
			radioGuard = false;
		}
		// The choice is kept even with no pet selected, and the user is warned; costs show only
		// for a selected pet.
		if (selectedPetId <= 0) {
			MessageUtils.showToast(R.string.pet_develop_warnning);
		} else {
			refreshDevelopCost();
		}
	}

	/**
	 * In the feed tab, moving to a different valid pet while feed items are picked asks for
	 * confirmation first, and the confirm listener gets the tapped index. This check needs a
	 * previous selection (curId not -1). Otherwise the tap follows the same path as selectPetAt,
	 * plus handling for cells with id 0 or a negative id.
	 */
	public final void onPetSelected(int index) {
		int curId = selectedPetId;
		int newId = ((PetInfo) petData.pets.get(index)).id;
		if (curId != newId && newId > 0 && curId != -1 && selectedFeeds.size() > 0 && currentMode == MODE_FEED) {
			NoticePopup alertBox = new NoticePopup(R.layout.sysnoticelayout, GameActivity.instance);
			View alertView = alertBox.getContentView();
			CTextView alertTitle = (CTextView) alertView.findViewById(R.id.quit_title);
			TextView alertMsg = (TextView) alertView.findViewById(R.id.textView1);
			ImageButton closeBtn = (ImageButton) alertView.findViewById(R.id.IB_closesystem);
			CButton confirmBtn = (CButton) alertView.findViewById(R.id.IB_noticeok);
			CButton cancelBtn = (CButton) alertView.findViewById(R.id.IB_noticecancel);
			alertTitle.setText(context.getString(R.string.system_msg));
			alertMsg.setText(Html.fromHtml(String.format(context.getString(R.string.batch_feed_choice))));
			closeBtn.setOnClickListener(new DialogCloseClickListener(this, alertBox));
			cancelBtn.setOnClickListener(new DialogHideClickListener(this, alertBox));
			confirmBtn.setOnClickListener(new DialogSelectClickListener(this, alertBox, index));
			alertBox.showAt(alertView);
		} else {
			selectedPetId = ((PetInfo) petData.pets.get(index)).id;
			if (selectedPetId > 0) {
				selectedPos = index;
				petListAdapter.notifyDataSetChanged();
				if (currentMode == MODE_ATTRIBUTE) {
					if (contentScroll.getVisibility() != View.VISIBLE) {
						contentScroll.setVisibility(View.VISIBLE);
					}
					if (feedLayout.getVisibility() != View.GONE) {
						feedLayout.setVisibility(View.GONE);
					}
				} else if (currentMode == MODE_DEVELOP) {
					developDataRequest.sendPetDevelop(GameState.cachedIdA, GameState.cachedNameB, selectedPetId);
					if (feedLayout.getVisibility() != View.GONE) {
						feedLayout.setVisibility(View.GONE);
					}
				} else if (currentMode == MODE_FORMATION) {
					activeSlotIndex = -1;
					for (int i = 0; i < slots.length; i++) {
						slots[i].visible = false;
						if (slots[i].y == selectedPetId) {
							slots[i].visible = true;
							activeSlotIndex = i;
						}
					}
					refreshSlots();
					if (feedLayout.getVisibility() != View.GONE) {
						feedLayout.setVisibility(View.GONE);
					}
				} else if (currentMode == MODE_FEED) {
					if (feedLayout.getVisibility() != View.VISIBLE) {
						feedLayout.setVisibility(View.VISIBLE);
					}
					if (feedList.size() > 0) {
						feedButton.setClickable(true);
						feedButton.setBackgroundResource(R.drawable.feed_selector);
					} else {
						feedButton.setClickable(false);
						feedButton.setBackgroundResource(R.drawable.feedgray);
					}
				}
				selecting = true;
				updateSelectedPet(index);
				if (feedAdapter == null) {
					BagPanel.getInstance();
					feedList = BagPanel.getConsumableItems();
					if (feedList.size() > 8) {
						resizeFeedGrid(feedList.size());
					} else {
						resizeFeedGrid(8);
					}
					// Checked again after feedList is loaded, so the first selection can enable
					// the feed button.
					if (feedList.size() > 0) {
						feedButton.setClickable(true);
						feedButton.setBackgroundResource(R.drawable.feed_selector);
					} else {
						feedButton.setClickable(false);
						feedButton.setBackgroundResource(R.drawable.feedgray);
					}
					feedAdapter = new EggFeedAdapter(context, feedList);
					feedGrid.setAdapter(feedAdapter);
				}
			} else if (selectedPetId == 0) {
				feedButton.setBackgroundResource(R.drawable.feedgray);
				feedButton.setClickable(false);
				if (currentMode == MODE_FORMATION) {
					resetFormationFlags();
					selecting = false;
					activeSlotIndex = -1;
				}
				MessageUtils.showToast(R.string.no_pet_warning);
			} else {
				feedButton.setBackgroundResource(R.drawable.feedgray);
				feedButton.setClickable(false);
				if (currentMode == MODE_FORMATION) {
					resetFormationFlags();
					selecting = false;
					activeSlotIndex = -1;
				}
				// Locked cells open at higher VIP levels; below the level the recharge guide is shown.
				int vipLevel = TaskProvider.getInstance().task.vipLevel;
				// Cells 4 to 7 go straight to the daily_warnning toast. Cells 8 to 13 first need a
				// VIP level: 1 for cell 8, 4 for cell 9, 7 for cells 10 and 11, 10 for cells 12
				// and 13. Below that level the guide opens with that level. Example: cell 9 at VIP
				// 3 opens guide level 4, and at VIP 5 shows the toast. Cells 0 to 3 and cells
				// above 13 show nothing.
				if (index != 4 && index != 5 && index != 6 && index != 7) {
					if (index == 8) {
						if (vipLevel <= 0) {
							ConsumerGuide.showGuideByType(6, 1);
							return;
						}
						MessageUtils.showToast(R.string.daily_warnning);
						return;
					}
					if (index == 9) {
						if (vipLevel < 4) {
							ConsumerGuide.showGuideByType(6, 4);
							return;
						}
						MessageUtils.showToast(R.string.daily_warnning);
						return;
					}
					if (index == 10 || index == 11) {
						if (vipLevel < 7) {
							ConsumerGuide.showGuideByType(6, 7);
							return;
						}
						MessageUtils.showToast(R.string.daily_warnning);
						return;
					}
					if (index != 12 && index != 13) {
						return;
					}
					if (vipLevel < 10) {
						ConsumerGuide.showGuideByType(6, 10);
						return;
					}
				}
				MessageUtils.showToast(R.string.daily_warnning);
			}
		}
	}

	/**
	 * Toggles one feed cell; an index beyond the adapter's items does nothing. useCount 0 means
	 * the item is not picked. Picking a stacked item opens the keypad and records only
	 * feedSelectMap; selectedFeeds is not filled on that path. Picking a single item adds count 1
	 * at once. Unpicking resets useCount and cooldown and removes the index and item entries.
	 */
	public final void toggleFeedItem(int index) {
		ItemInfo bagItem = null;
		ItemTemplate dbItem = null;
		if (feedAdapter.getItemTotal() > index) {
			bagItem = feedAdapter.getItemAt(index);
			// Loads the item's template to read feedCount, and closes the reader right after.
			GameDataReader db = new GameDataReader();
			dbItem = db.loadConsumableInfo(bagItem.resId);
			db.close();
			Log.i("mBagItemInfo.select=", new StringBuilder(String.valueOf(bagItem.useCount)).append("___________").toString());
			if (bagItem.useCount == 0) {
				bagItem.useCount = 1;
				if (dbItem.feedCount > 2) {
					if (!feedCountMap.containsKey(index)) {
						feedCountMap.put(index, dbItem.feedCount);
					}
				}
				if (feedAdapter.getItemAt(index).stack > 1) {
					feedSelectMap.clear();
					feedDialog.showKeypad(bagItem, context.getString(R.string.ok), 4, index);
					feedSelectMap.put(new StringBuilder(String.valueOf(index)).toString(), feedAdapter.getItemAt(index).id);
				} else {
					bagItem.cooldown = 0;
					feedAdapter.refresh();
					selectedFeeds.put(new StringBuilder(String.valueOf(feedAdapter.getItemAt(index).id)).toString(), 1);
				}
			} else {
				bagItem.useCount = 0;
				bagItem.cooldown = 0;
				if (feedCountMap.containsKey(index)) {
					// Boxed explicitly so the raw HashMap removes by key object.
					feedCountMap.remove(Integer.valueOf(index));
				}
				if (selectedFeeds.containsKey(new StringBuilder(String.valueOf(feedAdapter.getItemAt(index).id)).toString())) {
					selectedFeeds.remove(new StringBuilder(String.valueOf(feedAdapter.getItemAt(index).id)).toString());
				}
				feedAdapter.refresh();
			}
		}
	}

	/**
	 * Empties all three feed maps. When the adapter exists, it also calls EggFeedAdapter.prepare
	 * and hands feedList back to it so the cells redraw unpicked.
	 */
	public final void resetFeedState() {
		selectedFeeds.clear();
		feedSelectMap.clear();
		if (feedCountMap != null) {
			feedCountMap.clear();
		}
		if (feedAdapter != null) {
			EggFeedAdapter feedAdapter1 = feedAdapter;
			EggFeedAdapter.prepare();
			feedAdapter.setItems(feedList);
		}
	}

	/**
	 * Starts empty and is replaced by BagPanel.getConsumableItems the first time a pet is
	 * selected.
	 */
	ArrayList feedList = new ArrayList();
	Listener feedListener;
	NoticePopup noticeShownPopup;

	/**
	 * Needs a choice and develop data. The frame is developChoice minus 1, so choice 3 reads
	 * frames[2]. That frame must hold an Integer "cost"; a missing "gas" shows 0.
	 */
	final void refreshDevelopCost() {
		if (developChoice > 0 && developData != null && developData.frames != null && developData.frames.size() > 0) {
			Map frame = (Map) developData.frames.get(developChoice - 1);
			int cost = (Integer) frame.get("cost");
			int costGas = frame.containsKey("gas") ? ((Integer) frame.get("gas")).intValue() : 0;
			needGasText.setText(String.valueOf(costGas));
			needCoinText.setText(String.valueOf(cost));
		}
	}

	/**
	 * Sets the tip and the formation cap from the played count. Below 30 shows the first tip, 30
	 * or more the second. The cap is 1 below 5, 3 below 30, 4 below 50, and 5 otherwise. Example:
	 * 12 gives 3 and 60 gives 5.
	 */
	final void refreshPlayedTips() {
		int limit = 5;
		int playedNums = TaskProvider.getInstance().task.playedCount;
		if (playedNums < 30) {
			playedTipsText.setText(R.string.played_tips1);
		} else if (playedNums >= 30) {
			playedTipsText.setText(R.string.played_tips2);
		}
		if (playedNums < 5) {
			limit = 1;
		} else if (playedNums < 30) {
			limit = 3;
		} else if (playedNums < 50) {
			limit = 4;
		}
		feedCap = limit;
		limitNumsText.setText(String.valueOf(feedCap));
	}

	/**
	 * Sets the three fixed backgrounds that releaseBackgrounds clears.
	 */
	final void resetBackgrounds() {
		bgLayout.setBackgroundResource(R.drawable.petbg);
		functionLayout.setBackgroundResource(R.drawable.petbtnbg);
		formationLayout.setBackgroundResource(R.drawable.petbasic);
	}

	/**
	 * Clears the backgrounds, planLayout included, and asks for garbage collection. Tab code sets
	 * planLayout again when it is next shown.
	 */
	static void releaseBackgrounds(PetPanel panel) {
		panel.bgLayout.setBackgroundResource(0);
		panel.functionLayout.setBackgroundResource(0);
		panel.formationLayout.setBackgroundResource(0);
		panel.planLayout.setBackgroundResource(0);
		System.gc();
	}

	static void removeStatusListener(PetPanel panel) {
		panel.petManager.removeListener(panel.statusListener);
	}

	/**
	 * Fills the stat lines from the given pet. The aptitude bars, shared by the attribute tab and
	 * the feed tab, are only written when templateId is positive. A value at or above its maximum
	 * shows 100 and the value with full-markup; otherwise it shows the percentage and "value/max".
	 * Example: 45 of 60 gives 75 and "45/60".
	 */
	protected final void showPetDetail(PetInfo pet) {
		powerText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_strength))).append(pet.strength).toString());
		hpText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_physique))).append(pet.physique).toString());
		wakanText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_wakan))).append(pet.wakan).toString());
		psychokinesisText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_psychokinesis))).append(pet.psychokinesis).toString());
		speedText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_speed))).append(pet.speed).toString());
		lifeText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_hp))).append(pet.life).toString());
		hitText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_hit))).append(pet.hit).toString());
		attackText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_atk))).append(pet.minPhysAtk).append("--").append(pet.maxPhysAtk).toString());
		magicAttackText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_matk))).append(pet.minMagicAtk).append("--").append(pet.maxMagicAtk).toString());
		missText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_miss))).append(pet.miss).toString());
		criticalText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_critical))).append(pet.critical).toString());
		defenseText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_def))).append(pet.physDef).toString());
		tenacityText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_tenacity))).append(pet.tenacity).toString());
		magicDefenseText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_mdef))).append(pet.magicDef).toString());
		penetratingText.setText(new StringBuilder(String.valueOf(context.getString(R.string.attr_penetrating))).append(pet.penetrating).toString());
		syText.setText(new StringBuilder(String.valueOf(context.getString(R.string.pet_sy))).append(pet.sy).toString());
		suggestionText.setText("(" + pet.suggestion + ")");
		describeText.setText(UiHelper.getItemDescription(pet));
		describeText.setShadowColors(UiHelper.getQualityColor(pet.quality), Color.rgb(0, 0, 0));
		if (pet.templateId > 0) {

			String emp = "";
			int progress = 0;
			if (pet.strengthAptitude >= pet.maxStrengthAptitude) {
				progress = 100;
				emp = new StringBuilder(String.valueOf(pet.strengthAptitude)).append("#C2(").append(context.getString(R.string.ts_full)).append(")#").toString();
			} else {
				progress = (int) NumberUtil.percent(pet.strengthAptitude, pet.maxStrengthAptitude);
				emp = new StringBuilder(String.valueOf(pet.strengthAptitude)).append("/").append(pet.maxStrengthAptitude).toString();
			}
			paText.setText(MarkupRenderer.toSpannable(emp));
			feedPaText.setText(MarkupRenderer.toSpannable(emp));
			paProgress.setProgress(progress);
			feedPaProgress.setProgress(progress);
			if (pet.wakanAptitude >= pet.maxWakanAptitude) {
				progress = 100;
				emp = new StringBuilder(String.valueOf(pet.wakanAptitude)).append("#C2(").append(context.getString(R.string.ts_full)).append(")#").toString();
			} else {
				progress = (int) NumberUtil.percent(pet.wakanAptitude, pet.maxWakanAptitude);
				emp = new StringBuilder(String.valueOf(pet.wakanAptitude)).append("/").append(pet.maxWakanAptitude).toString();
			}
			iaText.setText(MarkupRenderer.toSpannable(emp));
			feedIaText.setText(MarkupRenderer.toSpannable(emp));
			iaProgress.setProgress(progress);
			feedIaProgress.setProgress(progress);
			if (pet.physiqueAptitude >= pet.maxPhysiqueAptitude) {
				progress = 100;
				emp = new StringBuilder(String.valueOf(pet.physiqueAptitude)).append("#C2(").append(context.getString(R.string.ts_full)).append(")#").toString();
			} else {
				progress = (int) NumberUtil.percent(pet.physiqueAptitude, pet.maxPhysiqueAptitude);
				emp = new StringBuilder(String.valueOf(pet.physiqueAptitude)).append("/").append(pet.maxPhysiqueAptitude).toString();
			}
			haText.setText(MarkupRenderer.toSpannable(emp));
			feedHaText.setText(MarkupRenderer.toSpannable(emp));
			haProgress.setProgress(progress);
			feedHaProgress.setProgress(progress);
			if (pet.psychokinesisAptitude >= pet.maxPsychokinesisAptitude) {
				progress = 100;
				emp = new StringBuilder(String.valueOf(pet.psychokinesisAptitude)).append("#C2(").append(context.getString(R.string.ts_full)).append(")#").toString();
			} else {
				progress = (int) NumberUtil.percent(pet.psychokinesisAptitude, pet.maxPsychokinesisAptitude);
				emp = new StringBuilder(String.valueOf(pet.psychokinesisAptitude)).append("/").append(pet.maxPsychokinesisAptitude).toString();
			}
			maText.setText(MarkupRenderer.toSpannable(emp));
			feedMaText.setText(MarkupRenderer.toSpannable(emp));
			maProgress.setProgress(progress);
			feedMaProgress.setProgress(progress);
			if (pet.speedAptitude >= pet.maxSpeedAptitude) {
				progress = 100;
				emp = new StringBuilder(String.valueOf(pet.speedAptitude)).append("#C2(").append(context.getString(R.string.ts_full)).append(")#").toString();
			} else {
				progress = (int) NumberUtil.percent(pet.speedAptitude, pet.maxSpeedAptitude);
				emp = new StringBuilder(String.valueOf(pet.speedAptitude)).append("/").append(pet.maxSpeedAptitude).toString();
			}
			saText.setText(MarkupRenderer.toSpannable(emp));
			feedSaText.setText(MarkupRenderer.toSpannable(emp));
			saProgress.setProgress(progress);
			feedSaProgress.setProgress(progress);
			if (pet.hpAptitude >= pet.maxHpAptitude) {
				progress = 100;
				emp = new StringBuilder(String.valueOf(pet.hpAptitude)).append("#C2(").append(context.getString(R.string.ts_full)).append(")#").toString();
			} else {
				progress = (int) NumberUtil.percent(pet.hpAptitude, pet.maxHpAptitude);
				emp = new StringBuilder(String.valueOf(pet.hpAptitude)).append("/").append(pet.maxHpAptitude).toString();
			}
			laText.setText(MarkupRenderer.toSpannable(emp));
			feedLevelText.setText(MarkupRenderer.toSpannable(emp));
			laProgress.setProgress(progress);
			feedLevelProgress.setProgress(progress);
		}
		// Stars are stored in half steps. Example: maxStar 10 gives 5 stars and a max of 5000, and
		// star 7 gives progress 3500, so 3.5 stars are filled.
		starBar.setNumStars(pet.maxStar / 2);
		starBar.setMax((pet.maxStar / 2) * 1000);
		starBar.setProgress(pet.star * 1000 / 2);
		updateExpBar(pet);
	}

	boolean buyGasDialogShown = false;
	/**
	 * 0 means no develop attribute is chosen; 1 to 5 come from onCheckedChanged.
	 */
	int developChoice = 0;
	int[] developOrder = new int[]{1, 4, 2, 5, 3};

	/**
	 * Boxed flag, set only while onCheckedChanged clears the other groups.
	 */
	private Boolean radioGuard = false;

	/**
	 * Hides the popup, refreshes the main menu and hides the feed layout so it does not reappear
	 * on the next open.
	 */
	public final void hidePanel() {
		pageUi.requestHide();
		MainMenuView.getInstance();
		MainMenuView.refresh();
		if (feedLayout.getVisibility() != View.GONE) {
			feedLayout.setVisibility(View.GONE);
		}
	}
}
