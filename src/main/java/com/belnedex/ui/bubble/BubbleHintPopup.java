/*
 * Shows a short-lived hint popup after a bubble interaction. For codes 1 to 3, showBubble shows a
 * fixed message. For any other code it lists the reward items of a BubbleData and adds a one-line
 * summary built by fillExpReward or fillDayReward. The popup is shown before its views are filled,
 * and a 1000 ms animation on the root layout ends in HintAnimationListener hiding that layout and
 * dismissing the popup. Every call also posts HintDataResetRunnable to the main thread.
 */
package com.belnedex.ui.bubble;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.game.view.NoticePopup;
import com.game.view.ToggleTask;

import java.util.List;

public final class BubbleHintPopup extends ToggleTask {
	/**
	 * Built once in the constructor and reused for every showBubble call; HintAnimationListener
	 * reads it to dismiss the popup.
	 */
	NoticePopup hintPopup;
	Context context;

	public BubbleHintPopup(Context context) {
		this.context = context;
		hintPopup = new NoticePopup(R.layout.bubble_hint_layout,
				GameActivity.instance);
	}

	//经验，绿气，金币，摇钱数
	private void fillExpReward(BubbleData data, LinearLayout playGamehint,
			TextView mapTextv, TextView mapOnly) {
		// Only the first positive amount in the order exp, gas, coin, reward is shown. For exp 0,
		// gas 20 and coin 5, the text is the bubble_getexp string, then 20, then the gas suffix,
		// and the coin is ignored.
		if (data.exp > 0) {
			playGamehint.setVisibility(View.VISIBLE);
			mapTextv.setText(context.getResources().getString(
					R.string.bubble_getexp)
					+ data.exp
					+ context.getResources().getString(R.string.ts_bubble_exp));
			mapOnly.setVisibility(View.GONE);
		} else if (data.gas > 0) {
			playGamehint.setVisibility(View.VISIBLE);
			mapTextv.setText(context.getResources().getString(
					R.string.bubble_getexp)
					+ data.gas
					+ context.getResources().getString(R.string.ts_bubble_gas));
			mapOnly.setVisibility(View.GONE);
		} else if (data.coin > 0) {
			playGamehint.setVisibility(View.VISIBLE);
			mapTextv.setText(context.getResources().getString(
					R.string.bubble_getexp)
					+ data.coin
					+ context.getResources().getString(R.string.ts_bubble_coin));
			mapOnly.setVisibility(View.GONE);
		} else if (data.reward > 0) {
			playGamehint.setVisibility(View.VISIBLE);
			mapTextv.setText(context.getResources().getString(
					R.string.bubble_getexp)
					+ data.reward
					+ context.getResources().getString(
							R.string.ts_bubble_reward));
			mapOnly.setVisibility(View.GONE);
		} else {
			// There is nothing positive to report, so the whole summary row is hidden; mapOnly
			// keeps whatever visibility it had.
			playGamehint.setVisibility(View.GONE);
		}
	}

	//设置文字显示
	private void fillDayReward(BubbleData data, TextView mapTextv,
			TextView mapOnly) {
		// String.replace swaps every X in the template for 100, whatever data is passed in.
		mapTextv.setText(context
				.getResources()
				.getString(R.string.bubble_arrayclick_daynumber1)
				.replace("X", String.valueOf(100)));
		if (data.exp > 0) {
			mapOnly.setText(context.getResources().getString(
					R.string.bubble_arrayclick_day_only)
					+ data.exp
					+ context.getResources().getString(R.string.ts_bubble_exp));
		} else if (data.gas > 0) {
			mapOnly.setText(context.getResources().getString(
					R.string.bubble_arrayclick_day_only)
					+ data.gas
					+ context.getResources().getString(R.string.ts_bubble_gas));
		} else if (data.coin > 0) {
			mapOnly.setText(context.getResources().getString(
					R.string.bubble_arrayclick_day_only)
					+ data.coin
					+ context.getResources()
							.getString(R.string.ts_bubble_coin));
		} else if (data.reward > 0) {
			mapOnly.setText(context.getResources().getString(
					R.string.bubble_arrayclick_day_only)
					+ data.reward
					+ context.getResources().getString(
							R.string.ts_bubble_reward));
		} else {
			// Callers make mapOnly visible before this call, so this branch is what hides it again
			// when no amount is positive.
			mapOnly.setVisibility(View.GONE);
		}
	}

