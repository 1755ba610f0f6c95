/*
 * Drives the stage-detail view of the copy screen, binding five section slots, a reward grid, a
 * start button and wipe buttons to data set from outside. A caller sets copyLevel, then
 * loadCopyInfo fills copyInfo and loadRewardItems fills rewardItems. copyState is assigned
 * separately by SectionCallback. show binds views lazily on its first call, then renders through
 * updateSections. fightNextSection sends a FightReq for the first entry whose itemId is 3, and
 * hide cancels the timer task posted on the shared handler.
 */
package com.belnedex.ui.copy;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.PictureView;
import com.game.view.TouchGuard;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.game.stage.MainCopyInfo;
import com.belnedex.game.stage.RoomInfo;
import com.belnedex.game.stage.StageIcon;
import com.belnedex.game.stage.StageReward;
import com.belnedex.net.req.copy.FightReq;
import com.belnedex.net.req.copy.StarRewardReq;
import com.belnedex.ui.auction.BasePage;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.StringUtils;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameState;

import java.util.ArrayList;
import java.util.List;

public final class MainCopyPanel extends BasePage {
	/**
	 * The owning screen, which supplies context, frame, contentLayouts, startButton, titleText and
	 * power.
	 */
	MainCopyPanel2 host;
	RelativeLayout contentView, sectionLayout;
	RelativeLayout newHandLayout;
	/**
	 * The latest RoomInfo, assigned by SectionCallback. fightNextSection and the start-button part
	 * of updateSections both read it, so it must be set before either runs.
	 */
	RoomInfo copyState;
	/**
	 * Set only by loadCopyInfo. show reads its name, level and progress, and updateSections
	 * compares copyState.mode against its unlockLevel, so loadCopyInfo has to run first.
	 */
	MainCopyInfo copyInfo;
	PictureView focusView;
	CTextView timeValue, msgView, starRewardView;
	CButton wipeCommonButton, wipeQuickButton;
	GridView rewardGrid;
	RechargeFirstAdapter rewardAdapter;
	/**
	 * Created in show. updateSections hands it the remaining time and host.power when a room
	 * reports state 1.
	 */
	SweepController levelHelper;
	/**
	 * Both requests are built once in show, so fightNextSection may only run after the first show.
	 */
	FightReq copyRequest;
	StarRewardReq rewardRequest;

	RelativeLayout starNewHandLayout;

	/**
	 * Number of section slots. Every per-slot array is sized from it, and arrowViews holds one
	 * fewer, so arrow indexes are guarded with i < arrowViews.length.
	 */
	final int sectionCount = 5;
	boolean initialized = false;
	ImageView[] bgViews = new ImageView[sectionCount], bossViews = new ImageView[sectionCount],
			statusViews = new ImageView[sectionCount], avatarBgViews = new ImageView[sectionCount];
	CTextView[] nameViews = new CTextView[sectionCount], progressViews = new CTextView[sectionCount];
	RatingBar[] starBars = new RatingBar[sectionCount];
	ImageView[] arrowViews = new ImageView[sectionCount - 1];
	/**
	 * copyLevel selects which list entry loadCopyInfo and loadRewardItems read, and it is sent
	 * with fight requests. sectionIndex holds the id of the section last requested by
	 * fightNextSection.
	 */
	int copyLevel = 0x0, sectionIndex = 0x0;
	/**
	 * Copied from the room's roomId by SectionCallback.
	 */
	long lastRefreshTime = 0;
	boolean pendingRefresh = false, autoRefresh = true;
	boolean hasReward = false, stopped = false, lastSectionDone = false;
	/**
	 * When either flag is set, SectionUpdater redraws the sections in place and clears both,
	 * instead of switching the host to tab 2.
	 */
	protected boolean pendingUpdate = false, pendingClick = false;
	/**
	 * SectionCallback uses this handler to schedule timerTask one second out, and hide removes the
	 * pending task.
	 */
	Handler handler = new Handler();
	Runnable timerTask = new TimerTickTask(this);
	/**
	 * Filled by loadRewardItems and handed to the grid adapter on each show.
	 */
	List rewardItems;

