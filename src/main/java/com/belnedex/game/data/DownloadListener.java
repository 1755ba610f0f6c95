/*
 * Drives the first stage of an update: it reports download progress of the file-list archive and,
 * when status 2 arrives, unpacks it into resRoot and diffs the local and server databases. With no
 * changed files it merges the server list into the local database and calls back at once.
 * Otherwise it asks the user first when the total is 2 MB or more, or requests the patch straight
 * away. Any exception ends the update by still calling onUpdateOk.
 */
package com.belnedex.game.data;

import android.app.AlertDialog;

import com.app.activity.MenuActivity;
import com.belnedex.async.ProgressListener;
import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameState;
import com.app.net.req.advert.AssetSendReq;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.ZipUtils;

import java.io.IOException;
import java.util.zip.ZipException;

final class DownloadListener
  implements ProgressListener
{
  final ResourceUpdater owner;

  DownloadListener(ResourceUpdater updater)
  {
    this.owner = updater;
  }

  @Override
  public final void onProgress(int status, long total, long downloaded, String comment)
  {
    this.owner.reportProgress(downloaded, total, new StringBuilder(String.valueOf(this.owner.context.getString(R.string.downloading))).append(comment).toString());
    // Status 2 marks the download as complete; earlier calls only report progress.
    if (status == 2)
      try
      {
        ZipUtils.unzipFolder(PathConfig.cacheDir + "fooddog.piz", PathConfig.resRoot, new DecompressListener(this));

        // The holder receives the summed file_size of the changed non-folder entries.
        UpdateSizeHolder holder = new UpdateSizeHolder(this.owner);
        String[] files = ResourceUpdater.collectUpdateFiles(holder);
        if ((files != null) && (files.length > 0)) {
          int serverVer = ResourceUpdater.getServerVersion();
          int localVer = ResourceUpdater.getLocalVersion();
          // updates of 2 MB or more are confirmed by the user first
          if (holder.totalSize >= 2097152) {
            // Clearing initializing lets reportProgress pass real values instead of the fixed 10
            // of 10 initializing message.
            this.owner.initializing = false;
            AlertDialog.Builder customBuilder = new AlertDialog.Builder(MenuActivity.instance);
            // The size is shown in megabytes with two decimals, e.g. 3145728 bytes gives 3.00.
            customBuilder.setMessage(this.owner.context.getResources().getString(R.string.hasnewbanben) + "<" + serverVer + ">" + "(" + String.format("%1$.2f", new Object[] { Float.valueOf(holder.totalSize / 1024.0F / 1024.0F) }) + "M)，" + this.owner.context.getResources().getString(R.string.updata_go));
            customBuilder.setCancelable(false);
            customBuilder.setPositiveButton(this.owner.context.getResources().getString(R.string.queren), new ConfirmClickListener(this, serverVer, localVer));

            customBuilder.setNegativeButton(this.owner.context.getResources().getString(R.string.next_say), new CancelClickListener(this));

           
            // Creating and showing the dialog is posted to the main thread through ContextUtil.
            ContextUtil.postOnMainThread(new ShowDialogTask(this, customBuilder));
          }
          else
          {
            // Below the threshold the list is rebuilt without a holder and the patch request
            // starts at once, the same steps ConfirmClickListener runs.
            files = ResourceUpdater.collectUpdateFiles(null);

            int fromId = serverVer;
            int toId = localVer;
            String patchName = "patch_" + fromId + "_" + toId + ".piz";
            this.owner.httpRequest = new AssetSendReq(new NetErrorListener(owner));
            this.owner.httpRequest.sendAssets(GameState.cachedIdA, GameState.cachedNameB, files, new PatchDownloadListener(this.owner, patchName), PathConfig.cacheDir + patchName);
            DeviceInfo.reportInfo.patchRequestTime = System.currentTimeMillis();
            DeviceInfo.sendRequest(1);
          }
        } else {
          // No changed files: merge the server list into the local database and report success.
          this.owner.updateFromServerdb();
          if (this.owner.updateCallback != null)
            this.owner.updateCallback.onUpdateOk();
        }
      }
      catch (ZipException e)
      {
        e.printStackTrace();
        finishAfterError();
      }
      catch (IOException e) {
        e.printStackTrace();
        finishAfterError();
      } catch (Exception e) {
    	  e.printStackTrace();
    	  finishAfterError();
	  }
  }

  /**
   * Shared error exit: clears initializing and still invokes onUpdateOk, so the caller proceeds as
   * if the update had finished.
   */
  private void finishAfterError()
  {
    this.owner.initializing = false;
    if (this.owner.updateCallback != null)
      this.owner.updateCallback.onUpdateOk();
  }
}
