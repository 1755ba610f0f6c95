/*
 * Exception carrying an error code; this constructor always sets it to 8.
 */
package com.belnedex.async.error;

public class BaseException extends Exception {

    private int errorCode;


    public BaseException(String message) {
        super(message);
        this.errorCode = 8;
    }
   
}
