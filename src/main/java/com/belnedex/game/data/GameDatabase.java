/*
 * Reads game configuration rows from an SQLite file named dat.lib under PathConfig.resRoot. The
 * constructor opens that file once into the database field. Every query method builds a SELECT
 * from one of the static column lists, one of the static table names and its integer arguments,
 * then returns the raw Cursor from rawQuery, which the caller must close. Only queryLoadingTip
 * keeps state between calls, in two static fields shared by all instances. Only
 * queryFunctionModules retries opening the file when the field is null.
 */
package com.belnedex.game.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.utils.LogUtil;

import java.io.File;

public final class GameDatabase {
	
	/**
	 * Joined to PathConfig.resRoot with no separator added, so that root must end with its own
	 * path separator for the file to be found.
	 */
	private static String dbFileName = "dat.lib";

	//动画
	private static String animationTable = "animation";
	/**
	 * The order of names in each column list is the column order of the returned Cursor, so
	 * reordering a list shifts every index a caller reads by.
	 */
	private static String animationColumns =
		"id, texture, centerx, centery, tid, time, "
		+ "dorder, ox, oy, sound, _order";

	private static String spriteModelTable = "spritemodel";
	
	private static String skillSpecificTable = "skillspecific";

	private static String mapObjectTable = "mapobject";

	private static String mapDataTable = "mapdata";
	private static String mapDataColumns =
		"id,name,filename,country,mapname,mapmask,bgmfile";

	//地图传递
	private static String transportTable = "transport";
	//事件
	private static String eventTable = "event";

	//循环任务
	private static String cycleMissionTable = "cyclemission";

	private static String dialogueTable = "dialogue";

	private static String lightMonsterTable = "lightmonster";
	private static String lightMonsterColumns =
		"id,mapid,mapname,posx,posy,round,"
		+ "monstername,monstertalk,modelid,title,"
		+ "level,compages,returntime,face,type";

	private static String itemInfoTable = "item_info";

	private static String itemTypeTable = "item_type";

	private static String equipInfoTable = "equip_info";

	private static String fileInfoTable = "file_info";

	private static String missionTable = "mission";
	private static String missionColumns =
		"id, name, type, limit_beforid, limit_nextid, limit_level, limit_gamg, limit_count, "
		+ "start_mapid, start_mapname, start_npcid, start_npcname, "
		+ "end_mapid, end_mapname, end_npcid, end_npcname, "
		+ "talk_receive, jobs, describe, talk_received, talk_revert, "
		+ "rwd_missionitem, missiondifficulty, missionbestlevel, rwd_exp, rwd_gold, "
		+ "rwd_items, rwd_itemsels, reward_prop_canglong, reward_prop_taiqing, reward_prop_xiayin, script";

	private static String singleMissionTable = "singlemission";
	private static String singleMissionColumns =
		"id,type,describe,job_dialogue,job_monster,job_collect,job_item,job_gold,job_teach,job_enforce,job_operate";

	private static String jobCollectTable = "jobcollect";
	private static String jobCollectColumns = "id,itemid,itemnumber";

	private static String jobItemTable = "jobitem";
	private static String jobItemColumns = "id,itemid,itemnumber";

	private static String jobMonsterTable = "jobmonster";
	private static String jobMonsterColumns =
		"id,monsterid,monstername,monsternumber,monstermapid,monstermapname";

	private static String experienceTable = "experience";
	/**
	 * Pet and role experience are two column pairs in the same experience table, one row per
	 * level. queryPetExperience and queryRoleExperience each pick one pair.
	 */
	private static String petExpColumns = "petlvupexp,petlvtotalexp";
	private static String roleExpColumns =
		"rolelvupexp,rolelvtotalexp";

	private static String teachTable = "teach";
	private static String teachColumns =
		"id,action,missionid,type,npcid,controlid";

	private static String consumableInfoTable = "consumable_info";

	private static String mallItemTable = "mall_item";

