/*
 * Failure callback for the file-list download started by startUpdate. It shows the updata_fail
 * dialog with RetryUpdateTask, which restarts the update, and ExitAppTask, which ends the game.
 * The updater's context must be an Activity for the cast.
 */
package com.belnedex.game.data;

import android.app.Activity;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class UpdateErrorListener implements ResponseCallback
{
  final ResourceUpdater owner;

  UpdateErrorListener(ResourceUpdater updater)
  {
    this.owner = updater;
  }

  @Override
  public final void onFailure(Response response, Exception e)
  {
    MessageUtils.showDialog((Activity)this.owner.context, this.owner.context.getResources().getString(R.string.updata_fail), new RetryUpdateTask(this), new ExitAppTask(this));
  }

  @Override
  public final void onSuccess(Response response)
  {
  }
}
