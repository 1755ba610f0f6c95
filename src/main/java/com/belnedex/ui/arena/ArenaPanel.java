/*
 * Runs the arena popup. onStarted builds the ArenaDialog panel, looks up its views, attaches the
 * list adapters and listeners, and creates one request object per server call, each paired with a
 * handler object that holds this panel. open then shows the panel, requests the reward state and
 * reads two item counts from the bag. The four tabs slide exchangeBg to 0, 1, 2 or 3 times its
 * width. exchangeOffset remembers the current position, so a tab refetches its data only when the
 * panel actually moves to it. Other classes reach the current panel through the static instance.
 */
package com.belnedex.ui.arena;

import android.content.Context;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.config.record.ArenaInfo;
import com.belnedex.markup.MarkupRenderer;
import com.app.net.req.battle.ArenaBattleListReq;
import com.app.net.req.battle.ArenaCreditReq;
import com.app.net.req.battle.ArenaDetailReq;
import com.app.net.req.battle.ArenaFightReq;
import com.app.net.req.battle.ArenaRankListReq;
import com.app.net.req.battle.ArenaRankReq;
import com.app.net.req.battle.ArenaRewardStateReq;
import com.app.net.req.battle.ArenaStatusReq;
import com.belnedex.uc.R;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.GangUtil;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.ViewUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

import java.util.List;

public final class ArenaPanel extends ToggleTask implements View.OnClickListener {
	CTextView msgNameText;
	CTextView msgRecordText;
	CTextView msgRewardText;
	CTextView msgRankText;
	CButton msgRuleButton;
	LinearLayout cardLayout;
	ImageView msgAvatar;
	RadioButton rankingRadio;
	RadioButton battleReportRadio;
	RadioButton rewardsRadio;
	RelativeLayout exchangeBg;
	RelativeLayout cardMsgLayout;
	GridView competitorGrid;
	ListView rankListView;
	ListView reportListView;
	ListView rewardListView;
	LinearLayout rankListLayout;
	CButton addButton;
	CButton cleanupButton;
	CButton closeButton;
	RelativeLayout bgLayout;
	RelativeLayout contentLayout;
	/**
	 * Set by the constructor; getInstance returns null until a panel is built, and the latest one
	 * after that.
	 */
	static ArenaPanel instance;
	RadioButton challengeRadio;
	TextView pkNumText;
	ArenaDetailReq detailReq;
	ArenaRankListReq rankListReq;
	ArenaFightReq fightReq;
	ArenaRankReq addChallengeReq;
	ArenaStatusReq cleanupReq;
	ArenaCreditReq creditReq;
	ArenaBattleListReq battleListReq;
	ArenaRewardStateReq rewardStateReq;
	ArenaRewardStateReq rewardRefreshReq;
	ArenaInfo arenaInfo;
	ArenaRewardAdapter rewardAdapter;
	ArenaListAdapter competitorAdapter;
	RankListAdapter rankAdapter;
	ReportListAdapter reportAdapter;
	List cachedItems;
	List dataList;
	PopupPanel panel;
	/**
	 * Item ids passed to BagPanel.getItemCount in open() to fill cleanupCount and myArenaCount.
	 */
	int cleanupItemId = 5008;
	/**
	 * The bag count of this item becomes myArenaCount, which onClick compares with rewardTier
	 * before it asks for an extra challenge.
	 */
	int arenaItemId = 5006;
	/**
	 * Pixel offset of exchangeBg: 0 for challenge, one width for ranking, two for battle report
	 * and three for rewards. Tab handlers compare their target with it to decide whether to
	 * refetch.
	 */
	int exchangeOffset = 0;
	int pendingCount = 0;
	/**
	 * Read from the bag each time open runs.
	 */
	int myArenaCount = 0;
	int cleanupCount = 0;
	/**
	 * Must be above zero for the cleanup button to send a request; at zero or below, a toast is
	 * shown instead.
	 */
	long cleanupTimeLeft = 0;
	/**
	 * Input to updateAddCost, which turns it into rewardTier.
	 */
	int arenaRank = 0;
	/**
	 * The number of arenaItemId items an extra challenge needs, as set by updateAddCost.
	 */
	int rewardTier = 0;
	int slotCount = 0;
	int slotIndex = 0;
	int tickCount = 0;
	int pendingAction = 0;
	TextView cleanupTimeText;
	LinearLayout cleanLayout;
	LinearLayout cleanupLayout;
	boolean detailLoaded = false;
	private int mainTabIndex = 0;
	/**
	 * When either flag is set, the next onResumeSlide slides to that page and clears the flag.
	 * pendingSlideToExchange is checked first, so at most one slide happens per call.
	 */
	boolean pendingSlideToExchange = false;
	boolean pendingSlideToRewards = false;
	/**
	 * Shown by onRun and hidden by onStop.
	 */
	View loadingView;
	Context context;
	View rootView;
	/**
	 * A Handler created with no arguments uses the looper of the thread that builds the panel.
	 */
	Handler handler = new Handler();
	Runnable refreshTask = new CountdownTask(this);