	public MainCopyPanel(MainCopyPanel2 frame) {
		host = frame;
		rewardItems = new ArrayList();
	}

	/**
	 * Scans players in order and stops at the first entry with itemId 3, so at most one fight
	 * request is sent per call. lastSectionDone is reset first and set only when that entry is the
	 * last one, for example a match at index 2 of three players. When maxPlayers is 0 or no entry
	 * matches, nothing is sent and no loading popup appears.
	 */
	static void fightNextSection(MainCopyPanel panel) {
		int sectionStatus = panel.copyState.maxPlayers;
		panel.lastSectionDone = false;
		if (sectionStatus != 0) {
			// 查找第一个状态为3的关卡并发起请求
			for (int i = 0; i < panel.copyState.players.size(); i++) {
				if (((StageReward) panel.copyState.players.get(i)).itemId == 3) {
					LoadingPopup.getInstance().showMessage(R.string.battle_loading);
					panel.sectionIndex = ((StageReward) panel.copyState.players.get(i)).id;
					if (i == panel.copyState.players.size() - 1) {
						panel.lastSectionDone = true;
					}
					panel.copyRequest.sendFightReq(GameState.cachedIdA, GameState.cachedNameB, panel.sectionIndex,
							panel.copyLevel);
					return;
				}
			}
		}
	}

	@Override
	public final void hide() {
		// The timer is removed first so it stops ticking while the content is hidden.
		handler.removeCallbacks(timerTask);
		if (contentView != null) {
			if (contentView.getVisibility() != RelativeLayout.GONE) {
				contentView.setVisibility(RelativeLayout.GONE);
			}
		}
	}

