/*
 * Turns the "il" array of an auction list reply into a list of AuctionItem objects, one per entry
 * and in array order. It keeps no state, and the list requests' parse methods call it.
 */
package com.belnedex.net.req.request;

import com.belnedex.game.config.AuctionItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ItemListParser {
    /**
     * Required keys are read with getInt, getString and getLong, so a missing or non-numeric value
     * throws JSONException and no list is returned. An empty "il" gives an empty list.
     */
    public static List parseItemList(JSONObject jSONObject) throws JSONException {
        JSONArray jSONArray = jSONObject.getJSONArray("il");
        List arrayList = new ArrayList();
        for (int i = 0; i < jSONArray.length(); i++) {
            JSONObject jSONObject2 = jSONArray.getJSONObject(i);
            AuctionItem auctionItem = new AuctionItem();
            auctionItem.id = jSONObject2.getInt("tid");
            auctionItem.name = jSONObject2.getString("n");
            auctionItem.level = jSONObject2.getInt("l");
            auctionItem.price = jSONObject2.getInt("p");
            auctionItem.quality = jSONObject2.getInt("s");
            auctionItem.sellerName = jSONObject2.getString("sn");
            auctionItem.remainingTime = jSONObject2.getLong("rt");
            auctionItem.itemId = jSONObject2.getInt("iid");
            auctionItem.currencyType = jSONObject2.getInt("pt");
            // "piid" and "f" are optional. When either is absent, the item keeps whatever value
            // its constructor left in that field.
            if (jSONObject2.has("piid")) {
                auctionItem.petItemId = jSONObject2.getInt("piid");
            }
            auctionItem.roleId = jSONObject2.getInt("rid");
            auctionItem.count = jSONObject2.getInt("c");
            if (jSONObject2.has("f")) {
                auctionItem.flag = jSONObject2.getInt("f");
            }
            arrayList.add(auctionItem);
        }
        return arrayList;
    }
}