	//关联id, 关联动作, 关联脚本
	private static String scriptTable = "script";
	private static String scriptColumns = "id, action, args";

	private static String collectObjectTable = "collectobject";
	private static String collectObjectColumns =
		"id, life, time, msg, reborn, itemid, "
		+ "itemquantity, missions, feedbackmsg";

	private static String activityTable = "activity";
	private static String activityColumns =
		"id, name, activitydata, activitytime, "
		+ "advance, activityIntroduce, limitlv";

	private static String containerTable = "container";
	private static String containerColumns =
		"giftsum, copper, itemsidone, itemsumone, itemsidtwo, itemsumtwo, "
		+ "itemsidthree, itemsumthree, itemsidfour, itemsumfour, itemsidfive, itemsumfive, "
		+ "itemsidsix, itemsumsix, itemsidseven, itemsumseven, itemsideight, "
		+ "itemsumeight, itemgangone, itemgangtwo, itemgangthree";

	private static String operateObjectTable = "operateobject";
	private static String operateObjectColumns =
		"id, type, number, channel, itemquantity, "
		+ "itemid, mapid, actiontype, actionvalue, played, amount, monsterid";

	private static String roleUpIntroduceTable = "roleupintroduce";
	private static String roleUpIntroduceColumns =
		"lv,introduce";

	private static String roleSkillTable = "roleskill";
	private static String roleSkillColumns =
		"skillid,skillname , skilltype , skillgang ,skilllv , "
		+ "skilllearnlv , skilllvvariation ,skillstrength ,skillai ,skillcd , "
		+ "skillunderstandlimit ,skillusedanger ,skillgetanger ,skillrankcorrect ,skillattackmultiple ,"
		+ "skillsuitextenttype ,skillharmbudgeteffect ,skillminharm ,skillmaxharm , skillhitvalue ,"
		+ "skillcritValue ,skilladdstatusid ,skilladdstatuslv , skilladdstatushit ,"
		+ "skilladdstatuscontinuebout ,skillhelpvalue ,skillcutdefensevalue ,skillintroduce ,"
		+ "skilladdminlifevalue ,skilladdmaxlifevalue ,skillattackcount ";

	private static String vipsTable = "vips";

	/**
	 * Read by querySkills. The extended list below is the same seven names plus rangetype, costexp
	 * and costcoin, read by querySkillsExtended from the same skills table.
	 */
	private static String skillLevelColumns =
		"name,type,consumable,star,gap,describle,nextlv";
	private static String skillLevelExtendedColumns =
		"name,type,consumable,star,gap,describle,nextlv,rangetype,costexp,costcoin";
	/**
	 * Read only by querySkillStar, for the level-1 row.
	 */
	private static String skillStarColumn =
		"star";

	private static String skillsTable = "skills";

	private static String clientMonsterTable = "clientmonster";
	
	private static String errorFeedbackTable = "errorfeedback";
	private static String errorFeedbackColumns =
			"code, variablename, msg";
	
	private static String onHookTable = "onhook";
	private static String onHookColumns =
		"bigplaceId, smallplaceId, bigplacename, smallplacename, minlv, "
		+ "needlv, smallplaceintroduce, exprewardintroduce, "
		+ "extralrewardintroduce, roleminuteexp, petminuteexp, "
		+ "onhooktime, areanhonour, rewarditemid, rewarditemsum ";

	private static String moduleRewardTable = "modulereward";
	private static String moduleRewardColumns =
		"moduleid, itemone, missiononestar, itemtwo, missiontwostar, "
		+ "itemthree, missionthreestar, itemfour, missionfourstar, itemfive, "
		+ "missionfivestar, itemsix, missionsixstar, itemseven, "
		+ "missionsevenstar, itemeight, missioneightstar, itemnine, "
		+ "missionninestar, itemten, missiontenstar ";

	private static String challengeEliteTable = "challengeelite";
	private static String challengeEliteColumns =
		"id, monsterlv, monstername, monsterid, "
		+ "monsterdescribe, monsterreward, stage";
	
