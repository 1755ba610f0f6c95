/*
 * Creates and shows the network-error dialog built by NetErrorListener, which runs it through
 * runOnUiThread.
 */
package com.belnedex.game.data;

import android.app.AlertDialog;

final class ShowNetErrorDialogTask
  implements Runnable
{
  final NetErrorListener owner;
  private final AlertDialog.Builder dialogBuilder;

  ShowNetErrorDialogTask(NetErrorListener listener, AlertDialog.Builder builder)
  {
    this.owner = listener;
    this.dialogBuilder = builder;
  }

  @Override
  public final void run()
  {
    this.dialogBuilder.create().show();
  }
}
