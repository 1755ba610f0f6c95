/*
 * Receives push-service callbacks: binding, unbinding, tag changes, messages and notification
 * clicks. Each callback builds a description, writes it to the debug log and passes it to
 * appendLog. appendLog adds a timestamped line to the static PushManager2.logText and brings
 * MainActivity forward. A successful bind saves the bind flag and hands the channel and user ids
 * to PushManager2 for the next restoreBinding call; a successful unbind clears the flag.
 */
package com.belnedex.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.app.activity.MainActivity;
import com.belnedex.uc.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessageReceiver extends FrontiaPushMessageReceiver {
	public static final String TAG = PushMessageReceiver.class
			.getSimpleName();

	/**
	 * Each entry goes on its own line, with a newline inserted only when the log already has text.
	 * For example, an empty log becomes "14-05-09: onBind errorCode=0 ...", and the next entry
	 * starts on a new line below it.
	 */
	private static void appendLog(Context pContext, String text) {
		Log.d(TAG, "updateContent");
		String logText = "" + PushManager2.logText;

		if (!logText.equals("")) {
			logText += "\n";
		}

		// HH is the 24-hour clock, and the fields are separated by dashes, not colons.
		SimpleDateFormat sdf = new SimpleDateFormat("HH-mm-ss");
		logText += sdf.format(new Date()) + ": ";
		logText += text;
		PushManager2.logText = logText;
		Intent intent = new Intent();
		intent.setClass(pContext.getApplicationContext(), MainActivity.class);
		// FLAG_ACTIVITY_NEW_TASK is required here because the activity is started from the
		// application context, not from an activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		pContext.getApplicationContext().startActivity(intent);
	}

	@Override
	public void onBind(Context pContext, int pErrorCode, String pAppid,
			String pUserId, String pChannelId, String pRequestId) {
		String responseString = "onBind errorCode=" + pErrorCode
				+ " appid=" + pAppid + " userId=" + pUserId + " channelId="
				+ pChannelId + " requestId=" + pRequestId;
		Log.d(TAG, responseString);

		// 绑定成功，设置已绑定flag
		if (pErrorCode == 0) {
			// Only error code 0 changes state; any other code is only logged.
			PushManager2.saveBindFlag(pContext,true);
			// Storing the ids here lets PushManager2.restoreBinding send fresh ids instead of the
			// pair saved earlier.
			PushManager2.setIds(pChannelId,pUserId);
		}
		appendLog(pContext, responseString);
	}

	@Override
	public void onDelTags(Context pContext, int pErrorCode,
			List<String> pSucessTags, List<String> pFailTags, String pRequestId) {
		String responseString = "onDelTags errorCode=" + pErrorCode
				+ " sucessTags=" + pSucessTags + " failTags=" + pFailTags
				+ " requestId=" + pRequestId;
		Log.d(TAG, responseString);
		appendLog(pContext, responseString);
	}

	@Override
	public void onListTags(Context pContext, int pErrorCode,
			List<String> pTags, String pRequestId) {
		String responseString = "onListTags errorCode=" + pErrorCode + " tags="
				+ pTags;
		Log.d(TAG, responseString);

		appendLog(pContext, responseString);
	}

	@Override
	public void onMessage(Context pContext, String pMessage, String pCustomContentString) {
		// The prefix comes from a string resource, so its wording depends on the device locale.
		String responseString = pContext.getResources().getString(R.string.tongchuan_message)
				+ " message=\"" + pMessage
				+ "\" customContentString=" + pCustomContentString;
		Log.d(TAG, responseString);


		// 读取自定义内容中的mykey
		String customContentString = pCustomContentString;
		if (customContentString != null & customContentString != "") {
			JSONObject customJson = null;
			// Malformed custom content throws JSONException. The exception is caught and printed,
			// so appendLog still runs for the message.
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		appendLog(pContext, responseString);
	}

	@Override
	public void onNotificationClicked(Context pContext, String pTitle,
			String pDescription, String pCustomContentString) {
		String notifyString = pContext.getResources().getString(R.string.notice_click)
				+ " title=\"" + pTitle + "\" description=\"" + pDescription + "\" customContent=" + pCustomContentString;
		Log.d(TAG, notifyString);


		// 读取自定义内容中的mykey
		String customContentString = pCustomContentString;
		if (customContentString != null & customContentString != "") {
			JSONObject customJson = null;
			// Same parsing as onMessage; a parse failure does not stop the log update below.
			try {
				customJson = new JSONObject(customContentString);
				if (!customJson.isNull("mykey")) {
					customJson.getString("mykey");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		appendLog(pContext, notifyString);
	}

	@Override
	public void onSetTags(Context pContext, int pErrorCode,
			List<String> pSucessTags, List<String> pFailTags, String pRequestId) {
		String responseString = "onSetTags errorCode=" + pErrorCode
				+ " sucessTags=" + pSucessTags + " failTags=" + pFailTags
				+ " requestId=" + pRequestId;
		Log.d(TAG, responseString);

		appendLog(pContext, responseString);
	}

	@Override
	public void onUnbind(Context pContext, int pErrorCode, String pRequestId) {
		String responseString = "onUnbind errorCode=" + pErrorCode
				+ " requestId = " + pRequestId;
		Log.d(TAG, responseString);

		// 解绑定成功，设置未绑定flag
		if (pErrorCode == 0) {
			// A successful unbind sets the flag to "not" but leaves the channel and user ids in
			// PushManager2 unchanged.
			PushManager2.saveBindFlag(pContext, false);
		}
		appendLog(pContext, responseString);
	}
}
