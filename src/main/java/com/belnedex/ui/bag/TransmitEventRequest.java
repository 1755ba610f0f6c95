package com.belnedex.ui.bag;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.req.game.EventRequest;
import com.belnedex.uc.R;

/**
 * Event request that displays a transmitting notice.
 */
final class TransmitEventRequest extends EventRequest {
    
    /**
     * The bag panel for notice display.
     */
    final BagPanel panel;
    
    /**
     * Constructs a new transmit event request.
     *
     * @param panel the bag panel
     * @param callback the response callback
     */
    TransmitEventRequest(BagPanel panel, ResponseCallback callback) {
        super(callback);
        this.panel = panel;
    }
    
    @Override
    public final void requestEvent(int eventId, String sessionId, int deliveryId) {
        // All three arguments are forwarded unchanged. The transmitting notice follows the
        // request, as in TransmitItemUseReq.
        super.requestEvent(eventId, sessionId, deliveryId);
        // Display transmitting notice
        panel.showMessage(BagPanel.appContext.getString(R.string.ts_transmiting));
    }
}
