// Stand-in for the UC sign-in and payment SDK (outside code): thrown when a call gets no callback.
package cn.uc.gamesdk;

public class UCCallbackListenerNullException extends Exception {
}
