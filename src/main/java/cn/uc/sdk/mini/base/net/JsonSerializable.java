/*
 * Contract for entities that build themselves into a JSON object.
 */
package cn.uc.sdk.mini.base.net;

import org.json.JSONObject;

/**
 * 可转换为JSON的实体
 */
public interface JsonSerializable {
    JSONObject toJson();
}
