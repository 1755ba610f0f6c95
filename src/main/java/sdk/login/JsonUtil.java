/*
 * Reads a JSON field as text without throwing. A null object or a missing key gives "", and any
 * other value gives its toString, so 42 becomes "42".
 */
package sdk.login;

import org.json.JSONObject;

public final class JsonUtil {
    public static String optString(JSONObject jsonObject, String name) {
        String result = "";
        if (jsonObject == null) {
            return result;
        }
        Object opt = jsonObject.opt(name);
        if (opt == null) {
            return result;
        }
        return opt.toString();
    }
}
