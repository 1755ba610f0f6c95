/*
 * Loads the clash member list into clashListView on the main thread.
 */
package com.belnedex.ui.faction2;

import com.belnedex.net.Response;

import java.util.ArrayList;

final class ClashUpdateRunnable implements Runnable {
    final ClashResponseListener outer;
    private final Response response;

    ClashUpdateRunnable(ClashResponseListener clashResponseListener, Response response) {
        outer = clashResponseListener;
        this.response = response;
    }

    @Override
    public void run() {
        // The adapter is created and attached only on the first reply. Later replies reuse it
        // through setItems, passing the factionId that the tab listener set before sending.
        if(outer.outer.clashAdapter ==null){
            outer.outer.clashAdapter=new ClashListAdapter(outer.outer.context, (ArrayList)this.response.getData(), outer.outer.factionId);
            outer.outer.clashListView.setAdapter(outer.outer.clashAdapter);
        }else
            outer.outer.clashAdapter.setItems((ArrayList)this.response.getData(), outer.outer.factionId);
        
    }
}
