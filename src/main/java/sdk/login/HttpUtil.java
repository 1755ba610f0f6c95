/*
 * Posts a URL-encoded form synchronously with Apache HttpClient and returns the body as JSON. It
 * logs the parameter names, sets connect and read timeouts of 10 seconds, and parses the body only
 * on HTTP 200. Any other status, any exception or a non-JSON body yields null. Once the client
 * exists, its connection manager is shut down on every path.
 */
package sdk.login;

import android.util.Log;

import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public final class HttpUtil {
    /**
     * Each list element must be a NameValuePair. Any other element throws in the logging loop, and
     * the catch then returns null before a client is created.
     */
    public static JSONObject postForm(List list, String url) {
        int i = 0;
        JSONObject object;
        DefaultHttpClient client = null;
        HttpPost post;
        try {
            while (i < list.size()) {
                // Only parameter names are logged; values may carry the access token.
                Log.i("NetUtil", "sentData: " + ((NameValuePair) list.get(i)).getName());
                i++;
            }
            Log.i("NetUtil", "url = " + url);
            client = new DefaultHttpClient();
            post = new HttpPost(url);
            // Both values are in milliseconds, so a stalled connect or read gives up after 10 s
            // and ends in the catch with null.
            client.getParams().setParameter("http.connection.timeout", 10000);
            client.getParams().setParameter("http.socket.timeout", 10000);
            post.setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
            HttpResponse response = client.execute(post);
            int httpStatusCode = response.getStatusLine().getStatusCode();
            Log.i("NetUtil", "httpStatusCode = " + httpStatusCode);
            switch (httpStatusCode) {
                case 200:
                    String content = EntityUtils.toString(response.getEntity(), "UTF-8");
                    // The whole response body is logged before parsing.
                    Log.i("NetUtil", "result =" + content);
                    object = new JSONObject(content);
                    break;
                default:
                    // Consuming the body releases the connection. The finally block still runs and
                    // shuts the client down after this return.
                    response.getEntity().consumeContent();
                    return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            object = null;
        } finally {
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        }
        return object;
    }
}
