/*
 * Drives the guide popup one tick at a time. While the host's anchor view has a size, it keeps the
 * hint attached; when the shared progress counter hits 1000, it clicks the anchor, runs the step's
 * side effects and dismisses the popup. While the anchor has no size it keeps counting and gives
 * up at 800, ending the current guide. Each tick adds 5 to progress and reschedules with a delay
 * of 5, so both branches share one counter. Step handling runs under a lock on the GuideStep and
 * only while its locked flag is clear.
 */
package com.belnedex.ui.guide;

import android.view.View;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.ui.bag.AbstractItem;
import com.belnedex.ui.bag.BagDataStore;
import com.belnedex.ui.copy.MainCopyPanel2;
import com.belnedex.ui.mall.MallPage;
import com.game.ui.pet.PetDialog;
import com.game.ui.pet.PetPanel;
import com.belnedex.ui.social.SocialPanel;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;

/**
 * 点击执行的Runnable
 */
final class TeachStepRunnable implements Runnable
{
	/**
	 * 宿主引用
	 */
	final TeachPopup host;

	/**
	 * 构造函数
	 * 
	 * @param host 宿主
	 */
	TeachStepRunnable (final TeachPopup host)
	{
		this.host = host;
	}

	/**
	 * 执行任务
	 */
	@Override
	public final void run ()
	{
		// Ready means the anchor exists and has been laid out with a non-zero width and height.
		if ((this.host.anchorView != null) && (this.host.anchorView.getWidth() > 0) && (this.host.anchorView.getHeight() > 0))
		{
			// ready is true only for the first ready tick, and it is cleared right after.
			this.host.attach(this.host.anchorView, this.host.ready);

			this.host.ready = false;
			// The not-ready branch also adds to progress, 5 per tick. The == checks below fire only
			// if progress started at a multiple of 5, and then only once.
			this.host.progress += 5;
			// The next tick is queued before the checks below, so it is already scheduled when the
			// click path runs.
			ContextUtil.scheduleDelayed(this, 5L);

			// Starting from 0, 200 ticks of 5 reach 1000.
			if (this.host.progress == 1000)
			{
				this.host.anchorView.performClick();
				if (this.host.currentStep != null)
				{
					GuideStep guideStep = this.host.currentStep;
					View v = this.host.anchorView;

					// 执行结果
					synchronized (guideStep)
					{
						// waiting is set on every click, whether or not the step is already
						// locked.
						guideStep.waiting = true;

						if (!guideStep.locked)
						{
							LogUtil.info("StoneLog", "performClick v.getClass().getSimpleName()=" + v.getClass().getSimpleName() + "step=" + TeachConst.getMission(guideStep.stepId).remaining());
							// pendingTeach is reset to -1 whenever it matches this step, even when
							// the view is not an ImageButton and no extra action runs.
							if ((TeachConst.pendingTeach > 0) && (TeachConst.pendingTeach == guideStep.stepId))
							{
								// Views are told apart by simple class name, so a subclass of
								// ImageButton or LinearLayout does not match.
								if (v.getClass().getSimpleName().equals("ImageButton"))
								{
									if (TeachConst.pendingTeach == 3)
									{
										SocialPanel.getInstance().showApplyCard(0);

										if (v.getVisibility() != View.GONE)
										{
											v.setVisibility(View.GONE);
										}
									}
									if (TeachConst.pendingTeach == 1)
									{
										PetPanel.getInstance().selectedPos = 0;
										PetPanel.getInstance().selecting = true;
										PetPanel.getInstance().petListAdapter.notifyDataSetChanged();
										if (v.getVisibility() != View.GONE)
										{
											v.setVisibility(View.GONE);
										}
									}
								}

								TeachConst.pendingTeach = -1;
							}
							// Whatever the view class, this branch locks the step and advances its
							// mission once; the class only decides which extra actions run first.
							if (TeachConst.curTeach == guideStep.stepId)
							{
								if (v.getClass().getSimpleName().equals("RelativeLayout"))
								{
									// 设置为“已锁定执行”
									guideStep.locked = true;
									TeachConst.getMission(guideStep.stepId).advance();
								} else if (v.getClass().getSimpleName().equals("LinearLayout"))
								{
									// 设置为“已锁定执行”
									guideStep.locked = true;
									TeachConst.getMission(guideStep.stepId).advance();
								} else if (v.getClass().getSimpleName().equals("ImageButton"))
								{
									if (TeachConst.curTeach == 11)
									{
										PetDialog.getInstance().refreshList();
										if (v.getVisibility() != View.GONE)
										{
											v.setVisibility(View.GONE);
										}
									}
									if (TeachConst.curTeach == 3)
									{
										SocialPanel.getInstance().showApplyCard(0);

										if (v.getVisibility() != View.GONE)
										{
											v.setVisibility(View.GONE);
										}
									}
									if ((TeachConst.curTeach == 1) || (TeachConst.curTeach == 10001))
									{
										PetPanel.getInstance().onPetSelected(0);
										if (v.getVisibility() != View.GONE)
										{
											v.setVisibility(View.GONE);
										}
									}
									if (TeachConst.curTeach == 10004)
									{
										// Feed item 0 is toggled only while the mission reports 2
										// remaining.
										if (TeachConst.getMission(TeachConst.curTeach).remaining() == 2)
										{
											PetPanel.getInstance().toggleFeedItem(0);
										}
										if (v.getVisibility() != View.GONE)
										{
											v.setVisibility(View.GONE);
										}
									}
									if (TeachConst.curTeach == 10008)
									{
										MallPage.getInstance().openPayDialog();

										if (v.getVisibility() != View.GONE)
										{
											v.setVisibility(View.GONE);
										}
									}

									if (TeachConst.curTeach == 2)
									{
										PetPanel.getInstance().selectedPos = 1;
										PetPanel.getInstance().selecting = true;
										PetPanel.getInstance().petListAdapter.notifyDataSetChanged();
										if (v.getVisibility() != View.GONE)
										{
											v.setVisibility(View.GONE);
										}
									}

									if ((TeachConst.curTeach == 10) || (TeachConst.curTeach == -1))
									{
										MainCopyPanel2.instance.listPanel.onStageSelected(0);
										if (v.getVisibility() != View.GONE)
										{
											v.setVisibility(View.GONE);
										}
									}

									// 设置为“已锁定执行”
									guideStep.locked = true;
									TeachConst.getMission(guideStep.stepId).advance();
								} else if (v.getClass().getSimpleName().equals("CButton"))
								{
									// The CButton extra applies only to guide 10008, when 4 remain
									// or bag teaching is off; every other case just locks and
									// advances.
									if ((TeachConst.curTeach == 10008) && ((TeachConst.getMission(10008).remaining() == 4) || (!BagDataStore.teachEnabled)))
									{
										if (!BagDataStore.teachEnabled)
										{
											// 设置为“已锁定执行”
											guideStep.locked = true;
											// With bag teaching off, the step is also stopped and
											// no item is requested.
											guideStep.stop();
											TeachConst.getMission(guideStep.stepId).advance();
										} else
										{
											GameDataReader reader = new GameDataReader();
											ItemTemplate weaponTemplate = reader.loadConsumableInfo(4752);
											reader.close();
											ItemInfo weaponItem = new ItemInfo(weaponTemplate.id, weaponTemplate.id);
											AbstractItem.getInstance().requestTransmit(weaponItem);

											// 设置为“已锁定执行”
											guideStep.locked = true;
											TeachConst.getMission(guideStep.stepId).advance();
										}
									} else
									{
										// 设置为“已锁定执行”
										guideStep.locked = true;
										TeachConst.getMission(guideStep.stepId).advance();
									}
								} else
								{
									// 设置为“已锁定执行”
									guideStep.locked = true;
									TeachConst.getMission(guideStep.stepId).advance();
								}
							} else
							{
								// When the running guide is not this step's, only guides 10003 and
								// 10004 advance, and it is the current guide's mission that moves
								// on, not the step's.
								if (TeachConst.curTeach == 10003)
								{
									// 设置为“已锁定执行”
									guideStep.locked = true;
									TeachConst.getMission(TeachConst.curTeach).advance();
								}
								if (TeachConst.curTeach == 10004)
								{
									// 设置为“已锁定执行”
									guideStep.locked = true;
									TeachConst.getMission(TeachConst.curTeach).advance();
								}
							}
						}
					}
				} else
				{
					// No step to act on, so the guide is ended and hidden.
					TeachConst.curTeach = -1;

					GameActivity.instance.hideTeach();
				}
				// Reached after both the step and the no-step paths, so the popup closes once the
				// click at 1000 is handled.
				this.host.dismiss();
			}
		} else
		{
			this.host.progress += 5;
			ContextUtil.scheduleDelayed(this, 5L);

			// Starting from 0, 160 ticks of 5 reach 800.
			if (this.host.progress == 800)
			{
				LogUtil.error("StoneLog", "teach ERROR now 5 seconds passed and the currview still not found");
				if (this.host.currentStep != null)
				{
					this.host.currentStep.stop();
				}
				// The mission is looked up by curTeach, so it is advanced before curTeach is
				// cleared to -1.
				TeachConst.getMission(TeachConst.curTeach).advance();
				TeachConst.curTeach = -1;

				GameActivity.instance.hideTeach();
				this.host.dismiss();
			}
		}
	}
}
