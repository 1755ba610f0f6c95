/*
 * Turns a battle report JSON string into battle state in a single constructor pass: the result and
 * boss index, attacker and target units with their models, avatars and animations, the command
 * list split into per-target actions, and whichever reward block the present keys select. A
 * negative status stops parsing early, and any JSONException ends the pass where it is thrown, so
 * later fields keep their defaults. Every config lookup goes through one GameDataReader that the
 * constructor closes in its finally block, so all loading has to happen during construction. Skill
 * infos and animators are kept in id-keyed caches so that an id used by several commands is loaded
 * once.
 */
package com.belnedex.game.battle;

import android.annotation.SuppressLint;
import android.util.Log;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.base.GameState;
import com.belnedex.base.anim.Animator;
import com.belnedex.base.texture.ResManager;
import com.belnedex.base.texture.TextureEntry;
import com.belnedex.game.config.ActionInfo;
import com.belnedex.game.config.AnimationInfo;
import com.belnedex.game.config.FrameAnimInfo;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.quest.MonsterCondition;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 战报类
 */
@SuppressLint({"UseSparseArrays", "UseSparseArrays"})
public final class BattleReport {

	// Maps a skill id to its ActionInfo; loadSkillInfo fills it, and prepareBattle clears it
	// before loading.
	public HashMap skillInfoCache;
	// Maps an animation id to its Animator. Only the id is used as the key, so the slot that first
	// requests an id decides which fallback that id gets.
	public HashMap animationCache;
	public JSONObject root;
	public JSONObject battleInfo;
	public JSONObject actorList;
	public JSONArray attackers;
	public JSONArray targets;
	public JSONArray commandList;
	JSONArray userList;
	JSONArray monsterList;
	JSONArray assistList;
	JSONObject rewardData;
	JSONArray itemList;
	// Battle outcome read from "w"; 1 is a win (see isWin), and it stays 0 when the key is missing
	// or parsing stopped early.
	public int result;
	int status;// 与服务端交互状态
	// Replaced by each reward branch that runs in the constructor, so the last matching branch
	// decides what it holds.
	public BattleStats reward;
	// Stays null when the report has no "ulist".
	public int[] userIds;
	// Nonzero only for combat type 3 with an "ib" key; the stored value is "ib" plus one, so an
	// "ib" of 0 becomes 1 and 0 is left to mean no boss index.
	public int bossIndex = 0;
	public String backgroundName;
	public String lootOwnerName;
	public TextureEntry backgroundImage;
	// Maps a unit name ("l") to its BattleUnit, covering both attackers and targets.
	public HashMap unitMap;
	// One BattleSkillInfo per command in "clist", in command order, built by loadTeams.
	public ArrayList<BattleSkillInfo> teamList;
	public int groupId;
	// These skip values stay -1 unless the constructor reaches the reads of "sf", "sc", "sft",
	// "sfl" and "sd".
	public int skipResult = -1;
	public int skipCount = -1;
	public int skipFailTurn = -1;
	public int skipFailLevel = -1;
	public int skipDelay = -1;
	public boolean qteEnabled = false;
	public int maxRandomIndex = 3;
	// 0 for a plain report. The constructor sets 1, 2, 3 or 4 in that order, so the last matching
	// case wins.
	public int reportType = 0;

	// Source of all skill, animation and sprite model data. The constructor closes it in its
	// finally block.
	GameDataReader configTable = new GameDataReader();


