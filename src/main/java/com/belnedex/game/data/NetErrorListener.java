/*
 * Response callback for patch requests. On failure it builds a non-cancelable dialog whose
 * positive button resubmits the request stored on the updater and whose negative button exits the
 * app, then shows it through runOnUiThread, so the updater's context must be an Activity.
 * onSuccess does nothing.
 */
package com.belnedex.game.data;

import android.app.Activity;
import android.app.AlertDialog;

import com.belnedex.async.ResponseCallback;
import com.belnedex.net.Response;
import com.belnedex.uc.R;

final class NetErrorListener
  implements ResponseCallback
{
  final ResourceUpdater owner;

  NetErrorListener(ResourceUpdater updater)
  {
    this.owner = updater;
  }

  @Override
  public final void onFailure(Response response, Exception e)
  {
    AlertDialog.Builder customBuilder = new AlertDialog.Builder(this.owner.context);
    customBuilder.setMessage(this.owner.getResString(R.string.worknet_exception));
    customBuilder.setCancelable(false);
    customBuilder.setPositiveButton(this.owner.getResString(R.string.queren), new RetryClickListener(this));
    customBuilder.setNegativeButton(this.owner.getResString(R.string.next_say), new ExitClickListener(this));
        
    ((Activity)this.owner.context).runOnUiThread(new ShowNetErrorDialogTask(this, customBuilder));
  }

  @Override
  public final void onSuccess(Response response)
  {
  }
}
