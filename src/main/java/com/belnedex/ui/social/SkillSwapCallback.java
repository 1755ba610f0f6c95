/*
 * Turns a result naming two slot tags into a skill request for the skill shown in the currentTag
 * view.
 */
package com.belnedex.ui.social;

import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.utils.LogUtil;

final class SkillSwapCallback implements TwoStringCallback {
   final RoleSkillView panel;

   private SkillSwapCallback(RoleSkillView panel) {
      this.panel = panel;
   }

   SkillSwapCallback(RoleSkillView panel, byte marker) {
      this(panel);
   }

   @Override
   public final void onResult(String currentTag, String targetTag) {
	   // currentTag must map to a registered view that has a skill set.
	   AbstractView view = (AbstractView)this.panel.itemMap.get(currentTag);
      PetSkill info = view.getItemInfo();
      // When both arguments are the same String reference, this requests level detail with 2 at
      // that slot; for example, "s2" gives slot 2.
      if(currentTag == targetTag) {
         int location = Integer.valueOf(currentTag.replace("s", "")).intValue();
         LogUtil.error(this, "loc == " + location);
         this.panel.skillRequest.requestSkillLevelDetail(info.id, 2, location);
      } else if(currentTag.indexOf("s") != -1 && targetTag.indexOf("s") != -1) {
         int srcLoc = Integer.valueOf(currentTag.replace("s", "")).intValue();
         int dstLoc = Integer.valueOf(targetTag.replace("s", "")).intValue();
         LogUtil.error(this, new StringBuilder("id == ").append(info.id).append("srcLoc == ").append(srcLoc).append("; dstLoc == ").append(dstLoc).toString());
         this.panel.skillRequest.requestSkillLevel(info.id, srcLoc, dstLoc);
      }
   }
}
