/*
 * Logs the MD5 of a fixed string through Md5Util for manual checking; it asserts nothing, so it
 * fails only if md5 throws.
 */
package com.talletec.loginpayweb.util;

import android.test.AndroidTestCase;

public final class EncoderUtilTest extends AndroidTestCase {

    private static final String TAG = "EncoderUtilTest";

    /**
     * 测试MD5
     */
    public void testMd5() {
        String str2 = "aaasss143http://sajdasd.asdad.da4de5e9a9db4d70a16d5abe9f349d8135d86221742" +
                "testclient";
        Logger2.log(TAG, "md5=" + Md5Util.md5(str2));
    }
}
