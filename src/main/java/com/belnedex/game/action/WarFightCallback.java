/*
 * Handles the reply to a fight request. An itemId of 0 only shows a toast. Otherwise, when a
 * battle record is present, it opens the chat panel, pauses the map's cacheSaver, shows the battle
 * loading message and starts the battle with a BattleLoadCallback. A nonzero itemId with no battle
 * record does nothing.
 */
package com.belnedex.game.action;

import android.widget.Toast;
import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.MainMenuView;
import com.belnedex.net.Response;
import com.belnedex.net.req.war.WarFightResult;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class WarFightCallback implements ResponseCallback {
    final WarFightConfirmListener listener;
    
    WarFightCallback(WarFightConfirmListener listener) {
        this.listener = listener;
    }               
    
    @Override
    public void onSuccess(Response response) {                                 
        WarFightResult result = (WarFightResult) response.getData();       
        // Checked before the battle record, so itemId 0 wins even when a record is present.
        if (result.itemId == 0) {                                  
            MessageUtils.showToast(listener.task.manager.context.getString(R.string.ts_front_get), Toast.LENGTH_SHORT, 0);
        } else if (result.battleRecord != null) {                                    
            int score = result.wins;   
            MainMenuView.getInstance().openChatPanel();
            // The map music is paused and the loading message shown before startBattle; the 4 is
            // passed through as is.
            MapController.getInstance().cacheSaver.pause();
            LoadingPopup.getInstance().showMessage(R.string.battle_loading);
           
            BattleController.instance.startBattle(
                    result.battleRecord, new BattleLoadCallback(this), 4);           
        }
    }
    
    @Override
    public void onFailure(Response response, Exception e) {
        // Concatenating with "" turns a null message into the text null rather than passing null.
        MessageUtils.showToast("" + response.getMessage(), Toast.LENGTH_SHORT, 0);
    }
}
