/*
 * Receives the reply to each periodic role sync and applies every control in it according to its
 * type. Some branches update providers or GameState at once inside onSuccess; others build a
 * Runnable and post it to the main thread, with type 6 using runOnUiThread instead. Several
 * branches act only when a MapController instance exists. After the whole list is handled,
 * GameState.lastSyncTime is taken from the reply's timestamp, and SyncRequestTask sends it with
 * the next sync.
 */
package com.belnedex.game.action;

import android.util.Log;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameState;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.game.config.MissionMonsterInfo;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.game.settings.ActionQueue;
import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.net.control.ChatControl;
import com.belnedex.net.control.ChatHistoryControl;
import com.belnedex.net.control.CommerceStatusControl;
import com.belnedex.net.control.CommerceTypeControl;
import com.belnedex.net.control.ConfigControl;
import com.belnedex.net.control.Control;
import com.belnedex.net.control.FlagsControl;
import com.belnedex.net.control.GiftControl;
import com.belnedex.net.control.ListControl;
import com.belnedex.net.control.PmAction;
import com.belnedex.net.control.PositionControl;
import com.belnedex.net.control.RoomControl;
import com.belnedex.net.control.SizeControl;
import com.belnedex.net.control.TeamControl;
import com.belnedex.net.control.TimedListRecord;
import com.belnedex.net.control.VipControl;
import com.belnedex.net.req.battle3.ItemData;
import com.belnedex.ui.activity.boss.BossPanel;
import com.belnedex.ui.chat.MessageStore;
import com.belnedex.ui.commerce.CommerceView;
import com.belnedex.ui.gift.GiftView;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

import java.util.Arrays;
import java.util.List;

final class SyncResponseHandler extends NetErrorHandler {
    final SyncRequestTask outer;
    
    SyncResponseHandler(SyncRequestTask outer) {
        this.outer = outer;
    }
    
