/*
 * Single no-argument callback, used for popup dismiss notifications and window bookkeeping.
 */
package com.belnedex.ui.base;

public interface EventListener {
    void onEvent();
}
