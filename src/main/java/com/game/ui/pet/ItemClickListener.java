/*
 * Shows details for the tapped skill of the selected pet by passing its id and level to the
 * panel's cache. With no pet selected (selectedPos below 0), the tap is ignored. A position past
 * the pet's skill list, e.g. position 3 with two skills, shows the pet_warnning toast.
 */
package com.game.ui.pet;

import android.view.View;
import android.widget.AdapterView;

import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    final PetPanel screen;

    ItemClickListener(PetPanel panel) {
        this.screen = panel;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        if (this.screen.selectedPos >= 0) {
            if (position < ((PetInfo)this.screen.petData.pets.get(this.screen.selectedPos)).skills.size()) {
                PetSkill skill = ((PetInfo)this.screen.petData.pets.get(this.screen.selectedPos)).skills.get(position);
                this.screen.cache.show(skill.id, skill.level);
            } else {
                MessageUtils.showToast(R.string.pet_warnning);
            }
        }

    }
}
