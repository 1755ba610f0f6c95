/*
 * Receives progress as a current value, a total and a display message.
 */
package com.belnedex.game.data;

public abstract interface ProgressCallback
{
  public abstract void onProgress(long progress, long total, String message);
}
