/*
 * Condition bound to an NPC scene object that always reports satisfied; toString reads npc.id, so
 * npc must be set first.
 */
package com.belnedex.game.quest;

import com.belnedex.game.config.SceneObjectInfo;

public final class NpcCondition extends Condition {
    public SceneObjectInfo npc;

    @Override
    public final boolean isSatisfied() {
        return true;
    }

    @Override
    public final String toString() {
        return "id:" + this.id + " npcid:" + this.npc.id;
    }
}
