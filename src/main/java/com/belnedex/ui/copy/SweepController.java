/*
 * Runs the sweep flow of MainCopyPanel2. Four requests, each with its own callback that posts a
 * task to the main thread, move the state kept in these package-private fields. startSweep checks
 * stamina and tickets before sending the quick sweep request. SweepStartListener sends the
 * sweep-map request, whose reply opens the countdown popup through showSweepPopup. The finish and
 * settle requests end a sweep early, and showRewardDialog lists the returned items.
 */
package com.belnedex.ui.copy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.stage.SessionInfo;
import com.belnedex.net.req.copy.CopySweepReq;
import com.belnedex.net.req.copy.CopyWipeFinishReq;
import com.belnedex.net.req.copy.CopyWipeQuickReq;
import com.belnedex.net.req.copy.DungeonSettleReq;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.ContextUtil;
import com.game.view.CButton;
import com.game.view.NoticePopup;
import com.game.view.ProductAdapter;

import java.util.ArrayList;

/**
 * 扫荡弹框控制类
 */
public final class SweepController {
	
	/**
	 * Host panel whose sweep() is called again when stamina is short, and whose startStage and
	 * setGold run after replies.
	 */
	final  MainCopyPanel2 host;

	/**
	 * 构造函数 创建扫荡相关的网络请求
	 */
	public SweepController(Context context, MainCopyPanel2 hostPanel) {
		this.context = context;
		this.host = hostPanel;
		// Each request keeps its callback for as long as it lives, and every callback reaches back
		// into this controller through its owner field.
		startRequest = new CopySweepReq(new SweepCallback(this));
		sweepRequest = new CopyWipeQuickReq(new SweepStartCallback(this));

		finishRequest = new CopyWipeFinishReq(new SweepResultCallback(this));

		cancelRequest = new DungeonSettleReq(new SweepDismissCallback(this));
	}

	/** 扫荡进行中的弹出框 */
	PopupWindow sweepPopup;
	/** 开始扫荡的网络请求 */
	private CopyWipeQuickReq sweepRequest;

	/** 立即完成扫荡的网络请求 */
	CopyWipeFinishReq finishRequest;

	/** 取消扫荡的网络请求处理 */
	DungeonSettleReq cancelRequest;

	/**
	 * Used to inflate the sweep popup and to read strings and resources; it is set once in the
	 * constructor.
	 */
	Context context;
	/** 展示剩余时间 */
	TextView timeView;
	/** 展示立即完成扫荡需要的点券 */
	TextView costView;

	/** 通过timerTask更新展示组件 */
	Runnable countdownTask = new CountdownTask(this);
	/** 扫荡的剩余时间(毫秒) */
	long remainingMillis;
	/** 拥有的点券 */
	long ticketCount = 0L;
	/** 剩余时间 如：00:09:59 */
	String timeText;
	/** 扫荡所需的体力 */
	int requiredCount = 0;
	/** 立即完成扫荡所需的点券 */
	int remainingMinutes;

	/** 是否为扫荡中 */
	protected boolean inProgress = false;

	/** 扫荡消耗确认框 */
	PopupWindow confirmPopup;
	/** 拥有的体力值*/
	int ownedCount = 0;
	/** 扫荡的超级扫荡数目 */
	int multiplier = 1;

	/** 进入扫荡地图的请求 */
	CopySweepReq startRequest;

