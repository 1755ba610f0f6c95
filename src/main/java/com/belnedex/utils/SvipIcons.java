/*
 * Maps a level from 1 to 12 onto the matching svip01 to svip12 drawable id.
 */
package com.belnedex.utils;

import com.belnedex.uc.R;

public final class SvipIcons {
    public static int getSvipIcon(int level) {
        // Stays 0 for any level outside 1 to 12, such as 0 or 13. 0 is Android's null resource id,
        // so the caller gets no drawable.
        int id = 0;
        switch (level) {
            case 1:
                id = R.drawable.svip01;
                break;
            case 2:
                id = R.drawable.svip02;
                break;
            case 3:
                id = R.drawable.svip03;
                break;
            case 4:
                id = R.drawable.svip04;
                break;
            case 5:
                id = R.drawable.svip05;
                break;
            case 6:
                id = R.drawable.svip06;
                break;
            case 7:
                id = R.drawable.svip07;
                break;
            case 8:
                id = R.drawable.svip08;
                break;
            case 9:
                id = R.drawable.svip09;
                break;
            case 10:
                id = R.drawable.svip10;
                break;
            case 11:
                id = R.drawable.svip11;
                break;
            case 12:
                id = R.drawable.svip12;
                break;

        }

        return id;
    }
}
