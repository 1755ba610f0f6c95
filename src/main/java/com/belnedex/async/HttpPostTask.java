/*
 * Sends one form POST whose parameter values are DES-encrypted with a key from GameConfig.desKey
 * and then Base64-encoded, and reads the reply by inflating and then decrypting it. The text is
 * handed to the parser, and the parsed status decides between onSuccess and onFailure. run
 * performs the whole exchange on the thread that calls it and blocks on the network call.
 */
package com.belnedex.async;

import android.util.Base64;
import android.util.Log;

import com.belnedex.async.error.HttpException;
import com.belnedex.async.param.RequestParam;
import com.belnedex.game.base.GameConfig;
import com.belnedex.net.Response;
import com.belnedex.uc.R;
import com.belnedex.utils.ContextUtil;
import com.belnedex.utils.DesCipher;
import com.belnedex.utils.ZipUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class HttpPostTask extends BaseHttpTask {

  
    /**
     * Shared by every instance; if building it fails it stays null, so each encrypt or decrypt
     * call throws and is reported as a failure.
     */
    private static DesCipher desUtil = null;
    List params = null;
    boolean encrypted = true;
    DefaultHttpClient client;
    static {
	try {
	    desUtil = new DesCipher(GameConfig.desKey);
	} catch (Exception e) {
	    Log.e(HttpPostTask.class.getName(), "new DESUtil error!", e);
	}
    }

    public HttpPostTask(ResponseParser parser, String url, List params,ResponseCallback callback) {
	this.parser = parser;
	this.url = url;
	this.params = params;
	this.callback = callback;
	if(client==null)
	    client = new DefaultHttpClient();
    }

    /**
     * Joins each param as "name = value" with no separator; used only in log text.
     */
    private static String paramsToString(List params) {
	StringBuilder builder = new StringBuilder();
	for (Iterator iterator = params.iterator(); iterator.hasNext();) {
	    RequestParam rp = (RequestParam) iterator.next();
	    builder.append(rp.toString());
	}
	return builder.toString();
    }

    @Override
    public void run() {
	try {
	    // The timeouts are set under their HttpClient parameter names, in milliseconds.
	    request = new HttpPost(url);
	    request.getParams().setParameter("http.connection.timeout",
		    connectTimeout);
	    request.getParams().setParameter("http.socket.timeout",
		    socketTimeout);

	    // Without params the POST goes out with no body.
	    if (params != null && params.size() > 0) {
		List postParams = new ArrayList();
		for (Iterator iterator = params.iterator(); iterator.hasNext();) {
		    RequestParam rp = (RequestParam) iterator.next();
		    String value = rp.getValue();
		    try {
		      // Each value becomes UTF-8 bytes, is DES-encrypted, then Base64-encoded with
		      // URL_SAFE so - and _ replace + and /.
		      value = Base64.encodeToString(
				desUtil.encrypt(value.getBytes("UTF-8")), Base64.URL_SAFE);
		    } catch (Exception e) {
			Log.e(HttpPostTask.class.getName(),
				"AsyncHttpPost  request to url :" + url
					+ " params: "
					+ paramsToString(params), e);
			// One value that fails to encrypt aborts the whole request before anything is sent.
			callback.onFailure(null, e);
			return;
		    }
		    NameValuePair nameValuePair = new BasicNameValuePair(
			    rp.getName(), value);
		    postParams.add(nameValuePair);
		}
		HttpEntity entity = new UrlEncodedFormEntity(postParams,
			"UTF-8");
		((HttpPost) request).setEntity(entity);
	    }

	    final HttpResponse response = client.execute(request);
	    final int statusCode = response.getStatusLine().getStatusCode();
	    // Any status other than 200 fails, with the status appended to the message, e.g. 404.
	    if (statusCode != HttpStatus.SC_OK) {
	      HttpException e= new HttpException(ContextUtil.getInstance().getResString(R.string.responsecode_exception)
		    + statusCode);
		callback.onFailure(null,e);
		return;
	    } 
	    
	    // The whole body is read into memory before decoding.
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
	    response.getEntity().writeTo(baos);
	    byte[] bytes = baos.toByteArray();
	    baos.close();

	    String ret = null;
	    if (encrypted) {
		// The reply is inflated before it is decrypted, and trim drops trailing padding such as
		// spaces or zero bytes.
		ret = new String(desUtil.decrypt(ZipUtils.inflate(bytes))).trim();
	    } else {
		ret = (new JSONObject()).toString();
	    }

	    Response resp = null;

	    try {
		resp = (Response) parser.parse(ret);
	    } catch (Exception e) {
		Log.e(this.getClass().getName(), "handler exception! ret="
			+ ret + " req: " + paramsToString(params), e);
		callback.onFailure(null, e);
		return ;
	    }
	    
	    // A null parse result fails with neither response nor exception; a negative status fails
	    // with the parsed response, so the callback can read it.
	    if (resp == null) {
	    	callback.onFailure(null, null);
	    } else if (resp.getStatus() >= 0) {
		callback.onSuccess(resp);
	    } else {
		Log.w(this.getClass().getName(), "" + ret + " req: "
			+ paramsToString(params));
		callback.onFailure(resp, null);
	    }

	} catch (Exception e) {
	    Log.e(this.getClass().getName(),
		    "AsyncHttpPost  request to url :" + url + " params: "
			    + paramsToString(params), e);
	    callback.onFailure(null, e);
	}

    }

    public final void enableEncryption() {
	encrypted = true;
    }

}
