/*
 * Holds the state shared by the HTTP tasks: request, parser, URL, callback and 60000 ms connect
 * and socket timeouts; run does nothing here.
 */
package com.belnedex.async;

import java.io.Serializable;

import org.apache.http.client.methods.HttpUriRequest;

public class BaseHttpTask implements Serializable, Runnable {

    HttpUriRequest request = null;
    protected ResponseParser parser = null;
    protected String url = null;
    protected int connectTimeout = 60000;
    protected int socketTimeout = 60000;
    protected ResponseCallback callback = null;
   

    @Override
    public void run() {
    }
}
