/*
 * Comparator over game sprites that orders them by vertical position, smaller values first. Two
 * mask sprites compare posY plus offsetY. Two plain sprites compare posY alone. Both cases return
 * -1, 0 or 1, and a mixed pair defers to the mask sprite's checkCollision. The keys from the last
 * pair of mask sprites stay in the two fields.
 */
package com.belnedex.game.action;

import com.belnedex.game.net.MaskSprite;
import com.belnedex.game.scene.GameSprite;

import java.util.Comparator;

public final class UnitOrderComparator implements Comparator {
    int leftKey;

    int rightKey;

    @Override
    final public int compare(Object first, Object second) {
        int i = -1;

        GameSprite left = (GameSprite) first;
        GameSprite right = (GameSprite) second;

        if ((left instanceof MaskSprite) && (right instanceof MaskSprite)) {
            // For example, left posY 10 with offset 5 against right posY 12 with offset 0 gives
            // keys 15 and 12, so the result is 1.
            leftKey = (left.posY + left.offsetY);
            this.rightKey = (right.posY + right.offsetY);

            if (this.rightKey <= this.leftKey)
                i = this.rightKey < this.leftKey ? 1 : 0;
        } else if ((!(left instanceof MaskSprite)) && (!(right instanceof MaskSprite))) {
            if (right.posY <= left.posY)
                i = right.posY < left.posY ? 1 : 0;
        } else
            // Mixed pair: the mask sprite decides the order
            i = (left instanceof MaskSprite) ?
                    ((MaskSprite) left).checkCollision(right) : ((MaskSprite) right).checkCollision(left) * -1;

        return i;
    }
}
