// Stand-in for the UC sign-in and payment SDK (outside code): thrown when the float button cannot be made.
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
}
