/*
 * Requests a pet's full details with a type-1813 message carrying uid, sid, pid and a pl list, and
 * turns a successful reply into a PetInfoResponse. parse reads the identity fields, each current
 * and max attribute pair, and two optional skill fields. It then builds a fixed skill list of 12
 * placeholder PetSkill objects, overwritten from index 0 by the sl array and from index 6 by the
 * optional psl array. sendDetailRequest posts the JSON as form parameter j through an
 * HttpPostTask.
 */
package com.belnedex.net.req.pet;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.ui.petfusion.PetInfoResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宠物详细信息. 协议编号: 1813
 */
public final class PetDetailRequest extends NetRequest
{
    public PetDetailRequest(ResponseCallback handler)
    {
        super(handler);
    }

    @Override
    public final Object parse(String str) throws JSONException
    {
        JSONObject json = new JSONObject(str);
        DefaultResponse response = new DefaultResponse(json);
        PetInfoResponse result = new PetInfoResponse();
        // A PetInfoResponse is built either way, but it becomes data only when status is zero or
        // above.
        if (response.status >= 0)
        {
            result.petId = json.getInt("pid");
            result.parentPetId = json.getInt("ppid");
            result.monsterId = json.getInt("mid");
            result.name = json.getString("n");
            result.stage = json.getInt("ps");
            result.level = json.getInt("lv");

            result.battlePower = json.getInt("bp");
            result.physicalAttack = json.getInt("pa");
            result.physicalAttackMax = json.getInt("pam");
            result.lifeAttack = json.getInt("la");
            result.lifeAttackMax = json.getInt("lam");
            result.magicAttack = json.getInt("ma");
            result.magicAttackMax = json.getInt("mam");
            result.hpAttack = json.getInt("ha");
            result.hpAttackMax = json.getInt("ham");
            result.speedAttack = json.getInt("sa");
            result.speedAttackMax = json.getInt("sam");
            result.intelligenceAttack = json.getInt("ia");
            result.intelligenceAttackMax = json.getInt("iam");
            
            // gsid and nsl are optional; when they are absent, the fields keep whatever
            // PetInfoResponse starts with.
            if(json.has("gsid"))
            {
            	result.gainSkillId = json.getInt("gsid");
            }
            if(json.has("nsl"))
            {
            	result.nextSkillLevel = json.getInt("nsl");
            }
            
            // Unlike psl, the sl array is required, so getJSONArray throws if it is missing.
            JSONArray jsonSkills = json.getJSONArray("sl");
            
            // Appending 12 empty slots first lets set() write at fixed positions, since set()
            // replaces existing elements and cannot grow the list.
            for(int j = 0; j < 12; j++)
            {
            	PetSkill skill = new PetSkill();
            	result.skills.add(skill);
            }
            for (int i = 0; i < jsonSkills.length(); i++)
            {
            	JSONObject jsonSkill = jsonSkills.getJSONObject(i);
            	PetSkill skill = new PetSkill();
            	skill.id = jsonSkill.getInt("id");
            	skill.level = jsonSkill.getInt("l");
            	result.skills.set(i, skill);
            }
            
            //处理潜能技能
            if(json.has("psl"))
            {
            	jsonSkills = json.getJSONArray("psl");
            	for (int i = 0; i < jsonSkills.length(); i++)
                {
            		JSONObject jsonSkill = jsonSkills.getJSONObject(i);
                	PetSkill skill = new PetSkill();
                	skill.id = jsonSkill.getInt("id");
                	skill.level = jsonSkill.getInt("l");
                	// Potential skills are shifted by 6, so psl entry 0 goes to slot 6. With 3 sl
                	// entries and 2 psl entries, slots 0-2 and 6-7 hold real skills and the rest
                	// stay placeholders. An sl entry at index 6 or above is replaced here whenever
                	// psl reaches that slot.
                	result.skills.set(i+6, skill);
                }
            }

            response.data = result;
        }

        return response;
    }

    /**
     * 宠物详细信息发送请求
     */
    public final void sendDetailRequest(int uid, String sid, int pid, ArrayList pl)
    {
        JSONObject json = new JSONObject();
        try
        {
            json.put("t", 1813);
            json.put("uid", uid);
            json.put("sid", sid);
            json.put("pid", pid);
            // The raw ArrayList is converted element by element into a JSONArray under pl.
            json.put("pl", new JSONArray(pl));
        } catch (JSONException e)
        {
            e.printStackTrace();
            return;
        }

        List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, this.handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