	public ArenaPanel(View rootView, Context context) {
		this.context = context;
		// findViewWithTag compares with equals against the boxed Integer 16, so the view must
		// carry an Integer tag, not the string "16".
		loadingView = rootView.findViewWithTag(16);
		this.rootView = rootView;

		// Clears step 0 of guide mission 5. onStarted later fills that slot with a GuideStep that
		// points at the competitor grid.
		TeachConst.getMission(5).setStep(0, null);
		instance = this;
	}

	// Item cost of an extra challenge, stepped by arenaRank
	static void updateAddCost(ArenaPanel arenaPanel) {
		// Worked values: arenaRank 3 costs 1, 10 costs 3, and 15 or above costs 5. Zero and
		// negative ranks fall into the first branch.
		if (arenaPanel.arenaRank < 5) {
			arenaPanel.rewardTier = 1;
		} else if (arenaPanel.arenaRank < 15) {
			arenaPanel.rewardTier = 3;
		} else {
			arenaPanel.rewardTier = 5;
		}
	}

	/**
	 * Fills a full-screen popup with the reward money and score. The OK listener receives both
	 * this panel and the dialog.
	 */
	static void showRewardPopup(ArenaPanel arenaPanel, ArenaInfo info) {
		NoticePopup dialog = new NoticePopup(R.layout.arenarewardpop, GameActivity.instance);
		// MATCH_PARENT, so the popup covers the whole screen.
		dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		dialog.setBackgroundDrawable(null);
		dialog.setOutsideTouchable(false);
		View contentView = dialog.getRootView();
		TextView moneyText = (TextView) contentView.findViewById(R.id.TV_money);
		TextView scoreText = (TextView) contentView.findViewById(R.id.score);
		Button okButton = (Button) contentView.findViewById(R.id.IB_getthingOK);
		moneyText.setText(String.valueOf(info.rewardMoney));
		scoreText.setText(String.valueOf(info.rewardScore));
		okButton.setOnClickListener(new ActionDismissListener(arenaPanel, dialog));
		if (!dialog.isShowing()) {
			dialog.showAt(dialog.getRootView());
		}
	}

	public static ArenaPanel getInstance() {
		return instance;
	}

	static void clearBackgrounds(ArenaPanel arenaPanel) {
		// Resource id 0 removes each background drawable. resetBackgrounds restores the same three
		// layouts, so the two methods must name the same views.
		arenaPanel.bgLayout.setBackgroundResource(0);
		arenaPanel.contentLayout.setBackgroundResource(0);
		arenaPanel.cardLayout.setBackgroundResource(0);
		// System.gc only asks the VM to collect; it does not guarantee that the dropped drawables
		// are freed now.
		System.gc();
	}

	/**
	 * Shows the cleanup rows, the card and its message, and hides the reward list. The challenge,
	 * ranking and battle-report tabs call this; showRewardsPage does the reverse. Each visibility
	 * is checked first, so a view already in the wanted state gets no setVisibility call.
	 */
	private void showCardPanel() {
		if (cleanLayout.getVisibility() != View.VISIBLE) {
			cleanLayout.setVisibility(View.VISIBLE);
		}
		if (cleanupLayout.getVisibility() != View.VISIBLE) {
			cleanupLayout.setVisibility(View.VISIBLE);
		}
		if (cardLayout.getVisibility() != View.VISIBLE) {
			cardLayout.setVisibility(View.VISIBLE);
		}
		if (cardMsgLayout.getVisibility() != View.VISIBLE) {
			cardMsgLayout.setVisibility(View.VISIBLE);
		}
		if (rewardListView.getVisibility() != View.GONE) {
			rewardListView.setVisibility(View.GONE);
		}
	}

