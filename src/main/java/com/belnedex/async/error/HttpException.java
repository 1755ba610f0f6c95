/*
 * Failure raised by the HTTP tasks; it inherits error code 8 from BaseException.
 */
package com.belnedex.async.error;

public final class HttpException extends BaseException {

    public HttpException(String message) {
        super(message);
    }
}
