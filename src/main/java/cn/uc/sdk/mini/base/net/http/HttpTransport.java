/*
 * Sends a byte body by HTTP POST and returns the response body, keeping the last status code in a
 * field for getResponseCode. Each call checks connectivity first, then builds its own client and
 * shuts it down afterwards, so no connection outlives the call. With no network, post returns null
 * and records -1 instead of a status.
 */
package cn.uc.sdk.mini.base.net.http;

import cn.uc.sdk.mini.base.util.NetworkUtil;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/**
 * 以POST发送报文并取回响应
 */
public final class HttpTransport {
    /**
     * Starts at 0 and keeps its old value when execute throws, so read it only after a post that
     * returned.
     */
    private int responseCode = 0;

    public final byte[] post(String url, byte[] body) throws IOException {
        if (!NetworkUtil.isNetworkAvailable()) {
            // -1: 无网络
            responseCode = -1;
            return null;
        }
        DefaultHttpClient client = new DefaultHttpClient();
        // Allows 10 seconds to connect and 10 seconds of waiting for data.
        client.getParams().setParameter("http.connection.timeout", 10000);
        client.getParams().setParameter("http.socket.timeout", 10000);
        HttpPost post = new HttpPost(url);
        post.setEntity(new ByteArrayEntity(body));
        try {
            HttpResponse response = client.execute(post);
            responseCode = response.getStatusLine().getStatusCode();
            // The body is read in full before the finally block shuts the connection manager down,
            // which closes the stream.
            return EntityUtils.toByteArray(response.getEntity());
        } finally {
            client.getConnectionManager().shutdown();
        }
    }

    public final int getResponseCode() {
        return responseCode;
    }
}
