package com.belnedex.game.data;

import android.database.Cursor;
import android.util.SparseArray;

import com.belnedex.game.base.PlayerData;
import com.belnedex.game.config.ExtraInfo;
import com.belnedex.game.config.GroupInfo;
import com.belnedex.game.config.PlaceInfo;
import com.belnedex.game.config.GangConfig;
import com.belnedex.game.config.NameInfo;
import com.belnedex.game.config.ActionInfo;
import com.belnedex.game.config.AnimationInfo;
import com.belnedex.game.config.MissionActionInfo;
import com.belnedex.game.config.TaskInfo;
import com.belnedex.game.config.FrameAnimInfo;
import com.belnedex.game.config.MapInfo;
import com.belnedex.game.config.ItemTemplate;
import com.belnedex.game.config.TeamInfo;
import com.belnedex.game.config.EquipInfo;
import com.belnedex.game.config.ItemTypeInfo;
import com.belnedex.game.config.ListHolder;
import com.belnedex.game.config.LoginInfo2;
import com.belnedex.game.config.PairInfo;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.settings.ActivityNotice;
import com.belnedex.game.progress.ProgressItem;
import com.belnedex.game.progress.ProgressReward;
import com.belnedex.game.config.data.SkillEntry;
import com.belnedex.game.config.pet.PetAttributeInfo;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.config.quest.ActivityMission;
import com.belnedex.game.config.quest.CollectJob;
import com.belnedex.game.config.quest.DialogCondition;
import com.belnedex.game.config.quest.EnforceJob;
import com.belnedex.game.config.quest.GoldJob;
import com.belnedex.game.config.quest.MonsterJob;
import com.belnedex.game.config.quest.OperateJob;
import com.belnedex.game.config.quest.PropJob;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestOption;
import com.belnedex.game.quest.QuestStep;
import com.belnedex.game.config.quest.SpecialJob;
import com.belnedex.uc.R;
import com.belnedex.ui.petfusion.PropMergeConfig;
import com.belnedex.ui.smiriti.Index;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads config rows from GameDatabase into plain model objects. Every method closes each cursor it
 * opens before returning. Single-row lookups return null when no row matches, and several of them
 * also log the id under "StoneLog".
 */
public final class GameDataReader {
	public GameDatabase database = new GameDatabase();

    /**
     * Builds one quest step from its row. Type b picks which extra job table is read: types 2, 3,
     * 4 and 8 read a second row, while types 5 and 7 take their payload from this same row. f is
     * left null for type 6, for unknown types, and when the job row is missing. Returns null if
     * the step id itself has no row.
     */
    private QuestStep loadSingleMission(int id) {
    	MonsterJob monsterJob = null;
    	CollectJob collectJob = null;
    	PropJob propJob = null;
    	OperateJob operateJob = null;
    	QuestStep singleMissionInfo = null;
        Cursor cursor = this.database.querySingleMission(id);
        if (cursor.moveToFirst()) {
        	singleMissionInfo = new QuestStep();
        	singleMissionInfo.a = id;
        	singleMissionInfo.b = cursor.getInt(cursor.getColumnIndex("type"));
        	singleMissionInfo.c = cursor.getString(cursor.getColumnIndex("describe"));
        	// d holds the job id for types 1, 2, 3, 4, 6 and 8. For types 5 and 7 it holds the
        	// type number itself, because their values live in the job object instead.
        	switch (singleMissionInfo.b) {
        	case 1:
        		singleMissionInfo.d = cursor.getInt(cursor.getColumnIndex("job_dialogue"));
        		singleMissionInfo.f = new DialogCondition();
        		break;
        	case 2:
        		{
        			singleMissionInfo.d=cursor.getInt(cursor.getColumnIndex("job_monster"));
        			int monsterJobId=singleMissionInfo.d;
        			Cursor jobCursor = this.database.queryJobMonster(monsterJobId);
        			if (jobCursor.moveToFirst()) {
        				monsterJob = new MonsterJob();
        				monsterJob.a = monsterJobId;
        				monsterJob.d = jobCursor.getInt(jobCursor.getColumnIndex("monsterid"));
        				monsterJob.b = jobCursor.getInt(jobCursor.getColumnIndex("monsternumber"));
        				monsterJob.c = 0;
        			}
        			// The job cursor is closed whether or not a row was found, so a missing job
        			// row only leads to the log line and a null f.
        			jobCursor.close();
        			if (null == monsterJob)
        				LogUtil.error("StoneLog", "MonsterJob is null, id:" + monsterJobId);
        			singleMissionInfo.f = monsterJob;
        		}
        		break;
        	case 3:
        		{
        			singleMissionInfo.d=cursor.getInt(cursor.getColumnIndex("job_collect"));
        			int collectJobId=singleMissionInfo.d;
        			Cursor jobCursor = this.database.queryJobCollect(collectJobId);
        			if (jobCursor.moveToFirst()) {
        				collectJob = new CollectJob();
        				collectJob.a = collectJobId;
        				collectJob.d = jobCursor.getInt(jobCursor.getColumnIndex("itemid"));
        				collectJob.b = jobCursor.getInt(jobCursor.getColumnIndex("itemnumber"));
        				collectJob.c = 0;
        			}
        			jobCursor.close();
        			if (null == collectJob)
        				LogUtil.error("StoneLog", "CollectJob is null, id:" + collectJobId);
        			singleMissionInfo.f = collectJob;
        		}
        		break;
        	case 4:
        		{
        			singleMissionInfo.d=cursor.getInt(cursor.getColumnIndex("job_item"));
        			int propJobId=singleMissionInfo.d;
        			Cursor jobCursor = this.database.queryJobItem(propJobId);
        			if (jobCursor.moveToFirst()) {
        				propJob = new PropJob();
        				propJob.a = propJobId;
        				propJob.d = jobCursor.getInt(jobCursor.getColumnIndex("itemid"));
        				propJob.b = jobCursor.getInt(jobCursor.getColumnIndex("itemnumber"));
        				propJob.c = 0;
        			}
        			jobCursor.close();
        			if (null == propJob)
        				LogUtil.error("StoneLog", "PropJob is null, id:" + propJobId);
        			singleMissionInfo.f = propJob;
        		}
        		break;
        	case 5:
        		{
        			// No job table is read for gold. The amount comes straight from this row's
        			// job_gold column into GoldJob.b.
        			singleMissionInfo.d = 5;
        			GoldJob goldJob = new GoldJob();
        			goldJob.b = cursor.getInt(cursor.getColumnIndex("job_gold"));
        			singleMissionInfo.f = goldJob;
        		}
        		break;
        	case 6:
        		// Type 6 keeps only the id in d, and f stays null.
        		singleMissionInfo.d=cursor.getInt(cursor.getColumnIndex("job_teach"));
        		break;
        	case 7:
        		{
        			singleMissionInfo.d = 7;
        			EnforceJob enforceJob = new EnforceJob();
        			// Like gold, the enforce value is read from this row rather than from a
        			// separate job table.
        			enforceJob.d = cursor.getInt(cursor.getColumnIndex("job_enforce"));
        			singleMissionInfo.f = enforceJob;
        		}
        		break;
        	case 8:
        		{
        			singleMissionInfo.d = cursor.getInt(cursor.getColumnIndex("job_operate"));
        			int singleOperateId = singleMissionInfo.d;
        			// Operate jobs carry the most fields. Every column read below must exist in
        			// the operate table, or getColumnIndex returns -1 and the read fails.
        			Cursor jobCursor = this.database.queryOperateObject(singleOperateId);
        			if (jobCursor.moveToFirst()) {
        				operateJob = new OperateJob();
        				operateJob.a = singleOperateId;
        				operateJob.d = jobCursor.getInt(jobCursor.getColumnIndex("type"));
        				operateJob.b = jobCursor.getInt(jobCursor.getColumnIndex("number"));
        				operateJob.e = jobCursor.getInt(jobCursor.getColumnIndex("channel"));
        				operateJob.f = jobCursor.getInt(jobCursor.getColumnIndex("itemquantity"));
        				operateJob.g = jobCursor.getInt(jobCursor.getColumnIndex("itemid"));
        				operateJob.h = jobCursor.getInt(jobCursor.getColumnIndex("mapid"));
        				operateJob.j = jobCursor.getInt(jobCursor.getColumnIndex("actiontype"));
        				operateJob.m = jobCursor.getString(jobCursor.getColumnIndex("actionvalue"));
        				operateJob.i = jobCursor.getInt(jobCursor.getColumnIndex("amount"));
        				operateJob.k = jobCursor.getString(jobCursor.getColumnIndex("played"));
        				operateJob.l = jobCursor.getInt(jobCursor.getColumnIndex("monsterid"));
        				operateJob.c = 0;
        			}
        			jobCursor.close();
        			if (null == operateJob)
        				LogUtil.error("StoneLog", "OperateJob is null, id:" + singleOperateId);
        			singleMissionInfo.f = operateJob;
        		}
        		break;
        	case 9:
        		singleMissionInfo.f = new SpecialJob();
        		// A special job has no table of its own. Its only setting is b = 1.
        		singleMissionInfo.f.b = 1;
        		break;
        	default:
        		break;
        	}
        }
        cursor.close();
        if (null == singleMissionInfo)
        	LogUtil.error("StoneLog", "SingleMission is null, id:" + id);
        return singleMissionInfo;
    }

