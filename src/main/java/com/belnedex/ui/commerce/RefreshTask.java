/*
 * Moves the running slots forward one step per tick. Each occupied slot gains one progress step
 * and two offset units, gets a TranslateAnimation from its last offset to its new one, and loses
 * 5000 ms of remaining time. Once progress reaches the 180 cap, wall-clock time since
 * refreshProgress decides between finishing with a refresh and correcting the remaining time.
 */
package com.belnedex.ui.commerce;

import android.view.animation.TranslateAnimation;

import com.belnedex.game.config.chapter.TimerInfo;
import com.belnedex.uc.R;
import com.belnedex.ui.popup.TimeFormatUtils;
import com.belnedex.utils.LogUtil;

/**
 * The 5-second tick of the running view. It reschedules itself until phase 3 and does nothing once
 * running is false.
 */
final class RefreshTask implements Runnable
{
	final CommerceView view;

	RefreshTask(CommerceView view)
	{
		this.view = view;
	}

	public final void run()
	{
		// Without running, nothing is reposted, so the chain ends until refreshProgress posts it
		// again.
		if (view.running)
		{
			if (CommerceView.phase != 3)
			{
				for (int i = 0; i < 4; i++)
				{
					if (i < view.runningTeams.size())
					{
						// 动画部分
						view.animators[i].start();
						// The offset stops growing once past 325; for example, 324 becomes 326 and
						// then stays.
						if (view.offsets[i] <= 325)
						{
							view.offsets[i] = view.offsets[i] + 2;
						}
						if (view.offsets[i] < 42)
						{
							view.moveAnimation = new TranslateAnimation(0, 0, 0, 0);
						}
						else if (view.offsets[i] > 325)
						{
							view.moveAnimation = new TranslateAnimation(300, 300, 0, 0);
						}
						else
						{
							// Between 42 and 325 the layout slides from last - 40 to offset - 40,
							// so a move from 100 to 102 slides from 60 to 62.
							view.moveAnimation = new TranslateAnimation(view.lastOffsets[i] - 40,
									view.offsets[i] - 40, 0, 0);
						}
						// The duration equals the tick interval, so each slide ends as the next
						// one starts.
						view.moveAnimation.setDuration(5000L);
						view.moveAnimation.setFillEnabled(true);
						view.lastOffsets[i] = view.offsets[i];

						// 进度显示部分
						// 倒计时
						view.remainingMillis[i] -= 5000L;

						view.progress[i]++;
						if (view.progress[i] > 180)
						{
							view.progress[i] = 180;
							//实际经过时间超过时长则停止并刷新
							view.endTimes[i] = System.currentTimeMillis();

							// For example, a duration of 600000 with 590000 ms elapsed leaves
							// 10000 ms; once elapsed time passes the duration, the slot stops and
							// the view refreshes.
							if (view.endTimes[i] - view.startTimes[i] > ((TimerInfo) view.runningTeams.get(i)).duration)
							{
								view.animators[i].stop();
								view.remainingMillis[i] = 0L;//完成一切就显示0
								LogUtil.error("Commerce", view.context.getString(R.string.ts_runbusiness_stop));
								
								view.requestRefresh();	
							}
							else
							{
								view.remainingMillis[i] = ((TimerInfo) view.runningTeams.get(i)).duration
										- (view.endTimes[i] - view.startTimes[i]);
							}
						}
						// State keeps advancing while the popup is hidden; only the drawing waits
						// for it to show.
						if (CommerceView.instance.screen.popupWindow.isShowing())
						{
							view.movingLayouts[i].startAnimation(view.moveAnimation);
							view.progressBars[i].setProgress(view.progress[i]);
							String timeStr = TimeFormatUtils
									.formatMinutesSeconds(view.remainingMillis[i]);
							view.timeTexts[i].setText(timeStr);
						}
					}
					else
					{
						if (CommerceView.instance.screen.popupWindow.isShowing())
						{
							view.progressBars[i].setProgress(view.progress[i]);
							view.timeTexts[i].setText(TimeFormatUtils
									.formatMinutesSeconds(900000L));
						}
					}
				}

				view.handler.postDelayed(this, 5000L);
			}
			else
			{
				view.handler.removeCallbacks(this);
			}
		}
	}
}
