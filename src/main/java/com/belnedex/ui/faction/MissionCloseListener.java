/*
 * Cleans up after the mission dialog closes. It removes the views added to the text layout,
 * recycles the banner bitmap if it is still live, and queues the map menu.
 */
package com.belnedex.ui.faction;

import com.belnedex.game.action.MapController;
import com.belnedex.ui.base.EventListener;

final class MissionCloseListener implements EventListener {

    final FactionMissionDialog dialog;

    MissionCloseListener(FactionMissionDialog factionmissiondialog) {
        super();
        dialog = factionmissiondialog;
    }

    @Override
    public final void onEvent() {

        // Removing all children also drops the banner ImageView, so no view still uses the bitmap
        // recycled next.
        dialog.textLayout.removeAllViews();
        if(dialog.bannerBitmap != null && !dialog.bannerBitmap.isRecycled())
            dialog.bannerBitmap.recycle();
        MapController.getInstance().queueMenu();
    }
}
