/*
 * Action passed with the generic patch-failure dialog in PatchDownloadListener; it ends the game
 * through ContextUtil.exitGame.
 */
package com.belnedex.game.data;

import com.belnedex.utils.ContextUtil;

final class GeneralErrorExitTask
  implements Runnable
{
  final PatchDownloadListener owner;

  GeneralErrorExitTask(PatchDownloadListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void run()
  {
    ContextUtil.exitGame();
  }
}
