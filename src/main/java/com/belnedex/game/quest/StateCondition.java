/*
 * Condition checked against live game state: stateType 1 needs a non-blank user name, 2 needs
 * bindFlag equal to 1, and any other value is never met.
 */
package com.belnedex.game.quest;

import com.belnedex.game.base.GameState;
import com.belnedex.utils.StringUtils;

public final class StateCondition extends Condition {
    public int stateType;

    @Override
    public final boolean isSatisfied() {
        switch (stateType) {
            case 1:
                return !StringUtils.isBlank(GameState.getUserName());
            case 2:
                return GameState.bindFlag == 1;
        }
        return false;
    }
}
