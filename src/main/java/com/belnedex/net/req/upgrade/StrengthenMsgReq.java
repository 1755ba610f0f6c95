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
 * 功能描述:
 * 2105	{"t",2105,"uid",1,"sid",1,"eid",1}
 * 返回	装备属性, 可选 plid, plat, sr
 * 错误	状态为负数
 * </pre>
 */
public final class StrengthenMsgReq extends NetRequest {

    public StrengthenMsgReq(ResponseCallback handler) {
        super(handler);
    }

    @Override
    public Object parse(String data) throws JSONException {
        LogUtil.debug("StrengthenMsgReq Line:51", data);

        JSONObject object = new JSONObject(data);
        DefaultResponse resp = new DefaultResponse(object);

        // >= 0 表示正确返回
        if (resp.status >= 0) {
     

            StrengthenMsgData data1 = new StrengthenMsgData();

            

            EquipInfo info = new EquipInfo();
            // Unlike RefineReq and StrengthenReq, bpid and bia are optional here, so a reply
            // without them still parses.
            if(object.has("bpid")){
                info.baseId = object.getInt("bpid");
            }
            if(object.has("bia")){
                info.baseIncrease = object.getInt("bia");   
            }
            // 伤害
            if (object.has("d")) {
                info.damage = object.getInt("d");
                info.damageNum = object.getInt("dn");
            }
            // 生命值
            if (object.has("h")) {
                info.hp = object.getInt("h");
                info.hpNum = object.getInt("hn");
            }
            // 命中
            if (object.has("hit")) {
                info.hit = object.getInt("hit");
                info.hitNum = object.getInt("hitn");
            }
            // 内丹
            if (object.has("i")) {
                info.inner = object.getInt("i");
                info.innerNum = object.getInt("in");
            }
            // 幸运
            if (object.has("l")) {
                info.lucky = object.getInt("l");
                info.luckyNum = object.getInt("ln");
            }
            // 法术防御
            if (object.has("md")) {
                info.magicDef = object.getInt("md");
                info.magicDefNum = object.getInt("mdn");
            }
            // 法术命中
            if (object.has("hma")) {
                info.hitMagicAtk = object.getInt("hma");
                info.hitMagicAtkNum = object.getInt("hman");
            }
            // 生命加成
            if (object.has("hpa")) {
                info.hpAdd = object.getInt("hpa");
                info.hpAddNum = object.getInt("hpan");
            }
            // 法术幸运
            if (object.has("lma")) {
                info.luckMagicAtk = object.getInt("lma");
                info.luckMagicAtkNum = object.getInt("lman");
            }
            // 法力加成
            if (object.has("lpa")) {
                info.lpAdd = object.getInt("lpa");
                info.lpAddNum = object.getInt("lpan");
            }
            // 物理防御
            if (object.has("pd")) {
                info.physDef = object.getInt("pd");
                info.physDefNum = object.getInt("pdn");
            }
            // 法力
            if (object.has("p")) {
                info.power = object.getInt("p");
                info.powerNum = object.getInt("pn");
            }
            // 速度
            if (object.has("s")) {
                info.speed = object.getInt("s");
                info.speedNum = object.getInt("sn");
            }
            // 智力(m)
            if (object.has("m")) {
                info.mind = object.getInt("m");
                info.mindNum = object.getInt("mn");
            }
            // 暴击
            if (object.has("c")) {
                info.crit = object.getInt("c");
                info.critNum = object.getInt("cn");
            }
            // 插槽
            if (object.has("sl")) {
                info.slotLevel = object.getInt("sl");
            }
            if (object.has("cmsl")) {
                info.cmSlot = object.getInt("cmsl");
            }
            if (object.has("fmsl")) {
                info.fmSlot = object.getInt("fmsl");
            }
            // 经验
            if (object.has("exp")) {
                // exp is the only field read as a long. The rest are ints.
                info.exp = object.getLong("exp");
            }
            // 战斗力
            if (object.has("bp")) {
                // bp is stored only in the attributes, because StrengthenMsgData has no battle
                // power field of its own.
                info.battlePower = object.getInt("bp");
            }
            // 状态
            if (object.has("st")) {
                info.state = object.getInt("st");
            }
            data1.attrs=info;
            
            // plid, plat and sr are optional. Absent ones leave playerId, platform and sortRank at
            // 0.
            if(object.has("plid")){
                data1.playerId =  object.getInt("plid");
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
     * 功能描述:查询强化装备信息请求
     * </pre>
     */
    public void sendStrengthenMsg(final int playerId, final String sid, final int friendId) {
        JSONObject object = new JSONObject();
        try {
            // Type 2105 only queries the equipment's info. StrengthenReq sends 2106 to perform the
            // strengthen.
            object.put("t", 2105);
            object.put("uid", playerId);
            object.put("sid", sid);
            // The friendId argument is sent under the key eid.
            object.put("eid", friendId);

        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON build failure nothing is posted, so no response reaches the handler.
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", object.toString()));
        HttpPostTask post = new HttpPostTask(this, GameConfig.getServerUrl(), params, oHandler);
        ThreadPoolManager.getInstance().execute(post);
    }



}
