/*
 * Receives download progress: a state code, total and done byte counts, and the file name.
 */
package com.belnedex.async;

/**
 *下载接口
 */
public interface ProgressListener {
   
    public abstract void onProgress(int state ,long max , long progress ,String name);
}
