/*
 * Negative-button handler for the large-update confirmation dialog: it closes the dialog and ends
 * the game through ContextUtil.exitGame instead of downloading.
 */
package com.belnedex.game.data;

import android.content.DialogInterface;

import com.belnedex.utils.ContextUtil;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  final DownloadListener owner;

  CancelClickListener(DownloadListener listener)
  {
    this.owner = listener;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
    ContextUtil.exitGame();
  }
}
