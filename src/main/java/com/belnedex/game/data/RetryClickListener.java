/*
 * Positive button of the network-error dialog: it dismisses the dialog and resubmits the task of
 * the request stored on the updater to the shared thread pool.
 */
package com.belnedex.game.data;

import android.content.DialogInterface;

import com.belnedex.async.ThreadPoolManager;
import com.app.net.req.advert.AssetSendReq;

final class RetryClickListener
  implements DialogInterface.OnClickListener
{
  final NetErrorListener owner;

  RetryClickListener(NetErrorListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    AssetSendReq request = this.owner.owner.httpRequest;
    ThreadPoolManager.getInstance().execute(request.task);
  }
}
