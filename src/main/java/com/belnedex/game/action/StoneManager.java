/*
 * Lazily created singleton that loads the five faction-battle stone entries from the game database
 * into a SparseArray keyed 1 to 5. It also owns one MessageBox that the fight and defend confirm
 * tasks share. The constructor takes GameActivity.instance as its context, so that activity must
 * exist before the first getInstance call. showFightConfirm and showDefendConfirm post dialog
 * setup to the main thread, where each task clears and refills the shared dialog's buttons.
 */
package com.belnedex.game.action;

import android.content.Context;
import android.database.Cursor;
import android.util.SparseArray;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.config.data.stage.SpriteInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;
import com.game.view.MessageBox;

public final class StoneManager {
    static StoneManager instance;
    
    public SparseArray stones;
    public Context context;
    public MessageBox dialog;
    
    public StoneManager() {
        stones = new SparseArray();
        context = GameActivity.instance;
        dialog = new MessageBox(context);
        
        GameDataReader reader = new GameDataReader();
        // posx runs from 1 to 5 and serves both as the query key and as the SparseArray key.
        for (int posx = 1; posx <= 5; ++posx) {               
            Cursor c = null;
            SpriteInfo spriteInfo = null;
            if(posx > 5) {
                LogUtil.error("StoneLog", "query Database fail wrong nid");
            } else {
                c = reader.database.queryFactionBattle(posx);
                if (c.moveToFirst()) {
                    spriteInfo = new SpriteInfo();
                    int nid = c.getInt(c.getColumnIndex("stype"));
                    spriteInfo.posX = posx;
                    spriteInfo.stateCode = nid;
    
                    // These fields are static on SpriteInfo, so each row overwrites them and the
                    // values read for posx 5 remain.
                    SpriteInfo.STATE_NORMAL = c.getInt(c.getColumnIndex("mid_none"));
                    SpriteInfo.STATE_DISABLED = c.getInt(c.getColumnIndex("mid_war_red"));
                    SpriteInfo.STATE_FALLBACK = c.getInt(c.getColumnIndex("mid_war_blue"));
                    SpriteInfo.STATE_SELECTED = c.getInt(c.getColumnIndex("mid_red"));
                    SpriteInfo.STATE_LOCKED = c.getInt(c.getColumnIndex("mid_blue"));
                    
                    // The posx and posy columns are stored as frameCount and layer.
                    spriteInfo.frameCount = c.getInt(c.getColumnIndex("posx"));
                    spriteInfo.layer = c.getInt(c.getColumnIndex("posy"));
                }
                c.close();
            }
            // stateCode is set back to 0 here, replacing the stype value read above.
            spriteInfo.stateCode = 0;
            stones.append(posx, spriteInfo);
        }
        reader.close();
    }
    
    public static StoneManager getInstance() {
        if (instance == null) {
            instance = new StoneManager();
        }
        return instance;
    }

    final void showFightConfirm(final int factionId) {
        ContextUtil.postOnMainThread(new WarFightDialogTask(this, factionId));
    }

    final void showDefendConfirm(final int factionId) {
        ContextUtil.postOnMainThread(new WarDefendDialogTask(this, factionId));
    }
}
