/*
 * Runnable that SdkResponse starts on its own thread, holding the parsed response and the listener
 * registered at parse time.
 */
package cn.uc.sdk.mini.base.net;

/**
 * 检测更新任务
 *
 */
final class UpdateTask implements Runnable {
    final SdkResponse response;
    final ResponseListener listener;

    UpdateTask(SdkResponse response, ResponseListener listener) {
        this.response = response;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ResponseListener listener = this.listener;
        int i = response.updateFreq;
    }
}
