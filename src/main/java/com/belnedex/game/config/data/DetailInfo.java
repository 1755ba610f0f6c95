/*
 * Wide public record that groups text fields, size, count bounds and time stamps for one entry.
 * Its children list starts empty, and no field is checked against another.
 */
package com.belnedex.game.config.data;

import java.util.ArrayList;
import java.util.List;

public final class DetailInfo {
    public int detailId;
    public String detailName;
    public String description;
    public String iconName;
    public int priority;
    public long createTime;
    public long updateTime;
    public int width;
    public int height;
    public List children = new ArrayList();
    public int kind;
    public int maxCount;
    public int minCount;
    public long startTime;
    public long expireTime;
}
