/*
 * Single callback that DataProvider.notifyListeners calls with no arguments; the listener reads
 * the provider's fields itself.
 */
package com.belnedex.game.model.provider;

public interface Listener
{
    public abstract void onChanged();
}
