/*
 * Opens skill details for one row of SkillIconAdapter, creating the adapter's shared PetSkillBook
 * on the first click and then showing the id and level found at this listener's index.
 */
package com.belnedex.ui.battle;

import android.view.View;

import com.game.ui.pet.PetSkillBook;

final class SkillIconClickListener
    implements android.view.View.OnClickListener
{

    SkillIconClickListener(SkillIconAdapter skillicon, int i)
    {
        super();
        owner = skillicon;
        skillIndex = i;
    }

    public final void onClick(View view)
    {
        if(owner.skillPanel == null)
            owner.skillPanel = new PetSkillBook(owner.context);
        owner.skillPanel.show(((Integer)owner.skillIds.get(skillIndex)).intValue(), ((Integer)owner.skillLevels.get(skillIndex)).intValue());
    }

    // Fields
    private final int skillIndex;
    final SkillIconAdapter owner;
}