    @Override
    public final void onSuccess(Response response) {
        TimedListRecord responseData = (TimedListRecord) response.getData();
        List items = responseData.items;
        // A null or empty list skips everything, including the timestamp update, so the next sync
        // resends the old lastSyncTime.
        if (items != null && items.size() > 0) {                
            for (int i = 0; i < items.size(); ++i) {
                Object entity = items.get(i);
                // Every item must be a Control; the cast throws otherwise.
                Control control = (Control) entity;
                // Each control is logged at debug level through its toString, tagged with this
                // class's name.
                Log.d(this.getClass().getName(), "sync data: " + entity);
                switch (control.getType()) {
                    // Type 1 writes gold from the PmAction value directly, then asks the status
                    // provider to refresh.
                    case 1:               
                        PmAction pmCommand = (PmAction) control;                                           
                        StatusProvider.getInstance().status.gold = pmCommand.value;
                        StatusProvider.getInstance().requestStatus();
                        break;
                            
                    // Type 2 adds the messages to the store and to the main menu before posting
                    // the refresh, so ChatRefreshTask sees them.
                    case 2:
                        ChatControl chatMsg = (ChatControl) control;
                        MessageStore.addMessages(Arrays.asList(chatMsg.msgs));
 
                        MainMenuView.getInstance();
                        MainMenuView.setMessages(Arrays.asList(chatMsg.msgs));
                        // Only the refresh is posted; the store and menu updates above run on the
                        // calling thread.
                        ContextUtil.postOnMainThread(new ChatRefreshTask(this));
                        break;
                            
                    // Type 3 is skipped when no map controller exists; otherwise the list items
                    // are applied to the map units.
                    case 3:
                        if (MapController.getInstance() != null) {
                            MapController.getInstance().updateUnitsFromList(((ListControl) control).items);
                        }
                        break;
                            
                    case 4:
                        CommerceStatusControl commerceStatusControl = (CommerceStatusControl) control;
                        CommerceView commerceView = CommerceView.instance;                 
                        // Statuses 0 to 4 each pick one toast and any other status shows none, but
                        // the commerce view is refreshed in every case.
                        switch (commerceStatusControl.status) {
                            case 0:
                                MessageUtils.showToast(R.string.commerce_warnning5);
                                break;                       
                            case 1:
                                MessageUtils.showToast(R.string.commerce_warnning6);
                                break;    
                            case 2:
                                MessageUtils.showToast(R.string.commerce_warnning7);
                                break;
                            case 3:
                                MessageUtils.showToast(R.string.commerce_warnning8);
                                break;                        
                            case 4:
                                MessageUtils.showToast(R.string.commerce_warnning9);
                                break;
                            default:
                                break;
                        }
                        commerceView.requestRefresh();
                        break;
                                                   
                    case 5:
                        // Type 5 passes the claim statuses straight to the gift view.
                        GiftView.getInstance().setClaimStatus(((GiftControl) control).statuses);
                        break;
                            
                    case 6:                       
                        VipControl vipCard = (VipControl) control;
                        int level = vipCard.level;               
                        // Example: points 3 and level 5 give -2, so the VIP card for id 5 is
                        // shown; points 5 and level 5 give 0 and show nothing. Task and status
                        // requests follow either way.
                        if ((vipCard.points - vipCard.level) < 0) {
                            // runOnUiThread is used here instead of postOnMainThread;
                            // ItemNoticeTask receives the level as its item id.
                            GameActivity.instance.runOnUiThread(new ItemNoticeTask(this, level));
                        }                    
                        TaskProvider.getInstance().requestTask();
                        StatusProvider.getInstance().requestStatus();
                        
                        break;
                            
                    // Type 7 only posts ActionRequestTask, which checks stageResult itself.
                    case 7:                        
                        ContextUtil.postOnMainThread(new ActionRequestTask(this));
                        break;
                                 
                    case 8:
                        // The RoomControl's request field carries the ItemData whose lapse becomes
                        // the on-hook time left.
                        ItemData timeInfo = ((RoomControl) control).request;                      
                        ContextUtil.postOnMainThread(new TimeUpdateTask(this, timeInfo));
                        break;
                            
                    case 9: 
                        // rewardPending is already true by the time TimeSyncTask runs.
                        GameState.rewardPending = true;
                        TeamControl timeRecord = (TeamControl) control;
                        
                        ContextUtil.postOnMainThread(new TimeSyncTask(this, timeRecord));
                        break;
                        
                    case 10:
                        // Type 10 only sets eventIndex to 18.
                        GameState.eventIndex = 18;
                        break;
                       
                    case 11:                
                        // Type 11 queues action 7 with 2 and flushes, but only when
                        // hasPendingReward(7) holds; this runs here, not on the main thread.
                        if (GameState.hasPendingReward(7)) {
                            ActionQueue.addAction(7, 2);
                            ActionQueue.flush();
                        }
                        break;
                       
                    case 12:                       
                        SizeControl sizeControl = (SizeControl) control;
                        // The boss panel and the map both get bossId and state, the panel first.
                        BossPanel.getInstance().updateBoss(sizeControl.bossId, sizeControl.state);
                        // The map update is skipped when no map controller exists; the panel is
                        // updated regardless.
                        if (MapController.getInstance() != null) {
                            MapController.getInstance().onBossState(sizeControl.bossId, sizeControl.state);
                        }
                        break;
                       
                    case 13:
                        // Flags are stored before ReloadTask is posted, so the visibility update
                        // sees them.
                        GameState.clearedFlags = ((FlagsControl) control).flags;                        
                        ContextUtil.postOnMainThread(new ReloadTask(this));
                        break;
                                    
                    case 14:
                        // Type 14 posts Request10Task, which queues action 10 without a check.
                        ContextUtil.postOnMainThread(new Request10Task(this));
                        break;
                      
                    case 15:
                    	ConfigControl configControl = (ConfigControl) control;
                        // The config is stored later, on the main thread, by ObjectPutTask.
                        ContextUtil.postOnMainThread(new ObjectPutTask(this, configControl));
                        break;
                            
                    // Type 17 asks the map provider for fresh map data.
                    case 17:
                        MapProvider.getInstance().requestMap();
                        break;
                            
                    case 18:
                        CommerceTypeControl commerceTypeControl = (CommerceTypeControl) control;
                        CommerceView commerceView2 = CommerceView.instance;
                        // Types 1 to 3 toast only when status is 1; other types and statuses show
                        // nothing, and the commerce view is refreshed after every type 18 control.
                        switch (commerceTypeControl.type) {
                            case 1:
                                if (commerceTypeControl.status == 1) {
                                    MessageUtils.showToast(R.string.commerce_tips1);
                                }
                                break;
                            case 2:
                                if (commerceTypeControl.status == 1) {
                                    MessageUtils.showToast(R.string.commerce_tips2);
                                }
                                break;
                            case 3:
                                if (commerceTypeControl.status == 1) {
                                    MessageUtils.showToast(R.string.commerce_tips3);
                                }
                                break;
                            default:
                                break;
                        }
                        commerceView2.requestRefresh();
                        break; 
                       
                    case 19:                   
                        // Bounty units are removed only when y is 0 and a map controller exists.
                        if (((PositionControl) control).y == 0 && MapController.getInstance() != null) {
                            MapController.getInstance().removeBountyUnits();
                        }
                        break;                            
                        
                    case 20:   
                        ChatHistoryControl historyControl = (ChatHistoryControl) control;
                        // Without a map controller the control is dropped entirely, both the units
                        // and the removal.
                        if (MapController.getInstance() == null) {
                            break;
                        }
                        MapController.getInstance().addUnitsFromList(historyControl.msgs);
                        // Units are added first, then the first entry's status decides removal; an
                        // empty msgs list skips the removal.
                        if(!historyControl.msgs.isEmpty() && ((MissionMonsterInfo)historyControl.msgs.get(0)).status == 0) {
                            MapController.getInstance().removeBountyUnits();
                        }                          
                        break;  
                        
                    // Unlisted types, 16 among them, are ignored.
                    default:
                        break;
                }
                        
            }
                 
            // Set once after the loop, even when some controls were ignored or skipped for lack of
            // a map controller.
            GameState.lastSyncTime = responseData.timestamp;
        }
    }
}
