/*
 * Callback for a selection given as an int index; each TaskBoxView listener reads it in its own
 * way, as a one-based row or as a clicked view id.
 */
package com.belnedex.game.junior;

public interface SelectListener {
    void onSelected(int i);
}