	public final void updateSections(RoomInfo roomInfo) {
		if (roomInfo == null)
			return;
		// A room with state 1 and a positive round hands round to the sweep controller as
		// remainingMillis before the slots are drawn.
		if (roomInfo.state == 1 && roomInfo.round > 0) {
			levelHelper.remainingMillis = roomInfo.round;
			levelHelper.showSweepPopup(host.power);
		}
		List players = roomInfo.players;
		int sectionStatus = roomInfo.maxPlayers;
		// A null or empty player list leaves every slot and the start button unchanged.
		if (players != null && players.size() > 0) {
			// Slots with a matching player entry are styled by that entry's itemId (0, 2 or 3).
			// The remaining slots become INVISIBLE, which hides them but keeps their layout space.
			// Any other itemId leaves status and statusBkg null, so the status and avatar
			// backgrounds end up cleared.
			for (int i = 0; i < sectionCount; i++) {
				// 关卡可见性控制
				if (i < players.size()) {
					StageReward reward = (StageReward) players.get(i);
					int itemId = reward.itemId;
					int type = reward.type;
					int count = reward.count;
					BitmapDrawable icon = new BitmapDrawable(host.context.getResources(),
							BitmapUtils.loadDensityBitmap(reward.icon + ".png"));
					Drawable avatarBg = host.context.getResources().getDrawable(R.drawable.sectionbgn);
					Drawable status = null;
					Drawable statusBg = host.context.getResources().getDrawable(R.drawable.reward_avatar_bg);
					Drawable statusBkg = null;
					// 初始化选择状态箭头
					if (i < arrowViews.length)
						arrowViews[i].setBackgroundResource(R.drawable.arrowp);

					// For itemId 0, icon and frame use desaturate variant 0, the name is gray,
					// there is no status image and the slot cannot be clicked.
					if (itemId == 0) {
						status = BitmapUtils.desaturate(icon, 0);
						avatarBg = BitmapUtils.desaturate(avatarBg, 0);
						statusBkg = BitmapUtils.desaturate(statusBg, 0);
						nameViews[i].setText(reward.name);
						nameViews[i].setGradientColors(Color.WHITE, Color.GRAY);
						statusViews[i].setImageDrawable(null);
						bgViews[i].setBackgroundDrawable(avatarBg);
						host.contentLayouts[i].setClickable(false);

						// A positive type is shown as the star rating and the percentage is
						// hidden. Otherwise count is shown as text, so count 40 gives "40%".
						if (type > 0) {
							starBars[i].setProgress(type);
							if (progressViews[i].getVisibility() != RatingBar.GONE)
								progressViews[i].setVisibility(RatingBar.GONE);
							if (starBars[i].getVisibility() != ProgressBar.VISIBLE)
								starBars[i].setVisibility(RatingBar.VISIBLE);
						} else {
							progressViews[i].setText(new StringBuilder(String.valueOf(count)).append("%").toString());
							progressViews[i].setGradientColors(Color.WHITE, Color.GRAY);
							if (progressViews[i].getVisibility() != ProgressBar.VISIBLE)
								progressViews[i].setVisibility(ProgressBar.VISIBLE);
							if (starBars[i].getVisibility() != ProgressBar.GONE)
								starBars[i].setVisibility(RatingBar.GONE);
						}
					}
					else if (itemId == 2) {
						// For itemId 2, the slot uses variant 1 imagery, a yellow name and the
						// arrowsn arrow. The singlefinished mark is shown unless the room's
						// maxPlayers is 2.
						status = BitmapUtils.desaturate(icon, 1);
						statusBkg = BitmapUtils.desaturate(statusBg, 1);
						nameViews[i].setText(reward.name);
						nameViews[i].setGradientColors(Color.WHITE, Color.YELLOW);
						starBars[i].setProgress(reward.type);
						if (sectionStatus != 2) {
							LogUtil.error("FrameCopy Line:665", "sectionStatus == " + sectionStatus);
							statusViews[i].setImageDrawable(host.context.getResources().getDrawable(
									R.drawable.singlefinished));
						} else {
							LogUtil.error("FrameCopy Line:670", "sectionStatus == " + sectionStatus);
							statusViews[i].setImageDrawable(null);
						}
						host.contentLayouts[i].setClickable(false);
						bgViews[i].setBackgroundDrawable(avatarBg);
						if (i < arrowViews.length)
							arrowViews[i].setBackgroundResource(R.drawable.arrowsn);

						if (type > 0) {
							starBars[i].setProgress(type);
							if (progressViews[i].getVisibility() != RatingBar.GONE)
								progressViews[i].setVisibility(RatingBar.GONE);
							if (starBars[i].getVisibility() != RatingBar.VISIBLE)
								starBars[i].setVisibility(ProgressBar.VISIBLE);
						} else {
							progressViews[i].setText(new StringBuilder(String.valueOf(count)).append("%").toString());
							progressViews[i].setGradientColors(Color.WHITE, Color.YELLOW);
							if (progressViews[i].getVisibility() != ProgressBar.VISIBLE)
								progressViews[i].setVisibility(ProgressBar.VISIBLE);
							if (starBars[i].getVisibility() != RatingBar.GONE)
								starBars[i].setVisibility(RatingBar.GONE);
						}
					}
					else if (itemId == 3) {
						// For itemId 3, the slot uses variant 1 imagery with the copyselector
						// background. It is clickable only when maxPlayers is nonzero, which is
						// the same check fightNextSection makes before sending.
						status = BitmapUtils.desaturate(icon, 1);
						statusBkg = BitmapUtils.desaturate(statusBg, 1);
						nameViews[i].setText(reward.name);
						nameViews[i].setGradientColors(Color.WHITE, Color.YELLOW);
						statusViews[i].setImageDrawable(null);
						progressViews[i].setText(new StringBuilder(String.valueOf(reward.count)).append("%").toString());
						progressViews[i].setGradientColors(Color.WHITE, Color.WHITE);
						bgViews[i].setBackgroundResource(R.drawable.copyselector);
						if (sectionStatus != 0) {
							host.contentLayouts[i].setClickable(true);
						} else {
							host.contentLayouts[i].setClickable(false);
						}
						if (type > 0) {
							starBars[i].setProgress(type);
							if (progressViews[i].getVisibility() != RatingBar.GONE)
								progressViews[i].setVisibility(RatingBar.GONE);
							if (starBars[i].getVisibility() != RatingBar.VISIBLE)
								starBars[i].setVisibility(ProgressBar.VISIBLE);
						} else {
							progressViews[i].setText(new StringBuilder(String.valueOf(count)).append("%").toString());
							progressViews[i].setGradientColors(Color.WHITE, Color.YELLOW);
							if (progressViews[i].getVisibility() != ProgressBar.VISIBLE)
								progressViews[i].setVisibility(ProgressBar.VISIBLE);
							if (starBars[i].getVisibility() != RatingBar.GONE)
								starBars[i].setVisibility(RatingBar.GONE);
						}
					}
					// Set after the branches so every shown slot gets its status and avatar
					// backgrounds, including null ones.
					statusViews[i].setBackgroundDrawable(status);
					avatarBgViews[i].setBackgroundDrawable(statusBkg);

					// boss可见性控制
					if (i == (players.size() - 1)) {
						// Only the last shown slot decides the guide overlay. The overlay appears,
						// with TouchGuard fixed on slot 1, when that entry has itemId 3, id 2 and
						// count of at most 0. The visibility checks make TouchGuard.setActiveView
						// run only when the state changes.
						if (itemId == 3 && reward.id == 2 && count <= 0) {
							if (focusView.getVisibility() != PictureView.VISIBLE) {
								focusView.setVisibility(PictureView.VISIBLE);
								newHandLayout.setVisibility(PictureView.VISIBLE);
								TouchGuard.setActiveView(host.contentLayouts[1]);
							}
						} else {
							if (focusView.getVisibility() != PictureView.GONE) {
								TouchGuard.setActiveView(null);
								focusView.setVisibility(PictureView.GONE);
								newHandLayout.setVisibility(PictureView.GONE);
							}
						}
						// The boss art uses variant 1 when the last entry has itemId 3 and variant
						// 0 otherwise; every other slot hides it.
						Drawable boss = host.context.getResources().getDrawable(R.drawable.boss);
						if (itemId == 3) {
							bossViews[i].setBackgroundDrawable(BitmapUtils.desaturate(boss, 1));
						} else {
							bossViews[i].setBackgroundDrawable(BitmapUtils.desaturate(boss, 0));
						}
						if (bossViews[i].getVisibility() != ImageView.VISIBLE)
							bossViews[i].setVisibility(ImageView.VISIBLE);
					} else {
						if (bossViews[i].getVisibility() != ImageView.GONE)
							bossViews[i].setVisibility(ImageView.GONE);
					}

					if (host.contentLayouts[i].getVisibility() != RelativeLayout.VISIBLE)
						host.contentLayouts[i].setVisibility(RelativeLayout.VISIBLE);
				} else {
					if (host.contentLayouts[i].getVisibility() != RelativeLayout.INVISIBLE)
						host.contentLayouts[i].setVisibility(RelativeLayout.INVISIBLE);
				}
			}
			// 关卡状态控制
			StageReward reward = (StageReward) roomInfo.players.get(0);
			// Only the first entry styles slot 0 and the start button. They are grayed when that
			// entry has itemId 3 but copyState.mode is below copyInfo.unlockLevel, for example
			// mode 4 against unlockLevel 5. This reads copyState, which is the same object as
			// roomInfo when called from show or SectionUpdater.
			if (reward != null) {
				BitmapDrawable rwd = new BitmapDrawable(host.context.getResources(),
						BitmapUtils.loadDensityBitmap(reward.icon + ".png"));

				Drawable status = host.context.getResources().getDrawable(R.drawable.sectionbgn);

				if (reward.itemId == 3 && copyState.mode < copyInfo.unlockLevel) {
					statusViews[0].setBackgroundDrawable(BitmapUtils.desaturate(rwd, 0));
					bgViews[0].setBackgroundDrawable(BitmapUtils.desaturate(status, 0));
					host.startButton.setBackgroundDrawable(BitmapUtils.desaturate(
							host.context.getResources().getDrawable(R.drawable.battle_vip_p), 0));
					nameViews[0].setGradientColors(Color.WHITE, Color.GRAY);
					host.startButton.setGradientColors(Color.WHITE, Color.GRAY);
				} else {
					statusViews[0].setBackgroundDrawable(BitmapUtils.desaturate(rwd, 1));
					bgViews[0].setBackgroundResource(R.drawable.copyselector);
					host.startButton.setBackgroundResource(R.drawable.battle_vip_selector);
					nameViews[0].setGradientColors(Color.WHITE, Color.YELLOW);
					host.startButton.setGradientColors(Color.WHITE, Color.YELLOW);
				}

				// The label depends only on itemId 3, independent of the gray check above.
				if (reward.itemId == 3) {
					host.startButton.setText(host.context.getString(R.string.maincopy_start_ok));
				} else {
					host.startButton.setText(host.context.getString(R.string.maincopy_continue));
				}
			}

		}

	}