	private static String loadingTipsTable = "loadingtips";
	private static String loadingTipsColumns = "id, msg";

	private static String arenaRewardTable = "arenareward";
	private static String arenaRewardColumns = "wincount, boxid";
	
	private static String teachRewardTable = "teachreward";
	private static String teachRewardColumns = "id, money";
	
	private static String dailyScheduleTable = "daily_schedule";
	
	private static String dailyProgressTable = "daily_progress";
	
	private static String recordConsumableTable = "record_consumable";
	
	private static String factionTechTable = "factiontech";
	
	private static String roleSkillPassiveTable = "roleskillpasv";
	
	private static String mainCopyTable = "maincopy";
	
	private static String copyMonsterTable = "copymonster";
	
	private static String arenaRuleTable = "arenarule";
	
	private static String itemPlayShowTable = "itemplayshow";
	private static String itemPlayShowColumns =
		"id, reward1, reward2, reward3, reward4, reward5, reward6, "
		+ "reward7, reward8, reward9, reward10, reward11, reward12, "
		+ "reward13, reward14, reward15, reward16, reward17, reward18, "
		+ "reward19, reward20 ";

	private static String dailyBossTable = "dailyboss";
	
	private static String dailyBossColumns =
		"id,name,items,transportid";
	
	private static String itemPlayTypeTable = "itemplaytype";
	private static String itemPlayTypeColumns =
		"id, reward1, sum1, reward2, sum2, reward3, sum3, reward4, sum4";
	
	private static String functionModuleTable = "functionmodule";
	private static String functionModuleColumns =
		"id, name, mid, normalImage, selectedImage, titleImage, "
		+ "iconOrder, activateLevel, activateMission, activateTime, "
		+ "iconSpecially, desc1, desc2, classId, tagId";
	
	private static String monsterModelColumns =
		"power,health,magic,speed,thought,life,"
		+ "type,suggestion,trade,petfusiontmonumber";

	private static String monsterModelTable = "monstermodel";
	
	private static String copyRewardColumns = 
		" bagid,cid, number";

	private static String copyRewardTable = "copyreward";
	
	private static String fightDialogColumns = 
		"conditiontype, condition, content";
	
	private static String fightDialogTable = "fightdialog";
	
	private static String petGetClientColumns = 
		"nameres, maxstar, maxsword, name";

	private static String petGetClientTable = "petgetclient";
	
	private static String petGetServerColumns = 
		"rid, maxstar, cost, cid";

	private static String petGetServerTable = "petgetserver";
	
	private static String refinEffectColumns = 
		"level, title, addhp, model1, model2, blademale, bladefemale,"
		+ "fansmale, fansfemale, swordmale, swordfemale";

	private static String refinEffectTable = "refineffect";
	
	private static String petFusionColumns = 
		"level,material_pet_count,material_pet_start,material_pet_stage";

	private static String petFusionTable = "petfusion";
	
	private static String smiritioColumns = "sid";
	
	private static String smiritioTable = "smiritio";

	private static String nameColumn = "name";
	
	private static String bubbleTable = "bubble";
	
	/**
	 * Short column set used by queryBubble. The full set below puts five mid_ columns in place of
	 * modelid and is used by queryFactionBattle; both read factionbattle keyed on nid.
	 */
	private static String factionBattleColumns = "ntype,description, "
			+ "modelid, posx, posy, stype";

	private static String factionBattleFullColumns = "ntype,description, "
			+ "mid_none, mid_war_red, mid_war_blue, mid_red, mid_blue, posx, posy, stype";
	
	private static String factionBattleTable = "factionbattle";
	
	
	private static String assistanceColumns = "title, content";
	
	private static String assistanceTable = "assistance";
	
	private static String invitPColumns = "invit_oneid,invit_onenumber,invit_twoid,"
		+ "invit_twonumber,invit_threeid,invit_threenumber";
	
