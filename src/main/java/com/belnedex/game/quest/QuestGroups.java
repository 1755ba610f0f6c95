/*
 * Holder for two raw lists, active and finished quests, both empty at construction.
 */
package com.belnedex.game.quest;

import java.util.ArrayList;
import java.util.List;

public final class QuestGroups {
    public List activeQuests = new ArrayList();

    public List finishedQuests = new ArrayList();
}
