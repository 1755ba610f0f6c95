/*
 * Drives the main menu through one live instance, which the constructor stores with the root view
 * in static fields. initIcons binds every tagged icon cell to onClick, builds the map from id to
 * panel and draws the cells through setLevel. State changes arrive through the static addAction or
 * setItems, which write into configs and queue entries in pending. flush later posts one UI task
 * for each queued entry whose view exists. The static helpers depend on the constructor having
 * run, since bindButton registers instance as the listener and flush and getActions search
 * rootView.
 */
package com.belnedex.game.settings;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.MissionActionInfo;
import com.belnedex.game.config.settings.ActionEntry;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.req.ActivityNoticeReq;
import com.belnedex.onhook.OnHookView;
import com.belnedex.uc.R;
import com.belnedex.ui.activity.ActivityView;
import com.belnedex.ui.arena.ArenaPanel;
import com.belnedex.ui.auction.AuctionPanel;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.ui.bag.RoleInfoPanel;
import com.belnedex.ui.challenge2.EliteChallengeView;
import com.belnedex.ui.challenge3.ChallengeFogScreen;
import com.belnedex.ui.copy.MainCopyPanel2;
import com.belnedex.ui.faction.FactionPanel;
import com.belnedex.ui.faction2.FactionWarView;
import com.belnedex.ui.friend.MailPage;
import com.belnedex.ui.gift.DailyScheduleDialog;
import com.belnedex.ui.gift.GiftView;
import com.belnedex.ui.gmsupport.GmQuestionPanel;
import com.belnedex.ui.mall.MallPage;
import com.belnedex.ui.mission.MissionListDialog;
import com.belnedex.ui.moneytree.MoneyTreeDialog;
import com.belnedex.ui.petfusion.PetFusionPanel;
import com.belnedex.ui.popup.CountdownView;
import com.belnedex.ui.popup.SecondInterface;
import com.belnedex.ui.refine.RefinePage;
import com.belnedex.ui.smiriti.SmiritiDialog;
import com.belnedex.ui.social.RoleSkillView;
import com.belnedex.ui.social.SocialPanel;
import com.belnedex.ui.strengthen.StrengthenPanel;
import com.belnedex.ui.toprank.TopRankPanel;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.ContextUtil;
import com.game.ui.pet.PetDialog;
import com.game.ui.pet.PetPanel;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The main menu: binds its icons (tagged with the button ids), keeps the state of every button
 * (0 shown only once unlocked, 1 shown, 2 shown with the flashing overlay, 3 hidden), applies the
 * queued state changes on flush and opens the panel of a clicked button.
 */
public final class ActionQueue implements View.OnClickListener {
	/**
	 * The most recently constructed queue; each construction replaces it, and bindButton registers
	 * it as the click listener.
	 */
	private static ActionQueue instance;
	public static View rootView;
	/**
	 * State of each button by its id: the 4701 list, push 15 and the changes made here.
	 */
	public static SparseArray configs = new SparseArray();
	/**
	 * Rows of the function table sorted by iconOrder; a cell's index here is its notice index.
	 */
	public static List noticeList = new ArrayList();
	/**
	 * Button states waiting for flush. addAction skips a state that is already queued (checked by
	 * contains), and setItems replaces the whole queue.
	 */
	private static ArrayList pending = new ArrayList();

	final Context context;
	/**
	 * The summon countdown; its request activates the summon.
	 */
	final CountdownView host;
	/**
	 * initIcons reads all four bars, so every setter must be called before it or the loop fails on
	 * a null layout.
	 */
	LinearLayout menuGroup;
	LinearLayout moduleLayout;
	LinearLayout topVerLayout;
	LinearLayout topHorLayout;
	/**
	 * roleInfoPanel, onhookView and rewardView stay null until initIcons assigns them.
	 */
	public RoleInfoPanel roleInfoPanel;
	public OnHookView onhookView;
	public GiftView rewardView;
	public ButtonState config = new ButtonState();
	/**
	 * Text of the hint cell (tag 21555) and whether that cell reacts to clicks.
	 */
	public String hintText = "";
	public boolean clickable = true;
	/**
	 * Maps a button id to the panel it opens; several ids share one panel (3 and 50; 26, 27 and
	 * 31).
	 */
	private final SparseArray panels = new SparseArray();
	/**
	 * One ViewEntry for each function table row whose view was found; its position indexes
	 * noticeList.
	 */
	private final ArrayList cells = new ArrayList();
	/**
	 * Built once; its callback receives this queue.
	 */
	private final ActivityNoticeReq noticeRequest;

