// Stand-in for the UC sign-in and payment SDK (outside code): the callback its calls answer through.
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
    void callback(int code, T data);
}
