/*
 * Reports a purchase order to the game server and parses the reply. reportOrder packs the cached
 * uid and sid with the order id, price and item into JSON of type 5021. It posts that as the form
 * field "j" to GameConfig.getServerUrl() on the shared thread pool. parse logs the reply and wraps
 * it in a DefaultResponse for the callback.
 */
package sdk.uc;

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

import org.json.JSONException;
import org.json.JSONObject;

public final class OrderRequest extends NetRequest {
	public OrderRequest(ResponseCallback call) {
		super(call);
	}

	@Override
	public final Object parse(String data) throws JSONException {
		LogUtil.info("StoneLog", "UCOrderReq handle " + data);

		JSONObject json = new JSONObject(data);
		return new DefaultResponse(json);
	}

	public final void reportOrder(String orderid, float price, String commodity) {
		JSONObject json = new JSONObject();
		try {
			json.put("t", 5021);
			json.put("uid", GameState.cachedIdA);
			json.put("sid", GameState.cachedNameB);
			json.put("oid", orderid);
			json.put("ta", price);
			json.put("c", commodity);
		} catch (JSONException e) {
			// If the JSON cannot be built, nothing is sent and the callback is never called.
			e.printStackTrace();
			return;
		}

		List<RequestParam> params = new ArrayList<RequestParam>();
		params.add(new RequestParam("j", json.toString()));

		HttpPostTask httpPostTask = new HttpPostTask(this,
				GameConfig.getServerUrl(), params, handler);
		ThreadPoolManager.getInstance().execute(httpPostTask);

	}
}
