package com.belnedex.game.config;

/**
 * One auction entry as ItemListParser reads it from "il".
 */
public class AuctionItem {
    public int id;
    public String name;
    public int level;
    public int price;
    public int quality;
    public String sellerName;
    public long remainingTime;
    public int itemId;
    public int currencyType;
    public int petItemId;
    public int roleId;
    public int count;
    public int flag;
    public int fee;
}