	/**
	 * Reads the boss definition for copyLevel, so copyLevel must be set first. The progress of the
	 * list entry whose id equals copyLevel overwrites the stored progress; with no match, the
	 * value from loadBossInfo stays.
	 */
	public final void loadCopyInfo(List list) {
		GameDataReader reader = new GameDataReader();
		copyInfo = reader.loadBossInfo(copyLevel);
		reader.close();
		int length = list.size();
		// 从数据列表中查找对应关卡的进度
		for (int i = 0; i < length; i++) {
			if (((MainCopyInfo) list.get(i)).id == copyLevel) {
				copyInfo.progress = ((MainCopyInfo) list.get(i)).progress;
				break;
			}
		}
	}

	/**
	 * Builds rewardItems from the entry whose id equals level. Blank or missing itemIds leave the
	 * previous rewardItems untouched. Otherwise the list is cleared and rebuilt from the
	 * ';'-separated ids, so "4354;7" gives two items in that order. A non-numeric id makes
	 * parseInt throw NumberFormatException.
	 */
	public final void loadRewardItems(List list, int level) {
		String itemIds = "";
		// 从服务器返回的数据列表中查找关卡配置的奖励物品ID
		int length = list.size();
		for (int i = 0; i < length; i++) {
			if (level == ((MainCopyInfo) list.get(i)).id) {
				itemIds = ((MainCopyInfo) list.get(i)).itemIds;
				break;
			}
		}
		// 解析奖励物品ID，并根据ID从配置中读取物品的具体信息
		if (!StringUtils.isBlank(itemIds)) {
			String[] ids = itemIds.split(";");
			rewardItems.clear();
			GameDataReader reader = new GameDataReader();
			for (int i = 0; i < ids.length; i++) {
				StageIcon item = new StageIcon();
				// The item id is kept in width, and height takes the quality. frame takes a kind
				// code: 3 for 4354, 1 when isValidGrade picks the equipment table, and 2
				// otherwise. An id with no ResInfo is still added with only width set.
				item.width = Integer.parseInt(ids[i]);
				ResInfo info = DataManager.getResInfo(item.width);
				if (info != null) {
					item.path = info.name;
					// 铜钱
					if (item.width == 4354) {
						item.image = BitmapFactory.decodeResource(host.context.getResources(), R.drawable.copper);
						item.height = 0;
						item.frame = 3;
					} else {
						item.image = BitmapUtils.loadDensityBitmap(info.getIconFileName());
						if (ResInfo.isValidGrade(info.kind)) {
							item.height = reader.loadEquipInfo(info.id).quality;
							item.frame = 1;
						}
						else {
							item.height = reader.loadConsumableInfo(info.id).quality;
							item.frame = 2;
						}
					}
				}
				rewardItems.add(item);
			}
			// One reader serves every lookup and is closed after the loop.
			reader.close();
		}
	}

