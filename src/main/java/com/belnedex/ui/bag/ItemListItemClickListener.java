/*
 * Handles taps in the pet selection list. The tapped position becomes the shared
 * AbstractItem.selectedPetIndex, the adapter is told to redraw, and the views show that pet's
 * name, level, sy and star rating. ItemUseClickListener later reads the same index to pick the pet
 * id for its use request, and cancel or confirm resets it to 0.
 */
package com.belnedex.ui.bag;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.ui.guide.TeachConst;
import com.belnedex.ui.guide.TeachMission;
import com.game.view.CTextView;

import java.util.ArrayList;

final class ItemListItemClickListener implements AdapterView.OnItemClickListener {
   final AbstractItem owner;
   private final ImageView iconView;
   private final PetSelectAdapter adapter;
   private final CTextView nameText;
   private final ArrayList pets;
   private final CTextView levelText;
   private final CTextView detailText;
   private final RatingBar ratingBar;

   ItemListItemClickListener(AbstractItem owner, ImageView iconView, PetSelectAdapter adapter, CTextView nameText, ArrayList pets, CTextView levelText, CTextView detailText, RatingBar ratingBar) {
      this.owner = owner;
      this.iconView = iconView;
      this.adapter = adapter;
      this.nameText = nameText;
      this.pets = pets;
      this.levelText = levelText;
      this.detailText = detailText;
      this.ratingBar = ratingBar;
   }

   @Override
   public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // In tutorial 10005 or 10007, a tap completes step 3 if that step exists: the icon view is
      // hidden, the step is locked and stopped, and the mission advances.
      if(TeachConst.curTeach == 10005 || TeachConst.curTeach == 10007) {
         TeachMission mission = TeachConst.getMission(TeachConst.curTeach);
         if(mission.getStep(3) != null) {
            if(this.iconView.getVisibility() != View.GONE) {
               this.iconView.setVisibility(View.GONE);
            }

            mission.getStep(3).locked = true;
            mission.getStep(3).stop();
            mission.advance();
         }
      }

      // Every later read uses the static index rather than position, so pets must still hold that
      // index at this point.
      AbstractItem.selectedPetIndex = position;
      this.adapter.notifyDataSetChanged();
      this.nameText.setText(((PetInfo)this.pets.get(AbstractItem.selectedPetIndex)).name);
      this.levelText.setText(((PetInfo)this.pets.get(AbstractItem.selectedPetIndex)).level + "");
      this.detailText.setText(((PetInfo)this.pets.get(AbstractItem.selectedPetIndex)).sy + "");
      // Each star unit counts as half a displayed star: maxStar 10 gives 5 stars and max 5000, and
      // star 7 gives progress 3500, three and a half stars. Integer division rounds odd maxStar
      // down, so 9 gives 4 stars.
      this.ratingBar.setNumStars(((PetInfo)this.pets.get(AbstractItem.selectedPetIndex)).maxStar / 2);
      this.ratingBar.setMax(((PetInfo)this.pets.get(AbstractItem.selectedPetIndex)).maxStar / 2 * 1000);
      this.ratingBar.setProgress(((PetInfo)this.pets.get(AbstractItem.selectedPetIndex)).star * 1000 / 2);
   }
}
