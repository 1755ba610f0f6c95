/*
 * Requests details of a pet or a piece of equipment with message type 2003 and parses the reply
 * into RequestInfo. parse copies ot into data.id. With 1, it fills data.request with a PetDetail
 * read from pd. With 2, it starts from the equipment record that GameDataReader holds for ed.pid
 * and overlays any stat keys the reply carries. Any other ot leaves a bare RequestInfo with only
 * id set, and no ot leaves it untouched. sendUnitOperation sends the caller's type, id and target
 * as ot, pid and tid.
 */
package com.belnedex.net.req;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.RequestInfo;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.net.req.game.PetDetail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UnitInfoRequest extends NetRequest {

    public UnitInfoRequest(final ResponseCallback handler) {
        super(handler);
    }

    @Override
    public final Object parse(final String jsonStr) throws JSONException {
        final JSONObject json = new JSONObject(jsonStr);
        final DefaultResponse response = new DefaultResponse(json);

        // A negative status leaves data null; otherwise data is always a RequestInfo, even when it
        // is empty.
        if (response.status >= 0) {
            final RequestInfo data = new RequestInfo();

            // Without ot the RequestInfo keeps its defaults, and neither pd nor ed is read.
            if (json.has("ot")) {
                data.id = json.getInt("ot");

                if (data.id == 1) { // pet
                    // When ot is 1, pd is required, and so is every scalar key read below through
                    // sl's predecessor ia; any missing one throws JSONException out of parse.
                    final JSONObject petDetailObj = json.getJSONObject("pd");
                    data.request = new PetDetail();

                    data.request.name = petDetailObj.getString("n");
                    data.request.petId = petDetailObj.getInt("pid");
                    // The reply's short keys map to these fields: mid to imageId, ps to quality,
                    // sy to comprehension, g to starProgress and mg to starCount.
                    data.request.imageId = petDetailObj.getInt("mid");
                    data.request.quality = petDetailObj.getInt("ps");
                    data.request.level = petDetailObj.getInt("lv");
                    data.request.comprehension = petDetailObj.getInt("sy");
                    data.request.starProgress = petDetailObj.getInt("g");

                    data.request.starCount = petDetailObj.getInt("mg");
                    data.request.minMagicAtk = petDetailObj.getInt("pa");
                    data.request.lifeValue = petDetailObj.getInt("la");
                    data.request.defense = petDetailObj.getInt("ma");
                    data.request.maxMagicAtk = petDetailObj.getInt("ha");
                    data.request.magicDefense = petDetailObj.getInt("sa");
                    data.request.minPhysAtk = petDetailObj.getInt("ia");

                    // Each sl entry appends an id and a level in step, so index i of skillIds
                    // matches index i of skillLevels.
                    if (petDetailObj.has("sl")) {
                        final JSONArray mSkillsArr = petDetailObj.getJSONArray("sl");
                        for (int i = 0; i < mSkillsArr.length(); ++i) {
                            final JSONObject obj = mSkillsArr.getJSONObject(i);
                            data.request.skillIds.add(obj.getInt("id"));
                            data.request.skillLevels.add(obj.getInt("l"));
                        }
                    }
                    // bal holds plain integers, appended to attributes in array order.
                    if (petDetailObj.has("bal")) {
                        final JSONArray barrierSkillArr = petDetailObj.getJSONArray("bal");
                        for (int i = 0; i < barrierSkillArr.length(); ++i) {
                            data.request.attributes.add(barrierSkillArr.getInt(i));
                        }
                    }
                    // psl entries go into the same two lists after sl. With two sl entries and one
                    // psl entry, skillIds holds three ids and the psl id sits at index 2.
                    if (petDetailObj.has("psl")) {
                        final JSONArray askSkillArr = petDetailObj.getJSONArray("psl");
                        for (int i = 0; i < askSkillArr.length(); ++i) {
                            final JSONObject obj = askSkillArr.getJSONObject(i);
                            data.request.skillIds.add(obj.getInt("id"));
                            data.request.skillLevels.add(obj.getInt("l"));
                        }
                    }
                } else if (data.id == 2) { // equipment
                    // When ot is 2, ed is required, and so is its pid.
                    final JSONObject equipmentObj = json.getJSONObject("ed");
                    data.npc = new EquipInfo();

                    // The base record comes from local game data keyed by pid, and the reader is
                    // closed right after loading.
                    final int id = equipmentObj.getInt("pid");
                    final GameDataReader dr = new GameDataReader();
                    data.npc = dr.loadEquipInfo(id);
                    dr.close();

                    // Each optional key below overrides only its own field; absent keys keep the
                    // value loaded from game data.
                    if (equipmentObj.has("b")) {
                        data.npc.bindType = equipmentObj.getInt("b");
                    }

                    if (equipmentObj.has("bp")) {
                        data.npc.battlePower = equipmentObj.getInt("bp");
                    }

                    if (equipmentObj.has("e")) {
                        data.npc.enhanceLevel = equipmentObj.getInt("e");
                    }

                    if (equipmentObj.has("st")) {
                        data.npc.strength = equipmentObj.getInt("st");
                    }

                    if (equipmentObj.has("sl")) {
                        data.npc.strengthenLevel = equipmentObj.getInt("sl");
                    }

                    if (equipmentObj.has("l")) {
                        data.npc.life = equipmentObj.getInt("l");
                    }
                    if (equipmentObj.has("pd")) {
                        data.npc.physicalDefense = equipmentObj.getInt("pd");
                    }
                    if (equipmentObj.has("md")) {
                        data.npc.magicDefense = equipmentObj.getInt("md");
                    }
                    if (equipmentObj.has("lpa")) {
                        data.npc.minPhysicalAttack = equipmentObj.getInt("lpa");
                    }
                    if (equipmentObj.has("hpa")) {
                        data.npc.maxPhysicalAttack = equipmentObj.getInt("hpa");
                    }
                    if (equipmentObj.has("lma")) {
                        data.npc.minMagicAttack = equipmentObj.getInt("lma");
                    }
                    if (equipmentObj.has("hma")) {
                        data.npc.maxMagicAttack = equipmentObj.getInt("hma");
                    }
                    // p, i, h, m and s fill power, inspiration, health, mind and speed only when
                    // the reply sends them.
                    if (equipmentObj.has("p")) {
                        data.npc.power = equipmentObj.getInt("p");
                    }

                    if (equipmentObj.has("i")) {
                        data.npc.inspiration = equipmentObj.getInt("i");
                    }
                    if (equipmentObj.has("h")) {
                        data.npc.health = equipmentObj.getInt("h");
                    }
                    if (equipmentObj.has("m")) {
                        data.npc.mind = equipmentObj.getInt("m");
                    }
                    if (equipmentObj.has("s")) {
                        data.npc.speed = equipmentObj.getInt("s");
                    }
                    if (equipmentObj.has("hit")) {
                        data.npc.hit = equipmentObj.getInt("hit");
                    }
                    if (equipmentObj.has("cd")) {
                        data.npc.criticalDefense = equipmentObj.getInt("cd");
                    }
                    if (equipmentObj.has("d")) {
                        data.npc.dodge = equipmentObj.getInt("d");
                    }
                    if (equipmentObj.has("c")) {
                        data.npc.critical = equipmentObj.getInt("c");
                    }
                    if (equipmentObj.has("dd")) {
                        data.npc.defenseBreak = equipmentObj.getInt("dd");
                    }
                    if (equipmentObj.has("st")) {
                        data.npc.strength = equipmentObj.getInt("st");
                    }
                    // pid was already read as required, so this sets the record's id to the
                    // reply's value.
                    if (equipmentObj.has("pid")) {
                        data.npc.id = equipmentObj.getInt("pid");
                    }
                }
            }
            response.data = data;
        }
        return response;
    }

    /**
     * type decides how the reply is parsed: 1 for a pet, 2 for equipment. id goes under pid and
     * targetId under tid.
     */
    public final void sendUnitOperation(final int userID, final String sid, final int type, final int id,
            final int targetId) {
        final JSONObject json = new JSONObject();
        try {
            json.put("t", 2003);
            json.put("uid", userID);
            json.put("sid", sid);
            json.put("ot", type);
            json.put("pid", id);
            json.put("tid", targetId);
        } catch (final JSONException e) {
            // If the JSON cannot be built, the trace is printed and nothing is posted.
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, super.handler);
        ThreadPoolManager.getInstance().execute(task);
    }

}