	/**
	 * 战报构造函数
	 * @param report 战报
	 * @param combatType 战斗类型
	 */
	public BattleReport(String report, int combatType) {
		// The containers are created before the try block, so they exist even when parsing returns
		// early or fails.
		skillInfoCache = new HashMap();
		animationCache = new HashMap();
		unitMap = new HashMap();
		teamList = new ArrayList<BattleSkillInfo>();
		try {
			root = new JSONObject(report);
			status = root.getInt("status");
			// Negative status leaves everything else at its defaults; result stays 0, so isLose
			// reports true.
			if (status < 0) {
				return;
			}
			battleInfo = root.getJSONObject("br");
			if (battleInfo.has("w")) {
				result = battleInfo.getInt("w");
			}
			// Example: combat type 3 with "ib" 2 gives a bossIndex of 3. Any other combat type
			// leaves it at 0.
			if (combatType == 3
					&& root.has("ib")) {
				bossIndex = root.getInt("ib") + 1;
			}
			LogUtil.error("BattleReport Line:246", "isBoss == " + bossIndex);
			if (battleInfo.has("gid")) {
				groupId = battleInfo.getInt("gid");
			}
			// 角色数据
			actorList = battleInfo.getJSONObject("alist");
			attackers = actorList.getJSONArray("a");
			targets = actorList.getJSONArray("t");
			// 攻击队列
			commandList = battleInfo.getJSONArray("clist");
			 
			if (root.has("ulist")) {
				userList = root.getJSONArray("ulist");
			}
			if (root.has("mlist")) {
				monsterList = root.getJSONArray("mlist");
			}
			if (root.has("ylist")) {
				assistList = root.getJSONArray("ylist");
			}
			if (root.has("tif")) {
				GameState.eventCount = 1;
			}
			// 取得and创建rewardsData
			if (result == 1 && root.has("rw")) {
				rewardData = root.getJSONObject("rw");
				itemList = rewardData.getJSONArray("il");
				parseRewardList();
				applyRewardBonus();
			}
			if (result == 1 && root.has("ac")) {
				parseBossRewards();
			}
			
			// "cn" is required once "ca" is present. With "rk" 4 and "tp" 10, turn is 4 and
			// failScoreBonus is 10 - 4 = 6.
			if (root.has("ca")) {
				reward = new BattleStats();
				reward.winScoreBase = root.getInt("ca");
				reward.winScoreBonus = root.getInt("cn");
				if (root.has("rk")) {
					reward.turn = root.getInt("rk");
					reward.failScoreBonus = root.getInt("tp") - reward.turn;
				}
			}
			// Later branches overwrite both reportType and reward. A won report with both "rkc"
			// and "s" ends with reportType 3 and the skip rewards.
			if (root.has("rkc")) {
				reportType = 1;
				parseChallengeRewards();
			}
			// qteEnabled has to be set before prepareBattle runs below, because that call loads
			// the QTE skill only when this flag is true.
			if (battleInfo.has("qte")) {
				qteEnabled = true;
			}
			if (root.has("fc")) {
				reportType = 2;
				parseTouchChallenge();
			}
			if (result == 1 && GameState.eventFlag && root.has("rl")) {
				parseRewardItems();
				GameState.eventFlag = false;
			}
			if (result == 1 && root.has("s")) {
				reportType = 3;
				parseSkipRewards();
			}
			// Combat type 4 always replaces reward with a fresh BattleStats that holds only the
			// "re" and "rc" values.
			if (combatType == 4) {
				reportType = 4;
				reward = new BattleStats();
				if (root.has("re")) {//exp
					reward.endTime = root.getInt("re");
				}
				if (root.has("rc")) {//coin
					reward.speed = root.getInt("rc");
				}
			}
			// Units are loaded first, then the skills and animations named by the commands, then
			// the command structure. prepareBattle clears the skill and animation caches before it
			// fills them.
			loadSpriteModels();
			prepareBattle();
			loadTeams();

			loadUserIds();

			// A missing texture is only logged, so backgroundImage can stay null.
			if (root.has("bg")) {// background image
				backgroundName = root.getString("bg");
				backgroundImage = BitmapUtils.loadTextureFromPath(backgroundName,
						null);
				if (backgroundImage == null) {
					LogUtil.error("BattleReport",
							"backGroudImage " + backgroundName + " is not exist");
				}
			}
			// getInt throws when a key is missing, so the skip values are treated as required. A
			// throw here skips "sd" and the log line.
			skipResult = battleInfo.getInt("sf");
			skipCount = battleInfo.getInt("sc");
			skipFailTurn = battleInfo.getInt("sft");
			skipFailLevel = battleInfo.getInt("sfl");
			if (root.has("sd")) {
				skipDelay = root.getInt("sd");
			}
			LogUtil.error(
					"StoneLog",
					"skipResult " + skipResult + "," + skipCount + ","
							+ skipFailTurn + "," + skipFailLevel);

		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			// Runs on the early return, on the parse-error path, and also when loadSkillInfo
			// throws its RuntimeException.
			configTable.close();
		}
	}

