/*
 * Frames text for the wire: encode adds a two-character marker and encodes the result as UTF-8,
 * and decode drops the first two bytes without checking them.
 */
package cn.uc.sdk.mini.base.net.codec;

import java.io.UnsupportedEncodingException;

/**
 * 请求与响应报文: "m9"标记后跟UTF-8正文
 */
public final class PayloadCodec {
    public static byte[] encode(String data) {
        try {
            return ("m9" + data).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every Java platform supports UTF-8, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }

    public static String decode(byte[] data) {
        try {
            // An array shorter than two bytes gives a negative length, and the String constructor
            // then throws.
            return new String(data, 2, data.length - 2, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
