/*
 * Singleton dialog that lays out caller-supplied item views as a three-column grid, binds each to
 * its action id, and refreshes tagged widgets: a summon countdown, a hint line and settings
 * switches. onStarted builds the static PopupPanel dialogHelper and its close controls. show
 * stores the context, parent view, title and items, opens the task and fills contentLayout. The
 * countdown runs as CountdownTask ticks through updateSummonButton, which share remainingTime and
 * countingDown. closeAndReset hides the dialog and rewinds or ends any running tutorial.
 */
package com.belnedex.ui.popup;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.game.settings.SettingsToggles;
import com.belnedex.ui.base.PopupPanel;
import com.belnedex.ui.guide.GuideStep;
import com.belnedex.ui.guide.Side;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.ToggleTask;
import com.game.view.TouchGuard;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Set;

public final class SecondInterface extends ToggleTask {

	private static SecondInterface instance = null;

	private Context context;
	private CTextView titleText;
	CharSequence title = "";
	/**
	 * Keys are Integer action ids and values the item views; insertion order sets the grid order.
	 */
	private LinkedHashMap itemViews = new LinkedHashMap();
	View view;
	private CButton closeButton;
	private RelativeLayout bgLayout;
	public RelativeLayout contentLayout;
	/**
	 * Static and created in onStarted, so closeAndReset and refreshDialog need onStarted to have
	 * run first.
	 */
	public static PopupPanel dialogHelper;
	Runnable countdownTask;

	/**
	 * True while a countdown post is pending; it stops bindTaggedViews from restarting the
	 * countdown with a fresh remainingTime.
	 */
	private boolean countingDown = false;
	/**
	 * Milliseconds left on the summon countdown, seeded from GameState.roleTimestamp.
	 */
	long remainingTime;

	public static SecondInterface getInstance() {
		if (instance == null) {
			instance = new SecondInterface();
		}
		return instance;
	}

	public static void closeAndReset() {
		dialogHelper.requestHide();
		System.gc();
		if (TeachConst.curTeach != -1) {
			TeachMission tm = TeachConst.getMission(TeachConst.curTeach);
			// A mission with no steps returns here and leaves curTeach unchanged.
			if (TeachConst.curTeach == -1 || tm.steps.size() == 0) {
				return;
			} else {
				GuideStep step = tm.stepIndex < tm.steps.size() ? (GuideStep) tm.steps.get(tm.stepIndex) : null;
				if (step != null) {
					step.stop();
				}
				// E.g. with 3 steps, stepIndex 3 ends the tutorial and hides its overlay, while
				// stepIndex 1 with baseIndex 0 stops step 1 and restarts step 0. A baseIndex
				// outside the steps, or a null step there, ends the tutorial without calling
				// hideTeach.
				if (tm.stepIndex >= tm.steps.size()) {
					// 停止教学
					TouchGuard.setActiveView(null);
					TeachConst.curTeach = -1;
					GameActivity.instance.hideTeach();
				} else if (tm.baseIndex < tm.steps.size()) {
					// 回到初始步骤，重新开始
					tm.stepIndex = tm.baseIndex;
					GuideStep gs = (GuideStep) tm.steps.get(tm.stepIndex);
					if (gs != null) {
						gs.start();
					} else {
						TouchGuard.setActiveView(null);
						TeachConst.curTeach = -1;
					}
				} else {
					TouchGuard.setActiveView(null);
					TeachConst.curTeach = -1;
				}
			}
		}
	}

	public static void refreshDialog() {
		dialogHelper.requestShow();
	}

	private void bindTaggedViews() {
		Set keys = itemViews.keySet();
		Iterator it = keys.iterator();
		while (it.hasNext()) {
			int id = ((Integer) it.next()).intValue();
			ActionQueue.bindButton((View) itemViews.get(Integer.valueOf(id)),
					id);
		}
		// Tag 21554 marks the countdown text. Returning while a countdown runs also skips the hint
		// and settings refreshes below.
		View v1 = contentLayout.findViewWithTag(21554);
		if (v1 != null) {
			if (countingDown) {
				return;
			}
			remainingTime = GameState.roleTimestamp;

			// A new task is built for each countdown start; updateSummonButton then decides
			// whether to post it.
			countdownTask = new CountdownTask(this, (TextView) v1);
			updateSummonButton((TextView) v1, remainingTime);
		}

		View v2 = contentLayout.findViewWithTag(21555);
		// The hint text and the parent's clickability are applied only when the queued hint is
		// non-empty.
		if ((v2 != null)
				&& (!ActionQueue.getInstance().hintText.equals(""))) {
			((TextView) v2).setText(ActionQueue.getInstance().hintText);
			((View) v2.getParent()).setClickable(ActionQueue.getInstance().clickable);
		}
		View v3 = contentLayout.findViewWithTag(43);
		if (v3 != null) {
			SettingsToggles.refreshPushSwitch(v3);
		}
		View v4 = contentLayout.findViewWithTag(44);
		if (v4 != null) {
			SettingsToggles.refreshBackgroundSwitch(v4);
		}
		View v5 = contentLayout.findViewWithTag(47);
		if (v5 != null) {
			SettingsToggles.refreshSoundEffectSwitch(v5);
		}
	}

