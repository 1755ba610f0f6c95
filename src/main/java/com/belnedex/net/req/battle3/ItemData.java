/*
 * Holds a parsed 3704 reply; itemIds and itemAmounts are parallel lists that ItemRequest fills in
 * step, index for index.
 */
package com.belnedex.net.req.battle3;

import java.util.ArrayList;

/** 数据返回. */
public final class ItemData
{
    // 未领取
    public int pending;

    // 剩余
    public int remain;

    // 距下次时间
    public int lapse;

    // 是否已激活
    public int active;

    // 道具
    public ArrayList itemIds = new ArrayList();

    public ArrayList itemAmounts = new ArrayList();

    public ItemData()
    {

    }
}
