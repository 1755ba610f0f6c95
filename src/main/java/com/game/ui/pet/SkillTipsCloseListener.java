/*
 * Sends a close-button click to PetSkillBook.hide, which dismisses the popup and recycles its
 * icon.
 */
package com.game.ui.pet;

import android.view.View;

final class SkillTipsCloseListener implements View.OnClickListener {
    final PetSkillBook owner;

    SkillTipsCloseListener(PetSkillBook owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.hide();
    }
}
