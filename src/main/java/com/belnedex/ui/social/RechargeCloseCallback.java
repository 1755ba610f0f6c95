/*
 * On the event, detaches the panel's updateListener from skillManager and clears the selection. A
 * selectedIndex of -1 matches no row position, so no row is highlighted.
 */
package com.belnedex.ui.social;

import com.belnedex.ui.base.EventListener;

final class RechargeCloseCallback implements EventListener {
   final RoleSkillView panel;

   RechargeCloseCallback(RoleSkillView panel) {
      this.panel = panel;
   }

   @Override
public final void onEvent() {
      this.panel.skillManager.removeListener(this.panel.updateListener);
      RoleSkillView.selectedIndex = -1;
      this.panel.selected = null;
   }
}
