/*
 * Handles a tapped slot tag such as "s3", whose number is parsed by removing every s. Slot 0, or a
 * selected skill already in slot s0, shows roleskill_default_warnning, and no selection shows
 * roleskill_select_warnning. Otherwise it requests the selected skill's level detail with 1 and
 * the slot number.
 */
package com.belnedex.ui.social;

import com.belnedex.uc.R;
import com.belnedex.utils.MessageUtils;

final class SkillSelectCallback implements TextCallback {
   final RoleSkillView panel;

   private SkillSelectCallback(RoleSkillView panel) {
      this.panel = panel;
   }

   SkillSelectCallback(RoleSkillView panel, byte marker) {
      this(panel);
   }

  @Override
  public final void onText(String tag) {
      // A tag whose remainder is not a number throws NumberFormatException.
      int location = Integer.valueOf(tag.replace("s", "")).intValue();
      if(location == 0) {
         MessageUtils.showToast(R.string.roleskill_default_warnning);
      } else if(this.panel.selected != null) {
         if("s0".equals(this.panel.selected.slotName)) {
            MessageUtils.showToast(R.string.roleskill_default_warnning);
         } else {
        	this.panel.skillRequest.requestSkillLevelDetail(this.panel.selected.id, 1, location);
         }
      } else {
         MessageUtils.showToast(R.string.roleskill_select_warnning);
      }
   }
}
