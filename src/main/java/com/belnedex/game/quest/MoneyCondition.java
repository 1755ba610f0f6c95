/*
 * Condition met when the player's copper, read live from StatusProvider on each call, reaches the
 * target amount.
 */
package com.belnedex.game.quest;

import com.belnedex.game.model.provider.StatusProvider;

public final class MoneyCondition extends Condition {
    @Override
    public final boolean isSatisfied() {
        long money = StatusProvider.getInstance().status.copper;
        // The int target widens to long and current is never consulted, so copper 500 against
        // target 800 returns false.
        if (money >= this.target) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("id:" + this.id).append(" money:" + this.target);
        return buffer.toString();
    }
}
