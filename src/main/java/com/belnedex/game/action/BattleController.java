/*
 * Plays back one recorded battle. startBattle releases the previous battle, loads effect animators
 * and a BattleReport, and fills turnQueue with one entry per turn in the report's teamList.
 * playNextTurn then advances turnIndex through that list, builds the pre-cast, scene, hit and
 * floating-number animators with cumulative delays, and gives each hit animator a listener task
 * that holds this controller. When the turns run out, endBattle queues a SkipBattleTask;
 * showBattleResult, advanceOrExit and showFinalResult then choose between popups, re-entry, exit
 * and restart. Other classes reach the controller through the static instance and its public
 * fields, and setPaused writes paused under lock.
 */
package com.belnedex.game.action;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belnedex.game.base.ElapsedTimer;
import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameApp;
import com.belnedex.game.base.GameLogic;
import com.belnedex.game.base.GameState;
import com.belnedex.base.anim.Animator;
import com.belnedex.base.anim.DamageNumberAnimator;
import com.belnedex.base.audio.BackgroundMusic;
import com.belnedex.base.texture2.TextureFactory;
import com.belnedex.base.texture.TextureEntry;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.game.battle.ActionEntry;
import com.belnedex.game.battle.BattleReport;
import com.belnedex.game.battle.BattleSkillInfo;
import com.belnedex.game.battle.BattleState;
import com.belnedex.game.battle.BattleStats;
import com.belnedex.game.battle.BattleTeam;
import com.belnedex.game.battle.BattleUnit;
import com.belnedex.game.battle.PopupDismissTask;
import com.belnedex.game.battle.PopupHolder;
import com.belnedex.game.battle.QteDialog;
import com.belnedex.game.config.ActionInfo;
import com.belnedex.game.config.CountInfo;
import com.belnedex.game.model.provider.Listener;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.ui.gift.GiftView;
import com.belnedex.ui.guide.PopupHelper;
import com.belnedex.ui.guide.ShowFrameRunnable;
import com.belnedex.ui.mission.MissionTracingPanel;
import com.game.ui.pet.PetPanel;
import com.belnedex.ui.refine.RefinePage;
import com.belnedex.uc.R;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.FloatTextType;
import com.belnedex.utils.LogUtil;
import com.game.view.NoticePopup;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;

/**
 *
 * A controller of battle procedure.
 *
 */

public final class BattleController {
	/**
	 * Overwritten by every constructor call, so it refers to the most recently built controller.
	 */
	public static BattleController instance;

	/**
	 * Registers a NoopTaskCallback built with this controller as a MapProvider listener, and
	 * starts vibrator at 0; startBattle replaces vibrator with a new timer.
	 */
	public BattleController(Context ctx) {
		instance = this;
		context = ctx;
		Context ctx2 = context;
		sound = new BackgroundMusic();
		eventListener = new NoopTaskCallback(this);
		MapProvider.getInstance().addListener(eventListener);
		vibrator = new ElapsedTimer(0L);
	}

	Context context;

	public BackgroundMusic sound;

	/**
	 * BattleUnit sprites taken from battleData.getSpriteModels() in startBattle; release calls
	 * init on each of them and clears the list.
	 */
	public ArrayList units;

	private FightListener hook;

	/**
	 * Set by applyHit from the hit's comboCount; a value of 3 or more also resets vibrator with
	 * 60.
	 */
	public int shakeLevel = 0;
	public ElapsedTimer vibrator;

	public Animator leftEffect;
	public Animator rightEffect;
	public Animator frontEffect;
	public Animator backEffect;

	Listener eventListener;
	/**
	 * In the code here, setPaused is the only method that synchronizes on this object.
	 */
	public Object lock = new Object();//锁定对象

	public BattleReport battleData;

	/**
	 * 战斗角色动作队列
	 */
	public TaskQueue actionQueue = new TaskQueue();

	NoticePopup overlay;

	public boolean paused = false;//是否已暂停
	public boolean aborted = false;//是否已中止
	public boolean completed = false;//是否已结束

