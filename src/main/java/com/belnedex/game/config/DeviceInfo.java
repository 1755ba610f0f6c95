package com.belnedex.game.config;

/**
 * What the client reports about the device (game.base.DeviceInfo.reportInfo), plus the times of
 * the resource patch steps.
 */
public final class DeviceInfo {
    public int resWidth;
    public int resHeight;
    public String appVersion;
    public Long totalMemory;
    public long availMemory;
    public String imei;
    public String mac;
    public String deviceModel;
    public String romVersion;
    public String osVersion;
    public String timezone;
    public String appMarket;
    public int resVersion;
    /** Reported as "updataResTime": when the resource patch was asked for. */
    public long patchRequestTime;
    /** Reported as "unZipResTime": when the patch download finished, before unzipping. */
    public long patchDownloadedTime;
    /** Reported as "updataResDoneTime": when the patch was applied. */
    public long patchAppliedTime;
    /**
     * Reported by PhaseRecord as "activeTime", "updateResVersion" and "sdkTime". Nothing in the
     * client sets them, so they go out as 0.
     */
    public long activeTime;
    public int updateResVersion;
    public long sdkTime;
}
