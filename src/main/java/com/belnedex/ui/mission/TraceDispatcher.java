/*
 * Routes a quest-tracking target either to a server path request or to opening a game panel.
 * startTrace takes a ProgressReward whose maxValue is the target. handleTraceResult takes an
 * ActionCondition whose slot says whether its label is a scene id or a module number. Scene ids go
 * out through the shared traceRequest, and TraceListHandler turns the reply into the hero's move
 * path. Module numbers go to openModule, which opens the matching panel only when that module's
 * GameState unlock flag is set and its cleared flag is not; case 11 sends listRequest instead,
 * answered by TraceRequestListener.
 */
package com.belnedex.ui.mission;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.progress.ProgressReward;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.req.ActivityNoticeReq;
import com.belnedex.net.req.PathReq;
import com.belnedex.net.req.battle2.BossTraceRequest;
import com.belnedex.ui.arena.ArenaPanel;
import com.belnedex.ui.bag.BagPanel;
import com.belnedex.ui.copy.MainCopyPanel2;
import com.belnedex.ui.gift.DailyScheduleDialog;
import com.belnedex.ui.challenge2.EliteChallengeView;
import com.belnedex.ui.faction.FactionPanel;
import com.belnedex.ui.mall.MallPage;
import com.game.ui.pet.PetPanel;
import com.belnedex.ui.refine.RefinePage;
import com.belnedex.ui.social.RoleSkillView;
import com.belnedex.utils.ConsumerGuide;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;
import com.belnedex.uc.R;

import java.util.LinkedList;

/**
 * 任务追踪请求
 */
