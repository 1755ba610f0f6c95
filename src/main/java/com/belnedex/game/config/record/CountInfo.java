/*
 * Three public int counters, wins, losses and total, with nothing keeping them consistent.
 */
package com.belnedex.game.config.record;

public final class CountInfo {
    public int wins;
    public int losses;
    public int total;
}