	/**
	 * 扫荡的首次处理 校验体力与点券，足够时开启扫荡
	 * @param multiplier      扫荡请求的参数
	 * @param requiredStamina 扫荡所需的体力
	 * @param ownedStamina    拥有的体力数量
	 * @param goldAmount      拥有的点券
	 */
	public final void startSweep(final int multiplier, final int requiredStamina, final int ownedStamina,
			final long goldAmount) {
		// Both amounts are stored before the checks, so ConfirmSweepListener and
		// SweepStartListener later compare against these values.
		this.ticketCount = goldAmount;
		this.ownedCount = ownedStamina;
		// A quick sweep needs enough stamina and at least 10 tickets. Stamina is checked first:
		// with 3 of 5 stamina and 4 tickets, only host.sweep() runs. Both failing paths clear
		// inProgress.
		if (this.ownedCount >= requiredStamina && this.ticketCount >= 10L) {
			// The reply goes to SweepStartCallback, which clears inProgress only on failure.
			sweepRequest.sendWipeQuick(GameState.cachedIdA, GameState.cachedNameB, multiplier);
			return;
		} else if (this.ownedCount < requiredStamina) {
			this.inProgress = false;
			host.sweep();
			return;
		} else if (this.ticketCount < 10L) {
			this.inProgress = false;
			ConsumerGuide.showGuideByType(2, 0);
			return;
		}
	}

