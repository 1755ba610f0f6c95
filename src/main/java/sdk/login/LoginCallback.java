/*
 * Handles the JSON result from the login UI. It reads "code" from the nested "content" object,
 * stores it in SdkConfig.loginCode and sends it through a login request built for ContextUtil's
 * top activity. Any parse or send failure is printed and otherwise dropped.
 */
package sdk.login;

import com.talletec.loginpayweb.callback.LoginCallbackListener;
import com.belnedex.utils.ContextUtil;

import org.json.JSONObject;

final class LoginCallback implements LoginCallbackListener {
    final KKK5LoginActivity activity;

    LoginCallback(KKK5LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void callback(String json) {
        try {
            System.out.println("json received");
            new JsonUtil();
            // The input must be an object with a nested "content" object. Otherwise getJSONObject
            // throws and nothing is sent.
            JSONObject jsonObject = new JSONObject(json).getJSONObject("content");
            SdkConfig.loginCode = JsonUtil.optString(jsonObject, "code");
            JsonUtil.optString(jsonObject, "state");
            JsonUtil.optString(jsonObject, "error_message");
            SdkConfig.createLoginRequest(ContextUtil.getInstance().getTopActivity()).sendAccountCode(SdkConfig.loginCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
