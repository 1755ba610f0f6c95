/*
 * Sends an item-use request and parses the reply into an ItemUseData whose filled fields depend on
 * the reply's "it" type. useItem records the item as lastItem before sending, and parse checks
 * that field after building the data, so two resource ids trigger a skill status refresh and a
 * toast. Apart from the type, the reply may carry an "ilist" of item entries, parsed into this
 * package's ItemInfo.
 */
package com.belnedex.net.req.game;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.base.GameState;
import com.belnedex.game.config.ItemInfo;
import com.belnedex.game.model.provider.SkillProvider;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.uc.R;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 道具使用
 */

public class ItemUseReq extends NetRequest{
	/**
	 * Holds the config ItemInfo; only useItem sets it and nothing clears it, so later replies
	 * still see the last item even after a direct sendItemUse.
	 */
	ItemInfo lastItem;
	public ItemUseReq(ResponseCallback callback) {
		super(callback);
	}
	@Override
	public final Object parse(String result) throws JSONException {
		LogUtil.error("ItemUserReq Line:148", result);
		JSONObject json = new JSONObject(result);
		DefaultResponse resp = new DefaultResponse(json);
		if(resp.status < 0 )
			return resp;
		ItemUseData data = new ItemUseData();
		// Without "it", type stays 0 and only "ilist" is read.
		if(json.has("it")){
			int type = json.getInt("it");
			data.type = type;
			if(type == 2){
				if(json.has("ga"))
					data.gold = json.getLong("ga");
				if(json.has("ca"))
					data.cash = json.getLong("ca"); 
				if(json.has("ft"))
					data.freeFrom = json.getLong("ft");
				if(json.has("ff"))
					data.freeEnd = json.getLong("ff");
				if(json.has("lf"))
					data.gasCount = json.getInt("lf");
				LogUtil.error("ItemUseReq Line:190","gas == "+data.gasCount);
			}
			// These four types all carry a pet block "pbi"; all its fields are required, while its
			// skill lists are optional.
			if((type == 1)||(type == 8)||(type == 3)||(type == 13)){
				PetDetail pd = new PetDetail();
				JSONObject pet = json.getJSONObject("pbi");
				pd.name = pet.getString("n");
				pd.petId = pet.getInt("pid");
				pd.imageId = pet.getInt("mid");
				pd.quality = pet.getInt("ps");
				pd.level = pet.getInt("lv");
				pd.comprehension = pet.getInt("sy");
				pd.starProgress = pet.getInt("g");
				pd.starCount = pet.getInt("mg");
				pd.minMagicAtk = pet.getInt("pa");
				pd.lifeValue = pet.getInt("la");
				pd.defense = pet.getInt("ma");
				pd.maxMagicAtk = pet.getInt("ha");
				pd.magicDefense = pet.getInt("sa");
				pd.minPhysAtk = pet.getInt("ia");	
				pd.stage = pet.getInt("eg");
				if(pet.has("sl")){
					JSONArray slist = pet.getJSONArray("sl");
					for(int i = 0;i<slist.length();i++){
						JSONObject sl = slist.getJSONObject(i);
						pd.skillIds.add(sl.getInt("id"));
						pd.skillLevels.add(sl.getInt("l"));
					}
				}
				// Entries from "psl" are appended after those from "sl" to the same two lists,
				// keeping ids and levels index-aligned; e.g. sl [a,b] and psl [c] give skillIds
				// [a,b,c].
				if(pet.has("psl")){
					JSONArray slist = pet.getJSONArray("psl");
					for(int i = 0;i<slist.length();i++){
						JSONObject sl = slist.getJSONObject(i);
						pd.skillIds.add(sl.getInt("id"));
						pd.skillLevels.add(sl.getInt("l"));
					}
				}
				// Only type 3 reads the new and replaced skill details, and each of those keys is
				// optional.
				if(type == 3){
					if(pet.has("nsid"))
						pd.newSkillId = pet.getInt("nsid");
					if(pet.has("rsid"))
					pd.replacedSkillId = pet.getInt("rsid");
					if(pet.has("nsl"))
					pd.newSkillLevel = pet.getInt("nsl");
					if(pet.has("rsl"))
					pd.replacedSkillLevel = pet.getInt("rsl");
				}
				data.pieceInfo = pd;
			}
			// valueDuration is a boxed Long, so it stays null unless type 7 fills it.
			if(type == 7){
				data.value = json.getInt("vl");
				data.valueDuration = json.getLong("vd");
			}
			// For all other types, taskAmount keeps its default -1 and taskTotal keeps 0.
			if(type == 10){
				data.taskAmount = json.getInt("taa");
				data.taskTotal = json.getInt("tat");
			}
		}
		if(json.has("ilist")){
			JSONArray pieceList= json.getJSONArray("ilist");
			for(int i=0;i<pieceList.length();i++){
				// Written fully qualified because the config ItemInfo import shadows this
				// package's class.
				com.belnedex.net.req.game.ItemInfo item = new com.belnedex.net.req.game.ItemInfo();
				JSONObject itemJson = pieceList.getJSONObject(i);
				item.itemId = itemJson.getInt("iid");
				item.pieceId = itemJson.getInt("pid");
				item.amount = itemJson.getInt("ia");
				item.isValue = itemJson.getInt("is");
				data.items.add(item);
			}
		}
		resp.data = data;
		// Runs only for non-negative statuses, since failures return earlier.
		if(lastItem != null){
			if(lastItem.resId == 4464){
				SkillProvider.getInstance().request.requestStatus();
				MessageUtils.showToast(R.string.moneytree_comrock10msg);
			}else if(lastItem.resId == 4465){
				SkillProvider.getInstance().request.requestStatus();
				MessageUtils.showToast(R.string.moneytree_addrock10msg);
			}
		}
		return resp;
	}
	public void sendItemUse(int userId, String sessionId, int itemId, int pieceId, int useWay) {
		JSONObject item = new JSONObject();
		try {
			item.put("t", 1704);
			item.put("uid", userId);
			item.put("sid", sessionId);
			item.put("iid", itemId);
			item.put("pid", pieceId);
			item.put("uw", useWay);
		} catch (JSONException e) {
			e.printStackTrace();
			return;
		}
		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", item.toString()));
		HttpPostTask task = new HttpPostTask(this,GameConfig.getServerUrl(), 
				params, handler);
		ThreadPoolManager.getInstance().execute(task);
	}
	public final void useItem(ItemInfo _item) {
		lastItem = _item; 
		// The item's extra value is sent as the piece id, and useWay is always 0.
		sendItemUse(GameState.cachedIdA, GameState.cachedNameB, _item.id, _item.extra, 0);
	}
}