    // Reward item column depends on the player's faction.
    private static int getRewardPropId(Cursor cursor) {
    	// Faction 0, and any faction outside 1 to 3, yields 0. Callers treat values that are not
    	// positive as "no item reward".
    	int item = 0;
    	switch (PlayerData.getFaction()) {
    	case 0:
    		break;
    	case 1:
    		item = cursor.getInt(cursor.getColumnIndex("reward_prop_canglong"));
    		break;
    	case 2:
    		item = cursor.getInt(cursor.getColumnIndex("reward_prop_taiqing"));
    		break;
    	case 3:
    		item = cursor.getInt(cursor.getColumnIndex("reward_prop_xiayin"));
    		break;
    	}
    	return item;
    }

    /**
     * Returns null when there is no fusion row for this pet and stage pair.
     */
    public final PropMergeConfig getPetMaterial(int petId, int stage) {
        PropMergeConfig petMaterial = null;
        Cursor c = this.database.queryPetFusion(petId, stage);
        if (c.moveToFirst()) {
            petMaterial = new PropMergeConfig();
            petMaterial.b = c.getInt(c.getColumnIndex("level"));
            petMaterial.a = c.getInt(c.getColumnIndex("material_pet_count"));
            petMaterial.c = c.getInt(c.getColumnIndex("material_pet_start"));
            petMaterial.d = c.getInt(c.getColumnIndex("material_pet_stage"));
        }
        c.close();
        return petMaterial;
    }

    /**
     * Returns null when sid has no row.
     */
    public final Index getSidInfo(int sid) {
        Index smirtio = null;
        Cursor c = this.database.querySmiritio(sid);
        if (c.moveToFirst()) {
        	smirtio = new Index();
        	smirtio.a = c.getInt(c.getColumnIndex("sid"));
        }
        c.close();
        return smirtio;
    }

    public final void close() {
        if (this.database != null) {
        	this.database.close();
        }
    }

    /**
     * c is only assigned for queryType 1, 2, 3 and 5, and it is closed unconditionally below.
     * queryType must therefore be one of those four values.
     */
    public final Quest loadMissionInfo(int queryId, int queryType) {
    	Quest quest = null;
    	Cursor c = null;
    	switch (queryType) {
    	case 1:
    		c = this.database.queryMission(queryId);
            if (c.moveToFirst()) {
            	quest = new Quest();
            	quest.b = queryId;
            	quest.e = queryType;
            	quest.c = c.getString(c.getColumnIndex("name"));
            	quest.f = c.getInt(c.getColumnIndex("type"));
            	// Mission type 2 is stored as 3 here. Activity quests below set f to 2, so f == 2
            	// on a Quest built by this method always means it came from the activity table.
            	if (quest.f == 2)
            		quest.f = 3;
            	quest.k = c.getInt(c.getColumnIndex("talk_receive"));
            	quest.m = c.getInt(c.getColumnIndex("talk_received"));
            	quest.n = c.getInt(c.getColumnIndex("talk_revert"));
            	quest.o = c.getInt(c.getColumnIndex("rwd_exp"));
            	quest.p = c.getInt(c.getColumnIndex("rwd_gold"));
            	ArrayList conf = null;
            	// The reward list holds at most one entry: a map with "iid" set to the faction
            	// item id and "ia" set to 1. The list stays null when the faction gives no item.
            	int itemRewardId = getRewardPropId(c);
            	if (itemRewardId > 0) {
            		conf = new ArrayList();
            		Map item = new HashMap();
            		item.put("iid", itemRewardId);
            		item.put("ia", 1);
            		conf.add(item);
            	}
            	quest.a = conf;
            	quest.s = c.getString(c.getColumnIndex("rwd_itemsels"));
            	quest.g = c.getInt(c.getColumnIndex("limit_level"));
            	quest.i = c.getInt(c.getColumnIndex("end_npcid"));
            	// j takes the display name of the end NPC. loadMapObject returns null for an
            	// unknown id, so end_npcid must point at an existing map object.
            	quest.j = this.loadMapObject(quest.i).f;
            	// jobs is a ";"-separated list of step ids, e.g. "101;102" gives two steps loaded
            	// in that order. Every piece must parse as an integer. A step whose row is missing
            	// stays null in w.
            	String[] questSteps = StringUtils.split(c.getString(c.getColumnIndex("jobs")), ";");
            	quest.w = new QuestStep[questSteps.length];
            	for (int i = 0; i < quest.w.length; i++) {
            		quest.w[i] = this.loadSingleMission(Integer.valueOf(questSteps[i]));
            	}
            	quest.l = c.getInt(c.getColumnIndex("describe"));
            	quest.y = c.getInt(c.getColumnIndex("script"));
            }
    		break;
    	case 2:
    	case 3:
    	case 5:
    		c = this.database.queryActivity(queryId);
    		if (c.moveToFirst()) {
    			quest = new Quest();
    			quest.x = new ActivityMission();
    			quest.b = queryId;
    			// e records which query type built the quest, so later code can tell mission and
    			// activity quests apart.
    			quest.e = queryType;
    			quest.f = 2;
    			// Activity quests take j from the quest type's label instead of an NPC name.
    			quest.j = StringUtils.getMissionName(queryType);
    			quest.l = c.getInt(c.getColumnIndex("content"));
    			quest.c = c.getString(c.getColumnIndex("name"));
    			quest.x.e = c.getString(c.getColumnIndex("goal"));
    			// goal holds the step ids as a ";"-separated list, in the same format as the
    			// mission "jobs" column.
    			String[] splits = StringUtils.split(quest.x.e, ";");
    			quest.w = new QuestStep[splits.length];
    			if (quest.w != null && quest.w.length > 0) {
    				for (int i = 0; i < quest.w.length; i++) {
    					quest.w[i] = this.loadSingleMission(Integer.parseInt(splits[i]));
    				}
    			}
    		}
    		break;
    	}
       	c.close();
    	if (null == quest)
    		LogUtil.error("StoneLog", "MissionInfo is null, id:" + queryId);
    	return quest;
    }

    public final String getMessage() {
        String msg = "";
        Cursor cursor = this.database.loadingTip();
        if (cursor.moveToFirst()) {
            msg = cursor.getString(cursor.getColumnIndex("msg"));
        }
        cursor.close();
        return msg;
    }

    public final String loadErrorMessage(int errorId) {
        Cursor cursor = this.database.queryErrorFeedback(errorId);
        // This text is returned when errorId has no row.
        String msg = "Unknown Error";
        if (cursor.moveToFirst()) {
            msg = cursor.getString(cursor.getColumnIndex("msg"));
        }
        cursor.close();
        return msg;
    }

    /**
     * Keyed by the row's id. If two rows share an id, the later row replaces the earlier one.
     */
    public final SparseArray loadActions() {
        SparseArray actions = new SparseArray();
        Cursor cursor = this.database.queryTeach();
        while (cursor.moveToNext()) {
        	MissionActionInfo missionActionInfo = new MissionActionInfo();
        	missionActionInfo.a = cursor.getInt(cursor.getColumnIndex("id"));
        	missionActionInfo.b = cursor.getString(cursor.getColumnIndex("action"));
        	missionActionInfo.f = cursor.getInt(cursor.getColumnIndex("missionid"));
        	missionActionInfo.c = cursor.getInt(cursor.getColumnIndex("type"));
        	missionActionInfo.d = cursor.getInt(cursor.getColumnIndex("npcid"));
        	missionActionInfo.e = cursor.getInt(cursor.getColumnIndex("controlid"));
        	actions.put(missionActionInfo.a, missionActionInfo);
        }
        cursor.close();
        return actions;
    }

