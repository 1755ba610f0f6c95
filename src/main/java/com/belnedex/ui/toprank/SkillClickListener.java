/*
 * Handles taps on the skill grid. A position inside the current pet's skill list opens that skill,
 * by id and level, through the window's PetSkillBook. Any later position shows a warning toast.
 * pet is read at tap time, so the latest bind decides.
 */
package com.belnedex.ui.toprank;

import android.view.View;
import android.widget.AdapterView;

import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class SkillClickListener implements AdapterView.OnItemClickListener {
   final PetDetailWindow window;

   SkillClickListener(PetDetailWindow window) {
      this.window = window;
   }

   @Override
   public final void onItemClick(AdapterView parent, View view, int position, long id) {
      if(position < this.window.pet.skills.size()) {
         PetSkill skill = (PetSkill)this.window.pet.skills.get(position);
         this.window.skillManager.show(skill.id, skill.level);
      } else {
         MessageUtils.showToast(R.string.pet_warnning);
      }
   }
}