	/**
	 * Overwrites the static instance and rootView, so a second construction redirects every static
	 * helper to the new menu.
	 */
	public ActionQueue(Context context, View rootView) {
		instance = this;
		this.context = context;
		ActionQueue.rootView = rootView;
		this.host = new CountdownView(context, rootView);
		this.noticeRequest = new ActivityNoticeReq(new DispatchCallback(this));
	}

	public static ActionQueue getInstance() {
		return instance;
	}

	public final void setMenuGroup(LinearLayout layout) {
		this.menuGroup = layout;
	}

	public final void setModuleLayout(LinearLayout layout) {
		this.moduleLayout = layout;
	}

	public final void setTopVerLayout(LinearLayout layout) {
		this.topVerLayout = layout;
	}

	public final void setTopHorLayout(LinearLayout layout) {
		this.topHorLayout = layout;
	}

	/**
	 * Replaces the whole state map with the given list and queues every entry again, dropping
	 * anything queued before; three items leave exactly three pending states. configs then refers
	 * to the caller's array itself, not a copy, so later addAction calls write into it.
	 */
	public static void setItems(SparseArray items) {
		configs = items;
		pending.clear();
		for (int i = 0; i < items.size(); i++) {
			pending.add(items.valueAt(i));
		}
	}

	/**
	 * Queues a new state for one button; flush shows it.
	 */
	public static void addAction(int id, int state) {
		// An id seen for the first time gets a fresh state so the change is not lost; that state
		// then stays in configs.
		ButtonState buttonState = (ButtonState) configs.get(id);
		if (buttonState == null) {
			buttonState = new ButtonState();
			buttonState.buttonId = id;
			configs.put(id, buttonState);
		}
		// The state object is changed in place, so a second call before flush only changes the
		// queued entry. For example, addAction(5, 2) followed by addAction(5, 3) leaves one entry,
		// and that entry hides the button.
		buttonState.visibleState = state;
		if (!pending.contains(buttonState)) {
			pending.add(buttonState);
		}
	}

	/**
	 * Only the queue is dropped; the states already stored in configs stay.
	 */
	public static void clear() {
		pending.clear();
	}

	/**
	 * Applies the queued states on the UI thread. Buttons without a menu view stay queued.
	 */
	public static void flush() {
		if (rootView == null) {
			return;
		}
		// Walks backwards so that remove(i) never shifts an entry that has not been visited yet.
		for (int i = pending.size() - 1; i >= 0; i--) {
			ButtonState buttonState = (ButtonState) pending.get(i);
			// A button whose view is not in the hierarchy stays queued and is tried again on the
			// next flush.
			if (rootView.findViewWithTag(Integer.valueOf(buttonState.buttonId)) == null) {
				continue;
			}
			pending.remove(i);
			// An entry is removed before its state is checked, so a state outside 0 to 3 leaves
			// the queue without any task being posted.
			switch (buttonState.visibleState) {
			case 0:
				ContextUtil.postOnMainThread(new UnlockedButtonTask(buttonState));
				break;
			case 1:
				ContextUtil.postOnMainThread(new ResetButtonTask(buttonState));
				break;
			case 2:
				ContextUtil.postOnMainThread(new ShowButtonAnimationTask(buttonState));
				break;
			case 3:
				ContextUtil.postOnMainThread(new HideButtonTask(buttonState));
				break;
			}
		}
	}

