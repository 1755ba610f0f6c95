/*
 * Handles a tap on one value row of the recharge list and picks the payment path from the shared
 * selectedIndex.
 */
package com.belnedex.ui.recharge;

import android.view.View;

import com.belnedex.game.base.ConfigConstants;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.RecordInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;

final class ValueClickListener implements View.OnClickListener{
    final RechargePage page;
    private final int index;
    
    ValueClickListener(RechargePage page,int index){
        this.page = page;
        this.index = index;
    }
    
    @Override
    public final void onClick(View v){
        // Channel 0 requests a trade id at once with the server id, the app id and the amount
        // times 100 (30 becomes 3000); the reply goes to the page's trade-id callback.
        if (RechargePage.selectedIndex == 0) {
            page.amount = ((RecordInfo) page.vipAdapter.items.get(index)).typeId;
            page.bonus = ((RecordInfo) page.vipAdapter.items.get(index)).count;
            int sid = GameConfig.getServerId();
            LogUtil.error("Recharge Line:999", "serverID == " + sid);
            page.ucPayRequest.requestTradeId(GameState.cachedIdA, GameState.cachedNameB, sid, page.amount*100,ConfigConstants.defaultAppId);
        } else if (RechargePage.selectedIndex > 0 && RechargePage.selectedIndex < 4) {
            page.amount = ((RecordInfo) page.vipAdapter.items.get(index)).typeId;
            page.bonus =  ((RecordInfo) page.vipAdapter.items.get(index)).count;
            // Channels 1 to 3 accept at most 100 through the input panel; a larger value only
            // shows a toast, though amount and bonus are already stored.
            if (page.amount > 100) {
                MessageUtils.showToast(R.string.recharge_more);
            } else {
                page.showInputPanel(RechargePage.selectedIndex, index);
            }
        } else {
            MessageUtils.showToast(R.string.recharge_platfom);
        }
    }
}
