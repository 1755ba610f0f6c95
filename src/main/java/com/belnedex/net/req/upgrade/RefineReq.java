/*
 * Sends the equipment refine request (type 2112) and parses its reply into a RefineData whose
 * attrs field holds an EquipInfo. sendRefine packs uid, sid, eid and the ispl flag into one JSON
 * string, posted as the "j" parameter. The HttpPostTask is given this request and the inherited
 * callback, and it is queued through ThreadPoolManager. parse wraps the reply in a DefaultResponse
 * and copies fields into RefineData only for a status of zero or above. Keys usl, bpid and bia are
 * required, while the rest are read only when present.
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
 * <pre>
 * 功能描述:提炼
 * 
 * 请求	{"t",2112,"uid",1,"sid",1,"eid",4,"ispl",0:1}
 * 返回	usl, 可选 dsl, 装备属性 (bpid, bia, d/dn, h/hn, hit/hitn, i/in, l/ln, md/mdn, hma/hman, hpa/hpan,
 * 		lma/lman, lpa/lpan, pd/pdn, p/pn, s/sn, m/mn, c/cn, sl, cmsl, fmsl, exp, bp, st), 可选 plid, plat, sr
 * 错误	状态为负数
 * </pre>
 */
public final class RefineReq extends NetRequest {

    public RefineReq(ResponseCallback handler) {
        super(handler);
    }

    @Override
    public Object parse(String data) throws JSONException {
        LogUtil.error("RefineReq Line:127", data);

        JSONObject object = new JSONObject(data);
        DefaultResponse resp = new DefaultResponse(object);

        // >= 0 表示正确返回
        if (resp.status >= 0) {
            
            // deletedSlot stays 0 when "dsl" is missing, so a missing value cannot be told apart
            // from a sent 0.
            RefineData data1 = new RefineData();
            data1.unlockSlot = object.getInt("usl");
            if(object.has("dsl")){
                data1.deletedSlot = object.getInt("dsl");   
            }
            
            // 提炼属性
            EquipInfo info = new EquipInfo();
            // Unlike the presence-checked attributes below, bpid and bia use getInt directly, so a
            // success reply lacking either throws JSONException.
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
                // The three level keys are checked one by one, so any subset of them may appear in
                // the reply.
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
                // "exp" is read as a long into needGold, so values beyond the int range are kept
                // intact.
                info.needGold = object.getLong("exp");
            }
            // 战斗力
            if (object.has("bp")) {
                // Battle power is stored twice, in the EquipInfo and on RefineData itself, so
                // readers of either field see the same number.
                info.battlePower = object.getInt("bp");
                data1.battlePower = object.getInt("bp");
            }
            // 状态
            if (object.has("st")) {
                info.strength = object.getInt("st");
            }
            data1.attrs=info;
            
            // plid, plat and sr are optional and default to 0 when absent.
            if(object.has("plid")){
                data1.playerId = object.getInt("plid");
            }
            if(object.has("plat")){
                data1.platform =  object.getInt("plat");
            }
            if(object.has("sr")){
                data1.sortRank = object.getInt("sr");
            }
            resp.data = data1;
        }
        return resp;
    }

    /**
     * <pre>
     * 功能描述:提炼装备请求
     * </pre>
     */
    public void sendRefine(final int playerId, final String sid, final int eid,  int ispl) {
        JSONObject object = new JSONObject();
        try {
            object.put("t", 2112);
            object.put("uid", playerId);
            object.put("sid", sid);
            object.put("eid", eid);
            // ispl is sent as given, with no range check; for example (7, "abc", 4, 1) produces
            // t=2112, uid=7, sid="abc", eid=4, ispl=1.
            object.put("ispl", ispl);
            
        } catch (JSONException e) {
            // If building the JSON fails, the trace is printed and the method returns before any
            // task is created for this call.
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", object.toString()));
        HttpPostTask post = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(post);
    }
    

}
