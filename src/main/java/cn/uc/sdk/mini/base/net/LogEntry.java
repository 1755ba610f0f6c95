/*
 * A log record with text, level and content type. toJson serializes it into a JSON object; put
 * failures are ignored and the object built so far is returned.
 */
package cn.uc.sdk.mini.base.net;

import org.json.JSONObject;

/**
 * 日志基本单元实体
 *
 */
public final class LogEntry implements JsonSerializable {

    /**
     * 内容
     */
    public String content;

    /**
     * 日志等级
     */
    public int logType;

    /**
     * 内容类型
     */
    public int contentType;

    @Override
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("content", this.content);
            json.put("logType", this.logType);
            json.put("contentType", this.contentType);
        } catch (Exception e) {
        }
        return json;
    }
}