    /**
     * d and e are parallel lists in which the same index pairs an item id with its count. Slots
     * one to eight are added only when their id is positive, so empty slots leave no gap. For
     * example, ids in slots one and three give two entries. f collects up to three gang item ids,
     * again only positive ones. Returns null when giftId has no row.
     */
    public final TeamInfo loadGiftPack(int giftId) {
    	TeamInfo giftInfo = null;
        Cursor cursor = this.database.queryGiftPack(giftId);
        if (cursor.moveToFirst()) {
        	giftInfo = new TeamInfo();
        	giftInfo.a = giftId;
        	giftInfo.b = cursor.getInt(cursor.getColumnIndex("giftsum"));
        	giftInfo.c = cursor.getInt(cursor.getColumnIndex("copper"));
        	if (cursor.getInt(cursor.getColumnIndex("itemsidone")) > 0) {
        		giftInfo.d.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidone"))));
        		giftInfo.e.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumone"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsidtwo")) > 0) {
        		giftInfo.d.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidtwo"))));
        		giftInfo.e.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumtwo"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsidthree")) > 0) {
        		giftInfo.d.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidthree"))));
        		giftInfo.e.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumthree"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsidfour")) > 0) {
        		giftInfo.d.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidfour"))));
        		giftInfo.e.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumfour"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsidfive")) > 0) {
        		giftInfo.d.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidfive"))));
        		giftInfo.e.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumfive"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsidsix")) > 0) {
        		giftInfo.d.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidsix"))));
        		giftInfo.e.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumsix"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsidseven")) > 0) {
        		giftInfo.d.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidseven"))));
        		giftInfo.e.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumseven"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsideight")) > 0) {
        		giftInfo.d.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsideight"))));
        		giftInfo.e.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumeight"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemgangone")) > 0) {
        		giftInfo.f.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemgangone"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemgangtwo")) > 0) {
        		giftInfo.f.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemgangtwo"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemgangthree")) > 0) {
        		giftInfo.f.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemgangthree"))));
        	}
        }
        cursor.close();
        return giftInfo;
    }

	/**
	 * Never returns null. With no rows the PetSkill keeps its defaults, and with several rows the
	 * last row's values win.
	 */
	public final PetSkill loadStudyInfo(int position, int itemHighId) {
        Cursor cursor = this.database.querySkills(position, itemHighId);
        PetSkill skillInfo = new PetSkill();
        while (cursor.moveToNext()) {
        	skillInfo.c = cursor.getString(cursor.getColumnIndex("name"));
        	skillInfo.d = cursor.getInt(cursor.getColumnIndex("type"));
        	skillInfo.e = cursor.getInt(cursor.getColumnIndex("consumable"));
        	skillInfo.f = cursor.getInt(cursor.getColumnIndex("gap"));
        	skillInfo.j = cursor.getInt(cursor.getColumnIndex("star"));
        	skillInfo.g = cursor.getString(cursor.getColumnIndex("describle"));
        	skillInfo.h = cursor.getInt(cursor.getColumnIndex("nextlv"));
        }
        cursor.close();
        return skillInfo;
    }

    /**
     * The key packs both type levels into one int as masterType * 1000 + slaveType. For example,
     * master 3 with slave 12 gives 3012. Keys stay unique only while slaveType is between 0 and
     * 999.
     */
    public final SparseArray loadTypeMap() {
        SparseArray idTypeMap = new SparseArray();
        Cursor cursor = this.database.queryItemType();
        while (cursor.moveToNext()) {
        	ItemTypeInfo idtype = new ItemTypeInfo();
        	idtype.a = cursor.getInt(cursor.getColumnIndex("masterType"));
        	idtype.b = cursor.getInt(cursor.getColumnIndex("slaveType"));
        	idtype.c = cursor.getString(cursor.getColumnIndex("typeName"));
            idTypeMap.put((idtype.a * 1000) + idtype.b, idtype);
        }
        cursor.close();
        return idTypeMap;
    }

    /**
     * Returns null when there is no introduce row for queryId. limitlv is always copied once a row
     * exists.
     */
    public final ExtraInfo loadActivity(int queryId) {
    	ExtraInfo activityInfo = null;
        Cursor cursor = this.database.queryActivityIntroduce(queryId);
        if (cursor.moveToFirst()) {
        	activityInfo = new ExtraInfo();
        	if ((cursor.getString(cursor.getColumnIndex("name"))!=null)|(cursor.getString(cursor.getColumnIndex("name")).equals(""))) {
        		activityInfo.a=cursor.getString(cursor.getColumnIndex("name"));
        	}
        	if ((cursor.getString(cursor.getColumnIndex("activityIntroduce"))!=null)|(cursor.getString(cursor.getColumnIndex("activityIntroduce")).equals(""))) {
        		activityInfo.e=cursor.getString(cursor.getColumnIndex("activityIntroduce"));
        	}
        	if ((cursor.getString(cursor.getColumnIndex("activitytime"))!=null)|(cursor.getString(cursor.getColumnIndex("activitytime")).equals(""))) {
        		activityInfo.c=cursor.getString(cursor.getColumnIndex("activitytime"));
        	}
        	if ((cursor.getString(cursor.getColumnIndex("activitydata"))!=null)|(cursor.getString(cursor.getColumnIndex("activitydata")).equals(""))) {
        		activityInfo.b=cursor.getString(cursor.getColumnIndex("activitydata"));
        	}
        	boolean hasAdvance = cursor.getString(cursor.getColumnIndex("advance"))!=null;
        	if ((cursor.getString(cursor.getColumnIndex("advance")).equals(""))|hasAdvance) {
        		activityInfo.d=cursor.getString(cursor.getColumnIndex("advance"));
        	}
        	activityInfo.f=cursor.getInt(cursor.getColumnIndex("limitlv"));
        }
        cursor.close();
        return activityInfo;
    }

	/**
	 * Never returns null. a and b are set only when at least one row exists, so an empty result
	 * keeps them at their defaults. With several rows the last row wins.
	 */
	public final PetSkill loadSkillDetailInfo(int minLevel, int maxLevel) {
        Cursor cursor = this.database.querySkillsExtended(minLevel, maxLevel);
        PetSkill skillInfo = new PetSkill();
        while (cursor.moveToNext()) {
        	skillInfo.a = minLevel;
        	skillInfo.b = maxLevel;
        	skillInfo.c = cursor.getString(cursor.getColumnIndex("name"));
        	skillInfo.d = cursor.getInt(cursor.getColumnIndex("type"));
        	skillInfo.e = cursor.getInt(cursor.getColumnIndex("consumable"));
        	skillInfo.f = cursor.getInt(cursor.getColumnIndex("gap"));
        	skillInfo.j = cursor.getInt(cursor.getColumnIndex("star"));
        	skillInfo.g = cursor.getString(cursor.getColumnIndex("describle"));
        	skillInfo.h = cursor.getInt(cursor.getColumnIndex("nextlv"));
            skillInfo.k = cursor.getInt(cursor.getColumnIndex("rangetype"));
        	skillInfo.l = cursor.getInt(cursor.getColumnIndex("costexp"));
        	skillInfo.m = cursor.getInt(cursor.getColumnIndex("costcoin"));
        }
        cursor.close();
        return skillInfo;
    }

    /**
     * Returns null when the big and small place pair has no row.
     */
    public final PlaceInfo loadPlaceInfo(int bigPlaceId, int smallPlaceId) {
    	PlaceInfo placeInfo = null;
        Cursor cursor = this.database.queryOnHookPlace(bigPlaceId, smallPlaceId);
        if (cursor.moveToFirst()) {
        	placeInfo = new PlaceInfo();
        	placeInfo.a = cursor.getInt(cursor.getColumnIndex("bigplaceId"));
        	placeInfo.b = cursor.getInt(cursor.getColumnIndex("smallplaceId"));
        	placeInfo.n = cursor.getString(cursor.getColumnIndex("bigplacename"));
        	placeInfo.o = cursor.getString(cursor.getColumnIndex("smallplacename"));
        	placeInfo.l = cursor.getString(cursor.getColumnIndex("extralrewardintroduce"));
        	placeInfo.k = cursor.getString(cursor.getColumnIndex("exprewardintroduce"));
        	placeInfo.e = cursor.getInt(cursor.getColumnIndex("roleminuteexp"));
        	placeInfo.c = cursor.getInt(cursor.getColumnIndex("minlv"));
        	placeInfo.d = cursor.getInt(cursor.getColumnIndex("needlv"));
        	placeInfo.f = cursor.getInt(cursor.getColumnIndex("petminuteexp"));
        	placeInfo.m = cursor.getString(cursor.getColumnIndex("smallplaceintroduce"));
        	placeInfo.g = cursor.getInt(cursor.getColumnIndex("onhooktime"));
        	placeInfo.i = cursor.getInt(cursor.getColumnIndex("rewarditemid"));
        	placeInfo.j = cursor.getInt(cursor.getColumnIndex("rewarditemsum"));
        	placeInfo.h = cursor.getInt(cursor.getColumnIndex("areanhonour"));
        }
        cursor.close();
        return placeInfo;
    }

    /**
     * Returns null when actionId has no row.
     */
    public final NameInfo loadActionArgs(int actionId) {
    	NameInfo actionInfo = null;
        Cursor cursor = this.database.queryAction(actionId);
        if (cursor.moveToFirst()) {
        	actionInfo = new NameInfo();
        	actionInfo.a = actionId;
        	actionInfo.b = cursor.getString(cursor.getColumnIndex("action"));
        	actionInfo.c = cursor.getString(cursor.getColumnIndex("args"));
        }
        cursor.close();
        return actionInfo;
    }

    /**
     * Returns one ProgressReward per row, in cursor order. An empty table gives an empty list, not
     * null.
     */
    public final List loadTasks() {
        List tasks = new ArrayList();
        Cursor cursor = this.database.queryItemPlayType();
        while (cursor.moveToNext()) {
        	ProgressReward task = new ProgressReward();
        	task.a = cursor.getInt(cursor.getColumnIndex("id"));
        	task.f = cursor.getInt(cursor.getColumnIndex("action"));
        	task.b = cursor.getString(cursor.getColumnIndex("content"));
        	task.a = cursor.getInt(cursor.getColumnIndex("id"));
        	task.d = cursor.getInt(cursor.getColumnIndex("limitlv"));
        	task.c = cursor.getInt(cursor.getColumnIndex("number"));
        	task.e = cursor.getInt(cursor.getColumnIndex("star"));
        	task.g = cursor.getString(cursor.getColumnIndex("tips"));
            tasks.add(task);
        }
        cursor.close();
        return tasks;
    }

    /**
     * Level 0 reads the level-1 row but still stores c = 0. The caller therefore sees level 0
     * together with the numbers for reaching level 1.
     */
    public final SkillEntry loadGuildRank(int rankId, int level) {
    	SkillEntry rank = null;
    	Cursor c = level == 0 ? this.database.queryFactionTech(rankId, 1) : this.database.queryFactionTech(rankId, level);
        if (c.moveToFirst()) {
        	rank = new SkillEntry();
        	rank.a = rankId;
        	rank.c = level;
        	rank.d = c.getInt(c.getColumnIndex("banglv"));
        	rank.f = c.getInt(c.getColumnIndex("coin"));
        	rank.k = c.getString(c.getColumnIndex("describe"));
        	rank.e = c.getInt(c.getColumnIndex("exp"));
        	rank.j = c.getString(c.getColumnIndex("iconid"));
        	rank.b = c.getString(c.getColumnIndex("name"));
        	rank.i = c.getInt(c.getColumnIndex("rolebanggong"));
        	rank.h = c.getInt(c.getColumnIndex("roleexp"));
        	rank.g = c.getInt(c.getColumnIndex("rolelv"));
        	rank.m = c.getString(c.getColumnIndex("sdescribe"));
        }
        c.close();
        return rank;
    }

    /**
     * j holds the generic reward_prop column, while m holds the faction-specific item from
     * getRewardPropId. Both are kept side by side.
     */
    public final ActivityMission loadTaskInfo(int taskId) {
        ActivityMission taskInfo = null;
        Cursor c = this.database.queryActivity(taskId);
        if (c.moveToFirst()) {
        	taskInfo = new ActivityMission();
        	taskInfo.a = taskId;
        	taskInfo.c = c.getString(c.getColumnIndex("name"));
        	taskInfo.d = c.getInt(c.getColumnIndex("content"));
        	taskInfo.e = c.getString(c.getColumnIndex("goal"));
        	taskInfo.f = c.getInt(c.getColumnIndex("star"));
        	taskInfo.g = c.getString(c.getColumnIndex("prop"));
        	taskInfo.h = c.getInt(c.getColumnIndex("role_exp"));
        	taskInfo.i = c.getInt(c.getColumnIndex("pet_exp"));
        	taskInfo.j = c.getInt(c.getColumnIndex("reward_prop"));
        	taskInfo.k = c.getInt(c.getColumnIndex("reward_coin"));
        	taskInfo.n = c.getInt(c.getColumnIndex("bossid"));
        	taskInfo.o = c.getInt(c.getColumnIndex("preditcount"));
        	taskInfo.m = getRewardPropId(c);
        	// goal is the same ";"-separated step id list used by loadMissionInfo. Every piece
        	// must parse as an integer.
        	String[] questSteps = StringUtils.split(taskInfo.e, ";");
        	taskInfo.l = new QuestStep[questSteps.length];
        	for (int i = 0; i < taskInfo.l.length; i++) {
        		taskInfo.l[i] = this.loadSingleMission(Integer.parseInt(questSteps[i]));
        	}
        }
        c.close();
        return taskInfo;
    }

    /**
     * Returns one message per row, in cursor order. An empty table gives an empty list.
     */
    public final List loadMessages() {
        List messages = new ArrayList();
        Cursor cursor = this.database.queryFunctionModules();
        while (cursor.moveToNext()) {
        	messages.add(cursor.getString(cursor.getColumnIndex("msg")));
        }
        cursor.close();
        return messages;
    }

    /**
     * Unlike loadMissionInfo, this keeps the raw type (2 is not remapped to 3) and reads the
     * rwd_items string into r. It does not set e, j, g or the item reward list a.
     */
    public final Quest loadMissionDetail(int missionId) {
    	Quest quest = null;
    	Cursor c = this.database.queryMission(missionId);
        if (c.moveToFirst()) {
        	quest = new Quest();
        	quest.b = missionId;
        	quest.c = c.getString(c.getColumnIndex("name"));
        	quest.f = c.getInt(c.getColumnIndex("type"));
        	quest.k = c.getInt(c.getColumnIndex("talk_receive"));
        	quest.m = c.getInt(c.getColumnIndex("talk_received"));
        	quest.n = c.getInt(c.getColumnIndex("talk_revert"));
        	quest.o = c.getInt(c.getColumnIndex("rwd_exp"));
        	quest.p = c.getInt(c.getColumnIndex("rwd_gold"));
        	quest.i = c.getInt(c.getColumnIndex("end_npcid"));
        	quest.r = c.getString(c.getColumnIndex("rwd_items"));
        	quest.s = c.getString(c.getColumnIndex("rwd_itemsels"));
        	String[] questSteps = StringUtils.split(c.getString(c.getColumnIndex("jobs")), ";");
        	quest.w = new QuestStep[questSteps.length];
        	if (quest.w != null && quest.w.length > 0) {
        		for (int i = 0; i < quest.w.length; i++) {
        			quest.w[i] = this.loadSingleMission(Integer.valueOf(questSteps[i]));
        		}
        	}
        	quest.l = c.getInt(c.getColumnIndex("describe"));
        	quest.y = c.getInt(c.getColumnIndex("script"));
        }
        c.close();
    	if (null == quest)
    		LogUtil.error("StoneLog", "MissionInfo is null, id:" + missionId);
    	return quest;
    }

    /**
     * Returns one entry per row, in cursor order. The reward column is kept as a raw string.
     */
    public final List loadChestList() {
        List arrayList = new ArrayList();
        Cursor cursor = this.database.queryDailyProgress();
        while (cursor.moveToNext()) {
        	ProgressItem task = new ProgressItem();
        	task.a = cursor.getInt(cursor.getColumnIndex("id"));
        	task.b = cursor.getInt(cursor.getColumnIndex("pos"));
        	task.c = cursor.getInt(cursor.getColumnIndex("needstar"));
        	task.d = cursor.getInt(cursor.getColumnIndex("boxid"));
        	task.f = cursor.getString(cursor.getColumnIndex("reward"));
        	task.g = cursor.getInt(cursor.getColumnIndex("itemId"));
            arrayList.add(task);
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Keyed by icon id. If two rows share an id, the later row replaces the earlier one.
     */
    public final SparseArray loadIcons() {
        SparseArray arrayList = new SparseArray();
        Cursor cursor = this.database.queryActivityIcons();
        while (cursor.moveToNext()) {
        	ActivityNotice eventImageInfo = new ActivityNotice();
        	eventImageInfo.b = cursor.getInt(cursor.getColumnIndex("id"));
        	eventImageInfo.c = cursor.getString(cursor.getColumnIndex("name"));
        	eventImageInfo.d = cursor.getInt(cursor.getColumnIndex("mid"));
        	eventImageInfo.e = cursor.getString(cursor.getColumnIndex("normalImage"));
        	eventImageInfo.f = cursor.getString(cursor.getColumnIndex("selectedImage"));
        	eventImageInfo.g = cursor.getString(cursor.getColumnIndex("titleImage"));
        	eventImageInfo.h = cursor.getInt(cursor.getColumnIndex("iconOrder"));
        	eventImageInfo.i = cursor.getInt(cursor.getColumnIndex("activateLevel"));
        	eventImageInfo.j = cursor.getInt(cursor.getColumnIndex("activateMission"));
        	eventImageInfo.k = cursor.getString(cursor.getColumnIndex("activateTime"));
        	eventImageInfo.l = cursor.getInt(cursor.getColumnIndex("iconSpecially"));
        	eventImageInfo.m = cursor.getString(cursor.getColumnIndex("desc1"));
        	eventImageInfo.n = cursor.getString(cursor.getColumnIndex("desc2"));
			eventImageInfo.o = cursor.getInt(cursor.getColumnIndex("classId"));
			eventImageInfo.p = cursor.getInt(cursor.getColumnIndex("tagId"));
            arrayList.put(eventImageInfo.b, eventImageInfo);
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Both experience values are read as long. Returns null when the level has no row.
     */
    public final com.belnedex.game.config.option.RoleInfo loadRoleExp(int level) {
    	com.belnedex.game.config.option.RoleInfo roleInfo = null;
        Cursor cursor = this.database.queryRoleExperience(level);
        if (cursor.moveToFirst()) {
        	roleInfo = new com.belnedex.game.config.option.RoleInfo();
        	roleInfo.i = cursor.getLong(cursor.getColumnIndex("rolelvupexp"));
        	roleInfo.h = cursor.getLong(cursor.getColumnIndex("rolelvtotalexp"));
        }
        cursor.close();
        return roleInfo;
    }

    /**
     * Returns null, and logs the id, when the monster has no client row.
     */
    public final QuestOption loadMonsterInfo(int monsterId) {
    	QuestOption monsterInfo = null;

    	Cursor c = this.database.queryClientMonster(monsterId);
    	if (c.moveToFirst()) {
    		monsterInfo = new QuestOption();
    		monsterInfo.a = monsterId;
    		monsterInfo.b = c.getString(c.getColumnIndex("name"));
    		monsterInfo.c = c.getInt(c.getColumnIndex("mid"));
    	}
    	c.close();

    	if (null == monsterInfo)
    		LogUtil.error("StoneLog", "ClientMonster is null, id:" + monsterId);
    	return monsterInfo;
    }

    /**
     * The LinkedHashMap keeps the rows in cursor order, keyed by level. A repeated level replaces
     * the value but keeps the position it was first inserted at.
     */
    public final LinkedHashMap loadPetLevels() {
    	LinkedHashMap levels = new LinkedHashMap();
        Cursor cursor = this.database.queryClass();
        while (cursor.moveToNext()) {
        	GangConfig levelObj = new GangConfig();
        	levelObj.a = cursor.getInt(cursor.getColumnIndex("level"));
        	levelObj.b = cursor.getString(cursor.getColumnIndex("title"));
        	levelObj.c = cursor.getInt(cursor.getColumnIndex("addhp"));
        	levelObj.d = cursor.getString(cursor.getColumnIndex("model1"));
        	levelObj.e = cursor.getString(cursor.getColumnIndex("model2"));
        	levelObj.f = cursor.getInt(cursor.getColumnIndex("blademale"));
        	levelObj.g = cursor.getInt(cursor.getColumnIndex("bladefemale"));
        	levelObj.h = cursor.getInt(cursor.getColumnIndex("fansmale"));
        	levelObj.i = cursor.getInt(cursor.getColumnIndex("fansfemale"));
        	levelObj.j = cursor.getInt(cursor.getColumnIndex("swordmale"));
        	levelObj.k = cursor.getInt(cursor.getColumnIndex("swordfemale"));
        	levels.put(levelObj.a, levelObj);
        }
        cursor.close();
        return levels;
    }

    /**
     * The arrays are sized from getCount, so they hold one slot per frame row and i never passes
     * their end. texture and the center point are taken from the first row only. Returns null and
     * logs when the animation has no rows.
     */
    public final FrameAnimInfo loadAnimation(int id) {
    	FrameAnimInfo animationInfo = null;
        Cursor cursor = this.database.queryAnimation(id);
        if (cursor.getCount() > 0) {
        	animationInfo = new FrameAnimInfo();
        	animationInfo.g = new int[cursor.getCount()];
        	animationInfo.e = new int[cursor.getCount()];
        	animationInfo.f = new int[cursor.getCount()];
        	animationInfo.h = new int[cursor.getCount()];
        	animationInfo.i = new int[cursor.getCount()];
        	animationInfo.j = new String[cursor.getCount()];
        	animationInfo.b = null;
            int i=0;
            // A fresh cursor sits before its first row, so this loop starts at row 0 without a
            // moveToFirst.
            while (cursor.moveToNext()) {
            	if (null == animationInfo.b) {
                	animationInfo.b = cursor.getString(cursor.getColumnIndex("texture"));
                	animationInfo.c = cursor.getInt(cursor.getColumnIndex("centerx"));
                	animationInfo.d = cursor.getInt(cursor.getColumnIndex("centery"));
            	}
            	animationInfo.e[i] = cursor.getInt(cursor.getColumnIndex("tid"));
            	animationInfo.f[i] = cursor.getInt(cursor.getColumnIndex("time"));
            	animationInfo.g[i] = cursor.getInt(cursor.getColumnIndex("dorder"));
            	animationInfo.h[i] = cursor.getInt(cursor.getColumnIndex("ox"));
            	animationInfo.i[i] = cursor.getInt(cursor.getColumnIndex("oy"));
            	animationInfo.j[i] = cursor.getString(cursor.getColumnIndex("sound"));
            	i++;
            }
            animationInfo.a = id;
            cursor.close();
        } else {
        	cursor.close();
            LogUtil.error("ResUtil", "getAnimationInfo "+id+" is not exist!!");
        }
        return animationInfo;
    }

    /**
     * The content column must split on ";" into at least 18 fields. Fields 0–3 go to e, 4–7 to f,
     * 8–9 to g, 10–11 to h, 12–13 to i, 14–15 to j and 16–17 to k. Blank fields leave 0. Only the
     * last row's columns are used.
     */
    public final AnimationInfo loadSpriteModel(int id) {
        LogUtil.info("ResUtil", "getSpriteModelInfo "+id);
    	AnimationInfo spriteModelInfo = null;
        Cursor cursor = this.database.querySpriteModel(id);
        if (cursor.getCount() > 0) {
        	if (null != cursor) {
        		spriteModelInfo = new AnimationInfo();
        		spriteModelInfo.e = new int[4];
        		spriteModelInfo.f = new int[4];
        		spriteModelInfo.g = new int[2];
        		spriteModelInfo.h = new int[2];
        		spriteModelInfo.i = new int[2];
        		spriteModelInfo.j = new int[2];
        		spriteModelInfo.k = new int[2];
        		while (cursor.moveToNext()) {
        			spriteModelInfo.l = cursor.getString(cursor.getColumnIndex("content"));
        			spriteModelInfo.c = cursor.getInt(cursor.getColumnIndex("width"));
        			spriteModelInfo.d = cursor.getInt(cursor.getColumnIndex("height"));
        			spriteModelInfo.b = cursor.getString(cursor.getColumnIndex("avatar"));
        		}
        		spriteModelInfo.a = id;
        		String[] res = StringUtils.split(spriteModelInfo.l,";");
        		for (int i = 0 ; i < 4 ;i ++) {
        			if (!StringUtils.isBlank(res[i])) {
        				spriteModelInfo.e[i] = Integer.parseInt(res[i]);
        			}
        			if (!StringUtils.isBlank(res[i+4])) {
        				spriteModelInfo.f[i] = Integer.parseInt(res[i + 4]);
        			}
        		}
        		for (int i = 0 ; i < 2 ;i ++) {
        			if (!StringUtils.isBlank(res[i+8])) {
        				spriteModelInfo.g[i] = Integer.parseInt(res[i+8]);
        			}
        			if (!StringUtils.isBlank(res[i+10])) {
        				spriteModelInfo.h[i] = Integer.parseInt(res[i+10]);
        			}
        			if (!StringUtils.isBlank(res[i+12])) {
        				spriteModelInfo.i[i] = Integer.parseInt(res[i+12]);
        			}
        			if (!StringUtils.isBlank(res[i+14])) {
        				spriteModelInfo.j[i] = Integer.parseInt(res[i+14]);
        			}
        			if (!StringUtils.isBlank(res[i+16])) {
        				spriteModelInfo.k[i] = Integer.parseInt(res[i+16]);
        			}
        		}
        		// l only held the raw string for parsing, so it is cleared once e through k are
        		// filled.
        		spriteModelInfo.l = null;
        		cursor.close();
        	}
        }else{
        	cursor.close();
            LogUtil.error("ResUtil", "getSpriteModelInfo "+id+" is not exist!!");
        }
        return spriteModelInfo;
    }

    /**
     * Returns null when the skill has no row.
     */
    public final ActionInfo loadSkillInfo(int specificId) {
        Cursor cursor = this.database.querySkillSpecific(specificId);
        if (cursor.getCount() > 0) {
        	if (cursor.moveToNext()) {
        		ActionInfo skillInfo=new ActionInfo();
        		skillInfo.a=specificId;
        		skillInfo.b=cursor.getString(cursor.getColumnIndex("name"));
        		skillInfo.d=cursor.getInt(cursor.getColumnIndex("count"));
	        	// A count of zero or less is stored as 1, so d is always at least 1 after loading.
	        	if (skillInfo.d <= 0)
	            	skillInfo.d=1;
        		skillInfo.e=cursor.getInt(cursor.getColumnIndex("useranmid"));
        		skillInfo.f=cursor.getInt(cursor.getColumnIndex("sceneanmid"));
        		skillInfo.g=cursor.getInt(cursor.getColumnIndex("targetanmid"));
        		skillInfo.c=cursor.getInt(cursor.getColumnIndex("kind"));
        		skillInfo.h=cursor.getString(cursor.getColumnIndex("icon"));
        		skillInfo.k=cursor.getInt(cursor.getColumnIndex("iscenterplay"));
        		String special = cursor.getString(cursor.getColumnIndex("special"));
				// special is optional. When it is blank, j keeps its default. Otherwise it is a
				// ";"-separated list of integers, one slot per piece.
				if (!StringUtils.isBlank(special)) {
					String[] specials = StringUtils.split(special, ";");
					skillInfo.j = new int[specials.length];
					for (int i = 0; i < skillInfo.j.length; i++) {
						skillInfo.j[i] = Integer.valueOf(specials[i]);
					}
				}
				cursor.close();
				return skillInfo;
        	}
        }else{
            LogUtil.error("ResUtil", "getSkillSpecificInfo "+specificId+" error ");
        }
        cursor.close();
        return null;
    }

    /**
     * Returns null, and logs the id, when the map has no row.
     */
    public final LoginInfo2 loadMapInfo(int mapId) {
    	LoginInfo2 mapInfo = null;
        Cursor cursor = this.database.queryMapData(mapId);
        if (cursor.moveToNext()) {
        	mapInfo = new LoginInfo2();
        	mapInfo.a = mapId;
        	mapInfo.b = cursor.getString(cursor.getColumnIndex("name"));
        	mapInfo.c = cursor.getString(cursor.getColumnIndex("filename"));
        	mapInfo.d = cursor.getInt(cursor.getColumnIndex("country"));
        	mapInfo.e = cursor.getString(cursor.getColumnIndex("mapname"));
        	mapInfo.f = cursor.getString(cursor.getColumnIndex("mapmask"));
        	mapInfo.g = cursor.getString(cursor.getColumnIndex("bgmfile"));
        }
        cursor.close();
        if (null == mapInfo)
        	LogUtil.error("StoneLog", "MapInfo is null, id:" + mapId);
        return mapInfo;
    }

    /**
     * Returns null, and logs the id, when the equipment has no row.
     */
    public final EquipInfo loadEquipInfo(int id) {
    	EquipInfo equipInfo = null;
        Cursor cursor = this.database.queryEquipInfo(id);
        if (cursor.moveToNext()) {
        	equipInfo = new EquipInfo();
        	equipInfo.a = id;
        	equipInfo.b = cursor.getString(cursor.getColumnIndex("name"));
        	equipInfo.c = cursor.getInt(cursor.getColumnIndex("gang"));
        	equipInfo.d = cursor.getInt(cursor.getColumnIndex("place"));
        	equipInfo.e = cursor.getInt(cursor.getColumnIndex("equipType"));
        	equipInfo.f = cursor.getInt(cursor.getColumnIndex("subType"));
        	equipInfo.g = cursor.getInt(cursor.getColumnIndex("equipLevel"));
        	equipInfo.h = cursor.getInt(cursor.getColumnIndex("sex"));
        	equipInfo.i = cursor.getInt(cursor.getColumnIndex("useLevel"));
        	equipInfo.j = cursor.getInt(cursor.getColumnIndex("star"));
        	equipInfo.o = cursor.getInt(cursor.getColumnIndex("minPhysicalAttack"));
        	equipInfo.q = cursor.getInt(cursor.getColumnIndex("maxPhysicalAttack"));
        	equipInfo.s = cursor.getInt(cursor.getColumnIndex("minMagicAttack"));
        	equipInfo.u = cursor.getInt(cursor.getColumnIndex("maxMagicAttack"));
        	equipInfo.w = cursor.getInt(cursor.getColumnIndex("magicDefense"));
        	equipInfo.y = cursor.getInt(cursor.getColumnIndex("physicalDefense"));
        	equipInfo.A = cursor.getInt(cursor.getColumnIndex("life"));
        	equipInfo.C = cursor.getInt(cursor.getColumnIndex("power"));
        	equipInfo.E = cursor.getInt(cursor.getColumnIndex("inspiration"));
        	equipInfo.G = cursor.getInt(cursor.getColumnIndex("health"));
        	equipInfo.I = cursor.getInt(cursor.getColumnIndex("speed"));
        	equipInfo.K = cursor.getInt(cursor.getColumnIndex("mind"));
        	equipInfo.M = cursor.getInt(cursor.getColumnIndex("hit"));
        	equipInfo.O = cursor.getInt(cursor.getColumnIndex("dodge"));
        	equipInfo.Q = cursor.getInt(cursor.getColumnIndex("critical"));
        	equipInfo.S = cursor.getInt(cursor.getColumnIndex("criticalDefense"));
        	equipInfo.U = cursor.getInt(cursor.getColumnIndex("assist"));
        	equipInfo.V = cursor.getInt(cursor.getColumnIndex("defenseDestory"));
        	equipInfo.W = cursor.getString(cursor.getColumnIndex("description"));
        	equipInfo.X = cursor.getInt(cursor.getColumnIndex("sellPrice"));
        	equipInfo.Y = cursor.getInt(cursor.getColumnIndex("durability"));
        	// Z starts out equal to the durability read into Y.
        	equipInfo.Z = equipInfo.Y;
        	equipInfo.aa = cursor.getInt(cursor.getColumnIndex("sex0model"));
        	equipInfo.ab = cursor.getInt(cursor.getColumnIndex("sex1model"));
        	equipInfo.ah = cursor.getInt(cursor.getColumnIndex("maxStrength"));
        }
        cursor.close();
        if (null == equipInfo)
        	LogUtil.error("StoneLog", "EquipInfo is null, id:" + id);
        return equipInfo;
    }

    /**
     * Returns null, and logs the id, when the item has no row.
     */
    public final ItemTemplate loadConsumableInfo(int itemId) {
    	ItemTemplate consumableInfo = null;
    	Cursor cursor = this.database.queryConsumableInfo(itemId);
        if (cursor.moveToNext()) {
        	consumableInfo = new ItemTemplate();
        	consumableInfo.a = itemId;
        	consumableInfo.b = cursor.getString(cursor.getColumnIndex("name"));
        	consumableInfo.c = cursor.getInt(cursor.getColumnIndex("gang"));
        	consumableInfo.d = cursor.getInt(cursor.getColumnIndex("placeID"));
        	consumableInfo.e = cursor.getInt(cursor.getColumnIndex("propType"));
        	consumableInfo.f = cursor.getInt(cursor.getColumnIndex("propSubType"));
        	consumableInfo.g = cursor.getInt(cursor.getColumnIndex("equipLevel"));
        	consumableInfo.h = cursor.getInt(cursor.getColumnIndex("useLevel"));
        	consumableInfo.i = cursor.getInt(cursor.getColumnIndex("equipStar"));
        	consumableInfo.j = cursor.getInt(cursor.getColumnIndex("tradeFlag"));
        	consumableInfo.k = cursor.getInt(cursor.getColumnIndex("recoverLife"));
        	consumableInfo.l = cursor.getInt(cursor.getColumnIndex("buyPrice"));
        	consumableInfo.m = cursor.getInt(cursor.getColumnIndex("sellPrice"));
        	consumableInfo.n = cursor.getString(cursor.getColumnIndex("description"));
        	consumableInfo.o = cursor.getInt(cursor.getColumnIndex("gainStatusID"));
        	consumableInfo.p = cursor.getInt(cursor.getColumnIndex("statusDuration"));
        	consumableInfo.q = cursor.getInt(cursor.getColumnIndex("useWay"));
        	consumableInfo.r = cursor.getInt(cursor.getColumnIndex("triggerMissionID"));
        	consumableInfo.s = cursor.getInt(cursor.getColumnIndex("chestID"));
        	consumableInfo.t = cursor.getInt(cursor.getColumnIndex("petExp"));
        	consumableInfo.u = cursor.getInt(cursor.getColumnIndex("playerExp"));
        	consumableInfo.v = cursor.getInt(cursor.getColumnIndex("petProtoID"));
        	consumableInfo.w = cursor.getInt(cursor.getColumnIndex("petStar"));
        	consumableInfo.x = cursor.getInt(cursor.getColumnIndex("minAptitude"));
        	consumableInfo.y = cursor.getInt(cursor.getColumnIndex("maxAptitude"));
        	consumableInfo.z = cursor.getInt(cursor.getColumnIndex("minSavvy"));
        	consumableInfo.A = cursor.getInt(cursor.getColumnIndex("maxSavvy"));
        	consumableInfo.B = cursor.getInt(cursor.getColumnIndex("petSkillID"));
        	consumableInfo.C = cursor.getString(cursor.getColumnIndex("learnableRace"));
        	consumableInfo.D = cursor.getInt(cursor.getColumnIndex("composedItemID"));
        	consumableInfo.E = cursor.getInt(cursor.getColumnIndex("composeAmount"));
        	consumableInfo.F = cursor.getInt(cursor.getColumnIndex("overlay"));
        	consumableInfo.G = cursor.getInt(cursor.getColumnIndex("playType"));
        	consumableInfo.H = cursor.getInt(cursor.getColumnIndex("toUseWho"));
        }
        cursor.close();
        if (null == consumableInfo)
        	LogUtil.error("StoneLog", "ConsumableInfo is null, id:" + itemId);
        return consumableInfo;
    }

    /**
     * Returns one TaskInfo per row, in cursor order. The result is null (not an empty array) and
     * logged when there are no rows.
     */
    public final TaskInfo[] loadTransferports(int transportId) {
    	TaskInfo[] listinfo = null;
        Cursor cursor = this.database.queryTransport(transportId);
        if (cursor.getCount() > 0) {
            listinfo = new TaskInfo[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
            	TaskInfo taskInfo = new TaskInfo();
                taskInfo.a = transportId;
                taskInfo.b = cursor.getInt(cursor.getColumnIndex("mapid"));
                taskInfo.c = cursor.getString(cursor.getColumnIndex("mapname"));
                taskInfo.d = cursor.getInt(cursor.getColumnIndex("posx"));
                taskInfo.e = cursor.getInt(cursor.getColumnIndex("posy"));
                String[] eventArray = StringUtils.split(cursor.getString(cursor.getColumnIndex("event")), ";");
                taskInfo.f = new int[eventArray.length];
                for (int j = 0; j < eventArray.length; j++) {
                	// Blank pieces of the event list become 0. Every other piece must parse as an
                	// integer.
                	taskInfo.f[j] = StringUtils.isBlank(eventArray[j]) ? 0 : Integer.valueOf(eventArray[j]).intValue();
                }
                listinfo[i] = taskInfo;
                i++;
            }
        }
        cursor.close();
        if (null == listinfo)
        	LogUtil.error("StoneLog", "TransferportInfo[] is null, id:" + transportId);
        return listinfo;
    }

    /**
     * Returns null, and logs the id, when the map object has no row.
     */
    public final SceneObjectInfo loadMapObject(int mapObjectId) {
        SceneObjectInfo mapObjectInfo = null;
        Cursor cursor = this.database.queryMapObject(mapObjectId);
        if (cursor.moveToNext()) {
        	mapObjectInfo = new SceneObjectInfo();
            mapObjectInfo.a = mapObjectId;
            mapObjectInfo.b = cursor.getInt(cursor.getColumnIndex("mapid"));
            mapObjectInfo.d = cursor.getInt(cursor.getColumnIndex("posx"));
            mapObjectInfo.e = cursor.getInt(cursor.getColumnIndex("posy"));
            mapObjectInfo.f = cursor.getString(cursor.getColumnIndex("name"));
            mapObjectInfo.g = cursor.getString(cursor.getColumnIndex("talkmsg"));
            mapObjectInfo.h = cursor.getString(cursor.getColumnIndex("function"));
            mapObjectInfo.i = cursor.getString(cursor.getColumnIndex("avatar"));
            mapObjectInfo.j = cursor.getInt(cursor.getColumnIndex("modelid"));
            String face = cursor.getString(cursor.getColumnIndex("face"));
            mapObjectInfo.l = cursor.getInt(cursor.getColumnIndex("level"));
            // face is matched against localized string resources: left-up gives 0, left-down 1,
            // right-up 2 and right-down 3. Any other text leaves k unchanged. face must not be
            // null, since equals is called on it.
            if (face.equals(ContextUtil.getInstance().getResString(R.string.face_left_up))) {
            	mapObjectInfo.k = 0;
            } else if (face.equals(ContextUtil.getInstance().getResString(R.string.face_left_down))) {
            	mapObjectInfo.k = 1;
            } else if (face.equals(ContextUtil.getInstance().getResString(R.string.face_right_up))) {
            	mapObjectInfo.k = 2;
            } else if (face.equals(ContextUtil.getInstance().getResString(R.string.face_right_down))) {
            	mapObjectInfo.k = 3;
            }
        }
        cursor.close();
        if (null == mapObjectInfo)
        	LogUtil.error("StoneLog", "MapOjbectInfo is null, id:" + mapObjectId);
        return mapObjectInfo;
    }

    /**
     * Returns an empty string when the dialogue has no row.
     */
    public final String loadConversation(int id) {
        String conversation = "";
        Cursor cursor = this.database.queryDialogue(id);
        if (cursor.moveToNext()) {
        	conversation = cursor.getString(cursor.getColumnIndex("conversation"));
        }
        cursor.close();
        return conversation;
    }

    /**
     * Returns null, not an empty array, when the map has no monsters. The array is sized from
     * getCount, so one slot is filled per row.
     */
    public final int[] loadIdList(int mapId) {
        int[] idlist = null;
        Cursor cursor = this.database.queryLightMonsterByMap(mapId);
        if (cursor.getCount() > 0) {
            idlist = new int[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
                idlist[i] = cursor.getInt(cursor.getColumnIndex("id"));
                i++;
            }
        }
        cursor.close();
        return idlist;
    }

    // Reads the row for buttonIcon and the gold of the following row.
    public final PairInfo loadFeedReward(int buttonIcon) {
        Cursor cursor = this.database.queryVips(buttonIcon);
        PairInfo goldInfo=new PairInfo();
        // Never returns null. When a row is missing its fields keep their defaults, and with
        // several rows the last one wins.
        while (cursor.moveToNext()) {
    		goldInfo.a = cursor.getString(cursor.getColumnIndex("content"));
    		goldInfo.b = cursor.getInt(cursor.getColumnIndex("gold"));
        }
        Cursor nextCursor = this.database.queryVips(buttonIcon + 1);
        while (nextCursor.moveToNext()) {
    		// The column index is taken from the first cursor. Both cursors come from the same
    		// queryVips call shape, so their column positions match.
    		goldInfo.c = nextCursor.getInt(cursor.getColumnIndex("gold"));
        }
        cursor.close();
        nextCursor.close();
        return goldInfo;
    }

    /**
     * Returns 0 when the id has no row. With several rows, the last row's star wins.
     */
    public final int loadStar(int id) {
        Cursor cursor = this.database.queryStarLevel(id);
        int star = 0;
        while (cursor.moveToNext()) {
        	star = cursor.getInt(cursor.getColumnIndex("star"));
        }
        cursor.close();
        return star;
    }

    /**
     * Returns null when the module has no row.
     */
    public final GroupInfo loadModuleInfo(int moduleId) {
    	GroupInfo moduleInfo = null;
        Cursor cursor = this.database.queryModuleReward(moduleId);
        if (cursor.moveToFirst()) {
        	moduleInfo = new GroupInfo();
        	String[] items_id=new String[]{"itemone","itemtwo",
        			"itemthree","itemfour",
        			"itemfive","itemsix",
        			"itemseven","itemeight",
        			"itemnine","itemten"
        	};
        	String[] missions_id=new String[]{"missiononestar","missiontwostar",
        			"missionthreestar","missionfourstar",
        			"missionfivestar","missionsixstar",
        			"missionsevenstar","missioneightstar",
        			"missionninestar","missiontenstar"
        	};
        	moduleInfo.a=cursor.getInt(cursor.getColumnIndex("moduleid"));

        	// The ten item columns and the ten mission-star columns are read pairwise by index.
        	// Only positive values are added, so b and c can end up with different lengths and do
        	// not keep their column positions.
        	for (int i = 0; i < missions_id.length; ++i) {
    			if (cursor.getInt(cursor.getColumnIndex(items_id[i])) > 0)
    				moduleInfo.b.add(cursor.getInt(cursor.getColumnIndex(items_id[i])));
    			if (cursor.getInt(cursor.getColumnIndex(missions_id[i])) > 0)
    				moduleInfo.c.add(cursor.getInt(cursor.getColumnIndex(missions_id[i])));
        	}
        }
        cursor.close();
        return moduleInfo;
    }

    /**
     * Returns null when the id has no row.
     */
    public final MapInfo loadMonsterGroup(int id) {
    	MapInfo monsterGroup = null;
        Cursor cursor = this.database.queryChallengeElite(id);
        if (cursor.moveToFirst()) {
        	monsterGroup = new MapInfo();
        	monsterGroup.a = cursor.getInt(cursor.getColumnIndex("id"));
        	monsterGroup.b = cursor.getInt(cursor.getColumnIndex("monsterlv"));
        	monsterGroup.c = cursor.getString(cursor.getColumnIndex("monstername"));
        	monsterGroup.d = cursor.getInt(cursor.getColumnIndex("monsterid"));
        	monsterGroup.e = cursor.getString(cursor.getColumnIndex("monsterdescribe"));
        	String monsterRewards = cursor.getString(cursor.getColumnIndex("monsterreward"));
        	// A null value, or one of length 0 or 1, adds nothing. Otherwise the text is split on
        	// ";" and every piece must parse as an integer.
        	if (null != monsterRewards && monsterRewards.length() > 1) {
        		String[] rewards = monsterRewards.split(";");
        		for (int i = 0; i < rewards.length; ++i) {
        			monsterGroup.f.add(Integer.parseInt(rewards[i]));
        		}
        	}
        	String monsterStage = cursor.getString(cursor.getColumnIndex("stage"));
        	if (null != monsterStage && monsterStage.length() > 1) {
        		String[] stages = monsterStage.split(";");
        		for (int i = 0; i < stages.length; ++i) {
        			monsterGroup.g.add(Integer.parseInt(stages[i]));
        		}
        	}
        }
        cursor.close();
        return monsterGroup;
    }

    /**
     * Reads reward1 to reward20 in column order and keeps only the positive values. Returns null
     * when the id has no row.
     */
    public final ListHolder loadRewardList(int rewardId) {
    	ListHolder rewardList = null;
        Cursor cursor = this.database.queryCollectObject(rewardId);
        if (cursor.moveToFirst()) {
        	rewardList = new ListHolder();
        	rewardList.a=cursor.getInt(cursor.getColumnIndex("id"));
        	String[] rewards_id=new String[]{"reward1", "reward2",
        			"reward3", "reward4",
        			"reward5", "reward6",
        			"reward7", "reward8",
        			"reward9", "reward10",
        			"reward11", "reward12",
        			"reward13", "reward14",
        			"reward15", "reward16",
        			"reward17", "reward18",
        			"reward19", "reward20"
        	};
        	for (int i=0;i<rewards_id.length;++i) {
        		int reward_value=cursor.getInt(cursor.getColumnIndex(rewards_id[i]));
        		if (reward_value > 0) {
        			rewardList.b.add(cursor.getInt(cursor.getColumnIndex(rewards_id[i])));
        		}
        	}
        }
        cursor.close();
        return rewardList;
    }

    /**
     * Returns null when the mission has no main copy row.
     */
    public final com.belnedex.game.stage.MainCopyInfo loadBossInfo(int missionId) {
    	com.belnedex.game.stage.MainCopyInfo stageBossInfo = null;
        Cursor cursor = this.database.queryMainCopy(missionId);
        if (cursor.moveToFirst()) {
        	stageBossInfo = new com.belnedex.game.stage.MainCopyInfo();
        	stageBossInfo.a = missionId;
        	stageBossInfo.b = cursor.getInt(cursor.getColumnIndex("morder"));
        	stageBossInfo.g = cursor.getInt(cursor.getColumnIndex("bossid"));
        	// h and i are copied from the boss's client monster row, so bossid must resolve
        	// through loadMonsterInfo.
        	QuestOption monsterInfo = this.loadMonsterInfo(stageBossInfo.g);
        	stageBossInfo.h = monsterInfo.c;
        	stageBossInfo.i = monsterInfo.b;
        	stageBossInfo.k = cursor.getInt(cursor.getColumnIndex("costpower"));
        	stageBossInfo.j = cursor.getString(cursor.getColumnIndex("name"));
        	stageBossInfo.m = cursor.getString(cursor.getColumnIndex("background"));
        	stageBossInfo.l = cursor.getString(cursor.getColumnIndex("reward"));
        	stageBossInfo.n = cursor.getInt(cursor.getColumnIndex("recommend"));
        }
        cursor.close();
        return stageBossInfo;
    }

    /**
     * A new object is built for each row, so with several rows the last one is returned. Returns
     * null when the pet has no row.
     */
    public final PetAttributeInfo loadPetAttribute(int petId) {
    	PetAttributeInfo attributeInfo = null;
        Cursor cursor = this.database.queryPetAttribute(petId);
        while (cursor.moveToNext()) {
        	attributeInfo = new PetAttributeInfo();
        	attributeInfo.a = petId;
        	attributeInfo.h = cursor.getInt(cursor.getColumnIndex("type"));
        	attributeInfo.b = cursor.getInt(cursor.getColumnIndex("power"));
        	attributeInfo.c = cursor.getInt(cursor.getColumnIndex("health"));
        	attributeInfo.d = cursor.getInt(cursor.getColumnIndex("magic"));
        	attributeInfo.e = cursor.getInt(cursor.getColumnIndex("speed"));
        	attributeInfo.f = cursor.getInt(cursor.getColumnIndex("thought"));
        	attributeInfo.g = cursor.getInt(cursor.getColumnIndex("life"));
        	attributeInfo.i = cursor.getString(cursor.getColumnIndex("suggestion"));
        	attributeInfo.j = cursor.getInt(cursor.getColumnIndex("trade"));
        	attributeInfo.k = cursor.getInt(cursor.getColumnIndex("petfusiontmonumber"));
        }
        cursor.close();
        return attributeInfo;
    }
}
