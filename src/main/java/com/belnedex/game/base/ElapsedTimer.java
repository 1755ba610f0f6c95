/*
 * Measures a span in the units returned by DeviceInfo.getFrameCount. Construction or reset records
 * the current count, and isExpired checks whether the count has since advanced by at least
 * duration.
 */
package com.belnedex.game.base;

public final class ElapsedTimer {
    public long duration = 0;
    public long startTime = 0;

    public ElapsedTimer(long duration) {
        this.duration = duration;
        this.startTime = DeviceInfo.getFrameCount();
    }

    public final void reset(long duration) {
        this.duration = duration;
        this.startTime = DeviceInfo.getFrameCount();
    }

    public final boolean isExpired() {
        return DeviceInfo.getFrameCount() - this.startTime >= this.duration;
    }
}
