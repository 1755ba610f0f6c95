/*
 * Holds the game's update and draw state and switches between two modes: 1 for the map
 * (MapController) and 2 for battle (BattleController). A java.util.Timer runs GameLoopTask, which
 * calls update() on the timer thread. The render thread calls fillRenderList() from
 * GameApp.render(). Both take the shared lock, as do queued commands, setPeriod, setLocked and
 * runSynchronized. init() must run before the timer starts, because update and drawing dereference
 * gameManager and battle.
 */
package com.belnedex.game.base;

import android.app.Activity;
import android.content.Context;
import android.text.format.Time;

import com.belnedex.base.anim.Animator;
import com.belnedex.base.ui.DrawablePool;
import com.belnedex.base.ui.ImageDrawable;
import com.belnedex.base.ui.NumberDrawable;
import com.belnedex.base.ui.TextLabel;
import com.belnedex.base.ui.ColoredTextLabel;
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
      /**
       * Default timer interval in milliseconds. 16 ms gives frameIntervalMs = 1000/16 = 62.
       */
      private static int defaultPeriod = 16;
      /**
       * Holds 1000 / period, for example 62 for 16 ms. GameLoopTask compares the frame-count
       * growth over one second against it.
       */
      public static int frameIntervalMs;
      /**
       * Current timer interval in ms, set by startTimer or setPeriod. GameLoopTask only updates
       * when at least half of it has passed since lastTickTime.
       */
      public static long period;
      static long lastTickTime;
      /**
       * Frame count from DeviceInfo.getFrameCount at the last once-per-second check in
       * GameLoopTask.
       */
      static long lastCheckTime;
      /**
       * Second of the minute (0 to 59) at that last check.
       */
      static int lastSecond;
      /**
       * Number of consecutive seconds in which the frame count grew by more than frameIntervalMs.
       * The first second that does not reach that resets it to zero.
       */
      static int slowReactionCount = 0;
      static Time time = new Time();
      private static GameLogic instance;
      /**
       * GameLoopTask reads running and paused on the timer thread. update() is only called while
       * running is true and paused is false.
       */
      boolean running = false;
      boolean paused = false;
      /**
       * When true, update() skips its per-mode work and fillRenderList adds nothing. GameApp has
       * already cleared the list, so the frame shows only the clear colour.
       */
      private boolean updateLocked = false;
      public MapController gameManager;
      public BattleController battle;
      public Animator uiOverlay;
      /**
       * Zero-length array used only as the monitor shared by update, drawing, commands, setPeriod,
       * setLocked and runSynchronized.
       */
      private byte[] lock = new byte[0];
      Timer timer = new Timer("GameLogic Timer");
      ReflectiveTimerTask timerTask;
      TaskQueue commandQueue;
      /**
       * 1 is map mode and 2 is battle mode. Any other value makes update, fillRenderList,
       * handleTouch, pause and resume do no mode-specific work.
       */
      public int mode;
      FPSLogger fpsLogger;

      public static GameLogic getInstance() {
            return instance;
      }
      
      public final void setMode(int mode)
      {
            // Entering mode 1 calls gameManager.markGcTime, so gameManager must already exist.
            // init() creates it before calling setMode(1).
            if(mode == 1)
                  gameManager.markGcTime();
            MainMenuView.getInstance().setLayoutMode(mode);
            this.mode = mode;
      }
      
      public final void setPeriod(long period)
      {
            // Changes the interval of the already scheduled timer task through reflection and
            // keeps the statics in step. For example, period 6 gives frameIntervalMs = 1000/6 =
            // 166.
            synchronized(lock) {
                  timerTask.setPeriod(period);
                  frameIntervalMs = (int)(1000.0F / (float)period);
                  GameLogic.period = period;
            }
      }
      
      public final void addCommand(TimedTask command)
      {
            // Null commands are rejected before the queue is touched. Queued commands run at the
            // start of the next update() tick.
            if(command == null)
                  throw new IllegalArgumentException("r must not be null");
            synchronized(lock) {
                  commandQueue.enqueue(command);
            }
      }
      
      public GameLogic(Context context)
      {
            // The loop task is created here but only scheduled by startTimer(). mode starts as 2
            // until init() calls setMode(1).
            timerTask = new GameLoopTask(this);
            commandQueue = new TaskQueue();
            mode = 2;
            this.context = context;
            // getInstance() returns the GameLogic constructed last.
            instance = this;
            fpsLogger = new FPSLogger();
      }
      
      /**
       * context must be an Activity; any other Context makes this cast throw ClassCastException.
       */
      public final void runOnUiThread(Runnable task) {
            ((Activity)context).runOnUiThread(task);
      }
      
      public final void fillRenderList(ArrayList result) {
            // When locked, the caller's list is left as it was. GameApp clears it first, so
            // nothing is drawn that frame.
            if(updateLocked)
                  return;
            synchronized(lock) {
                  // The list order is the draw order in GameApp.render, so later entries paint
                  // over earlier ones.
                  switch(mode) {
                  case 1:
                        gameManager.collectRenderables(result);
                        // The overlay draws into a pooled image, which stays valid only until the
                        // next DrawablePool reset in GameApp.render.
                        if(uiOverlay != null) {
                              ImageDrawable image = DrawablePool.getInstance().obtainImage();
                              uiOverlay.draw(image);
                              result.add(image);
                        }
                        break;

                  case 2:
                        if(battle.battleData != null) {
                              // Without a battle background image, the map blocks are drawn
                              // instead. The floor mask always follows on top.
                              if(battle.battleData.backgroundImage == null)
                                    BattleController.addNonNullArray(result, MapController.getInstance().getMapBlocks());
                              else
                                    BattleController.addNonNull(result, new ImageDrawable(battle.battleData.backgroundImage));
                              BattleController.addNonNull(result, new ImageDrawable(battle.floorMask));
                              if(battle.units != null) {
                                    // units are drawn in sorted order, lower layers first
                                    Collections.sort(battle.units, battle.comparator);
                                    // All unit bodies are added in one pass and all overlays in a
                                    // second pass. This way no unit's body covers another unit's
                                    // overlay.
                                    for(int i = 0; i < battle.units.size(); i++) {
                                          battle.units.get(i);
                                          BattleController.addNonNullArray(result, ((BattleUnit)battle.units.get(i)).renderAtPosition());
                                    }
                                    for(int i = 0; i < battle.units.size(); i++)
                                          BattleController.addNonNullArray(result, ((BattleUnit)battle.units.get(i)).renderOverlay());
                              }
                              if(battle.animations != null) {
                                    for(int i = 0; i < battle.animations.size(); i++)
                                          BattleController.addNonNull(result, ((Animator)battle.animations.get(i)).obtainDrawable());
                              }
                              if(battle.pendingEffects != null) {
                                    for(int i = 0; i < battle.pendingEffects.size(); i++)
                                          BattleController.addNonNull(result, ((Animator)battle.pendingEffects.get(i)).obtainDrawable());
                              }
                              if(battle.turnQueue != null) {
                                    BattleState state = battle.turnQueue;
                                    // slotCount is reset each frame so the reused slots array is
                                    // refilled from index 0. It holds up to two entries for the
                                    // first queued unit (group background and avatar) and two for
                                    // the first queued action (frame and name).
                                    state.slotCount = 0;
                                    if(state.queuedItems != null && state.queuedItems.size() > 0) {
                                          ImageDrawable icon = DrawablePool.getInstance().obtainImage();
                                          icon.set(BattleState.bgImages[((BattleUnit)state.queuedItems.get(0)).group],
                                                      BattleState.layout.slotBounds[0]);
                                          ImageDrawable portrait = DrawablePool.getInstance().obtainImage();
                                          portrait.set(((BattleUnit)state.queuedItems.get(0)).avatar, BattleState.layout.slotBounds[0]);
                                          state.addSlot(icon);
                                          state.addSlot(portrait);
                                    }
                                    if(state.queuedParams.size() > 0) {
                                          ActionInfo message = (ActionInfo)state.queuedParams.get(0);
                                          ImageDrawable background = DrawablePool.getInstance().obtainImage();
                                          // The frame is centred on BattleLayout.centerX. With
                                          // centerX 240 and a frame 200 wide it spans x 140 to
                                          // 340, from baseY to baseY plus its height.
                                          background.set(message.frame, BattleLayout.centerX - message.frame.width / 2, BattleLayout.baseY,
                                                      BattleLayout.centerX + message.frame.width / 2,
                                                      BattleLayout.baseY + message.frame.height, -1);
                                          TextLabel label = DrawablePool.getInstance().obtainLabel();
                                          label.setFont(ColoredTextLabel.WHITE);
                                          label.setText(message.name);
                                          label.x = BattleLayout.centerX;
                                          // The name is centred on the same x, at baseY plus the
                                          // frame height.
                                          label.y = BattleLayout.baseY + message.frame.height;
                                          label.align = 4;
                                          state.addSlot(background);
                                          state.addSlot(label);
                                    }
                                    // clear the unused tail of the drawable buffer
                                    while(state.slotCount < state.slots.length) {
                                          // Without this, drawables left in the array from an
                                          // earlier frame with more slots would be added again
                                          // after their pool was reset.
                                          state.slots[state.slotCount] = null;
                                          state.slotCount++;
                                    }
                                    BattleController.addNonNullArray(result, state.slots);
                              }
                              // The combo counter shows only while battle.vibrator has not expired
                              // and shakeLevel is at least 3.
                              if(!battle.vibrator.isExpired() && battle.shakeLevel >= 3) {
                                    ImageDrawable comboImage = new ImageDrawable(battle.doubleHitEffect, battle.doubleHitEffect.width + 147, battle.doubleHitEffect.height + 310);
                                    // The number's y is 310 plus half of (image height - 41),
                                    // taken as an absolute value. An image 81 high puts it at 20 +
                                    // 310 = 330.
                                    NumberDrawable comboNumber = new NumberDrawable(battle.shakeLevel, battle.doubleHitEffect.width + 147,
                                                Math.abs((battle.doubleHitEffect.height - 41) / 2) + 310, 1.0, 255, FloatTextType.CRIT);
                                    BattleController.addNonNull(result, comboImage);
                                    BattleController.addNonNull(result, comboNumber);
                              }
                              // The closing effect SkipBattleTask restarted once the battle is
                              // aborted. This choice must match the one in update() and in
                              // SkipBattleTask: a win with result 2 picks leftEffect, another win
                              // frontEffect; a loss with result 1 or 2 rightEffect, else backEffect.
                              if(battle.aborted) {
                                    if(battle.battleData.isWin()) {
                                          if(battle.battleData.result == 2)
                                                BattleController.addNonNull(result, battle.leftEffect.obtainDrawable());
                                          else
                                                BattleController.addNonNull(result, battle.frontEffect.obtainDrawable());
                                    } else if(battle.battleData.result != 1 && battle.battleData.result != 2) {
                                          BattleController.addNonNull(result, battle.backEffect.obtainDrawable());
                                    } else {
                                          BattleController.addNonNull(result, battle.rightEffect.obtainDrawable());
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
                  // Setting the flag under the lock makes it wait until any running update or draw
                  // has finished.
                  updateLocked = locked;
            }
      }
      
      public final boolean handleTouch(TouchEvent touchEvent) {
            // Map mode hands every event to the map controller. Battle mode only looks at
            // touch-down and only logs the touched unit's name. The return value is always false.
            switch(mode) {
            case 1:
                  gameManager.interceptTouch(touchEvent);
                  break;
            case 2:
                  if(touchEvent.action == 0) {
                        // Screen coordinates are scaled with DeviceInfo.scaleWidth and scaleHeight
                        // before they are compared with unit positions.
                        int x = (int)DeviceInfo.scaleWidth((float)touchEvent.screenX);
                        int y = (int)DeviceInfo.scaleHeight(touchEvent.screenY);
                        BattleUnit touched = null;
                        Iterator iterator = battle.battleData.unitMap.entrySet().iterator();
                        while(iterator.hasNext()) {
                              BattleUnit unit = (BattleUnit)((Map.Entry)iterator.next()).getValue();
                              // The hit box runs in x from posX - width/1.5 over one width, and in
                              // y from posY - height to posY. A unit at posX 200 with width 90
                              // covers x 140 to 230. The first match in the unit map's iteration
                              // order wins.
                              if(x >= unit.posX - unit.width / 1.5 && x <= unit.posX - unit.width / 1.5 + unit.width
                                          && y >= unit.posY - unit.height && y <= unit.posY) {
                                    touched = unit;
                                    break;
                              }
                        }
                        if(touched != null)
                              LogUtil.debug("StoneLog", touched.unitName);
                  }
                  break;
            }
            return false;
      }

      public final SyncParams createSnapshot()
      {
            SyncParams syncParam;
            synchronized(lock) 
            {
                  // A new SyncParams is returned on every call. zoneId is the current map id, and
                  // the hero position is divided by 32 with integer division, so posX 100 gives 3.
                  // With no map or no hero, the fields keep their defaults.
                  syncParam = new SyncParams();
                  LoginInfo2 currentMap = MapController.getInstance().getMapInfo();
                  StageScene hero = MapController.getInstance().getHero();
                  if(currentMap != null && hero != null) {
                        syncParam.zoneId = currentMap.id;
                        syncParam.serverId = hero.posX / 32;
                        syncParam.roleId = hero.posY / 32;
                  }
                  
            }
            return syncParam;
      }
      
      public final void runSynchronized(Runnable action)
      {
            synchronized(lock) {
                  // Lets other threads run code under the same lock as update and drawing, so the
                  // code never overlaps a tick or a frame fill.
                  action.run();
            }
      }
      
      /**
       * Called by the GameApp constructor, before create() starts the timer. It builds both
       * controllers, switches to map mode and requests items.
       */
      final void init() {
            gameManager = new MapController(context);
            battle = new BattleController(context);
            setMode(1);
            ItemProvider.getInstance().requestItems();
      }

      public final void update()
      {
            synchronized(lock) {
                  // Queued commands run first on every tick, even while locked. A true result ends
                  // the tick before the frame counter advances.
                  if(commandQueue.runTasks())
                        return;
                  if(updateLocked)
                        return;
                  // The frame counter advances only on ticks that reach this point. GameLoopTask
                  // samples it once per second.
                  DeviceInfo.incrementFrame();
                  switch(mode) {
                  case 1:
                        gameManager.updateAllUnits();
                        if(uiOverlay != null)
                              uiOverlay.tick();
                        break;
                  case 2:
                        // Battle work takes battle.lock inside the main lock. A null battleData
                        // ends the tick through the break, which leaves both synchronized blocks
                        // normally.
                        if(!battle.completed) {
                              synchronized(battle.lock) {
                                    if(battle.battleData == null)
                                          break;
                                    if(battle.units != null) {
                                          for(int i = 0; i < battle.units.size(); i++) {
                                                ((BattleUnit)battle.units.get(i)).update();
                                                // The unit's fight dialogue row (BattleController.startBattle):
                                                // current is its condition type, max its condition.
                                                CountInfo action = ((BattleUnit)battle.units.get(i)).unitInfo;
                                                // Both checks below run on every tick, so setMessage
                                                // is called again on each tick for as long as its
                                                // condition holds.
                                                if(action != null) {
                                                      // A type 2 line shows when its round equals the
                                                      // current round and the unit is not in state 4. A
                                                      // type 1 line shows only in round 0. (Type 3, by hp,
                                                      // is BattleController.applyHit's.)
                                                      if(action.current == 2 && battle.turnIndex == action.max
                                                                  && ((BattleUnit)battle.units.get(i)).state != 4)
                                                            ((BattleUnit)battle.units.get(i))
                                                                        .setMessage(action.name, ((BattleUnit)battle.units.get(i)).effectOne.name);
                                                      if(battle.turnIndex == 0 && action.current == 1 && action.max == 0)
                                                            ((BattleUnit)battle.units.get(i))
                                                                        .setMessage(action.name, ((BattleUnit)battle.units.get(i)).effectOne.name);
                                                }
                                          }
                                    }
                                    // Animations advance every tick. pendingEffects are first
                                    // pruned, then the remaining ones advance.
                                    for(int i = 0; i < battle.animations.size(); i++)
                                          ((Animator)battle.animations.get(i)).advance();
                                    for(int i = 0; i < battle.pendingEffects.size(); i++) {
                                          // Null or paused effects are released and removed. The
                                          // i-- keeps the loop from skipping the element that
                                          // shifts into slot i.
                                          if(battle.pendingEffects.get(i) == null || ((Animator)battle.pendingEffects.get(i)).isPaused()) {
                                                if(battle.pendingEffects.get(i) != null)
                                                      ((Animator)battle.pendingEffects.get(i)).release();
                                                battle.pendingEffects.remove(i--);
                                          }
                                    }
                                    for(int i = 0; i < battle.pendingEffects.size(); i++)
                                          ((Animator)battle.pendingEffects.get(i)).advance();
                                    // The battle's own action queue (BattleController.addAction).
                                    battle.actionQueue.runTasks();
                                    if(battle.aborted) {
                                          if(battle.battleData.isWin()) {
                                                if(battle.battleData.result == 2)
                                                      battle.leftEffect.advance();
                                                else
                                                      battle.frontEffect.advance();
                                          } else if(battle.battleData.result != 1 && battle.battleData.result != 2) {
                                                battle.backEffect.advance();
                                          } else {
                                                battle.rightEffect.advance();
                                          }
                                    }
                              }
                        }
                        break;
                  }
                    
            }
      }

      public final void stopRunning() {
            // Clearing the flag stops GameLoopTask from calling update(), while the timer keeps
            // firing.
            running = false;
      }
      
      public final void cancelTimer()
      {
            // After this the Timer cannot accept new tasks, so startTimer must not be called again
            // on this GameLogic.
            timerTask.cancel();
            timer.cancel();
      }
      
      public final void startTimer()
      {
            // Fixed-rate scheduling with no delay, at defaultPeriod ms. GameLoopTask still skips a
            // run if less than half the period has passed since the last update.
            timer.scheduleAtFixedRate(timerTask, 0L, defaultPeriod);
            frameIntervalMs = (int)(1000F / defaultPeriod);
            period = defaultPeriod;
            running = true;
            paused = false;
      }
      
      public final void pause()
      {
            // The paused flag stops GameLoopTask from calling update(). The active mode's
            // controller is also paused, and in battle so is the sound.
            paused = true;
            switch(mode) {
            case 1:
                  gameManager.pauseMap();
                  break;
            case 2:
                  battle.setPaused(true);
                  battle.sound.pause();
                  break;
            }
      }
      
      public final void resume()
      {
            // Repeats setMode's markGcTime call when resuming in map mode.
            if(mode == 1)
                  gameManager.markGcTime();
            paused = false;
            switch(mode) {
            case 1:
                  gameManager.resumeMap();
                  break;
            case 2:
                  battle.setPaused(false);
                  // Battle sound restarts only if it is not already playing and effects are not
                  // disabled.
                  if(!battle.sound.isPlaying() && !DeviceInfo.disableEffects)
                        battle.sound.play("battle-test-20130220-fast-mono-16hz.ogg");
                  break;
            }
      }
      
      public final void disposeModules()
      {
            // The null checks allow disposal even when init never built the controllers.
            if(gameManager != null)
                  gameManager.releaseMap();
            if(battle != null)
                  battle.release();
      }

      public final void applyFrameRate()
      {
            LogUtil.error("StoneLog", SuperHookPanel.walkFast + "");
            // walkFast selects a 6 ms interval, otherwise the 16 ms default; both go through
            // setPeriod and its reflective change.
            if(SuperHookPanel.walkFast)
                  setPeriod(6L);
            else
                  setPeriod(defaultPeriod);
      }
}
