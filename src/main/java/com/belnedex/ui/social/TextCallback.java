/*
 * Callback receiving one string, such as a clicked item's tag.
 */
package com.belnedex.ui.social;

public interface TextCallback {
    void onText(String s);
}
