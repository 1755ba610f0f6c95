/*
 * Grid click handler that reads the clicked cell's string from the adapter and edits the board's
 * target input through ExpressionBoard's static helpers; nothing happens while no target input is
 * set.
 */
package com.belnedex.ui.chat;

import android.view.View;
import android.widget.AdapterView;

/**
 * Writes the clicked expression code into the target input, or deletes on the delete key.
 */
final class ExpressionClickListener implements AdapterView.OnItemClickListener {
	final ExpressionBoard board;

    private ExpressionClickListener(ExpressionBoard expressionBoard) {
        this.board = expressionBoard;
    }

    ExpressionClickListener(ExpressionBoard expressionBoard, byte b) {
        this(expressionBoard);
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        String str = (String) adapterView.getAdapter().getItem(i);
        // Cell codes use "f" where text in the input uses "&", the form TextFormatter matches, so
        // the code is converted before insertion.
        String replace = str.replace("f", "&");
        if (this.board.targetEditText != null) {
            if (replace.equals("<")) {
                ExpressionBoard expressionBoard = this.board;
                ExpressionBoard.deleteBeforeCursor(this.board.targetEditText);
                return;
            }
            // Blank padding cells insert nothing.
            if (!(str == null || str.equals(""))) {
                ExpressionBoard expressionBoard2 = this.board;
                ExpressionBoard.insertAtCursor(this.board.targetEditText, replace);
            }
        }
    }
}