	/**
	 * 加载技能信息
	 * @param skillId 技能id
	 */
	private ActionInfo loadSkillInfo(int skillId) {
		// Loads a skill's info together with its icon and its scene, target, user and effect
		// animations. It returns null when the id is already cached, so only the first request for
		// an id gets the info back.
		ActionInfo info = null;
		if (skillInfoCache.containsKey(skillId)) {
			return null;
		}
		
		info = 
				
				

				configTable.loadSkillInfo(skillId);
		// This is not a JSONException, so it escapes the constructor's catch and fails
		// construction.
		if (info == null) {
			throw new RuntimeException("skillSpecificInfo id " + skillId
					+ " not exist!");
		}
		// When the icon texture cannot be loaded, a fixed default icon texture is used instead.
		if (info.iconName != null) {
			TextureEntry texture = BitmapUtils.loadTextureFromPath(info.iconName
					+ ".png", null);
			if (texture == null) {
				texture = BitmapUtils.loadTextureFromPath("M_5405006.png",
						null);
			}
			info.frame = texture;
		}
		// The info is cached before its animations are loaded, so a repeated id returns early even
		// if an animation load fails later.
		skillInfoCache.put(skillId, info);
		// The slot only matters when the animation is missing: target slots get a fixed fallback
		// animation and the others get an empty Animator.
		loadSkillAnimation(info.sceneAnmId,
				SkillAnimationSlot.scene);
		loadSkillAnimation(info.targetAnmId,
				SkillAnimationSlot.target);
		loadSkillAnimation(info.userAnmId,
				SkillAnimationSlot.user);

		if (info.effectIds != null) {
			for (int i = 0; i < info.effectIds.length; i++) {
				loadSkillAnimation(info.effectIds[i], SkillAnimationSlot.specials);
			}
		}
		return info;
	}

	// Caches one Animator per animation id, creating it from the config data or from a fallback
	// when that data is missing.
	private void loadSkillAnimation(int animationId, SkillAnimationSlot slot) {
		if (animationCache.containsKey(animationId)) {
			return;
		}
		// Ids of 0 or below are never looked up and are treated like missing ones. Example: if
		// sceneAnmId and targetAnmId are both 0, the scene call caches an empty Animator under id
		// 0, and the target call then hits that cache entry.
		FrameAnimInfo info = ((animationId > 0) ? configTable
				.loadAnimation(animationId) : null);

		Animator anim = null;
		if (info == null) {
			// 目标动画缺失时使用 200131
			if (slot.equals(SkillAnimationSlot.target)) {
				LogUtil.info(this, "loadSkillAnm animationInfo id "
						+ animationId
						+ " is not exist, this is for target,so use 200131");
				info = configTable.loadAnimation(200131);
				anim = new Animator(info);
			} else {

				LogUtil.info(this, "loadSkillAnm animationInfo id "
						+ animationId
						+ " is not exist , start to use empty animation");
				anim = new Animator();
			}
		} else {
			anim = new Animator(info);
		}
		animationCache.put(animationId, anim);
	}

	/**
	 * 加载精灵模型及待机动画
	 * @param entry 精灵
	 */
	private void loadSpriteModel(BattleUnit entry) {
		// group is 0 for attackers and 1 for targets. It is used as the index into every per-level
		// animation id array below.
		int level = entry.group;
		AnimationInfo spriteModelInfo = configTable
				.loadSpriteModel(entry.modelId);
		// When the model is missing, modelId is replaced by a fixed fallback model id. That
		// changed modelId later becomes the avatar id in loadSpriteModels.
		if (spriteModelInfo == null) {
			LogUtil.info(this, "loadObjectModel spriteModelInfo dress id "
					+ entry.modelId + " is not exist ,start to use 22201");
			entry.modelId = 22201;
			spriteModelInfo = configTable
					.loadSpriteModel(entry.modelId);
		}
		// fighters[0] holds the waiting animation. loadSpriteAnimations fills indices 1 to 4
		// later.
		FrameAnimInfo anim = 
				configTable.loadAnimation(spriteModelInfo.battleWaitIds[level]);

		anim = (anim == null ? configTable.loadAnimation(4100105) : anim); // 为空时使用预设
		entry.fighters[0] = new Animator(anim);
		entry.offsetX = spriteModelInfo.kind;
		entry.offsetY = spriteModelInfo.count;
		// effectOne keeps the model info so that loadSpriteAnimations can use it. It must be set
		// before that method runs.
		entry.effectOne = spriteModelInfo;
		// weaponModelId and extraModelId hold the extra model ids from "w" and "wid"; 0 means the unit has none.
		// Only weaponModelId gets a fallback model.
		if (entry.weaponModelId > 0) {
			spriteModelInfo = configTable
					.loadSpriteModel(entry.weaponModelId);
			if (spriteModelInfo == null) {
				LogUtil.info(this,
						"loadObjectModel spriteModelInfo weapon id "
								+ entry.weaponModelId + " is not exist ,start to use 31201");
				entry.weaponModelId = 31201;
				spriteModelInfo = configTable
						.loadSpriteModel(entry.weaponModelId);
			}
			anim = configTable
					.loadAnimation(spriteModelInfo.battleWaitIds[level]);
			entry.fightersAlt[0] = new Animator(anim);
			entry.effectTwo = spriteModelInfo;
		}
		if (entry.extraModelId > 0) {
			spriteModelInfo = configTable
					.loadSpriteModel(entry.extraModelId);
			anim = configTable
					.loadAnimation(spriteModelInfo.battleWaitIds[level]);
			entry.fightersAlt2[0] = new Animator(anim);
			entry.effectThree = spriteModelInfo;
		}
	}

