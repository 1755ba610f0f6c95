/*
 * Maps unzip progress of the patch onto the progress bar, keeping the part already filled by
 * ProgressTicker.
 */
package com.belnedex.game.data;

import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.StringUtils;
import com.belnedex.utils.ZipProgressListener;

final class PatchDecompressListener
  implements ZipProgressListener
{
  final PatchDownloadListener owner;

  PatchDecompressListener(PatchDownloadListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void onProgress(int step, int totalSteps, String comment)
  {
    // on the first real progress, stop the ticker and keep its share of the bar
    if (!this.owner.owner.progressStarted) {
      this.owner.owner.progressStarted = true;
      ContextUtil.removeMainThreadCallbacks(this.owner.owner.progressTicker);
      // progressStep counts ticker ticks out of 200, so this is the fraction of the bar already
      // shown, e.g. 50 ticks give 0.25.
      float percent = this.owner.owner.progressStep / 200.0F;

      // With progressOffset still 0, 0.25 of 400 total steps gives 100, so later reports read (100
      // + step) of 500 and the bar never moves backwards.
      this.owner.owner.progressOffset = ((int)(percent * (this.owner.owner.progressOffset + totalSteps)));
    }

    this.owner.owner.reportProgress(this.owner.owner.progressOffset + step, this.owner.owner.progressOffset + totalSteps, new StringBuilder(String.valueOf(ResourceUpdater.decompressText)).append(StringUtils.getBaseName(comment)).toString());
  }
}
