/*
 * Reports a failed record search by putting the not-found string into the import input and turning
 * its text opaque red (ARGB 0xffff0000). RecordListResponse.onFailure runs it on the UI thread.
 */
package com.belnedex.ui.faction;

import com.belnedex.uc.R;

final class NotFoundTask implements Runnable {
    final RecordListResponse owner;

    NotFoundTask(final RecordListResponse recordListResponse) {
        owner = recordListResponse;
    }

    public final void run() {
        owner.screen.importInput.setText(R.string.faction_search_notfind);
        owner.screen.importInput.setTextColor(0xffff0000);
    }
}
