package com.belnedex.net.req.search;

/**
 * @描述： 搜索返回的数据
 */
public final class SearchResult {
    /** 玩家ID */
    public int pid;
    /** 玩家名字 */
    public String name;
    /** 玩家等级 */
    public int level;
    /** 玩家战斗力 */
    public int battlePower;
    /** 玩家头衔 C */
    public String category;
    /** 玩家头衔 g */
    public int grade;
    /** 玩家别名 */
    public String alias;
    /** 玩家状态 */
    public int state;
    
    /** 可选字段 vl */
    public int value;

}
