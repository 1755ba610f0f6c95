package com.belnedex.ui.base;

import android.view.WindowManager;

/**
 * Gives a floating view its window layout and the height above the content area.
 */
public interface WindowLayoutProvider {
    int getOffset();

    WindowManager.LayoutParams getLayoutParams();
}
