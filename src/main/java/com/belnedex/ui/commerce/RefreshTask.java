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
	final CommerceView c;

	RefreshTask(CommerceView c)
	{
		this.c = c;
	}

	public final void run()
	{
		if (c.running)
		{
			if (CommerceView.phase != 3)
			{
				for (int i = 0; i < 4; i++)
				{
					if (i < c.runningTeams.size())
					{
						// 动画部分
						c.animators[i].start();
						// The offset grows by 2 per tick until it passes 325. From then on the
						// caravan stays at 300.
						if (c.offsets[i] <= 325)
						{
							c.offsets[i] = c.offsets[i] + 2;
						}
						// Below 42 it stays at the start. Otherwise it moves from the last offset
						// to the current one minus 40, e.g. 120 to 122 becomes 80 to 82.
						if (c.offsets[i] < 42)
						{
							c.moveAnimation = new TranslateAnimation(0, 0, 0, 0);
						}
						else if (c.offsets[i] > 325)
						{
							c.moveAnimation = new TranslateAnimation(300, 300, 0, 0);
						}
						else
						{
							c.moveAnimation = new TranslateAnimation(c.lastOffsets[i] - 40,
									c.offsets[i] - 40, 0, 0);
						}
						// The animation lasts one tick, so each move ends as the next one begins.
						c.moveAnimation.setDuration(5000L);
						c.moveAnimation.setFillEnabled(true);
						c.lastOffsets[i] = c.offsets[i];

						// 进度显示部分
						// 倒计时
						c.remainingMillis[i] -= 5000L;

						c.progress[i]++;
						// After 180 ticks the bar stays full, and the wall clock since startTimes
						// decides the time shown.
						if (c.progress[i] > 180)
						{
							c.progress[i] = 180;
							//实际经过时间超过时长则停止并刷新
							c.endTimes[i] = System.currentTimeMillis();

							// Once the real elapsed time exceeds duration, the slot stops at 0 and
							// caravan info is fetched again.
							if (c.endTimes[i] - c.startTimes[i] > ((TimerInfo) c.runningTeams.get(i)).duration)
							{
								c.animators[i].stop();
								c.remainingMillis[i] = 0L;//完成一切就显示0
								LogUtil.error("Commerce", c.context.getString(R.string.ts_runbusiness_stop));
								
								c.requestRefresh();	
							}
							else
							{
								// Otherwise the remainder is duration minus real elapsed time,
								// e.g. 900000 - 880000 = 20000 ms.
								c.remainingMillis[i] = ((TimerInfo) c.runningTeams.get(i)).duration
										- (c.endTimes[i] - c.startTimes[i]);
							}
						}
						// Views change only while the popup is showing, but the counters keep
						// advancing.
						if (CommerceView.instance.screen.popupWindow.isShowing())
						{
							c.movingLayouts[i].startAnimation(c.moveAnimation);
							c.progressBars[i].setProgress(c.progress[i]);
							String timeStr = TimeFormatUtils
									.formatMinutesSeconds(c.remainingMillis[i]);
							c.timeTexts[i].setText(timeStr);
						}
					}
					else
					{
						if (CommerceView.instance.screen.popupWindow.isShowing())
						{
							c.progressBars[i].setProgress(c.progress[i]);
							c.timeTexts[i].setText(TimeFormatUtils
									.formatMinutesSeconds(900000L));
						}
					}
				}

				// Reschedules itself. refreshProgress clears any pending tick before it posts a
				// new one.
				c.handler.postDelayed(this, 5000L);
			}
			else
			{
				c.handler.removeCallbacks(this);
			}
		}
	}
}
