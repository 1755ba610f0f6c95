/*
 * Data holder pairing an id with a raw conditions list, empty at construction.
 */
package com.belnedex.game.quest;

import java.util.ArrayList;
import java.util.List;

public final class ConditionGroup {
    public int id;
    public List conditions = new ArrayList();
}
