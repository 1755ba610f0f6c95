package com.belnedex.ui.bag;

import com.belnedex.async.ResponseCallback;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ResInfo;
import com.belnedex.net.Response;

/**
 * Callback for item info request after swapping items.
 */
final class SwapResponseCallback implements ResponseCallback {
    
    /**
     * The outer pair consumer.
     */
    final SwapItemsConsumer consumer;
    
    /**
     * The source item ID.
     */
    private final String srcId;
    
    /**
     * The item info.
     */
    private final ItemInfo info;
    
    /**
     * The second item ID.
     */
    private final String srcEId;
    
    /**
     * Constructs a new swap response callback.
     *
     * @param consumer the outer pair consumer
     * @param srcId the source item ID
     * @param info the item info
     * @param srcEId the second item ID
     */
    SwapResponseCallback(SwapItemsConsumer consumer, String srcId, ItemInfo info, String srcEId) {
        this.consumer = consumer;
        this.srcId = srcId;
        this.info = info;
        this.srcEId = srcEId;
    }
    
    /**
     * The response status is not checked. The two branches never both run, because the first needs
     * "e" in srcId and the second needs it absent.
     */
    @Override
    public final void onSuccess(Response response) {
        // The source id contains "e"
        if (srcId.indexOf("e") != -1) {
            // If the source id has "e", the item is sent through panel.itemMoveRequest as an event
            // request with its id.
            BagPanel.getInstance().equipShown = false;
            consumer.panel.itemMoveRequest.requestEvent(GameState.cachedIdA, GameState.cachedNameB, info.id);
        }
        // Graded source item without "e", moved to an id containing "e"
        if (srcId.indexOf("e") == -1 && ResInfo.isValidGrade(info.type) && srcEId.indexOf("e") != -1) {
            // Only a graded item moving from an id without "e" to an id with "e" triggers the use
            // request. Any other non-"e" source does nothing.
            BagPanel.getInstance().equipShown = false;
            consumer.panel.itemUseRequest.sendItemUse(GameState.cachedIdA, GameState.cachedNameB, info.id, 0, 0);
        }
    }
    
    /**
     * Failures are ignored, so no follow-up request is sent and the board keeps any local swap.
     */
    @Override
    public final void onFailure(Response response, Exception exception) {
    }
}