	/**
	 * 加载精灵动画
	 * @param entry 精灵
	 */
	private void loadSpriteAnimations(BattleUnit entry) {

		// Relies on loadSpriteModel having set effectOne, effectTwo and effectThree for this unit.
		// It fills slot 1 with the attack animation, 3 with the B attack, 2 with the far attack
		// and 4 with the death animation.
		int level = entry.group;
		AnimationInfo spriteModelInfo = entry.effectOne;
		FrameAnimInfo anim = 
				configTable
						.loadAnimation(spriteModelInfo.battleAttackIds[level]);
		anim = (anim == null ? configTable.loadAnimation(4100105) : anim); // 为空时使用预设
		entry.fighters[1] = new Animator(anim);
		anim = configTable.loadAnimation(spriteModelInfo.battleBAttackIds[level]);
		anim = (anim == null ? configTable.loadAnimation(4100105) : anim); // 为空时使用预设
		entry.fighters[3] = new Animator(anim);
		anim = configTable
				.loadAnimation(spriteModelInfo.battleFarAttackIds[level]);
		anim = (anim == null ? configTable.loadAnimation(4100105) : anim); // 为空时使用预设
		entry.fighters[2] = new Animator(anim);
		anim = configTable.loadAnimation(spriteModelInfo.battleDiedIds[level]);
		anim = (anim == null ? configTable.loadAnimation(4100105) : anim); // 为空时使用预设
		entry.fighters[4] = new Animator(anim);

		// Unlike the main model, the weapon and extra slots get no default animation. They receive
		// whatever loadAnimation returns.
		if (entry.weaponModelId > 0) {
			spriteModelInfo = entry.effectTwo;
			anim = configTable
					.loadAnimation(spriteModelInfo.battleAttackIds[level]);
			entry.fightersAlt[1] = new Animator(anim);
			anim = configTable
					.loadAnimation(spriteModelInfo.battleBAttackIds[level]);
			entry.fightersAlt[3] = new Animator(anim);
			anim = configTable
					.loadAnimation(spriteModelInfo.battleFarAttackIds[level]);
			entry.fightersAlt[2] = new Animator(anim);
			anim = configTable
					.loadAnimation(spriteModelInfo.battleDiedIds[level]);
			entry.fightersAlt[4] = new Animator(anim);

		}
		if (entry.extraModelId > 0) {
			spriteModelInfo = entry.effectThree;
			anim = configTable
					.loadAnimation(spriteModelInfo.battleAttackIds[level]);
			entry.fightersAlt2[1] = new Animator(anim);
			anim = configTable
					.loadAnimation(spriteModelInfo.battleBAttackIds[level]);
			entry.fightersAlt2[3] = new Animator(anim);
			anim = configTable
					.loadAnimation(spriteModelInfo.battleFarAttackIds[level]);
			entry.fightersAlt2[2] = new Animator(anim);
			anim = configTable
					.loadAnimation(spriteModelInfo.battleDiedIds[level]);
			entry.fightersAlt2[4] = new Animator(anim);
		}

	}

