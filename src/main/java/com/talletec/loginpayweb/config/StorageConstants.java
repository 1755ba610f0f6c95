/*
 * Names the app directory and the property files kept under external storage. storageRoot is
 * resolved once at class load and already ends in a separator, so appending appDirName needs none.
 */
package com.talletec.loginpayweb.config;

import android.os.Environment;

import java.io.File;


public final class StorageConstants {

	public static String storageRoot = Environment.getExternalStorageDirectory() + File.separator;

	public static String userInfoFileName = "talletec_userInfo.properties";


	public static String appDirName = "talletec";

	public static String recentUserFileName = "recentlyUserName.properties";

	public static String fromIdFileName = "talletec_fromid.properties";

	public static String activationFileName = "talletec_activation.properties";

	private static int retryLimit = 4;

}
