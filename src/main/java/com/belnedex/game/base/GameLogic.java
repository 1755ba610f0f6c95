package com.belnedex.game.base;

import android.app.Activity;
import android.content.Context;
import android.text.format.Time;

import com.belnedex.base.anim.Animator;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.base.ui.NumberDrawable;
import com.belnedex.base.ui.TextLabel;
import com.belnedex.base.ui.TextStyles;
import com.belnedex.game.action.BattleController;
import com.belnedex.game.action.MapController;
import com.belnedex.game.action.SyncParams;
import com.belnedex.game.action.TaskQueue;
import com.belnedex.game.action.TimedTask;
import com.belnedex.game.battle.BattleLayout;
import com.belnedex.game.battle.BattleState;
import com.belnedex.game.battle.BattleUnit;
import com.belnedex.game.config.ActionInfo;
import com.belnedex.game.config.CountInfo;
import com.belnedex.game.config.LoginInfo2;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.scene.StageScene;
import com.belnedex.ui.superhook.SuperHookPanel;
import com.belnedex.utils.FloatTextType;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Timer;

import tshine.gdx.graphics.FPSLogger;

public final class GameLogic
{
      private Context context;
      private static int defaultPeriod = 16;
      public static int frameIntervalMs;
      public static long period;
      static long lastTickTime;
      static long lastCheckTime;
      static int lastSecond;
      static int slowReactionCount = 0;
      static Time time = new Time();
      private static GameLogic instance;
      boolean running = false;
      boolean paused = false;
      private boolean updateLocked = false;
      public MapController gameManager;
      public BattleController battle;
      public Animator uiOverlay;
      private byte[] lock = new byte[0];
      Timer timer = new Timer("GameLogic Timer");
      ReflectiveTimerTask timerTask;
      TaskQueue commandQueue;
      public int mode;
      FPSLogger fpsLogger;

      /**
       * Returns null until the constructor has run once.
       */
      public static GameLogic getInstance() {
            return instance;
      }
      
      /**
       * In mode 1 the GC time is marked first, and the screen mode is changed before this.mode.
       */
      public final void setMode(int mode)
      {
            if(mode == 1)
                  gameManager.markGcTime();
            GameScreen.getInstance().setMode(mode);
            this.mode = mode;
      }
      
      /**
       * Holding lock keeps the timer's new rate and the derived statics in step with update().
       * Example: period 16 gives frameIntervalMs 1000 / 16 = 62.
       */
      public final void setPeriod(long period)
      {
            synchronized(lock) {
                  timerTask.setPeriod(period);
                  frameIntervalMs = (int)(1000.0F / (float)period);
                  GameLogic.period = period;
            }
      }
      
      /**
       * Queued commands run under lock at the start of the next update().
       */
      public final void addCommand(TimedTask command)
      {
            if(command == null)
                  throw new IllegalArgumentException("r must not be null");
            synchronized(lock) {
                  commandQueue.enqueue(command);
            }
      }
      
      /**
       * Only the instance created last is returned by getInstance; init() must still run before
       * any update or render touches gameManager or battle.
       */
      public GameLogic(Context context)
      {
            timerTask = new GameLoopTask(this);
            commandQueue = new TaskQueue();
            mode = 2;
            this.context = context;
            instance = this;
            fpsLogger = new FPSLogger();
      }
      
      /**
       * The context must be an Activity, or this cast throws.
       */
      public final void runOnUiThread2(Runnable task) {
            ((Activity)context).runOnUiThread(task);
      }
      
