/*
 * Fetches the role's skills and returns them as a ResourceRegistry. Its item list holds one
 * PetSkill per entry of the reply's "sl" array, and its keyed map holds the skill-level values
 * parsed by SkillLevelReq.parseSkillLevels. The request sends only the type code plus the uid and
 * sid cached in GameState.
 */
package com.belnedex.net.req.skill;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.registry.ResourceRegistry;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RoleSkillReq extends NetRequest {

    public RoleSkillReq(final ResponseCallback callback) {
        super(callback);
    }

    /**
     * Builds the registry from a success reply. Each element of "sl" becomes a PetSkill with id
     * and level, appended to items in array order. Unlike ItemListReq, keys are read without has()
     * checks, so a missing "sl", "id" or "l" throws JSONException and no registry is returned.
     */
    private static ResourceRegistry parseRoleSkills(final JSONObject jo) throws JSONException {
        final ResourceRegistry result = new ResourceRegistry();
        final JSONArray array = jo.getJSONArray("sl");
        for (int i = 0; i < array.length(); i++) {
            final JSONObject obj = array.getJSONObject(i);
            final PetSkill skill = new PetSkill();
            skill.id = obj.getInt("id");
            skill.level = obj.getInt("l");
            result.items.add(skill);
        }
        // The assignment overwrites whatever itemsByKey held after construction with a new map of
        // the level keys present in the same reply.
        result.itemsByKey = SkillLevelReq.parseSkillLevels(jo);
        return result;
    }

    @Override
    public final Object parse(final String content) throws JSONException {
        // The raw reply text is logged under a fixed tag before any parsing.
        LogUtil.error("RoleSkillCheckReq Line:78", content);
        final JSONObject jo = new JSONObject(content);
        final DefaultResponse response = new DefaultResponse(jo);
        // An error reply returns without data, so "sl" is only required on success.
        if (response.status < 0) {
            return response;
        }
        response.data = parseRoleSkills(jo);
        return response;
    }

    public final void requestRoleSkills() {
        final JSONObject jo = new JSONObject();
        try {
            // uid and sid are read from GameState at call time, so they must be set before this
            // request is useful.
            jo.put("t", 1313);
            jo.put("uid", GameState.cachedIdA);
            jo.put("sid", GameState.cachedNameB);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", jo.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, handler);
        ThreadPoolManager.getInstance().execute(task);
    }
}
