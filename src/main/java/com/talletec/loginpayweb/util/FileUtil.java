/*
 * Keeps a small list of name and password records in one file on external storage, stored as
 * AES-encrypted hex of a JSON array such as [{"name":"a","password":"b"}]. writeEncrypted and
 * readFile are the only methods that touch the file's contents, encrypting or decrypting with
 * AesUtil and a fixed key. Each public method first checks that storage is mounted and creates any
 * missing folders and the file. saveUser and removeUser rebuild the array as text: readEntries
 * splits the decrypted text into record bodies, filterEntries drops the named user and trims the
 * oldest record, and the caller closes the array. The synchronized methods lock only their own
 * FileUtil instance.
 */
package com.talletec.loginpayweb.util;

import android.os.Environment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 文件工具类，包含用户信息文件的读取、加密写入、清空和按用户名删除等功能
 */
public final class FileUtil {

    private static String TAG = "FileUtil";

    /**
     * 判断是否有SD卡
     */
    private static boolean isSdCardAvailable() {
        boolean result = false;
        try {
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                result = true;
            } else {
                Logger2.log(TAG, "SDCard无法正常使用...");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 返回与userName不相等的元素
     *
     * @param userName  用户名
     * @param fileName  文件名
     */
    private StringBuffer filterEntries(String userName, String fileName) {
        // Returns an open array prefix such as [{A},{B}, holding each stored record whose name
        // differs from userName, each followed by a comma; with no readable records it is just [.
        StringBuffer sb = new StringBuffer();
        // Starts at one and counts each kept record, so the test below fires once four or more
        // records are kept.
        int filterBefore = 1;
        try {
            String[] entries = readEntries(fileName);
            sb.append("[");
            if (null != entries && entries.length > 0) {
                for (int i = 0; i < entries.length; i++) {
                    // Each body starts with "name":", so skipping the first colon and the opening
                    // quote and reading up to the next quote gives the stored name. That name is
                    // compared with the escaped userName because names are stored escaped.
                    String nameFrom = entries[i].substring(entries[i].indexOf(":") + 2);
                    String nameTo = nameFrom.substring(0, nameFrom.indexOf("\""));
                    if (!nameTo.equals(escapeJson(userName))) {
                        sb.append("{").append(entries[i]).append("},");
                        filterBefore++;
                    }
                }
            }
            // Drops the first, oldest kept record by cutting from the first },{ onward, so kept A,
            // B, C, D become [{B},{C},{D}, and saveUser's new record brings the count back to
            // four.
            if (filterBefore > 4) {
                String beforeString = sb.toString();
                sb = new StringBuffer();
                sb.append("[").append(beforeString.substring(beforeString.indexOf("},{") + 2,
                        beforeString.length()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb;
    }

    private static String buildUserJson(String name, String pswd) {
        // Both values pass through escapeJson so that quotes and backslashes keep the text valid
        // JSON; a null value is written as the word null inside quotes.
        return "{\"name\":\"" + escapeJson(name) + "\",\"password\":\"" + escapeJson(pswd) + "\"}";
    }

    private static String escapeJson(String s) {
        if (s == null) {
            return s;
        }
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again; a"b becomes a\"b.
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    private static boolean ensureFileExists(String fileName) {
        try {
            Logger2.log(TAG, "fileName =" + fileName);
            // Everything up to and including the last slash is taken as the folder, so the path
            // must use / separators; the file itself is created empty when missing.
            String parentPath = fileName.substring(0, fileName.lastIndexOf("/") + 1);
            File parentFile = new File(parentPath);
            if (!(parentFile.exists() && parentFile.isDirectory())) {
                parentFile.mkdirs();
            }
            File destFile = new File(fileName);
            if (!destFile.exists() && !destFile.isFile()) {
                destFile.createNewFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 读取文件，并解析开array，用String[]返回
     */
    private synchronized String[] readEntries(String fileName) {
        String[] result = null;
        if (isSdCardAvailable()) {
            ensureFileExists(fileName);
            try {
                String readString = readFile(fileName);
                if (null != readString) {
                    // Cuts the leading [{ and trailing }] and splits on },{, so [{a},{b}] gives a
                    // and b. An empty file makes substring throw, which is caught and leaves null.
                    result = readString.substring(2, readString.length() - 2).split
                            ("\\},\\{");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 写入文件
     */
    public synchronized void saveUser(String name, String pswd, String fileName) {
        if (isSdCardAvailable()) {
            ensureFileExists(fileName);
            try {
                // Removing any record with the same name before appending moves a re-saved user to
                // the end with its new password, which readLastUser then returns.
                StringBuffer sb = filterEntries(name, fileName);
                sb.append(buildUserJson(name, pswd));
                sb.append("]");
                writeEncrypted(sb.toString(), fileName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 清除文本内容，就是将要写入的内容置空
     */
    public synchronized boolean clearFile(String fileName) {
        if (isSdCardAvailable()) {
            ensureFileExists(fileName);
            try {
                // The file then holds the encryption of an empty string rather than zero bytes;
                // readFile decrypts it back to empty text, which readLastUser treats as no user.
                writeEncrypted("", fileName);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 根据用户名删除指定的用户
     */
    public synchronized boolean removeUser(String userName, String fileName) {
        if (isSdCardAvailable()) {
            ensureFileExists(fileName);
            try {
                StringBuffer sb = filterEntries(userName, fileName);
                // Cutting the last character removes the trailing comma, so [{A}, becomes [{A}].
                // When no record is kept, it removes the lone [, and the empty text is written as
                // an empty list.
                String test = sb.toString().substring(0, sb.toString().length() - 1);
                if (!"".equals(test)) {
                    test = test + "]";
                }
                writeEncrypted(test, fileName);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 读取最后一个用户，返回NameValuePair 可以直接用，因为存储的时候都会按照saveUser方法去存储
     */
    public BasicNameValuePair readLastUser(String fileName) {
        if (isSdCardAvailable()) {
            ensureFileExists(fileName);
            try {
                String readString = readFile(fileName);
                if (null == readString || "".equals(readString)) {
                    return null;
                } else {
                    // The text is parsed as a real JSON array, and its last element is the most
                    // recently saved record; the pair's name is the user name and its value the
                    // password.
                    JSONArray json = new JSONArray(readString);
                    JSONObject last = (JSONObject) json.opt(json.length() - 1);
                    String readName = JsonTool.getString(last, "name");
                    Logger2.log(TAG, readName);
                    String readPsw = JsonTool.getString(last, "password");
                    return new BasicNameValuePair(readName, readPsw);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 写入文件的时候，进行加密写入
     */
    public synchronized boolean writeEncrypted(String str, String fileName) {
        Logger2.log(TAG, "加密之前的数据长度：" + (str == null ? 0 : str.length()));
        if (isSdCardAvailable()) {
            ensureFileExists(fileName);
            try {
                // Opening in overwrite mode truncates the file before the encrypted text is
                // written.
                FileWriter fw = new FileWriter(new File(fileName), false);// false为覆盖，true为追加
                fw.write(new AesUtil().encrypt(str, "AES_KEY_16_BYTES"));
                fw.flush();
                fw.close();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * 读取文件的时候，进行解密
     */
    public synchronized String readFile(String fileName) {
        String readString = null;
        if (isSdCardAvailable()) {
            ensureFileExists(fileName);
            try {
                String line;
                BufferedReader reader = new BufferedReader(new FileReader(new File(fileName)));
                StringBuffer sb = new StringBuffer();
                try {
                    // Lines are joined without separators; the hex text written by writeEncrypted
                    // contains no line breaks, so nothing is lost.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                } finally {
                    reader.close();
                }
                readString = sb.toString();
                // Empty content is returned as "" without decryption, and a failed decryption
                // yields null from AesUtil.
                if (null != readString && !readString.equals("")) {
                    readString = new AesUtil().decrypt(readString, "AES_KEY_16_BYTES");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return readString;
    }
}
