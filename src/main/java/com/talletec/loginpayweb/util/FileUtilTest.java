/*
 * Reads the user-info file from the app folder on external storage through FileUtil.readFile and
 * prints its decrypted text for manual checking; it asserts nothing, and readFile catches its own
 * errors.
 */
package com.talletec.loginpayweb.util;

import android.os.Environment;
import android.test.AndroidTestCase;

import com.talletec.loginpayweb.config.StorageConstants;

import java.io.File;

public final class FileUtilTest extends AndroidTestCase {

    /**
     * 测试文件内容读取。
     */
    public void testReadFile() {
        String fileName = Environment.getExternalStorageDirectory()
                + File.separator + StorageConstants.appDirName + File.separator +
                StorageConstants.userInfoFileName;
        System.out.println("fileName = " + fileName);
        FileUtil fileUtil = new FileUtil();
        String readString = fileUtil.readFile(fileName);
        System.out.println("readString=" + readString);
    }

}
