/*
 * Tracks the mission in progress and reports begin, failure and completion as message 9, carrying
 * a y event marked START, FAILED or COMPLETED. Begin stores a play-time checkpoint on the current
 * account. Failure and completion measure time from that checkpoint, then clear the current
 * mission.
 */
package com.welritix.ga;

import android.os.Handler;
import android.os.Message;

import com.a.a.a.aj;
import com.a.a.a.p;
import com.a.a.a.y;
import com.a.a.a.z;

public final class TDGAMission {
	/**
	 * Read by the other reporters to tag their events, and restored by WelriTixGA.init; "" means
	 * no mission is in progress.
	 */
	public static String currentMissionId = "";

	/**
	 * 提醒开始某个关卡
	 * 
	 * @param missionId
	 *            关卡名称
	 */
	public static void onMissionBegin(String missionId) {
		p.a("TDGAMission.onBegin Called.");
		boolean isInited = WelriTixGA.isInitialized();
		if (!isInited) {
			p.c("SDK not initialized. TDGAMission.onBegin()");
		} else {
			TDGAAccount account = TDGAAccount.current;
			// Begin events always carry duration 0 and an empty cause.
			long duration = 0;
			String cause = "";

			Handler controller = com.a.a.a.c.a();

			y mission = new y(
					com.a.a.a.g.a, account, missionId, cause, duration,
					z.START);

			Message msg = Message.obtain(controller, 9, mission);

			controller.sendMessage(msg);

			aj.b(missionId);

			// This checkpoint is what getMissionDuration later subtracts.
			if (TDGAAccount.current != null) {
				TDGAAccount.current.setMissionStart(missionId);
			}
			TDGAMission.currentMissionId = missionId;
		}
	}

	/**
	 * 提醒一个关卡失败
	 * 
	 * @param missionId
	 *            关卡名称
	 * @param cause
	 *            失败原因
	 */
	public static void onMissionFailed(String missionId, String cause) {
		p.a("TDGAMission.onFailed Called.");
		boolean isInited = WelriTixGA.isInitialized();
		if (!isInited) {
			p.c("SDK not initialized. TDGAMission.onFailed");
		} else {
			// Measured for the given missionId, not currentMissionId. Ending a mission that was
			// never begun yields the whole play time.
			long duration = (TDGAAccount.current == null)
					? 0
					: TDGAAccount.current.getMissionDuration(missionId);

			Handler controller = com.a.a.a.c.a();

			TDGAAccount account = TDGAAccount.current;

			y mission = new y(
					com.a.a.a.g.a, account, missionId, cause, duration,
					z.FAILED);

			Message msg = Message.obtain(controller, 9, mission);

			controller.sendMessage(msg);

			// Cleared after posting; the event already holds the missionId that was passed in.
			TDGAMission.currentMissionId = "";
			aj.b("");
		}
	}

	/**
	 * 提醒成功完成一个关卡
	 * 
	 * @param missionId
	 *            关卡名称
	 */
	public static void onMissionCompleted(String missionId) {
		p.a("TDGAMission.onCompleted Called.");

		boolean isInited = WelriTixGA.isInitialized();
		if (!isInited) {
			p.c("SDK not initialized. TDGAMission.onCompleted()");
		} else {
			String cause = "";
			long duration = (TDGAAccount.current == null)
					? 0
					: TDGAAccount.current.getMissionDuration(missionId);

			Handler controller = com.a.a.a.c.a();

			TDGAAccount account = TDGAAccount.current;

			y mission = new y(
					com.a.a.a.g.a, account, missionId, cause, duration,
					z.COMPLETED);

			Message msg = Message.obtain(controller, 9, mission);

			controller.sendMessage(msg);

			TDGAMission.currentMissionId = "";
			aj.b("");
		}
	}
}
