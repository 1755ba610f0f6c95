/*
 * Fetches a page of entries, each with a sender name, text, time, gift and read flag, and turns
 * each "m" item into a MailEntry inside a FriendList. sendFriendListReq asks for page
 * cacheMinNumberOfPage with a page size of 1000, sent as form parameter "j" on the shared thread
 * pool. parse fills the list only when status is zero or higher; if "m" is missing, an empty
 * FriendList is still set as data. When the reply lacks a sender name, the display strings fall
 * back to app resources through ContextUtil.
 */
package com.belnedex.net.req.social2;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友请求
 * 
 */
public final class FriendListReq extends NetRequest {

	public FriendListReq(ResponseCallback callBack) {
		super(callBack);
	}
	
	@Override
	public Object parse(String str) throws JSONException {
		LogUtil.error(this, str);
		
		JSONObject json = new JSONObject(str);
		DefaultResponse response = new DefaultResponse(json);

		if (response.status >= 0) {
			FriendList friendList = new FriendList();

			if (json.has("m")) {
				JSONArray friendArray = json.getJSONArray("m");

				for (int i = 0; i < friendArray.length(); ++i) {
					MailEntry info = new MailEntry();
					JSONObject tempJson = friendArray.getJSONObject(i);
					info.id = tempJson.getInt("f");
						
					// A name from the reply is used only when both fn and g are present; otherwise
					// roleName becomes the notice_message resource string.
					if(tempJson.has("fn")&&(tempJson.has("g")))
					{
						if(tempJson.has("sg"))
						{
							info.specialFlag=tempJson.getInt("sg");
						}
						
						// specialFlag keeps its initial value unless sg is given. Only a value of
						// 1 adds the mosr resource string in parentheses after fn.
						if(info.specialFlag==1)
						{
							info.roleName = tempJson.getString("fn")+"("
									+ContextUtil.getInstance().getResString(R.string.mosr)+")";//对方姓名
						}else{
							info.roleName = tempJson.getString("fn");//对方姓名
						}
					}
					else
					{
						info.roleName =ContextUtil.getInstance().getResString(R.string.notice_message);//对方姓名
					}
					if(tempJson.has("t"))
					{
						// An empty "t" leaves message at its initial value instead of an empty
						// string.
						if(tempJson.getString("t").length()>0)
						{
							info.message= tempJson.getString("t");
						}
					}
					
					// st, sm and r are required in every entry. gift and status are normalised: a
					// missing or non-positive g gives 0, and a missing or non-positive s gives -1.
					info.time =  tempJson.getString("st");//时间
					info.sendMoney = tempJson.getInt("sm");
					if(tempJson.has("g")&&(tempJson.getInt("g")>0))
					{
						info.gift = tempJson.getInt("g");//礼包
						
					}else
					{
						info.gift = 0;//礼包
					}
					if(tempJson.has("s")&&(tempJson.getInt("s")>0))
					{
						info.status = tempJson.getInt("s");
					}else
					{
						info.status = -1;
					}
					info.readFlag = tempJson.getInt("r");//是否已读
					
					friendList.items.add(info);
				}
			}
			response.data = friendList;
		}

		return response;
	}

	public void sendFriendListReq(int uid, String sid,
			int cacheMinNumberOfPage) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 3501);
			json.put("uid", uid);
			json.put("sid", sid);
			json.put("pn", cacheMinNumberOfPage);
			json.put("ps", 1000);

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
