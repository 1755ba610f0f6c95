/*
 * Builds JSON-like text by hand from objects and reads values out of org.json objects. getString
 * is the reader the request code depends on, and it never returns null. toJsonString reflects over
 * an object's own declared fields, keeping only numbers and strings. The arrayToJson overloads
 * wrap several such texts into one object keyed by index, with a length entry.
 */
package com.talletec.loginpayweb.util;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 处理JSON方法的工具类，主要包括以下几个方面：
 * 1、将传递过来的实体类转换为json字符串
 * 2、将传递过来的array转换为json字符串
 * 3、解析出json中的参数值
 */
public final class JsonTool {

    private final static String TAG = "JsonTool";

    /**
     * 将对象转为json，只包含数字和字符串字段
     */
    public static String toJsonString(final Object object) {
        Map<String, String> map = new HashMap<String, String>();
        // getDeclaredFields covers the runtime class's own fields, static ones included, but none
        // inherited from superclasses.
        Field[] declaredFields = object.getClass().getDeclaredFields();
        for (int i = 0; i < declaredFields.length; i++) {
            String name = declaredFields[i].getName();
            try {
                declaredFields[i].setAccessible(true);
                Object value = declaredFields[i].get(object);
                if (value instanceof Number) {
                    map.put("\"" + name + "\"", value.toString());
                } else if (value instanceof String) {
                    // String values are wrapped in quotes without escaping; fields of other types,
                    // and null values, are left out.
                    map.put("\"" + name + "\"", "\"" + value.toString() + "\"");
                }

            } catch (IllegalArgumentException e) {
                // 无法读取的字段直接跳过
            } catch (IllegalAccessException e) {
                // 无法读取的字段直接跳过
            }

        }
        // HashMap.toString prints {"a"=1, "b"="x"} in hash order, and the replacement turns each
        // "= into ": giving {"a":1, "b":"x"}.
        String str = map.toString();
        str = str.replaceAll("\"=", "\":");
        return str;
    }

    /**
     * 解析Json,返回String
     */
    public static String getString(JSONObject jsonObject, String parameter) {
        String result = null;
        if (null == jsonObject) {
            result = "";
        } else {
            // opt gives null for a missing key, which becomes ""; an explicit JSON null is
            // JSONObject.NULL, whose text is null.
            Object object = jsonObject.opt(parameter);
            if (null == object) {
                result = "";
            } else {
                result = object.toString();
            }
        }
        return result;

    }

    /**
     * 将自定义的数组转化成Json字符串
     */
    private static String arrayToJson(Object[] array) {
        String[] strArray = new String[array.length];
        for (int i = 0; i < array.length; i++) {
            strArray[i] = toJsonString(array[i]);
        }
        StringBuffer buffer = new StringBuffer();
        buffer.append("{");
        // Two elements give {"0":first,"1":second,"length":2}.
        for (int i = 0; i < strArray.length; i++) {
            buffer.append("\"");
            buffer.append(i);
            buffer.append("\":");
            buffer.append(strArray[i]);
            buffer.append(",");

        }
        buffer.append("\"length\":");
        buffer.append(strArray.length);
        buffer.append("}");
        return buffer.toString();
    }

    /**
     * 将字符串数组转化成Json字符串
     */
    private static String arrayToJson(String[] array) {
        StringBuffer buffer = new StringBuffer();
        buffer.append("{");
        for (int i = 0; i < array.length; i++) {
            buffer.append("\"");
            buffer.append(i);
            buffer.append("\":");
            // Elements are appended without quotes, so each must already be JSON text.
            buffer.append(array[i]);
            buffer.append(",");

        }
        buffer.append("\"length\":");
        buffer.append(array.length);
        buffer.append("}");
        return buffer.toString();
    }
}
