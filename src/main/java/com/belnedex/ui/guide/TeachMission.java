/*
 * Runs one tutorial as an ordered list of GuideStep objects and moves through it on each advance
 * call. On the first advance the steps queued for missionId in ActionQueue are built and inserted
 * ahead of any steps set earlier with setStep, and baseIndex records how many there are, so
 * getStep and setStep address only the later ones. Touch listeners and the delayed retry and run
 * tasks call advance again. Each call then waits, retries a blocked step after 300 ms, starts the
 * next step, or, past the last step, posts the reward and clears TeachConst.curTeach.
 */
package com.belnedex.ui.guide;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.settings.ActionEntry;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.uc.R;
import com.belnedex.ui.mission.MissionTracingPanel;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;
import com.game.view.TouchGuard;

import java.util.ArrayList;

/*
 * 一个教程单元
 * 
 */
public final class TeachMission {

    /**
     * Indexes the whole list, queued steps included.
     */
    public int stepIndex = 0;
    /**
     * retryCount counts blocked attempts in advance; missionId selects the queued actions and the
     * step type, with -1 loading none.
     */
    int retryCount, missionId;
    public final int maxRetries;
    
    // 当前状态
    public ArrayList steps;
    /**
     * firstRun makes the first advance only start the current step; stepsLoaded guards the
     * one-time queue load.
     */
    boolean firstRun, stepsLoaded;

    /**
     * Number of queue-loaded steps at the front of steps; 0 until the first advance and for
     * missions built without an id.
     */
    public int baseIndex;

    /**
     * Set while a step is blocked, and it keeps later transitions blocked until retryCount passes
     * maxRetries.
     */
    public boolean waiting;

    public int teachKey;
    
    String tag;

    public TeachMission()
    {
    	this(-1);
    }
    
    public TeachMission(int key)
    {

        maxRetries = 3;
        waiting = false;
        steps = new ArrayList();
        firstRun = true;
        stepsLoaded = false;
        baseIndex = 0;
        this.tag = "TeachMission " + key;
        missionId = key;
        this.teachKey = key;
    }

    /**
     * Maps a mission id to the step type passed to every GuideStep of that mission; ids not listed
     * give 0.
     */
    private static int stepTypeFor(int missionId) {

        switch (missionId) {
            case 1:
                return 6;
            case 2:
                return 2;
            case 3:
                return 1;
            case 6:
                return 4;
            case 7:
                return 3;
            case 8:
                return 8;
            case 12:
                return 9;
            case 16:
                return 5;
            case 18:
                return 7;
            case 34:
                return 10;
            case 41:
                return 11;
            case 49:
                return 13;
            case 10001:
                return 10001;
            default:
                return 0;
        }
    }

    /**
     * Counts steps relative to baseIndex: stepIndex 5 with 3 queued steps gives 2, and the result
     * is negative while still in the queued part.
     */
    public final int remaining() {
        return stepIndex - baseIndex;
    }

    public final GuideStep getStep(int stepId) {
        return (GuideStep) steps.get(baseIndex + stepId);
    }

    /**
     * Before the first advance baseIndex is 0, so steps set here sit at the front and move behind
     * the queued steps when advance inserts them. Growing the list uses ArrayList.add at an index,
     * which throws if that index is past the end, so new steps must be set in order.
     */
    public final void setStep(int stepId, GuideStep s) {

        if (steps.size() <= baseIndex + stepId) {
            steps.add(baseIndex + stepId, s);
        } else {
            steps.set(baseIndex + stepId, s);
        }

        LogUtil.debug(tag, "addStep  size=" + steps.size());
    }

