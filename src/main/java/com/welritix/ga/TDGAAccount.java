/*
 * Holds one player's profile and accumulated play time, with static current as the active account
 * read by the item, mission and currency reporters. Profile fields and timing checkpoints live in
 * a per-account SharedPreferences file named "<accountId>|account_file". Play time is the stored
 * gameDuration plus realtime elapsed since sessionStartTime, and updateGameDuration folds the
 * session into the stored value and restarts the clock. Changes are posted to the handler from
 * com.a.a.a.c.a(): message 12 on account switch, 14 on a server change and 15 on a level change.
 * load reads through aj.a, which WelriTixGA.init assigns before calling it.
 */
package com.welritix.ga;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.welritix.ga.b;
import com.welritix.ga.c;
import com.welritix.ga.d;
import com.a.a.a.aj;
import com.a.a.a.aq;
import com.a.a.a.p;

import java.util.concurrent.atomic.AtomicLong;

public final class TDGAAccount implements Cloneable {

	String accountId;

	b accountType;

	String accountName;

	int userLevel;

	c gender;

	int age;

	String gameServer;
	public long gameDurationBase;
	/**
	 * Committed play time in ms. It is replaced through compare-and-set loops, so a concurrent
	 * replace is retried, not lost.
	 */
	public AtomicLong gameDuration;
	/**
	 * Taken from elapsedRealtime, which wall-clock changes do not move; it stays 0 until create or
	 * updateGameDuration sets it.
	 */
	long sessionStartTime;

	/**
	 * Set by WelriTixGA.init through load and replaced by setAccount on a switch. It is null
	 * before init.
	 */
	public static TDGAAccount current;

	protected TDGAAccount() {
		this.accountId = "";
		this.accountType = b.ANONYMOUS;
		this.accountName = "";
		this.userLevel = 0;
		this.gender = c.UNKNOW;
		this.age = 0;
		this.gameServer = "";
		this.gameDurationBase = 0;
		this.gameDuration = new AtomicLong();
		this.sessionStartTime = 0;
	}

	/**
	 * Mode 0 is MODE_PRIVATE. Id "u42" opens "u42|account_file", and an empty id opens
	 * "|account_file".
	 */
	private static final SharedPreferences getPreferences(Context context,
			String accountId) {
		StringBuilder sb = new StringBuilder();
		sb.append(accountId).append("|account_file");

		return context.getSharedPreferences(sb.toString(), 0);
	}

	/**
	 * The stored account id defaults to "", so a first run loads the shared anonymous file.
	 */
	static final TDGAAccount load(Context context) {
		String accountId = aj.a(aj.a, "pref.accountid.key", "");
		String gameServer = aj.a(accountId);
		return create(context, accountId, gameServer);
	}

	/**
	 * valueOf throws IllegalArgumentException if a stored type or gender name is not a constant of
	 * its enum. Play time comes only from "game_duration", which save does not write.
	 */
	private static TDGAAccount create(Context context, String accountId,
			String gameServer) {

		SharedPreferences preferences = getPreferences(context, accountId);

		TDGAAccount account = new TDGAAccount();

		account.accountId = accountId;
		account.gameServer = gameServer;

		if (preferences != null) {
			account.accountType = b.valueOf(preferences.getString("accountType",
					b.ANONYMOUS.name()));
			account.accountName = preferences.getString("accountName", "");
			account.userLevel = preferences.getInt("userLevel", 0);
			account.age = preferences.getInt("age", 0);
			account.gender = c.valueOf(preferences.getString("gender",
					c.UNKNOW.name()));
			long gameDuration = preferences.getLong("game_duration", 0L);

			long current;
			// Retries until the stored value is swapped in.
			do {
				current = account.gameDuration.get();
			} while (!account.gameDuration.compareAndSet(current, gameDuration));

			// The session clock starts at load, so time before this call is not counted.
			account.sessionStartTime = SystemClock.elapsedRealtime();
		}

		return account;
	}

