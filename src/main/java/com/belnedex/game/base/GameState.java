/*
 * Process-wide static state of the logged-in player. Server, role, login, mail, settings, reward
 * and tutorial values are plain public statics that other classes read and write. resetState()
 * clears the current selection to Integer.MIN_VALUE and registers listeners on the map, pet and
 * task providers; these listeners later write questStage, featureUnlocked and initSkill. setRoles
 * picks mainRole and keeps the role list. hasPendingReward checks an id against rewardTable, using
 * the cleared and unlocked flags at the same index.
 */
package com.belnedex.game.base;

import android.util.Log;

import com.belnedex.game.config.StatusInfo;
import com.belnedex.game.model.provider.MapProvider;
import com.belnedex.game.model.provider.PetProvider;
import com.belnedex.game.model.provider.TaskProvider;
import com.belnedex.uc.R;
import com.belnedex.utils.StringUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GameState
{

    public static void resetState()
    {
        // Integer.MIN_VALUE marks the current id, type, index and count as unset.
        currentId = Integer.MIN_VALUE;
        currentName = null;
        currentType = Integer.MIN_VALUE;
        currentIndex = Integer.MIN_VALUE;
        currentCount = Integer.MIN_VALUE;
        // featureUnlocked is only raised to 1 here and is never set back to 0.
        if(TaskProvider.getInstance().task.level >= 9)
            featureUnlocked = 1;
        // Each call passes three new listener instances to the providers.
        MapProvider.getInstance().addListener(new StageRewardListener());
        PetProvider.getInstance().addListener(new SyncedListListener());
        TaskProvider.getInstance().addListener(new ValueChangeListener());
    }

    public static void setUserLevel(int level)
    {
        userLevel = level;
    }

    public static void setUserName(String s)
    {
        userName = s;
    }

    public static void setRoles(List list)
    {
        if(list != null && list.size() > 0)
        {
            // The same list object the caller passed is sorted in place twice. The first order
            // puts mainRole at index 0, and the second order is the one left in roleList.
            Collections.sort(list, new ReverseFieldComparator());
            mainRole = (StatusInfo)list.get(0);
            Collections.sort(list, new TimeComparator());
            roleList = list;
        } else
        {
            // On a null or empty list, mainRole and roleList keep their earlier values.
            Log.e(GameState.class.getName(), "_roleList is empty!");
        }
    }

    public static String getDisplayName()
    {
        String s = userName;
        // A blank user name falls back to the ts_me string resource.
        if(StringUtils.isBlank(s))
            s = GameActivity.instance.getString(R.string.ts_me);
        return s;
    }

    // true when the id is in the reward table, unlocked and not cleared yet
    public static boolean hasPendingReward(int id)
    {
        // Index i of rewardTable matches index i of clearedFlags and unlockedFlags.
        {
            // Only the first 23 flag entries are ever consulted. For example, id 7 is at index 5,
            // so it is pending when unlockedFlags[5] is true and clearedFlags[5] is false.
            for(int i = 0; i < rewardTable.length; i++)
                if(id == rewardTable[i] && !clearedFlags[i] && unlockedFlags[i])
                    return true;
        }
        return false;
    }

    public static int getUserLevel()
    {
        return userLevel;
    }

    public static String getUserName()
    {
        return userName;
    }

    public static int currentType;
    public static int currentIndex;
    public static int currentCount;
    public static int selectedIndex;
    public static List roleList;
    public static StatusInfo mainRole;
    public static long serverTime;
    public static int serverId;
    public static int zoneId;
    public static String serverName;
    public static int currentId;
    public static String currentName;
    public static String account;
    public static String sessionId;
    public static int roleId;
    public static int roleLevel;
    public static int mapId;
    public static int areaId;
    /**
     * Set to 1 by resetState at task level 9 or more, and by StageRewardListener for quest 1041.
     */
    public static int featureUnlocked = 0;
    public static int combatIncrease = 0;
    public static boolean teachRunOver = false;
    public static boolean tutorFinished = false;
    public static int combatPower = 0;
    public static ArrayList mailList = new ArrayList();
    public static int mailCount = 0;
    public static boolean showWinType = false;
    public static boolean hasMail = false;
    public static boolean getAttach = false;
    public static boolean settingOk = false;
    public static boolean musicEnabled = true;
    public static boolean soundEnabled = true;
    public static boolean vibrationEnabled = false;
    public static int loginStatus = 0;
    public static ArrayList loginReturn = new ArrayList();
    public static int logicPort = 1;
    public static int port = 22201;
    /**
     * Starts empty, so getDisplayName returns ts_me until setUserName stores a non-blank name.
     */
    private static String userName = "";
    public static int isCreate = 0;
    private static int userLevel = 0;
    public static int dungeonAvail = 1;
    public static boolean isBossBattle = false;
    public static int battleCount = 0;
    /**
     * Indexes follow rewardTable, so hasPendingReward reads only the first 23 of these 100
     * entries.
     */
    public static boolean unlockedFlags[] = new boolean[100];
    private static int rewardTable[] = {
        0, 1, 2, 3, 4, 7, 8, 25, -1, -2, 24, 16, 6, 34, 18, 12, 
        5, 17, 30, 31, 9, 10, -3
    };
    public static boolean clearedFlags[];
    /**
     * Stays 0 until StageRewardListener sets it to 1, 2 or 3 for finished quests 1035, 1041 or
     * 4000.
     */
    public static int questStage;
    public static long recordTimeA;
    public static long recordTimeB;
    public static int recordCount;
    public static ArrayList cacheList;
    public static int itemCount;
    public static boolean itemsLoaded;
    public static int yetRebornTime;
    public static int rebornTimes;
    public static boolean flushView;
    /**
     * Set to 1 by SyncedListListener when the pet count is zero or less.
     */
    public static int initSkill;
    /** uid and sid of the login, sent with every request. */
    public static int cachedIdA;
    public static String cachedNameB;
    /** account and password of a bound login; bindFlag holds the bind flag "b". */
    public static String loginAccount;
    public static String loginPassword;
    public static int bindFlag;
    /** pid of the chosen role, its gang model id and its sex. */
    public static int cachedCountZ;
    public static int serverPort;
    public static int guideStep;
    private static int loginCode;
    /** Values of the init reply (1203). */
    public static int cachedRankD;
    public static int cachedRankE;
    public static int cachedRankF;
    public static int cachedRankG;
    public static int stageCounter;
    public static int stageResult;
    public static int rewardCount;
    public static boolean rewardDone;
    public static ArrayList rewardList = new ArrayList();
    public static int rewardLevel;
    public static long roleTimestamp;
    public static int roleIndexS;
    public static String playerNameT;
    public static int onhookTimeLeft;
    public static int onhookState;
    public static List loginLog = new ArrayList();
    public static int retryCount;
    public static int loginStep;
    public static int eventIndex;
    public static int eventCount;
    public static boolean eventFlag;
    public static boolean skipNewMerge;
    public static int bagGuideState;
    public static int difficulty;
    public static boolean rewardReady;
    public static boolean rewardPending;
    public static int serverIndex;
    public static boolean vibrateOn;
    public static int syncState;
    public static boolean soundOn;
    public static boolean musicOn;
    public static boolean introShown;
    public static int scriptCursor;
    public static long lastSyncTime;
    public static long lastSaveTime;
    public static ArrayList pendingEvents = new ArrayList();
    public static int sceneFlag;
    public static int guideFlag;

    /**
     * Gang type of the chosen role (1 to 3).
     */
    public static int getLoginCode()
    {
        return loginCode;
    }

    public static void setLoginCode(int code)
    {
        loginCode = code;
    }

    static 
    {
        clearedFlags = new boolean[100];
        // The loop bound is unlockedFlags.length, which equals the 100 entries of clearedFlags.
        // false is also Java's default for a new boolean array.
        for(int i = 0; i < unlockedFlags.length; i++)
            clearedFlags[i] = false;

        questStage = 0;
        recordTimeA = 0L;
        recordTimeB = 0L;
        recordCount = 0;
        cacheList = new ArrayList();
        itemCount = 0;
        itemsLoaded = false;
        yetRebornTime = -1;
        rebornTimes = 0;
        flushView = false;
        initSkill = 0;
    }
}
