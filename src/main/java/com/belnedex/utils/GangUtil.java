/*
 * Maps a gang number (1 to 3) and a sex flag to string, drawable and numeric ids used by the game.
 * Every lookup switches on the same three constants. Sex 1 picks the first value and any other sex
 * picks the second. An unknown gang number logs a warning and yields 0. The names and gangIds
 * arrays are filled only by init, which must run before they are read.
 */
package com.belnedex.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.belnedex.game.config.GangConfig;
import com.belnedex.uc.R;

public class GangUtil {

	/**
	 * Gang numbers start at 1, and the arrays below store gang n at index n - 1.
	 */
	final static int ARMY = 1;
	final static int TAOIST = 2;
	final static int SWOORD = 3;
	/**
	 * Size of the names and gangIds arrays; it must equal the highest gang constant or init writes
	 * out of bounds.
	 */
	final static int MAX = 3;
	/**
	 * Holds the localized gang names, indexed by gang number minus one; it is null until init
	 * runs.
	 */
	static String[] names;
	
	/**
	 * Fixed per-gang ids set by init, indexed the same way as names.
	 */
	static int[] gangIds;
	
	/**
	 * Returns a string resource id, not the text. An unknown gang gives 0, which is not a valid
	 * resource id.
	 */
	public static int getGangName(int gangId) {
		int nameId = 0;
		switch (gangId) {
		case ARMY:
			nameId = R.string.army;
			break;
		case TAOIST:
			nameId = R.string.taoist;
			break;
		case SWOORD:
			nameId = R.string.swords;
			break;
		default:
			Log.w(GangUtil.class.getName(), "Error Gang ID" + gangId);
			break;
		}
		return nameId;
	}
	
	/**
	 * Returns one of six fixed numeric codes. For example, gang 2 with sex 1 gives 21201, and with
	 * sex 2 gives 22201.
	 */
	public static int getGangId(int gangId, int sex) {
		int resId = 0;
		switch (gangId) {
		case ARMY:
			resId = (sex == 1 ? 21101 : 22101);
			break;
		case TAOIST:
			resId = (sex == 1 ? 21201 : 22201);
			break;
		case SWOORD:
			resId = (sex == 1 ? 21301 : 22301);
			break;
		default:
			Log.w(GangUtil.class.getName(), "Error Gang ID：" + gangId);
			break;
		}
		return resId;
	}
	
	/**
	 * Reads the matching field of gangConfig: gang 1 uses the blade fields, gang 2 the fans fields
	 * and gang 3 the sword fields. gangConfig is only touched for known gangs, so an unknown id
	 * returns 0 without reading it.
	 */
	public static int getGangValue(int gangId, int sex, GangConfig gangConfig) {
		int value = 0;
		switch (gangId) {
		case ARMY:
			value = (sex == 1 ? gangConfig.bladeMale : gangConfig.bladeFemale);
			break;
		case TAOIST:
			value = (sex == 1 ? gangConfig.fansMale : gangConfig.fansFemale);
			break;
		case SWOORD:
			value = (sex == 1 ? gangConfig.swordMale : gangConfig.swordFemale);
			break;
		default:
			Log.w(GangUtil.class.getName(), "Error Gang ID：" + gangId);
			break;
		}
		return value;
	}
	
	/**
	 * The Context is used only for its resources. Calling init again rebuilds both arrays.
	 */
	public static void init(Context context) {
		Resources resources = context.getResources();
		names = new String[MAX];
		names[ARMY - 1] = resources.getString(R.string.army);
		names[TAOIST - 1] = resources.getString(R.string.taoist);
		names[SWOORD - 1] = resources.getString(R.string.swords);
		gangIds = new int[MAX];
		gangIds[ARMY - 1] = 901;
		gangIds[TAOIST - 1] = 902;
		gangIds[SWOORD - 1] = 903;
	}
	
	/**
	 * Picks the avatar drawable for the social screens; it follows the same sex rule and returns 0
	 * for an unknown gang.
	 */
	public static int getSocialAvatarRes(int gangId, int sex) {
		int resId = 0;
		switch (gangId) {
		case ARMY:
			resId = (sex == 1 ? R.drawable.social_army_male : R.drawable.social_army_female);
			break;
		case TAOIST:
			resId = (sex == 1 ? R.drawable.social_taoist_male : R.drawable.social_taoist_female);
			break;
		case SWOORD:
			resId = (sex == 1 ? R.drawable.social_swords_male : R.drawable.social_swords_female);
			break;
		default:
			Log.w(GangUtil.class.getName(), "Error Gang ID：" + gangId);
			break;
		}
		return resId;
	}
	
	/**
	 * Same pattern as getGangId but with a separate code range. For example, gang 3 with sex 1
	 * gives 31301.
	 */
	public static int getGangBaseId(int gangId, int sex) {
		int resId = 0;
		switch (gangId) {
		case ARMY:
			resId = (sex == 1 ? 31101 : 32101);
			break;
		case TAOIST:
			resId = (sex == 1 ? 31201 : 32201);
			break;
		case SWOORD:
			resId = (sex == 1 ? 31301 : 32301);
			break;
		default:
			Log.w(GangUtil.class.getName(), "Error Gang ID：" + gangId);
			break;
		}
		return resId;
	}
	
	
	/**
	 * Picks the gang icon drawable, and returns 0 with a warning for an unknown gang.
	 */
	public static int getGangIconRes(int gangId, int sex) {
		int resId = 0;
		switch (gangId) {
		case ARMY:
			resId = (sex == 1 ? R.drawable.gang_army_male : R.drawable.gang_army_female);
			break;
		case TAOIST:
			resId = (sex == 1 ? R.drawable.gang_taoist_male : R.drawable.gang_taoist_female);
			break;
		case SWOORD:
			resId = (sex == 1 ? R.drawable.gang_swords_male : R.drawable.gang_swords_female);
			break;
		default:
			Log.w(GangUtil.class.getName(), "Error Gang ID" + gangId);
			break;
		}
		return resId;
	}
    
    /**
     * Picks the role portrait drawable, using the same gang and sex rules as the other lookups.
     */
    public static int getRoleIconRes(int gangId, int sex) {
        int resId = 0;
        switch (gangId) {
        case ARMY:
            resId = (sex == 1 ? R.drawable.role_army_male : R.drawable.role_army_female);
            break;
        case TAOIST:
            resId = (sex == 1 ? R.drawable.role_taoist_male : R.drawable.role_taoist_female);
            break;
        case SWOORD:
            resId = (sex == 1 ? R.drawable.role_swords_male : R.drawable.role_swords_female);
            break;
        default:
            Log.w(GangUtil.class.getName(), "Error Gang ID" + gangId);
            break;
        }
        return resId;
    }
    
    /**
     * Picks the arena drawable; the sex flag chooses male (1) or female (any other value).
     */
    public static int getArenaIconRes(int gangId, int sex) {
        int resId = 0;
        switch (gangId) {
        case ARMY:
            resId = (sex == 1 ? R.drawable.arena_army_male : R.drawable.arena_army_female);
            break;
        case TAOIST:
            resId = (sex == 1 ? R.drawable.arena_taoist_male : R.drawable.arena_taoist_female);
            break;
        case SWOORD:
            resId = (sex == 1 ? R.drawable.arena_swords_male : R.drawable.arena_swords_female);
            break;
        default:
            Log.w(GangUtil.class.getName(), "Error Gang ID" + gangId);
            break;
        }
        return resId;
    }
}
