/*
 * Collects the client identity fields sent with each SDK request and turns them into a JSON object
 * with the short keys ex, fr, os, si, ve and mve. The constructor calls load, which reads the sdk
 * id from ConfigReader and the source, version and mini version from AppContext. load does not
 * fill extra; SdkRequest writes it directly before serializing. Both serializers write an empty
 * string for a null field, so all six keys appear.
 */
package cn.uc.sdk.mini.base.net;

import cn.uc.log.AppContext;
import cn.uc.log.SdkLog;
import cn.uc.sdk.mini.base.util.ConfigReader;

import org.json.JSONObject;

public final class ClientParams {
    /**
     * Package-visible so SdkRequest can check it for emptiness and decide whether to reload this
     * object or rebuild it.
     */
    String sdkId;
    /**
     * Device summary string. It stays null until SdkRequest assigns it, and while it is null
     * toJsonObject writes an empty ex.
     */
    String extra;

    private String version;
    /**
     * android
     */
    private String os;
    private String from;
    private String miniVersion;

    public ClientParams() {
        load();
    }

    /**
     * Can be called again on an existing instance to refresh the fields from the current
     * configuration. os is fixed to android, and extra is left untouched, so an earlier value
     * carries over.
     */
    public final void load() {
        this.sdkId = ConfigReader.read("cn.uc.gamesdk.si");
        this.from = AppContext.sdkFr;
        this.os = "android";
        this.version = AppContext.getString("key_ve");
        this.miniVersion = AppContext.getString("key_mve");
    }

    /**
     * An exception from put is logged, and the partly filled object is still returned.
     */
    public final JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.extra != null) {
                jsonObject.put("ex", this.extra);
            } else {
                jsonObject.put("ex", "");
            }

            if (this.from != null) {
                jsonObject.put("fr", this.from);
            } else {
                jsonObject.put("fr", "");
            }

            if (this.os != null) {
                jsonObject.put("os", this.os);
            } else {
                jsonObject.put("os", "");
            }

            if (this.sdkId != null) {
                jsonObject.put("si", this.sdkId);
            } else {
                jsonObject.put("si", "");
            }

            if (this.version != null) {
                jsonObject.put("ve", this.version);
            } else {
                jsonObject.put("ve", "");
            }

            if (this.miniVersion != null) {
                jsonObject.put("mve", this.miniVersion);
            } else {
                jsonObject.put("mve", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.warn("ClientParams", "toJsonObject", "", e);
        }
        return jsonObject;
    }

    @Override
    public final String toString() {
        // Writes the same six keys as toJsonObject, but any exception is swallowed without logging
        // before the JSON text is returned.
        JSONObject jsonObject = new JSONObject();
        try {
            if (this.extra != null) {
                jsonObject.put("ex", this.extra);
            } else {
                jsonObject.put("ex", "");
            }

            if (this.from != null) {
                jsonObject.put("fr", this.from);
            } else {
                jsonObject.put("fr", "");
            }

            if (this.os != null) {
                jsonObject.put("os", this.os);
            } else {
                jsonObject.put("os", "");
            }

            if (this.sdkId != null) {
                jsonObject.put("si", this.sdkId);
            } else {
                jsonObject.put("si", "");
            }

            if (this.version != null) {
                jsonObject.put("ve", this.version);
            } else {
                jsonObject.put("ve", "");
            }

            if (this.miniVersion != null) {
                jsonObject.put("mve", this.miniVersion);
            } else {
                jsonObject.put("mve", "");
            }
        } catch (Exception ignored) {
        }
        return jsonObject.toString();
    }
}