	public static void bindButton(View view, int id) {
		// onClick reads the id back from this tag and casts it, so the tag must stay an Integer.
		view.setTag(Integer.valueOf(id));
		view.setOnClickListener(instance);
	}

	public static void prepareAnimation(ImageView imageView) {
		imageView.setBackgroundResource(R.drawable.icon_animation);
	}

	/**
	 * The expanded menu covers the sub menu, so an open one is closed.
	 */
	public static void onMenuExpanded() {
		if (SecondInterface.dialogHelper != null) {
			SecondInterface.dialogHelper.requestHide();
		}
	}

	/**
	 * Binds the icons of the four bars (their tags are the button ids), builds the panels the
	 * buttons open and applies the function table (functionmodule, sorted by iconOrder) to the
	 * icons it names; the switches 43, 44 and 47 show their stored state.
	 */
	public final void initIcons() {
		// The position in this array picks the handler class: index 0 gets LayoutClickHandler, 1
		// gets LayoutClickHandler2, 2 gets LayoutClickHandler3 and 3 gets LayoutClickHandler4.
		LinearLayout[] bars = { menuGroup, moduleLayout, topVerLayout, topHorLayout };
		for (int i = 0; i < bars.length; i++) {
			for (int j = 0; j < bars[i].getChildCount(); j++) {
				View cell = bars[i].getChildAt(j);
				// Only RelativeLayout children with an Integer tag are treated as buttons; all
				// other children are skipped.
				if (!(cell.getTag() instanceof Integer) || !(cell instanceof RelativeLayout)) {
					continue;
				}
				bindButton(cell, ((Integer) cell.getTag()).intValue());
				// The image child tagged 21561 gets its own listener, bound to its cell; a cell
				// without that child keeps only the listener set by bindButton.
				View image = cell.findViewWithTag(Integer.valueOf(21561));
				if (image == null) {
					continue;
				}
				switch (i) {
				case 0:
					image.setOnClickListener(new LayoutClickHandler(this, (RelativeLayout) cell));
					break;
				case 1:
					image.setOnClickListener(new LayoutClickHandler2(this, (RelativeLayout) cell));
					break;
				case 2:
					image.setOnClickListener(new LayoutClickHandler3(this, (RelativeLayout) cell));
					break;
				default:
					image.setOnClickListener(new LayoutClickHandler4(this, (RelativeLayout) cell));
				}
			}
		}
		GameDataReader reader = new GameDataReader();
		SparseArray icons = reader.loadIcons();
		reader.close();
		// noticeList is rebuilt from scratch, and it must be sorted before the lookup loop,
		// because every ViewEntry stores its index in the sorted list.
		noticeList = new ArrayList();
		for (int i = 0; i < icons.size(); i++) {
			noticeList.add(icons.valueAt(i));
		}
		Collections.sort(noticeList, new NoticeOrderComparator2(this));
		for (int i = 0; i < noticeList.size(); i++) {
			// A row whose viewTag matches no view gets no cell, so setLevel never touches it.
			View cell = rootView.findViewWithTag(Integer.valueOf(((ActivityNotice) noticeList.get(i)).viewTag));
			if (cell != null) {
				cells.add(new ViewEntry(this, cell, i));
			}
		}
		// Draws the initial state of every found cell.
		setLevel(0);
		SettingsToggles.refreshPushSwitch(rootView.findViewWithTag(Integer.valueOf(43)));
		SettingsToggles.refreshBackgroundSwitch(rootView.findViewWithTag(Integer.valueOf(44)));
		SettingsToggles.refreshSoundEffectSwitch(rootView.findViewWithTag(Integer.valueOf(47)));
		// This local variable shadows the static field but holds the same view.
		View rootView = ActionQueue.rootView;
		panels.put(2, new BagPanel(rootView, context));
		// Created after BagPanel, whose static baseScreen it receives.
		roleInfoPanel = new RoleInfoPanel(rootView, context, BagPanel.baseScreen);
		panels.put(1, roleInfoPanel);
		PetPanel petPanel = new PetPanel(rootView, context);
		// Built now: its views hold steps 6 to 8 of the bag's teaching (mission 2).
		petPanel.build();
		panels.put(3, petPanel);
		// Ids 3 and 50 open the same pet panel object.
		panels.put(50, petPanel);
		panels.put(4, new MissionListDialog(rootView, context));
		panels.put(5, new AuctionPanel(rootView, context));
		panels.put(6, new StrengthenPanel(rootView, context));
		panels.put(7, new SocialPanel(rootView, context));
		panels.put(8, new FactionPanel(rootView, context));
		panels.put(20002, new FactionWarView(rootView, context));
		panels.put(9, new MailPage(rootView, context));
		panels.put(10, new GmQuestionPanel(rootView, context));
		panels.put(11, new RoleSkillView(rootView, context));
		panels.put(13, new DailyScheduleDialog(rootView, context));
		panels.put(14, new TopRankPanel(rootView, context));
		panels.put(16, new ArenaPanel(rootView, context));
		panels.put(17, new EliteChallengeView(rootView, context));
		panels.put(18, new ChallengeFogScreen(rootView, context));
		panels.put(25, new MallPage(context, rootView));
		panels.put(30, new MoneyTreeDialog(rootView, context));
		panels.put(34, new MainCopyPanel2(rootView, context));
		panels.put(41, new PetDialog(rootView, context));
		panels.put(48, new RefinePage(rootView, context));
		panels.put(49, new PetFusionPanel(rootView, context));
		onhookView = new OnHookView(rootView, context);
		panels.put(42, onhookView);
		panels.put(46, new SmiritiDialog(rootView, context));
		rewardView = new GiftView(rootView, context);
		// onClick tests for this shared view before the generic open and selects a tab instead.
		panels.put(26, rewardView);
		panels.put(27, rewardView);
		panels.put(31, rewardView);
	}

