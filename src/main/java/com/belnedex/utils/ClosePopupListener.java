/*
 * Closes the shared gift popup from ViewUtil and clears the reference, so the next showGiftPopup
 * builds a fresh one. It then asks the item, task and status providers to request new data.
 */
package com.belnedex.utils;

import android.util.Log;
import android.view.View;

import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;

final class ClosePopupListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
         ViewUtil.popup.dismissIfShowing();
         ViewUtil.popup = null;
         Log.i("ViewUtil.383.onclick=","touch int");
         ItemProvider.getInstance().requestItems();
 		 TaskProvider.getInstance().requestTask();
 		 StatusProvider.getInstance().requestStatus();
     }
}
