/*
 * Selects a tapped skill row only if the skill is learned (level above 0). It stores the index and
 * the skill on the panel and refreshes the adapter so getView redraws the highlight. Taps on
 * unlearned skills change nothing.
 */
package com.belnedex.ui.social;

import android.view.View;
import android.widget.AdapterView;

import com.belnedex.game.model.pet.PetSkill;

final class SkillItemClickListener implements AdapterView.OnItemClickListener {
   final RoleSkillView panel;

   SkillItemClickListener(RoleSkillView panel) {
      this.panel = panel;
   }

   @Override
   public final void onItemClick(AdapterView group, View button, int index, long extra) {
      PetSkill skill = (PetSkill)this.panel.skillAdapter.items.get(index);
      if(skill.level > 0) {
         RoleSkillView.selectedIndex = index;
         panel.selected = skill;
         panel.skillAdapter.notifyDataSetChanged();
      }
   }
}