	final void showRewardsPage() {
		// Rewards is the fourth position: with a width of 400 the target is 1200. Before layout
		// the width is 0, so every tab's target is 0 and no tab refetches.
		int targetX = exchangeBg.getWidth() * 3;
		ViewUtil.animateTranslate(exchangeBg, exchangeOffset, targetX);

		// The offset is compared before it is updated, so tapping the rewards tab again does not
		// resend the reward-state request.
		if (exchangeOffset != targetX) {
			rewardRefreshReq.requestRewardState(
					GameState.cachedIdA, GameState.cachedNameB);
		}

		exchangeOffset = targetX;

		if (competitorGrid.getVisibility() != View.GONE) {
			competitorGrid.setVisibility(View.GONE);
		}

		if (rankListLayout.getVisibility() != View.GONE) {
			rankListLayout.setVisibility(View.GONE);
		}

		if (reportListView.getVisibility() != View.GONE) {
			reportListView.setVisibility(View.GONE);
		}

		if (cleanLayout.getVisibility() != View.GONE) {
			cleanLayout.setVisibility(View.GONE);
		}

		if (cleanupLayout.getVisibility() != View.GONE) {
			cleanupLayout.setVisibility(View.GONE);
		}

		if (cardLayout.getVisibility() != View.GONE) {
			cardLayout.setVisibility(View.GONE);
		}

		if (cardMsgLayout.getVisibility() != View.GONE) {
			cardMsgLayout.setVisibility(View.GONE);
		}

		if (rewardListView.getVisibility() != View.VISIBLE) {
			rewardListView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Restores what clearBackgrounds removed; open and onResumeSlide both call it.
	 */
	final void resetBackgrounds() {
		bgLayout.setBackgroundResource(R.drawable.attributesbg);
		contentLayout.setBackgroundResource(R.drawable.socialcontent);
		cardLayout.setBackgroundResource(R.drawable.arena_msgbg);
	}

	protected final void bindArenaInfo(ArenaInfo info) {
		int iconResId = GangUtil.getArenaIconRes(GameState.getLoginCode(), GameState.guideStep);
		if (iconResId == 0) {
			iconResId = 0;
		}
		// Fills the card from the info and the player's display name. The rank, record and reward
		// strings are HTML resources, so they go through Html.fromHtml.
		msgAvatar.setBackgroundResource(iconResId);
		msgNameText.setText(MarkupRenderer.toSpannable(GameState
				.getDisplayName()));
		msgRankText.setText(Html.fromHtml(String.format(
				context.getString(R.string.arena_rank), info.rank)));
		// Argument order must match the resource's placeholders: arena_record takes fightCount,
		// winCount and loseCount in that order.
		msgRecordText.setText(Html.fromHtml(String.format(
				context.getString(R.string.arena_record), info.fightCount, info.winCount,
				info.loseCount)));
		msgRewardText.setText(Html.fromHtml(String.format(
				context.getString(R.string.arena_rewards), info.rewardMoney, info.rewardScore)));
		pkNumText.setText(String.valueOf(info.challengeCount));
	}

	@Override
	public final void onStarted() {
		// Every field used by open(), the click handlers and the response handlers is assigned
		// here. This must therefore run before any of them.
		panel = new ArenaDialog(this, context, rootView);
		// mainTabIndex is copied from the new panel's windowId.
		mainTabIndex = panel.windowId;
		panel.addListener(new ArenaCloseListener(this));
		panel.setContentLayout(R.layout.arenalayout);
		challengeRadio = (RadioButton) panel
				.findView(R.id.arena_challenge);
		rankingRadio = (RadioButton) panel.findView(R.id.arena_ranking);
		battleReportRadio = (RadioButton) panel
				.findView(R.id.arena_battle_report);
		rewardsRadio = (RadioButton) panel
				.findView(R.id.arena_rewards);
		exchangeBg = (RelativeLayout) panel
				.findView(R.id.arena_exchangebg);
		competitorGrid = (GridView) panel
				.findView(R.id.arena_competitor);
		rankListView = (ListView) panel
				.findView(R.id.arena_rank_listview);
		rankListLayout = (LinearLayout) panel
				.findView(R.id.arena_ranklistlayout);
		reportListView = (ListView) panel.findView(R.id.arena_report);
		addButton = (CButton) panel.findView(R.id.arena_add);
		cleanupButton = (CButton) panel
				.findView(R.id.arena_cleanup);
		closeButton = (CButton) panel.findView(R.id.arena_close);
		cleanLayout = (LinearLayout) panel
				.findView(R.id.arena_cleanlayout);
		cleanupLayout = (LinearLayout) panel
				.findView(R.id.arena_cleanuplayout);
		rewardListView = (ListView) panel
				.findView(R.id.arena_reward_list);
		bgLayout = (RelativeLayout) panel.findView(R.id.bglayout);
		contentLayout = (RelativeLayout) panel
				.findView(R.id.arena_contentlayout);
		cardLayout = (LinearLayout) panel.findView(R.id.arena_card);
		cardMsgLayout = (RelativeLayout) panel
				.findView(R.id.arena_card_msg);
		msgAvatar = (ImageView) cardMsgLayout
				.findViewById(R.id.arena_msg_avatar);
		msgNameText = (CTextView) cardMsgLayout
				.findViewById(R.id.arena_msg_name);
		msgRecordText = (CTextView) cardMsgLayout
				.findViewById(R.id.arena_msg_record);
		msgRewardText = (CTextView) cardMsgLayout
				.findViewById(R.id.arena_msg_reward);
		msgRankText = (CTextView) cardMsgLayout
				.findViewById(R.id.arena_msg_rank);
		msgRuleButton = (CButton) cardMsgLayout
				.findViewById(R.id.arena_msg_rule);
		pkNumText = (TextView) panel.findView(R.id.arena_pknum);
		cleanupTimeText = (TextView) panel
				.findView(R.id.arena_cleanup_time);
		reportAdapter = new ReportListAdapter(context);
		reportListView.setAdapter(reportAdapter);
		rewardAdapter = new ArenaRewardAdapter(context);
		rewardListView.setAdapter(rewardAdapter);
		rankAdapter = new RankListAdapter(context);
		rankListView.setAdapter(rankAdapter);
		competitorAdapter = new ArenaListAdapter(context);
		competitorGrid.setAdapter(competitorAdapter);
		competitorGrid.setOnItemClickListener(new ArenaItemClickListener(this));
		// Each touchable view gets a TouchGuard as its touch listener, next to its click listener.
		// The competitor grid handles selection through ArenaItemClickListener.
		closeButton.setOnTouchListener(new TouchGuard());
		closeButton.setOnClickListener(new ActionClickListener(this));
		challengeRadio.setOnTouchListener(new TouchGuard());
		challengeRadio.setOnClickListener(this);
		rankingRadio.setOnTouchListener(new TouchGuard());
		rankingRadio.setOnClickListener(this);
		battleReportRadio.setOnTouchListener(new TouchGuard());
		battleReportRadio.setOnClickListener(this);
		rewardsRadio.setOnTouchListener(new TouchGuard());
		rewardsRadio.setOnClickListener(this);
		addButton.setOnTouchListener(new TouchGuard());
		addButton.setOnClickListener(this);
		cleanupButton.setOnTouchListener(new TouchGuard());
		cleanupButton.setOnClickListener(this);
		competitorGrid.setOnTouchListener(new TouchGuard());
		msgRuleButton.setOnClickListener(this);
		msgRuleButton.setOnTouchListener(new TouchGuard());
		// Each request object is bound to a new handler holding this panel. rewardStateReq and
		// rewardRefreshReq are the same request type with different handlers, so replies to the
		// request from open and to the rewards-tab refresh are handled separately.
		fightReq = new ArenaFightReq(new PrfResponseHandler(this));
		detailReq = new ArenaDetailReq(new RoleInfoHandler(this));
		rankListReq = new ArenaRankListReq(new ItemListHandler(this));
		addChallengeReq = new ArenaRankReq(new ChallengeHandler(this));
		cleanupReq = new ArenaStatusReq(new SpeedUpHandler(this));
		creditReq = new ArenaCreditReq(new ResetHandler(this));
		battleListReq = new ArenaBattleListReq(new ListDataHandler(this));
		rewardStateReq = new ArenaRewardStateReq(
				new ListResponseHandler(this));
		rewardRefreshReq = new ArenaRewardStateReq(new ListLoadCallback(this));
		// Points guide mission 5 upward at the competitor grid, replacing the null set in the
		// constructor.
		TeachConst.getMission(5).setStep(0,
				new GuideStep(context, competitorGrid,
						5,
						R.string.teach_arena_teach3, Side.UP));
	}

	/**
	 * Unlike the challenge branch in onClick, this always requests details and also checks the
	 * radio. RefreshTask and TagCheckTask use it to force a return to the first tab.
	 */
	public final void showChallengePage() {
		ViewUtil.animateTranslate(exchangeBg, exchangeOffset, 0);
		exchangeOffset = 0;
		challengeRadio.setChecked(true);
		detailReq
				.requestDetail(GameState.cachedIdA, GameState.cachedNameB);

		if (rankListLayout.getVisibility() != View.GONE) {
			rankListLayout.setVisibility(View.GONE);
		}

		if (reportListView.getVisibility() != View.GONE) {
			reportListView.setVisibility(View.GONE);
		}

		if (competitorGrid.getVisibility() != View.VISIBLE) {
			competitorGrid.setVisibility(View.VISIBLE);
		}

		showCardPanel();
	}

	/**
	 * Also called before the rule popup opens, so the arena panel is hidden while the rules are
	 * shown.
	 */
	public final void dismissDialog() {
		panel.requestHide();
		MainMenuView.getInstance();
		MainMenuView.refresh();
	}

	/**
	 * Performs a slide requested earlier through the pending flags. Unlike the tab clicks, it
	 * sends no request and changes no list visibility.
	 */
	public final void onResumeSlide() {
		resetBackgrounds();
		if (pendingSlideToExchange) {
			pendingSlideToExchange = false;
			ViewUtil.animateTranslate(exchangeBg, exchangeOffset,
					exchangeBg.getWidth() * 2);
			exchangeOffset = exchangeBg.getWidth() * 2;
		} else if (pendingSlideToRewards) {
			pendingSlideToRewards = false;
			ViewUtil.animateTranslate(exchangeBg, exchangeOffset,
					exchangeBg.getWidth() * 3);
			exchangeOffset = exchangeBg.getWidth() * 3;
		}
	}

	@Override
	public final void open() {
		super.open();
		// The reward state is requested on every open, and the two bag counts are read again, so
		// items gained while the panel was closed are counted.
		panel.requestShow();
		resetBackgrounds();
		rewardStateReq.requestRewardState(
				GameState.cachedIdA, GameState.cachedNameB);
		cleanupCount = BagPanel.getItemCount(cleanupItemId);
		myArenaCount = BagPanel.getItemCount(arenaItemId);
	}

	/**
	 * ToggleTask's run and stop hooks show and hide the loading view found by tag 16 in the
	 * constructor.
	 */
	@Override
	public final void onRun() {
		loadingView.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onStop() {
		loadingView.setVisibility(View.GONE);
	}

	@Override
	public final void onClick(View v) {
		// Each handled branch returns. The add branch reaches break only while arenaInfo is still
		// null, so a tap on it before details arrive does nothing.
		switch (v.getId()) {
		case R.id.arena_add: {
			if (arenaInfo != null) {
				// addStatus 0 shows a warning toast. Any value other than 0 or 1 returns silently.
				// Only 1 goes on to the cost check.
				if (arenaInfo.addStatus == 0) {
					MessageUtils.showToast(R.string.arena_warnning5);
					return;
				}

				if (arenaInfo.addStatus != 1) {
					return;
				}

				// For example, rewardTier 3 with myArenaCount 1 opens consumer guide type 9 and
				// shows a shortage of 2. With 3 or more items the request is sent.
				if (myArenaCount < rewardTier) {
					ConsumerGuide.showGuideByType(9, 0);
					MessageUtils.showToast(String.format(
							context.getString(R.string.arena_lack),
							rewardTier - myArenaCount), Toast.LENGTH_SHORT, 0);
				} else {
					addChallengeReq.requestRank(
							GameState.cachedIdA, GameState.cachedNameB);
				}

				return;
			}
			break;
		}
		case R.id.arena_cleanup:
			// Cleanup needs time left above zero. If a cleanup item is held, the request is sent;
			// otherwise consumer guide type 8 opens.
			if (cleanupTimeLeft <= 0) {
				MessageUtils.showToast(R.string.arena_cleanup);
				return;
			}

			if (cleanupCount > 0) {
				cleanupReq.requestStatus(
						GameState.cachedIdA, GameState.cachedNameB);
			} else {
				ConsumerGuide.showGuideByType(8, 0);
			}

			return;
		case R.id.arena_rewards:
			showRewardsPage();
			return;

		case R.id.arena_battle_report:
			// Battle report sits two widths across. The slide starts first; the offset is compared
			// before it is overwritten, so the list is fetched only on arrival from another tab.
			ViewUtil.animateTranslate(exchangeBg, exchangeOffset,
					exchangeBg.getWidth() * 2);

			if (exchangeOffset != exchangeBg.getWidth() * 2) {
				battleListReq.requestBattleList(
						GameState.cachedIdA, GameState.cachedNameB);
			}

			exchangeOffset = exchangeBg.getWidth() * 2;

			if (competitorGrid.getVisibility() != View.GONE) {
				competitorGrid.setVisibility(View.GONE);
			}

			if (rankListLayout.getVisibility() != View.GONE) {
				rankListLayout.setVisibility(View.GONE);
			}

			if (reportListView.getVisibility() != View.VISIBLE) {
				reportListView.setVisibility(View.VISIBLE);
			}

			showCardPanel();
			return;
		case R.id.arena_ranking:
			// Ranking sits one width across, with the same compare-then-update order as the other
			// tabs.
			ViewUtil.animateTranslate(exchangeBg, exchangeOffset,
					exchangeBg.getWidth());

			if (exchangeOffset != exchangeBg.getWidth()) {
				rankListReq.requestRankList(
						GameState.cachedIdA, GameState.cachedNameB);
			}

			exchangeOffset = exchangeBg.getWidth();

			if (competitorGrid.getVisibility() != View.GONE) {
				competitorGrid.setVisibility(View.GONE);
			}

			if (reportListView.getVisibility() != View.GONE) {
				reportListView.setVisibility(View.GONE);
			}

			if (rankListLayout.getVisibility() != View.VISIBLE) {
				rankListLayout.setVisibility(View.VISIBLE);
			}

			showCardPanel();
			return;
		case R.id.arena_challenge:
			// Challenge sits at offset 0. Details are refetched only when coming from another tab,
			// unlike showChallengePage, which always refetches.
			ViewUtil.animateTranslate(exchangeBg, exchangeOffset, 0);

			if (exchangeOffset != 0) {
				detailReq.requestDetail(
						GameState.cachedIdA, GameState.cachedNameB);
			}

			exchangeOffset = 0;

			if (rankListLayout.getVisibility() != View.GONE) {
				rankListLayout.setVisibility(View.GONE);
			}

			if (reportListView.getVisibility() != View.GONE) {
				reportListView.setVisibility(View.GONE);
			}

			if (competitorGrid.getVisibility() != View.VISIBLE) {
				competitorGrid.setVisibility(View.VISIBLE);
			}

			showCardPanel();
			return;
		case R.id.arena_msg_rule:
			// The arena panel is hidden first. The rule popup's close listener receives this panel
			// and the dialog.
			dismissDialog();
			NoticePopup dialog = new NoticePopup(
					R.layout.arenarulepop, GameActivity.instance);
			dialog.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			dialog.setBackgroundDrawable(null);
			dialog.setOutsideTouchable(false);
			View contentView = dialog.getRootView();
			ListView rulesList = (ListView) contentView
					.findViewById(R.id.rule_content);
			rulesList.setAdapter(new ArenaRuleAdapter(context));
			CButton closeDialogButton = (CButton) contentView
					.findViewById(R.id.rule_close);
			closeDialogButton.setOnClickListener(new ConfirmDismissListener(this, dialog));

			if (!dialog.isShowing()) {
				dialog.showAt(dialog.getRootView());
			}
			break;
		default:
			break;
		}
	}
}