    public final void advance() {
        // Runs at most once per instance, since the flag is set before loading.
        while (!stepsLoaded) {
            stepsLoaded = true;
            if (missionId != -1) {
                ActionQueue queue = ActionQueue.getInstance();
                ActionEntry[] actions = queue.getActions(missionId);
                baseIndex = actions.length;
                // Walks the actions backwards and inserts each at 0, so the list ends in queue
                // order: actions a, b, c give c, then b c, then a b c.
                for (int i = actions.length; i > 0; i--) {
                    ActionEntry action = actions[i - 1];
                    Side side;
                    // Direction 3 gives LEFT. Values outside 0..3 give UP.
                    switch (action.direction) {
                        case 0:
                            side = Side.UP;
                            break;
                        case 1:
                            side = Side.RIGHT;
                            break;
                        case 2:
                            side = Side.DOWN;
                            break;
                        case 3:
                            side = Side.LEFT;
                            break;
                        default:
                            side = Side.UP;
                            break;

                    }
                    GuideStep step;
                    // In mission 12 only the last queued action gets the summon text; mission 34
                    // uses the main-copy text for all of its steps.
                    if ((missionId == 12) && (i == actions.length)) {
                    	step = new GuideStep(GameActivity.instance, action.targetId, stepTypeFor(missionId), R.string.touchsummon, side);	
                    } else if (missionId == 34) {
                    	step = new GuideStep(GameActivity.instance, action.targetId, stepTypeFor(missionId), R.string.teach_maincopy_click, side);	
                    } else {
                        step = new GuideStep(GameActivity.instance, action.targetId, stepTypeFor(missionId), R.string.justtouch, side);
                    }
                    steps.add(0, step);
                    LogUtil.debug(tag, "insertStep  size>=" + steps.size());
                }



            } else {
                baseIndex = 0;
            }
        }
        // The first call starts the step at stepIndex without any checks.
        if (firstRun) {
            GuideStep step = (GuideStep) steps.get(stepIndex);
            step.start();
            firstRun = false;
        } else {
            final GuideStep curStep = (GuideStep) steps.get(stepIndex);
            // A step that is present and not yet marked waiting by its touch listener is not
            // finished.
            if ((curStep != null) && !curStep.waiting) {
                return; // 当前操作未结束，无引导需要
            }
            // 当前步骤结束
            if (curStep != null) {
                curStep.stop();
            }
            stepIndex++; // 完成指定的序列步骤
            if (stepIndex >= steps.size()) {
                // Read before curTeach is reset to -1, so the reward task gets the tutorial that
                // just ended.
                final int id = TeachConst.curTeach;
                ContextUtil.postOnMainThread(new TeachRewardTask(this, id));
                TeachConst.curTeach = -1;
                GameActivity.instance.hideTeach();
                GameActivity.instance.runOnUiThread(new NoopTask(this));
                MissionTracingPanel.getInstance().scheduleRefresh();
            } else {
                final GuideStep step = (GuideStep) steps.get(stepIndex);

                // Blocks on a missing step, a queued step whose target is not on screen, or the
                // mission's waiting flag. Decrementing stepIndex makes the RetryStepTask re-run
                // the transition from the previous step. With maxRetries 3, the fourth blocked
                // attempt clears waiting, after which only the step checks block.
                if (step == null || ((stepIndex < baseIndex) && !step.target.isShown()) || waiting) {
                    // 阻塞
                    waiting = true;
                    retryCount++;
                    if (retryCount > maxRetries) {
                        waiting = false;
                    }
                    stepIndex--;
                    ContextUtil.scheduleDelayed(new RetryStepTask(this), 300);
                } else if (step != null) {
                    // A step with a positive lastTime is restarted after 300 ms with TouchGuard
                    // pointed at its target; otherwise it restarts at once.
                    if (step.lastTime > 0) {
                        if (TeachConst.curTeach == 6) {
                            LogUtil.error("StoneLog", stepIndex + "");
                        }
                        TouchGuard.setActiveView(step.target);
                        ContextUtil.scheduleDelayed(new StepRunTask(this, step), 300);
                    } else {
                        step.reset();
                        step.start();
                    }
                }
            }
        }
    }
}
