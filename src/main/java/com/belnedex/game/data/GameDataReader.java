/*
 * Reads game configuration rows from a local database and turns them into config objects for
 * quests, items, skills, maps, animations and rewards. Every query goes through the GameDatabase
 * in the database field. Each load method opens its own Cursor, copies columns into a fresh object
 * and closes the cursor before it returns. Single-record loaders return null when no row matches,
 * and list loaders return an empty or filled collection. Quest loaders split a semicolon-separated
 * list of step ids and call loadSingleMission for each id, which may query a second job table for
 * that step's condition. close() passes through to the database once reading is done.
 */
package com.belnedex.game.data;

import android.database.Cursor;
import android.util.SparseArray;

import com.belnedex.game.base.GameState;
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
import com.belnedex.game.config.LookupInfo;
import com.belnedex.game.config.ListHolder;
import com.belnedex.game.config.LoginInfo2;
import com.belnedex.game.config.PairInfo;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.game.settings.ActivityNotice;
import com.belnedex.game.progress.ProgressItem;
import com.belnedex.game.progress.ProgressReward;
import com.belnedex.game.config.data.SkillEntry;
import com.belnedex.game.model.pet.PetTemplate;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.quest.Schedule;
import com.belnedex.game.quest.ItemCondition;
import com.belnedex.game.quest.NpcCondition;
import com.belnedex.game.quest.StateCondition;
import com.belnedex.game.quest.MoneyCondition;
import com.belnedex.game.quest.MonsterCondition;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.PropCondition;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestOption;
import com.belnedex.game.quest.QuestStep;
import com.belnedex.game.quest.CountCondition;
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
 * The only instance state is the database handle. Each loader opens and closes its own cursor, so
 * loaders do not depend on one another's call order. loadMissionInfo, loadMissionDetail,
 * loadTaskInfo and loadBossInfo call other loaders on the same handle while their own cursor is
 * still open.
 */
public final class GameDataReader {
	/**
	 * The field is public and not final, so other code can read or replace it. close() checks it
	 * for null before closing.
	 */
	public GameDatabase database = new GameDatabase();

    /**
     * Builds one quest step from the single-mission row for id. The step's type picks which job_*
     * column supplies jobId and which condition object is attached. Types 2, 3, 4 and 8 also read
     * a job table keyed by that jobId. When that second row is missing, condition is set to null
     * and an error is logged, but the step is still returned. When the mission row itself is
     * missing, the result is null.
     */
    private QuestStep loadSingleMission(int id) {
    	// These locals stay null unless their job row is found, and the checks after each job
    	// query rely on that null to detect a missing row.
    	MonsterCondition monsterJob = null;
    	ItemCondition collectJob = null;
    	PropCondition propJob = null;
    	ActionCondition operateJob = null;
    	QuestStep singleMissionInfo = null;
        Cursor cursor = this.database.querySingleMission(id);
        // Only the first matching row is used; further rows for the same id are ignored.
        if (cursor.moveToFirst()) {
        	singleMissionInfo = new QuestStep();
        	singleMissionInfo.id = id;
        	singleMissionInfo.type = cursor.getInt(cursor.getColumnIndex("type"));
        	singleMissionInfo.describe = cursor.getString(cursor.getColumnIndex("describe"));
        	switch (singleMissionInfo.type) {
        	case 1:
        		// Dialogue steps take jobId from job_dialogue and get an NpcCondition with no
        		// fields set here.
        		singleMissionInfo.jobId = cursor.getInt(cursor.getColumnIndex("job_dialogue"));
        		singleMissionInfo.condition = new NpcCondition();
        		break;
        	case 2:
        		{
        			singleMissionInfo.jobId=cursor.getInt(cursor.getColumnIndex("job_monster"));
        			int monsterJobId=singleMissionInfo.jobId;
        			// A second cursor is opened while the mission cursor is still open. Each job
        			// block closes its own cursor before leaving, so both are closed by the end.
        			Cursor jobCursor = this.database.queryJobMonster(monsterJobId);
        			if (jobCursor.moveToFirst()) {
        				monsterJob = new MonsterCondition();
        				monsterJob.id = monsterJobId;
        				monsterJob.monsterId = jobCursor.getInt(jobCursor.getColumnIndex("monsterid"));
        				monsterJob.target = jobCursor.getInt(jobCursor.getColumnIndex("monsternumber"));
        				// Progress starts at zero against target, the count read from
        				// monsternumber. For example, monsternumber 10 gives a condition of 0 of
        				// 10.
        				monsterJob.current = 0;
        			}
        			jobCursor.close();
        			if (null == monsterJob)
        				LogUtil.error("StoneLog", "MonsterJob is null, id:" + monsterJobId);
        			singleMissionInfo.condition = monsterJob;
        		}
        		break;
        	case 3:
        		{
        			singleMissionInfo.jobId=cursor.getInt(cursor.getColumnIndex("job_collect"));
        			int collectJobId=singleMissionInfo.jobId;
        			// Same pattern as the monster case, but reads itemid and itemnumber from the
        			// collect job table into an ItemCondition.
        			Cursor jobCursor = this.database.queryJobCollect(collectJobId);
        			if (jobCursor.moveToFirst()) {
        				collectJob = new ItemCondition();
        				collectJob.id = collectJobId;
        				collectJob.propId = jobCursor.getInt(jobCursor.getColumnIndex("itemid"));
        				collectJob.target = jobCursor.getInt(jobCursor.getColumnIndex("itemnumber"));
        				collectJob.current = 0;
        			}
        			jobCursor.close();
        			if (null == collectJob)
        				LogUtil.error("StoneLog", "CollectJob is null, id:" + collectJobId);
        			singleMissionInfo.condition = collectJob;
        		}
        		break;
        	case 4:
        		{
        			singleMissionInfo.jobId=cursor.getInt(cursor.getColumnIndex("job_item"));
        			int propJobId=singleMissionInfo.jobId;
        			// Reads the same itemid and itemnumber column names as the collect case, but
        			// from a different table through queryJobItem, and builds a PropCondition
        			// instead. Only the step type tells the two apart.
        			Cursor jobCursor = this.database.queryJobItem(propJobId);
        			if (jobCursor.moveToFirst()) {
        				propJob = new PropCondition();
        				propJob.id = propJobId;
        				propJob.propId = jobCursor.getInt(jobCursor.getColumnIndex("itemid"));
        				propJob.target = jobCursor.getInt(jobCursor.getColumnIndex("itemnumber"));
        				propJob.current = 0;
        			}
        			jobCursor.close();
        			if (null == propJob)
        				LogUtil.error("StoneLog", "PropJob is null, id:" + propJobId);
        			singleMissionInfo.condition = propJob;
        		}
        		break;
        	case 5:
        		{
        			// No job table is read for gold. The amount comes straight from this row's
        			// job_gold column into MoneyCondition.target.
        			singleMissionInfo.jobId = 5;
        			// current is not assigned in this case, unlike the table-backed conditions, so
        			// it keeps whatever MoneyCondition starts with.
        			MoneyCondition goldJob = new MoneyCondition();
        			goldJob.target = cursor.getInt(cursor.getColumnIndex("job_gold"));
        			singleMissionInfo.condition = goldJob;
        		}
        		break;
        	case 6:
        		// Only jobId is filled for this type. No condition is assigned, so condition keeps
        		// the QuestStep default.
        		singleMissionInfo.jobId=cursor.getInt(cursor.getColumnIndex("job_teach"));
        		break;
        	case 7:
        		{
        			// Like the gold case, jobId is the type value 7 instead of a row id.
        			// job_enforce goes into stateType, not into target.
        			singleMissionInfo.jobId = 7;
        			StateCondition enforceJob = new StateCondition();
        			enforceJob.stateType = cursor.getInt(cursor.getColumnIndex("job_enforce"));
        			singleMissionInfo.condition = enforceJob;
        		}
        		break;
        	case 8:
        		{
        			singleMissionInfo.jobId = cursor.getInt(cursor.getColumnIndex("job_operate"));
        			int singleOperateId = singleMissionInfo.jobId;
        			// Operate steps read their row from the operate-object table. Several columns
        			// land in fields with different names: actiontype goes to subType, actionvalue
        			// to text, amount to param, played to label and monsterid to slot. A rename on
        			// either side must be matched here.
        			Cursor jobCursor = this.database.queryOperateObject(singleOperateId);
        			if (jobCursor.moveToFirst()) {
        				operateJob = new ActionCondition();
        				operateJob.id = singleOperateId;
        				operateJob.actionType = jobCursor.getInt(jobCursor.getColumnIndex("type"));
        				operateJob.target = jobCursor.getInt(jobCursor.getColumnIndex("number"));
        				operateJob.channel = jobCursor.getInt(jobCursor.getColumnIndex("channel"));
        				operateJob.quantity = jobCursor.getInt(jobCursor.getColumnIndex("itemquantity"));
        				operateJob.itemId = jobCursor.getInt(jobCursor.getColumnIndex("itemid"));
        				operateJob.mapId = jobCursor.getInt(jobCursor.getColumnIndex("mapid"));
        				operateJob.subType = jobCursor.getInt(jobCursor.getColumnIndex("actiontype"));
        				operateJob.text = jobCursor.getString(jobCursor.getColumnIndex("actionvalue"));
        				operateJob.param = jobCursor.getInt(jobCursor.getColumnIndex("amount"));
        				operateJob.label = jobCursor.getString(jobCursor.getColumnIndex("played"));
        				operateJob.slot = jobCursor.getInt(jobCursor.getColumnIndex("monsterid"));
        				operateJob.current = 0;
        			}
        			jobCursor.close();
        			if (null == operateJob)
        				LogUtil.error("StoneLog", "OperateJob is null, id:" + singleOperateId);
        			singleMissionInfo.condition = operateJob;
        		}
        		break;
        	case 9:
        		// No table is read. The condition needs a count of exactly one, because target is
        		// set to 1.
        		singleMissionInfo.condition = new CountCondition();
        		singleMissionInfo.condition.target = 1;
        		break;
        	// Unknown types keep only id, type and describe, leaving jobId and condition unset,
        	// and the step is still returned.
        	default:
        		break;
        	}
        }
        cursor.close();
        // This log covers only a missing mission row; a missing job row was logged separately
        // inside its case.
        if (null == singleMissionInfo)
        	LogUtil.error("StoneLog", "SingleMission is null, id:" + id);
        return singleMissionInfo;
    }

