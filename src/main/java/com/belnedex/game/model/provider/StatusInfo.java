package com.belnedex.game.model.provider;

/**
 * The player's wallet as PlayerStatRequest reads it (StatusProvider.status).
 */
public final class StatusInfo {
    public long copper;
    public long gold;
    public long bindingGold;
    public long credit10;
    public long credit11;
    public long credit12;
    public long credit14;
    public long cashGift;
    public long totalRecharged;
}
