/*
 * Negative button of the network-error dialog: it dismisses the dialog, shuts down the shared
 * thread pool, finishes the updater's activity and kills the process. The updater's context must
 * be an Activity or the cast fails.
 */
package com.belnedex.game.data;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Process;

import com.belnedex.async.ThreadPoolManager;

final class ExitClickListener
  implements DialogInterface.OnClickListener
{
  final NetErrorListener owner;

  ExitClickListener(NetErrorListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    ThreadPoolManager.getInstance().shutdown();
    ((Activity)this.owner.owner.context).finish();
    Process.killProcess(Process.myPid());
  }
}
