/*
 * Applies a finished QTE to the battle script and resumes play. When at least one entry follows
 * the current turn, the entry at turnIndex is rewritten as the QTE skill. All later entries are
 * then removed, so that skill becomes the last turn. The controller is always marked not completed
 * and the next turn is played, whether or not the script changed.
 */
package com.belnedex.game.action;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.battle.ActionEntry;
import com.belnedex.game.battle.BattleSkillInfo;
import com.belnedex.game.battle.BattleTeam;
import com.belnedex.game.battle.BattleUnit;
import com.belnedex.game.battle.QteDialog;
import com.belnedex.utils.LogUtil;

import java.util.Map;
import java.util.Set;

final class QteApplyTask extends TimedTask {
    final QteCallback callback;

    QteApplyTask(QteCallback callback) {
		super();
		this.callback = callback;
	}

    @Override
    public final void execute() {
		BattleController controller = this.callback.task.owner;
		LogUtil.debug("StoneLog", "makeQTE");
		// For example, with five entries and turnIndex 1 the check is 2 < 5, so the script is
		// rewritten; with turnIndex 4 it is 5 < 5, so it is left alone.
		if(controller.turnIndex + 1 < controller.battleData.teamList.size()) {
			BattleSkillInfo skillInfo = controller.battleData.teamList
					.get(controller.turnIndex);
			skillInfo.skillId = QteDialog.getQteId();
			skillInfo.user = controller.battleData.lootOwnerName;
			skillInfo.effects.clear();
            // Only units with group 1 and a state other than 4 get an effect, one BattleTeam each,
            // holding a single ActionEntry.
            for (Map.Entry entry : (Set<Map.Entry>) controller.battleData.unitMap
                    .entrySet()) {
                if (((BattleUnit) entry.getValue()).group == 1 && ((BattleUnit) entry.getValue()).state != 4) {
                    BattleTeam team = new BattleTeam();
                    team.name = ((BattleUnit) entry.getValue()).unitName;
                    ActionEntry action = new ActionEntry();
                    action.type = 0;
                    action.angerChange = 2;
                    // nextInt(600000) returns 0 to 599999, so the damage falls between 300000 and
                    // 899999.
                    action.damage = DeviceInfo.random.nextInt(600000) + 300000;
                    action.energyChange = 0;
                    team.skills.add(action);
                    skillInfo.effects.add(team);
                }
            }
			LogUtil.debug("StoneLog",
					controller.battleData.teamList.size() + " size");
			// Entries are removed from the end toward turnIndex, so each removal leaves the lower
			// indices in place. For example, with size 5 and turnIndex 1 it removes 4, 3 and 2 and
			// keeps two entries.
			for (int i = controller.battleData.teamList.size() - 1; i > controller.turnIndex; i--) {
				LogUtil.debug("StoneLog", "remove battleIndex " + i);
                controller.battleData.teamList.remove(i);
			}
			LogUtil.debug("StoneLog",
					controller.battleData.teamList.size() + " size");
		}
		
		controller.completed = false;
		BattleController.playNextTurn(controller);
	}
}
