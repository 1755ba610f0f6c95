/*
 * Holds hashing, XOR and signing helpers. Streams and strings are hashed with MessageDigest into
 * lowercase hex. A repeating-key XOR turns text into runs of four-digit decimal groups, and
 * xorDecodeFromDecimal reverses it. Requests are signed by hashing three prefixes followed by
 * sorted key=value pairs. The two 16-entry tables become int arrays through buildKeyTable, and
 * those arrays travel with byte data into d.a.
 */
package cn.uc.gamesdk.security;

import cn.uc.log.g;
import cn.uc.gamesdk.security.a;
import cn.uc.gamesdk.security.b;
import cn.uc.gamesdk.security.d;
import cn.uc.gamesdk.d.f;

import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SecurityUtil
{
  /**
   * Entry i of each table becomes int i of the array from buildKeyTable. Table A is used by
   * decryptStringBytes; table B is used by decryptKeyBytes and encryptToBytes.
   */
  private static final String[] KEY_TABLE_A = new String[16];
  private static final String[] KEY_TABLE_B = new String[16];

  private static final String TAG = "SecurityUtil";

  private static final String EMPTY_STRING = "";
  static
  {
    KEY_TABLE_A[0] = "";
    KEY_TABLE_A[1] = "";
    KEY_TABLE_A[2] = "";
    KEY_TABLE_A[3] = "";
    KEY_TABLE_A[4] = "";
    KEY_TABLE_A[5] = "";
    KEY_TABLE_A[6] = "";
    KEY_TABLE_A[7] = "";
    KEY_TABLE_A[8] = "";
    KEY_TABLE_A[9] = "";
    KEY_TABLE_A[10] = "";
    KEY_TABLE_A[11] = "";
    KEY_TABLE_A[12] = "";
    KEY_TABLE_A[13] = "";
    KEY_TABLE_A[14] = "";
    KEY_TABLE_A[15] = "";

    KEY_TABLE_B[0] = "";
    KEY_TABLE_B[1] = "";
    KEY_TABLE_B[2] = "";
    KEY_TABLE_B[3] = "";
    KEY_TABLE_B[4] = "";
    KEY_TABLE_B[5] = "";
    KEY_TABLE_B[6] = "";
    KEY_TABLE_B[7] = "";
    KEY_TABLE_B[8] = "";
    KEY_TABLE_B[9] = "";
    KEY_TABLE_B[10] = "";
    KEY_TABLE_B[11] = "";
    KEY_TABLE_B[12] = "";
    KEY_TABLE_B[13] = "";
    KEY_TABLE_B[14] = "";
    KEY_TABLE_B[15] = "";
  }

  /**
   * Any exception is swallowed and null is returned. The caller keeps ownership of the stream: it
   * is read to its end but not closed here.
   */
  public static String digestStream(InputStream paramInputStream)
  {
    String str = null;
    try
    {
      MessageDigest localMessageDigest = MessageDigest.getInstance("");
      byte[] arrayOfByte = new byte[1024];
      while (true)
      {
        int i = paramInputStream.read(arrayOfByte);
        // The loop ends on -1 at end of stream and also on a read of zero bytes; only the filled
        // prefix of each chunk is fed to the digest.
        if (i <= 0)
          break;
        localMessageDigest.update(arrayOfByte, 0, i);
      }
      // Reached only when every read succeeded.
      str = toHexString(localMessageDigest.digest());
    }
    catch (Exception localException)
    {
    }
    return str;
  }

  /**
   * 计算摘要值，返回十六进制字符串
   */
  public static String digestHex(String paramStr)
  {
    // Stays "" when the algorithm lookup fails, so callers get an empty string rather than null.
    // getBytes uses the platform default charset, so non-ASCII input hashes by that charset.
    String s = "";

    try
    {
      MessageDigest localMessageDigest = MessageDigest.getInstance("");
      StringBuilder localStringBuilder = new StringBuilder();
      localMessageDigest.reset();
      localMessageDigest.update(paramStr.getBytes());
      byte[] arrayOfByte = localMessageDigest.digest();
      localStringBuilder.setLength(0);
      for (int i = 0;; i++)
      {
        if (i < arrayOfByte.length)
        {
          // Masking maps the signed byte to 0..255, and values under 16 get a leading '0', so each
          // byte gives exactly two digits: 0x0A gives j=10 and "0a", and -1 gives 255 and "ff".
          int j = 0xFF & arrayOfByte[i];
          if (j < 16)
            localStringBuilder.append('0');
          localStringBuilder.append(Integer.toHexString(j));
          continue;
        }
        s = localStringBuilder.toString();
        break;
      }
    }
    catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
    {
      g.b(TAG, "static", localNoSuchAlgorithmException.toString());
    }

    return s;
  }

  /**
   * 异或编码并转换成十进制(加密数据编码方式)
   */
  public static String xorEncodeToDecimal(String paramStr1, String paramStr2)
  {
    // Each data char is XORed with the key char at the same position, with the key index wrapping
    // to 0 at the key's length, and each result is written as a four-digit decimal. For example,
    // data "ab" with key "a" gives 0 ("0000") and 3 ("0003"), so the result is "00000003". A
    // non-empty input with an empty key throws StringIndexOutOfBoundsException at charAt.
    String str1 = "";
    int[] arrayOfInt = new int[paramStr1.length()];
    int i = 0;
    int j = 0;
    while (i < paramStr1.length())
    {
      if (j == paramStr2.length())
        j = 0;
      arrayOfInt[i] = (paramStr1.charAt(i) ^ paramStr2.charAt(j));
      i++;
      j++;
    }
    String str2 = "";
    for (int k = 0; k < paramStr1.length(); k++)
    {
      int m = arrayOfInt[k];
      if (m < 10)
        str2 = "000" + arrayOfInt[k];
      else if (m < 100)
        str2 = "00" + arrayOfInt[k];
      else if (m < 1000)
        str2 = "0" + arrayOfInt[k];
      str1 = str1 + str2;
    }
    return str1;
  }

  /**
   * 签名：三个前缀串加上排序后的参数(不含sign)，再计算摘要
   */
  public static String signParams(String str1, String str2, String str3,
      HashMap paramHashMap)
  {
    // "sign" is excluded, and the pairs are sorted as whole "key=value" strings and appended with
    // no separators. For example, prefixes "A", "B", "C" with {b=2, a=1, sign=x} hash the text
    // "ABCa=1b=2".
    List localList = buildSignPairs(paramHashMap);
    StringBuilder localStringBuilder = new StringBuilder();
    localStringBuilder.append(str1).append(str2).append(str3);
    Collections.sort(localList);
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext())
    {
      String str4 = (String) localIterator.next();
      localStringBuilder.append(str4);
    }
    return digestHex(localStringBuilder.toString());
  }

  /**
   * Passes the array and table B's ints to d.a, then reads that same array from offset 8 for
   * length-10 bytes, dropping the first eight and last two. An array shorter than 10 bytes gives a
   * negative length and throws.
   */
  public static String decryptKeyBytes(byte[] paramArrayOfByte)
  {
    d.a(paramArrayOfByte, buildKeyTable(KEY_TABLE_B));
    return new String(paramArrayOfByte, 8, paramArrayOfByte.length - 1 - 9);
  }

  /**
   * Key and value are cast to String, so other types throw ClassCastException. A null value
   * becomes "key=null" through concatenation, and the "sign" match is case-sensitive.
   */
  private static List buildSignPairs(Map paramMap)
  {
    ArrayList localArrayList = new ArrayList(paramMap.size());
    Iterator localIterator = paramMap.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Map.Entry localEntry = (Map.Entry) localIterator.next();
      String str = (String) localEntry.getValue();
      if (!((String) localEntry.getKey()).equals("sign"))
        localArrayList.add((String) localEntry.getKey() + "=" + str);
    }
    return localArrayList;
  }

  /**
   * Each entry is XOR-decoded, wrapped between "AAAA" and "==", passed to a.a, and the first four
   * bytes of the result are packed into an int. The output index matches the table index.
   */
  private static int[] buildKeyTable(String[] paramArrayOfString)
  {
    int[] arrayOfInt = new int[paramArrayOfString.length];
    for (int i = 0; i < paramArrayOfString.length; i++)
    {
      String str1 = "AAAA" + xorDecodeFromDecimal("" + paramArrayOfString[i], "") + "==";
      byte[] arrayOfByte = null;
      try
      {
        arrayOfByte = a.a(str1);
      }
      catch (b localDecodeException)
      {
        // On failure the exception is logged and arrayOfByte is still null when passed on.
        g.b(TAG, "getDecodeKey", "", localDecodeException);
      }
      arrayOfInt[i] = bytesToInt(arrayOfByte);
    }
    return arrayOfInt;
  }

  /**
   * 异或解密十进制格式的数据(加密数据解码方式)
   */
  public static String xorDecodeFromDecimal(String paramStr1, String paramStr2)
  {
    // Splits the input into four-character groups, parses each as decimal and XORs it with the
    // cycling key char. For example, "00000003" with key "a" gives 0^'a'='a' and 3^'a'='b', so the
    // result is "ab". Trailing characters past a multiple of four are ignored, and a non-digit
    // group throws NumberFormatException.
    char[] arrayOfChar = new char[paramStr1.length() / 4];
    int i = 0;
    int j = 0;
    while (i < paramStr1.length() / 4)
    {
      if (j == paramStr2.length())
        j = 0;
      arrayOfChar[i] = (char) ((char) Integer.parseInt(paramStr1.substring(i
          * 4, i * 4 + 4)) ^ paramStr2.charAt(j));
      i++;
      j++;
    }
    String str = "";
    for (int k = 0; k < paramStr1.length() / 4; k++)
      str = str + arrayOfChar[k];
    return str;
  }

  /**
   * Same steps as decryptKeyBytes, but with the ints from table A.
   */
  public static String decryptStringBytes(byte[] paramArrayOfByte)
  {
    d.a(paramArrayOfByte, buildKeyTable(KEY_TABLE_A));
    return new String(paramArrayOfByte, 8, paramArrayOfByte.length - 1 - 9);
  }

  /**
   * 将字符串加密和编码
   */
  public static byte[] encryptToBytes(String data)
  {
    // Passes 5, the default-charset bytes and table B's ints to d.a, and returns its result
    // unchanged.
    return d.a(5, data.getBytes(), buildKeyTable(KEY_TABLE_B));
  }

  private static String toHexString(byte[] paramArrayOfByte)
  {
      char[] ares = {};
    int i = paramArrayOfByte.length;
    char[] arrayOfChar = new char[i * 2];
    for (int j = 0; j < i; j++)
    {
      // The & 0xF masks keep both indices in 0..15 even for negative bytes; for example, byte 0xAB
      // (-85) gives indices 10 and 11.
      int k = paramArrayOfByte[j];
      arrayOfChar[(j * 2 + 0)] = ares[(k >>> 4 & 0xF)];
      arrayOfChar[(1 + j * 2)] = ares[(k & 0xF)];
    }
    return new String(arrayOfChar);
  }

  public static boolean isValidValue(String paramString)
  {
    // f.c is checked first, so startsWith is reached only when f.c returns false.
    return (!f.c(paramString)) && (paramString.startsWith(""));
  }

  /**
   * Packs the first four bytes big-endian, masking each so sign bits do not spread: {1,2,3,4}
   * gives 0x01020304 = 16909060. Bytes past the fourth are ignored, and fewer than four bytes
   * throws ArrayIndexOutOfBoundsException.
   */
  private static int bytesToInt(byte[] paramArrayOfByte)
  {
    int k = 0;
    for (int j = 0; j < 4; j++)
      k = k << 8 | 0xFF & paramArrayOfByte[j];
    return k;
  }
}
