/*
 * Downloads a file and resumes where it stopped: the current length of the file at filePath
 * becomes the start offset, and a POST carrying a Range header from that offset and DES-encrypted
 * parameters is sent. The body is appended to the file, or written from the start when the server
 * answers 200. Progress goes to the ProgressListener as chunks arrive, and cancel sets a flag that
 * the copy loop checks before each chunk. After the transfer the parser, if set, gets the fixed
 * text "success" and its result goes to the callback.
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
import com.belnedex.utils.LogUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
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

public final class ResumeDownloadTask extends BaseHttpTask {

    private static DesCipher desUtil = null;
    List params = null;
    DefaultHttpClient client;
    /**
     * Checked before each chunk is written; once set, the loop stops and the final state-2
     * progress call is skipped.
     */
    boolean cancelled = false;
    String filePath;
    ProgressListener progressListener;
    
    static {
        try {
            desUtil = new DesCipher(GameConfig.desKey);
        } catch (Exception e) {
            Log.e(HttpPostTask.class.getName(), "new DESUtil error!", e);
        }
    }


    public ResumeDownloadTask(ResponseParser parser, String url, List params, ResponseCallback callback,ProgressListener progressListener,String filePath) {
        this.parser = parser;
        this.url = url;
        this.params = params;
        this.callback = callback;
        this.progressListener=progressListener;
        this.filePath = filePath;
        if (client == null) {
            client = new DefaultHttpClient();
        }
    }

    private static String paramsToString(List params) {
        StringBuilder builder = new StringBuilder();
        for (Iterator iterator = params.iterator(); iterator.hasNext();) {
            RequestParam rp = (RequestParam) iterator.next();
            builder.append(rp.toString());
        }
        return builder.toString();
    }

    public final void cancel() {
       this.cancelled=true;
    }

    @Override
    public final void run() {
        try {
            // A missing file is created empty, so the offset is 0; a file that already holds 4096
            // bytes asks for bytes=4096-.
            File tmpFile=new File(filePath);
            if(!tmpFile.exists()){
                
                tmpFile.createNewFile();
            }
            long startPosition=tmpFile.length();
            
            request = new HttpPost(url);
            request.getParams().setParameter("http.connection.timeout",
                    connectTimeout);
            request.getParams().setParameter("http.socket.timeout",
                    socketTimeout);
            // resume from the bytes already written to the file
            request.addHeader("Range", "bytes=" + startPosition + "-");
            
            LogUtil.error("StoneLog", ""+startPosition+"  startPosition");

            if (params != null && params.size() > 0) {
                List postParams = new ArrayList();
                for (Iterator iterator = params.iterator(); iterator.hasNext();) {
                    RequestParam rp = (RequestParam) iterator.next();
                    String value = rp.getValue();
                    try {
                        // Uses Base64.DEFAULT, so unlike HttpPostTask the values may contain + and
                        // /.
                        value = Base64.encodeToString(desUtil.encrypt(value.getBytes("UTF-8")), Base64.DEFAULT);
                    } catch (Exception e) {
                        Log.e(HttpPostTask.class.getName(),"AsyncHttpPost  request to url :" + url + " params: "+ paramsToString(params), e);
                        callback.onFailure(null, e);
                        return;
                    }
                    NameValuePair nameValuePair = new BasicNameValuePair(rp.getName(), value);
                    postParams.add(nameValuePair);
                }
                HttpEntity entity = new UrlEncodedFormEntity(postParams, "UTF-8");
                ((HttpPost) request).setEntity(entity);
            }

            final HttpResponse response = client.execute(request);
            final int statusCode = response.getStatusLine().getStatusCode();
            // 206 is the expected answer to the Range header; any status other than 200 or 206
            // fails.
            if (statusCode != HttpStatus.SC_OK&&statusCode!=HttpStatus.SC_PARTIAL_CONTENT) {
                HttpException e= new HttpException(ContextUtil.getInstance().getString(R.string.responsecode_exception)
                        + statusCode);
                callback.onFailure(null,e);
                
            } else {
                // a 200 answer ignored the range and sends the whole file: write it from the start
                if (statusCode == HttpStatus.SC_OK) {
                    startPosition = 0;
                }
                HttpEntity httpEntity=response.getEntity();
                long size=httpEntity.getContentLength();
                //如果返回空数据
                // a chunked answer has no length (-1): its body is read to the end as well
                if(size!=0){
                    InputStream inputStream=httpEntity.getContent();
                    long downloadSize=0;
                    if(inputStream!=null){
                      BufferedInputStream bis=new BufferedInputStream(inputStream);
                      // Opens in append mode only when resuming from a non-zero offset; otherwise
                      // the file is truncated and rewritten.
                      FileOutputStream os=new FileOutputStream(tmpFile,startPosition>0);
                      BufferedOutputStream bos=new BufferedOutputStream(os);
                      byte[] b = new byte[1024];
                      int len=0;
                      while((len=(bis.read(b)))!=-1){
                          if(cancelled)
                              break;
                          bos.write(b,0,len);
                          downloadSize=downloadSize+len;
                          // Totals include the offset: with 4096 bytes on disk and a 1000-byte
                          // body, the call after that body reports 5096 of 5096.
                          if(progressListener!=null)
                          progressListener.onProgress(3,size+startPosition,downloadSize+startPosition,tmpFile.getName());
                        
                      }
                      bos.flush();
                      bos.close();
                      os.flush();
                      os.close();
                      inputStream.close();
                      bis.close();
                    }
                    if(!cancelled){
                        if(progressListener!=null)
                        progressListener.onProgress(2,size,downloadSize,tmpFile.getName());
                    }
                }else{
                    LogUtil.error("StoneLog", "bbbbbbbbbbbbbb");
                    // An empty body reports state 2 with the offset as both the total and the done
                    // count.
                    if(progressListener!=null)
                    progressListener.onProgress(2,size+startPosition,0+startPosition,tmpFile.getName());
                }
                
                
                // The parser never sees the downloaded bytes; it always gets the fixed text
                // "success".
                if (parser != null) {
                    Response ret = null;
                    try {
                        ret = (Response) parser.parse("success");
                    } catch (Exception e) {
                        callback.onFailure(null, e);
                        return;
                    }
                    if (callback != null && ret != null) {
                        callback.onSuccess(ret);
                    } else if (ret == null || "".equals(ret.toString())) {
                       
                        // A null parse result ends in onFailure with a data-read error message.
                        HttpException e= new HttpException(ContextUtil.getInstance().getString(
                                R.string.data_read_exception));
                        callback.onFailure(ret, e);
                    }
                } else {
                    // Without a parser, success is reported with a null response.
                    callback.onSuccess(null);
                }
            }

        } catch (Exception e) {
            // The original cause is only logged; the callback gets a generic connect-error
            // exception in its place.
            Log.e(HttpPostTask.class.getName(),
                    "AsyncHttpPost  request to url :" + url + " params: "
                            + paramsToString(params), e);
            
            HttpException e1= new HttpException(ContextUtil.getInstance().getString(R.string.connect_error));
            callback.onFailure(null, e1);
        }
    }

}
