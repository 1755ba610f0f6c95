/*
 * Callback receiving two strings; the drag code passes the source and target tags.
 */
package com.belnedex.ui.social;

public interface TwoStringCallback {
    void onResult(String first, String second);
}
