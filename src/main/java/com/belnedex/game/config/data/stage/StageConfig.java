/*
 * Builds a StageConfig from one JSON object. The ints "s1" and "s2" become the stage id and order.
 * Entries of "spl1" and "spl2" become SlotInfo objects in pathLists[0] and [1]. Entries of "sl"
 * become SpriteInfo in slots, the ints of "bl" go into rewards, and entries of "nl" become
 * LabelInfo in enemies.
 */
package com.belnedex.game.config.data.stage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StageConfig {
    public int stageId;
    public int stageOrder;
    public ArrayList enemies = new ArrayList();
    public ArrayList[] pathLists = new ArrayList[2];
    public ArrayList<SpriteInfo> slots = new ArrayList<SpriteInfo>();
    public ArrayList<Integer> rewards = new ArrayList<Integer>();

    /**
     * All seven top-level keys are read with get* calls, which throw JSONException when a key is
     * missing or has the wrong type, so parsing stops with nothing returned. Inner keys are
     * optional, guarded by has().
     */
    public static StageConfig parse(JSONObject jsonObject) throws JSONException {
    	StageConfig config = new StageConfig();
    	config.stageId = jsonObject.getInt("s1");
    	config.stageOrder = jsonObject.getInt("s2");
        // The array elements start as null, so both lists must exist before the loops below add to
        // them.
        config.pathLists[0] = new ArrayList();
        config.pathLists[1] = new ArrayList();

        JSONArray pathArray1 = jsonObject.getJSONArray("spl1");
        JSONArray pathArray2 = jsonObject.getJSONArray("spl2");
        JSONArray spriteArray = jsonObject.getJSONArray("sl");
        JSONArray rewardArray = jsonObject.getJSONArray("bl");
        JSONArray enemyArray = jsonObject.getJSONArray("nl");

        // A missing inner key leaves its field at 0. For example {"pid":3,"ll":7} gives slotId 3,
        // slotX 0, slotY 7 and slotType 0.
        for (int i = 0; i < pathArray1.length(); i++) {
            JSONObject pathObj = pathArray1.getJSONObject(i);
            SlotInfo slot = new SlotInfo();
            if (pathObj.has("pid")) slot.slotId = pathObj.getInt("pid");
            if (pathObj.has("bt")) slot.slotX = pathObj.getInt("bt");
            if (pathObj.has("ll")) slot.slotY = pathObj.getInt("ll");
            if (pathObj.has("ml")) slot.slotType = pathObj.getInt("ml");
            config.pathLists[0].add(slot);
        }

        // Same mapping as the first path loop, but into pathLists[1].
        for (int i = 0; i < pathArray2.length(); i++) {
            JSONObject pathObj = pathArray2.getJSONObject(i);
            SlotInfo slot = new SlotInfo();
            if (pathObj.has("pid")) slot.slotId = pathObj.getInt("pid");
            if (pathObj.has("bt")) slot.slotX = pathObj.getInt("bt");
            if (pathObj.has("ll")) slot.slotY = pathObj.getInt("ll");
            if (pathObj.has("ml")) slot.slotType = pathObj.getInt("ml");
            config.pathLists[1].add(slot);
        }

        for (int i = 0; i < spriteArray.length(); i++) {
            JSONObject spriteObj = spriteArray.getJSONObject(i);
            SpriteInfo slot = new SpriteInfo();
            // "nid" is stored in posX, "ss" in stateCode and "sdf" in frameIndex. Without "ss",
            // stateCode stays 0, which resolveStateValue maps to STATE_NORMAL.
            if (spriteObj.has("nid")) slot.posX = spriteObj.getInt("nid");
            if (spriteObj.has("ss")) slot.stateCode = spriteObj.getInt("ss");
            if (spriteObj.has("sdf")) {
            	slot.frameIndex = spriteObj.getInt("sdf");
            }
            config.slots.add(slot);
        }

        for (int i = 0; i < rewardArray.length(); i++) {
        	// Each element must be an int; a non-numeric element makes getInt throw.
        	config.rewards.add(Integer.valueOf(rewardArray.getInt(i)));
        }

        for (int i = 0; i < enemyArray.length(); i++) {
            JSONObject enemyObj = enemyArray.getJSONObject(i);
            LabelInfo slot = new LabelInfo();
            // A missing "c" leaves label null rather than an empty string.
            if (enemyObj.has("c")) slot.label = enemyObj.getString("c");
            if (enemyObj.has("pf")) slot.labelType = enemyObj.getInt("pf");
            config.enemies.add(slot);
        }

        return config;
    }
}