	/**
	 * 按击杀的怪物更新任务进度
	 * @throws JSONException 返回JSON数据解析时可能会出现异常
	 */
	private void applyRewardBonus() throws JSONException {
		// Builds a map from monster id to count using "mid" and "ma" from monsterList. For a
		// repeated "mid", the later entry overwrites the earlier one.
		HashMap hashMap = new HashMap();
		for (int i = 0; i < monsterList.length(); i++) {
			JSONObject object = monsterList.getJSONObject(i);
			hashMap.put(object.getInt("mid"), object.getInt("ma"));
		}
		
		boolean modified = false;
		// Walks every step of every quest in the map's finishedQuests and updates only the steps
		// that have a MonsterCondition.
		List quests = MapProvider.getInstance().map.finishedQuests;
		for (int j = 0; j < quests.size(); j++) {
			if (((Quest) quests.get(j)).steps == null
					|| ((Quest) quests.get(j)).steps.length <= 0) {
				continue;
			}
			for (int k = 0; k < ((Quest) quests.get(j)).steps.length; k++) {
				if (((Quest) quests.get(j)).steps[k].condition instanceof MonsterCondition) {
					MonsterCondition condition = (MonsterCondition) ((Quest) quests
							.get(j)).steps[k].condition;
					if (hashMap.containsKey(condition.monsterId)) {
						// Progress is capped at the target. Example: current 3, target 5 and 4
						// kills gives 7, which is clamped to 5.
						condition.current = (condition.current + ((Integer) hashMap
								.get(condition.monsterId)).intValue());
						if (condition.current >= condition.target) {
							condition.current = condition.target;
						}
						modified = true;
					}
				}
			}
		}
		
		// Listeners are notified once, and only if at least one condition changed.
		if (modified) {
			MapProvider.getInstance().notifyListeners();
		}
	}

	// Fills reward from the win block "rw": "rc" and "re", plus one id, count and quality per item
	// in "il". Here the item id key is "id", while the other parsers use "pid".
	private void parseRewardList() throws JSONException {
		reward = new BattleStats();
		reward.startTime = rewardData.getInt("rc");
		reward.endTime = rewardData.getInt("re");
		reward.rewardItemIds = new int[itemList.length()];
		reward.rewardItemCounts = new int[itemList.length()];
		reward.rewardItemQualities = new int[itemList.length()];
		// Any "ael" strings are appended to reward.events in array order.
		if (root.has("ael")) {
			JSONArray jSONArray = root.getJSONArray("ael");
			for (int i = 0; i < jSONArray.length(); i++) {
				reward.events.add(jSONArray.getString(i));
			}
		}
		for (int j = 0; j < itemList.length(); j++) {
			JSONObject jSONObject = itemList.getJSONObject(j);
			reward.rewardItemIds[j] = jSONObject.getInt("id");
			reward.rewardItemCounts[j] = jSONObject.getInt("ia");
			reward.rewardItemQualities[j] = jSONObject.getInt("is");
		}
	}

	// Fills reward for a report with "rkc". "rc" and "re" are required, while "lf", "rg" and "il"
	// are optional.
	private void parseChallengeRewards() throws JSONException {
		reward = new BattleStats();
		reward.startTime = root.getInt("rc");
		reward.endTime = root.getInt("re");
		reward.hp = root.getInt("rkc");
		if (root.has("lf")) {
			reward.mp = root.getInt("lf");
		}
		if (root.has("rg")) {
			reward.playerLevel = root.getInt("rg");
			com.a.a.g.a(reward.playerLevel, "挑战每日boss获得的礼金");
		}
		// Without "il" the empty array gives zero-length item arrays instead of nulls.
		itemList = new JSONArray();
		if (root.has("il")) {
			itemList = root.getJSONArray("il");
		}
		reward.rewardItemIds = new int[itemList.length()];
		reward.rewardItemCounts = new int[itemList.length()];
		reward.rewardItemQualities = new int[itemList.length()];
		for (int i = 0; i < itemList.length(); i++) {
			JSONObject object = itemList.getJSONObject(i);
			reward.rewardItemIds[i] = object.getInt("pid");
			reward.rewardItemCounts[i] = object.getInt("ia");
			reward.rewardItemQualities[i] = object.getInt("is");
		}
	}

	// Fills reward for a won report with "ac" and sets energy to 1. Without "rl" the item arrays
	// are not assigned here.
	private void parseBossRewards() throws JSONException {
		reward = new BattleStats();
		if (root.has("rl")) {
			itemList = root.getJSONArray("rl");
			reward.rewardItemIds = new int[itemList.length()];
			reward.rewardItemCounts = new int[itemList.length()];
			reward.rewardItemQualities = new int[itemList.length()];
			for (int i = 0; i < itemList.length(); i++) {
				JSONObject object = itemList.getJSONObject(i);
				reward.rewardItemIds[i] = object.getInt("pid");
				reward.rewardItemCounts[i] = object.getInt("ia");
				reward.rewardItemQualities[i] = object.getInt("is");
			}
		}
		reward.energy = 1;
		if (root.has("c")) {
			reward.startTime = root.getInt("c");
		}
		if (root.has("g")) {
			reward.playerLevel = root.getInt("g");
		}
		if (root.has("ac")) {
			reward.round = root.getInt("ac");
		}
		if (root.has("cn")) {
			reward.winScoreBonus = root.getInt("cn");
		}
		// "c" is read into both startTime and combo.
		if (root.has("c")) {
			reward.combo = root.getInt("c");
		}
		if (root.has("hr")) {
			reward.score = root.getInt("hr");
		}
		if (root.has("exp")) {
			reward.endTime = root.getInt("exp");
		}

		com.a.a.g.a(reward.playerLevel, "挑战迷雾谷Boss成功获得的礼金");
	}