	/**
	 * Redraws the icons the function table names: greyed below their level and until their module
	 * is unlocked (the switches 43, 44 and 47 always react); a row with the special flag flashes.
	 */
	public final void setLevel(int level) {
		for (int i = 0; i < cells.size(); i++) {
			ViewEntry entry = (ViewEntry) cells.get(i);
			ActivityNotice notice = (ActivityNotice) noticeList.get(entry.position);
			// The three switches get a task that shows their stored on or off state instead of the
			// lock state.
			if (notice.viewTag == 43 || notice.viewTag == 44 || notice.viewTag == 47) {
				ContextUtil.postOnMainThread(new PanelStateTask(entry.view, notice.viewTag));
			} else {
				// A new ButtonState carrying only the id is passed to the refresh task, not the
				// state stored in configs.
				ButtonState buttonState = new ButtonState();
				buttonState.buttonId = notice.viewTag;
				ContextUtil.postOnMainThread(new PanelRefreshTask(entry.view, entry.position, buttonState));
			}
			if (notice.style == 1) {
				ContextUtil.postOnMainThread(new ShowNoticeAnimationTask(notice));
			}
		}
	}

	/**
	 * Steps of a tutorial mission from the teach table, in table order; each points at the menu
	 * view tagged with its control id.
	 */
	public final ActionEntry[] getActions(int missionId) {
		// Scans every teach row in index order. A control id with no matching view gives a null
		// targetId, and a mission with no rows gives an empty array rather than null.
		ArrayList list = new ArrayList();
		for (int i = 0; i < DataManager.lists.size(); i++) {
			MissionActionInfo info = (MissionActionInfo) DataManager.lists.valueAt(i);
			if (info.missionId == missionId) {
				ActionEntry entry = new ActionEntry();
				entry.direction = info.type;
				entry.targetId = rootView.findViewWithTag(Integer.valueOf(info.controlId));
				list.add(entry);
			}
		}
		return (ActionEntry[]) list.toArray(new ActionEntry[list.size()]);
	}

