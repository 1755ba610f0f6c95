/*
 * Static, process-wide settings for the game client: screen and scale values, login and pause
 * flags, the active server address and helpers that style item icons by quality level.
 * selectServer fills serverUrl and serverLabel from a fixed index, reading routeType and, for
 * index 6, customServerUrl, so those must be set before the call. The serverInfo getters work
 * separately, falling back to an empty name, a null URL or -1 when serverInfo is unset. The three
 * quality methods share one frame mapping and differ in how the background is supplied and whether
 * a label is coloured.
 */
package com.belnedex.game.base;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.uc.R;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.config.ServerInfo;

/**
 * 游戏配置
 */
public class GameConfig {
    /**
     * 是否调试环境
     */
    public static boolean debugMode = ConfigConstants.debugEnabled;

    public static float dpScale;

    /**
     * 打包的渠道
     */
    public static final int buildChannel = ConfigConstants.defaultServer;
    /**
     * Copied from ConfigConstants once, when this class loads, like debugMode and buildChannel;
     * changing ConfigConstants later does not reach these fields.
     */
    public static int serverIndex = ConfigConstants.defaultChannel;

    /**
     * Set to true only by init and never reset, so isInitialized reports whether init has run at
     * least once.
     */
    private static boolean initialized = false;

    public static void init() {
        initialized = true;

        // The int cast truncates the pixel value, e.g. 20.9 becomes 20; textSizeSmall stays 0
        // until this runs.
        textSizeSmall = (int) DeviceInfo.dpToPx(14.0F);
    }

    public static final String[] serverNames = { "STONE",
            "UC",
            "3KWAN" };

    /**
     * Picks the route variant inside selectServer for entries 1, 2 and 4; a value outside 0 to 2
     * takes that entry's default URL and logs a warning.
     */
    public static int routeType = 0;

    /** 用户登录的服务器信息 **/
    public static ItemInfo currentServer = null;

    /** 用户登录的服务器名称 **/
    public static String serverName = null;

    /** 用户登录的服务器Id */
    public static int serverId;

    public static final int[] qualityColors = { 0, 1, 2 };

    /**
     * Alpha 128 of 255 makes these tints roughly half transparent.
     */
    public static final int blueTint = Color.argb(128, 0, 0, 255);
    public static final int yellowTint = Color.argb(128, 255, 255, 0);

    public static int screenWidth = 0;
    public static int screenHeight = 0;

    public static boolean loggedIn = false;

    public static boolean paused = false;

    public static int loginState = 0;

    /**
     * Read only by selectServer(6), which copies it into both serverUrl and serverLabel; if it is
     * still null, both fields become null.
     */
    public static String customServerUrl = null;

    /** DES key of the client-server transport (HttpPostTask, ResumeDownloadTask); the server holds the same. */
    public static byte[] desKey = "belnedex".getBytes();

    /**服务器相关**/
    public static ServerInfo serverInfo;
    /**
     * Starts equal to what selectServer(0) assigns, so it holds entry 0's URL before any
     * selection.
     */
    public static String serverUrl = "http://203.0.113.1:8080/zzs/c";
    public static String serverLabel = "";
    /**
     * The second argument is used only when the system property is absent.
     */
    public final static String lineSeparator = System.getProperty("line.separator", "\n");
    public final static String fileSeparator = System.getProperty("file.separator", "\\");
    /**
     * As an int this is -129: every bit set except the 0x80 bit.
     */
    public static int defaultFlags = 0xFFFFFF7F;

    /**
     * Indexed by the which argument of selectServer; entry 6 is overwritten by customServerUrl
     * when chosen.
     */
    public static final String[] serverLabels = { "Inner Server",
            "Outer Server",
            "GuangZhou Server",
            "QA's ROOM",
            "FoShan Server",
            "CeHua Server",
            "Other Server" };