	public TextureEntry doubleHitEffect;
	Animator hitEffect;
	Animator sparkEffect;
	/**
	 * Long-lived floating numbers, crit and spark animators added by playNextTurn through
	 * addAnimation; they are released only by release, not at each turn.
	 */
	public ArrayList animations;
	/**
	 * Per-turn animators; playNextTurn releases and clears them before it builds the next turn's
	 * set.
	 */
	public ArrayList pendingEffects;

	public BattleState turnQueue;
	BattleSkillInfo currentTurn;
	QteDialog timer;

	/**
	 * Set to 5 whenever bindConfirmButton attaches a countdown to a button.
	 */
	int pendingCount = 0;

	PopupHolder pendingTask;

	public boolean locked = false;//是否已锁定

	NoticePopup dialog;
	Runnable clickTask;
	NoticePopup panel;

	private void addAnimation(Animator a) {
		animations.add(a);
	}

	/**
	 * 播放下一回合的动作及其特效，全部回合结束后结束战斗
	 */
	static void playNextTurn(BattleController controller) {
		// Once completed or aborted is set, no further turns are scheduled and endBattle is not
		// reached from here.
		if (controller.completed || controller.aborted) {
			return;
		}
		ContextUtil.postOnMainThread(new RefreshHpTask(controller));
		// With QTE enabled, a hide task is posted for each of the last two turns, e.g. for 10
		// turns when turnIndex is 8 or 9.
		if (controller.battleData.qteEnabled
				&& controller.turnIndex + 2 >= controller.battleData.teamList.size()) {
			ContextUtil.postOnMainThread(new QteHideTask(controller));
		}
		if (controller.turnIndex < controller.battleData.teamList.size()) {
			// startBattle queued one item/param pair per turn, so dropping the head before every
			// turn except the first keeps the head matched with the turn now being played.
			if (controller.turnIndex != 0) {
				BattleState state = controller.turnQueue;
				state.queuedItems.poll();
				state.queuedParams.poll();
			}
			// Post-increment: from here on turnIndex counts the turns already started, so the QTE
			// show check below compares a one-based count with maxRandomIndex.
			BattleSkillInfo turn = controller.battleData.teamList.get(controller.turnIndex++);
			if (controller.callback != null) {
				BattleIndexCallback indexCallback = controller.callback;
				controller.battleData.teamList.size();
				int index = controller.turnIndex;
			}
			if (controller.battleData.qteEnabled && controller.turnIndex == controller.battleData.maxRandomIndex) {
				ContextUtil.postOnMainThread(new QteShowTask(controller));
			}
			LogUtil.debug("StoneLog", String.valueOf(controller.turnIndex) + " , " + turn.toString());
			for (int i = 0; i < controller.units.size(); i++) {
				((BattleUnit) controller.units.get(i)).prepareFrame();
			}
			ActionInfo action = (ActionInfo) controller.battleData.skillInfoCache.get(Integer.valueOf(turn.skillId));
			// A turn whose skill id is missing from the cache is logged and skipped by recursing;
			// several missing turns in a row recurse that many levels deep.
			if (action == null) {
				LogUtil.error("StoneLog", String.valueOf(turn.skillId));
				playNextTurn(controller);
				return;
			}
			BattleUnit attacker = (BattleUnit) controller.battleData.unitMap.get(turn.user);
			// The acting unit's frame and energy values grow by the turn's dander and count before
			// any animation is built.
			attacker.frame += turn.dander;
			attacker.energy += turn.count;
			for (int i = 0; i < controller.pendingEffects.size(); i++) {
				((Animator) controller.pendingEffects.get(i)).release();
			}
			controller.pendingEffects.clear();

			// 前置特效播放到一半时开始出手
			int delay;
			// Pre-cast effects all start at once, and the attack starts at half the longest one,
			// e.g. durations 400 and 600 give a delay of 300.
			if (action.effectIds != null) {
				long maxDuration = 0L;
				for (int k = 0; k < action.effectIds.length; k++) {
					Animator effect = (Animator) controller.battleData.animationCache.get(Integer.valueOf(action.effectIds[k]));
					controller.pendingEffects.add(effect.copy());
					maxDuration = Math.max(maxDuration, effect.totalDuration());
				}
				delay = (int) (maxDuration * 0.5F);
			} else {
				delay = 0;
			}
			if (action.userAnmId > 0) {
				Animator effect = ((Animator) controller.battleData.animationCache.get(Integer.valueOf(action.userAnmId))).copy();
				effect.setDelay(delay);
				controller.pendingEffects.add(effect);
			}
			// The scene effect is placed on the first target's slot; a one-character position name
			// selects row 0 of the coordinate tables, and any longer name selects row 1.
			if (action.sceneAnmId > 0) {
				Animator effect = ((Animator) controller.battleData.animationCache.get(Integer.valueOf(action.sceneAnmId))).copy();
				String position = ((BattleTeam) turn.effects.get(0)).name;
				int slot = BattleUnit.indexOfName(position);
				int side = position.length() == 1 ? 0 : 1;
				effect.posX = BattleUnit.xPositions[side][slot];
				effect.posY = BattleUnit.yPositions[side][slot];
				effect.setDelay(delay);
				controller.pendingEffects.add(effect);
			}
			boolean critShown = false;
			boolean linkShown = false;
			BattleFlag turnState = new BattleFlag(controller, (byte) 0);
			Animator hitTemplate = ((Animator) controller.battleData.animationCache.get(Integer.valueOf(action.targetAnmId))).copy();
			// maxHits becomes the largest number of results that any single target has in this
			// turn.
			int maxHits = 0;
			for (int k = 0; k < turn.effects.size(); k++) {
				int hitCount = ((BattleTeam) turn.effects.get(k)).skills.size();
				maxHits = maxHits < hitCount ? hitCount : maxHits;
			}
			// 非近身攻击只在第一击前等待出手动作
			boolean waited = false;
			// Kind 1 adds getElapsed(1)/1.5 before the first hit and getElapsed(1)/4 before each
			// later hit; other kinds add getElapsed(2)/1.5 once. For example, elapsed 600 and a
			// pre-cast delay of 300 give the first hit a delay of 700.
			for (int hit = 0; hit < action.count; hit++) {
				if (!waited) {
					if (hit == 0) {
						delay = (int) (attacker.getElapsed(action.kind == 1 ? 1 : 2) / 1.5F + delay);
					} else {
						delay = (int) (attacker.getElapsed(action.kind == 1 ? 1 : 2) / 4.0F + delay);
					}
					if (action.kind != 1) {
						waited = true;
					}
				}
				for (int t = 0; t < turn.effects.size(); t++) {
					BattleTeam target = (BattleTeam) turn.effects.get(t);
					// A target with fewer results than the current hit index gets no animator for
					// that hit.
					if (target.skills.size() > hit) {
						Animator hitAnim = hitTemplate.copy();
						hitAnim.restart();
						hitAnim.setDelay(delay);
						String position = target.name;
						ActionEntry result = (ActionEntry) target.skills.get(hit);
						int slot = BattleUnit.indexOfName(position);
						int side = position.length() == 1 ? 0 : 1;
						hitAnim.posX = BattleUnit.xPositions[side][slot];
						hitAnim.posY = BattleUnit.yPositions[side][slot];
						// The first target that reaches the last hit index gets the
						// BattleActionTask; setting maxHits to -1 means no later target can match,
						// so a turn has at most one such task and every other hit gets a
						// BattleInitTask.
						if (maxHits - 1 == hit) {
							hitAnim.listener = new BattleActionTask(controller, (int) (hitAnim.frameCount / 2.0F),
									result, position, action, attacker, turnState, turn);
							maxHits = -1;
						} else {
							hitAnim.listener = new BattleInitTask(controller, (int) (hitAnim.frameCount / 2.0F),
									result, position, attacker, action, turnState, turn);
						}
						controller.pendingEffects.add(hitAnim);
						FloatTextType style;
						// Only type 2 changes the style to CRIT, and only the first crit of a turn
						// adds a copy of hitEffect at 320,200 when the hit animation is halfway
						// through.
						switch (result.type) {
							case 1:
								style = FloatTextType.DAMAGE;
								break;
							case 2:
								style = FloatTextType.CRIT;
								if (!critShown) {
									Animator critAnim = controller.hitEffect.copy();
									critAnim.posX = 320;
									critAnim.posY = 200;
									critAnim.setDelay((int) (delay + hitAnim.totalDuration() / 2.0F));
									controller.addAnimation(critAnim);
									critShown = true;
								}
								break;
							default:
								style = FloatTextType.DAMAGE;
								break;
						}
						// The number sits 27 left of and 50 above the target slot and appears when
						// the hit animation is halfway through, like the crit and spark effects.
						DamageNumberAnimator number = new DamageNumberAnimator(result.damage,
								BattleUnit.xPositions[side][slot] - 27,
								BattleUnit.yPositions[side][slot] - 50, style);
						number.setDelay((int) (delay + hitAnim.totalDuration() / 2.0F));
						controller.addAnimation(number);
						if (result.linkedTarget != null) {
							// The linked target's slot is looked up in the same row as the primary
							// target, since side is reused.
							int linkedSlot = BattleUnit.indexOfName(result.linkedTarget);
							DamageNumberAnimator linkedNumber = new DamageNumberAnimator(result.linkedDamage,
									BattleUnit.xPositions[side][linkedSlot] - 27,
									BattleUnit.yPositions[side][linkedSlot] - 50, FloatTextType.DAMAGE);
							linkedNumber.setDelay((int) (delay + hitAnim.totalDuration() / 2.0F));
							controller.addAnimation(linkedNumber);
							// The spark shows once per turn at slot 1 of that row. It also sets
							// critShown, so a crit later in the same turn adds no hitEffect copy.
							if (!linkShown) {
								linkShown = true;
								Animator spark = controller.sparkEffect.copy();
								spark.posX = BattleUnit.xPositions[side][1];
								spark.posY = BattleUnit.yPositions[side][1];
								spark.setDelay((int) (delay + hitAnim.totalDuration() / 2.0F));
								critShown = true;
								controller.addAnimation(spark);
							}
						}
					}
				}
				// Each hit index starts one full template duration after the previous one, so the
				// hits play one after another rather than overlapping.
				delay = (int) (delay + hitTemplate.totalDuration());
			}
			return;
		}
		LogUtil.error("StoneLog", "end Battle");
		// Reached only when turnIndex has passed the last turn of the list.
		controller.endBattle();
	}

