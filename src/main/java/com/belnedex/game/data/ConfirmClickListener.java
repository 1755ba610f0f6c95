/*
 * Positive-button handler for the large-update dialog: it rebuilds the changed-file list, starts
 * the patch request on the updater and records the request time for the device report. The two
 * versions serve only to name the patch file.
 */
package com.belnedex.game.data;

import android.content.DialogInterface;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameState;
import com.app.net.req.advert.AssetSendReq;

final class ConfirmClickListener
  implements DialogInterface.OnClickListener
{
  final DownloadListener owner;
  private final int fromVersion;
  private final int toVersion;

  ConfirmClickListener(DownloadListener listener, int fromVersion, int toVersion)
  {
    this.owner = listener;
    this.fromVersion = fromVersion;
    this.toVersion = toVersion;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    // Passing null skips the size total, since only the names are needed here.
    String[] files = ResourceUpdater.collectUpdateFiles(null);

    int fromId = this.fromVersion;
    int toId = this.toVersion;
    // fromVersion comes first, e.g. 12 and 10 give patch_12_10.piz, and the same name is the
    // download target in the cache directory.
    String patchName = "patch_" + fromId + "_" + toId + ".piz";
    // Stored on the updater so RetryClickListener can resubmit the same request task after a
    // network failure.
    this.owner.owner.httpRequest = new AssetSendReq(new NetErrorListener(this.owner.owner));
    this.owner.owner.httpRequest.sendAssets(GameState.cachedIdA, GameState.cachedNameB, files, new PatchDownloadListener(this.owner.owner, patchName), PathConfig.cacheDir + patchName);
    DeviceInfo.reportInfo.patchRequestTime = System.currentTimeMillis();
    DeviceInfo.sendRequest(1);
  }
}
