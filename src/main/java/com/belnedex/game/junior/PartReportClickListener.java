package com.belnedex.game.junior;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.action.MapController;
import com.belnedex.game.notice.Notice;
import com.belnedex.ui.challenge2.EliteChallengeView;
import com.belnedex.ui.popup.LoadingPopup;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

/**
 * Click listener for the "report" button on each part row.
 * Ignores repeated taps while a request is in flight, shows a loading indicator,
 * sends the request for the selected part, and dismisses the open dialogs.
 */
final class PartReportClickListener implements View.OnClickListener {
	/** Reference to the owning JuniorPartAdapter */
    final JuniorPartAdapter owner;
    /** The adapter position of the row this listener belongs to */
    int position;

    public PartReportClickListener(JuniorPartAdapter adapter, int position) {
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The ids match for any row, because every row inflates the same layout.
        if (view.getId() == this.owner.holder.reportButton.getId()) {
            // Only one report request at a time; PartCallback clears loading. A tap while loading
            // shows a toast instead.
            if (!this.owner.loading) {
                this.owner.loading = true;
                LoadingPopup.getInstance().showMessage(R.string.battle_loading);
                // The part's endTime is the value sent with the reset request.
                this.owner.loader.requestRoomReset(GameState.cachedIdA, GameState.cachedNameB, ((Notice) this.owner.parts.get(this.position)).endTime);
            } else {
                MessageUtils.showToast(R.string.commerce_warnning2);
            }
        }
        // Open dialogs are dismissed on every tap, including taps ignored while loading.
        if (MapController.getInstance().playerState.helper != null) {
            MapController.getInstance().playerState.helper.hide();
        }
        if (EliteChallengeView.getInstance().dialogHolder != null) {
            EliteChallengeView.getInstance().dialogHolder.hide();
        }
    }
}
