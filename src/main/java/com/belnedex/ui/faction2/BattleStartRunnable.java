/*
 * Acts on a BattleStateResponse on the main thread. A positive remainingTime or a status of 3 ends
 * in a toast; any other state spawns an NPC through MapController.
 */
package com.belnedex.ui.faction2;

import android.widget.Toast;

import com.belnedex.game.action.MapController;
import com.belnedex.game.config.NameInfo;
import com.belnedex.net.Response;
import com.belnedex.net.req.war.BattleStateResponse;
import com.belnedex.uc.R;
import com.belnedex.ui.popup.TimeFormatUtils;
import com.belnedex.utils.MessageUtils;

final class BattleStartRunnable implements Runnable {
    final BattleResponseListener outer;
    private final Response response;

    BattleStartRunnable(BattleResponseListener battleResponseListener, Response response) {
        outer = battleResponseListener;
        this.response = response;
    }

    @Override
    public void run() {
        BattleStateResponse entry=(BattleStateResponse) this.response.getData();
        // The "X" placeholder in this string is replaced by the formatted remaining time.
        if(entry.remainingTime>0)
            MessageUtils.showToast(outer.outer.context.getString(R.string.ts_faction_needtime_in).replace("X", TimeFormatUtils.formatMinutesSeconds(entry.remainingTime)),Toast.LENGTH_SHORT,0);
        else if(entry.status==3)
            MessageUtils.showToast(outer.outer.context.getString(R.string.ts_faction_alreadystop),Toast.LENGTH_SHORT,0);
        else {
            // name, title and desc are fixed literals, while level, max and min come from the
            // response, so status reaches the spawn as the level.
            NameInfo npcInfo = new NameInfo();
            npcInfo.name ="2";   
            npcInfo.title="91027";
            npcInfo.desc ="factionwar";
            npcInfo.level=entry.status;
            npcInfo.max  =entry.maxValue;
            npcInfo.min  =entry.minValue;
            MapController.getInstance().onNpcSpawn(npcInfo);
        }
        
    }
}
