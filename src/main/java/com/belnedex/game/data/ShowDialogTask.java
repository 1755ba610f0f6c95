/*
 * Creates and shows the prepared large-update confirmation dialog; DownloadListener posts it to
 * the main thread.
 */
package com.belnedex.game.data;

import android.app.AlertDialog;

final class ShowDialogTask
  implements Runnable
{
  final DownloadListener owner;
  private final AlertDialog.Builder dialogBuilder;

  ShowDialogTask(DownloadListener listener, AlertDialog.Builder builder)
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