	/**
	 * commit writes synchronously. Durations are not written here; updateGameDuration and the
	 * checkpoint methods write them.
	 */
	private static void save(Context context, TDGAAccount account) {

		String accountId = account.accountId;
		String gameServer = account.gameServer;
		SharedPreferences preferences = getPreferences(context, accountId);
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putString("accountId", account.accountId);
			editor.putString("accountType", account.accountType.name());
			editor.putString("accountName", account.accountName);
			editor.putInt("userLevel", account.userLevel);
			editor.putInt("age", account.age);
			editor.putString("gender", account.gender.name());
			editor.commit();
		}
	}

	private long getCurrentDuration() {
		// For example, stored 60000 ms with a session that started at realtime 1000000 gives 90000
		// at realtime 1030000.
		return (this.gameDuration.get() + SystemClock.elapsedRealtime() - this.sessionStartTime);
	}

	/**
	 * 
	 * 设置玩家的账号
	 * 
	 * @param accountId
	 *            玩家的账号Id
	 * @return 当前账号，SDK未初始化或accountId为空时返回null
	 */

	public static TDGAAccount setAccount(String accountId) {
		p.a("TDGAAccount.setAccount Called=" + accountId);
		// 检查SDK是否被初始化
		boolean isInited = WelriTixGA.isInitialized();
		if (!isInited) {
			p.a("SDK not initialized. TDGAAccount.setAccount()");
			return null;
		}

		if (TextUtils.isEmpty(accountId)) {
			p.c("set accountid is null, please check it.");
			return null;
		}

		// There are three cases. An account with an empty id adopts the new id and keeps its time;
		// the same id reuses current; a different id loads that id's file and posts message 12
		// with d holding the old account in a and the new one in b. current must be non-null,
		// which init ensures.
		TDGAAccount account = null;

		if (TextUtils.isEmpty(current.accountId)) {
			current.accountId = accountId;
			account = current;
		} else if (accountId.equals(current.accountId)) {
			account = current;
		} else {
			// divide data for another accountId
			Handler controller = com.a.a.a.c.a();

			String gameServer = aj.a(accountId);

			account = create(WelriTixGA.appContext, accountId, gameServer);

			// Flushes the old account's session into its own file before current moves, so its
			// time is not lost.
			current.updateGameDuration();

			d roleChanged = new d();
			roleChanged.a = current;
			roleChanged.b = account;

			current = account;

			Message msg = Message.obtain(controller, 12, roleChanged);

			controller.sendMessage(msg);

		}

		save(WelriTixGA.appContext, account);
		// Stores the id so that load after a restart restores this account.
		aj.b(aj.a, "pref.accountid.key", accountId);
		return account;
	}

	public final String getAccountId() {
		return this.accountId;
	}

	/**
	 * 通过该方法记录角色等级变化。
	 * 
	 * @param level
	 *            角色当前等级
	 */

	public final void setLevel(int level) {
		// A repeated level is ignored. The duration is play time since the previous level change:
		// a checkpoint of 120000 and a current value of 300000 give 180000. With no checkpoint,
		// the duration is the whole play time, and with no context it stays 0.
		if (this.userLevel != level) {
			p.a("TDGAAccount.setLevel Called.");
			int beforeLevel = this.userLevel;
			this.userLevel = level;
			p.a("TDGAAccount.getLevelUpDuration() called.");
			Context context = WelriTixGA.getContext();
			long duration = 0;
			if (context == null) {
				p.a("WelriTixGA.getContext() == null.");
			} else {
				long currentDuration = this.getCurrentDuration();
				String accountId = this.accountId;
				String gameServer = this.gameServer;
				SharedPreferences preferences = getPreferences(context,
						accountId);
				long lastLevelUpDuration = preferences.getLong(
						"levelup_duration", 0L);
				SharedPreferences.Editor editor = preferences.edit();
				editor.putLong("levelup_duration", currentDuration);
				editor.commit();
				duration = currentDuration - lastLevelUpDuration;
			}

			save(WelriTixGA.appContext, this);

			Handler controller = com.a.a.a.c.a();
			aq lupi = new aq(
                    com.a.a.a.g.a, this,
                    TDGAMission.currentMissionId, beforeLevel, duration);
			// The aq event carries the previous level alongside the elapsed duration.
			Message msg = Message.obtain(controller, 15, lupi);
			controller.sendMessage(msg);
		}
	}

	/**
	 * 获取用户类型。
	 * 
	 * @return 用户类型
	 */
	public final b getAccountType() {
		return this.accountType;
	}

	/**
	 * 设置玩家的游戏服。
	 * 
	 * @param gameServer
	 *            玩家的游戏服
	 */

	public final void setGameServer(String gameServer) {
		// Empty or unchanged servers are ignored. The new value is stored under accountId +
		// "pref.accountgame.key".
		if (!(TextUtils.isEmpty(gameServer))
				&& (!(gameServer.equals(this.gameServer)))) {
			p.a("TDGAAccount.setGameServer Called.");

			this.gameServer = gameServer;

			String accountId = this.accountId;
			String tempGameServer = this.gameServer;

			aj.b(aj.a, accountId + "pref.accountgame.key", tempGameServer);
			save(WelriTixGA.appContext, this);

			Handler controller = com.a.a.a.c.a();
			// Posts a clone so the handler sees the fields as they are now. Object.clone is
			// shallow, so the gameDuration AtomicLong is still shared.
			Message msg = Message.obtain(controller, 14, this.clone());
			controller.sendMessage(msg);
		}
	}

	/**
	 * 获取玩家昵称。
	 * 
	 * @return 用户昵称
	 */
	public final String getAccountName() {
		return this.accountName;
	}

	/**
	 * Stores the current play time under "mission_duration_<missionId>" as the base that
	 * getMissionDuration subtracts.
	 */
	final void setMissionStart(String missionId) {
		Context context = WelriTixGA.getContext();
		if (context == null) {
			p.a("WelriTixGA.getContext() == null.");
		} else {
			long duration = this.getCurrentDuration();
			p.a("TDGAAccount.setMissionStart() called. missionId=",
					missionId,
					"   gameduration=",
					String.valueOf(duration));
			String accountId = this.accountId;
			String gameServer = this.gameServer;
			SharedPreferences preferences = getPreferences(context, accountId);

			StringBuilder sb = new StringBuilder();
			sb.append("mission_duration_").append(missionId);
			SharedPreferences.Editor editor = preferences.edit();
			editor.putLong(sb.toString(), duration);
			editor.commit();
		}
	}

	@Override
	public final Object clone() {
		Object o = this;
		try {
			// The class implements Cloneable, so Object.clone does not throw here and the fallback
			// to this is not taken.
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			System.out.println("Cloning not allowed.");
		}
		return o;
	}

	/**
	 * 获取用户等级。
	 * 
	 * @return 用户等级
	 */
	public final int getUserLevel() {
		return this.userLevel;
	}

	final long getMissionDuration(String missionId) {
		p.a("TDGAAccount.getMissionDuration() called. missionId=" + missionId);

		Context context = WelriTixGA.getContext();
		long duration = 0;
		if (context == null) {
			p.a("WelriTixGA.getContext() == null.");
		} else {
			long currentDuration = this.getCurrentDuration();
			String accountId = this.accountId;
			String gameServer = this.gameServer;
			SharedPreferences preferences = getPreferences(context, accountId);

			StringBuilder sb = new StringBuilder();
			sb.append("mission_duration_").append(missionId);
			// A missing checkpoint reads 0, giving the whole play time. A checkpoint of 50000 with
			// a current value of 80000 gives 30000.
			duration = currentDuration
					- preferences.getLong(sb.toString(), 0L);
		}
		return duration;
	}

	/**
	 * 获取用户的性别
	 * 
	 * @return 用户的性别
	 * 
	 */
	public final c getGender() {
		return this.gender;
	}

	/**
	 * 获取用户的年龄
	 * 
	 * @return 用户的年龄
	 */
	public final int getAge() {
		return this.age;
	}

	/**
	 * 获取用户的游戏服。
	 * 
	 * @return 用户的游戏服
	 */
	public final String getGameServer() {
		return this.gameServer;
	}

	public final void updateGameDuration() {
		p.a("TDGAAccount.updateGameDuration() called.");

		Context context = WelriTixGA.getContext();
		if (context == null) {
			p.a("WelriTixGA.getContext() == null.");
		} else {
			long current;
			long update;
			// Each retry recomputes the total from the live stored value.
			do {
				current = this.gameDuration.get();
				update = this.getCurrentDuration();
			} while (!this.gameDuration.compareAndSet(current, update));
			String accountId = this.accountId;
			String gameServer = this.gameServer;
			SharedPreferences.Editor editor = getPreferences(context, accountId)
					.edit();
			editor.putLong("game_duration", this.gameDuration.get());
			editor.commit();
			// The clock is reset only after the fold, so the same interval is not counted twice.
			this.sessionStartTime = SystemClock.elapsedRealtime();
		}
	}
}
