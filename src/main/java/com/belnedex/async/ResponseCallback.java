/*
 * Receives a task's result; onFailure may get a null response, a null exception or both.
 */
package com.belnedex.async;

import com.belnedex.net.Response;

public interface ResponseCallback {

    public abstract void onSuccess(Response rep);

    public abstract void onFailure(Response rep, Exception ex);
}
