/*
 * Encrypts and decrypts strings with AES, using the bytes of a caller-given string directly as the
 * key and holding ciphertext as uppercase hex text. encrypt turns the text into bytes with the
 * platform default charset and runs Cipher.getInstance("AES") with its provider-default mode and
 * padding. It then hex-encodes the result through bytesToHex, and decrypt reverses these steps
 * through hexToBytes. Both public methods catch every failure, log it and return null. FileUtil
 * relies on this pair to keep its user file encrypted.
 */
package com.talletec.loginpayweb.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加解密
 */
public final class AesUtil {

    private static final String TAG = "AesUtil";
    private static final String ALGORITHM = "AES";
    private static String DEFAULT_KEY = "AES_KEY_16_BYTES";

    /**
     * The key string must encode to 16, 24 or 32 bytes; any other length makes cipher.init throw
     * InvalidKeyException, which ends in null. A null param or userName also ends in null through
     * the caught NullPointerException.
     */
    public String encrypt(String param, String userName) {
        try {
            byte[] byteContent = param.getBytes();
            byte[] enCodeFormat = userName.getBytes();
            SecretKeySpec secretKeySpec = new SecretKeySpec(enCodeFormat, ALGORITHM);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            byte[] encryptedBytes = cipher.doFinal(byteContent);
            return bytesToHex(encryptedBytes);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log(TAG, "加密出错");
        }
        return null;
    }

    /**
     * Input that is not even-length hex, or text encrypted under another key, fails inside the try
     * and returns null.
     */
    public String decrypt(String param, String userName) {
        try {
            byte[] sourceBytes = param.getBytes();
            byte[] sourceBytesHex = hexToBytes(sourceBytes);
            Cipher cipher = Cipher.getInstance(ALGORITHM);
            byte[] enCodeFormat = userName.getBytes();
            SecretKeySpec secretKey = new SecretKeySpec(enCodeFormat, ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decryptContent = cipher.doFinal(sourceBytesHex);

            return new String(decryptContent);
        } catch (Exception e) {
            e.printStackTrace();
            Logger2.log(TAG, "解密出错");
        }
        return null;
    }

    /**
     * Runs the same cipher steps as encrypt, but on raw bytes and letting every checked exception
     * reach the caller.
     */
    private static byte[] encryptBytes(byte[] bytes, String seed)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec key = new SecretKeySpec(seed.getBytes(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(bytes);
    }

    /**
     * 将十六进制内容解码为字节
     *
     * @param hexBytes 十六进制字符的字节
     * @return 解码后的字节
     */
    private static byte[] hexToBytes(byte[] hexBytes) {
        // Two hex characters make one byte, so an odd count cannot be decoded; a pair that is not
        // hex throws NumberFormatException from parseInt instead.
        if (hexBytes.length % 2 != 0) {
            throw new IllegalArgumentException("非法数据异常!");
        }
        byte[] bytes = new byte[hexBytes.length / 2];
        for (int i = 0; i < hexBytes.length; i += 2) {
            String str = new String(hexBytes, i, 2);
            // parseInt yields 0 to 255 and the cast wraps values above 127, so FF becomes byte -1.
            bytes[i / 2] = (byte) Integer.parseInt(str, 16);
        }
        return bytes;
    }

    private static byte[] decryptBytes(byte[] bytes, String seed)
            throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        SecretKeySpec key = new SecretKeySpec(seed.getBytes(), ALGORITHM);
        Cipher cipher = Cipher.getInstance(ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return cipher.doFinal(bytes);
    }

    /**
     * 将byte[]转为大写的十六进制字符串
     *
     * @param bytes 要转换的字节
     * @return 十六进制字符串
     */
    private static String bytesToHex(byte[] bytes) {
        String result = "";
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF reads the byte as unsigned, so -1 gives ff rather than a negative
            // value. A one-digit result such as a for 10 is padded to 0a, so the output is exactly
            // twice the input length.
            String temp = Integer.toHexString(bytes[i] & 0xFF);
            if (temp.length() == 1) {
                result += "0" + temp;
            } else {
                result += temp;
            }
        }
        return result.toUpperCase();
    }

}
