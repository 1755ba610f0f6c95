/*
 * Uses the selected skill. With no selection it warns; on page count 2 it sends a study request,
 * and on page count 3 a research request, each with the x of the selected entry.
 */
package com.belnedex.ui.faction;

import android.view.View;

import com.belnedex.game.base.GameState;
import com.belnedex.game.config.data.PosInfo;
import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class FactionSkillUseClickListener implements View.OnClickListener {

    final FactionPanel owner;

    FactionSkillUseClickListener(FactionPanel panel) {
        owner = panel;
    }

    @Override
    public final void onClick(View v) {
        // A negative studyIndex means nothing is selected; any page count other than 2 or 3 sends
        // nothing.
        if (owner.studyIndex < 0)
            MessageUtils.showToast(R.string.skill_not_select);
        else {
            if (owner.pageCount == 2) {
                owner.studySkillRequest.sendSkillStudy(GameState.cachedIdA,
                        GameState.cachedNameB,
                        ((PosInfo) owner.studyData.rankEntries.get(owner.studyIndex)).x);
            } else if (owner.pageCount == 3) {
                owner.researchSkillRequest.sendTechResearch(GameState.cachedIdA,
                        GameState.cachedNameB,
                        ((PosInfo) owner.researchData.items.get(owner.studyIndex)).x);
            }
        }
    }
}