	// skillIds is allocated with the item count but never filled, so its entries stay 0.
	private void parseRewardItems() throws JSONException {
		reward = new BattleStats();
		if (root.has("rl")) {
			itemList = root.getJSONArray("rl");
			reward.rewardItemIds = new int[itemList.length()];
			reward.skillIds = new int[itemList.length()];
			reward.rewardItemCounts = new int[itemList.length()];
			reward.rewardItemQualities = new int[itemList.length()];
			for (int i = 0; i < itemList.length(); i++) {
				JSONObject object = itemList.getJSONObject(i);
				reward.rewardItemIds[i] = object.getInt("pid");
				reward.rewardItemCounts[i] = object.getInt("ia");
				reward.rewardItemQualities[i] = object.getInt("is");
			}
		}
	}

	// Fills reward for a report with "fc" and sets energy to 3. The caller has already checked
	// "fc", so speed is always set here.
	private void parseTouchChallenge() throws JSONException {
		Log.i("challengeBeast.touch in", "yes");
		reward = new BattleStats();
		reward.energy = 3;
		if (root.has("dm")) {
			reward.atk = root.getInt("dm");
		}
		if (root.has("fs")) {
			reward.defense = root.getInt("fs");
		}
		if (root.has("fc")) {
			reward.speed = root.getInt("fc");
		}
		if (root.has("il")) {
			JSONArray array = root.getJSONArray("il");
			int len = array.length();
			reward.rewardItemIds = new int[len];
			reward.rewardItemCounts = new int[len];
			reward.rewardItemQualities = new int[len];
			for (int i = 0; i < len; i++) {
				JSONObject object = array.getJSONObject(i);
				reward.rewardItemIds[i] = object.getInt("pid");
				reward.rewardItemCounts[i] = object.getInt("ia");
				reward.rewardItemQualities[i] = object.getInt("is");
			}
		}
	}

	// Fills reward for a won report with "s". The item arrays are never null: they are empty when
	// "il" is absent.
	private void parseSkipRewards() throws JSONException {
		reward = new BattleStats();
		if (root.has("re")) {
			reward.endTime = root.getInt("re");
		}
		if (root.has("rc")) {
			reward.startTime = root.getInt("rc");
		}
		if (root.has("il")) {
			itemList = root.getJSONArray("il");
			reward.rewardItemIds = new int[itemList.length()];
			reward.rewardItemCounts = new int[itemList.length()];
			reward.rewardItemQualities = new int[itemList.length()];
			for (int i = 0; i < itemList.length(); i++) {
				JSONObject object = itemList.getJSONObject(i);
				reward.rewardItemIds[i] = object.getInt("pid");
				reward.rewardItemCounts[i] = object.getInt("ia");
				reward.rewardItemQualities[i] = object.getInt("is");
			}
		} else {
			reward.rewardItemIds = new int[0];
			reward.rewardItemCounts = new int[0];
			reward.rewardItemQualities = new int[0];
		}
	}

