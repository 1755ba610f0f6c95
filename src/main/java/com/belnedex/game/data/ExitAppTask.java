/*
 * Negative action of the update-failure dialog in UpdateErrorListener; it ends the game through
 * ContextUtil.exitGame.
 */
package com.belnedex.game.data;

import com.belnedex.utils.ContextUtil;

final class ExitAppTask
  implements Runnable
{
  final UpdateErrorListener owner;

  ExitAppTask(UpdateErrorListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void run()
  {
    ContextUtil.exitGame();
  }
}