	/**
	 * Shows the activity notices of the server (button 24) in the sub menu.
	 */
	public final void send(int id, List notices) {
		// Sorting first fixes the order, because the LinkedHashMap keeps insertion order for the
		// sub menu.
		Collections.sort(notices, new NoticeOrderComparator(this));
		LinkedHashMap itemViews = new LinkedHashMap();
		for (int i = 0; i < notices.size(); i++) {
			ActivityNotice notice = (ActivityNotice) notices.get(i);
			// Each cell is keyed by the notice id. If two notices share an id, the later cell
			// replaces the earlier one in the map but stays at the first position.
			notice.viewTag = notice.noticeId;
			RelativeLayout cell = new RelativeLayout(context);
			LayoutInflater.from(context).inflate(R.layout.menuicon, cell, true);
			cell.findViewWithTag(Integer.valueOf(21561)).setBackgroundDrawable(BitmapUtil.loadBitmapDrawable(notice.normalIcon));
			((TextView) cell.findViewWithTag(Integer.valueOf(21558))).setText(notice.title);
			itemViews.put(Integer.valueOf(notice.viewTag), cell);
			ContextUtil.postOnMainThread(new PlayPanelTask(cell));
		}
		SecondInterface.getInstance().show(rootView, context, context.getString(R.string.activity_second_notice), itemViews);
		SecondInterface.refreshDialog();
	}

	@Override
	public final void onClick(View view) {
		// Every view bound by bindButton carries an Integer tag, so this cast holds for them.
		int id = ((Integer) view.getTag()).intValue();
		ToggleTask panel = (ToggleTask) panels.get(id);
		if (panel == rewardView) {
			// Id 27 opens tab 3; ids 26 and 31 open tab 2.
			rewardView.showTab(id == 27 ? 3 : 2);
		} else if (id == 10) {
			GmQuestionPanel.instance.dismiss();
		} else if (panel != null) {
			panel.open();
		} else if (id == 23) {
			ActivityView.instance.open();
		} else if (id == 32) {
			rewardView.showRechargeGift();
		} else if (id == 24) {
			noticeRequest.requestActivityNotice(GameState.cachedIdA, GameState.cachedNameB);
		} else if (id == 43) {
			SettingsToggles.togglePush(view);
		} else if (id == 44) {
			SettingsToggles.toggleBackground(view);
		} else if (id == 47) {
			SettingsToggles.toggleSoundEffect(view);
		} else if (id == 12 && GameState.roleIndexS != 1 && configs.get(12) != null && ((ButtonState) configs.get(12)).visibleState == 2) {
			NoticePopup popup = new NoticePopup(R.layout.sysnoticelayout, GameActivity.instance);
			View root = popup.getRootView();
			((TextView) root.findViewById(R.id.textView1)).setText(R.string.touchsummon);
			root.findViewById(R.id.IB_noticeok).setOnClickListener(new ConfirmClickListener(this, popup));
			root.findViewById(R.id.IB_noticecancel).setOnClickListener(new PopupDismissListener2(this, popup));
			root.findViewById(R.id.IB_closesystem).setOnClickListener(new PopupDismissListener2(this, popup));
			popup.showAt(root);
		} else {
			// Searches the login notices for the clicked id; every match opens its own popup, so
			// duplicate ids show several popups.
			for (int i = 0; i < GameState.loginLog.size(); i++) {
				ActivityNotice notice = (ActivityNotice) GameState.loginLog.get(i);
				if (notice.viewTag == id) {
					NoticePopup popup = new NoticePopup(R.layout.activitynotice, GameActivity.instance);
					View root = popup.getRootView();
					((TextView) root.findViewById(R.id.singlebutton_title)).setText(notice.title);
					((TextView) root.findViewById(R.id.singlebutton_shownotice)).setText(notice.content);
					root.findViewById(R.id.singlebutton_OK).setOnClickListener(new PopupDismissListener(this, popup));
					popup.showAt(root);
				}
			}
		}
	}
}
