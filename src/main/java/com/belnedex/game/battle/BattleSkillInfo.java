/*
 * Plain record of one skill use in a battle: user, skill id and level, dander, a count and an
 * untyped effects list; toString omits count and effects.
 */
package com.belnedex.game.battle;

import java.util.ArrayList;

public final class BattleSkillInfo {
    public String user;
    public int skillId;
    public int skillLevel;
    public int dander;
    public int count;
    public ArrayList effects = new ArrayList();

    public final  String toString()
    {
    	StringBuffer sb = new  StringBuffer();
    	sb.append("user:"+user).append(" skillId:"+skillId).append(" skillLv:"+skillLevel).append(" dander:"+dander);
        return sb.toString();
    }

}
