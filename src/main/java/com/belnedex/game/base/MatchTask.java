/*
 * Compares a new pet list with the owner's current pets and collects each pair where the same
 * positive id now has a higher level. It then shows those pairs as awards and adopts the new list
 * and count. The owner's busy flag is raised while matches are found and cleared at the end, and
 * GameState.syncState is set to 1.
 */
package com.belnedex.game.base;

import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.ui.battle.ResultPopupManager;

import java.util.ArrayList;
import java.util.List;

final class MatchTask implements Runnable {
   final SyncedListListener owner;
   private final List items;
   private final int count;

   MatchTask(SyncedListListener owner, List items, int count) {
      this.owner = owner;
      this.items = items;
      this.count = count;
   }

   @Override
   public final void run() {
      ArrayList oldMatches = new ArrayList();
      ArrayList newMatches = new ArrayList();

      for(int i = 0; i < this.items.size(); ++i) {
         // Stops scanning once the owner has no pets, yet the award popup and list swap below
         // still run.
         if(this.owner.petCount <= 0) {
            this.owner.busy = false;
            break;
         }

         for(int j = 0; j < this.owner.pets.size(); ++j) {
            if(((PetInfo)this.items.get(i)).id > 0 && ((PetInfo)this.items.get(i)).id == ((PetInfo)this.owner.pets.get(j)).id && ((PetInfo)this.items.get(i)).level > ((PetInfo)this.owner.pets.get(j)).level) {
               this.owner.pendingPets = this.owner.pets;
               this.owner.matchedPets = this.items;
               PetInfo oldPet = (PetInfo)this.owner.pets.get(j);
               PetInfo newPet = (PetInfo)this.items.get(i);
               this.owner.busy = true;
               oldMatches.add(oldPet);
               newMatches.add(newPet);
            }
         }
      }

      ResultPopupManager.getInstance().showAwards(oldMatches, newMatches);
      this.owner.pets = this.items;
      this.owner.petCount = this.count;
      GameState.syncState = 1;
      this.owner.busy = false;
   }
}
