/*
 * Brings the on-disk resource store up to the version bundled in the APK, then starts the server
 * version check. It copies the bundled fooddog database out of the assets, makes sure the local
 * trunk database exists, and compares the versions stored in each. When the bundled one is newer,
 * it copies each differing asset file in and records it in the trunk database inside one
 * transaction. It then copies the map mask files.
 */
package com.app.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.belnedex.game.data.PathConfig;
import com.belnedex.game.data.ResourceUpdater;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.StringUtils;

import java.io.File;
import java.util.ArrayList;

// Copies the bundled fooddog database and applies newer resources from the APK assets.
final class ResourceSyncRunnable implements Runnable {
    final MenuActivity activity;

    ResourceSyncRunnable(MenuActivity a) { activity = a; }

    @Override
    public final void run() {
        ResourceUpdater updater = activity.assetUpdater;
        ResourceUpdater.copyAssetFile(updater.context, 
                "fooddog", PathConfig.resRoot + "fooddog_assets", false);

        // A missing trunk database is created empty with version 0, so any bundled version above 0
        // is applied below.
        String trunkPath = PathConfig.resRoot + "fooddog";
        if (!new File(trunkPath).exists()) {
            SQLiteDatabase db = ResourceUpdater.openDatabase(PathConfig.resRoot + "fooddog");
            db.execSQL("CREATE TABLE foods(file_version INTEGER, file_name TEXT, isfolder INTEGER, file_size INTEGER)");
            db.execSQL("CREATE TABLE foodsversion(version INTEGER)");
            db.execSQL("INSERT INTO foodsversion(version)VALUES(0)");
            db.close();
        }

        int assetVersion = ResourceUpdater.readDbVersion(PathConfig.resRoot + "fooddog_assets");
        // When readDbVersion returns -2 for the bundled copy, the code logs that the APK has no
        // resources and skips the comparison.
        if (assetVersion == -2) {
            LogUtil.info("StoneLog", "no resources in apk, skip contrast with assets/fooddog");
        } else {
            int trunkVersion = ResourceUpdater.readDbVersion(PathConfig.resRoot + "fooddog");
            // A -1 from either database throws, so startVersionCheck is not reached on that path.
            if (assetVersion == -1 || trunkVersion == -1) {
                throw new RuntimeException("asset fooddog or trunk fooddog illegal！！！");
            }
            if (assetVersion > trunkVersion) {
                // initializing is false while files are applied and is set back to true after the
                // branch, including when the diff is empty.
                updater.initializing = false;
                LogUtil.info("StoneLog", "<fooddog> resources version disaccord with app! check updata from APK assets!");
                SQLiteDatabase trunkDb = ResourceUpdater.openDatabase(PathConfig.resRoot + "fooddog");
                Cursor cursor = ResourceUpdater.queryUpdateDiff(trunkDb, PathConfig.resRoot + "fooddog_assets");
                if (cursor.getCount() > 0) {
                    LogUtil.info("StoneLog", "APK assets has " + cursor.getCount() + " new resource ");
                    int processed = 0;
                    ArrayList<String> maskFiles = new ArrayList<String>();
                    boolean applied = false;
                    trunkDb.beginTransaction();
                    try {
                        while (cursor.moveToNext()) {
                            processed++;
                            String fileName = cursor.getString(cursor.getColumnIndex("file_name"));
                            String status = cursor.getString(cursor.getColumnIndex("status"));
                            int fileVersion = cursor.getInt(cursor.getColumnIndex("file_version"));
                            int isFolder = cursor.getInt(cursor.getColumnIndex("isfolder"));
                            cursor.getInt(cursor.getColumnIndex("file_size"));
                            LogUtil.info("copy assets", status + "," + fileVersion + "," + fileName + "," + isFolder);
                            // The percentage uses integer arithmetic: row 3 of 12 gives 3*100/12 =
                            // 25%.
                            updater.reportProgress(processed, cursor.getCount(), "正在努力加载中  " + (processed * 100 / cursor.getCount()) + "%");
                            // A row named "." gets no file copy but is still recorded in the
                            // database below.
                            if (!fileName.equals(".")) {
                                ResourceUpdater.copyAssetFile(updater.context, fileName, 
                                        PathConfig.resRoot + fileName, isFolder != 0);
                            }
                            if (fileName.endsWith(".mapmask")) {
                                maskFiles.add(fileName);
                            }
                            // An "update" row first deletes the existing entry for that file,
                            // before the new row is inserted.
                            if (status.equals("update")) {
                                trunkDb.execSQL(ResourceUpdater.buildDeleteSQL(fileName));
                            }
                            trunkDb.execSQL(ResourceUpdater.buildInsertSQL(fileVersion, fileName, isFolder));
                        }
                        // Success is marked only after every row is processed. Any exception is
                        // printed and leaves the transaction unmarked, so endTransaction rolls
                        // back the row changes, while files already copied stay on disk.
                        trunkDb.setTransactionSuccessful();
                        applied = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        trunkDb.endTransaction();
                        if (cursor != null) cursor.close();
                        // The new version is saved only after a full pass, outside the
                        // transaction. After a failed pass the old version stays, and the
                        // comparison above sees the bundled copy as newer again on the next run.
                        if (applied) ResourceUpdater.saveVersion(trunkDb, assetVersion);
                        trunkDb.close();
                        // The whole mask directory is copied as a folder. Then each collected
                        // .mapmask name adds its .rgb and .ced companions, named from
                        // StringUtils.getBaseName.
                        ResourceUpdater.copyAssetFile(updater.context, 
                                PathConfig.maskmapDirName + File.separator,
                                PathConfig.mapMaskDir + File.separator, true);
                        for (String maskFile : maskFiles) {
                            String rgbFile = PathConfig.maskmapDirName + StringUtils.getBaseName(maskFile) + ".rgb";
                            String rgbTrunk = PathConfig.mapMaskDir + StringUtils.getBaseName(maskFile) + ".rgb";
                            String cedFile = PathConfig.maskmapDirName + StringUtils.getBaseName(maskFile) + ".ced";
                            String cedTrunk = PathConfig.mapMaskDir + StringUtils.getBaseName(maskFile) + ".ced";
                            ResourceUpdater.copyAssetFile(updater.context, rgbFile, rgbTrunk, false);
                            ResourceUpdater.copyAssetFile(updater.context, cedFile, cedTrunk, false);
                        }
                    }
                } else {
                    cursor.close();
                    trunkDb.close();
                }
                updater.initializing = true;
            }
        }
        // Reached on every path that does not throw, whether or not anything was applied.
        activity.startVersionCheck();
    }
}
