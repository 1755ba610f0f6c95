/*
 * Fetches gang data together with either its chat messages or its notices, and returns them as a
 * GangInfo. sendGangInfoReq posts uid, sid, the content type under "c" and the index under "l" as
 * form parameter "j" on the shared thread pool. parse fills the gang fields from "f" when present,
 * then reads "cl" according to memberType. A memberType of 0 builds chat messages, 1 builds
 * notices, and any other value leaves both lists empty. Both branches write the shared static
 * GameState.retryCount as they go.
 */
package com.belnedex.net.req.social2;

import android.util.Log;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帮会信息
 * 
 */
public final class GangInfoReq extends NetRequest {

	public GangInfoReq(ResponseCallback callBack) {
		super(callBack);
	}
	
	@Override
	public Object parse(String str) throws JSONException {
		LogUtil.error(this, str);
		
		JSONObject json = new JSONObject(str);
		DefaultResponse response = new DefaultResponse(json);

		if (response.status >= 0) {
			GangInfo info = new GangInfo();

			if (json.has("f")) {
				JSONObject tempJson = json.getJSONObject("f");
				info.gangId = tempJson.getInt("id");//帮会ID
				info.gangName = tempJson.getString("n"); //帮会名称
				info.guildLevel = tempJson.getInt("g");//帮会阵营
				Log.i("SelectLetterMessage.gang", ""+tempJson.getInt("g")+"---");
				
				info.sign = tempJson.getInt("s");//帮会标识
			}

			// mt is required even when f is absent; a missing key throws before any list is
			// filled.
			info.memberType = json.getInt("mt");//成员职位
			if (json.has("cl")) {
				JSONArray chatMemberArray = json.getJSONArray("cl");

				if (info.memberType == 0) {
					// Entries are walked from last to first, so the list ends up in reverse of the
					// reply's order. For the same reason, retryCount ends with the id of the first
					// entry in cl.
					for (int i = chatMemberArray.length() -1 ; i >=0 ; --i) {
						GangChatMessage message = new GangChatMessage();

						JSONObject tempJson = chatMemberArray.getJSONObject(i);

						message.messageId = tempJson.getInt("d");
						
						if (tempJson.has("t")) {
							message.time = tempJson.getString("t"); //时间
						}
						
						message.content = tempJson.getString("c");//内容
						message.sendTime = tempJson.getString("st");
						// Each message copies the gang id, the g value and the s value from f; all
						// three stay 0 when f was absent.
						message.gangId = info.gangId;
						message.groupId = info.guildLevel;
						message.seat = info.sign;//座位
						info.members.add(message);
						GameState.retryCount = tempJson.getInt("id");
					}
				}
				if (info.memberType == 1) {
					for (int i = chatMemberArray.length() -1 ; i >=0 ; --i) {
						GangNotice notice = new GangNotice();

						JSONObject tempJson = chatMemberArray.getJSONObject(i);
						notice.index = tempJson.getInt("a");
						notice.content = tempJson.getString("c");//公告内容
						notice.title = tempJson.getString("t"); //公告标题
						// al is used only when its string form is not empty. Its items become
						// numbered lines: ["a","b"] gives "1.a\n2.b\n".
						if(tempJson.has("al")&&(tempJson.getString("al").length()>0))
						{
							JSONArray temp = tempJson.getJSONArray("al");
							for (int j = 0; j < temp.length(); j++) {
								
								// detailText starts null, so the first item begins the text rather
								// than being appended to "null".
								if(notice.detailText==null)
								{
									notice.detailText=""+(j+1)+"."+temp.getString(j)+"\n";
								}
								else
								{
									notice.detailText=""+notice.detailText+(j+1)+"."+temp.getString(j)+"\n";
								}
								
							}
						}
						
						// rewardId stays 0 unless id is present and positive.
						if(tempJson.has("id")&&(tempJson.getInt("id")>0))
						{
							notice.rewardId = tempJson.getInt("id");
						}
						
						notice.sendTime = tempJson.getString("st");//发布时间
						// "id" is read only when present; otherwise retryCount is left as it was.
						if (tempJson.has("id")) {
							GameState.retryCount = tempJson.getInt("id");
						}

						info.notices.add(notice);
					}
				}
			}

			response.data = info;
		}

		return response;
	}

	public void sendGangInfoReq(int uid, String sid, int contentType,
			int index) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 3502);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("c", contentType);
			json.put("l", index);
			
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}

		List<RequestParam> reqs = new ArrayList<RequestParam>();
		reqs.add(new RequestParam("j", json.toString()));

		HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(),
				reqs, handler);

		ThreadPoolManager.getInstance().execute(task);

	}
	
	
}
