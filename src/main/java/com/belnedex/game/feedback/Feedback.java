/*
 * Holds one feedback entry (content, type, id, state, a status that starts at 1 and a raw records
 * list) and maps a feedback type id to its localized label.
 */
package com.belnedex.game.feedback;

import com.belnedex.game.base.GameActivity;
import com.belnedex.uc.R;

import java.util.ArrayList;

public final class Feedback {
    public String content;
    public int type;
    public int status=1;
    public ArrayList records= new ArrayList();

    public Integer id;
    public int state;
    /**
     * Each id from 1 to 5 reads one string resource through GameActivity.instance. Any other id
     * leaves typeName null, so getTypeName(6) returns null and callers must handle that.
     */
    public static String getTypeName(int typeId){
        String typeName = null;
        switch (typeId) {
            // 充值问题
            case 1:
                typeName = GameActivity.instance.getString(R.string.type_recharge);
                break;
            // 游戏问题
            case 2:
                typeName = GameActivity.instance.getString(R.string.type_game);
                break;
            // 建议
            case 3:
                typeName = GameActivity.instance.getString(R.string.type_sugguestion);
                break;
            // 其它问题
            case 4:
                typeName = GameActivity.instance.getString(R.string.type_other);
                break;
            // GM
            case 5:
                typeName = GameActivity.instance.getString(R.string.type_gm);
                break;
        }
        return typeName;
    }
}
