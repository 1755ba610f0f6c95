/*
 * Cycle task popup that shows a weekly task: its name, a description with step progress, the coin
 * and exp rewards, star ratings, today's count, the refresh cost and one reward item cell. The
 * constructor inflates the layout, finds the views, builds three requests with their reply
 * callbacks and attaches button listeners. It also registers a CycleUpdateListener with
 * EquipProvider. TaskCallback stores reply values in the state, count, progress and rank fields
 * before any UI work. showTask draws a WeeklyProgress into the views, and clearRewards tears the
 * reward cells down and hides the panel.
 */
package com.belnedex.ui.cycletask;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.action.MapController;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.model.provider.EquipProvider;
import com.belnedex.game.quest.Schedule;
import com.belnedex.game.quest.WeeklyProgress;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.req.battle2.FormationRequest;
import com.belnedex.net.req.battle2.FormationSyncRequest;
import com.belnedex.net.req.battle2.StateRequest;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtil;
import com.belnedex.utils.BitmapUtils;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;

public final class CycleTaskView extends ToggleTask {

	/**
	 * Bitmaps used by the reward cells. clearRewards recycles them, so they must not be drawn
	 * after that call.
	 */
	Bitmap[] rewardBitmaps;
	public PopupPanel viewHelper;
	NoticePopup noticeDialog;
	/**
	 * state holds the last schedule state: TaskCallback stores it and RefreshCallback sets it to
	 * 1. It is -1 until a reply arrives, which setButtonState would show as the warning label.
	 */
	int state = -1;
	/**
	 * count holds the cost from the last WeeklyProgress, and ShowRewardListener places it in its
	 * toast.
	 */
	int count = 0;
	int progress = 0;
	int rank = 0;
	Context context;
	EquipProvider taskManager;

	/**
	 * rewardsContainer and rewardsParent are both looked up with R.id.cycle_rewards; showTask and
	 * clearRewards work through rewardsParent.
	 */
	LinearLayout rewardsContainer;
	LinearLayout rewardsParent;
	/**
	 * showTask rebuilds these views on each call, and they keep only the last cell created.
	 */
	private LinearLayout rewardLayout;
	private RelativeLayout bottomLayout;
	private RelativeLayout itemCell;
	private LinearLayout rewardItem;
	private ImageView itemIcon;
	private TextView itemText;
	RatingBar weekStarBar;
	RatingBar currentStarBar;
	CTextView todayValue;
	CTextView taskName;
	CTextView taskDescribe;
	CTextView expReward;
	CTextView coinReward;
	CButton refreshButton;
	CTextView refreshCost;
	CButton receiveButton;
	CButton closeButton;
	CButton closeButton2;
	/**
	 * rewardRequest, taskRequest and refreshRequest are each paired in the constructor with the
	 * callback that handles their reply.
	 */
	StateRequest rewardRequest;
	FormationSyncRequest taskRequest;
	FormationRequest refreshRequest;