	/**
	 * 结算一次命中对目标（及连带目标）的影响
	 */
	static void applyHit(BattleController controller, ActionEntry hit, String position) {
		// Puts the target, and the linked unit if there is one, into state 3, subtracts the damage
		// from hp, adds the anger change to frame and subtracts the energy change.
		BattleUnit target = (BattleUnit) controller.battleData.unitMap.get(position);
		target.setState(3);
		target.hp -= hit.damage;
		target.frame += hit.angerChange;
		target.energy -= hit.energyChange;
		if (hit.linkedTarget != null) {
			BattleUnit linked = (BattleUnit) controller.battleData.unitMap.get(hit.linkedTarget);
			linked.setState(3);
			linked.hp -= hit.linkedDamage;
			linked.frame += hit.linkedAngerChange;
			linked.energy -= hit.linkedEnergyChange;
		}
		// Applies only to units given a unitInfo by startBattle's dialog query. When its
		// conditiontype is 3 and the ratio hp/maxHp falls to or below its condition value divided
		// by 100, the unit shows the dialog content.
		if (target.level > 0 && target.state == 1 && target.unitInfo != null && target.unitInfo.current == 3
				&& target.hp / target.maxHp <= target.unitInfo.max / 100) {
			target.setMessage(target.unitInfo.name, target.effectOne.name);
		}
		controller.shakeLevel = hit.comboCount;
		if (controller.shakeLevel >= 3) {
			controller.vibrator.reset(60);
		}
	}

