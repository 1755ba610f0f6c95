package com.belnedex.ui.bag;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.belnedex.utils.JobProgressUtil;
import com.belnedex.utils.MessageUtils;

/**
 * Callback for purchase responses to refresh item list.
 */
final class PurchaseCallback implements ResponseCallback {
    /**
     * The bag data store.
     */
    final BagDataStore store;
    
    /**
     * Constructs a new purchase callback.
     *
     * @param store the bag data store
     */
    PurchaseCallback(BagDataStore store) {
        this.store = store;
    }
    
    @Override
    public final void onSuccess(Response response) {
        // The success toast appears for every onSuccess response; status is not checked.
        MessageUtils.showToast(new StringBuilder().append(this.store.context.getString(R.string.auction_bug_bug_ok)).append("!").toString(), Toast.LENGTH_SHORT, 0);
        // pendingItemId is the id BuyClickListener stored just before sending, and one job count
        // is credited for it.
        JobProgressUtil.addJobCountByGroup(this.store.pendingItemId, 1);
        ItemProvider.getInstance().requestItems();
    }
    
    @Override
    public final void onFailure(Response response, Exception e) {
    	// A failure may arrive without a response; then only the teaching handling below runs.
    	if(response != null){
    		MessageUtils.showToast(response.getMessage(), Toast.LENGTH_SHORT, 0);
    	}
        // While teaching step 10008 is active, jump to its last step
        if (TeachConst.curTeach == 10008) {
            TeachMission mission10008 = TeachConst.getMission(10008);
            // Sets the mission to its last step index. A mission with no steps gets -1.
            mission10008.stepIndex = mission10008.steps.size() - 1;
            BagDataStore.teachEnabled = false;
        }
    }
}
