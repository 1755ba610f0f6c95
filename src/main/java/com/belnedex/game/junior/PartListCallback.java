package com.belnedex.game.junior;

import com.belnedex.net.NetErrorHandler;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;

import java.util.List;

/**
 * Network callback that receives the list of parts from the server.
 * If the list is non-empty, delegates to {@link PartListRunnable} on the
 * main thread; otherwise shows a warning toast.
 */
final class PartListCallback extends NetErrorHandler {
    /** Reference to the owning JuniorPartPopup */
    final JuniorPartPopup owner;

    PartListCallback(JuniorPartPopup juniorPartPopup) {
        this.owner = juniorPartPopup;
    }

    /**
     * Stores the received list; if it contains at least one entry, posts a
     * runnable to the main thread to populate the adapter, otherwise shows
     * a warning toast.
     */
    @Override
    public final void onSuccess(Response response) {
        // parts is overwritten before the check. An empty or null reply still replaces it but
        // leaves the adapter showing its old rows.
        this.owner.parts = (List) response.getData();
        if (this.owner.parts == null || this.owner.parts.size() <= 0) {
            MessageUtils.showToast(R.string.junior_part_warnning);
        } else {
            // The adapter is updated on the main thread only when at least one part arrived.
            ContextUtil.postOnMainThread(new PartListRunnable(this));
        }
    }
}
