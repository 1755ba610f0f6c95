/*
 * Holds the app's file-system paths as static strings, filled by initPaths from the context's
 * external files and cache directories. Every resource folder sits under resRoot, while patchDir
 * sits under cacheDir. Each value ends with the platform separator so a file name can be appended
 * directly. The non-final fields stay null until initPaths runs, so it must be called before any
 * updater code builds a path.
 */
package com.belnedex.game.data;

import android.content.Context;

import com.belnedex.utils.LogUtil;

import java.io.File;

public final class PathConfig
{
  public static String androidDir = null;
  public static String androidDrawableDir = null;

  public static final String androidDirName = "android" + File.separator;
  public static final String drawableHdpiDirName = androidDirName + "drawable-hdpi" + File.separator;

  public static String mapMaskDir = null;
  public static String musicDir = null;
  public static final String musicDirName = "music" + File.separator;
  public static String patchDir = null;
  public static final String patchDirName = "patch" + File.separator;

  public static final String mapDirName = "map" + File.separator;
  public static String mapDir = null;

  public static String resRoot = null;

  public static String filesDir = null;
  public static String cacheDir = null;

  public static final String picDirName = "pic" + File.separator;
  public static String picDir = null;

  public static final String soundDirName = "sound" + File.separator;
  public static String soundDir = null;

  public static final String textureDirName = "texture" + File.separator;
  public static String textureDir = null;

  public static final String maskmapDirName = "maskmap" + File.separator;

  public static void initPaths(Context ctx) {
    // getExternalFilesDir returns null when external storage is unavailable, and concatenation
    // would then yield the text null followed by the separator.
    filesDir = ctx.getExternalFilesDir(null) + File.separator;
    cacheDir = ctx.getExternalCacheDir() + File.separator;
    resRoot = filesDir + "wgj" + File.separator + "res" + File.separator;

    mapDir = resRoot + mapDirName;
    picDir = resRoot + picDirName;
    textureDir = resRoot + textureDirName;
    musicDir = resRoot + musicDirName;
    soundDir = resRoot + soundDirName;
    mapMaskDir = resRoot + maskmapDirName;
    patchDir = cacheDir + patchDirName;
    androidDir = resRoot + androidDirName;
    androidDrawableDir = resRoot + drawableHdpiDirName;

    LogUtil.info("Files", filesDir);
    LogUtil.info("Cache", cacheDir);
    LogUtil.info("Assets", resRoot);
    LogUtil.info("MAP", mapDir);
    LogUtil.info("MapMask", mapMaskDir);
    LogUtil.info("IMAGE", picDir);
    LogUtil.info("TEXTURE", textureDir);
    LogUtil.info("MUSIC", musicDir);
    LogUtil.info("SOUND", soundDir);
    LogUtil.info("PATCH", patchDir);

    LogUtil.info("ANDROID", androidDir);
    LogUtil.info("ANDROID_DRAWABLE", androidDrawableDir);

    // Only the cache folder is created here, and mkdir makes a single level, so its parent must
    // already exist; a failure is only logged.
    File pathF = new File(cacheDir);
    if (!pathF.exists())
      if (!pathF.mkdir())
        LogUtil.info("StoneLog", "create cache folder failed");
  }
}
