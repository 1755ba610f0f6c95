/*
 * Second stage of an update: it reports patch download progress with a kilobyte counter and, when
 * status 2 arrives, applies the patch. Applying starts ProgressTicker, unzips the patch into
 * resRoot, merges the server file list into the local database, deletes the archive and reports
 * the new local version before calling onUpdateOk. Each failure shows an error dialog whose action
 * exits the game; an IOException adds the space_lack text.
 */
package com.belnedex.game.data;

import android.app.Activity;

import com.belnedex.async.ProgressListener;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

final class PatchDownloadListener
  implements ProgressListener
{
  final ResourceUpdater owner;
  private final String patchName;

  PatchDownloadListener(ResourceUpdater updater, String patchName)
  {
    this.owner = updater;
    this.patchName = patchName;
  }

  @Override
  public final void onProgress(int status, long total, long downloaded, String info)
  {
    // Sizes are shown in whole kilobytes, e.g. 1536000 of 3072000 bytes prints 1500KB/3000KB.
    this.owner.reportProgress(downloaded, total, new StringBuilder(String.valueOf(this.owner.context.getString(R.string.downloading))).append(info).append(" ").append(downloaded / 1024L).append("KB/").append(total / 1024L).append("KB").toString());
    if (status == 2)
      try
      {
        DeviceInfo.reportInfo.patchDownloadedTime = System.currentTimeMillis();
        DeviceInfo.sendRequest(2);

        // The ticker moves the bar while unzip has not yet reported; PatchDecompressListener stops
        // it on the first report.
        ContextUtil.postOnMainThread(this.owner.progressTicker);
        ZipUtils.unzipFolder(PathConfig.cacheDir + this.patchName, PathConfig.resRoot, new PatchDecompressListener(this));

        // Merging after the unzip stores the server version locally, so getLocalVersion below can
        // read it for the report.
        this.owner.updateFromServerdb();
        new File(PathConfig.cacheDir + this.patchName).delete();
        DeviceInfo.reportInfo.patchAppliedTime = System.currentTimeMillis();
        DeviceInfo.reportInfo.resVersion = ResourceUpdater.getLocalVersion();
        DeviceInfo.sendRequest(3);
        if (this.owner.updateCallback != null) {
          this.owner.updateCallback.onUpdateOk();
        }
      }
      catch (ZipException e) {
        MessageUtils.showDialog((Activity)this.owner.context, this.owner.getResString(R.string.programmer_error), new ZipErrorExitTask(this), null);

        e.printStackTrace();
      }
      catch (IOException e) {
        MessageUtils.showDialog((Activity)this.owner.context, this.owner.getResString(R.string.programmer_error) + "\n" + this.owner.getResString(R.string.space_lack), new SpaceErrorExitTask(this), null);

        e.printStackTrace();
      }
      catch (Exception e) {
        MessageUtils.showDialog((Activity)this.owner.context, this.owner.getResString(R.string.programmer_error), new GeneralErrorExitTask(this), null);

        e.printStackTrace();
      }
  }
}
