/*
 * Plain holder for an integer start and end; nothing here checks their order.
 */
package com.belnedex.game.progress;

public final class Range {
    public int end;

    public int start;
}
