/*
 * Action passed with the patch dialog shown for a ZipException; it ends the game through
 * ContextUtil.exitGame.
 */
package com.belnedex.game.data;

import com.belnedex.utils.ContextUtil;

final class ZipErrorExitTask
  implements Runnable
{
  final PatchDownloadListener owner;

  ZipErrorExitTask(PatchDownloadListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void run()
  {
    ContextUtil.exitGame();
  }
}