public final class TraceDispatcher {
    /**
     * Shared by startTrace and handleTraceResult for scene ids. Each reply goes to
     * TraceListHandler, which builds the movement path from the returned points.
     */
    private static PathReq traceRequest = new PathReq(
            new TraceListHandler());
    
    
    private static void openModule(int module){
        // Every case has the same guard: unlockedFlags[k] must be true and clearedFlags[k] false
        // at that module's index, otherwise the module_not_opne toast shows. Several cases share
        // an index: 7 for cases 6, 7 and 15; 3 for 8 and 9; 6 for 13 and 14. A number with no
        // case, such as 0, 16 or a negative, does nothing.
        switch(module){
        case 1:
            if(!GameState.unlockedFlags[4]||GameState.clearedFlags[4]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                // reset() runs before open(), so the task panel opens from its reset state.
                MissionListDialog.instance.reset();
                MissionListDialog.instance.open();
            }
           
            break;
        case 2:
            if(!GameState.unlockedFlags[12]||GameState.clearedFlags[12]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                RefinePage.getInstance().open();
            }
          
            break;
        case 3:
            if(!GameState.unlockedFlags[2]||GameState.clearedFlags[2]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                // The tab is chosen before open(), so the bag opens on tab 1.
                BagPanel.switchTab(1);
                BagPanel.getInstance().open() ;
            }
          
            break;
        case 4:
            if(!GameState.unlockedFlags[11]||GameState.clearedFlags[11]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                ArenaPanel.getInstance().open();
            }
         
            break;
        case 5:
            if(!GameState.unlockedFlags[14]||GameState.clearedFlags[14]){
                MessageUtils.showToast(R.string.module_not_opne);
               
            }else{
                RoleSkillView.instance.open();
            }
          
            break;
        case 6:
            if(!GameState.unlockedFlags[7]||GameState.clearedFlags[7]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                // pendingTab is set before open() so the mall opens on that tab. The tab button
                // is then marked pressed and checked, and the page refreshed, so the shown tab
                // matches. Cases 7 and 15 do the same with tabs 1 and 3.
                MallPage.getInstance().hasPendingTab=true;
                MallPage.getInstance().pendingTab=4;
                MallPage.getInstance().open();
                MallPage.getInstance().cashGiftTab.setPressed(true);
                MallPage.getInstance().cashGiftTab.setChecked(true);
                MallPage.getInstance().pageHelper.requestShow();
            }
            
            break;
        case 7:
            
            if(!GameState.unlockedFlags[7]||GameState.clearedFlags[7]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                MallPage.getInstance().hasPendingTab=true;
                MallPage.getInstance().pendingTab=1;
                MallPage.getInstance().open();
                MallPage.getInstance().hotTab.setPressed(true);
                MallPage.getInstance().hotTab.setChecked(true);
                MallPage.getInstance().pageHelper.requestShow();
            }
           
            break;
        case 8:
            if(!GameState.unlockedFlags[3]||GameState.clearedFlags[3]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                // Cases 8 and 9 differ only in the view mode passed; no open() call is made
                // here.
                PetPanel.getInstance().setViewMode(1);
            }
          
            break;
        case 9:
            if(!GameState.unlockedFlags[3]||GameState.clearedFlags[3]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                PetPanel.getInstance().setViewMode(2);
            }
         
            break;
        case 10:
            if(!GameState.unlockedFlags[17]||GameState.clearedFlags[17]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                EliteChallengeView.getInstance().open();
            }
           
            break;
        case 11:
            if(!GameState.unlockedFlags[10]||GameState.clearedFlags[10]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                // No panel opens here. The cached id and name go out in an activity notice
                // request, and TraceRequestListener handles the reply.
                listRequest.requestActivityNotice(GameState.cachedIdA,
                        GameState.cachedNameB);
            }
           
            break;
        case 12:
            if(!GameState.unlockedFlags[13]||GameState.clearedFlags[13]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                // Stores -1 as the selected index and sets hasFocus before open(). The module-12
                // path in handleTraceResult does the same but stores the condition's channel
                // instead. The log line only prints hasFocus.
                MainCopyPanel2.instance.selectedIndex = -1;
                MainCopyPanel2.instance.hasFocus = true;
                LogUtil.error("Operate",
                        "isCurrent == " + MainCopyPanel2.instance.hasFocus);
                MainCopyPanel2.instance.open();
            }
          
            break;
        case 13:
            if(!GameState.unlockedFlags[6]||GameState.clearedFlags[6]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                FactionPanel.instance.open();
            }
           
            break;
        case 14:
            if(!GameState.unlockedFlags[6]||GameState.clearedFlags[6]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                // The flag is set before open() so the panel sees it when it starts; otherwise
                // this matches case 13.
                FactionPanel.instance.isShowing = true;
                FactionPanel.instance.open();
            }
       
            break;
        case 15:
            if(!GameState.unlockedFlags[7]||GameState.clearedFlags[7]){
                MessageUtils.showToast(R.string.module_not_opne);
            }else{
                MallPage.getInstance().hasPendingTab=true;
                MallPage.getInstance().pendingTab=3;
                MallPage.getInstance().open();
                MallPage.getInstance().petTab.setPressed(true);
                MallPage.getInstance().petTab.setChecked(true);
                MallPage.getInstance().pageHelper.requestShow();
            }
          
            break;  
        }
    }

