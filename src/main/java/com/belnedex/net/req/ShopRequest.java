/*
 * Loads a trader's goods with message type 2201 and turns the reply into a TraderItemList tied to
 * the queried shop. sendShopWithCount stores shop, count and mode on the instance before posting,
 * and parseItems reads shop back from that field. An instance therefore serves one query at a
 * time. A second send before the first reply arrives replaces the shop that the first reply gets
 * attached to. While parsing, each item is looked up in DataManager and its icon is loaded as a
 * Bitmap.
 */
package com.belnedex.net.req;

import android.graphics.Bitmap;
import android.util.Log;

import com.belnedex.async.HttpPostTask;
import com.belnedex.async.ResponseCallback;
import com.belnedex.async.ThreadPoolManager;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.DataManager;
import com.belnedex.game.config.ResInfo;
import com.belnedex.game.config.SceneObjectInfo;
import com.belnedex.net.DefaultResponse;
import com.belnedex.net.NetRequest;
import com.belnedex.ui.trader.TraderItem;
import com.belnedex.ui.trader.TraderItemList;
import com.belnedex.utils.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopRequest extends NetRequest {

    int count;
    int mode;

    /**
     * Written by sendShopWithCount and read by parseItems to label the result list.
     */
    private SceneObjectInfo shop;

    public ShopRequest(final ResponseCallback handler) {
        super(handler);
    }

    /**
     * The result array has one slot per entry in items. An id unknown to DataManager leaves its
     * slot null after a warning, so users of the list may meet null entries.
     */
    private TraderItemList parseItems(final JSONObject json) throws JSONException {
        TraderItem[] itemList;
        final JSONArray itemsArr = json.getJSONArray("items");

        itemList = new TraderItem[itemsArr.length()];
        for (int i = 0; i < itemList.length; ++i) {
            final JSONObject goodsObj = itemsArr.getJSONObject(i);

            final int itemId = goodsObj.getInt("id");
            final ResInfo itemInfo = DataManager.getResInfo(itemId);

            if (itemInfo == null) {
                Log.w(ShopRequest.class.getName(), "itemInfo is null! itemID=" + itemId);
            } else {
                // Optional keys fall back to defaults: co and go to 0, cr to -1, ca to 0, it to 1.
                // el is required. For example, {"id":5,"el":3} gives price 0, gold 0, limit -1,
                // bali 0 and type 1.
                int price = 0;
                if (goodsObj.has("co")) {
                    price = goodsObj.getInt("co");
                }

                int goldCoinPrice = 0;
                if (goodsObj.has("go")) {
                    goldCoinPrice = goodsObj.getInt("go");
                }

                int toplimit = -1;
                if (goodsObj.has("cr")) {
                    toplimit = goodsObj.getInt("cr");
                }

                int bali = 0;
                if (goodsObj.has("ca")) {
                    bali = goodsObj.getInt("ca");
                }

                final int level = goodsObj.getInt("el");

                Bitmap image_bmp = BitmapUtils.loadDensityBitmap(itemInfo.getIconFileName());

                // If the item's icon cannot be loaded, g0.jpg is used in its place.
                if (image_bmp == null) {
                    image_bmp = BitmapUtils.loadDensityBitmap("g0.jpg");
                }

                int itemType = 1;
                if (goodsObj.has("it")) {
                    itemType = goodsObj.getInt("it");
                }
                itemList[i] = new TraderItem(itemInfo.name, level, itemId, price, goldCoinPrice, toplimit, bali,
                        image_bmp, itemType);
            }
        }
        return new TraderItemList(shop, itemList);
    }

    @Override
    public final Object parse(final String jsonStr) throws JSONException {
        final JSONObject json = new JSONObject(jsonStr);
        final DefaultResponse response = new DefaultResponse(json);

        if (response.status >= 0) {
            response.data = parseItems(json);
        }

        return response;
    }

    public final void sendShop(final int userId, final String sessionID, final SceneObjectInfo shop) {
        // Uses a count of 3 when the caller gives none.
        sendShopWithCount(userId, sessionID, shop, 3);
    }

    public final void sendShopWithCount(final int userId, final String sessionID, final SceneObjectInfo shop,
            final int count) {

        // mode is always set to 4 here, and these fields are assigned before the JSON is built, so
        // they change even if building fails.
        this.mode = 4;
        this.count = count;

        this.shop = shop;

        final JSONObject json = new JSONObject();
        try {
            json.put("t", 2201);
            json.put("uid", userId);
            json.put("sid", sessionID);
            // shop must not be null. Reading shop.id would throw NullPointerException, which the
            // catch below does not handle.
            json.put("nid", shop.id);
        } catch (final JSONException e) {
            // On a JSON error nothing is posted, but shop already points at the new value.
            e.printStackTrace();
            return;
        }

        final List<RequestParam> params = new ArrayList<RequestParam>();
        params.add(new RequestParam("j", json.toString()));
        final HttpPostTask task = new HttpPostTask(this, GameConfig.getServerUrl(), params, super.handler);
        ThreadPoolManager.getInstance().execute(task);
    }

}
