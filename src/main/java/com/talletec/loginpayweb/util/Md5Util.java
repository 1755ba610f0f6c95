/*
 * One static helper that turns a string into an MD5 hex digest.
 */
package com.talletec.loginpayweb.util;

import java.security.MessageDigest;

public final class Md5Util {
    /**
     * Lower-case hex MD5 of the UTF-8 bytes; null if the digest fails.
     */
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // OR-ing with 0x100 forces three hex digits, and substring(1) keeps the last two,
                // so byte 0x0a gives "10a" and then "0a" with its leading zero.
                sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