	/**
	 * 攻击者开始出手，每回合只执行一次（近身攻击除外）
	 */
	static void onAttackStart(BattleUnit attacker, ActionInfo action, BattleFlag turnState, BattleSkillInfo turn) {
		// Only non-kind-1 actions set turnState.value, so a kind 1 attacker runs this on every
		// call, taking the first target's name and state 1 each time, while other kinds switch to
		// state 2 once per turn.
		if (!turnState.value) {
			LogUtil.debug("StoneLog", attacker.unitName);
			if (action.kind == 1) {
				attacker.setName(((BattleTeam) turn.effects.get(0)).name);
				attacker.setState(1);
			} else {
				attacker.setState(2);
			}
			if (action.kind != 1) {
				turnState.value = true;
			}
		}
	}

	/**
	 * Skips null drawables; addNonNullArray applies this to each array element and ignores a null
	 * array.
	 */
	public static void addNonNull(ArrayList list, BaseDrawable obj) {
		if (obj != null) {
			list.add(obj);
		}
	}

	public static void addNonNullArray(ArrayList list, BaseDrawable[] objArray) {
		if (objArray != null) {
			for (BaseDrawable obj : objArray) {
				addNonNull(list, obj);
			}
		}
	}

	public TextureEntry floorMask;

	public Comparator comparator = new PositionComparator(this);