	/**
	 * 显示扫荡进行中的弹出框，并开启倒计时
	 * @param goldAmount 拥有的点券
	 */
	public final void showSweepPopup(final long goldAmount) {
		// Stored for ConfirmSweepListener's finish-now comparison.
		ticketCount = goldAmount;
		// The popup and its views are built only while sweepPopup is null; later calls reuse them
		// and only restart the countdown, until CloseSweepListener nulls the field.
		if (sweepPopup == null) {
			sweepPopup = new PopupWindow(context);
			sweepPopup.setFocusable(true);
			sweepPopup.setOutsideTouchable(false);
			sweepPopup.setBackgroundDrawable(null);
			final RelativeLayout layout = (RelativeLayout) ((LayoutInflater) context.getSystemService("layout_inflater"))
					.inflate(R.layout.wipinglayout, null, true);
			sweepPopup.setContentView(layout);
			sweepPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
			sweepPopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
			final ImageButton imageButton = (ImageButton) layout.findViewById(R.id.msgclose);
			imageButton.setOnClickListener(new CloseSweepListener(this));
			// 设置时间与花费显示相关组件
			timeView = (TextView) layout.findViewById(R.id.wipe_time);
			// Stays until the first CountdownTask run replaces it; costView stays unset until
			// then.
			timeView.setText("00:09:59");
			costView = (TextView) layout.findViewById(R.id.finish_cost);
			// 重新开始倒计时
			ContextUtil.removeMainThreadCallbacks(countdownTask);
			// Example: after the single tier is checked, remainingMillis is 600000, so the first
			// run leaves 599000 ms (9 min 59 s) and a finish cost of 599000 / 60000 = 9, plus 1 =
			// 10.
			ContextUtil.postOnMainThread(countdownTask);
			// 确认与取消按钮的点击处理
			((CButton) layout.findViewById(R.id.button1)).setOnClickListener(new ConfirmSweepListener(this));
			((CButton) layout.findViewById(R.id.button2)).setOnClickListener(new CancelSweepListener(this));
		} else {
			// A pending run is removed before posting, so reopening the popup does not start a
			// second chain of one-second ticks.
			ContextUtil.removeMainThreadCallbacks(countdownTask);
			ContextUtil.postOnMainThread(countdownTask);
		}
		// Shown centred over the activity's main view on every call, whether the popup is new or
		// reused.
		sweepPopup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0, 0);
	}

	/** 显示扫荡获得的奖励
	 * @param result 扫荡网络请求返回的 SessionInfo 类
	 */
	public final void showRewardDialog(final SessionInfo result) {
		ListView lv = null;
		RelativeLayout listLay = null;
		// The four arrays are filled in parallel, index i for the i-th ItemInfo event, and are
		// passed together to ProductAdapter.
		final ArrayList events = result.events;
		final String[] array = new String[events.size()];
		final Bitmap[] array2 = new Bitmap[events.size()];
		final int[] array3 = new int[events.size()];
		final int[] quality = new int[events.size()];
		for (int i = 0; i < events.size(); ++i) {
			final ItemInfo e = (ItemInfo) events.get(i);
			// Icon and name both come from the resource info of the item's resId.
			array2[i] = BitmapUtils.loadBitmap(DataManager.getResInfo(e.resId).getIconFileName());
			array[i] = DataManager.getResInfo(e.resId).name;
			array3[i] = e.stack;
			quality[i] = e.quality; 
		}

		// A new NoticePopup is built on each call; its OK button and its root touch both clear
		// inProgress.
		NoticePopup noticePopup = new NoticePopup(R.layout.useboxgetthing, GameActivity.instance);
		noticePopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		noticePopup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		noticePopup.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		noticePopup.getRootView().setOnTouchListener(new ResetTouchListener(this));
		noticePopup.setOutsideTouchable(false);
		final View view = noticePopup.getRootView();
		LinearLayout layout = null;
		TextView textView = null;
		TextView textView2 = null;
		TextView textView3 = null;
		TextView textView4 = null;
		TextView textView5 = null;
		Button button = null;
		layout = (LinearLayout) view.findViewById(R.id.getthings_goldorexp);
		textView = (TextView) view.findViewById(R.id.getthingtitle);
		textView.setText(context.getString(R.string.maincopy_wipe_complete));
		textView2 = (TextView) view.findViewById(R.id.TV_money);
		textView3 = (TextView) view.findViewById(R.id.TV_moneyshow);
		textView4 = (TextView) view.findViewById(R.id.TV_expericeshow);
		textView5 = (TextView) view.findViewById(R.id.TV_experice);
		button = (Button) view.findViewById(R.id.IB_getthingOK);
		button.setOnClickListener(new ResultDialogListener(this, noticePopup));

		// The experience row shows result.endTime and the coin row shows result.lastTime, each
		// label's background being cleared first when one is set.
		if (textView4.getBackground() != null) {
			textView4.setBackgroundResource(0);
		}
		textView4.setText(context.getString(R.string.exp) + ":");
		textView5.setText(String.valueOf(result.endTime));

		if (textView3.getBackground() != null) {
			textView3.setBackgroundResource(0);
		}
		textView3.setText(context.getString(R.string.trader_item_title_coin) + ":");
		textView2.setText(String.valueOf(result.lastTime));
		// The exp and coin row is hidden only when lastTime and endTime are both 0.
		if ((result.lastTime == 0L) && (result.endTime == 0L)) {
			layout.setVisibility(View.GONE);
		} else {
			layout.setVisibility(View.VISIBLE);
		}

		lv = (ListView) view.findViewById(R.id.fightlistview);
		listLay = (RelativeLayout) view.findViewById(R.id.listlayout);
		// 设置战利品显示的列表
		lv.setAdapter(new ProductAdapter(context, array, array3, array2,quality));
		// With one or two entries, the list area is resized to 220 dp wide and 40 dp per entry
		// with 10 dp side margins. Three or more entries keep the layout's own size, and none
		// hides the area.
		if (lv.getCount() == 1) {
			RelativeLayout.LayoutParams ly = new RelativeLayout.LayoutParams((int) DeviceInfo.dpToPx(220.0F),
					(int) DeviceInfo.dpToPx(40.0F));
			int left = (int) DeviceInfo.dpToPx(10.0F);
			int right = (int) DeviceInfo.dpToPx(10.0F);
			ly.leftMargin = left;
			ly.rightMargin = right;
			listLay.setLayoutParams(ly);
		}
		if (lv.getCount() == 2) {
			RelativeLayout.LayoutParams ly2 = new RelativeLayout.LayoutParams((int) DeviceInfo.dpToPx(220.0F),
					(int) DeviceInfo.dpToPx(80.0F));
			int Left2 = (int) DeviceInfo.dpToPx(10.0F);
			int Right2 = (int) DeviceInfo.dpToPx(10.0F);
			ly2.leftMargin = Left2;
			ly2.rightMargin = Right2;
			listLay.setLayoutParams(ly2);
		}
		if (lv.getCount() <= 0) {
			listLay.setVisibility(View.GONE);
		}

		if (!noticePopup.isShowing()) {
			noticePopup.showAt(noticePopup.getRootView());
		}
	}

}
