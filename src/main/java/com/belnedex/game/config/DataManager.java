package com.belnedex.game.config;

import android.content.Context;
import android.util.SparseArray;

/**
 * Game data manager
 *
 */
public final class DataManager {
    /*
     * 模型数据集合
     * {@link ResInfo}
     * Key: id
     */
    public static SparseArray resInfos;

    /*
     * 文本数据集合
     * {@link LookupInfo}
     * Key: key1 * 1000 + key2
     */
    public static SparseArray texts;

    /*
     * 字符串key-value对应集合
     * Key: id
     * Value: {@link String}
     */
    public static SparseArray strings;

    /**
     * These static tables and the context stay null until filled elsewhere; every getter below
     * needs its table set first.
     */
    public static SparseArray lists;

    /*
     * android Context
     */
    public static Context context;

    
    /**
     * 根据资源id
     * @param resId  资源id
     * @return {@link ResInfo}
     */
    public static ResInfo getResInfo(int resId) {
        // Returns null when the id has no entry.
        return (ResInfo)resInfos.get(resId);
    }

    /*
     * 找不到时返回空字符串
     */
    public static String getText(int key1, int key2) {
        // key2 must stay within 0 to 999 to keep keys distinct. For example (2,5) gives 2005,
        // while (1,1000) and (2,0) both give 2000.
        int textKey = key1 * 1000 + key2;
        LookupInfo lookup = (LookupInfo)texts.get(textKey);
        return null != lookup ? lookup.text : "";
    }

    public static String getString(int id) {
        // A missing id gives "" rather than null, just as getText does.
        String result = (String)strings.get(id);
        return null != result ? result : "";
    }

}
