/*
 * Orders game sprites by ascending vertical position, so smaller Y sorts first; for a MaskSprite
 * the Y used is posY plus offsetY.
 */
package com.belnedex.game.action;

import com.belnedex.game.net.MaskSprite;
import com.belnedex.game.scene.GameSprite;

import java.util.Comparator;

final class PositionComparator implements Comparator {
    final BattleController outer;
    
    PositionComparator(BattleController outer) {
        this.outer = outer;
    }
    
    @Override
    public final int compare(Object o1, Object o2) {
        GameSprite u1 = (GameSprite) o1;
        GameSprite u2 = (GameSprite) o2;
        
        int p1 = (u1 instanceof MaskSprite) ? u1.posY + u1.offsetY : u1.posY;
        int p2 = (u2 instanceof MaskSprite) ? u2.posY + u2.offsetY : u2.posY;
        
        // Example: a plain sprite at posY 40 against a MaskSprite at posY 30 with offsetY 20 gives
        // 40 against 50, so -1.
        return (p2 > p1) ? -1 : ((p2 < p1) ? 1 : 0);
    }
}
