/*
 * Reports whether external storage is mounted for reading and writing.
 */
package cn.uc.log.util;

import android.os.Environment;

public final class StorageUtil {
    /** SD卡是否已挂载可写 */
    public static boolean isSdCardAvailable() {
        // A read-only mount gives false, since only MEDIA_MOUNTED matches.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
