/*
 * A named team with an untyped skill list, empty at creation.
 */
package com.belnedex.game.battle;

import java.util.ArrayList;

public final class BattleTeam {
    public BattleTeam()
    {
        skills = new ArrayList();
    }

    public String name;
    public ArrayList skills;
}
