package com.belnedex.net.req.upgrade;

import com.belnedex.game.config.EquipInfo;

/**
 * @描述：提炼装备返回的数据.
 */
public final class RefineData {

    /** 解锁哪一栏位 */
    public int unlockSlot;

    /** 删除了哪一栏位 */
    public int deletedSlot;

    /** 战斗力 */
    public int battlePower;
    
    /** 属性 */
    public EquipInfo attrs;

    /** 玩家ID */
    public int playerId;
    /** 平台值 */
    public int platform;
    /** 业务排行名次 */
    public int sortRank;
}