      /**
       * Runs on the render thread. The updateLocked check is read before taking lock, so a frame
       * already past it still draws.
       */
      public final void fillRenderList(ArrayList result) {
            if(updateLocked)
                  return;
            synchronized(lock) {
                  switch(mode) {
                  // The overlay image comes from DrawablePool. GameApp.render recycles the pool
                  // before each call, so pooled drawables last one frame.
                  case 1:
                        gameManager.collectRenderables(result);
                        if(uiOverlay != null) {
                              ImageDrawable image = DrawablePool.getInstance().obtain();
                              uiOverlay.draw(image);
                              result.add(image);
                        }
                        break;

                  case 2:
                        if(battle.currentBattle != null) {
                              if(battle.currentBattle.background == null)
                                    BattleController.addRenderable(result, MapController.getInstance().getBackground());
                              else
                                    BattleController.addRenderable(result, new ImageDrawable(battle.currentBattle.background));
                              BattleController.addRenderable(result, new ImageDrawable(battle.frameImage));
                              if(battle.units != null) {
                                    // units are drawn in sorted order, lower layers first
                                    Collections.sort(battle.units, battle.unitComparator);
                                    // All bottom drawables go first, then all tops, so every
                                    // unit's top layer covers every unit's bottom layer.
                                    for(int i = 0; i < battle.units.size(); i++) {
                                          battle.units.get(i);
                                          BattleController.addRenderable(result, ((BattleUnit)battle.units.get(i)).getBottomDrawable());
                                    }
                                    for(int i = 0; i < battle.units.size(); i++)
                                          BattleController.addRenderable(result, ((BattleUnit)battle.units.get(i)).getTopDrawable());
                              }
                              if(battle.effects != null) {
                                    for(int i = 0; i < battle.effects.size(); i++)
                                          BattleController.addRenderable(result, ((Animator)battle.effects.get(i)).getDrawable());
                              }
                              if(battle.tempEffects != null) {
                                    for(int i = 0; i < battle.tempEffects.size(); i++)
                                          BattleController.addRenderable(result, ((Animator)battle.tempEffects.get(i)).getDrawable());
                              }
                              if(battle.battleState != null) {
                                    BattleState state = battle.battleState;
                                    // The buffer is refilled from index 0 every frame.
                                    state.count = 0;
                                    if(state.targets != null && state.targets.size() > 0) {
                                          ImageDrawable icon = DrawablePool.getInstance().obtain();
                                          icon.place(BattleState.jobIcons[((BattleUnit)state.targets.get(0)).job],
                                                      BattleState.slots.positions[0]);
                                          ImageDrawable portrait = DrawablePool.getInstance().obtain();
                                          portrait.place(((BattleUnit)state.targets.get(0)).portrait, BattleState.slots.positions[0]);
                                          state.add(icon);
                                          state.add(portrait);
                                    }
                                    if(state.messages.size() > 0) {
                                          CountInfo message = (CountInfo)state.messages.get(0);
                                          ImageDrawable background = DrawablePool.getInstance().obtain();
                                          background.set(message.icon, BattleLayout.centerX - message.icon.width / 2, BattleLayout.baseY,
                                                      BattleLayout.centerX + message.icon.width / 2,
                                                      BattleLayout.baseY + message.icon.height, -1);
                                          TextLabel label = DrawablePool.getInstance().obtainLabel();
                                          label.setStyle(TextStyles.NORMAL);
                                          label.setText(message.text);
                                          label.x = BattleLayout.centerX;
                                          label.y = BattleLayout.baseY + message.icon.height;
                                          label.anchor = 4;
                                          state.add(background);
                                          state.add(label);
                                    }
                                    // clear the unused tail of the drawable buffer
                                    while(state.count < state.drawables.length) {
                                          state.drawables[state.count] = null;
                                          state.count++;
                                    }
                                    BattleController.addRenderables(result, state.drawables);
                              }
                              // The combo shows only from 3 hits up. Its number's y is |(h - 41) /
                              // 2| + 310, e.g. an image height of 81 gives 20 + 310 = 330.
                              if(!battle.comboState.isHidden() && battle.comboCount >= 3) {
                                    ImageDrawable comboImage = new ImageDrawable(battle.comboImage, battle.comboImage.width + 147, battle.comboImage.height + 310);
                                    NumberDrawable comboNumber = new NumberDrawable(battle.comboCount, battle.comboImage.width + 147,
                                                Math.abs((battle.comboImage.height - 41) / 2) + 310, 1.0, 255, FloatTextType.CRIT);
                                    BattleController.addRenderable(result, comboImage);
                                    BattleController.addRenderable(result, comboNumber);
                              }
                              // This panel choice must match the one in update(). For the
                              // attacker, type 2 picks the special panel. For the defender, types
                              // 1 and 2 pick the special panel and anything else the normal one.
                              if(battle.showPanel) {
                                    if(battle.currentBattle.isAttacker()) {
                                          if(battle.currentBattle.battleType == 2)
                                                BattleController.addRenderable(result, battle.attackerSpecialPanel.getDrawable());
                                          else
                                                BattleController.addRenderable(result, battle.attackerPanel.getDrawable());
                                    } else if(battle.currentBattle.battleType != 1 && battle.currentBattle.battleType != 2) {
                                          BattleController.addRenderable(result, battle.defenderPanel.getDrawable());
                                    } else {
                                          BattleController.addRenderable(result, battle.defenderSpecialPanel.getDrawable());
                                    }
                              }
                        }
                        break;
                  }
            }
      }

