/*
 * Forwards unzip progress of the downloaded fooddog.piz archive to the updater, putting the
 * decompressing string resource in front of each entry comment.
 */
package com.belnedex.game.data;

import com.belnedex.uc.R;
import com.belnedex.utils.ZipProgressListener;

final class DecompressListener
  implements ZipProgressListener
{
  final DownloadListener owner;

  DecompressListener(DownloadListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void onProgress(int step, int totalSteps, String comment)
  {
    this.owner.owner.reportProgress(step, totalSteps, new StringBuilder(String.valueOf(this.owner.owner.context.getString(R.string.decompressing))).append(comment).toString());
  }
}