    public static void selectServer(int which) {
        // Indexing the label array first means a value below 0 or above 6 throws
        // ArrayIndexOutOfBoundsException before serverUrl changes, so which must lie between 0 and
        // 6.
        serverLabel = serverLabels[which];
        switch (which) {
            case 0:
                serverUrl = "http://203.0.113.1:8080/zzs/c";
                break;
            case 1:
                // For entries 1 and 2 every routeType, known or not, gives the same URL; an
                // unknown value only adds the warning.
                switch (routeType) {
                    case 0:
                        serverUrl = "http://203.0.113.2:8080/zzs/c";
                        break;

                    case 1:
                        serverUrl = "http://203.0.113.2:8080/zzs/c";
                        break;

                    case 2:
                        serverUrl = "http://203.0.113.2:8080/zzs/c";
                        break;

                    default:
                        serverUrl = "http://203.0.113.2:8080/zzs/c";
                        Log.w(GameConfig.class.getName(), "Unknown routetyle! routetyle=" + routeType);
                }
                break;
            case 2:
                switch (routeType) {
                    case 0:
                        serverUrl = "http://server.example:9081/zzs/c";
                        break;

                    case 1:
                        serverUrl = "http://server.example:9081/zzs/c";
                        break;

                    case 2:
                        serverUrl = "http://server.example:9081/zzs/c";
                        break;

                    default:
                        serverUrl = "http://server.example:9081/zzs/c";
                        Log.w(GameConfig.class.getName(), "Unknown routetyle! routetyle=" + routeType);
                }
                break;
            case 3:
                serverUrl = "http://203.0.113.3:8080/zzs/c";
                break;
            case 4:
                // Entry 4 is the only one whose routes 0, 1 and 2 map to different addresses; an
                // unknown route falls back to the URL entry 2 uses and logs a warning.
                switch (routeType) {
                    case 0:
                        serverUrl = "http://203.0.113.4:9081/zzs/c";
                        break;

                    case 1:
                        serverUrl = "http://203.0.113.5:9081/zzs/c";
                        break;

                    case 2:
                        serverUrl = "http://203.0.113.6:9081/zzs/c";
                        break;

                    default:
                        serverUrl = "http://server.example:9081/zzs/c";
                        Log.w(GameConfig.class.getName(), "Unknown routetyle! routetyle=" + routeType);
                }
                break;
            case 5:
                serverUrl = "http://203.0.113.4:8082/zzs/c";
                break;
            case 6:
                // The label shows the custom URL itself rather than a name.
                serverUrl = customServerUrl;
                serverLabel = customServerUrl;
                break;
            default:
                serverUrl = "http://203.0.113.1:8080/zzs/c";
                break;
        }
    }

