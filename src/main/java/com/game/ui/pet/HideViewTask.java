/*
 * Runnable that hides the owner panel's bird1Button, changing its visibility only when it is not
 * already GONE.
 */
package com.game.ui.pet;

import android.view.View;

final class HideViewTask
  implements Runnable
{
  public HideViewTask(PetPanel owner)
  {
      this.owner = owner; 
  }
  
  @Override
  public final void run()
  {
    if (this.owner.bird1Button.getVisibility() != View.GONE)
      this.owner.bird1Button.setVisibility(View.GONE);
  }

final PetPanel owner;
}
