/*
 * Runs on the UI thread after TraderInfoHandler has stored pendingEquip. It compares the panel's
 * current and pending equipment, then wraps the panel's diffNameArray, oldValueArray and
 * newValueArray in a new EquipPropertyAdapter for the compare list. Finally it re-measures the
 * list's height.
 */
package com.belnedex.ui.trader;

import android.content.Context;

import com.belnedex.ui.bag.EquipPropertyAdapter;

final class TraderInfoRunnable implements Runnable {
	final TraderInfoHandler handler;
    
    private final Context    context;
    
    TraderInfoRunnable(final TraderInfoHandler owner, final Context ctx) {
        handler = owner;
        context = ctx;
    }
    
    public final void run() {
    	handler.panel.compareEquips(handler.panel.currentEquip, handler.panel.pendingEquip);
        // The adapter is created after compareEquips, from the panel's arrays as they stand at
        // that point.
        handler.panel.compareAdapter = new EquipPropertyAdapter(
                        context, handler.panel.diffNameArray, handler.panel.oldValueArray,
                        handler.panel.newValueArray);
        handler.panel.compareList.setAdapter(handler.panel.compareAdapter);
        TraderTips.measureListHeight(handler.panel.compareList);
    }
}
