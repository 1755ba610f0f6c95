package com.belnedex.ui.bag;

import com.belnedex.game.model.provider.ItemProvider;

/**
 * Runnable that refreshes the bag board with the items of the current page.
 */
final class RefreshBoardRunnable implements Runnable {
    /**
     * The outer callback.
     */
    final SortResponseCallback owner;
    
    /**
     * Constructs a new refresh board runnable.
     *
     * @param owner the outer sort response callback
     */
    RefreshBoardRunnable(SortResponseCallback owner) {
        this.owner = owner;
    }
    
    @Override
    public final void run() {
    	// The page index is read when the runnable runs, not when it is posted, so a page change
    	// in between shows the newer page.
    	BagPanel.bagBoard.setItems(ItemProvider.getInstance().filterByPage(BagPanel.pageIndex), BagPanel.pageIndex);
    }
}
