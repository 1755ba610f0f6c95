/*
 * Plain data holder whose public fields give one member's position, faction, role type, name,
 * level, battle power, current and total contribution, active count, side and VIP level.
 */
package com.belnedex.game.config.data;

/**
 * One faction member as NoticeRequest reads it.
 */
public final class MailEntry {
    public int id;
    public int position;
    public int gangId;
    public int roleType;
    public String name;
    public int level;
    public int battlePower;
    public int currentGong;
    public int totalGong;
    public int activeCount;
    public int side;
    public int svipLevel;
}
