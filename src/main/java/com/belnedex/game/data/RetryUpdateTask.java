/*
 * Retry action of the update-failure dialog; it restarts the whole update with the callback
 * already stored on the updater.
 */
package com.belnedex.game.data;

final class RetryUpdateTask
  implements Runnable
{
  final UpdateErrorListener owner;

  RetryUpdateTask(UpdateErrorListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void run()
  {
    this.owner.owner.startUpdate(this.owner.owner.updateCallback);
  }
}