    /**
     * 任务追踪请求
     * 
     * @param reward
     *            追踪目标
     */
    public static void startTrace(ProgressReward reward) {

        // maxValue is the trace target: 0 means nothing to trace, above 1000 it is a scene id, and
        // anything else is a module number for openModule. For example, 1205 sends a path request
        // and 3 opens the bag. A negative value reaches openModule once the level check passes and
        // then matches no case.
        int traceSceneId = reward.maxValue;
        if (traceSceneId == 0) {
            MessageUtils.showToast(R.string.non_tracing);
        } else if (traceSceneId > 1000) {
            // Both non-zero branches need the current task level to be at least reward.tier. For
            // example, tier 20 at level 18 shows the daily_warnning toast and nothing else
            // happens.
            if (TaskProvider.getInstance().task.level >= reward.tier) {
                // Both branches that pass the level check make these two calls first, before
                // tracing or opening a module. The getInstance result is not kept.
                DailyScheduleDialog.getInstance();
                DailyScheduleDialog.refreshIfReady();

                traceRequest.requestTrace(GameState.cachedIdA,
                        GameState.cachedNameB, traceSceneId);

                MessageUtils.showToast(R.string.tracing);

                // Right after the request is sent, the menu and the hero's path are given null.
                // The real action list reaches openMenu later, from TraceListHandler.onSuccess.
                MapController.getInstance().openMenu((LinkedList) null);
                MapController.getInstance().getHero()
                        .setPath((LinkedList) null);
       
            }else {
                MessageUtils.showToast(R.string.daily_warnning);
            }
            
        } else if (TaskProvider.getInstance().task.level >= reward.tier) {
            DailyScheduleDialog.getInstance();
            DailyScheduleDialog.refreshIfReady();
            TraceDispatcher.openModule(traceSceneId);

        } else {
            MessageUtils.showToast(R.string.daily_warnning);
        }
    }

   
    

    /**
     * 任务追踪请求
     * 
     * @param actionCondition
     *            追踪条件
     */
    public static void handleTraceResult(ActionCondition actionCondition) {

       
        // slot picks the action and label carries its value: slot 1 means label is a scene id,
        // slot 2 means it is a module number. A slot of 0 or below gives the non_tracing toast,
        // and slots above 2 fall to default and do nothing.
        int actionType = actionCondition.slot;
        String actionValue = actionCondition.label;
        int traceSceneId = actionType;

        if (traceSceneId <= 0) {
            MessageUtils.showToast(R.string.non_tracing);
        } else {

            switch (actionType) {
            case 1://追踪场景id
                // Integer.valueOf throws NumberFormatException when label is not a decimal
                // integer.
                traceRequest.requestTrace(GameState.cachedIdA,
                        GameState.cachedNameB, Integer.valueOf(actionValue));

                MessageUtils.showToast(R.string.tracing);

                MapController.getInstance().openMenu((LinkedList) null);
                MapController.getInstance().getHero()
                        .setPath((LinkedList) null);
                break;
            case 2://打开模块
                // label is parsed before any condition id check, so a non-numeric label throws even
                // in the item-guide branches.
                int module = Integer.valueOf(actionValue);
                // Module 12 is tested before the condition id, so the item guides and the feed
                // flag below never apply to it. Here the copy panel's selected index comes from
                // channel, where openModule uses -1.
                if(module==12){
                    if(!GameState.unlockedFlags[13]||GameState.clearedFlags[13]){
                        MessageUtils.showToast(R.string.module_not_opne);
                    }else{
                        MainCopyPanel2.instance.selectedIndex = actionCondition.channel
                                ;
                        MainCopyPanel2.instance
                                .hasFocus = true;
                        LogUtil.error("Operate",
                                "isCurrent == " + MainCopyPanel2.instance
                                        .hasFocus);
                        MainCopyPanel2.instance.open();
                      }
                }else if(actionCondition.id==93){
                    PetPanel.getInstance().feedVisible=true;
                    openModule(Integer.valueOf(actionValue));
                }else if(actionCondition.id==90){
                            ConsumerGuide.showItemGuide(4161);
                }else if(actionCondition.id==92){
                            ConsumerGuide.showItemGuide(4271);
                 }else if(actionCondition.id==91){
                            ConsumerGuide.showItemGuide(4082);
                }else{
                    openModule(Integer.valueOf(actionValue));
                }
                break;
            default:
                break;
            }
        }

    
    }

    /**
     * Package-private and used by openModule case 11; its reply goes to TraceRequestListener.
     */
    static ActivityNoticeReq listRequest = new ActivityNoticeReq(
            new TraceRequestListener());

  

    /**
     * Its replies go to TraceListReplyHandler, which builds the same kind of move path as
     * TraceListHandler.
     */
    private static BossTraceRequest taskListRequest = new BossTraceRequest(
            new TraceListReplyHandler());
}