	/**
	 * Reset to 0 by startBattle and advanced by playNextTurn; it is also the index of the next
	 * turn to play.
	 */
	public int turnIndex = 0;

	/**
	 * Finds the adapter item whose id equals lastUpdateTime and copies each step's current
	 * condition value into trackedIds. If any value changed, it shows the mission name, hides the
	 * main layout and shows that item's description with 7.
	 */
	public static void refreshMissionSelection() {
		//刷新任务选中状态
		//检查列表是否有更新
		MissionTracingPanel instance = MissionTracingPanel.getInstance();
		if (instance.adapter.getCount() < 0) {
			return;
		}
		boolean changed = false;
		int changedIndex = -1;
		for (int i = 0; i < instance.adapter.getCount(); i++) {
			if (instance.lastUpdateTime == instance.adapter.getItemId(i)) {
				changedIndex = i;
				Quest mf = (Quest) instance.adapter.getItem(i);
				// A quest without steps, no tracing items, or a step count that differs from the
				// tracing count leaves the panel untouched.
				if (mf.steps == null || instance.tracingItems == null) {
					return;
				}
				if (mf.steps.length != instance.tracingItems.length) {
					return;
				}
				LogUtil.error("StoneLog", "mf.mSingleMissions.length=" +
						mf.steps.length);
				for (int j = 0; j < mf.steps.length; j++) {
					// With an empty trackedIds list every step is skipped, so nothing can be
					// marked changed.
					if (instance.trackedIds.size() == 0) {
						continue;
					}
					if (mf.steps[j].condition != null) {
						int n = ((Integer) instance.trackedIds.get(j)).intValue();
						if (n != mf.steps[j].condition.current) {
							instance.trackedIds.set(j, mf.steps[j].condition.current);
							changed = true;
						}
					}
				}
				break;
			}
		}
		if (changed) {
			instance.missionNameText.setVisibility(View.VISIBLE);
			instance.mainLayout.setVisibility(View.GONE);
			instance.showMission(instance.adapter.getDescription(changedIndex), 7);
		}
	}