      public final void setLocked(boolean locked)
      {
            synchronized(lock) {
                  updateLocked = locked;
            }
      }
      
      /**
       * Always returns false. Only action 0 (down) is handled in mode 2, and that mode needs
       * currentBattle to be non-null.
       */
      public final boolean handleTouch(TouchEvent touchEvent) {
            switch(mode) {
            case 1:
                  gameManager.interceptTouch(touchEvent);
                  break;
            case 2:
                  if(touchEvent.action == 0) {
                        int x = (int)DeviceInfo.toVirtualX((float)touchEvent.screenX);
                        int y = (int)DeviceInfo.toVirtualY(touchEvent.screenY);
                        BattleUnit touched = null;
                        Iterator iterator = battle.currentBattle.unitMap.entrySet().iterator();
                        while(iterator.hasNext()) {
                              BattleUnit unit = (BattleUnit)((Map.Entry)iterator.next()).getValue();
                              // The hit box starts width / 1.5 left of posX and runs one width
                              // wide, from posY - height down to posY. Example: width 60 covers
                              // posX - 40 to posX + 20.
                              if(x >= unit.posX - unit.width / 1.5 && x <= unit.posX - unit.width / 1.5 + unit.width
                                          && y >= unit.posY - unit.height && y <= unit.posY) {
                                    touched = unit;
                                    break;
                              }
                        }
                        if(touched != null)
                              LogUtil.debug("StoneLog", touched.name);
                  }
                  break;
            }
            return false;
      }

      /**
       * With no map or hero, the fields keep their SyncParams defaults.
       */
      public final SyncParams createSnapshot()
      {
            SyncParams syncParam;
            synchronized(lock) 
            {
                  syncParam = new SyncParams();
                  LoginInfo2 currentMap = MapController.getInstance().getMapInfo();
                  StageScene hero = MapController.getInstance().getHero();
                  if(currentMap != null && hero != null) {
                        syncParam.zoneId = currentMap.id;
                        // Pixel positions are divided by 32 with integer division, e.g. posX 100
                        // gives 3.
                        syncParam.serverId = hero.posX / 32;
                        syncParam.roleId = hero.posY / 32;
                  }
                  
            }
            return syncParam;
      }
      
      /**
       * Runs the action under the same lock as update() and fillRenderList, so it never overlaps a
       * game tick or a render-list fill.
       */
      public final void runSynchronized(Runnable action)
      {
            synchronized(lock) {
                  action.run();
            }
      }
      
      final void init() {
            gameManager = new MapController(context);
            battle = new BattleController(context);
            setMode(1);
            ItemProvider.getInstance().requestItems();
      }

