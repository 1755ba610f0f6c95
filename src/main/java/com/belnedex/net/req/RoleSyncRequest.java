/*
 * Synchronises a player's state with the server through a type 4011 request and decodes the reply
 * into a batch of typed Control updates. sendSync posts the player, session, last sync time, map
 * and tile position as form parameter "z" through the shared thread pool. parse reads the reply
 * timestamp "ts" and walks the "clist" array, handing each element to parseAction. parseAction
 * switches on the element's "t" field and builds the matching Control. The non-null results are
 * collected in order into a TimedListRecord, which becomes the response data when status is zero
 * or more.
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
import com.belnedex.net.control.ChatControl;
import com.belnedex.net.control.ChatHistoryControl;
import com.belnedex.net.control.ChatMsg;
import com.belnedex.net.control.CommerceStatusControl;
import com.belnedex.net.control.CommerceTypeControl;
import com.belnedex.net.control.Control;
import com.belnedex.net.control.ConfigControl;
import com.belnedex.net.control.FlagsControl;
import com.belnedex.net.control.GiftControl;
import com.belnedex.net.control.ListControl;
import com.belnedex.net.control.PingControl;
import com.belnedex.net.control.PmAction;
import com.belnedex.net.control.PositionControl;
import com.belnedex.net.control.RoomControl;
import com.belnedex.net.control.SizeControl;
import com.belnedex.net.control.TeamControl;
import com.belnedex.net.control.TimedListRecord;
import com.belnedex.net.control.VipControl;
import com.belnedex.net.req.battle3.ItemData;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述: 角色数据同步请求
 */
public final class RoleSyncRequest extends NetRequest {

    public RoleSyncRequest(ResponseCallback callback) {
        super(callback);
    }

    /**
     * Builds a ChatMsg from one message object. The keys "sid", "sn", "msg", "st" and "cid" are
     * all required, and a missing one throws JSONException.
     */
    public static ChatMsg parseMessage(JSONObject msg) throws JSONException {

        int targetId = msg.getInt("sid");
        String msgString = msg.getString("sn");
        String channelName = msg.getString("msg");
        long time = msg.getLong("st");
        int channelId = msg.getInt("cid");

        return new ChatMsg(targetId, msgString, channelName, time, channelId);
    }

