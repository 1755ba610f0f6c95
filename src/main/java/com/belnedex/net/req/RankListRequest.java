/*
 * Requests a ranking list with type 4801 and decodes the reply into RankItemInfo entries.
 * sendRankList takes the player id and session from GameState, adds the requested rank id and
 * fixed "os" 0 and "s" 50 values, and posts the body as form parameter "j" through the thread
 * pool. parse reads the caller's own entry from "sd" and the other entries from "rl". It puts the
 * own entry at index 0 of the resulting list, which becomes data when status is zero or more.
 */
package com.belnedex.net.req;

import android.util.Log;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.net.NetRequest;
import com.belnedex.net.DefaultResponse;
import com.belnedex.ui.toprank.RankItemInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RankListRequest extends NetRequest {

    public RankListRequest(ResponseCallback callback) {
        super(callback);
    }

    @Override
    public final Object parse(String str) throws JSONException {
        // Logs the raw reply with an empty tag.
        Log.e("", "品阶＝＝" + str);
        JSONObject js = new JSONObject(str);
        DefaultResponse parse = new DefaultResponse(js);

        if (parse.status >= 0) {
            List<RankItemInfo> playerRanks = new ArrayList<>();
            // Both "sd" and "rl" are required on success; a missing key throws JSONException out
            // of parse.
            JSONObject my = js.getJSONObject("sd");
            JSONArray jsonArray = js.getJSONArray("rl");
            // Every field of the own entry is optional, and an absent key leaves that RankItemInfo
            // field at its default.
            RankItemInfo moRank = new RankItemInfo();

            if (my.has("pid")) {
                moRank.playerId = my.getInt("pid");
            }
            if (my.has("r")) {
                moRank.rank = my.getInt("r");
            }
            if (my.has("n")) {
                moRank.name = my.getString("n");
            }
            if (my.has("g")) {
                moRank.guildName = my.getString("g");
            }
            if (my.has("l")) {
                moRank.level = my.getInt("l");
            }
            if (my.has("bp")) {
                moRank.battlePower = my.getInt("bp");
            }
            if (my.has("cgg")) {
                moRank.gradeGroup = my.getInt("cgg");
            }
            if (my.has("cg")) {
                moRank.grade = my.getInt("cg");
            }
            if (my.has("g")) {
                moRank.guildName = my.getString("g");
            }
            if (my.has("f")) {
                moRank.faction = my.getString("f");
            }
            // The own entry is always added first, so index 0 is the caller and indices 1 to n are
            // the "rl" entries in server order; with an empty "rl" the list holds just one
            // element.
            playerRanks.add(moRank);

            // Entries in "rl" accept more keys than "sd", including the partner, map, equip grade
            // and status fields.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                RankItemInfo playerRank = new RankItemInfo();

                if (jsonObject.has("pid")) {
                    playerRank.playerId = jsonObject.getInt("pid");
                }
                if (jsonObject.has("r")) {
                    playerRank.rank = jsonObject.getInt("r");
                }
                if (jsonObject.has("n")) {
                    playerRank.name = jsonObject.getString("n");
                }
                if (jsonObject.has("g")) {
                    playerRank.guildName = jsonObject.getString("g");
                }
                if (jsonObject.has("l")) {
                    playerRank.level = jsonObject.getInt("l");
                }
                if (jsonObject.has("bp")) {
                    playerRank.battlePower = jsonObject.getInt("bp");
                }
                if (jsonObject.has("cgg")) {
                    playerRank.gradeGroup = jsonObject.getInt("cgg");
                }
                if (jsonObject.has("cg")) {
                    playerRank.grade = jsonObject.getInt("cg");
                }
                if (jsonObject.has("g")) {
                    playerRank.guildName = jsonObject.getString("g");
                }
                if (jsonObject.has("f")) {
                    playerRank.faction = jsonObject.getString("f");
                }
                if (jsonObject.has("ppid")) {
                    playerRank.partnerId = jsonObject.getInt("ppid");
                }
                if (jsonObject.has("pn")) {
                    playerRank.partnerName = jsonObject.getString("pn");
                }
                if (jsonObject.has("ppb")) {
                    // partnerPower is read as a long, while the other numeric fields are read as
                    // ints.
                    playerRank.partnerPower = jsonObject.getLong("ppb");
                }
                if (jsonObject.has("mid")) {
                    playerRank.mapId = jsonObject.getInt("mid");
                }
                if (jsonObject.has("pl")) {
                    playerRank.partnerLevel = jsonObject.getInt("pl");
                }
                if (jsonObject.has("pt")) {
                    playerRank.partnerTitle = jsonObject.getString("pt");
                }
                if (jsonObject.has("eg")) {
                    playerRank.equipGrade = jsonObject.getInt("eg");
                }
                if (jsonObject.has("s")) {
                    playerRank.status = jsonObject.getInt("s");
                }

                playerRanks.add(playerRank);
            }
            // data is a List of RankItemInfo and is set only on a non-negative status.
            parse.data = playerRanks;
        }
        return parse;
    }

    /**
     * target is sent as "rid"; unlike the other senders here, this method takes no session
     * arguments.
     */
    public final void sendRankList(int target) {
        JSONObject js = new JSONObject();
        try {
            js.put("t", 4801);
            // uid and sid come from the shared GameState fields cachedIdA and cachedNameB, so
            // these must be set before this method is called.
            js.put("uid", GameState.cachedIdA);
            js.put("sid", GameState.cachedNameB);
            js.put("rid", target);
            // "os" and "s" are sent with the fixed values 0 and 50 on every call.
            js.put("os", 0);
            js.put("s", 50);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List<RequestParam> params = new ArrayList<>();
        params.add(new RequestParam("j", js.toString()));
        HttpPostTask post = new HttpPostTask(this, GameConfig.getServerUrl(),
                params, this.handler);
        ThreadPoolManager.getInstance().execute(post);
    }

}
