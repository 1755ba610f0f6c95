/*
 * Listener for a BattleUnit's action animations; only onFinish acts, setting state 4 when hp is 0
 * or less and 0 otherwise, without restarting any animator.
 */
package com.belnedex.game.battle;

import com.belnedex.base.anim.BattleListener;

final class BattleUnitListener extends BattleListener
{

    final BattleUnit owner;

    BattleUnitListener(BattleUnit battleunit)
    {
        super(0);
        owner = battleunit;
    }

    @Override
    public final void onStart()
    {
    }

    @Override
    public final void onFrameStart()
    {
    }

    @Override
    public final void onFinish()
    {
        if (owner.hp <= 0) {
            owner.state = 4;
        } else {
            owner.state = 0;
        }
    }
}
