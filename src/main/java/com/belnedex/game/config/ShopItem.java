package com.belnedex.game.config;

/**
 * A mall or shop entry: ShopListReq fills it from the reply, MallPage from the mall_item table.
 */
public final class ShopItem {
    public int itemId;
    public int orderId;
    public int type;
    public int goldPrice;
    public int giftPrice;
    public int originalPrice;
    public int buyLimit;
    public int boughtCount;
    public int serverLimit;
    public int serverStock;
    public int bindType;
    public int location;
    public int way;
    public long startTime;
    public long endTime;
}