	/**
	 * Frees the current battle's textures and animators, calls init on every unit, and nulls the
	 * report's fields. Each part is null-checked, so startBattle can call it before any battle has
	 * been loaded.
	 */
	public final void release() {
		if (floorMask != null) {
			GameApp.unloadAsync(floorMask);
		}
		floorMask = null;
		if (doubleHitEffect != null) {
			GameApp.unloadAsync(doubleHitEffect);
		}
		doubleHitEffect = null;

		if (this.battleData != null) {
			BattleReport report = this.battleData;
			for (Map.Entry entry : (Set<Map.Entry>) report.animationCache.entrySet()) {
				Animator value = (Animator) entry.getValue();
				// Atlas-backed animators also have their atlas evicted from TextureFactory by name
				// before they are released.
				if (value != null && value.atlas != null) {
					TextureFactory.evict(value.data.textureAtlasName);
				}
				if (value != null) {
					value.release();
				}
			}
			report.animationCache.clear();
			for (Map.Entry entry : (Set<Map.Entry>) report.unitMap.entrySet()) {
				((BattleUnit) entry.getValue()).init();
			}
			report.unitMap.clear();
			report.teamList.clear();
			report.teamList = null;
			for (Map.Entry entry : (Set<Map.Entry>) report.skillInfoCache.entrySet()) {
				ActionInfo value = (ActionInfo) entry.getValue();
				if (value.frame != null) {
					GameApp.unloadAsync(value.frame);
				}
				value.frame = null;
			}
			report.skillInfoCache.clear();
			report.skillInfoCache = null;
			report.unitMap = null;
			report.animationCache = null;
			report.root = null;
			report.battleInfo = null;
			report.attackers = null;
			report.targets = null;
			report.commandList = null;
			report.reward = null;
			report.actorList = null;
			if (report.backgroundImage != null) {
				GameApp.unloadAsync(report.backgroundImage);
			}
			report.backgroundImage = null;
		}
		battleData = null;

		currentTurn = null;
		if (hitEffect != null) {
			hitEffect.release();
		}
		hitEffect = null;
		if (sparkEffect != null) {
			sparkEffect.release();
		}
		sparkEffect = null;

		if (pendingEffects != null) {
			for (int i = 0, size = pendingEffects.size(); i < size; i++) {
				Animator pr = (Animator) pendingEffects.get(i);
				if (pr != null) {
					pr.release();
				}
			}
			pendingEffects.clear();
		}

		if (animations != null) {
			for (int i = 0, size = animations.size(); i < size; i++) {
				Animator a = (Animator) animations.get(i);
				if (a != null) {
					a.release();
				}
			}
			animations.clear();
		}

		if (units != null) {
			for (int i = 0, size = units.size(); i < size; i++) {
				BattleUnit sprite = (BattleUnit) units.get(i);
				if (sprite != null) {
					sprite.init();
				}
			}
			units.clear();
		}

		if (actionQueue != null) {
			// Only the queue contents are cleared; the TaskQueue object itself is kept, so
			// addAction keeps working.
			actionQueue.queue.clear();
		}
		if (turnQueue != null) {
			turnQueue.release();
		}

		if (overlay != null) {
			overlay = null;
		}

		if (frontEffect != null) {
			frontEffect.release();
		}

		if (backEffect != null) {
			backEffect.release();
		}
		if (leftEffect != null) {
			leftEffect.release();
		}
		if (rightEffect != null) {
			rightEffect.release();
		}
	}

	/**
	 * Posts a CountdownTask on the main thread for the button and attaches a PopupConfirmListener
	 * that receives the popup and the stats.
	 */
	public final void bindConfirmButton(Button btn, String string,
	                             PopupWindow view, BattleStats t) {
		pendingCount = 5;
		clickTask = new CountdownTask(this, btn, string, view, t);
		ContextUtil.postOnMainThread(clickTask);
		btn.setOnClickListener(
				new PopupConfirmListener(this, view, t));
	}

	boolean showResult;

	/**
	 * Creates the queue lazily, so tasks can be added even after actionQueue was set to null.
	 */
	public final void addAction(TimedTask syn) {
		if (actionQueue == null) {
			actionQueue = new TaskQueue();
		}
		actionQueue.enqueue(syn);
	}

	BattleIndexCallback callback;

	/**
	 * A null stats, or energy 0 with no events, or any energy other than 0 to 3 leads to
	 * advanceOrExit. Energy 0 with events opens the challenge popup, and energies 1 to 3 do
	 * nothing here.
	 */
	public final void showBattleResult(BattleStats stats) {
		if (stats == null) {
			advanceOrExit();
		} else {
			switch (stats.energy) {
				case 0:
					if (stats.events.size() > 0) {
						//显示新挑战提示
						NoticePopup panel = new NoticePopup(
								R.layout.challengeelitestart,
								GameActivity.instance);
						View panelView = panel.getRootView();
						panel.setBackgroundDrawable(null);

						TextView titleView = (TextView)
								panelView.findViewById(R.id.singlebutton_title);
						TextView contentView = (TextView)
								panelView.findViewById(R.id.singlebutton_shownotice);
						String text = "";

						// Builds one line per event: the localized new-challenge prefix followed
						// by the event text.
						for (int i = 0; i < stats.events.size(); i++) {
							text = text + context.getString(R.string.ts_challenge_new) +
									(String) stats.events.get(i) + "\n";
						}
						contentView.setText(text);
						Button firstButton = (Button) panelView.findViewById(
								R.id.singlebutton_OK);

						titleView.setText(
								context.getString(R.string.ts_challenge_new_open));
						bindConfirmButton(firstButton,
								context.getString(R.string.ok), panel, null);
						panel.showAt(panelView);
						break;
					}
					advanceOrExit();
					break;
				case 1:
				case 2:
				case 3:
					break;
				default:
					advanceOrExit();
					break;
			}
			if (this.hook != null) {
				FightListener listener = this.hook;
			}
		}
	}

