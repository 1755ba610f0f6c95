/*
 * Handles the close button in two steps. From the main panel (currentPage 0) it hides the popup,
 * and from the rank panel it swaps back to the main panel. Either way currentPage ends at 0.
 */
package com.belnedex.ui.challenge;

import android.util.Log;
import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final ChallengeBeastPage page;

    CloseClickListener(ChallengeBeastPage page) {
        this.page = page;
    }

    public void onClick(View v) {
        Log.i("click close currentPage=", page.currentPage + "----------");
        if (page.currentPage == 0) {
            ChallengeBeastPage.pageBuilder.requestHide();
        } else {
            page.firstLayout.setVisibility(View.VISIBLE);
            page.rankPanel.setVisibility(View.GONE);
            page.secondBgRankImage.setVisibility(View.GONE);
            page.secondBgImage.setVisibility(View.VISIBLE);
        }
        page.currentPage = 0;
    }
}
