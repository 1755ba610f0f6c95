package com.belnedex.ui.faction;

import com.belnedex.uc.R;

public final class PositionResolver {

    public static int positionNameRes(int i) {
        int j;
        switch(i) {
            default:
                j = R.string.myposition_five;
                break;

            case 1:
                j = R.string.myposition_one;
                break;

            case 2:
                j = R.string.myposition_two;
                break;

            case 3:
                j = R.string.myposition_three;
                break;

            case 4:
                j = R.string.myposition_four;
                break;
        }
        return j;
    }
}
