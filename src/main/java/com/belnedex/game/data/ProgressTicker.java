/*
 * Self-rescheduling runnable that adds one to progressStep every half second and reports it out of
 * 200 until PatchDecompressListener sets progressStarted. It calls progressListener directly, so
 * that field must be set.
 */
package com.belnedex.game.data;

import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;

final class ProgressTicker implements Runnable
{
  final ResourceUpdater owner;

  ProgressTicker(ResourceUpdater updater)
  {
    this.owner = updater;
  }

  @Override
  public final void run()
  {
    this.owner.progressStep = (1 + this.owner.progressStep);
    this.owner.progressListener.onProgress(this.owner.progressStep, 200L, new StringBuilder(String.valueOf(this.owner.context.getString(R.string.decompressing))).toString());

    if (!this.owner.progressStarted)
    {
      ContextUtil.scheduleDelayed(this, 500L);
    }
  }
}
