/*
 * Advances progress on quest steps whose condition is an ActionCondition, across every quest in
 * the current map's finishedQuests list. Each method walks all quests and their steps and picks
 * conditions by its own matching rule. It then raises current by one or by a given amount and caps
 * it at target. Any match sets the static jobChanged flag, and MapProvider's listeners are
 * notified once at the end of the call rather than once per step.
 */
package com.belnedex.utils;

import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.quest.ActionCondition;
import com.belnedex.game.quest.Quest;
import com.belnedex.game.quest.QuestStep;

import java.util.List;

public final class JobProgressUtil {

	/**
	 * Reset to false at the start of every method, so after a call it tells whether that call
	 * touched any condition; a condition already at target still counts.
	 */
	public static boolean jobChanged;

	public static void advanceJobById(int actionId) {
		jobChanged = false;
		List quests = MapProvider.getInstance().map.finishedQuests;
		for (int i = 0; i < quests.size(); i++) {
			QuestStep[] steps = ((Quest)quests.get(i)).steps;
			if (steps != null && steps.length > 0) {
				for (int j = 0; j < steps.length; j++)
					if (steps[j].condition instanceof ActionCondition) {
						ActionCondition condition = (ActionCondition) steps[j].condition;
						if (condition.actionType == actionId) {
							condition.current = condition.current + 1;
							LogUtil.error("DecodeOperateJob Line:109", "count == " + condition.current);
							// The cap keeps current at most target: current 4 with target 5
							// becomes 5 and stays 5 on the next call, yet jobChanged is still set
							// and listeners are still notified.
							if (condition.current > condition.target)
								condition.current = condition.target;
							jobChanged = true;
						}
					}
			}
		}

		if (jobChanged)
			MapProvider.getInstance().notifyListeners();
	}

	public static void advanceJobByIdAndKind(int actionId, int actionCount) {
		jobChanged = false;
		List quests = MapProvider.getInstance().map.finishedQuests;
		for (int i = 0; i < quests.size(); i++) {
			QuestStep[] steps = ((Quest)quests.get(i)).steps;
			if (steps != null && steps.length > 0) {
				for (int j = 0; j < steps.length; j++)
					if (steps[j].condition instanceof ActionCondition) {
						ActionCondition condition = (ActionCondition) steps[j].condition;
						// Quantity 9 matches any actionCount; with actionId 3, a type-3 condition
						// with quantity 2 advances only for actionCount 2, while one with quantity
						// 9 advances for every count.
						if (condition.actionType == actionId && (condition.quantity == actionCount || condition.quantity == 9)) {
							condition.current = condition.current + 1;
							if (condition.current > condition.target)
								condition.current = condition.target;
							jobChanged = true;
						}
					}
			}
		}

		if (jobChanged)
			MapProvider.getInstance().notifyListeners();
	}

	public static void advanceJobByGroup(int actionId, int actionCount, int mapId) {
		jobChanged = false;
		List quests = MapProvider.getInstance().map.finishedQuests;
		for (int i = 0; i < quests.size(); i++) {
			QuestStep[] steps = ((Quest)quests.get(i)).steps;
			if (steps != null && steps.length > 0) {
				for (int j = 0; j < steps.length; j++) {
					if (steps[j].condition instanceof ActionCondition) {
						ActionCondition condition = (ActionCondition) steps[j].condition;
						// Only type-11 conditions for this item id count, and a condition mapId of
						// 0 matches any map; the whole actionCount is added, so current 3 with
						// count 4 and target 5 ends at 5.
						if (condition.actionType == 11 && condition.itemId == actionId && (condition.mapId == mapId || condition.mapId == 0)) {
							condition.current = condition.current + actionCount;
							if (condition.current > condition.target)
								condition.current = condition.target;
							jobChanged = true;
						}
					}
				}

			}
		}

		if (jobChanged)
			MapProvider.getInstance().notifyListeners();
	}

