package com.belnedex.ui.bag;

/**
 * Task to reload items in the bag board.
 */
final class ReloadTask implements Runnable {
    
    /**
     * The bag board.
     */
    final BagBoard board;
    
    /**
     * Constructs a new reload task.
     *
     * @param board the bag board
     */
    ReloadTask(BagBoard board) {
        this.board = board;
    }
    
    @Override
    public final void run() {
    	// Reapplies the board's own itemList, so the grid is redrawn without changing any data.
    	BagBoard.loadItems(board, board.itemList);
    }
}
