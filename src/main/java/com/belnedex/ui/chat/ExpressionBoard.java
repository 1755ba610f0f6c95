/*
 * Builds a paged expression picker as a ScrollLayout of 10-column grids, each with an
 * ExpressionAdapter for one page of the name list. All grids share one click listener, and
 * setEditText stores the input field the board works on. The static helpers edit that field at its
 * cursor.
 */
package com.belnedex.ui.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.GridView;

import com.game.view.ScrollLayout;

import java.util.ArrayList;
import java.util.List;

public class ExpressionBoard extends ScrollLayout {
    EditText targetEditText;
    ExpressionClickListener pageListener;
    public int pageHeight;
    public int pageWidth;

    /**
     * This constructor builds no grids; only the attribute constructor fills the pages.
     */
    public ExpressionBoard(Context context) {
        super(context);
    }

    public ExpressionBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        List expressionNames = new ArrayList();

        // Expression names are "f" followed by a three-digit index: f000, f001, ...
        for (int i = 0; i <= 19; i++) {
            // Padding: below 10 adds "00", 10 to 99 adds "0", giving 20 names from f000 to f019.
            expressionNames.add(new StringBuilder("f").append(i >= 100 ? "" : (i < 10 ? "00" : "0")).append(i).toString());
        }

        // With 20 names and 29 per page, ceil(20/29) gives one page.
        int pageCount = (int) Math.ceil((expressionNames.size() / 29f));
        pageListener = new ExpressionClickListener(this, (byte) 0);

        for (int page = 0; page < pageCount; page++) {
            GridView grid = new GridView(getContext());
            grid.setAdapter(new ExpressionAdapter(getContext(), expressionNames, page));
            grid.setNumColumns(10);
            grid.setOnItemClickListener(pageListener);
            addView(grid);
            if (pageHeight < grid.getMeasuredHeight()) {
                pageHeight = grid.getMeasuredHeight();
            }
            if (pageWidth < grid.getMeasuredWidth()) {
                pageWidth = grid.getMeasuredWidth();
            }
        }
    }

    // Removes the character just before the cursor
    static void deleteBeforeCursor(EditText text) {
        String s = text.getText().toString();
        int end = text.getSelectionEnd();
        // Nothing happens on empty text or with the cursor at 0; with "abc" and the cursor at 3,
        // "c" is removed.
        if (s != null && !s.equals("") && end > 0) {
            text.getText().delete(end - 1, end);
        }
    }

    static void insertAtCursor(EditText text, String s) {
        text.getText().insert(text.getSelectionEnd(), s);
    }

    public void setEditText(EditText editText) {
        targetEditText = editText;
    }
}
