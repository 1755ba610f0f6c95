/*
 * Once-a-second tick that lowers each running pet timer by 1000 ms, redraws the list and reposts
 * itself through the adapter's handler until no timer is left or the static timerRunning flag is
 * cleared.
 */
package com.game.ui.pet;

import com.belnedex.game.model.pet.PetItem;

final class PetCountdownTask implements Runnable {
  PetCountdownTask(PetGetAdapter adapter) {
	  this.adapter = adapter; 
  }
  
  @Override
  public final void run()
  {
	  if ( PetGetAdapter.timerRunning)
    {
      boolean anyRunning = false;
      for (int i = 0; i < adapter.pets.size(); i++)
      {
        if (((PetItem)adapter.pets.get(i)).remainingTime <= 0L)
          continue;
        PetItem pet = ((PetItem)adapter.pets.get(i));
        // Timers already at zero are skipped; one that crosses zero on this tick, e.g. 800 to
        // -200, no longer counts as running.
        pet.remainingTime -= 1000L;
        if (((PetItem)adapter.pets.get(i)).remainingTime <= 0L)
          continue;
        anyRunning = true;
      }

      if ((!anyRunning) || (! PetGetAdapter.timerRunning))
      {
        PetGetAdapter.timerRunning = false;
        adapter.handler.removeCallbacks(this);
      }
      else
      {
        adapter.handler.postDelayed(this, 1000L);
      }
      adapter.notifyDataSetChanged();
    }
  }
  final PetGetAdapter adapter;
}
