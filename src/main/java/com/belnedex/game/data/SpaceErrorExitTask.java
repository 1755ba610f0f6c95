/*
 * Action passed with the patch dialog shown for an IOException, which also carries the space_lack
 * text; it ends the game.
 */
package com.belnedex.game.data;

import com.belnedex.utils.ContextUtil;

final class SpaceErrorExitTask
  implements Runnable
{
  final PatchDownloadListener owner;

  SpaceErrorExitTask(PatchDownloadListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void run()
  {
    ContextUtil.exitGame();
  }
}