	@Override
	public final void show() {
		// View lookup, request creation and listener setup run only on the first call; later calls
		// only refresh.
		if (!initialized) {
			initialized = true;
			contentView = (RelativeLayout) host.frame.findView(R.id.maincopy_content);
			timeValue = (CTextView) host.frame.findView(R.id.maincopy_time_value);
			sectionLayout = (RelativeLayout) host.frame.findView(R.id.maincopy_section_content);
			starRewardView = (CTextView) host.frame.findView(R.id.star_reward);

			rewardGrid = (GridView) host.frame.findView(R.id.maincopy_reward);
			rewardAdapter = new RechargeFirstAdapter(host.context);
			rewardGrid.setAdapter(rewardAdapter);

			bgViews[0] = (ImageView) sectionLayout.findViewById(R.id.content_bg1);
			bgViews[1] = (ImageView) sectionLayout.findViewById(R.id.content_bg2);
			bgViews[2] = (ImageView) sectionLayout.findViewById(R.id.content_bg3);
			bgViews[3] = (ImageView) sectionLayout.findViewById(R.id.content_bg4);
			bgViews[4] = (ImageView) sectionLayout.findViewById(R.id.content_bg5);

			bossViews[0] = (ImageView) sectionLayout.findViewById(R.id.content_boss1);
			bossViews[1] = (ImageView) sectionLayout.findViewById(R.id.content_boss2);
			bossViews[2] = (ImageView) sectionLayout.findViewById(R.id.content_boss3);
			bossViews[3] = (ImageView) sectionLayout.findViewById(R.id.content_boss4);
			bossViews[4] = (ImageView) sectionLayout.findViewById(R.id.content_boss5);

			statusViews[0] = (ImageView) sectionLayout.findViewById(R.id.content_status1);
			statusViews[1] = (ImageView) sectionLayout.findViewById(R.id.content_status2);
			statusViews[2] = (ImageView) sectionLayout.findViewById(R.id.content_status3);
			statusViews[3] = (ImageView) sectionLayout.findViewById(R.id.content_status4);
			statusViews[4] = (ImageView) sectionLayout.findViewById(R.id.content_status5);

			avatarBgViews[0] = (ImageView) sectionLayout.findViewById(R.id.content_avatar_bg1);
			avatarBgViews[1] = (ImageView) sectionLayout.findViewById(R.id.content_avatar_bg2);
			avatarBgViews[2] = (ImageView) sectionLayout.findViewById(R.id.content_avatar_bg3);
			avatarBgViews[3] = (ImageView) sectionLayout.findViewById(R.id.content_avatar_bg4);
			avatarBgViews[4] = (ImageView) sectionLayout.findViewById(R.id.content_avatar_bg5);

			nameViews[0] = (CTextView) sectionLayout.findViewById(R.id.content_name1);
			nameViews[1] = (CTextView) sectionLayout.findViewById(R.id.content_name2);
			nameViews[2] = (CTextView) sectionLayout.findViewById(R.id.content_name3);
			nameViews[3] = (CTextView) sectionLayout.findViewById(R.id.content_name4);
			nameViews[4] = (CTextView) sectionLayout.findViewById(R.id.content_name5);

			progressViews[0] = (CTextView) sectionLayout.findViewById(R.id.content_fprogress1);
			progressViews[1] = (CTextView) sectionLayout.findViewById(R.id.content_fprogress2);
			progressViews[2] = (CTextView) sectionLayout.findViewById(R.id.content_fprogress3);
			progressViews[3] = (CTextView) sectionLayout.findViewById(R.id.content_fprogress4);
			progressViews[4] = (CTextView) sectionLayout.findViewById(R.id.content_fprogress5);

			starBars[0] = (RatingBar) sectionLayout.findViewById(R.id.content_sprogress1);
			starBars[1] = (RatingBar) sectionLayout.findViewById(R.id.content_sprogress2);
			starBars[2] = (RatingBar) sectionLayout.findViewById(R.id.content_sprogress3);
			starBars[3] = (RatingBar) sectionLayout.findViewById(R.id.content_sprogress4);
			starBars[4] = (RatingBar) sectionLayout.findViewById(R.id.content_sprogress5);

			arrowViews[0] = (ImageView) sectionLayout.findViewById(R.id.content_arrow1);
			arrowViews[1] = (ImageView) sectionLayout.findViewById(R.id.content_arrow2);
			arrowViews[2] = (ImageView) sectionLayout.findViewById(R.id.content_arrow3);
			arrowViews[3] = (ImageView) sectionLayout.findViewById(R.id.content_arrow4);

			newHandLayout = (RelativeLayout) host.frame.findView(R.id.maincopy_newhand);
			msgView = (CTextView) host.frame.findView(R.id.maincopy_msg);
			focusView = (PictureView) host.frame.findView(R.id.maincopy_focus);

			starNewHandLayout = (RelativeLayout) host.frame.findView(R.id.maincopy_starnewhand);

			wipeCommonButton = (CButton) host.frame.findView(R.id.wipe_common);
			wipeQuickButton = (CButton) host.frame.findView(R.id.wipe_quick);

			levelHelper = new SweepController(host.context, host);
			copyRequest = new FightReq(new BattleResultCallback(this));
			rewardRequest = new StarRewardReq(new RewardCallback(this));

			host.goBackButton.setOnClickListener(new MainCopyStartListener(this));
			// One StartButtonListener serves the start button and all five slots, and each slot
			// also gets its own TouchGuard.
			StartButtonListener startListener = new StartButtonListener(this);
			host.startButton.setOnClickListener(startListener);
			for (int i = 0; i < sectionCount; i++) {
				TouchGuard guard = new TouchGuard();
				host.contentLayouts[i].setOnTouchListener(guard);
				host.contentLayouts[i].setOnClickListener(startListener);
			}

			starRewardView.setOnTouchListener(new TouchGuard());
			starRewardView.setOnClickListener(new GoBackListener(this));

			wipeCommonButton.setOnClickListener(new WipeDialogClickListener(this));
			wipeQuickButton.setOnClickListener(new SweepClickListener(this));
		}

		stopped = false;
		if (contentView.getVisibility() != RelativeLayout.VISIBLE)
			contentView.setVisibility(RelativeLayout.VISIBLE);
		// Redraws from the stored copyState. copyInfo must already be loaded, because both
		// updateSections and the title below read it.
		updateSections(copyState);
		rewardAdapter.setPendingItems(rewardItems);

		int size = rewardItems.size();
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rewardGrid.getLayoutParams();
		// The grid gets exactly one 38dp column per reward, with no stretching. For example, three
		// rewards give a grid 114dp wide with three columns.
		params.width = (int) DeviceInfo.dpToPx(38) * size;
		rewardGrid.setLayoutParams(params);
		rewardGrid.setNumColumns(size);
		rewardGrid.setColumnWidth((int) DeviceInfo.dpToPx(38));
		rewardGrid.setStretchMode(GridView.NO_STRETCH);
		rewardAdapter.notifyDataSetChanged();

		host.titleText.setText(copyInfo.name);

		if (starNewHandLayout.getVisibility() != ImageView.GONE) {
			starNewHandLayout.setVisibility(ImageView.GONE);
		}

		// Copy level 1 always hides the guide overlay and releases TouchGuard, overriding what
		// updateSections set.
		if (copyLevel == 1) {
			if (focusView.getVisibility() != PictureView.GONE) {
				TouchGuard.setActiveView(null);
				focusView.setVisibility(PictureView.GONE);
				newHandLayout.setVisibility(PictureView.GONE);
			}
		}
		System.out.println(ContextUtil.getInstance().getResources().getString(R.string.ts_maincopy_finish)
				+ copyInfo.progress);
		// 副本等级不低于10且进度为100时，显示扫荡按钮
		if (copyInfo.level >= 10 && copyInfo.progress == 100) {
			wipeCommonButton.setVisibility(CButton.VISIBLE);
			wipeQuickButton.setVisibility(CButton.VISIBLE);
		} else {
			wipeCommonButton.setVisibility(CButton.GONE);
			wipeQuickButton.setVisibility(CButton.GONE);
		}
	}
}
