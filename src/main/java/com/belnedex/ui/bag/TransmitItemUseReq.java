package com.belnedex.ui.bag;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.req.game.ItemUseReq;
import com.belnedex.uc.R;

/**
 * Use item request that displays a transmitting notice.
 */
final class TransmitItemUseReq extends ItemUseReq {
    
    /**
     * The bag panel for notice display.
     */
    final BagPanel panel;
    
    /**
     * Constructs a new transmit item use request.
     *
     * @param panel the bag panel
     * @param callback the response callback
     */
    TransmitItemUseReq(BagPanel panel, ResponseCallback callback) {
        super(callback);
        this.panel = panel;
    }
    
    @Override
    public final void sendItemUse(int itemId, String sessionId, int targetId, int count, int serial) {
        // The caller's count and serial are not forwarded; 0 is sent for both. The transmitting
        // notice is shown after the request is handed on.
        super.sendItemUse(itemId, sessionId, targetId, 0, 0);
        // Display transmitting notice
        panel.showMessage(BagPanel.appContext.getString(R.string.ts_transmiting));
    }
}
