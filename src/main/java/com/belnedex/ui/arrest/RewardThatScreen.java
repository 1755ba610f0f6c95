/*
 * Shows a popup page of three reward orders, each with a monster, an experience reward and a
 * state, plus a refresh button with a copper cost. open() either shows a blocking message or shows
 * the page and sends loadRequest. Each of the four requests has a callback that stores the
 * returned Chapter in rewardData and posts a main-thread task that calls showRewards. showRewards
 * fills the three slots and calls showDetail for selectedIndex, which the row and button listeners
 * set. The listener classes read and write package-private fields directly, mainly rewardData,
 * selectedIndex, costView and noticePopup.
 */
package com.belnedex.ui.arrest;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.quest.Chapter;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestOption;
import com.belnedex.game.quest.Schedule;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.req.battle2.MatchListRequest;
import com.belnedex.net.req.battle2.MissionListReq;
import com.belnedex.net.req.battle2.MultiBattleReq;
import com.belnedex.net.req.battle2.WaveRequest;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.MessageUtils;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.MessageBox;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;

import java.util.List;

public final class RewardThatScreen extends ToggleTask {

	private CButton closeButton, refreshButton;

	private CTextView[] nameViews;
	private ImageView[] avatarViews,avatarStatusIcons,rewardStatusIcons;
	/**
	 * One clickable row per order; its index matches rewardData.items and selectedIndex.
	 */
	RelativeLayout[] orderLayouts;
	
	private CTextView[] rewardValueViews;
	/**
	 * One action button per slot; showRewards sets its text, style and clickability from the
	 * item's state.
	 */
	CButton[] rewardButtons;

	private CTextView describeView,detailsView, progressView;

	/**
	 * Shows the refresh cost; the refresh listeners parse the number back out of its text, so the
	 * text must stay the ts_refresh_one text plus digits and spaces.
	 */
	CTextView costView;

	/**
	 * The last chapter any callback received; it is null until the first reply, and the reward
	 * buttons check for that.
	 */
	Chapter rewardData;

	/**
	 * The zero-based slot chosen by a row or reward button; open() resets it to 0, and showRewards
	 * and RewardSubmitCallback read it.
	 */
	int selectedIndex;

	/**
	 * Created on the first showNoticePopup call and reused after that.
	 */
	NoticePopup noticePopup;

	/**
	 * loadRequest reloads the order list through RewardInfoCallback; refresh, submit and accept
	 * use RewardRefreshCallback, RewardSubmitCallback and RewardAcceptCallback.
	 */
	MultiBattleReq loadRequest;
	MatchListRequest refreshRequest;
	MissionListReq submitRequest;
	WaveRequest acceptRequest;

	/**
	 * Matched against finished quests' rewardGold in open(); while it is 0, the accept and refresh
	 * requests are skipped, but loadRequest is still sent.
	 */
	public int targetId = 0;
	/**
	 * Holds the most recently constructed screen.
	 */
	private static RewardThatScreen instance;
	Context context;

	public PopupPanel pageHelper;

