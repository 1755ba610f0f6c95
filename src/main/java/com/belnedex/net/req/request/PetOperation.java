/*
 * Sends a detail request for an auction item and turns the reply into a pet or an equipment
 * object. sendItemInfo builds the JSON, wraps it as form field "j" and queues an HttpPostTask,
 * carrying this object and its handler, on the shared thread pool. parse reads the reply text into
 * a DefaultResponse and branches only for a status of zero or more. The pet branch goes through
 * parsePetDetail. The equipment branch starts from a locally loaded EquipInfo and overlays the
 * fields that the reply carries. The class declares no fields of its own.
 */
package com.belnedex.net.req.request;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.NetRequest;
import com.belnedex.net.DefaultResponse;
import com.net.req.pet.PetDetailReq;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks for the detail of an auction item and parses the reply by its "ot" value. A value of 1 gives a PetInfo built
 * from "pd", and 2 gives an EquipInfo built from "ed". Any other value leaves data unset.
 */
public final class PetOperation extends NetRequest {
    public PetOperation(ResponseCallback callback) {
        super(callback);
    }

    /**
     * Builds the base PetInfo with PetDetailReq.parsePetInfo, then adds the item id, the bonus ids
     * and the skill slots from the same JSON object.
     */
    private static PetInfo parsePetDetail(JSONObject jSONObject) throws JSONException {
        GameDataReader gameDataReader = new GameDataReader();
        PetInfo parsePetInfo = PetDetailReq.parsePetInfo(jSONObject);
        try {
        // A null result, or one with an id of zero or less, is returned untouched, without the
        // extras or the skill slots.
        if (parsePetInfo != null && parsePetInfo.id > 0) {
            if (jSONObject.has("piid")) {
                parsePetInfo.petItemId = jSONObject.getInt("piid");
            }
            // Each "bal" entry is appended in order to bonusIds, after anything already in that
            // list.
            if (jSONObject.has("bal")) {
                JSONArray jSONArray = jSONObject.getJSONArray("bal");
                for (int i = 0; i < jSONArray.length(); i++) {
                    parsePetInfo.bonusIds.add(Integer.valueOf(jSONArray.getInt(i)));
                }
            }
            // Inside this branch "sl" is required. A pet without it makes getJSONArray throw, and
            // the whole parse fails.
            JSONArray jSONArray = jSONObject.getJSONArray("sl");
            // fill all 12 slots first; "psl" entries are placed from slot 6 on
            for (int slot = 0; slot < 12; slot++) {
                parsePetInfo.skills.add(new PetSkill());
            }
            // Entry i of "sl" replaces index i, and entry i of "psl" replaces index i + 6. For
            // example, two "sl" entries and one "psl" entry fill indices 0, 1 and 6, and the rest
            // stay blank PetSkill objects. If skills started empty, more than 12 "sl" entries or
            // more than 6 "psl" entries make set throw IndexOutOfBoundsException.
            for (int i = 0; i < jSONArray.length(); i++) {
                JSONObject skillJson = jSONArray.getJSONObject(i);
                PetSkill petSkill = new PetSkill();
                petSkill.id = skillJson.getInt("id");
                petSkill.level = skillJson.getInt("l");
                parsePetInfo.skills.set(i, petSkill);
            }
            if (jSONObject.has("psl")) {
                jSONArray = jSONObject.getJSONArray("psl");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject skillJson = jSONArray.getJSONObject(i);
                    PetSkill petSkill = new PetSkill();
                    petSkill.id = skillJson.getInt("id");
                    petSkill.level = skillJson.getInt("l");
                    parsePetInfo.skills.set(i + 6, petSkill);
                }
            }
        }
        } finally {
            gameDataReader.close();
        }
        return parsePetInfo;
    }

    @Override
    public final Object parse(String response) throws JSONException {
        LogUtil.error(this, response);
        JSONObject jSONObject = new JSONObject(response);
        DefaultResponse response2 = new DefaultResponse(jSONObject);
        if (response2.status >= 0) {
            // Once the status check passes, "ot" is required. For any type other than 1 or 2, the
            // response comes back with data as DefaultResponse set it.
            int infoType = jSONObject.getInt("ot");
            EquipInfo loadEquipInfo;
            if (infoType == 1) {
                // This "pd" is the top-level pet object. Inside "ed", the same key holds
                // physicalDefense.
                response2.data = parsePetDetail(jSONObject.getJSONObject("pd"));
            } else if (infoType == 2) {
                JSONObject jSONObject2 = jSONObject.getJSONObject("ed");
                // "pid" is required. It selects the local equipment record whose values the reply
                // then overrides.
                int equipId = jSONObject2.getInt("pid");
                GameDataReader gameDataReader = new GameDataReader();
                loadEquipInfo = gameDataReader.loadEquipInfo(equipId);
                gameDataReader.close();
                // Each key from here on is optional. When a key is absent, the field keeps the
                // value that loadEquipInfo supplied.
                if (jSONObject2.has("b")) {
                    loadEquipInfo.bindType = jSONObject2.getInt("b");
                }
                if (jSONObject2.has("bp")) {
                    loadEquipInfo.battlePower = jSONObject2.getInt("bp");
                }
                if (jSONObject2.has("e")) {
                    loadEquipInfo.enhanceLevel = jSONObject2.getInt("e");
                }
                if (jSONObject2.has("st")) {
                    loadEquipInfo.strength = jSONObject2.getInt("st");
                }
                if (jSONObject2.has("sl")) {
                    loadEquipInfo.strengthenLevel = jSONObject2.getInt("sl");
                }
                if (jSONObject2.has("l")) {
                    loadEquipInfo.life = jSONObject2.getInt("l");
                }
                if (jSONObject2.has("pd")) {
                    loadEquipInfo.physicalDefense = jSONObject2.getInt("pd");
                }
                if (jSONObject2.has("md")) {
                    loadEquipInfo.magicDefense = jSONObject2.getInt("md");
                }
                if (jSONObject2.has("lpa")) {
                    loadEquipInfo.minPhysicalAttack = jSONObject2.getInt("lpa");
                }
                if (jSONObject2.has("hpa")) {
                    loadEquipInfo.maxPhysicalAttack = jSONObject2.getInt("hpa");
                }
                if (jSONObject2.has("lma")) {
                    loadEquipInfo.minMagicAttack = jSONObject2.getInt("lma");
                }
                if (jSONObject2.has("hma")) {
                    loadEquipInfo.maxMagicAttack = jSONObject2.getInt("hma");
                }
                if (jSONObject2.has("p")) {
                    loadEquipInfo.power = jSONObject2.getInt("p");
                }
                if (jSONObject2.has("i")) {
                    loadEquipInfo.inspiration = jSONObject2.getInt("i");
                }
                if (jSONObject2.has("h")) {
                    loadEquipInfo.health = jSONObject2.getInt("h");
                }
                if (jSONObject2.has("m")) {
                    loadEquipInfo.mind = jSONObject2.getInt("m");
                }
                if (jSONObject2.has("s")) {
                    loadEquipInfo.speed = jSONObject2.getInt("s");
                }
                if (jSONObject2.has("hit")) {
                    loadEquipInfo.hit = jSONObject2.getInt("hit");
                }
                if (jSONObject2.has("cd")) {
                    loadEquipInfo.criticalDefense = jSONObject2.getInt("cd");
                }
                if (jSONObject2.has("d")) {
                    loadEquipInfo.dodge = jSONObject2.getInt("d");
                }
                if (jSONObject2.has("c")) {
                    loadEquipInfo.critical = jSONObject2.getInt("c");
                }
                if (jSONObject2.has("dd")) {
                    loadEquipInfo.defenseBreak = jSONObject2.getInt("dd");
                }
                if (jSONObject2.has("st")) {
                    loadEquipInfo.strength = jSONObject2.getInt("st");
                }
                if (jSONObject2.has("pid")) {
                    loadEquipInfo.id = jSONObject2.getInt("pid");
                }
                response2.data = loadEquipInfo;
            }
        }
        return response2;
    }

    /**
     * Sends "t" 3113 with the two GameState values, the operation type as "ot" and the target as
     * "tid". parse later branches on the "ot" in the reply.
     */
    public final void sendItemInfo(int operationType, int targetId) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("t", 3113);
            jSONObject.put("uid", GameState.cachedIdA);
            jSONObject.put("sid", GameState.cachedNameB);
            jSONObject.put("ot", operationType);
            jSONObject.put("tid", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        List arrayList = new ArrayList();
        arrayList.add(new RequestParam("j", jSONObject.toString()));
        // The post runs on a pool thread, not on the caller's thread. The task receives this
        // object, the server URL, the "j" parameter and this.handler.
        ThreadPoolManager.getInstance().execute(new HttpPostTask(this, GameConfig.getServerUrl(), arrayList, this.handler));
    }
}
