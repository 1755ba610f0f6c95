/*
 * Queued by ExitBattleTask so that the battle controller's release and a System.gc request run as
 * a later game-logic command.
 */
package com.belnedex.game.action;

final class GcTask extends TimedTask {
    final ExitBattleTask owner;

    GcTask(ExitBattleTask owner) {
        this.owner = owner;
    }

    @Override // com.belnedex.game.action.TimedTask
    public final void execute() {
        this.owner.owner.release();
        System.gc();
    }
}