	public CycleTaskView(View screen,Context context){
		this.context = context;
		this.viewHelper = new PopupPanel(this.context, screen);
		this.viewHelper.setContentLayout(R.layout.cycletaskslayout);
		// ResetListener only queues the map menu when the panel raises its event.
		this.viewHelper.addListener(new ResetListener(this));
		this.rewardsContainer = (LinearLayout) this.viewHelper.findView(R.id.cycle_rewards);
		this.weekStarBar = (RatingBar) this.viewHelper.findView(R.id.cycle_week_star);
		this.currentStarBar = (RatingBar) this.viewHelper.findView(R.id.cycle_current_star);
		this.todayValue = (CTextView) this.viewHelper.findView(R.id.cycle_today_value);
		this.taskName = (CTextView) this.viewHelper.findView(R.id.cycle_taskname);
		this.taskDescribe = (CTextView) this.viewHelper.findView(R.id.cycle_taskdesribe);
		this.expReward = (CTextView) this.viewHelper.findView(R.id.cycle_taskreward_exp);
		this.coinReward = (CTextView) this.viewHelper.findView(R.id.cycle_taskreward_coin);
		this.refreshButton = (CButton) this.viewHelper.findView(R.id.cycle_task_refresh);
		this.refreshCost = (CTextView) this.viewHelper.findView(R.id.cycle_refresh_cost);
		this.rewardsParent = (LinearLayout) this.viewHelper.findView(R.id.cycle_rewards);
		this.bottomLayout = (RelativeLayout)this.viewHelper.findView(R.id.cycle_bottom);
		// The bottom bar background is loaded from an asset file rather than from a layout
		// drawable.
		Drawable bg = BitmapUtil.loadBitmapDrawable("cycle_refreshbg.png");
		this.bottomLayout.setBackgroundDrawable(bg);
		this.receiveButton = (CButton) this.viewHelper.findView(R.id.cycletask_recieve);
		this.closeButton = (CButton) this.viewHelper.findView(R.id.cycletask_close);
		this.closeButton2 = (CButton) this.viewHelper.findView(R.id.cycletask_close1);
		// Both close buttons end in clearRewards, through CloseListener and CancelListener.
		this.closeButton.setOnClickListener(new CloseListener(this));
		this.closeButton2.setOnClickListener(new CancelListener(this));
		// Replies to rewardRequest go to RefreshCallback, which sets state to 1 and clears the
		// panel. Replies to taskRequest go to TaskCallback.
		this.rewardRequest = new StateRequest(new RefreshCallback(this));
		this.taskRequest = new FormationSyncRequest(new TaskCallback(this));
		// The receive and refresh buttons get their listeners here, and refreshRequest is built
		// between them with CycleRefreshCallback.
		this.receiveButton.setOnClickListener(new CycleActionClickListener(this));
		this.refreshRequest = new FormationRequest(new CycleRefreshCallback(this));
		this.refreshButton.setOnClickListener(new CycleSubmitClickListener(this));
		CycleUpdateListener cycleUpdateListener = new CycleUpdateListener(this);
		// The update listener is registered on the EquipProvider singleton, which is kept as
		// taskManager.
		this.taskManager = EquipProvider.getInstance();
		this.taskManager.addListener(cycleUpdateListener);
	}

	/**
	 * 提示弹出框
	 */
	protected final void showNotice(int notice) {
		View contentView;
		// The notice popup is created on first use and reused afterwards. It is focusable and has
		// a BitmapDrawable background built from resources alone.
		if(this.noticeDialog == null){
			this.noticeDialog = new NoticePopup(R.layout.noticlayout, GameActivity.instance);
			this.noticeDialog.setFocusable(true);
			this.noticeDialog.setBackgroundDrawable(new BitmapDrawable(this.context.getResources()));
		}
		contentView = this.noticeDialog.getRootView();
		TextView textView = (TextView) contentView.findViewById(R.id.fixequiplayout_shownotice);
		Button ok = (Button) contentView.findViewById(R.id.B_OK);
		Button cancel = (Button) contentView.findViewById(R.id.B_Cancel);
		// notice is a string resource id, so the int overload of setText resolves it.
		textView.setText(notice);
		// Both listeners are set again on every call, replacing the previous ones. OK runs
		// ShowRewardListener, which toasts and sends refreshRequest, while Cancel only dismisses
		// the popup.
		ok.setOnClickListener(new ShowRewardListener(this));
		cancel.setOnClickListener(new NoticeCancelListener(this));
		this.noticeDialog.showAt(contentView);
	}