    /**
     * Puts the drawable for the quality level in the image slot and the given bitmap in the
     * background, so the frame is drawn over that bitmap. Levels 0 to 5 and 10 have a drawable;
     * any other level keeps the view's current image but still replaces the background.
     */
    public static void setQualityBackground(int quality, ImageView qualityBgImg, Bitmap bitmap) {
        switch (quality) {
            case 0:
                qualityBgImg.setImageResource(R.drawable.whitequalitybg);
                break;
            case 1:
                qualityBgImg.setImageResource(R.drawable.greenquality);
                break;
            case 2://青色
                qualityBgImg.setImageResource(R.drawable.bluequality);
                break;
            case 3://紫色
                qualityBgImg.setImageResource(R.drawable.purplequality);
                break;
            case 4://橙色
                qualityBgImg.setImageResource(R.drawable.orangequality);
                break;
            case 5:
                qualityBgImg.setImageResource(R.drawable.yellowquality);
                break;
            case 10:
                qualityBgImg.setImageResource(R.drawable.selected);
                break;
            default:
                break;
        }
        qualityBgImg.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    /**
     * Same frame mapping as setQualityBackground, but the caller's Drawable is set as the
     * background directly instead of wrapping a Bitmap.
     */
    public static void setQualityBackgroundDrawable(int quality, ImageView qualityBgImg, Drawable bitmap) {
        switch (quality) {
            case 0:
                qualityBgImg.setImageResource(R.drawable.whitequalitybg);
                break;
            case 1:
                qualityBgImg.setImageResource(R.drawable.greenquality);
                break;
            case 2://青色
                qualityBgImg.setImageResource(R.drawable.bluequality);
                break;
            case 3://紫色
                qualityBgImg.setImageResource(R.drawable.purplequality);
                break;
            case 4://橙色
                qualityBgImg.setImageResource(R.drawable.orangequality);
                break;
            case 5:
                qualityBgImg.setImageResource(R.drawable.yellowquality);
                break;
            case 10:
                qualityBgImg.setImageResource(R.drawable.selected);
                break;
            default:
                break;
        }
        qualityBgImg.setBackgroundDrawable(bitmap);
    }

    /**
     * With a null TextView only the frame is set; otherwise the label colour follows the same
     * level, e.g. level 4 gives orange text rgb(255, 100, 0) beside the orange frame. An unlisted
     * level changes neither colour nor frame, yet the bitmap background is always replaced.
     */
    public static void setQualityStyle(int quality, ImageView qualityBgImg, TextView tv, Bitmap bitmap) {
        if (tv == null) {
            switch (quality) {
                case 0:
                    qualityBgImg.setImageResource(R.drawable.whitequalitybg);
                    break;
                case 1:
                    qualityBgImg.setImageResource(R.drawable.greenquality);
                    break;
                case 2://青色
                    qualityBgImg.setImageResource(R.drawable.bluequality);
                    break;
                case 3://紫色
                    qualityBgImg.setImageResource(R.drawable.purplequality);
                    break;
                case 4://橙色
                    qualityBgImg.setImageResource(R.drawable.orangequality);
                    break;
                case 5:
                    qualityBgImg.setImageResource(R.drawable.yellowquality);
                    break;
                case 10:
                    qualityBgImg.setImageResource(R.drawable.selected);
                    break;
                default:
                    break;
            }
        } else {
            switch (quality) {
                case 0:
                    tv.setTextColor(Color.WHITE);
                    qualityBgImg.setImageResource(R.drawable.whitequalitybg);
                    break;
                case 1:
                    tv.setTextColor(Color.rgb(105, 235, 26));
                    qualityBgImg.setImageResource(R.drawable.greenquality);
                    break;
                case 2://青色
                    tv.setTextColor(Color.rgb(0, 156, 255));
                    qualityBgImg.setImageResource(R.drawable.bluequality);
                    break;
                case 3://紫色
                    tv.setTextColor(Color.rgb(156, 0, 255));
                    qualityBgImg.setImageResource(R.drawable.purplequality);
                    break;
                case 4://橙色
                    tv.setTextColor(Color.rgb(255, 100, 0));
                    qualityBgImg.setImageResource(R.drawable.orangequality);
                    break;
                case 5:
                    tv.setTextColor(Color.rgb(255, 215, 0));
                    qualityBgImg.setImageResource(R.drawable.yellowquality);
                    break;
                case 10:
                    tv.setTextColor(Color.rgb(255, 255, 0));
                    qualityBgImg.setImageResource(R.drawable.selected);
                    break;
                default:
                    break;
            }
        }
        qualityBgImg.setBackgroundDrawable(new BitmapDrawable(bitmap));
    }

    public static boolean isInitialized() {
        return initialized;
    }

    /**
     * 获取服务器名称
     * @return string
     */
    public static String getServerName() {
        // Both a missing serverInfo and a null serverName yield an empty string, so this never
        // returns null.
        String serverName = null;
        if (null != serverInfo) {
            serverName = serverInfo.serverName;
        }
        if (null == serverName) {
            serverName = "";
        }
        return serverName;
    }

    public static int textSizeSmall;

    /**
     * 获取服务器地址信息
     * @return
     */
    public static String getServerUrl() {
        // Built from serverInfo.getGameIp() with the http scheme and a fixed path; this local
        // shadows the static serverUrl field, which selectServer sets and this method neither
        // reads nor changes. Returns null when serverInfo is unset.
        String serverUrl = null;
        if (null != serverInfo) {
            serverUrl = "http://" + serverInfo.getGameIp() + "/wgj/c";
        }
        return serverUrl;
    }

    /**
     * 获取服务器ID
     * @return
     */
    public static int getServerId() {
        // -1 stands for no serverInfo; the static serverId field is shadowed here and is not
        // consulted.
        int serverId = -1;
        if (null != serverInfo) {
            serverId = serverInfo.serverId;
        }
        return serverId;
    }

}
