/*
 * Handles the server reply that follows an award request from the system mail list. On success it
 * shows a toast and posts an AwardStateTask to the main thread, which marks the selected mail and
 * refreshes the list. It then passes a positive returned amount to com.a.a.g.a and asks the task,
 * item and status providers to reload. On failure it toasts only the response status, and shows
 * nothing when no response arrived.
 */
package com.belnedex.ui.friend;

import android.widget.Toast;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.model.provider.ItemProvider;
import com.belnedex.game.model.provider.StatusProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.ui.battle.ResultPopupManager;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

final class AwardCallback implements ResponseCallback {
    final SystemMailAdapter owner;

    AwardCallback(SystemMailAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Response response) {
        MessageUtils.showToast(this.owner.context.getString(R.string.ts_getaward_sucess), Toast.LENGTH_SHORT, 0);
        // The mail list change is posted to the main thread because the adapter reads that list
        // there.
        ContextUtil.postOnMainThread(new AwardStateTask(this));
        // The response data must be an Integer; this cast runs after the toast and the posted task
        // are already under way.
        int amount = ((Integer) response.getData()).intValue();
        // A zero or negative amount skips the com.a.a.g.a call; the flag and provider requests
        // below run either way.
        if (amount > 0) {
            com.a.a.g.a(amount, this.owner.context.getString(R.string.ts_system_send_gift));
        }

        ResultPopupManager.visible = true;
        // These three requests run on every success, after the popup flag is set, so later reads
        // come from fresh server data.
        TaskProvider.getInstance().requestTask();
        ItemProvider.getInstance().requestItems();
        StatusProvider.getInstance().requestStatus();
    }

    @Override
    public final void onFailure(Response response, Exception error) {
        // A null response leaves nothing to report, so the failure is silent.
        if(response != null ) {
            MessageUtils.showToast(new StringBuilder().append(response.getStatus()).toString(), Toast.LENGTH_SHORT, 0);
        }
    }
}
