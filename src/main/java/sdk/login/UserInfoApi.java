/*
 * Fetches user information by posting access_token and fields to the user-info path on
 * RequestManager.serverUrl. Null arguments are sent as empty strings. The call blocks inside
 * HttpUtil.postForm, and any failure returns null.
 */
package sdk.login;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import com.talletec.loginpayweb.request.RequestManager;
import org.json.JSONObject;

public final class UserInfoApi {
    public static JSONObject requestUserInfo(String AccessToken, String fields) {
        JSONObject json = null;
        try {
            List nvps = new ArrayList(); 
            
            if (AccessToken == null) {
            	AccessToken = "";
			}
            if (fields == null) {
            	fields = "";
			}
            
            nvps.add(new BasicNameValuePair("access_token", AccessToken));  
            nvps.add(new BasicNameValuePair("fields", fields)); 
            new HttpUtil();
            json = HttpUtil.postForm(nvps, RequestManager.serverUrl + "/oauth2/get_user_info.shtml");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }
}