	/**
	 * 任务情况
	 */
	protected final void showTask(WeeklyProgress weeklyProgress) {
		int[] qualitys;
		// Old reward cells are removed first, so repeated calls do not stack cells.
		this.rewardsParent.removeAllViews();
		int resId = weeklyProgress.schedule.resId;
		// A reward cell is built only when schedule.resId is positive. With 0 or less the reward
		// area stays empty and rewardBitmaps keeps its previous array.
		if(resId > 0){
			// The parallel reward arrays therefore always have length 1 here: one resId with count
			// 1.
			int[] resIds = new int[1];
			resIds[0] = resId;
			int[] counts = {1};
			int length = resIds.length;
			qualitys = new int[length];
			String[] fileNames = new String[length];
			String[] names = new String[length];
			this.rewardBitmaps = new Bitmap[length];
			GameDataReader reader = new GameDataReader();
			for (int i = 0; i < length; i++) {
				ResInfo resInfo = DataManager.getResInfo(resIds[i]);
				// Quality comes from the equipment table when the kind passes isValidGrade, and
				// otherwise from the consumable table. One GameDataReader serves both lookups and
				// is closed after the loop.
				if(ResInfo.isValidGrade(resInfo.kind)){
					qualitys[i] = reader.loadEquipInfo(resIds[i]).quality;
				}else{
					qualitys[i] = reader.loadConsumableInfo(resIds[i]).quality;
				}
				// The name and icon file slots are filled only for a non-null ResInfo; otherwise
				// they stay null.
				if(resInfo != null){
					fileNames[i] = resInfo.getIconFileName();
					names[i] = resInfo.name;
				}
			}
			reader.close();
			Bitmap[] bitmaps = new Bitmap[fileNames.length];
			for(int i = 0; i < fileNames.length; i++){
				Bitmap bitmap = BitmapUtils.loadBitmap(fileNames[i]);
				bitmaps[i] = bitmap;
			}
			// This array replaces the one allocated above, and clearRewards later recycles these
			// bitmaps.
			this.rewardBitmaps = bitmaps;
			// The margins are in dp in left, top, right, bottom order, here {0, 4, 0, 4}. The
			// reward row gets 4 dp above and below and no left margin, and each item gets a right
			// margin of margin[2], which is 0.
			int[] margin = new int[4];
			margin[1] = 4;
			margin[3] = 4;
			if(length > 0){
				LinearLayout linearLayout = this.rewardsParent;
				Bitmap[] rewardBitmaps = this.rewardBitmaps;
				this.rewardLayout = new LinearLayout(GameActivity.instance);
				LinearLayout.LayoutParams rewardParams =new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				rewardParams.setMargins((int)DeviceInfo.dpToPx(margin[0]), (int)DeviceInfo.dpToPx(margin[1]), 0, (int)DeviceInfo.dpToPx(margin[3]));
				this.rewardLayout.setLayoutParams(rewardParams);
				for(int i = 0; i < length; i++){
					this.rewardItem = new LinearLayout(GameActivity.instance);
					LinearLayout.LayoutParams  rewardItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f);
					rewardItemParams.setMargins(0, 0, (int)DeviceInfo.dpToPx(margin[2]), 0);
					this.rewardItem.setLayoutParams(rewardItemParams);
					this.itemCell = new RelativeLayout(GameActivity.instance);
					RelativeLayout.LayoutParams itemParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					this.itemIcon = new ImageView(GameActivity.instance);
					// The icon gets view id 2 so that the label can be placed BELOW id 2 further
					// down; the two values must match.
					this.itemIcon.setId(2);
					RelativeLayout.LayoutParams iconCenter = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					iconCenter.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					this.itemCell.addView(this.itemIcon, iconCenter);
					this.itemText = new TextView(GameActivity.instance);
					this.itemIcon.setClickable(true);
					this.itemText.setTextSize(12.0f);
					GameConfig.setQualityStyle(qualitys[i],this.itemIcon, this.itemText, rewardBitmaps[i]);
					// The label is the name followed directly by the count and a trailing "#",
					// rendered through MarkupRenderer; name "Sword" with count 1 gives "Sword1#"
					// before rendering.
					this.itemText.setText(MarkupRenderer.toSpannable(new StringBuilder(String.valueOf(names[i])).append("").append(counts[i]).append("#").toString()));
					RelativeLayout.LayoutParams textCenter = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
					textCenter.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
					textCenter.addRule(RelativeLayout.BELOW, 2);
					this.itemCell.addView(this.itemText, textCenter);
					this.rewardItem.addView(this.itemCell,itemParams);
					this.rewardLayout.addView(this.rewardItem,rewardItemParams);
				}
				linearLayout.addView(this.rewardLayout);
			}
		}
		// The receive button is relabelled from schedule.state through setButtonState.
		setButtonState(weeklyProgress.schedule.state);
		this.weekStarBar.setRating(weeklyProgress.weekMaxStar);
		// Today's value is shown over a fixed 5, so a dayProcess of 3 reads "3/5".
		this.todayValue.setText(weeklyProgress.dayProcess+ "/" + 5);
		// The refresh cost is formatted into the cycletask_tips3 format string.
		this.refreshCost.setText(String.format(this.context.getString(R.string.cycletask_tips3), weeklyProgress.cost));
		Schedule schedule = weeklyProgress.schedule;
		this.coinReward.setText(schedule.coinReward + "");
		this.expReward.setText(schedule.expReward + "");
		this.currentStarBar.setRating(schedule.currentStar);
		this.taskName.setText(schedule.name);
		// The description starts with conversation text loaded by descriptionId, then a newline,
		// then each step's describe text.
		GameDataReader dataReader = new GameDataReader();
		String string = dataReader.loadConversation(schedule.descriptionId);
		dataReader.close();
		StringBuffer describe = new StringBuffer();
		describe.append(string);
		describe.append("\n");
		for(int i = 0;i<schedule.steps.length;i++){
			describe.append(schedule.steps[i].describe);
			// Steps of type 2, 3, 4 or 8 get their current/target in parentheses, such as "(2/5)",
			// followed by a newline unless the step is the last. Steps of other types get neither.
			if((schedule.steps[i].type == 2) || (schedule.steps[i].type == 3) || (schedule.steps[i].type == 4) || (schedule.steps[i].type == 8)){
				describe.append("(" + schedule.steps[i].condition.current + "/" + schedule.steps[i].condition.target + ")");
				if(i + 1 != schedule.steps.length){
					describe.append("\n");
				}
			}
		}
		this.taskDescribe.setText(MarkupRenderer.toSpannable(describe.toString()));
	}

	/**
	 * Removes the reward cells and recycles each non-null, not yet recycled reward bitmap; the
	 * array itself is kept, so a second call skips those entries. It then queues the map menu,
	 * refreshes the main menu and hides the panel.
	 */
	public final void clearRewards() {
		this.rewardsParent.removeAllViews();
		if((this.rewardBitmaps != null) && (this.rewardBitmaps.length > 0)){
			for(int i = 0; i < this.rewardBitmaps.length; i++){
				if((this.rewardBitmaps[i] != null) && (!this.rewardBitmaps[i].isRecycled())){
					this.rewardBitmaps[i].recycle();
				}
			}
		}
		MapController.getInstance().queueMenu();
		MainMenuView.getInstance();
		MainMenuView.refresh();
		this.viewHelper.requestHide();
	}

	/**
	 * Maps a schedule state to the receive button's label and look: 0 receive, 1 on the way, 2
	 * submit, 3 over, and any other value the warning text. State 3 gets a grey gradient and
	 * desaturate argument 0. All other states use yellow with argument 1.
	 */
	final void setButtonState(int buttonState) {
		Resources res = this.context.getResources();
		int desat = 1;
		int textId;
		int colour = Color.YELLOW;
		switch (buttonState) {
		case 0:
			textId = R.string.cycletask_recieve;
			break;
		case 1:
			textId = R.string.cycletask_ontheway;
			break;
		case 2:
			textId = R.string.cycletask_submit;
			break;
		case 3:
			textId = R.string.cycletask_over;
			colour = Color.GRAY;
			desat = 0;
			break;
		default:
			textId = R.string.cycletask_warnning3;
			break;
		}
		this.receiveButton.setText(textId);
		// A fresh lbn drawable is fetched on every call before desaturate is applied to it.
		Drawable background = res.getDrawable(R.drawable.lbn);
		background = BitmapUtils.desaturate(background, desat);
		this.receiveButton.setBackgroundDrawable(background);
		this.receiveButton.setGradientColors(Color.WHITE, colour);
	}

	/**
	 * open only asks the panel to show and loads no data itself.
	 */
	@Override
	public final void open() {
		this.viewHelper.requestShow();		
	}

	/**
	 * onRun and onStop are empty, so these ToggleTask callbacks do nothing in this view.
	 */
	@Override
	public final void onRun() {
		
	}

	@Override
	public final void onStop() {
		
	}	
}
