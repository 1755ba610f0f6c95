/*
 * Runnable whose only work is to dismiss its MapNamePopup when run.
 */
package com.belnedex.ui.popup;

public final class ResetTask
  implements Runnable
{
  public ResetTask(MapNamePopup owner)
  {
    this.popup = owner;
  }
  
  final MapNamePopup popup;

  public final void run()
  {
    this.popup.dismiss();
  }
}