	public final void showBubble(int num, BubbleData data) {
		LayoutInflater mInflater;
		View view = hintPopup.getContentView();
		hintPopup.setBackgroundDrawable(null);
		LinearLayout bubbleMaplayout = (LinearLayout) view
				.findViewById(R.id.bubble_map_layout);
		LinearLayout playGamehint = (LinearLayout) view
				.findViewById(R.id.bubble_map_layout1);
		LinearLayout mapGetLayout = (LinearLayout) view
				.findViewById(R.id.bubble_map_layout2);
		TextView mapTextv = (TextView) view
				.findViewById(R.id.bubble_map_textv);
		TextView mapOnly = (TextView) view.findViewById(R.id.bubble_map_only);
		// The popup is shown before the switch fills its views, so the changes below land on a
		// popup that is already showing.
		hintPopup.showAt(view);
		// Codes 1, 2 and 3 show a fixed message and never read data, so data may be null for them;
		// any other code needs data with a non-null items list.
		switch (num) {
		case 1:
			playGamehint.setVisibility(View.VISIBLE);
			mapGetLayout.setVisibility(View.GONE);
			mapTextv.setText(R.string.bubble_hadclick);
			mapOnly.setVisibility(View.GONE);
			break;
		case 2:
			playGamehint.setVisibility(View.VISIBLE);
			mapGetLayout.setVisibility(View.GONE);
			mapTextv.setText(R.string.bubble_hadstop);
			mapOnly.setVisibility(View.GONE);
			break;
		case 3:
			playGamehint.setVisibility(View.VISIBLE);
			mapGetLayout.setVisibility(View.GONE);
			mapTextv.setText(R.string.bubble_hadstop);
			mapOnly.setVisibility(View.GONE);
			break;
		default:
			if (data.items.size() > 0) {
				List<ItemInfo> items = data.items;
				mInflater = LayoutInflater.from(context);
				for (int i = 0; i < items.size(); i++) {
					View temp = mInflater.inflate(R.layout.bubbleaddli, null);
					LinearLayout addOut = (LinearLayout) temp
							.findViewById(R.id.bubble_addout);
					addOut.findViewById(R.id.bubble_map_acciget1);
					TextView getName = (TextView) addOut
							.findViewById(R.id.bubble_map_accigetname);
					ImageView bagImg = (ImageView) addOut
							.findViewById(R.id.bubble_getbagimg);
					int resId = items.get(i).resId;
					int stack = items.get(i).stack;
					int quality = items.get(i).quality;
					// When there is no ResInfo, or its icon fails to load, the g0.jpg image is
					// used. With no ResInfo the name is also empty, so a row with stack 3 reads "
					// X 3".
					ResInfo res = DataManager.getResInfo(resId);
					Bitmap bitmap = null;
					if (res != null) {
						bitmap = BitmapUtils.loadDensityBitmap(res
								.getIconFileName());
					}
					if (bitmap == null) {
						bitmap = BitmapUtils.loadDensityBitmap("g0.jpg");
					}
					String tmpName = res != null ? res.name : "";
					getName.setText(tmpName + " X " + stack);
					// Applies the item's quality style to bagImg together with the chosen bitmap.
					GameConfig.setQualityStyle(quality, bagImg, null, bitmap);
					mapGetLayout.addView(addOut);
				}
				// A dayFlag of 1 switches to the daily summary, and both the summary row and
				// mapOnly are forced visible before it is filled.
				if (data.dayFlag == 1) {
					playGamehint.setVisibility(View.VISIBLE);
					mapOnly.setVisibility(View.VISIBLE);
					fillDayReward(data, mapTextv, mapOnly);
				} else {
					fillExpReward(data, playGamehint, mapTextv, mapOnly);
				}
			} else {
				// With no items the list area is hidden, and only the summary row decides what is
				// shown.
				mapGetLayout.setVisibility(View.GONE);
				if (data.dayFlag == 1) {
					playGamehint.setVisibility(View.VISIBLE);
					mapOnly.setVisibility(View.VISIBLE);
					fillDayReward(data, mapTextv, mapOnly);
				} else {
					fillExpReward(data, playGamehint, mapTextv, mapOnly);
				}
			}
			break;
		}
		// Opacity runs from 1 to 1, so nothing fades; the 1000 ms duration only times when
		// HintAnimationListener hides the layout and dismisses the popup.
		AlphaAnimation hintAnim = new AlphaAnimation(1, 1);
		bubbleMaplayout.setAnimation(hintAnim);
		hintAnim.setAnimationListener(new HintAnimationListener(this, bubbleMaplayout));
		hintAnim.setDuration(1000);
		// Posted whatever num is, so every showBubble call also queues the data refresh.
		ContextUtil.postOnMainThread(new HintDataResetRunnable(this));
	}

	@Override
	public final void onRun() {
	}

	@Override
	public final void onStop() {
	}
}