	/**
	 * Builds the page inside a PopupPanel, looks up three of each slot view by id, wires the
	 * listeners and creates the four requests with their callbacks.
	 */
	public RewardThatScreen(View view, Context ctx) {
		this.context = ctx;
		pageHelper = new PopupPanel(ctx, view);
		pageHelper.setContentLayout(R.layout.rewardthatlayout);
		pageHelper.addListener(new CloseAction(this));

		closeButton = (CButton) pageHelper.findView(R.id.rewardthat_close);
		refreshButton = (CButton) pageHelper
				.findView(R.id.reward_that_refresh);

		orderLayouts = new RelativeLayout[3];
		orderLayouts[0] = (RelativeLayout) pageHelper
				.findView(R.id.reward_that_order1layout);
		orderLayouts[1] = (RelativeLayout) pageHelper
				.findView(R.id.reward_that_order2layout);
		orderLayouts[2] = (RelativeLayout) pageHelper
				.findView(R.id.reward_that_order3layout);

		nameViews = new CTextView[3];
		nameViews[0] = (CTextView) pageHelper.findView(R.id.reward_that_name1);
		nameViews[1] = (CTextView) pageHelper.findView(R.id.reward_that_name2);
		nameViews[2] = (CTextView) pageHelper.findView(R.id.reward_that_name3);

		avatarViews = new ImageView[3];
		avatarViews[0] = (ImageView) pageHelper
				.findView(R.id.reward_that_avatar1);
		avatarViews[1] = (ImageView) pageHelper
				.findView(R.id.reward_that_avatar2);
		avatarViews[2] = (ImageView) pageHelper
				.findView(R.id.reward_that_avatar3);

		avatarStatusIcons = new ImageView[3];
		avatarStatusIcons[0] = (ImageView) pageHelper
				.findView(R.id.reward_that_avatar_status1);
		avatarStatusIcons[1] = (ImageView) pageHelper
				.findView(R.id.reward_that_avatar_status2);
		avatarStatusIcons[2] = (ImageView) pageHelper
				.findView(R.id.reward_that_avatar_status3);
		
		rewardStatusIcons = new ImageView[3];
		rewardStatusIcons[0] = (ImageView) pageHelper
				.findView(R.id.reward_that_reward1_status);
		rewardStatusIcons[1] = (ImageView) pageHelper
				.findView(R.id.reward_that_reward2_status);
		rewardStatusIcons[2] = (ImageView) pageHelper
				.findView(R.id.reward_that_reward3_status);

		rewardValueViews = new CTextView[3];
		rewardValueViews[0] = (CTextView) pageHelper
				.findView(R.id.reward_that_reward_value1);
		rewardValueViews[1] = (CTextView) pageHelper
				.findView(R.id.reward_that_reward_value2);
		rewardValueViews[2] = (CTextView) pageHelper
				.findView(R.id.reward_that_reward_value3);

		rewardButtons = new CButton[3];
		rewardButtons[0] = (CButton) pageHelper
				.findView(R.id.reward_that_reward_status1);
		rewardButtons[1] = (CButton) pageHelper
				.findView(R.id.reward_that_reward_status2);
		rewardButtons[2] = (CButton) pageHelper
				.findView(R.id.reward_that_reward_status3);

		describeView = (CTextView) pageHelper
				.findView(R.id.reward_that_describle);

		detailsView = (CTextView) pageHelper.findView(R.id.reward_that_details);

		progressView = (CTextView) pageHelper
				.findView(R.id.reward_that_content_progress);

		costView = (CTextView) pageHelper
				.findView(R.id.reward_that_content_costvalue);

		closeButton.setOnClickListener(new CloseClickListener(this));
		refreshButton.setOnClickListener(new RefreshButtonListener(this));
		orderLayouts[0].setOnClickListener(new SelectFirstOrderListener(this));
		orderLayouts[1]
				.setOnClickListener(new SelectSecondOrderListener(this));
		orderLayouts[2].setOnClickListener(new SelectThirdOrderListener(this));

		rewardButtons[0]
				.setOnClickListener(new FirstRewardClickListener(this));
		rewardButtons[1]
				.setOnClickListener(new SecondRewardClickListener(this));
		rewardButtons[2]
				.setOnClickListener(new RewardSelectListener(this));

		// Each request is created once with its callback and reused for every send, so replies
		// always write into this screen.
		loadRequest = new MultiBattleReq(new RewardInfoCallback(this));
		refreshRequest = new MatchListRequest(new RewardRefreshCallback(this));
		submitRequest = new MissionListReq(new RewardSubmitCallback(this));
		acceptRequest = new WaveRequest(new RewardAcceptCallback(this));

		instance = this;
	}