	private static String invitPTable = "invitp";
	
	/**
	 * Row count of the loadingtips table, with -1 meaning not yet counted. The first
	 * queryLoadingTip call sets it, and being static it is shared by every instance.
	 */
	static long loadingTipCount = -1;
	
	/**
	 * Zero-based offset of the next tip row. queryLoadingTip starts it at a random row, then
	 * advances it by one per call, wrapping to 0.
	 */
	static long loadingTipIndex = 0;
	
	/**
	 * Null when the file was missing at construction. Every query except queryFunctionModules
	 * calls rawQuery on it directly.
	 */
	private SQLiteDatabase database;

	public GameDatabase() {
		SQLiteDatabase db = null;
		String file = dbFileName;
		File dbf = new File(PathConfig.resRoot + file);
		// openOrCreateDatabase is reached only when the file exists, so it opens the shipped data
		// rather than creating an empty database.
		if (dbf.exists()) {
			db = SQLiteDatabase.openOrCreateDatabase(dbf, null);
		} else {
			LogUtil.error("StoneLog", "openSQLiteDatabase() error! db file is not exists!");
		}
		// On a missing file db stays null and the object is still built; only a log line reports
		// it, and no exception reaches the caller.
		database = db;
	}

	//查询动画
	public final Cursor queryAnimation(int id) {
		// One animation id can have several rows; they come back sorted by _order.
		String sql = "SELECT " + animationColumns
			+ " FROM " + animationTable
			+ " WHERE id=" + id
			+ " ORDER BY _order";
		// Null selection args are passed because the only inputs are ints already written into the
		// SQL text as decimal literals.
		return database.rawQuery(sql, null);
	}

	//查询图片
	public final Cursor querySpriteModel(int id) {
		String sql = "SELECT width,height,content,avatar FROM "
			+ spriteModelTable
			+ " Where id=" + id;
		return database.rawQuery(sql, null);
	}
	
