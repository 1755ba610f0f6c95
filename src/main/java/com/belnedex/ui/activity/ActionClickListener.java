/*
 * Click handler tied to one GangFightPage; each click asks that page's doorStatusDialog to dismiss
 * itself if it is showing, and the handler keeps no other state.
 */
package com.belnedex.ui.activity;

import android.view.View;

/**
 * Closes the page's door status dialog.
 */
final class ActionClickListener implements View.OnClickListener {
    final GangFightPage activity;

    ActionClickListener(GangFightPage gangFightPage) {
        this.activity = gangFightPage;
    }

    @Override
    public final void onClick(View view) {
        this.activity.doorStatusDialog.dismissIfShowing();
    }
}
