/*
 * Clears the field before a new round. It resets every unit, but only when the unit list exists,
 * and pauses each animator in pendingEffects and in animations. Null animators are skipped. Both
 * animator lists must be non-null, because they are iterated without a check.
 */
package com.belnedex.game.action;

import com.belnedex.base.anim.Animator;
import com.belnedex.game.battle.BattleUnit;

import java.util.Iterator;

final class FightClearTask extends TimedTask {
    final FightStartTask task;

    FightClearTask(FightStartTask outer) {
		super();
		this.task = outer;
	}

	@Override
	public void execute() {
		if (this.task.owner.units != null) {
			Iterator unitIterator = this.task.owner.units.iterator();

			while (unitIterator.hasNext()) {
				((BattleUnit) unitIterator.next()).reset();
			}
		}

		Iterator animatorIterator = this.task.owner.pendingEffects.iterator();

		while (animatorIterator.hasNext()) {
			Animator effect = ((Animator) animatorIterator.next());
			if (effect != null) {
				effect.pause();
			}
		}

		// The same iterator variable is reused for the second list once the first is used up.
		animatorIterator = this.task.owner.animations.iterator();

		while (animatorIterator.hasNext()) {
			Animator animation = ((Animator) animatorIterator.next());
			if (animation != null) {
				animation.pause();
			}
		}
	}
}
