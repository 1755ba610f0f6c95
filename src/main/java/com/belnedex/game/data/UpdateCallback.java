/*
 * Notified when an update flow ends, whether it succeeded or DownloadListener gave up after an
 * error.
 */
package com.belnedex.game.data;

public abstract interface UpdateCallback
{
  public abstract void onUpdateOk();
}