	public static void advanceJobsByCodes(List equips) {
		jobChanged = false;
		List quests = MapProvider.getInstance().map.finishedQuests;
		for (int i = 0; i < quests.size(); i++) {
			QuestStep[] steps = ((Quest)quests.get(i)).steps;
			if (steps != null && steps.length > 0) {
				for (int j = 0; j < steps.length; j++) {
					if (steps[j].condition instanceof ActionCondition) {
						ActionCondition condition = (ActionCondition) steps[j].condition;
						if (condition.actionType == 5) {
							for (int k = 0; k < equips.size(); k++)
								if (condition.quantity == ((ItemInfo)equips.get(k)).quality || condition.quantity == 9) {
									condition.current = condition.current + 1;
									if (condition.current > condition.target)
										condition.current = condition.target;
								}

							// Set for every type-5 condition, even when no equip matched or the
							// list is empty, so listeners are notified in those cases too.
							jobChanged = true;
						}
					}
				}

			}
		}

		if (jobChanged)
			MapProvider.getInstance().notifyListeners();
	}

	public static void advanceJobByLevel(int actionLev) {
		jobChanged = false;
		List quests = MapProvider.getInstance().map.finishedQuests;
		for (int i = 0; i < quests.size(); i++) {
			QuestStep[] steps = ((Quest)quests.get(i)).steps;
			if (steps != null && steps.length > 0)
				for (int j = 0; j < steps.length; j++)
					if (steps[j].condition instanceof ActionCondition) {
						ActionCondition condition = (ActionCondition) steps[j].condition;
						// Matches type-18 conditions whose param equals actionLev and adds one per
						// call.
						if (condition.actionType == 18 && condition.param == actionLev) {
							condition.current = condition.current + 1;
							if (condition.current > condition.target)
								condition.current = condition.target;
							jobChanged = true;
						}
					}
		}

		if (jobChanged)
			MapProvider.getInstance().notifyListeners();
	}

	public static void addJobCount(int jobType, int count) {
		jobChanged = false;
		List quests = MapProvider.getInstance().map.finishedQuests;
		for (int i = 0; i < quests.size(); i++) {
			QuestStep[] steps = ((Quest)quests.get(i)).steps;
			if (steps != null && steps.length > 0)
				for (int j = 0; j < steps.length; j++)
					if (steps[j].condition instanceof ActionCondition) {
						ActionCondition condition = (ActionCondition) steps[j].condition;
						if (condition.actionType == jobType) {
							// count is added unchanged and only the upper bound is enforced, so a
							// negative count lowers current.
							condition.current = condition.current + count;
							if (condition.current > condition.target)
								condition.current = condition.target;
							jobChanged = true;
						}
					}
		}

		if (jobChanged)
			MapProvider.getInstance().notifyListeners();
	}

	public static void completeJobByLimit(int channel) {
		jobChanged = false;
		List quests = MapProvider.getInstance().map.finishedQuests;
		for (int i = 0; i < quests.size(); i++) {
			QuestStep[] steps = ((Quest)quests.get(i)).steps;
			if (steps != null && steps.length > 0)
				for (int j = 0; j < steps.length; j++)
					if (steps[j].condition instanceof ActionCondition) {
						ActionCondition condition = (ActionCondition) steps[j].condition;
						LogUtil.error("DecodeOpereateJobUtils Line:560", "max = " + channel + "; limit = " + condition.channel);
						// Completes the condition outright instead of counting: with channel 7, a
						// type-20 condition whose channel is 5 jumps to target, and one whose
						// channel is 8 stays unchanged.
						if (condition.actionType == 20 && channel >= condition.channel) {
							condition.current = condition.target;
							jobChanged = true;
						}
					}
		}

		if (jobChanged)
			MapProvider.getInstance().notifyListeners();
	}

	public static void addJobCountByGroup(int count, int groupId) {
		jobChanged = false;
		List quests = MapProvider.getInstance().map.finishedQuests;
		for (int i = 0; i < quests.size(); i++) {
			QuestStep[] steps = ((Quest)quests.get(i)).steps;
			if (steps != null && steps.length > 0)
				for (int j = 0; j < steps.length; j++)
					if (steps[j].condition instanceof ActionCondition) {
						ActionCondition condition = (ActionCondition) steps[j].condition;
						// The first argument, count, is matched against itemId, and the second,
						// groupId, is added: addJobCountByGroup(301, 2) moves a type-14 condition
						// for item 301 from 1 to 3, capped at its target.
						if (condition.actionType == 14 && condition.itemId == count) {
							condition.current = condition.current + groupId;
							if (condition.current > condition.target)
								condition.current = condition.target;
							jobChanged = true;
						}
					}
		}

		if (jobChanged)
			MapProvider.getInstance().notifyListeners();
	}
}
