/*
 * Maps a faction position code to its display string resource. Codes 1 to 4 each get their own
 * name.
 */
package com.belnedex.ui.faction;

import com.belnedex.uc.R;

public final class PositionResolver {

    public static int positionNameRes(int position) {
        int nameRes;
        switch(position) {
            // Every code outside 1 to 4, for example 0, 5 or a negative number, falls back to the
            // fifth name.
            default:
                nameRes = R.string.myposition_five;
                break;

            case 1:
                nameRes = R.string.myposition_one;
                break;

            case 2:
                nameRes = R.string.myposition_two;
                break;

            case 3:
                nameRes = R.string.myposition_three;
                break;

            case 4:
                nameRes = R.string.myposition_four;
                break;
        }
        return nameRes;
    }
}