	//查询技能
	public final Cursor querySkillSpecific(int id) {
		String sql = "SELECT id,name,kind,count,useranmid,sceneanmid,targetanmid,icon,iscenterplay,special"
			+ " FROM " + skillSpecificTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询地图数据
	public final Cursor queryMapData(int id) {
		String sql = "SELECT " + mapDataColumns
			+ " FROM " + mapDataTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询客户端模板
	public final Cursor queryClientMonster(int id) {
		String sql = "SELECT name, mid FROM "
			+ clientMonsterTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询装备信息
	public final Cursor queryEquipInfo(int id) {
		String sql = "SELECT id, name, gang, place, equipType, subType, "
			+ "equipLevel, sex, useLevel, star, minPhysicalAttack, "
			+ "maxPhysicalAttack, minMagicAttack, maxMagicAttack, "
			+ "magicDefense, physicalDefense, life, power, "
			+ "inspiration, health, speed, mind, hit, dodge, "
			+ "critical, criticalDefense,assist, defenseDestory, "
			+ "description, sellPrice,durability, maxStrength, "
			+ "sex0model, sex1model FROM " + equipInfoTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询消耗品信息
	public final Cursor queryConsumableInfo(int id) {
		String sql = "SELECT id,name,gang,placeID,propType,propSubType,"
			+ "equipLevel,useLevel,equipStar,tradeFlag,"
			+ "recoverLife,buyPrice,sellPrice,description,gainStatusID,statusDuration,"
			+ "useWay,triggerMissionID,chestID,petExp,playerExp,petProtoID,"
			+ "petStar,minAptitude,maxAptitude,minSavvy,maxSavvy,petSkillID,"
			+ "learnableRace,composedItemID,composeAmount,overlay,playType,toUseWho"
			+ " FROM " + consumableInfoTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询物品播放数据
	public final Cursor queryItemPlayShow(int id) {
		String sql = "SELECT " + itemPlayShowColumns
			+ "FROM " + itemPlayShowTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询物品播放类型数据
	public final Cursor queryItemPlayType(int id) {
		String sql = "SELECT " + itemPlayTypeColumns
			+ " FROM " + itemPlayTypeTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}
	
	//查询商店商品
	public final Cursor queryMallItems(int id) {
		// Filters on tabType, not on an id, so the Cursor holds every mall item of that tab,
		// sorted by loc.
		String sql = "SELECT tabType,itemID,gold,cashGift,buyLimit,loc,way"
			+ " FROM " + mallItemTable
			+ " WHERE tabType = " + id + " ORDER BY loc";
		return database.rawQuery(sql, null);
	}
	
	//查询地图物件
	public final Cursor queryMapObject(int id) {
		String sql = "SELECT id,mapid,mapname,posx,posy,name,talkmsg,function,"
			+ "avatar,modelid,face,level FROM "
			+ mapObjectTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询传递
	public final Cursor queryTransport(int id) {
		String sql = "SELECT id,mapid,mapname,posx,posy,"
			+ "event,goods,level FROM " + transportTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询对话
	public final Cursor queryDialogue(int id) {
		String sql = "SELECT conversation FROM "
			+ dialogueTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询怪物
	public final Cursor queryLightMonster(int id) {
		String sql = "SELECT " + lightMonsterColumns
			+ " FROM " + lightMonsterTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//通过地图id查询怪物
	public final Cursor queryLightMonsterByMap(int mapId) {
		// Returns every monster whose mapid matches, possibly none, where queryLightMonster
		// matches one id.
		String sql = "SELECT " + lightMonsterColumns
			+ " FROM " + lightMonsterTable
			+ " WHERE mapid=" + mapId;
		return database.rawQuery(sql, null);
	}

	//查询循环任务
	public final Cursor queryCycleMission(int id) {
		// The tab between two column names is whitespace to SQLite and does not change the result.
		String sql = "SELECT name,content,goal,star,prop,role_exp,pet_exp,reward_prop,"
			+ "reward_coin, reward_prop_taiqing,\treward_prop_canglong,"
			+ " reward_prop_xiayin, bossid, preditcount FROM "
			+ cycleMissionTable + " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询vip
	public final Cursor queryVips(int id) {
		// The argument is matched against the lv column.
		String sql = "SELECT content,gold FROM "
			+ vipsTable
			+ " WHERE lv=" + id;
		return database.rawQuery(sql, null);
	}

	//查询技能1级星级
	public final Cursor querySkillStar(int id) {
		// Fixed to lv=1, so only the first level's star is read, whatever levels exist.
		String sql = "SELECT " + skillStarColumn
			+ " FROM " + skillsTable
			+ " WHERE id=" + id
			+ " AND lv=1";
		return database.rawQuery(sql, null);
	}

	//查询主副本
	public final Cursor queryMainCopy(int id) {
		String sql = "SELECT morder,name,bossid,costpower,background,reward,recommend FROM "
			+ mainCopyTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询主副本怪物
	public final Cursor queryCopyMonster(int id) {
		String sql = "SELECT iconname, monstername FROM "
			+ copyMonsterTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询副本奖励
	public final Cursor queryCopyReward(int id) {
		String sql = "SELECT " + copyRewardColumns
			+ " FROM " + copyRewardTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}
	
	//查询怪物模板
	public final Cursor queryMonsterModel(int id) {
		String sql = "SELECT " + monsterModelColumns
			+ " FROM " + monsterModelTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}
	
	//查询强化效果 
	public final Cursor queryRefineEffects() {
		// No filter: every refine effect row, in ascending level.
		String sql = "SELECT " + refinEffectColumns
			+ " FROM " + refinEffectTable
			+ " order by level";
		return database.rawQuery(sql, null);
	}

	//查询菜单辅助
	public final Cursor queryAssistance(int id) {
		// The argument is matched against mid.
		String sql = "SELECT " + assistanceColumns
			+ " FROM " + assistanceTable
			+ " WHERE mid=" + id;
		return database.rawQuery(sql, null);
	}

	//查询宠物融合
	public final Cursor queryPetFusion(int star, int quality) {
		String sql = "SELECT " + petFusionColumns
			+ " FROM " + petFusionTable
			+ " WHERE star=" + star + " AND quality = " + quality;
		return database.rawQuery(sql, null);
	}

	//查询加载贴士
	public final Cursor queryLoadingTip() {
		// The first call counts the tips and picks a random start. Later calls skip this because
		// loadingTipCount is no longer -1.
		if (loadingTipCount == -1) {
			Cursor tempC = database.rawQuery("select count(*)from loadingtips", null);
			tempC.moveToFirst();

			loadingTipCount = tempC.getLong(0);

			tempC.close();

			// nextInt returns 0 up to count-1, a valid zero-based row offset; the long count is
			// narrowed to int for the call.
			loadingTipIndex = DeviceInfo.random.nextInt((int) loadingTipCount);
		}
		// LIMIT offset,1 returns the single row at that zero-based offset.
		String sql = "SELECT " + loadingTipsColumns
			+ " FROM " + loadingTipsTable
			+ " LIMIT " + loadingTipIndex + ",1";
		loadingTipIndex++;
		// Example with 5 tips and a random start of 3: this call returns row 3 and the index
		// becomes 4. The next call returns row 4 and the index reaches 5, which wraps here to 0,
		// so the tips then cycle 0, 1, 2 and on.
		if (loadingTipIndex >= loadingTipCount) {
			loadingTipIndex = 0;
		}

		return database.rawQuery(sql, null);
	}
	
	/**
	 * Returns the invit_ id and number column pairs of the row with the given id.
	 */
	public final Cursor queryInvitP(int id) {
		String sql = "SELECT " + invitPColumns
		+ " FROM " + invitPTable
		+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}
	
	//查询挂机配置
	public final Cursor queryOnHook(int bigPlaceId, int smallPlaceId) {
		// Big and small place ids must both match.
		String sql = "SELECT " + onHookColumns
			+ " FROM " + onHookTable
			+ " WHERE bigplaceId=" + bigPlaceId
			+ " And smallplaceId=" + smallPlaceId;
		return database.rawQuery(sql, null);
	}

	//查询新手指导
	public final Cursor queryTeach() {
		// Every teach row, in ascending id.
		String sql = "SELECT " + teachColumns
			+ " FROM " + teachTable
			+ " order by id";
		return database.rawQuery(sql, null);
	}
	
	//查询阵营战
	public final Cursor queryFactionBattle(int id) {
		// Keyed on nid. queryBubble reads the same rows with the shorter column set.
		String sql = "SELECT " + factionBattleFullColumns
			+ " FROM " + factionBattleTable
			+ " WHERE nid=" + id;
		return database.rawQuery(sql, null);
	}
	
	//查询技能
	public final Cursor querySkills(int id, int lv) {
		// Keyed on id and lv together, so each skill level is its own row.
		String sql = "SELECT " + skillLevelColumns
			+ " FROM " + skillsTable
			+ " WHERE id=" + id
			+ " AND lv=" + lv;
		return database.rawQuery(sql, null);
	}

	//查询物件信息
	public final Cursor queryItemInfo() {
		// No WHERE clause: the whole item table.
		String sql = "SELECT itemID, itemName, iconID, masterType, "
			+ "slaveType FROM " + itemInfoTable;
		return database.rawQuery(sql, null);
	}

	/**
	 * Reads the short faction battle column set from the factionbattle table, keyed on nid like
	 * queryFactionBattle.
	 */
	public final Cursor queryBubble(int id) {
		String sql = "SELECT " + factionBattleColumns
			+ " FROM " + factionBattleTable
			+ " WHERE nid=" + id;
		return database.rawQuery(sql, null);
	}

	//查询扩展技能
	public final Cursor querySkillsExtended(int id, int lv) {
		// Same row as querySkills for the same id and lv, with three extra columns at the end, so
		// indexes 0 to 6 match querySkills.
		String sql = "SELECT " + skillLevelExtendedColumns
			+ " FROM " + skillsTable
			+ " WHERE id=" + id
			+ " AND lv=" + lv;
		return database.rawQuery(sql, null);
	}

	//查询物件类型
	public final Cursor queryItemType() {
		// The whole item_type table. masterType and slaveType match the columns of the same names
		// that queryItemInfo returns.
		String sql = "SELECT masterType, slaveType, typeName FROM "
			+ itemTypeTable;
		return database.rawQuery(sql, null);
	}

	/**
	 * Rows are chosen by star, and only sid is returned.
	 */
	public final Cursor querySmiritio(int star) {
		String sql = "SELECT " + smiritioColumns
			+ " FROM " + smiritioTable
			+ " WHERE star=" + star;
		return database.rawQuery(sql, null);
	}
	
	//查询帮派科技
	public final Cursor queryFactionTech(int id, int lv) {
		// Keyed on id and lv together.
		String sql = "SELECT name, banglv, exp, coin, rolelv, "
			+ "roleexp, rolebanggong, iconid, describe, sdescribe FROM "
			+ factionTechTable
			+ " WHERE id=" + id + " AND lv=" + lv;
		return database.rawQuery(sql, null);
	}

	//查询日历表
	public final Cursor queryDailySchedule() {
		// Every schedule row, in no guaranteed order, since there is no ORDER BY.
		String sql = "SELECT id,content,number,limitlv,star,action,tips FROM "
			+ dailyScheduleTable;
		return database.rawQuery(sql, null);
	}

	//查询宠物获得要求
	public final Cursor queryPetGetServer(int id) {
		// The argument is matched against rid.
		String sql = "SELECT " + petGetServerColumns
			+ " FROM " + petGetServerTable
			+ " WHERE rid=" + id;
		return database.rawQuery(sql, null);
	}

	//查询战斗的说话
	public final Cursor queryFightDialog(int groupId, int monsterId) {
		// Group id and monster id must both match.
		String sql = "SELECT " + fightDialogColumns
			+ " FROM " + fightDialogTable
			+ " WHERE groupid=" + groupId + " AND monsterid=" + monsterId;
		return database.rawQuery(sql, null);
	}

	//查询竞技场规则
	public final Cursor queryArenaRule() {
		// The msg of every rule row.
		String sql = "SELECT msg FROM " + arenaRuleTable;
		return database.rawQuery(sql, null);
	}

	//查询宠物获得
	public final Cursor queryPetGetClient(int id) {
		// The argument is matched against pid.
		String sql = "SELECT " + petGetClientColumns
			+ " FROM " + petGetClientTable
			+ " WHERE pid=" + id;
		return database.rawQuery(sql, null);
	}
	
	//查询日常进度
	public final Cursor queryDailyProgress() {
		// Every progress row, in no guaranteed order.
		String sql = "SELECT id,pos,needstar,boxid,reward,itemId FROM "
			+ dailyProgressTable;
		return database.rawQuery(sql, null);
	}

	//查询日常boss
	public final Cursor queryDailyBoss(int id) {
		String sql = "SELECT " + dailyBossColumns
			+ " FROM " + dailyBossTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}
	
//查询功能模块
	public final Cursor queryFunctionModules() {
		String sql = "SELECT " + functionModuleColumns
			+ " FROM " + functionModuleTable;
		// When the file was missing at construction, a fresh GameDatabase retries opening it and
		// this object keeps that connection. If the file is still missing, the field stays null.
		if(database == null){
			database = new GameDatabase().database;
		}
		return database.rawQuery(sql, null);
	}

	//查询新手奖励
	public final Cursor queryTeachReward(int id) {
		String sql = "SELECT " + teachRewardColumns
			+ " FROM " + teachRewardTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}
	
	//查询服务器错误信息
	public final Cursor queryErrorFeedback(int id) {
		// The argument is matched against code.
		String sql = "SELECT " + errorFeedbackColumns
			+ " FROM " + errorFeedbackTable
			+ " WHERE code=" + id;
		
		return database.rawQuery(sql, null);
	}

	//数据库关闭
	public final void close() {
		// The field keeps the closed connection rather than null, so queryFunctionModules will not
		// reopen it afterwards.
		if (database != null) {
			database.close();
		}
	}

	//查询竞技场奖励
	public final Cursor queryArenaReward(int id) {
		String sql = "SELECT " + arenaRewardColumns
			+ " FROM " + arenaRewardTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询功能模块的奖励
	public final Cursor queryModuleReward(int id) {
		// The argument is matched against moduleid.
		String sql = "SELECT " + moduleRewardColumns
			+ " FROM " + moduleRewardTable
			+ " WHERE moduleid=" + id;
		return database.rawQuery(sql, null);
	}

	//查询精英挑战
	public final Cursor queryChallengeElite(int id) {
		String sql = "SELECT " + challengeEliteColumns
			+ " FROM " + challengeEliteTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询采集物件
	public final Cursor queryCollectObject(int id) {
		String sql = "SELECT " + collectObjectColumns
			+ " FROM " + collectObjectTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询礼包
	public final Cursor queryContainer(int id) {
		// containerColumns has no id column, so the caller knows the row only by the id it passed.
		String sql = "SELECT " + containerColumns
			+ " FROM " + containerTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询活动
	public final Cursor queryActivity(int id) {
		String sql = "SELECT " + activityColumns
			+ " FROM " + activityTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询角色成长表
	public final Cursor queryRoleUpIntroduce(int id) {
		// The argument is matched against lv.
		String sql = "SELECT " + roleUpIntroduceColumns
			+ " FROM " + roleUpIntroduceTable + " WHERE lv=" + id;
		return database.rawQuery(sql, null);
	}

	//查询操仵
	public final Cursor queryOperateObject(int id) {
		String sql = "SELECT " + operateObjectColumns
			+ " FROM " + operateObjectTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询脚本（返回关联id, 关联动作, 关联脚本）
	public final Cursor queryScript(int id) {
		String sql = "SELECT " + scriptColumns
			+ " FROM " + scriptTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询宠物经验
	public final Cursor queryPetExperience(int id) {
		// The argument is matched against level in the shared experience table.
		String sql = "SELECT " + petExpColumns
			+ " FROM " + experienceTable
			+ " WHERE level=" + id;
		return database.rawQuery(sql, null);
	}

	//查询角色经验
	public final Cursor queryRoleExperience(int id) {
		// Same table and level key as queryPetExperience, with the role column pair.
		String sql = "SELECT " + roleExpColumns
			+ " FROM " + experienceTable
			+ " WHERE level=" + id;
		return database.rawQuery(sql, null);
	}

	//查询主任务 
	public final Cursor queryMission(int id) {
		// A full mission row: limits, start and end points, dialogue, rewards and script, in
		// missionColumns order.
		String sql = "SELECT " + missionColumns
			+ " FROM " + missionTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询支线
	public final Cursor querySingleMission(int id) {
		String sql = "SELECT " + singleMissionColumns
			+ " FROM " + singleMissionTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询任务采集
	public final Cursor queryJobCollect(int id) {
		String sql = "SELECT " + jobCollectColumns
			+ " FROM " + jobCollectTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询任务物件
	public final Cursor queryJobItem(int id) {
		String sql = "SELECT " + jobItemColumns
			+ " FROM " + jobItemTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}

	//查询任务怪物
	public final Cursor queryJobMonster(int id) {
		// Keyed on id, like the other job tables.
		String sql = "SELECT " + jobMonsterColumns
			+ " FROM " + jobMonsterTable
			+ " WHERE id=" + id;
		return database.rawQuery(sql, null);
	}
}
