/*
 * Keeps per-battle queues of units with their ActionInfo and up to 15 drawable slots, plus
 * textures and a BattleLayout shared statically by all instances. The first construction loads the
 * textures. release clears this instance's queues and unloads the shared textures, so the next
 * construction loads them again.
 */
package com.belnedex.game.battle;

import java.util.LinkedList;

import com.belnedex.game.base.GameApp;
import com.belnedex.base.texture.TextureEntry;
import com.belnedex.base.ui.BaseDrawable;
import com.belnedex.game.config.ActionInfo;
import com.belnedex.utils.BitmapUtils;

public final class BattleState {
    public static TextureEntry[] bgImages;
    private static TextureEntry actionBackground;
    /**
     * Not cleared by release, so one layout serves every later instance.
     */
    public static BattleLayout layout;
    public LinkedList queuedItems;
    public LinkedList queuedParams;
    /**
     * Fixed capacity: a sixteenth addSlot call throws ArrayIndexOutOfBoundsException.
     */
    public BaseDrawable[] slots = new BaseDrawable[15];
    /**
     * Number of filled slots, which is also the index of the next slot to fill.
     */
    public int slotCount = 0;

    public BattleState() {
        if (bgImages == null) {
            bgImages = new TextureEntry[2];
            bgImages[0] = BitmapUtils.loadTextureFromPath("avatarbgA.png", null);
            bgImages[1] = BitmapUtils.loadTextureFromPath("avatarbgT.png", null);
        }
        if (actionBackground == null) {
            actionBackground = BitmapUtils.loadTextureFromPath("battle_actioncontrol_bg.png", null);
        }
        if (layout == null) {
            layout = new BattleLayout();
        }
        this.queuedItems = new LinkedList();
        this.queuedParams = new LinkedList();
    }

    public final void release() {
        this.queuedItems.clear();
        this.queuedParams.clear();
        if (bgImages != null && bgImages != null) {
            TextureEntry[] textureEntryArr = bgImages;
            int length = textureEntryArr.length;
            for (int i = 0; i < length; i++) {
                TextureEntry t = textureEntryArr[i];
                if (t != null) {
                    // Null entries are skipped.
                    GameApp.unloadAsync(t);
                }
            }
            bgImages = null;
        }
        if (actionBackground != null) {
            GameApp.unloadAsync(actionBackground);
            actionBackground = null;
        }
    }

    public final void addSlot(BaseDrawable slot) {
        this.slots[this.slotCount] = slot;
        this.slotCount++;
    }

    public final void enqueue(BattleUnit unit, ActionInfo param) {
        this.queuedItems.add(unit);
        // Both lists are appended together, so a unit and its parameter share the same index.
        this.queuedParams.add(param);
    }
}