	public final void show(View parentView, Context context, String title,
			LinkedHashMap itemViews) {
		this.context = context;
		view = parentView;
		this.title = title;
		this.itemViews = itemViews;
		super.open();

		// contentLayout is assigned only in onStarted; before that, the grid and bindings are
		// skipped.
		if (contentLayout != null) {
			contentLayout.removeAllViews();
			int i = 0;
			Iterator it = this.itemViews.values().iterator();
			while (it.hasNext()) {
				View v = (View) it.next();

				// Ids start at 9000, a multiple of 3, so id % 3 gives the column. E.g. 9004 sits
				// right of 9003 and below 9001, and 9003 starts a new row below 9000.
				int id = i + 9000;
				Rect rect = new Rect();
				this.bgLayout.getGlobalVisibleRect(rect);
				// Each cell is a third of bgLayout's on-screen width less 12 dp, and 3 px taller
				// than it is wide.
				int j = (int) (rect.width() / 3 - DeviceInfo.dpToPx(12.0F));
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
						j, j + 3);
				if ((id % 3 != 0) || (id == 9000)) {
					// Anchors that do not exist, such as 8999, are ignored.
					params.addRule(RelativeLayout.RIGHT_OF, id - 1);
					params.addRule(RelativeLayout.BELOW, id - 3);
				} else {
					params.addRule(RelativeLayout.BELOW, id - 3);
				}

				params.setMargins(5, 5, 5, 5);
				// Each view gets its grid id so later cells can anchor to it with RIGHT_OF and
				// BELOW.
				v.setId(id);
				v.setOnTouchListener(new TouchGuard());
				this.contentLayout.addView(v, params);
				i++;
			}
		}

		if (this.contentLayout != null) {
			bindTaggedViews();
		}
		this.titleText.setText(title);

		// Registers step 1 of tutorial mission 10004, pointing at the view with id 3 inside
		// contentLayout.
		TeachMission tm = TeachConst.getMission(10004);
		GuideStep step1 = new GuideStep(this.context, contentLayout.findViewById(3), 10004,
				R.string.teach_pet_clickopen, Side.UP);
		step1.lastTime = 100L;
		tm.setStep(1, step1);

	}

	/**
	 * If reward 12 is not pending, queues action (12, 0), flushes and posts nothing, which ends
	 * any running tick chain. If roleIndexS is 1, shows the active state and stops the countdown.
	 * Otherwise a positive restTime shows the remaining time and posts countdownTask after 1 s,
	 * and zero or less shows the ready state. E.g. 2500 ms ticks to 1500, 500, then -500, reaching
	 * the ready state after three ticks.
	 */
	protected final void updateSummonButton(TextView view, long restTime) {
		if (GameState.hasPendingReward(12) == false) {
			ActionQueue.addAction(12, 0);
			ActionQueue.flush();

		} else {
			if (GameState.roleIndexS == 1) {
				countingDown = false;
				View v1 = ((View) view.getParent())
						.findViewWithTag(89757);

				if (v1 != null) {
					v1.setVisibility(View.INVISIBLE);
				}
				view.setText(R.string.summon_actived);
				stopCountdown();
			} else {
				if (restTime > 0L) {
					countingDown = true;
					View v1 = ((View) view.getParent())
							.findViewWithTag(89757);
					if (v1 != null) {
						v1.setVisibility(View.INVISIBLE);
					}
					view.setText(TimeFormatUtils
							.formatMinutesSeconds(restTime));
					ContextUtil.postOnMainThreadDelayed(countdownTask, 1000L);
				} else {
					countingDown = false;
					View v1 = ((View) view.getParent())
							.findViewWithTag(89757);
					// The view tagged 89757 is looked up among the text's siblings; when shown,
					// its background must be an AnimationDrawable for the cast below.
					if (v1 != null) {
						v1.setVisibility(View.VISIBLE);
						((AnimationDrawable) v1.getBackground()).start();
					}
					view.setText(R.string.summon_canbeactive);
					// Queues action (12, 2), then rebinds item 12 through ActionQueue.bindButton
					// if that item is in the grid.
					ActionQueue.addAction(12, 2);
					View v2 = (View) itemViews.get(12);
					if (v2 != null) {
						ActionQueue.bindButton(v2, 12);
					}
					stopCountdown();
				}
			}
		}
	}

	@Override
	public final void onStarted() {
		// Uses the context and parent view that show stored, so show must set them before this
		// runs.
		dialogHelper = new PopupPanel(this.context, view);
		dialogHelper.setContentLayout(R.layout.second_interface);
		// Panel events go to closeAndReset; the close button goes through CloseClickListener,
		// which does nothing while a tutorial runs.
		dialogHelper.addListener(new CloseListener(this));

		this.closeButton = ((CButton) dialogHelper.findView(R.id.sec_close));
		this.titleText = ((CTextView) dialogHelper.findView(R.id.second_title));
		this.contentLayout = ((RelativeLayout) dialogHelper
				.findView(R.id.sec_contentlayout));
		this.bgLayout = ((RelativeLayout) dialogHelper
				.findView(R.id.bglayout));

		this.closeButton.setOnTouchListener(new TouchGuard());
		this.closeButton.setOnClickListener(new CloseClickListener(this));
		this.titleText.setText(this.title);
	}

	/**
	 * Clears the flag and removes any pending countdown post, ending the tick chain.
	 */
	public final void stopCountdown() {
		countingDown = false;
		if (this.countdownTask != null) {
			ContextUtil.removeMainThreadCallbacks(this.countdownTask);
		}
	}

	@Override
	public final void open() {
		super.open();
	}

	@Override
	public final void onRun() {
	}

	@Override
	public final void onStop() {
	}

}