    // Reward item column depends on the player's faction.
    private static int getRewardPropId(Cursor cursor) {
    	// Login code 0, or any code other than 1 to 3, leaves 0. Callers such as loadMissionInfo
    	// treat 0 as no item reward by testing for a value above zero.
    	int item = 0;
    	switch (GameState.getLoginCode()) {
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
     * Returns the fusion requirements for petId at stage: level, material pet count, the
     * material_pet_start value as needQuality and material_pet_stage as needPijie. Returns null
     * when no row matches.
     */
    public final PropMergeConfig getPetMaterial(int petId, int stage) {
        PropMergeConfig petMaterial = null;
        Cursor c = this.database.queryPetFusion(petId, stage);
        if (c.moveToFirst()) {
            petMaterial = new PropMergeConfig();
            petMaterial.needLevel = c.getInt(c.getColumnIndex("level"));
            petMaterial.needCount = c.getInt(c.getColumnIndex("material_pet_count"));
            petMaterial.needQuality = c.getInt(c.getColumnIndex("material_pet_start"));
            petMaterial.needPijie = c.getInt(c.getColumnIndex("material_pet_stage"));
        }
        c.close();
        return petMaterial;
    }

    /**
     * Wraps the sid column of the matched row in an Index, so value is read from the database
     * rather than copied from the argument. Returns null when no row matches.
     */
    public final Index getSidInfo(int sid) {
        Index smirtio = null;
        Cursor c = this.database.querySmiritio(sid);
        if (c.moveToFirst()) {
        	smirtio = new Index();
        	smirtio.value = c.getInt(c.getColumnIndex("sid"));
        }
        c.close();
        return smirtio;
    }

    /**
     * Closes the underlying database when one is set; loaders called afterwards go through the
     * same closed handle.
     */
    public final void close() {
        if (this.database != null) {
        	this.database.close();
        }
    }

    /**
     * queryType selects the source table. Type 1 reads the main mission table with full reward and
     * step data. Types 2, 3 and 5 read the cycle-mission table and keep only name, content, goal
     * and steps. Whenever a quest is built, its level field holds the queryType, not a value from
     * the row.
     */
    public final Quest loadMissionInfo(int queryId, int queryType) {
    	Quest quest = null;
    	Cursor c = null;
    	switch (queryType) {
    	case 1:
    		c = this.database.queryMission(queryId);
            if (c.moveToFirst()) {
            	quest = new Quest();
            	quest.id = queryId;
            	quest.level = queryType;
            	quest.name = c.getString(c.getColumnIndex("name"));
            	quest.startLevel = c.getInt(c.getColumnIndex("type"));
            	// Mission-table type 2 is stored as 3. This keeps startLevel 2 for the cycle
            	// quests built below, which set it to 2 directly.
            	if (quest.startLevel == 2)
            		quest.startLevel = 3;
            	quest.area = c.getInt(c.getColumnIndex("talk_receive"));
            	quest.mapId = c.getInt(c.getColumnIndex("talk_received"));
            	quest.monsterId = c.getInt(c.getColumnIndex("talk_revert"));
            	// itemId receives the experience reward from rwd_exp, and count receives the gold
            	// reward from rwd_gold.
            	quest.itemId = c.getInt(c.getColumnIndex("rwd_exp"));
            	quest.count = c.getInt(c.getColumnIndex("rwd_gold"));
            	ArrayList conf = null;
            	// The reward item depends on the login code through getRewardPropId. A positive id
            	// becomes a one-entry list holding a map with keys iid (the item id) and ia
            	// (amount 1). For example, item 3001 gives [{iid=3001, ia=1}]. Without a positive
            	// id, conditions is null rather than an empty list.
            	int itemRewardId = getRewardPropId(c);
            	if (itemRewardId > 0) {
            		conf = new ArrayList();
            		Map item = new HashMap();
            		item.put("iid", itemRewardId);
            		item.put("ia", 1);
            		conf.add(item);
            	}
            	quest.conditions = conf;
            	quest.rewardText = c.getString(c.getColumnIndex("rwd_itemsels"));
            	quest.endLevel = c.getInt(c.getColumnIndex("limit_level"));
            	// end_npcid is stored in rewardGold and also looked up as a map object, and that
            	// object's name becomes the quest description. So end_npcid must name an existing
            	// map-object row.
            	quest.rewardGold = c.getInt(c.getColumnIndex("end_npcid"));
            	quest.description = this.loadMapObject(quest.rewardGold).name;
            	// The jobs column holds single-mission ids separated by semicolons. Each piece is
            	// parsed and loaded in order, so steps[i] matches the i-th id. For example,
            	// "101;102" gives two steps. A piece that is not a number makes Integer.valueOf
            	// throw NumberFormatException.
            	String[] questSteps = StringUtils.split(c.getString(c.getColumnIndex("jobs")), ";");
            	quest.steps = new QuestStep[questSteps.length];
            	for (int i = 0; i < quest.steps.length; i++) {
            		quest.steps[i] = this.loadSingleMission(Integer.valueOf(questSteps[i]));
            	}
            	// npcId comes from the describe column and state from the script column.
            	quest.npcId = c.getInt(c.getColumnIndex("describe"));
            	quest.state = c.getInt(c.getColumnIndex("script"));
            }
    		break;
    	case 2:
    	case 3:
    	case 5:
    		// All three cycle types share queryCycleMission. They differ only in the level field
    		// and in the description, which is chosen by queryType through
    		// StringUtils.getMissionName instead of being read from the row.
    		c = this.database.queryCycleMission(queryId);
    		if (c.moveToFirst()) {
    			quest = new Quest();
    			quest.schedule = new Schedule();
    			quest.id = queryId;
    			quest.level = queryType;
    			quest.startLevel = 2;
    			quest.description = StringUtils.getMissionName(queryType);
    			quest.npcId = c.getInt(c.getColumnIndex("content"));
    			quest.name = c.getString(c.getColumnIndex("name"));
    			quest.schedule.goal = c.getString(c.getColumnIndex("goal"));
    			// The goal string is kept on the schedule and also split into step ids, using the
    			// same step-loading rule as the jobs column above.
    			String[] splits = StringUtils.split(quest.schedule.goal, ";");
    			quest.steps = new QuestStep[splits.length];
    			if (quest.steps != null && quest.steps.length > 0) {
    				for (int i = 0; i < quest.steps.length; i++) {
    					quest.steps[i] = this.loadSingleMission(Integer.parseInt(splits[i]));
    				}
    			}
    		}
    		break;
    	}
       	// One close covers whichever branch opened the cursor.
       	c.close();
    	if (null == quest)
    		LogUtil.error("StoneLog", "MissionInfo is null, id:" + queryId);
    	return quest;
    }

    /**
     * Returns the msg of the first row that queryLoadingTip yields, or an empty string when there
     * is none. The choice of row depends entirely on the query's ordering.
     */
    public final String getMessage() {
        String msg = "";
        Cursor cursor = this.database.queryLoadingTip();
        if (cursor.moveToFirst()) {
            msg = cursor.getString(cursor.getColumnIndex("msg"));
        }
        cursor.close();
        return msg;
    }

    /**
     * A missing error id falls back to the text "Unknown Error" rather than returning null.
     */
    public final String getErrorMessage(int errorId) {
        Cursor cursor = this.database.queryErrorFeedback(errorId);
        String msg = "Unknown Error";
        if (cursor.moveToFirst()) {
            msg = cursor.getString(cursor.getColumnIndex("msg"));
        }
        cursor.close();
        return msg;
    }

    /**
     * Reads every row of the teach table into a SparseArray keyed by id. SparseArray.put replaces
     * an existing key, so when ids repeat, the later row wins.
     */
    public final SparseArray loadActions() {
        SparseArray actions = new SparseArray();
        Cursor cursor = this.database.queryTeach();
        while (cursor.moveToNext()) {
        	MissionActionInfo missionActionInfo = new MissionActionInfo();
        	missionActionInfo.id = cursor.getInt(cursor.getColumnIndex("id"));
        	missionActionInfo.action = cursor.getString(cursor.getColumnIndex("action"));
        	missionActionInfo.missionId = cursor.getInt(cursor.getColumnIndex("missionid"));
        	missionActionInfo.type = cursor.getInt(cursor.getColumnIndex("type"));
        	missionActionInfo.npcId = cursor.getInt(cursor.getColumnIndex("npcid"));
        	missionActionInfo.controlId = cursor.getInt(cursor.getColumnIndex("controlid"));
        	actions.put(missionActionInfo.id, missionActionInfo);
        }
        cursor.close();
        return actions;
    }

    /**
     * Builds a gift bag from its container row. count comes from giftsum and leaderId from copper.
     * Up to eight id/amount column pairs fill members and pending in step, so pending.get(k) is
     * the amount for members.get(k). For example, only slots one and three filled gives members
     * [idOne, idThree] and pending [sumOne, sumThree]. Slots whose id is 0 or negative are
     * skipped. Up to three gang columns fill invites. Returns null when no row matches.
     */
    public final TeamInfo loadGiftBag(int giftId) {
    	TeamInfo giftInfo = null;
        Cursor cursor = this.database.queryContainer(giftId);
        if (cursor.moveToFirst()) {
        	giftInfo = new TeamInfo();
        	giftInfo.id = giftId;
        	giftInfo.count = cursor.getInt(cursor.getColumnIndex("giftsum"));
        	giftInfo.leaderId = cursor.getInt(cursor.getColumnIndex("copper"));
        	if (cursor.getInt(cursor.getColumnIndex("itemsidone")) > 0) {
        		giftInfo.members.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidone"))));
        		giftInfo.pending.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumone"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsidtwo")) > 0) {
        		giftInfo.members.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidtwo"))));
        		giftInfo.pending.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumtwo"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsidthree")) > 0) {
        		giftInfo.members.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidthree"))));
        		giftInfo.pending.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumthree"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsidfour")) > 0) {
        		giftInfo.members.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidfour"))));
        		giftInfo.pending.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumfour"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsidfive")) > 0) {
        		giftInfo.members.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidfive"))));
        		giftInfo.pending.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumfive"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsidsix")) > 0) {
        		giftInfo.members.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidsix"))));
        		giftInfo.pending.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumsix"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsidseven")) > 0) {
        		giftInfo.members.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsidseven"))));
        		giftInfo.pending.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumseven"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemsideight")) > 0) {
        		giftInfo.members.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsideight"))));
        		giftInfo.pending.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemsumeight"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemgangone")) > 0) {
        		giftInfo.invites.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemgangone"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemgangtwo")) > 0) {
        		giftInfo.invites.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemgangtwo"))));
        	}
        	if (cursor.getInt(cursor.getColumnIndex("itemgangthree")) > 0) {
        		giftInfo.invites.add(Integer.valueOf(cursor.getInt(cursor.getColumnIndex("itemgangthree"))));
        	}
        }
        cursor.close();
        return giftInfo;
    }

	/**
	 * Never returns null. Each row overwrites the same object, so with several rows the last one
	 * wins, and with none every field keeps its default. Unlike loadSkillDetailInfo, id and level
	 * are not set, and the description comes from the column spelled describle.
	 */
	public final PetSkill loadItemDetail(int position, int itemHighId) {
        Cursor cursor = this.database.querySkills(position, itemHighId);
        PetSkill skillInfo = new PetSkill();
        while (cursor.moveToNext()) {
        	skillInfo.name = cursor.getString(cursor.getColumnIndex("name"));
        	skillInfo.type = cursor.getInt(cursor.getColumnIndex("type"));
        	skillInfo.consumable = cursor.getInt(cursor.getColumnIndex("consumable"));
        	skillInfo.gap = cursor.getInt(cursor.getColumnIndex("gap"));
        	skillInfo.star = cursor.getInt(cursor.getColumnIndex("star"));
        	skillInfo.description = cursor.getString(cursor.getColumnIndex("describle"));
        	skillInfo.nextLevel = cursor.getInt(cursor.getColumnIndex("nextlv"));
        }
        cursor.close();
        return skillInfo;
    }

    /**
     * Keys each type entry as masterType * 1000 + slaveType; for example, master 3 and slave 12
     * give key 3012. Keys stay distinct only while slaveType is in 0..999. Rows that produce the
     * same key replace one another in cursor order.
     */
    public final SparseArray loadTypeMap() {
        SparseArray idTypeMap = new SparseArray();
        Cursor cursor = this.database.queryItemType();
        while (cursor.moveToNext()) {
        	LookupInfo idtype = new LookupInfo();
        	idtype.id = cursor.getInt(cursor.getColumnIndex("masterType"));
        	idtype.type = cursor.getInt(cursor.getColumnIndex("slaveType"));
        	idtype.text = cursor.getString(cursor.getColumnIndex("typeName"));
            idTypeMap.put((idtype.id * 1000) + idtype.type, idtype);
        }
        cursor.close();
        return idTypeMap;
    }

    /**
     * Builds activity text fields from the first matching row and takes count from limitlv.
     * Returns null when no row matches.
     */
    public final ExtraInfo loadActivity(int queryId) {
    	ExtraInfo activityInfo = null;
        Cursor cursor = this.database.queryActivity(queryId);
        if (cursor.moveToFirst()) {
        	// Each text field is copied only when its column is non-null. A null column leaves the
        	// field at its ExtraInfo default.
        	activityInfo = new ExtraInfo();
        	if ((cursor.getString(cursor.getColumnIndex("name"))!=null)||("".equals(cursor.getString(cursor.getColumnIndex("name"))))) {
        		activityInfo.title=cursor.getString(cursor.getColumnIndex("name"));
        	}
        	if ((cursor.getString(cursor.getColumnIndex("activityIntroduce"))!=null)||("".equals(cursor.getString(cursor.getColumnIndex("activityIntroduce"))))) {
        		activityInfo.content=cursor.getString(cursor.getColumnIndex("activityIntroduce"));
        	}
        	if ((cursor.getString(cursor.getColumnIndex("activitytime"))!=null)||("".equals(cursor.getString(cursor.getColumnIndex("activitytime"))))) {
        		activityInfo.startTime=cursor.getString(cursor.getColumnIndex("activitytime"));
        	}
        	if ((cursor.getString(cursor.getColumnIndex("activitydata"))!=null)||("".equals(cursor.getString(cursor.getColumnIndex("activitydata"))))) {
        		activityInfo.defaultStartTime=cursor.getString(cursor.getColumnIndex("activitydata"));
        	}
        	// advance follows the same rule as the fields above: it is assigned only when the
        	// column is non-null.
        	boolean hasAdvance = cursor.getString(cursor.getColumnIndex("advance"))!=null;
        	if (("".equals(cursor.getString(cursor.getColumnIndex("advance"))))||hasAdvance) {
        		activityInfo.advance=cursor.getString(cursor.getColumnIndex("advance"));
        	}
        	activityInfo.count=cursor.getInt(cursor.getColumnIndex("limitlv"));
        }
        cursor.close();
        return activityInfo;
    }

	/**
	 * Never returns null. id and level are set only when at least one row exists, so an empty result
	 * keeps them at their defaults. With several rows the last row wins.
	 */
	public final PetSkill loadSkillDetailInfo(int minLevel, int maxLevel) {
        Cursor cursor = this.database.querySkillsExtended(minLevel, maxLevel);
        PetSkill skillInfo = new PetSkill();
        while (cursor.moveToNext()) {
        	skillInfo.id = minLevel;
        	skillInfo.level = maxLevel;
        	skillInfo.name = cursor.getString(cursor.getColumnIndex("name"));
        	skillInfo.type = cursor.getInt(cursor.getColumnIndex("type"));
        	skillInfo.consumable = cursor.getInt(cursor.getColumnIndex("consumable"));
        	skillInfo.gap = cursor.getInt(cursor.getColumnIndex("gap"));
        	skillInfo.star = cursor.getInt(cursor.getColumnIndex("star"));
        	skillInfo.description = cursor.getString(cursor.getColumnIndex("describle"));
        	skillInfo.nextLevel = cursor.getInt(cursor.getColumnIndex("nextlv"));
            // rangetype, costexp and costcoin are the columns this loader reads in addition to
            // loadItemDetail's set, which lets the caller show upgrade costs per level range.
            skillInfo.rangeType = cursor.getInt(cursor.getColumnIndex("rangetype"));
        	skillInfo.costExp = cursor.getInt(cursor.getColumnIndex("costexp"));
        	skillInfo.costCoin = cursor.getInt(cursor.getColumnIndex("costcoin"));
        }
        cursor.close();
        return skillInfo;
    }

    /**
     * Both ids filter the on-hook query, but id and index are taken back from the row's bigplaceId
     * and smallplaceId. Per-minute experience for role and pet, level limits, on-hook time and
     * reward item fields are copied as stored. Returns null when no row matches.
     */
    public final PlaceInfo loadPlace(int bigPlaceId, int smallPlaceId) {
    	PlaceInfo placeInfo = null;
        Cursor cursor = this.database.queryOnHook(bigPlaceId, smallPlaceId);
        if (cursor.moveToFirst()) {
        	placeInfo = new PlaceInfo();
        	placeInfo.id = cursor.getInt(cursor.getColumnIndex("bigplaceId"));
        	placeInfo.index = cursor.getInt(cursor.getColumnIndex("smallplaceId"));
        	placeInfo.title = cursor.getString(cursor.getColumnIndex("bigplacename"));
        	placeInfo.placeName = cursor.getString(cursor.getColumnIndex("smallplacename"));
        	placeInfo.extraRewardNotice = cursor.getString(cursor.getColumnIndex("extralrewardintroduce"));
        	placeInfo.rewardNotice = cursor.getString(cursor.getColumnIndex("exprewardintroduce"));
        	placeInfo.roleMinuteExp = cursor.getInt(cursor.getColumnIndex("roleminuteexp"));
        	placeInfo.minLevel = cursor.getInt(cursor.getColumnIndex("minlv"));
        	placeInfo.level = cursor.getInt(cursor.getColumnIndex("needlv"));
        	placeInfo.petMinuteExp = cursor.getInt(cursor.getColumnIndex("petminuteexp"));
        	placeInfo.placeNotice = cursor.getString(cursor.getColumnIndex("smallplaceintroduce"));
        	placeInfo.onhookTime = cursor.getInt(cursor.getColumnIndex("onhooktime"));
        	placeInfo.rewardItemId = cursor.getInt(cursor.getColumnIndex("rewarditemid"));
        	placeInfo.rewardItemCount = cursor.getInt(cursor.getColumnIndex("rewarditemsum"));
        	placeInfo.arenaHonour = cursor.getInt(cursor.getColumnIndex("areanhonour"));
        }
        cursor.close();
        return placeInfo;
    }

    /**
     * Reads a script row: name holds the action column and title holds its args. Returns null when
     * no row matches.
     */
    public final NameInfo loadActionInfo(int actionId) {
    	NameInfo actionInfo = null;
        Cursor cursor = this.database.queryScript(actionId);
        if (cursor.moveToFirst()) {
        	actionInfo = new NameInfo();
        	actionInfo.id = actionId;
        	actionInfo.name = cursor.getString(cursor.getColumnIndex("action"));
        	actionInfo.title = cursor.getString(cursor.getColumnIndex("args"));
        }
        cursor.close();
        return actionInfo;
    }

    /**
     * One ProgressReward per daily-schedule row, in cursor order. maxValue comes from action,
     * minValue from star, tier from limitlv and count from number. Returns an empty list when
     * there are no rows.
     */
    public final List loadTasks() {
        List tasks = new ArrayList();
        Cursor cursor = this.database.queryDailySchedule();
        while (cursor.moveToNext()) {
        	ProgressReward task = new ProgressReward();
        	task.id = cursor.getInt(cursor.getColumnIndex("id"));
        	task.maxValue = cursor.getInt(cursor.getColumnIndex("action"));
        	task.name = cursor.getString(cursor.getColumnIndex("content"));
        	task.id = cursor.getInt(cursor.getColumnIndex("id"));
        	task.tier = cursor.getInt(cursor.getColumnIndex("limitlv"));
        	task.count = cursor.getInt(cursor.getColumnIndex("number"));
        	task.minValue = cursor.getInt(cursor.getColumnIndex("star"));
        	task.description = cursor.getString(cursor.getColumnIndex("tips"));
            tasks.add(task);
        }
        cursor.close();
        return tasks;
    }

    /**
     * Level 0 reads the level-1 row but still stores level = 0. The caller therefore sees level 0
     * together with the numbers for reaching level 1.
     */
    public final SkillEntry loadGuildRank(int rankId, int level) {
    	SkillEntry rank = null;
    	// Level 0 queries level 1, as the method comment describes. Any other level, including
    	// values past the table's range, is queried as given and yields null when no row exists.
    	Cursor c = level == 0 ? this.database.queryFactionTech(rankId, 1) : this.database.queryFactionTech(rankId, level);
        if (c.moveToFirst()) {
        	rank = new SkillEntry();
        	rank.rank = rankId;
        	rank.level = level;
        	// The research fields come from banglv, coin and exp, and the study fields from
        	// rolebanggong, roleexp, rolelv and sdescribe.
        	rank.researchExp = c.getInt(c.getColumnIndex("banglv"));
        	rank.researchLevel = c.getInt(c.getColumnIndex("coin"));
        	rank.researchDescribe = c.getString(c.getColumnIndex("describe"));
        	rank.researchContribution = c.getInt(c.getColumnIndex("exp"));
        	rank.iconId = c.getString(c.getColumnIndex("iconid"));
        	rank.name = c.getString(c.getColumnIndex("name"));
        	rank.studyContribution = c.getInt(c.getColumnIndex("rolebanggong"));
        	rank.studyExp = c.getInt(c.getColumnIndex("roleexp"));
        	rank.studyLevel = c.getInt(c.getColumnIndex("rolelv"));
        	rank.studyDescribe = c.getString(c.getColumnIndex("sdescribe"));
        }
        c.close();
        return rank;
    }

    /**
     * Builds a full schedule from the cycle-mission table that loadMissionInfo reads for types 2,
     * 3 and 5, with star, prop, experience and coin rewards, bossid and preditcount. resId depends
     * on the login code through getRewardPropId. Steps are loaded from goal exactly as in
     * loadMissionInfo. Returns null when no row matches.
     */
    public final Schedule loadTaskInfo(int taskId) {
        Schedule taskInfo = null;
        Cursor c = this.database.queryCycleMission(taskId);
        if (c.moveToFirst()) {
        	taskInfo = new Schedule();
        	taskInfo.id = taskId;
        	taskInfo.name = c.getString(c.getColumnIndex("name"));
        	taskInfo.descriptionId = c.getInt(c.getColumnIndex("content"));
        	taskInfo.goal = c.getString(c.getColumnIndex("goal"));
        	taskInfo.currentStar = c.getInt(c.getColumnIndex("star"));
        	taskInfo.prop = c.getString(c.getColumnIndex("prop"));
        	taskInfo.expReward = c.getInt(c.getColumnIndex("role_exp"));
        	taskInfo.petExp = c.getInt(c.getColumnIndex("pet_exp"));
        	taskInfo.rewardProp = c.getInt(c.getColumnIndex("reward_prop"));
        	taskInfo.coinReward = c.getInt(c.getColumnIndex("reward_coin"));
        	taskInfo.propId = c.getInt(c.getColumnIndex("bossid"));
        	taskInfo.rewardPoints = c.getInt(c.getColumnIndex("preditcount"));
        	taskInfo.resId = getRewardPropId(c);
        	String[] questSteps = StringUtils.split(taskInfo.goal, ";");
        	taskInfo.steps = new QuestStep[questSteps.length];
        	for (int i = 0; i < taskInfo.steps.length; i++) {
        		taskInfo.steps[i] = this.loadSingleMission(Integer.parseInt(questSteps[i]));
        	}
        }
        c.close();
        return taskInfo;
    }

    /**
     * Collects the msg column of every arena-rule row in cursor order, so an empty table yields an
     * empty list.
     */
    public final List loadMessages() {
        List messages = new ArrayList();
        Cursor cursor = this.database.queryArenaRule();
        while (cursor.moveToNext()) {
        	messages.add(cursor.getString(cursor.getColumnIndex("msg")));
        }
        cursor.close();
        return messages;
    }

    /**
     * Reads the same mission row as loadMissionInfo type 1, with differences. startLevel keeps the
     * raw type without remapping 2 to 3. The reward item list and description lookup are skipped.
     * The raw rwd_items string is kept instead. level is not set.
     */
    public final Quest loadMissionDetail(int missionId) {
    	Quest quest = null;
    	Cursor c = this.database.queryMission(missionId);
        if (c.moveToFirst()) {
        	quest = new Quest();
        	quest.id = missionId;
        	quest.name = c.getString(c.getColumnIndex("name"));
        	quest.startLevel = c.getInt(c.getColumnIndex("type"));
        	quest.area = c.getInt(c.getColumnIndex("talk_receive"));
        	quest.mapId = c.getInt(c.getColumnIndex("talk_received"));
        	quest.monsterId = c.getInt(c.getColumnIndex("talk_revert"));
        	quest.itemId = c.getInt(c.getColumnIndex("rwd_exp"));
        	quest.count = c.getInt(c.getColumnIndex("rwd_gold"));
        	quest.rewardGold = c.getInt(c.getColumnIndex("end_npcid"));
        	quest.rewardItems = c.getString(c.getColumnIndex("rwd_items"));
        	quest.rewardText = c.getString(c.getColumnIndex("rwd_itemsels"));
        	String[] questSteps = StringUtils.split(c.getString(c.getColumnIndex("jobs")), ";");
        	quest.steps = new QuestStep[questSteps.length];
        	if (quest.steps != null && quest.steps.length > 0) {
        		for (int i = 0; i < quest.steps.length; i++) {
        			quest.steps[i] = this.loadSingleMission(Integer.valueOf(questSteps[i]));
        		}
        	}
        	quest.npcId = c.getInt(c.getColumnIndex("describe"));
        	quest.state = c.getInt(c.getColumnIndex("script"));
        }
        c.close();
    	if (null == quest)
    		LogUtil.error("StoneLog", "MissionInfo is null, id:" + missionId);
    	return quest;
    }

    /**
     * One ProgressItem per daily-progress row. level comes from pos, target from needstar, current
     * from boxid, name from the reward string and type from itemId. Returns an empty list when
     * there are no rows.
     */
    public final List loadChestList() {
        List arrayList = new ArrayList();
        Cursor cursor = this.database.queryDailyProgress();
        while (cursor.moveToNext()) {
        	ProgressItem task = new ProgressItem();
        	task.id = cursor.getInt(cursor.getColumnIndex("id"));
        	task.level = cursor.getInt(cursor.getColumnIndex("pos"));
        	task.target = cursor.getInt(cursor.getColumnIndex("needstar"));
        	task.current = cursor.getInt(cursor.getColumnIndex("boxid"));
        	task.name = cursor.getString(cursor.getColumnIndex("reward"));
        	task.type = cursor.getInt(cursor.getColumnIndex("itemId"));
            arrayList.add(task);
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Keys each function-module entry by its id. A repeated id replaces the earlier entry. Image
     * names, order, activation level, time text and the two description columns are copied as
     * stored.
     */
    public final SparseArray loadIcons() {
        SparseArray arrayList = new SparseArray();
        Cursor cursor = this.database.queryFunctionModules();
        while (cursor.moveToNext()) {
        	ActivityNotice eventImageInfo = new ActivityNotice();
        	eventImageInfo.noticeId = cursor.getInt(cursor.getColumnIndex("id"));
        	eventImageInfo.title = cursor.getString(cursor.getColumnIndex("name"));
        	eventImageInfo.typeId = cursor.getInt(cursor.getColumnIndex("mid"));
        	eventImageInfo.normalIcon = cursor.getString(cursor.getColumnIndex("normalImage"));
        	eventImageInfo.pressedIcon = cursor.getString(cursor.getColumnIndex("selectedImage"));
        	eventImageInfo.characterImage = cursor.getString(cursor.getColumnIndex("titleImage"));
        	eventImageInfo.sortOrder = cursor.getInt(cursor.getColumnIndex("iconOrder"));
        	eventImageInfo.requiredLevel = cursor.getInt(cursor.getColumnIndex("activateLevel"));
        	eventImageInfo.j = cursor.getInt(cursor.getColumnIndex("activateMission"));
        	eventImageInfo.dateText = cursor.getString(cursor.getColumnIndex("activateTime"));
        	eventImageInfo.style = cursor.getInt(cursor.getColumnIndex("iconSpecially"));
        	eventImageInfo.subtitle = cursor.getString(cursor.getColumnIndex("desc1"));
        	eventImageInfo.content = cursor.getString(cursor.getColumnIndex("desc2"));
			eventImageInfo.category = cursor.getInt(cursor.getColumnIndex("classId"));
			eventImageInfo.viewTag = cursor.getInt(cursor.getColumnIndex("tagId"));
            arrayList.put(eventImageInfo.noticeId, eventImageInfo);
        }
        cursor.close();
        return arrayList;
    }

    /**
     * Both experience values are read with getLong, so totals above the int range are kept.
     * Returns null when the level has no row.
     */
    public final com.belnedex.game.config.option.RoleInfo loadRoleExp(int level) {
    	com.belnedex.game.config.option.RoleInfo roleInfo = null;
        Cursor cursor = this.database.queryRoleExperience(level);
        if (cursor.moveToFirst()) {
        	roleInfo = new com.belnedex.game.config.option.RoleInfo();
        	roleInfo.levelUpExp = cursor.getLong(cursor.getColumnIndex("rolelvupexp"));
        	roleInfo.exp = cursor.getLong(cursor.getColumnIndex("rolelvtotalexp"));
        }
        cursor.close();
        return roleInfo;
    }

    /**
     * Reuses QuestOption as a small record: text holds the monster name and nextId holds mid.
     * loadBossInfo reads these two fields for the boss name and avatar. Returns null, with a log
     * entry, when the id has no row.
     */
    public final QuestOption loadMonsterInfo(int monsterId) {
    	QuestOption monsterInfo = null;

    	Cursor c = this.database.queryClientMonster(monsterId);
    	if (c.moveToFirst()) {
    		monsterInfo = new QuestOption();
    		monsterInfo.id = monsterId;
    		monsterInfo.text = c.getString(c.getColumnIndex("name"));
    		monsterInfo.nextId = c.getInt(c.getColumnIndex("mid"));
    	}
    	c.close();

    	if (null == monsterInfo)
    		LogUtil.error("StoneLog", "ClientMonster is null, id:" + monsterId);
    	return monsterInfo;
    }

    /**
     * Returns refine entries keyed by level in cursor order. LinkedHashMap keeps the order of
     * first insertion, so a repeated level replaces the value without moving its position.
     */
    public final LinkedHashMap loadPetLevels() {
    	LinkedHashMap levels = new LinkedHashMap();
        Cursor cursor = this.database.queryRefineEffects();
        while (cursor.moveToNext()) {
        	GangConfig levelObj = new GangConfig();
        	levelObj.level = cursor.getInt(cursor.getColumnIndex("level"));
        	levelObj.title = cursor.getString(cursor.getColumnIndex("title"));
        	levelObj.addHp = cursor.getInt(cursor.getColumnIndex("addhp"));
        	levelObj.model1 = cursor.getString(cursor.getColumnIndex("model1"));
        	levelObj.model2 = cursor.getString(cursor.getColumnIndex("model2"));
        	levelObj.bladeMale = cursor.getInt(cursor.getColumnIndex("blademale"));
        	levelObj.bladeFemale = cursor.getInt(cursor.getColumnIndex("bladefemale"));
        	levelObj.fansMale = cursor.getInt(cursor.getColumnIndex("fansmale"));
        	levelObj.fansFemale = cursor.getInt(cursor.getColumnIndex("fansfemale"));
        	levelObj.swordMale = cursor.getInt(cursor.getColumnIndex("swordmale"));
        	levelObj.swordFemale = cursor.getInt(cursor.getColumnIndex("swordfemale"));
        	levels.put(levelObj.level, levelObj);
        }
        cursor.close();
        return levels;
    }

    /**
     * Builds a frame animation with one array slot per row. For example, three rows give arrays of
     * length 3, filled at i = 0, 1 and 2 in cursor order. Returns null, with a log entry, when the
     * query has no rows.
     */
    public final FrameAnimInfo loadAnimation(int id) {
    	FrameAnimInfo animationInfo = null;
        Cursor cursor = this.database.queryAnimation(id);
        if (cursor.getCount() > 0) {
        	animationInfo = new FrameAnimInfo();
        	animationInfo.offsetX = new int[cursor.getCount()];
        	animationInfo.frameIds = new int[cursor.getCount()];
        	animationInfo.frameDelays = new int[cursor.getCount()];
        	animationInfo.offsetY = new int[cursor.getCount()];
        	animationInfo.flags = new int[cursor.getCount()];
        	animationInfo.frameNames = new String[cursor.getCount()];
        	// Starting at null makes the branch below run on the first row. If that row's texture
        	// is null, the next row fills texture, loopCount and frameCount again.
        	animationInfo.textureAtlasName = null;
            int i=0;
            while (cursor.moveToNext()) {
            	if (null == animationInfo.textureAtlasName) {
                	animationInfo.textureAtlasName = cursor.getString(cursor.getColumnIndex("texture"));
                	// loopCount and frameCount come from the centerx and centery columns, and only
                	// from the row that set the texture.
                	animationInfo.loopCount = cursor.getInt(cursor.getColumnIndex("centerx"));
                	animationInfo.frameCount = cursor.getInt(cursor.getColumnIndex("centery"));
            	}
            	animationInfo.frameIds[i] = cursor.getInt(cursor.getColumnIndex("tid"));
            	animationInfo.frameDelays[i] = cursor.getInt(cursor.getColumnIndex("time"));
            	// Per-frame columns map by position: dorder goes to offsetX, ox to offsetY, oy to
            	// flags and sound to frameNames.
            	animationInfo.offsetX[i] = cursor.getInt(cursor.getColumnIndex("dorder"));
            	animationInfo.offsetY[i] = cursor.getInt(cursor.getColumnIndex("ox"));
            	animationInfo.flags[i] = cursor.getInt(cursor.getColumnIndex("oy"));
            	animationInfo.frameNames[i] = cursor.getString(cursor.getColumnIndex("sound"));
            	i++;
            }
            animationInfo.id = id;
            cursor.close();
        } else {
        	cursor.close();
            LogUtil.error("ResUtil", "getAnimationInfo "+id+" is not exist!!");
        }
        return animationInfo;
    }

    /**
     * Builds a sprite model whose content column holds animation ids separated by semicolons,
     * which are parsed into fixed groups. Each row overwrites remark, kind, count and name, so the
     * last row supplies the string. Returns null, with a log entry, when the query has no rows.
     */
    public final AnimationInfo loadSpriteModel(int id) {
        LogUtil.info("ResUtil", "getSpriteModelInfo "+id);
    	AnimationInfo spriteModelInfo = null;
        Cursor cursor = this.database.querySpriteModel(id);
        if (cursor.getCount() > 0) {
        	if (null != cursor) {
        		spriteModelInfo = new AnimationInfo();
        		spriteModelInfo.walkAnmIds = new int[4];
        		spriteModelInfo.waitAnmIds = new int[4];
        		spriteModelInfo.battleWaitIds = new int[2];
        		spriteModelInfo.battleAttackIds = new int[2];
        		spriteModelInfo.battleBAttackIds = new int[2];
        		spriteModelInfo.battleFarAttackIds = new int[2];
        		spriteModelInfo.battleDiedIds = new int[2];
        		while (cursor.moveToNext()) {
        			spriteModelInfo.remark = cursor.getString(cursor.getColumnIndex("content"));
        			spriteModelInfo.kind = cursor.getInt(cursor.getColumnIndex("width"));
        			spriteModelInfo.count = cursor.getInt(cursor.getColumnIndex("height"));
        			spriteModelInfo.name = cursor.getString(cursor.getColumnIndex("avatar"));
        		}
        		spriteModelInfo.id = id;
        		// Positions 0-3 are walk, 4-7 wait, 8-9 battle wait, 10-11 attack, 12-13 BAttack,
        		// 14-15 far attack and 16-17 died. The split must yield at least 18 pieces or
        		// indexing throws. Blank pieces leave that slot at 0. For example,
        		// "11;12;13;14;..." gives walkAnmIds [11,12,13,14].
        		String[] res = StringUtils.split(spriteModelInfo.remark,";");
        		for (int i = 0 ; i < 4 ;i ++) {
        			if (!StringUtils.isBlank(res[i])) {
        				spriteModelInfo.walkAnmIds[i] = Integer.parseInt(res[i]);
        			}
        			if (!StringUtils.isBlank(res[i+4])) {
        				spriteModelInfo.waitAnmIds[i] = Integer.parseInt(res[i + 4]);
        			}
        		}
        		for (int i = 0 ; i < 2 ;i ++) {
        			if (!StringUtils.isBlank(res[i+8])) {
        				spriteModelInfo.battleWaitIds[i] = Integer.parseInt(res[i+8]);
        			}
        			if (!StringUtils.isBlank(res[i+10])) {
        				spriteModelInfo.battleAttackIds[i] = Integer.parseInt(res[i+10]);
        			}
        			if (!StringUtils.isBlank(res[i+12])) {
        				spriteModelInfo.battleBAttackIds[i] = Integer.parseInt(res[i+12]);
        			}
        			if (!StringUtils.isBlank(res[i+14])) {
        				spriteModelInfo.battleFarAttackIds[i] = Integer.parseInt(res[i+14]);
        			}
        			if (!StringUtils.isBlank(res[i+16])) {
        				spriteModelInfo.battleDiedIds[i] = Integer.parseInt(res[i+16]);
        			}
        		}
        		// The raw id string is cleared once parsed, so only the integer arrays carry the
        		// data afterwards.
        		spriteModelInfo.remark = null;
        		cursor.close();
        	}
        }else{
        	cursor.close();
            LogUtil.error("ResUtil", "getSpriteModelInfo "+id+" is not exist!!");
        }
        return spriteModelInfo;
    }

    /**
     * Reads the first row of the skill-specific table. Returns null when there is no row or when
     * moveToNext fails. The cursor is closed on both the success path and the fall-through path.
     */
    public final ActionInfo loadSkillInfo(int specificId) {
        Cursor cursor = this.database.querySkillSpecific(specificId);
        if (cursor.getCount() > 0) {
        	if (cursor.moveToNext()) {
        		ActionInfo skillInfo=new ActionInfo();
        		skillInfo.id=specificId;
        		skillInfo.name=cursor.getString(cursor.getColumnIndex("name"));
        		skillInfo.count=cursor.getInt(cursor.getColumnIndex("count"));
	        	// A count of 0 or below becomes 1; for example, a stored 0 yields a skill that
	        	// counts once.
	        	if (skillInfo.count <= 0)
	            	skillInfo.count=1;
        		skillInfo.userAnmId=cursor.getInt(cursor.getColumnIndex("useranmid"));
        		skillInfo.sceneAnmId=cursor.getInt(cursor.getColumnIndex("sceneanmid"));
        		skillInfo.targetAnmId=cursor.getInt(cursor.getColumnIndex("targetanmid"));
        		skillInfo.kind=cursor.getInt(cursor.getColumnIndex("kind"));
        		skillInfo.iconName=cursor.getString(cursor.getColumnIndex("icon"));
        		// delay holds the iscenterplay column value.
        		skillInfo.delay=cursor.getInt(cursor.getColumnIndex("iscenterplay"));
        		String special = cursor.getString(cursor.getColumnIndex("special"));
				// effectIds is set only for a non-blank special column. Otherwise it keeps its
				// default and callers must allow for that. Each piece must parse as an integer.
				if (!StringUtils.isBlank(special)) {
					String[] specials = StringUtils.split(special, ";");
					skillInfo.effectIds = new int[specials.length];
					for (int i = 0; i < skillInfo.effectIds.length; i++) {
						skillInfo.effectIds[i] = Integer.valueOf(specials[i]);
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
     * On a fresh cursor, moveToNext lands on the first row just as moveToFirst would. Only that
     * row is read, and a missing map is logged and returned as null.
     */
    public final LoginInfo2 loadMapInfo(int mapId) {
    	LoginInfo2 mapInfo = null;
        Cursor cursor = this.database.queryMapData(mapId);
        if (cursor.moveToNext()) {
        	mapInfo = new LoginInfo2();
        	mapInfo.id = mapId;
        	mapInfo.name = cursor.getString(cursor.getColumnIndex("name"));
        	mapInfo.fileName = cursor.getString(cursor.getColumnIndex("filename"));
        	mapInfo.country = cursor.getInt(cursor.getColumnIndex("country"));
        	mapInfo.nameImage = cursor.getString(cursor.getColumnIndex("mapname"));
        	mapInfo.maskFile = cursor.getString(cursor.getColumnIndex("mapmask"));
        	mapInfo.bgmFile = cursor.getString(cursor.getColumnIndex("bgmfile"));
        }
        cursor.close();
        if (null == mapInfo)
        	LogUtil.error("StoneLog", "MapInfo is null, id:" + mapId);
        return mapInfo;
    }

    /**
     * Copies the equipment row's stats into EquipInfo. quality comes from star, slot from place,
     * and defenseBreak from defenseDestory. Returns null, with a log entry, when the id has no
     * row.
     */
    public final EquipInfo loadEquipInfo(int id) {
    	EquipInfo equipInfo = null;
        Cursor cursor = this.database.queryEquipInfo(id);
        if (cursor.moveToNext()) {
        	equipInfo = new EquipInfo();
        	equipInfo.id = id;
        	equipInfo.name = cursor.getString(cursor.getColumnIndex("name"));
        	equipInfo.gang = cursor.getInt(cursor.getColumnIndex("gang"));
        	equipInfo.slot = cursor.getInt(cursor.getColumnIndex("place"));
        	equipInfo.equipType = cursor.getInt(cursor.getColumnIndex("equipType"));
        	equipInfo.subType = cursor.getInt(cursor.getColumnIndex("subType"));
        	equipInfo.level = cursor.getInt(cursor.getColumnIndex("equipLevel"));
        	equipInfo.sex = cursor.getInt(cursor.getColumnIndex("sex"));
        	equipInfo.useLevel = cursor.getInt(cursor.getColumnIndex("useLevel"));
        	equipInfo.quality = cursor.getInt(cursor.getColumnIndex("star"));
        	equipInfo.minPhysicalAttack = cursor.getInt(cursor.getColumnIndex("minPhysicalAttack"));
        	equipInfo.maxPhysicalAttack = cursor.getInt(cursor.getColumnIndex("maxPhysicalAttack"));
        	equipInfo.minMagicAttack = cursor.getInt(cursor.getColumnIndex("minMagicAttack"));
        	equipInfo.maxMagicAttack = cursor.getInt(cursor.getColumnIndex("maxMagicAttack"));
        	equipInfo.magicDefense = cursor.getInt(cursor.getColumnIndex("magicDefense"));
        	equipInfo.physicalDefense = cursor.getInt(cursor.getColumnIndex("physicalDefense"));
        	equipInfo.life = cursor.getInt(cursor.getColumnIndex("life"));
        	equipInfo.power = cursor.getInt(cursor.getColumnIndex("power"));
        	equipInfo.inspiration = cursor.getInt(cursor.getColumnIndex("inspiration"));
        	equipInfo.health = cursor.getInt(cursor.getColumnIndex("health"));
        	equipInfo.speed = cursor.getInt(cursor.getColumnIndex("speed"));
        	equipInfo.mind = cursor.getInt(cursor.getColumnIndex("mind"));
        	equipInfo.hit = cursor.getInt(cursor.getColumnIndex("hit"));
        	equipInfo.dodge = cursor.getInt(cursor.getColumnIndex("dodge"));
        	equipInfo.critical = cursor.getInt(cursor.getColumnIndex("critical"));
        	equipInfo.criticalDefense = cursor.getInt(cursor.getColumnIndex("criticalDefense"));
        	equipInfo.assist = cursor.getInt(cursor.getColumnIndex("assist"));
        	equipInfo.defenseBreak = cursor.getInt(cursor.getColumnIndex("defenseDestory"));
        	equipInfo.description = cursor.getString(cursor.getColumnIndex("description"));
        	equipInfo.sellPrice = cursor.getInt(cursor.getColumnIndex("sellPrice"));
        	equipInfo.maxDurability = cursor.getInt(cursor.getColumnIndex("durability"));
        	// durability starts out equal to the maxDurability read from the durability column.
        	equipInfo.durability = equipInfo.maxDurability;
        	// primaryModel and secondaryModel come from sex0model and sex1model respectively.
        	equipInfo.primaryModel = cursor.getInt(cursor.getColumnIndex("sex0model"));
        	equipInfo.secondaryModel = cursor.getInt(cursor.getColumnIndex("sex1model"));
        	equipInfo.ah = cursor.getInt(cursor.getColumnIndex("maxStrength"));
        }
        cursor.close();
        if (null == equipInfo)
        	LogUtil.error("StoneLog", "EquipInfo is null, id:" + id);
        return equipInfo;
    }

    /**
     * Copies one consumable row. feteType comes from playType, useTarget from toUseWho, and
     * quality from equipStar. learnableRace is kept as raw text. Returns null, with a log entry,
     * when the id has no row.
     */
    public final ItemTemplate loadConsumableInfo(int itemId) {
    	ItemTemplate consumableInfo = null;
    	Cursor cursor = this.database.queryConsumableInfo(itemId);
        if (cursor.moveToNext()) {
        	consumableInfo = new ItemTemplate();
        	consumableInfo.id = itemId;
        	consumableInfo.name = cursor.getString(cursor.getColumnIndex("name"));
        	consumableInfo.itemGangId = cursor.getInt(cursor.getColumnIndex("gang"));
        	consumableInfo.slot = cursor.getInt(cursor.getColumnIndex("placeID"));
        	consumableInfo.type = cursor.getInt(cursor.getColumnIndex("propType"));
        	consumableInfo.subType = cursor.getInt(cursor.getColumnIndex("propSubType"));
        	consumableInfo.level = cursor.getInt(cursor.getColumnIndex("equipLevel"));
        	consumableInfo.useLevel = cursor.getInt(cursor.getColumnIndex("useLevel"));
        	consumableInfo.quality = cursor.getInt(cursor.getColumnIndex("equipStar"));
        	consumableInfo.tradable = cursor.getInt(cursor.getColumnIndex("tradeFlag"));
        	consumableInfo.health = cursor.getInt(cursor.getColumnIndex("recoverLife"));
        	consumableInfo.price = cursor.getInt(cursor.getColumnIndex("buyPrice"));
        	consumableInfo.sellPrice = cursor.getInt(cursor.getColumnIndex("sellPrice"));
        	consumableInfo.description = cursor.getString(cursor.getColumnIndex("description"));
        	consumableInfo.gainStatusId = cursor.getInt(cursor.getColumnIndex("gainStatusID"));
        	consumableInfo.statusDuration = cursor.getInt(cursor.getColumnIndex("statusDuration"));
        	consumableInfo.useWay = cursor.getInt(cursor.getColumnIndex("useWay"));
        	consumableInfo.triggerMissionId = cursor.getInt(cursor.getColumnIndex("triggerMissionID"));
        	consumableInfo.chestId = cursor.getInt(cursor.getColumnIndex("chestID"));
        	consumableInfo.petExp = cursor.getInt(cursor.getColumnIndex("petExp"));
        	consumableInfo.playerExp = cursor.getInt(cursor.getColumnIndex("playerExp"));
        	consumableInfo.petId = cursor.getInt(cursor.getColumnIndex("petProtoID"));
        	consumableInfo.petStar = cursor.getInt(cursor.getColumnIndex("petStar"));
        	consumableInfo.minAptitude = cursor.getInt(cursor.getColumnIndex("minAptitude"));
        	consumableInfo.maxAptitude = cursor.getInt(cursor.getColumnIndex("maxAptitude"));
        	consumableInfo.minSavvy = cursor.getInt(cursor.getColumnIndex("minSavvy"));
        	consumableInfo.maxSavvy = cursor.getInt(cursor.getColumnIndex("maxSavvy"));
        	consumableInfo.petSkillId = cursor.getInt(cursor.getColumnIndex("petSkillID"));
        	consumableInfo.learnableRace = cursor.getString(cursor.getColumnIndex("learnableRace"));
        	consumableInfo.composedItemId = cursor.getInt(cursor.getColumnIndex("composedItemID"));
        	consumableInfo.composeAmount = cursor.getInt(cursor.getColumnIndex("composeAmount"));
        	consumableInfo.overlay = cursor.getInt(cursor.getColumnIndex("overlay"));
        	consumableInfo.feteType = cursor.getInt(cursor.getColumnIndex("playType"));
        	consumableInfo.useTarget = cursor.getInt(cursor.getColumnIndex("toUseWho"));
        }
        cursor.close();
        if (null == consumableInfo)
        	LogUtil.error("StoneLog", "ConsumableInfo is null, id:" + itemId);
        return consumableInfo;
    }

    /**
     * Returns one entry per transport row, each tagged with the transportId it was queried by.
     * reward holds the map id, and kind and count hold posx and posy. Returns null, not an empty
     * array, when there are no rows.
     */
    public final TaskInfo[] loadTransferports(int transportId) {
    	TaskInfo[] listinfo = null;
        Cursor cursor = this.database.queryTransport(transportId);
        if (cursor.getCount() > 0) {
            listinfo = new TaskInfo[cursor.getCount()];
            int i = 0;
            while (cursor.moveToNext()) {
            	TaskInfo taskInfo = new TaskInfo();
                taskInfo.id = transportId;
                taskInfo.reward = cursor.getInt(cursor.getColumnIndex("mapid"));
                taskInfo.name = cursor.getString(cursor.getColumnIndex("mapname"));
                taskInfo.kind = cursor.getInt(cursor.getColumnIndex("posx"));
                taskInfo.count = cursor.getInt(cursor.getColumnIndex("posy"));
                // Event ids are split on semicolons, and blank pieces become 0. For example, a
                // piece list of 5, blank and 8 gives rewardIds [5, 0, 8].
                String[] eventArray = StringUtils.split(cursor.getString(cursor.getColumnIndex("event")), ";");
                taskInfo.rewardIds = new int[eventArray.length];
                for (int j = 0; j < eventArray.length; j++) {
                	taskInfo.rewardIds[j] = StringUtils.isBlank(eventArray[j]) ? 0 : Integer.valueOf(eventArray[j]).intValue();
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
     * Builds a map object from its row, and loadMissionInfo uses it to name a quest's end NPC.
     * Returns null, with a log entry, when the id has no row.
     */
    public final SceneObjectInfo loadMapObject(int mapObjectId) {
        SceneObjectInfo mapObjectInfo = null;
        Cursor cursor = this.database.queryMapObject(mapObjectId);
        if (cursor.moveToNext()) {
        	mapObjectInfo = new SceneObjectInfo();
            mapObjectInfo.id = mapObjectId;
            mapObjectInfo.mapId = cursor.getInt(cursor.getColumnIndex("mapid"));
            mapObjectInfo.posX = cursor.getInt(cursor.getColumnIndex("posx"));
            mapObjectInfo.posY = cursor.getInt(cursor.getColumnIndex("posy"));
            mapObjectInfo.name = cursor.getString(cursor.getColumnIndex("name"));
            mapObjectInfo.remark = cursor.getString(cursor.getColumnIndex("talkmsg"));
            mapObjectInfo.function = cursor.getString(cursor.getColumnIndex("function"));
            mapObjectInfo.icon = cursor.getString(cursor.getColumnIndex("avatar"));
            mapObjectInfo.modelId = cursor.getInt(cursor.getColumnIndex("modelid"));
            // face is compared against four localized resource strings and becomes state 0 to 3 in
            // the order left-up, left-down, right-up, right-down. A value matching none of them
            // leaves state at its default. The column must be non-null, since equals is called on
            // it.
            String face = cursor.getString(cursor.getColumnIndex("face"));
            mapObjectInfo.level = cursor.getInt(cursor.getColumnIndex("level"));
            if (face.equals(ContextUtil.getInstance().getResString(R.string.face_left_up))) {
            	mapObjectInfo.state = 0;
            } else if (face.equals(ContextUtil.getInstance().getResString(R.string.face_left_down))) {
            	mapObjectInfo.state = 1;
            } else if (face.equals(ContextUtil.getInstance().getResString(R.string.face_right_up))) {
            	mapObjectInfo.state = 2;
            } else if (face.equals(ContextUtil.getInstance().getResString(R.string.face_right_down))) {
            	mapObjectInfo.state = 3;
            }
        }
        cursor.close();
        if (null == mapObjectInfo)
        	LogUtil.error("StoneLog", "MapOjbectInfo is null, id:" + mapObjectId);
        return mapObjectInfo;
    }

    /**
     * Returns the first row's conversation text, or an empty string when the id has no row.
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
     * Collects the id of every light monster on the map in cursor order. Returns null, not an
     * empty array, when the map has none.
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
        // The last row for buttonIcon supplies name and first. With no row, both keep their
        // PairInfo defaults.
        Cursor cursor = this.database.queryVips(buttonIcon);
        PairInfo goldInfo=new PairInfo();
        while (cursor.moveToNext()) {
    		goldInfo.name = cursor.getString(cursor.getColumnIndex("content"));
    		goldInfo.first = cursor.getInt(cursor.getColumnIndex("gold"));
        }
        // The second query reads the next tier; for example, buttonIcon 3 also fetches the gold of
        // row 4. When no next row exists, as for the highest tier, second keeps its default.
        Cursor nextCursor = this.database.queryVips(buttonIcon + 1);
        while (nextCursor.moveToNext()) {
    		goldInfo.second = nextCursor.getInt(cursor.getColumnIndex("gold"));
        }
        cursor.close();
        nextCursor.close();
        return goldInfo;
    }

    /**
     * Returns the star of the last matching row, or 0 when there is none.
     */
    public final int loadStar(int id) {
        Cursor cursor = this.database.querySkillStar(id);
        int star = 0;
        while (cursor.moveToNext()) {
        	star = cursor.getInt(cursor.getColumnIndex("star"));
        }
        cursor.close();
        return star;
    }

    /**
     * Walks ten item columns and ten mission-star columns in step, appending only positive values.
     * The two lists are therefore not index-aligned when some columns are 0. For example, itemone
     * 5, itemtwo 0 and itemthree 9 give members [5, 9]. Returns null when the module has no row.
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
        	moduleInfo.groupId=cursor.getInt(cursor.getColumnIndex("moduleid"));

        	for (int i = 0; i < missions_id.length; ++i) {
    			if (cursor.getInt(cursor.getColumnIndex(items_id[i])) > 0)
    				moduleInfo.members.add(cursor.getInt(cursor.getColumnIndex(items_id[i])));
    			if (cursor.getInt(cursor.getColumnIndex(missions_id[i])) > 0)
    				moduleInfo.entries.add(cursor.getInt(cursor.getColumnIndex(missions_id[i])));
        	}
        }
        cursor.close();
        return moduleInfo;
    }

    /**
     * Builds an elite challenge entry in which type comes from monsterlv and level from monsterid.
     * Returns null when the id has no row.
     */
    public final MapInfo loadMonsterGroup(int id) {
    	MapInfo monsterGroup = null;
        Cursor cursor = this.database.queryChallengeElite(id);
        if (cursor.moveToFirst()) {
        	monsterGroup = new MapInfo();
        	monsterGroup.id = cursor.getInt(cursor.getColumnIndex("id"));
        	monsterGroup.type = cursor.getInt(cursor.getColumnIndex("monsterlv"));
        	monsterGroup.name = cursor.getString(cursor.getColumnIndex("monstername"));
        	monsterGroup.level = cursor.getInt(cursor.getColumnIndex("monsterid"));
        	monsterGroup.desc = cursor.getString(cursor.getColumnIndex("monsterdescribe"));
        	String monsterRewards = cursor.getString(cursor.getColumnIndex("monsterreward"));
        	// Only strings longer than one character are split, so null, empty and
        	// single-character values such as "7" add nothing. Every piece must parse as an
        	// integer or parseInt throws.
        	if (null != monsterRewards && monsterRewards.length() > 1) {
        		String[] rewards = monsterRewards.split(";");
        		for (int i = 0; i < rewards.length; ++i) {
        			monsterGroup.npcs.add(Integer.parseInt(rewards[i]));
        		}
        	}
        	// stage follows the same length rule and fills monsters, while monsterreward above
        	// fills npcs.
        	String monsterStage = cursor.getString(cursor.getColumnIndex("stage"));
        	if (null != monsterStage && monsterStage.length() > 1) {
        		String[] stages = monsterStage.split(";");
        		for (int i = 0; i < stages.length; ++i) {
        			monsterGroup.monsters.add(Integer.parseInt(stages[i]));
        		}
        	}
        }
        cursor.close();
        return monsterGroup;
    }

    /**
     * count stores the row's id column. reward1 through reward20 are scanned in order, and
     * positive values are appended to items, so zero slots are skipped without leaving gaps.
     * Returns null when no row matches.
     */
    public final ListHolder loadRewardList(int rewardId) {
    	ListHolder rewardList = null;
        Cursor cursor = this.database.queryItemPlayShow(rewardId);
        if (cursor.moveToFirst()) {
        	rewardList = new ListHolder();
        	rewardList.count=cursor.getInt(cursor.getColumnIndex("id"));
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
        			rewardList.items.add(cursor.getInt(cursor.getColumnIndex(rewards_id[i])));
        		}
        	}
        }
        cursor.close();
        return rewardList;
    }

    /**
     * Builds a main-copy stage. Boss name and avatar come from loadMonsterInfo on bossid, so a
     * client-monster row must exist for that id. level comes from morder, itemIds keeps the raw
     * reward string, and limitLevel comes from recommend. Returns null when the mission has no
     * row.
     */
    public final com.belnedex.game.stage.MainCopyInfo loadBossInfo(int missionId) {
    	com.belnedex.game.stage.MainCopyInfo stageBossInfo = null;
        Cursor cursor = this.database.queryMainCopy(missionId);
        if (cursor.moveToFirst()) {
        	stageBossInfo = new com.belnedex.game.stage.MainCopyInfo();
        	stageBossInfo.id = missionId;
        	stageBossInfo.level = cursor.getInt(cursor.getColumnIndex("morder"));
        	stageBossInfo.bossId = cursor.getInt(cursor.getColumnIndex("bossid"));
        	QuestOption monsterInfo = this.loadMonsterInfo(stageBossInfo.bossId);
        	stageBossInfo.avatarId = monsterInfo.nextId;
        	stageBossInfo.bossName = monsterInfo.text;
        	stageBossInfo.costPower = cursor.getInt(cursor.getColumnIndex("costpower"));
        	stageBossInfo.name = cursor.getString(cursor.getColumnIndex("name"));
        	stageBossInfo.background = cursor.getString(cursor.getColumnIndex("background"));
        	stageBossInfo.itemIds = cursor.getString(cursor.getColumnIndex("reward"));
        	stageBossInfo.limitLevel = cursor.getInt(cursor.getColumnIndex("recommend"));
        }
        cursor.close();
        return stageBossInfo;
    }

    /**
     * A new object is created for every row, so the last row wins, and no rows yields null.
     * elementId comes from type and rank from petfusiontmonumber.
     */
    public final PetTemplate loadFusionInfo(int petId) {
    	PetTemplate attributeInfo = null;
        Cursor cursor = this.database.queryMonsterModel(petId);
        while (cursor.moveToNext()) {
        	attributeInfo = new PetTemplate();
        	attributeInfo.petId = petId;
        	attributeInfo.elementId = cursor.getInt(cursor.getColumnIndex("type"));
        	attributeInfo.power = cursor.getInt(cursor.getColumnIndex("power"));
        	attributeInfo.health = cursor.getInt(cursor.getColumnIndex("health"));
        	attributeInfo.magic = cursor.getInt(cursor.getColumnIndex("magic"));
        	attributeInfo.speed = cursor.getInt(cursor.getColumnIndex("speed"));
        	attributeInfo.thought = cursor.getInt(cursor.getColumnIndex("thought"));
        	attributeInfo.life = cursor.getInt(cursor.getColumnIndex("life"));
        	attributeInfo.suggestion = cursor.getString(cursor.getColumnIndex("suggestion"));
        	attributeInfo.trade = cursor.getInt(cursor.getColumnIndex("trade"));
        	attributeInfo.rank = cursor.getInt(cursor.getColumnIndex("petfusiontmonumber"));
        }
        cursor.close();
        return attributeInfo;
    }
}