      /**
       * Runs on the timer thread under lock.
       */
      public final void update()
      {
            synchronized(lock) {
                  // When runTasks reports true, the rest of this tick is skipped.
                  if(commandQueue.runTasks())
                        return;
                  if(updateLocked)
                        return;
                  DeviceInfo.incrementFrame();
                  switch(mode) {
                  case 1:
                        gameManager.updateAllUnits();
                        if(uiOverlay != null)
                              uiOverlay.tick();
                        break;
                  case 2:
                        if(!battle.stopped) {
                              // unitLock is taken inside lock. Keep that order everywhere else, or
                              // the two threads can deadlock.
                              synchronized(battle.unitLock) {
                                    // This break leaves the switch and releases both locks.
                                    if(battle.currentBattle == null)
                                          break;
                                    if(battle.units != null) {
                                          for(int i = 0; i < battle.units.size(); i++) {
                                                ((BattleUnit)battle.units.get(i)).update();
                                                ActionInfo action = ((BattleUnit)battle.units.get(i)).action;
                                                if(action != null) {
                                                      // A type 2 action fires when its round equals the
                                                      // current round and the unit is not in state 4. A
                                                      // type 1 action fires only in round 0.
                                                      if(action.type == 2 && battle.round == action.round
                                                                  && ((BattleUnit)battle.units.get(i)).state != 4)
                                                            ((BattleUnit)battle.units.get(i))
                                                                        .act(action.skillId, ((BattleUnit)battle.units.get(i)).attackInfo.targetId);
                                                      if(battle.round == 0 && action.type == 1 && action.round == 0)
                                                            ((BattleUnit)battle.units.get(i))
                                                                        .act(action.skillId, ((BattleUnit)battle.units.get(i)).attackInfo.targetId);
                                                }
                                          }
                                    }
                                    for(int i = 0; i < battle.effects.size(); i++)
                                          ((Animator)battle.effects.get(i)).update();
                                    for(int i = 0; i < battle.tempEffects.size(); i++) {
                                          if(battle.tempEffects.get(i) == null || ((Animator)battle.tempEffects.get(i)).isFinished()) {
                                                if(battle.tempEffects.get(i) != null)
                                                      ((Animator)battle.tempEffects.get(i)).release();
                                                battle.tempEffects.remove(i);
                                          }
                                    }
                                    for(int i = 0; i < battle.tempEffects.size(); i++)
                                          ((Animator)battle.tempEffects.get(i)).update();
                                    battle.floatingTexts.update();
                                    if(battle.showPanel) {
                                          if(battle.currentBattle.isAttacker()) {
                                                if(battle.currentBattle.battleType == 2)
                                                      battle.attackerSpecialPanel.update();
                                                else
                                                      battle.attackerPanel.update();
                                          } else if(battle.currentBattle.battleType != 1 && battle.currentBattle.battleType != 2) {
                                                battle.defenderPanel.update();
                                          } else {
                                                battle.defenderSpecialPanel.update();
                                          }
                                    }
                              }
                        }
                        break;
                  }
                    
            }
      }

      public final void stopRunning() {
            running = false;
      }
      
      /**
       * A java.util.Timer cannot be scheduled again once cancelled, so startTimer after this
       * throws IllegalStateException.
       */
      public final void cancelTimer()
      {
            timerTask.cancel();
            timer.cancel();
      }
      
      public final void startTimer()
      {
            // Fires every 16 ms with no delay; frameIntervalMs becomes 1000 / 16 = 62.
            timer.scheduleAtFixedRate(timerTask, 0L, defaultPeriod);
            frameIntervalMs = (int)(1000F / defaultPeriod);
            period = defaultPeriod;
            running = true;
            paused = false;
      }
      
      public final void pause()
      {
            paused = true;
            switch(mode) {
            case 1:
                  gameManager.pauseMap();
                  break;
            case 2:
                  battle.setPaused(true);
                  battle.bgm.pause();
                  break;
            }
      }
      
      public final void resume()
      {
            if(mode == 1)
                  gameManager.markGcTime();
            paused = false;
            switch(mode) {
            case 1:
                  gameManager.resumeMap();
                  break;
            case 2:
                  battle.setPaused(false);
                  // Music restarts only if it is not already playing and sound is not muted.
                  if(!battle.bgm.isPlaying() && !DeviceInfo.musicMuted)
                        battle.bgm.play("battle-test-20130220-fast-mono-16hz.ogg");
                  break;
            }
      }
      
      public final void disposeModules()
      {
            if(gameManager != null)
                  gameManager.releaseMap();
            if(battle != null)
                  battle.release();
      }

      /**
       * walkFast sets the period to 6 ms (frameIntervalMs 166). Otherwise the default 16 ms is
       * used.
       */
      public final void applyFrameRate()
      {
            LogUtil.error("StoneLog", SuperHookPanel.walkFast + "");
            if(SuperHookPanel.walkFast)
                  setPeriod(6L);
            else
                  setPeriod(defaultPeriod);
      }
}
