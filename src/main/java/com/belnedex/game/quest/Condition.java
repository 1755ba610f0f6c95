/*
 * Base for quest conditions, holding the shared current, id and target fields while each subclass
 * decides satisfaction.
 */
package com.belnedex.game.quest;

public abstract class Condition {
    public int current;
    public int id;
    public int target;

    public abstract boolean isSatisfied();
}