	public final void startBattleById(String battleId) {
		// Starts a battle with no index callback and display mode 0.
		startBattle(battleId, null, 0);
	}

	public final void startBattle(String battleId,
	                        BattleIndexCallback indexCallback,
	                        int displayMode) {
		// The previous battle is released and a GC is requested before any new textures or
		// animators are loaded; the flags are cleared so playNextTurn will run again.
		release();
		System.gc();
		this.callback = indexCallback;

		aborted = false;
		completed = false;

		// A stage result of 3 or more selects the normal floor mask; lower values select the
		// newhand one.
		if (GameState.stageResult >= 3) {
			floorMask = BitmapUtils.loadTextureFromPath("battle_floor_mask.png", null);
		} else {
			floorMask = BitmapUtils.loadTextureFromPath(
					"battle_floor_mask_newhand.png", null);
		}

		pendingEffects = new ArrayList();
		animations = new ArrayList();

		// 读取图片信息
		GameDataReader db = new GameDataReader();
		hitEffect = new Animator(db.loadAnimation(9001));
		sparkEffect = new Animator(db.loadAnimation(110));
		leftEffect = new Animator(db.loadAnimation(9037));
		rightEffect = new Animator(db.loadAnimation(9038));

		frontEffect = new Animator(db.loadAnimation(9003));

		battleData = new BattleReport(battleId, displayMode);//读取数据
		int effectId = 9004;
		// A report result of 3 swaps the back effect to a different animation id.
		if (battleData.result == 3) {
			effectId = 9039;
		}
		backEffect = new Animator(db.loadAnimation(effectId));

		// The reader is closed only after every animation above has been loaded through it.
		db.close();//释放数据库

		// Report types 1 and 4 leave the map alone; every other type resumes it.
		if (battleData.reportType != 1 && battleData.reportType != 4) {
			MapController.getInstance().resumeMap();
		}

		doubleHitEffect = BitmapUtils.loadTextureFromPath("battle_doublehit.png", null);//two hits effect

		this.frontEffect.posX = 250;
		this.frontEffect.posY = 400;
		this.backEffect.posX = 250;
		this.backEffect.posY = 400;

		this.leftEffect.posX = 250;
		this.leftEffect.posY = 400;
		this.rightEffect.posX = 250;
		this.rightEffect.posY = 400;

		turnQueue = new BattleState();
		units = battleData.getSpriteModels();
		this.vibrator = new ElapsedTimer(0L);

		turnIndex = 0;
		ContextUtil.postOnMainThread(new ShowUseBoxDialogTask(this));
		// Enqueues one unit/action pair per turn, in list order; playNextTurn polls these heads as
		// it advances.
		for (BattleSkillInfo tc : this.battleData.teamList) {
			turnQueue.enqueue(
					(BattleUnit) this.battleData.unitMap.get(tc.user),
					(ActionInfo) this.battleData.skillInfoCache.get(
							Integer.valueOf(tc.skillId)));
		}
		GameLogic.getInstance().runOnUiThread(
				new SkipButtonRefreshTask(this));
		// When the report has a skip delay and roleIndexS is 1, the role index is reset, the
		// timestamp set to 180000 and the hero pet hidden.
		if (this.battleData.skipDelay != -1 &&
				GameState.roleIndexS == 1) {
			GameState.roleIndexS = 0;
			GameState.roleTimestamp = 180000L;
			MapController.getInstance().heroPet.visible = false;
		}

		GameLogic.getInstance().setPeriod(8L);

		// Only units with a positive level in state 1 get a dialog query; only the first row is
		// read, and unitInfo stays null when no row matches.
		for (int i = 0; i < this.units.size(); i++) {
			if ((((BattleUnit) this.units.get(i)).level > 0) &&
					(((BattleUnit) this.units.get(i)).state == 1)) {
				GameDataReader dbToGet = new GameDataReader();
				BattleUnit tempR = (BattleUnit) this.units.get(i);
				int groupId = this.battleData.groupId;
				int level = ((BattleUnit) this.units.get(i)).level;
				CountInfo tempc = null;
				Cursor c = dbToGet.database.queryFightDialog(groupId, level);
				if (c.moveToFirst()) {
					tempc = new CountInfo();
					tempc.current = c.getInt(c
							.getColumnIndex("conditiontype"));
					tempc.max = c.getInt(c
							.getColumnIndex("condition"));
					tempc.name = c.getString(c
							.getColumnIndex("content"));
				}
				c.close();
				tempR.unitInfo = tempc;
				dbToGet.close();
			}
		}
	}

