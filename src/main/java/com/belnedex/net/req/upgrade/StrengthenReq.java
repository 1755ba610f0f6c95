/*
 * Sends the strengthen-equipment request (type 2106) and parses the reply straight into an
 * EquipInfo, which becomes the response data with no holder object. sendStrengthen builds a JSON
 * body of uid, sid and eid and puts it in the "j" form parameter. It then queues an HttpPostTask,
 * given this request and the inherited callback, through ThreadPoolManager. parse fills data only
 * when the DefaultResponse status is zero or above. Otherwise the response goes back with data not
 * set here.
 */
package com.belnedex.net.req.upgrade;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述:强化用户装备
 * 
 */
public final class StrengthenReq extends NetRequest {

    public StrengthenReq(ResponseCallback handler) {
        super(handler);
    }

    @Override
    public Object parse(String data) throws JSONException {
        LogUtil.error("StrengthenReq Line:127", data);

        JSONObject object = new JSONObject(data);
        DefaultResponse resp = new DefaultResponse(object);

        // >= 0 表示正确返回
        if (resp.status >= 0) {
     
            // Callers reading resp.data cast it to EquipInfo here, unlike the refine and info
            // requests, which return a holder object.
            EquipInfo info = new EquipInfo();
            // bpid and bia are read without a presence check, so a success reply missing either
            // throws JSONException out of parse.
            info.breakItemId = object.getInt("bpid");
            info.breakCount = object.getInt("bia");
            // 伤害
            if (object.has("d")) {
                info.dodge = object.getInt("d");
                info.attr11After = object.getInt("dn");
            }
            // 生命值
            if (object.has("h")) {
                info.health = object.getInt("h");
                info.attr7After = object.getInt("hn");
            }
            // 命中
            if (object.has("hit")) {
                info.hit = object.getInt("hit");
                info.attr12After = object.getInt("hitn");
            }
            // 内丹
            if (object.has("i")) {
                info.inspiration = object.getInt("i");
                info.attr8After = object.getInt("in");
            }
            // 幸运
            if (object.has("l")) {
                info.life = object.getInt("l");
                info.attr5After = object.getInt("ln");
            }
            // 法术防御
            if (object.has("md")) {
                info.magicDefense = object.getInt("md");
                info.attr16After = object.getInt("mdn");
            }
            // 法术命中
            if (object.has("hma")) {
                info.maxMagicAttack = object.getInt("hma");
                info.attr4After = object.getInt("hman");
            }
            // 生命加成
            if (object.has("hpa")) {
                info.maxPhysicalAttack = object.getInt("hpa");
                info.attr2After = object.getInt("hpan");
            }
            // 法术幸运
            if (object.has("lma")) {
                info.minMagicAttack = object.getInt("lma");
                info.attr3After = object.getInt("lman");
            }
            // 法力加成
            if (object.has("lpa")) {
                info.minPhysicalAttack = object.getInt("lpa");
                info.attr1After = object.getInt("lpan");
            }
            // 物理防御
            if (object.has("pd")) {
                info.physicalDefense = object.getInt("pd");
                info.attr17After = object.getInt("pdn");
            }
            // 法力
            if (object.has("p")) {
                info.power = object.getInt("p");
                info.attr6After = object.getInt("pn");
            }
            // 速度
            if (object.has("s")) {
                info.speed = object.getInt("s");
                info.attr10After = object.getInt("sn");
            }
            // 智力(m)
            if (object.has("m")) {
                info.mind = object.getInt("m");
                info.attr9After = object.getInt("mn");
            }
            // 暴击
            if (object.has("c")) {
                info.critical = object.getInt("c");
                info.attr13After = object.getInt("cn");
            }
            // 插槽
            if (object.has("sl")) {
                // The three level keys are independent; any that is absent leaves its field at the
                // EquipInfo initial value.
                info.strengthenLevel = object.getInt("sl");
            }
            if (object.has("cmsl")) {
                info.maxLevel = object.getInt("cmsl");
            }
            if (object.has("fmsl")) {
                info.limitLevel = object.getInt("fmsl");
            }
            // 经验
            if (object.has("exp")) {
                // exp is read with getLong to match the long needGold field.
                info.needGold = object.getLong("exp");
            }
            // 战斗力
            if (object.has("bp")) {
                info.battlePower = object.getInt("bp");
            }
            // 状态
            if (object.has("st")) {
                info.strength = object.getInt("st");
            }
            // Unlike the refine and info replies, plid, plat and sr are not read, so any such keys
            // in this reply are ignored.
            resp.data = info;
        }
        return resp;
    }

    /**
     * <pre>
     * 功能描述:强化装备请求
     * </pre>
     */
    public void sendStrengthen(final int playerId, final String sid, final int friendId) {
        JSONObject object = new JSONObject();
        try {
            object.put("t", 2106);
            object.put("uid", playerId);
            object.put("sid", sid);
            // friendId is posted as "eid"; for example (7, "abc", 12) gives t=2106, uid=7,
            // sid="abc", eid=12.
            object.put("eid", friendId);

        } catch (JSONException e) {
            // On a JSON build failure the stack trace is printed and the method returns before any
            // task exists.
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", object.toString()));
        HttpPostTask post = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(post);
    }

    

}