    /**
     * Returns null for any "t" that has no case, such as 16, and parse drops nulls. Unknown
     * entries are therefore skipped silently, while a malformed entry of a known type throws and
     * aborts the whole parse.
     */
    private Control parseAction(JSONObject jo) throws JSONException {
        Control ac = null;
        int type = jo.getInt("t");
        switch (type) {
            case 1: {

                int pm = jo.getInt("pm");
                int grade = jo.getInt("g");
                int guide = jo.getInt("tg");
                ac = new PmAction(pm, grade, guide);
                break;
            }
            case 2: {

                // Messages keep the server's order; an empty "msgs" gives a ChatControl with a
                // zero-length array.
                JSONArray jsonArray = jo.getJSONArray("msgs");
                int msgCount = jsonArray.length();
                ChatMsg[] msgs = new ChatMsg[msgCount];

                for (int i = 0; i < msgCount; i++) {
                    JSONObject m = jsonArray.getJSONObject(i);
                    ChatMsg msg = parseMessage(m);
                    msgs[i] = msg;
                }
                ac = new ChatControl(msgs);
                break;
            }
            case 3: {

                // Decoding of the player list is delegated to MapInfoReq, which reads from this
                // same entry object.
                List playerInfos = MapInfoReq.parsePlayerList(jo);
                ac = new ListControl(playerInfos);
                break;
            }
            case 4: {

                int status = jo.getInt("s");
                ac = new CommerceStatusControl(status);
                break;
            }
            case 5: {

                // In this case "s" is an array of ints, while case 4 reads "s" as a single int.
                JSONArray array = jo.getJSONArray("s");
                int[] gifts = new int[array.length()];
                for (int i = 0; i < gifts.length; i++) {
                    gifts[i] = array.getInt(i);
                }
                ac = new GiftControl(gifts);
                break;
            }
            case 6: {

                // VipControl takes level before exp, the reverse of the read order: "ll" is the
                // level and "cl" is the exp.
                int exp = jo.getInt("cl");
                int level = jo.getInt("ll");
                ac = new VipControl(level, exp);
                break;
            }
            case 7: {

                ac = new PingControl();
                break;
            }
            case 8: {

                // "pe", "re" and "lp" are required, while "ac" and "il" are optional. Each "il"
                // entry adds its "id" and "ia" to the parallel itemIds and itemAmounts lists at
                // the same index.
                ItemData data = new ItemData();
                data.pending = jo.getInt("pe");
                data.remain = jo.getInt("re");
                data.lapse = jo.getInt("lp");
                if (jo.has("ac")) {
                    data.active = jo.getInt("ac");
                }
                if (jo.has("il")) {
                    JSONArray array = jo.getJSONArray("il");
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject ids = array.getJSONObject(i);
                        data.itemIds.add(ids.getInt("id"));
                        data.itemAmounts.add(ids.getInt("ia"));
                    }
                }
                ac = new RoomControl(data);
                break;
            }
            case 9: {

                int ex = jo.getInt("elp");
                ac = new TeamControl(ex);
                break;
            }
            case 10: {

                // Cases 10, 11, 14 and 17 read nothing from the entry; they pass only this request
                // to the control they build.
                ac = new RoleSyncTickAction(this);
                break;
            }
            case 11: {

                ac = new CodeProvider11(this);
                break;
            }
            case 12: {

                int bid = jo.getInt("bid");
                int at = jo.getInt("at");
                ac = new SizeControl(bid, at);
                break;
            }
            // 模块列表
            case 13: {

                JSONArray blockList = jo.getJSONArray("mbl");
                // A fresh array the size of GameState.clearedFlags is built, so every flag not
                // listed in "mbl" is false. GameState.clearedFlags itself is not changed here.
                boolean[] clearedFlags = new boolean[GameState.clearedFlags.length];
                for (int i = 0; i < blockList.length(); i++) {
                    int blockId = blockList.getInt(i);
                    LogUtil.debug("StoneLog", "moduleblock " + blockId);
                    // Block ids are 1-based, so id 3 sets index 2. An id larger than the array
                    // length is logged and skipped: with 10 flags, id 11 is ignored while id 10
                    // sets index 9.
                    if (blockId > clearedFlags.length) {
                        LogUtil.error("StoneLog", "模块 " + blockId + " 不存在");
                    } else {
                        clearedFlags[blockId - 1] = true;
                    }
                }
                ac = new FlagsControl(clearedFlags);
                break;
            }
            case 14: {

                ac = new CodeProvider14(this);
                break;
            }
            case 15: {

                int id = jo.getInt("id");
                int status = jo.getInt("s");
                int maxId = 0;
                // "br" is read only when status is 0; for any other status maxId stays 0.
                if (status == 0) {
                    maxId = jo.getInt("br");
                }
                ac = new ConfigControl(id, status, maxId);
                break;
            }
            case 17: {

                ac = new CodeProvider17(this);
                break;
            }
            case 18: {

                // A missing "es" or "et" defaults to 0 instead of throwing.
                int withdraw = jo.has("es") ? jo.getInt("es") : 0;
                int bargain = jo.has("et") ? jo.getInt("et") : 0;
                ac = new CommerceTypeControl(withdraw, bargain);
                break;
            }
            case 19: {

                // Likewise, "mid" and "at" default to 0 when absent.
                int walk = jo.has("mid") ? jo.getInt("mid") : 0;
                int moveType = jo.has("at") ? jo.getInt("at") : 0;
                ac = new PositionControl(walk, moveType);
                break;
            }
            case 20: {
                List playerInfos = MapInfoReq.parseBlockList(jo);
                ac = new ChatHistoryControl(playerInfos);
                break;
            }
            default: {
                break;
            }
        }
        return ac;
    }

    @Override
    public final Object parse(String str) throws JSONException {

        LogUtil.error("RoleSyncReq Line:130", str);
        JSONObject js = new JSONObject(str);
        DefaultResponse parse = new DefaultResponse(js);

        if (parse.status >= 0) {
            TimedListRecord ts = new TimedListRecord();
            // "ts" and "clist" are required on success; a missing key throws JSONException.
            ts.timestamp = js.getLong("ts");
            JSONArray jsonArray = js.getJSONArray("clist");
            int listLength = jsonArray.length();
            for (int i = 0; i < listLength; i++) {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                Control action = parseAction(jsonObject);
                // Skipping nulls keeps entries for unhandled types out of ts.items, so every item
                // there is non-null.
                if (action != null) {
                    ts.items.add(action);
                }
            }
            parse.data = ts;
        }
        return parse;
    }

    /**
     * Type 4011 sync. lastSyncTime goes under "ts", mapId under "mid", tileX under "lx" and tileY
     * under "ly".
     */
    public final void sendSync(int playerId, String sid, long lastSyncTime,
                               int mapId, int tileX, int tileY) {
        JSONObject js = new JSONObject();
        try {
            js.put("t", 4011);
            js.put("uid", playerId);
            js.put("sid", sid);
            js.put("ts", lastSyncTime);
            js.put("mid", mapId);
            js.put("lx", tileX);
            js.put("ly", tileY);
        } catch (JSONException e) {
            // A JSON error is logged as a warning and nothing is sent.
            Log.w(this.getClass().getName(), "玩家数据同步请求参数错误！", e);
            return;
        }
        String strJSON = js.toString();
        List<RequestParam> params = new ArrayList<>();
        // The body is sent under form parameter "z", the same key MailRequest uses, rather than
        // "j".
        RequestParam entity = new RequestParam("z", strJSON);
        params.add(entity);
        HttpPostTask post = new HttpPostTask(this, GameConfig.getServerUrl(),
                params, this.handler);
        ThreadPoolManager.getInstance().execute(post);
    }
}
