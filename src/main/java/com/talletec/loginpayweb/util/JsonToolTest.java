/*
 * Prints toJsonString of a list holding one UserInfoHolder three times; toJsonString reflects
 * ArrayList's own fields, not its elements, so no holder values appear in the output.
 */
package com.talletec.loginpayweb.util;

import android.test.AndroidTestCase;

import com.talletec.loginpayweb.config.UserInfoHolder;

import java.util.ArrayList;

public final class JsonToolTest extends AndroidTestCase {

    /**
     * 测试对象成JSON
     */
    public void testToJson() {
        UserInfoHolder p = new UserInfoHolder();
        p.setUserName("true");
        p.setPassword("0001");
        p.setCode("zhangsan");
        ArrayList<UserInfoHolder> list = new ArrayList<UserInfoHolder>();
        for (int i = 0; i < 3; i++) {
            list.add(p);
        }
        final String json = JsonTool.toJsonString(list);
        System.out.println(json);
    }
}