	/**
	 * Shows nothing when index is not below items.size() or its entry is null.
	 */
	protected final void showDetail(int index) {
		if (rewardData != null && rewardData.items != null
				&& rewardData.items.size() > index
				&& rewardData.items.get(index) != null) {
			Schedule schedule = rewardData.items.get(index);
			GameDataReader reader = new GameDataReader();
			// Loads the description by descriptionId, then puts the localized reward_describe
			// label in front of it.
			String text = reader.loadConversation(schedule.descriptionId);
			reader.close();

			text = context.getString(R.string.reward_describe) + text;
			// substring(0, 6) needs at least six characters. The spans cover only characters 0 to
			// 4, which turn gold at 14dp, so the sixth character stays plain, and the remainder
			// goes through the markup renderer.
			String head = text.substring(0, 6);
			String tail = text.substring(6);

			SpannableStringBuilder tv = new SpannableStringBuilder(head);
			tv.setSpan(
					new ForegroundColorSpan(Color.rgb(255, 215, 0)),
					0, 5, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv.setSpan(new AbsoluteSizeSpan(14, true), 0, 5,
					SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
			tv.append(MarkupRenderer.toSpannable(tail));

			describeView.setText(tv);

			// Builds the details text step by step. Steps of types 2, 3, 4 and 8 add
			// current/target, for example (3/5), plus a newline unless they are the last step;
			// other types add no newline, so their text joins the next step.
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < schedule.steps.length; i++) {
				sb.append(schedule.steps[i].describe);
				// step types that carry a progress counter
				if (schedule.steps[i].type == 2
						|| schedule.steps[i].type == 3
						|| schedule.steps[i].type == 4
						|| schedule.steps[i].type == 8) {

					sb.append("(" + schedule.steps[i].condition.current + "/"
							+ schedule.steps[i].condition.target + ")");
					if (i + 1 != schedule.steps.length) {
						sb.append("\n");
					}
				}
			}

			detailsView.setText(MarkupRenderer.toSpannable(sb.toString()));
		}
	}

	/**
	 * Draws the page from a chapter: the progress label, the refresh cost, and for each item its
	 * experience reward, monster name, avatar, status icons and button, then the details for
	 * selectedIndex.
	 */
	protected final void showRewards(Chapter rewardData) {
		String progress = String.format(
				context.getString(R.string.reward_progress), rewardData.id);
		// Finds the separator so the id digits just before it can be colored, one digit in red
		// when id is below 10 and two in gold otherwise; for id 7 only the character before the
		// slash turns red.
		int slash = progress.indexOf("/");
		SpannableString content = new SpannableString(progress);

		if (rewardData.id < 10) {
			content.setSpan(new ForegroundColorSpan(Color.rgb(255, 0, 0)),
					slash - 1, slash, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		} else {
			content.setSpan(new ForegroundColorSpan(Color.rgb(255, 215, 0)),
					slash - 2, slash, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		progressView.setText(content);

		// RefreshButtonListener and RefreshClickListener parse this text back into a number.
		costView.setText(String.format(context.getString(R.string.reward_cost),
				rewardData.count));

		GameDataReader reader = new GameDataReader();
		// The slot arrays hold three entries, so items.size() must not exceed three.
		for (int i = 0; i < rewardData.items.size(); i++) {
			rewardValueViews[i].setText(rewardData.items.get(i).expReward
					+ context.getString(R.string.exp));

			QuestOption question = reader
					.loadMonsterInfo(rewardData.items.get(i).propId);

			// When no monster info is found, that slot's name, avatar, icons and button keep
			// whatever the previous draw left.
			if (question != null) {
				nameViews[i].setText(question.text);
				Bitmap thumb = BitmapUtils
						.loadDensityBitmap("M_" + question.nextId + ".png");
				// Falls back from the M_ bitmap to the NPC_ bitmap with the same nextId.
				if (thumb == null) {
					thumb = BitmapUtils.loadDensityBitmap("NPC_"
							+ question.nextId + ".png");
				}
				BitmapDrawable bd = new BitmapDrawable(
						context.getResources(), thumb);
				// mutate gives this drawable its own state, so the color filter set below does not
				// spread to other drawables that share its constant state.
				bd.mutate();

				ColorMatrix cm = new ColorMatrix();

				// State 0 hides both status icons and shows a clickable accept button in full
				// color.
				if (rewardData.items.get(i).state == 0) {
					if(avatarStatusIcons[i].getVisibility() != View.GONE)
						avatarStatusIcons[i].setVisibility(View.GONE);
					
					if(rewardStatusIcons[i].getVisibility() != View.GONE)
						rewardStatusIcons[i].setVisibility(View.GONE);
					
					rewardButtons[i].setBackgroundResource(R.drawable.shortbtnselector);
					rewardButtons[i].setText(R.string.gift_layout_acceptreward);
					
					rewardButtons[i].setGradientColors(
							Color.rgb(0xFF,0xFF,0xFF), Color.rgb(0xFF, 0xFF, 0x00));
					rewardButtons[i].setClickable(true);

					cm.setSaturation(1f);
				} else if(rewardData.items.get(i).state == 1){	
					if(avatarStatusIcons[i].getVisibility() != View.GONE)
						avatarStatusIcons[i].setVisibility(View.GONE);
					
					rewardStatusIcons[i].setBackgroundResource(R.drawable.reward_that_recieved);
					if(rewardStatusIcons[i].getVisibility() != View.VISIBLE)
						rewardStatusIcons[i].setVisibility(View.VISIBLE);
					
					rewardButtons[i].setBackgroundDrawable(null);
					rewardButtons[i].setText(R.string.reward_ontheway);
					
					rewardButtons[i].setGradientColors(
							context.getResources().getColor(R.color.green), context.getResources().getColor(R.color.green));
					
					rewardButtons[i].setClickable(false);

					cm.setSaturation(1f);
				}else {					
					if(avatarStatusIcons[i].getVisibility() != View.VISIBLE)
						avatarStatusIcons[i].setVisibility(View.VISIBLE);
					
					rewardStatusIcons[i].setBackgroundResource(R.drawable.reward_that_complete);
					if(rewardStatusIcons[i].getVisibility() != View.VISIBLE)
						rewardStatusIcons[i].setVisibility(View.VISIBLE);
					
					rewardButtons[i].setBackgroundResource(R.drawable.mall_buy_btn_selector);
					rewardButtons[i].setText(R.string.submit);
					
					rewardButtons[i].setGradientColors(
							Color.rgb(0xFF,0xFF,0xFF), Color.rgb(0xFF, 0xFF, 0x00));
					
					rewardButtons[i].setClickable(true);

					cm.setSaturation(0f);
				}
				bd.setColorFilter(new ColorMatrixColorFilter(cm));
				// Reads the field this.rewardData rather than the parameter; the posted tasks pass
				// the field itself, so both refer to the same chapter.
				GameConfig.setQualityBackgroundDrawable(
						this.rewardData.items.get(i).currentStar, avatarViews[i], bd);
			}
		}
		reader.close();
		// If selectedIndex is past the new item list, showDetail leaves the old details in place.
		showDetail(selectedIndex);
	}

	/**
	 * Shows the refresh confirm popup: starCount above 3 selects the reward_warnnings text and any
	 * other value selects reward_warnning.
	 */
	protected final void showNoticePopup(int starCount) {
		if (noticePopup == null) {
			// The context must be an Activity, or this cast fails.
			noticePopup = new NoticePopup(R.layout.noticlayout,
					(Activity) context);
		}

		noticePopup.setFocusable(true);
		noticePopup.setBackgroundDrawable(null);
		noticePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		noticePopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		View layout = noticePopup.getRootView();

		TextView title = (TextView) layout.findViewById(R.id.notice_title);
		TextView notice = (TextView) layout
				.findViewById(R.id.fixequiplayout_shownotice);
		Button ensure = (Button) layout.findViewById(R.id.B_OK);
		Button cancel = (Button) layout.findViewById(R.id.B_Cancel);

		ensure.setText(R.string.cycletask_refresh);
		title.setText(R.string.reward_that_title);
		notice
				.setText(starCount > 3 ? MarkupRenderer.toSpannable(context
						.getString(R.string.reward_warnnings)) : MarkupRenderer.toSpannable(context
						.getString(R.string.reward_warnning)));
		// setOnClickListener replaces the listeners set on earlier calls, so showing the popup
		// again does not stack handlers.
		ensure.setOnClickListener(new RefreshClickListener(this));
		cancel.setOnClickListener(new NoticeCancelListener(this));

		noticePopup.showAt(layout);
	}

	/**
	 * The third reward button: accepts (status 0) or submits (status 2) the selected order, as the
	 * first two buttons do for theirs.
	 */
	static void acceptOrSubmitSelected(RewardThatScreen owner) {
		// Uses the current selectedIndex without changing it and checks the list size against that
		// index before calling get.
		if (owner.rewardData == null || owner.rewardData.items == null
				|| owner.rewardData.items.size() <= owner.selectedIndex) {
			MessageUtils.showToast(R.string.reward_tips);
			return;
		}
		if (owner.rewardData.items.get(owner.selectedIndex).state == 0) {
			if (owner.targetId != 0) {
				// The slot sent is one-based, so selectedIndex 2 sends 3.
				owner.acceptRequest.requestWave(GameState.cachedIdA,
						GameState.cachedNameB, owner.selectedIndex + 1,
						owner.targetId);
			}
		} else if (owner.rewardData.items.get(owner.selectedIndex).state == 2) {
			owner.submitRequest.requestMissionList(GameState.cachedIdA,
					GameState.cachedNameB, owner.selectedIndex + 1);
		}
	}

	@Override
	public final void open() {
		// The selection returns to the first order each time the page opens.
		selectedIndex = 0;
		// Scans finished quests of level 3: total counts them, dst ends as the last one, and
		// matched is set if any has a nonzero rewardGold equal to targetId.
		List<Quest> qs = MapProvider.getInstance().map.finishedQuests;
		Quest dst = null;
		boolean matched = false;
		int total = 0;
		for (int i = 0; i < qs.size(); i++) {
			Quest q = qs.get(i);
			if (q.level == 3) {
				if (q.rewardGold != 0 && q.rewardGold == targetId) {
					matched = true;
				}
				total++;
				dst = q;
			}
		}
		// When level-3 quests exist but none matches, a non-closable message built from the last
		// one's description appears instead of the page; its OK button closes it and queues the
		// menu. With no level-3 quests at all, the page opens.
		if (total != 0 && !matched) {
			String msg = context.getString(R.string.please_goto) + "#C3"
					+ dst.description + "#"
					+ context.getString(R.string.goto_where);

			MessageBox box = new MessageBox(context);
			box.setIconType(1);
			box.setTitle(MarkupRenderer.toSpannable(context
					.getString(R.string.reward_tips)));
			box.setMessage(MarkupRenderer.toSpannable(msg));
			box.setClosable(false);

			box.addLongButton(R.string.ok, new NoticeOkListener(this, box));

			box.show();
		} else {
			// The page shows first and fills in when RewardInfoCallback's posted task runs.
			pageHelper.requestShow();
			loadRequest.sendMultiBattle(GameState.cachedIdA,
					GameState.cachedNameB, targetId);
		}
	}

	/**
	 * Both ToggleTask hooks are empty.
	 */
	@Override
	public final void onRun() {
	}

	@Override
	public final void onStop() {
	}



}