	public final void setPaused(boolean b) {
		synchronized (lock) {
			paused = b;
		}
	}

	/**
	 * Dismisses any pending popup and hides the QTE if a timer exists, then queues the skip
	 * through addAction instead of running it directly.
	 */
	public final void endBattle() {
		if (this.pendingTask != null) {
			PopupHolder holder = this.pendingTask;
			ContextUtil.postOnMainThread(
					new PopupDismissTask(holder));
		}
		if (this.timer != null) {
			ContextUtil.postOnMainThread(new QteHideTask(this));
		}
		addAction(new SkipBattleTask(this));
	}

	/**
	 * Every label is compared with its own if, not else-if; two labels open bag tab 1, and two set
	 * pet view mode 1.
	 */
	public final void handleFeatureRedirect(String feature) {
		if (feature.equals(context.getString(R.string.ts_change_equipt))) {
			BagPanel.getInstance().open();
			BagPanel.switchTab(1);
		}
		if (feature.equals(context.getString(R.string.ts_first_gift))) {
			GiftView.getInstance().showRechargeGift();
		}
		if (feature.equals(context.getString(R.string.ts_pet_play))) {
			PetPanel.getInstance().setViewMode(1);
		}
		if (feature.equals(context.getString(R.string.ts_refine_equipt))) {
			RefinePage.getInstance().open();
		}
		if (feature.equals(context.getString(R.string.ts_pet_develop))) {
			PetPanel.getInstance().setViewMode(2);
		}
		if (feature.equals(context.getString(R.string.ts_pet_upgrade))) {
			BagPanel.getInstance().open();
			BagPanel.switchTab(1);
		}
		if (feature.equals(context.getString(R.string.ts_role_play))) {
			PetPanel.getInstance().setViewMode(1);
		}
	}

	/**
	 * In mode 1 it posts an EnterBattleTask unless eventIndex is -1, in which case it does
	 * nothing; every other mode queues an ExitBattleTask.
	 */
	public final void advanceOrExit() {
		if (GameLogic.getInstance().mode == 1) {
			if (GameState.eventIndex == -1) {
				return;
			}
			ContextUtil.postOnMainThread(
					new EnterBattleTask(this));
			return;
		}
		this.actionQueue.enqueue(new ExitBattleTask(this));
	}

	/**
	 * With showResult set, it creates the shared PopupHelper if needed, gives it a
	 * FightResetCallback and index 0, and posts the frame; otherwise it queues a FightStartTask.
	 */
	public final void showFinalResult() {
		MapController.getInstance().setPopupVisible(false);
		if (this.showResult) {
			if (PopupHelper.instance == null) {
				PopupHelper.instance =
						new PopupHelper(ContextUtil.getInstance());
			}
			PopupHelper instance = PopupHelper.instance;
			instance.listener = new FightResetCallback(this);
			instance.selectedIndex = 0;
			ContextUtil.postOnMainThread(
					new ShowFrameRunnable(instance));
			return;
		}
		addAction(new FightStartTask(this));
	}
}
