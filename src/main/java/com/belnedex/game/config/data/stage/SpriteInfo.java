/*
 * Holds one sprite entry filled by StageConfig and turns its raw stateCode into one of the static
 * STATE_ values.
 */
package com.belnedex.game.config.data.stage;

public final class SpriteInfo {
    public int frameIndex;

    public static int STATE_NORMAL = 47101;
    public static int STATE_SELECTED = 47102;
    public static int STATE_LOCKED = 47103;
    public static int STATE_DISABLED = 47104;
    public static int STATE_FALLBACK = 47104;
    public int layer;
    public int posX;
    public int stateCode;

    public String spriteName;
    public int frameCount;

    /**
     * The static fields are read at call time, so reassigning one changes the result. Codes 0 and
     * any unlisted code give STATE_NORMAL, 21 gives STATE_SELECTED and 22 gives STATE_LOCKED.
     * Codes 11 and 12 both give 47104, because STATE_FALLBACK holds the same value as
     * STATE_DISABLED.
     */
    public final int resolveStateValue() {
        switch (this.stateCode) {
            case 0:
                return STATE_NORMAL;
            case 11:
                return STATE_DISABLED;
            case 12:
                return STATE_FALLBACK;
            case 21:
                return STATE_SELECTED;
            case 22:
                return STATE_LOCKED;
            default:
                return STATE_NORMAL;
        }
    }
}
