package com.belnedex.net.req.upgrade;

import com.belnedex.game.config.EquipInfo;

/**
 * @描述： 强化装备返回的数据.
 * 
 */
public final class StrengthenMsgData {

    /** 属性 */
    public EquipInfo attrs;

    /** 玩家ID */
    public int playerId;
    /** 平台值 */
    public int platform;
    /** 业务排行名次 */
    public int sortRank;
}
