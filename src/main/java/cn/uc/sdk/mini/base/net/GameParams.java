/*
 * Holds the game and server identifiers read from AppContext and serializes them as the game
 * section of a request. The values are read again from AppContext on every toJsonObject call, so
 * one shared instance follows later changes.
 */
package cn.uc.sdk.mini.base.net;

import cn.uc.log.AppContext;
import cn.uc.log.SdkLog;

import org.json.JSONObject;

public final class GameParams {
    private int cpId;
    private int gameId;
    private String channelId;
    private int serverId;
    private String serverName;

    public GameParams() {
        loadParams();
    }

    /**
     * If a getter throws, the fields already assigned keep their new values and the rest keep
     * their earlier ones, which are zero or null at first.
     */
    private void loadParams() {
        try {
            this.cpId = AppContext.getInt("key_cp_id");
            this.gameId = AppContext.getInt("key_gameId");
            this.channelId = AppContext.getString("key_channel_id");
            this.serverId = AppContext.getInt("key_server_id");
            this.serverName = AppContext.getString("key_server_name");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final JSONObject toJsonObject() {
        JSONObject jsonObject = new JSONObject();
        loadParams();
        try {
            jsonObject.put("cpId", this.cpId);
            jsonObject.put("gameId", this.gameId);
            jsonObject.put("channelId", this.channelId);
            jsonObject.put("serverId", this.serverId);
            jsonObject.put("serverName", this.serverName);
        } catch (Exception e) {
            SdkLog.warn("GameParams", "toJsonObject", "", e);
        }
        return jsonObject;
    }

    @Override
    public final String toString() {
        // Goes through toJsonObject, so it reloads the values too.
        return toJsonObject().toString();
    }
}