	// Copies "ulist" into userIds and leaves userIds null when there is no list.
	private void loadUserIds() {
		if (userList == null) {
			return;
		}
		if (userList.length() >= 0) {
			userIds = new int[userList.length()];
			for (int i = 0; i < userIds.length; i++) {
				// If an entry cannot be read as an int, its slot stays 0 and the loop continues.
				try {
					userIds[i] = userList.getInt(i);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 解析攻击队列
	 */
	private void loadTeams() {
		// Turns each command into a BattleSkillInfo. Each entry of "t" becomes a BattleTeam, and
		// each entry of its "d" becomes an ActionEntry.
		if (commandList == null) {
			return;
		}
		teamList.clear();
		for (int i = 0; i < commandList.length(); i++) {
			// The try covers a whole command, so one bad field drops that command entirely.
			// Nothing is added until the end of the try.
			try {
				JSONObject targetTeamCmd = commandList.getJSONObject(i);
				BattleSkillInfo targetTeamDetail = new BattleSkillInfo();
				targetTeamDetail.user = targetTeamCmd.getString("al");
				targetTeamDetail.skillId = targetTeamCmd.getInt("m");
				targetTeamDetail.skillLevel = targetTeamCmd.getInt("lv");
				targetTeamDetail.dander = targetTeamCmd.getInt("a");
				targetTeamDetail.count = targetTeamCmd.getInt("aa");
				JSONArray skillTarget = targetTeamCmd.getJSONArray("t");
				for (int j = 0; j < skillTarget.length(); j++) {
					JSONObject skillsCmd = skillTarget.getJSONObject(j);
					BattleTeam teamInfo = new BattleTeam();
					teamInfo.name = skillsCmd.getString("tl");
					JSONArray skills = skillsCmd.getJSONArray("d");
					for (int k = 0; k < skills.length(); k++) {
						JSONObject skillInfo = skills.getJSONObject(k);
						ActionEntry entry = new ActionEntry();
						// index records the entry's position within its target's "d" array.
						entry.index = k;
						entry.type = skillInfo.getInt("f");
						entry.damage = skillInfo.getInt("v");
						entry.angerChange = skillInfo.getInt("a");
						entry.energyChange = skillInfo.getInt("av");
						// When the acting unit's name is exactly two characters long, "ch" is not
						// read and comboCount is 0.
						if (targetTeamDetail.user.length() == 2) {
							entry.comboCount = 0;
						} else {
							entry.comboCount = skillInfo.getInt("ch");
						}
						// "as" is required. The linked fields are read only when it contains "l".
						JSONObject as = skillInfo.getJSONObject("as");
						if (as.has("l")) {
							entry.linkedTarget = as.getString("l");
							entry.linkedDamage = as.getInt("v");
							entry.linkedAngerChange = as.getInt("ag");
							entry.linkedEnergyChange = as.getInt("av");
						}
						teamInfo.skills.add(entry);
					}
					targetTeamDetail.effects.add(teamInfo);
				}
				teamList.add(targetTeamDetail);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

	}

	// Builds a BattleUnit for each attacker (group 0) and target (group 1), loads its model and
	// avatar, then loads the attack and death animations for all units.
	private void loadSpriteModels() {
		unitMap.clear();
		for (int i = 0; i < attackers.length(); i++) {
			try {
				JSONObject jSONObject = attackers.getJSONObject(i);
				BattleUnit task = new BattleUnit();
				// The group selects the per-level animation entries in loadSpriteModel and
				// loadSpriteAnimations.
				task.group = 0;
				task.unitName = jSONObject.getString("l");
				task.hp = jSONObject.getInt("hp");
				// maxHp starts equal to hp; "mhp" goes to height.
				task.maxHp = task.hp;
				task.height = jSONObject.getInt("mhp");
				task.energy = jSONObject.getInt("lv");
				if (!jSONObject.isNull("c")) {
					task.modelId = jSONObject.getInt("c");
				}
				if (!jSONObject.isNull("w")) {
					task.weaponModelId = jSONObject.getInt("w");
				}
				if (!jSONObject.isNull("wid")) {
					task.extraModelId = jSONObject.getInt("wid");
				}
				task.text = jSONObject.getString("n");
				if (!jSONObject.isNull("dc")) {
					task.skillLevel = jSONObject.getInt("dc");
				}
				if (!jSONObject.isNull("eg")) {
					task.attackType = jSONObject.getInt("eg");
				}
				if (!jSONObject.isNull("s")) {
					task.attackLevel = jSONObject.getInt("s");
				}
				task.frame = jSONObject.getInt("a");
				task.width = task.frame;
				task.scale = jSONObject.getInt("av");
				// lootOwnerName is checked only on attackers. If several have "lf", the last one
				// read wins.
				if (jSONObject.has("lf")) {
					lootOwnerName = task.unitName;
				}
				task.reset();
				loadSpriteModel(task);
				// Units are keyed by name, so a later unit with the same "l" replaces an earlier
				// one, including across the attacker and target lists.
				unitMap.put(task.unitName, task);
				if (StringUtils.isBlank(task.effectOne.name.trim())) {
					LogUtil.error("StoneLog", "mSpriteModelInfo "
							+ task.effectOne.id + " avatar empty");
				}
				// The avatar id is modelId when it is nonzero, otherwise weaponModelId. modelId
				// may already be the fallback set by loadSpriteModel.
				int avatarId;
				if (task.modelId != 0) {
					avatarId = task.modelId;
				} else {
					avatarId = task.weaponModelId;
				}
				// Attacker avatars are loaded from the model info's name, not from an id-based
				// file name.
				if (avatarId != 0
						&& !StringUtils.isBlank(task.effectOne.name.trim())) {

					task.avatar = BitmapUtils.loadTextureFromPath(
							task.effectOne.name, null);
				}
				// A default avatar texture is used whenever no avatar was loaded.
				if (task.avatar == null) {
					LogUtil.warn("StoneLog", "avatar M_" + avatarId
							+ ".png is not exist, use default avatar M_5103001.png");
					task.avatar = BitmapUtils.loadTextureFromPath(
							"M_5103001.png", null);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Targets do not read "eg", "s" or "lf", and their avatar path is built as "M_" plus the
		// avatar id plus ".png".
		for (int i = 0; i < targets.length(); i++) {
			try {
				JSONObject jSONObject = targets.getJSONObject(i);
				BattleUnit task = new BattleUnit();
				task.group = 1;
				task.unitName = jSONObject.getString("l");
				task.hp = jSONObject.getInt("hp");
				task.maxHp = task.hp;
				task.height = jSONObject.getInt("mhp");
				task.energy = jSONObject.getInt("lv");
				if (!jSONObject.isNull("c")) {
					task.modelId = jSONObject.getInt("c");
				}
				if (!jSONObject.isNull("w")) {
					task.weaponModelId = jSONObject.getInt("w");
				}
				if (!jSONObject.isNull("wid")) {
					task.extraModelId = jSONObject.getInt("wid");
				}
				task.text = jSONObject.getString("n");
				if (!jSONObject.isNull("dc")) {
					task.skillLevel = jSONObject.getInt("dc");
				}
				task.frame = jSONObject.getInt("a");
				task.width = task.frame;
				task.scale = jSONObject.getInt("av");
				task.reset();
				loadSpriteModel(task);
				unitMap.put(task.unitName, task);

				int avatarId;
				if (task.modelId != 0) {
					avatarId = task.modelId;
				} else {
					avatarId = task.weaponModelId;
				}
				if (avatarId != 0) {
					task.avatar = BitmapUtils.loadTextureFromPath("M_"
							+ avatarId + ".png", null);
				}

				// This read comes after the unit is put into unitMap, so if it throws, the unit
				// stays in the map but gets no default avatar.
				if (jSONObject.has("mid")) {
					task.level = jSONObject.getInt("mid");
				}

				if (task.avatar == null) {
					task.avatar = BitmapUtils.loadTextureFromPath(
							"M_5103001.png", null);
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Handed over only after both lists are built, so the task refers to a report whose units
		// are already loaded.
		ResManager.getInstance().loadPlaceholder(new BattleEntryTask(this));
		
		// Every unit's model info was set by loadSpriteModel above, which loadSpriteAnimations
		// requires.
		for (Map.Entry entry : (Set<Map.Entry>) unitMap.entrySet()) {
			loadSpriteAnimations((BattleUnit) entry.getValue());
		}
	}

	// Clears both caches, then loads the QTE skill if enabled, followed by the skill of each
	// command.
	private void prepareBattle() {
		skillInfoCache.clear();
		animationCache.clear();
		// The QTE skill is loaded first, right after the caches are cleared, so loadSkillInfo
		// returns its info rather than null. Its kind is then set to 2.
		if (qteEnabled) {
			QteDialog.currentIndex = DeviceInfo.random.nextInt(3);
			int id = QteDialog.qteIds[QteDialog.currentIndex];
			ActionInfo info = loadSkillInfo(id);
			info.kind = 2;
		}
		// Repeated skill ids hit the cache and load only once. A bad command is logged and
		// skipped.
		for (int i = 0; i < commandList.length(); i++) {
			try {
				JSONObject command = commandList.getJSONObject(i);
				int skillId = command.getInt("m");
				loadSkillInfo(skillId);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	// Resets every unit and returns them in a new list, in the map's own iteration order.
	public final ArrayList getSpriteModels() {
		ArrayList list = new ArrayList();
		for (Map.Entry entry : (Set<Map.Entry>) unitMap.entrySet()) {
			BattleUnit modelEntry = (BattleUnit) entry.getValue();
			modelEntry.reset();
			list.add(modelEntry);
		}
		return list;
	}
	
	public final boolean isWin() {
		return result == 1;
	}

	// True for any result other than 1, including the 0 left by an early return or a missing "w".
	public final boolean isLose() {
		return !isWin();
	}
}
