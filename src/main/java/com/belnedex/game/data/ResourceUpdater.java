/*
 * Keeps local game resources in step with a server file list held in two SQLite databases under
 * resRoot, the local fooddog and fooddog_server. startUpdate downloads the server list, after
 * which DownloadListener, PatchDownloadListener and the dialog handlers call back into the static
 * diff helpers and updateFromServerdb. These classes share this instance's fields for progress
 * state and for the current request. Progress goes through reportProgress to progressListener, and
 * updateCallback is told when the flow ends.
 */
package com.belnedex.game.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.app.net.req.advert.AssetSendReq;
import com.app.net.req.advert.FoodDogReq;
import com.belnedex.uc.R;
import com.belnedex.utils.LogUtil;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public final class ResourceUpdater
{
  public Context context;
  public AssetSendReq httpRequest;
  boolean running = false;
  /**
   * While true, reportProgress shows a fixed initializing message; DownloadListener clears it
   * before its dialog or on failure.
   */
  public boolean initializing = true;
  UpdateCallback updateCallback;
  /**
   * Set once patch unzip reports progress; it stops ProgressTicker from rescheduling itself.
   */
  boolean progressStarted = false;
  public ProgressCallback progressListener;
  /**
   * Ticks counted by ProgressTicker, read as a fraction of 200.
   */
  int progressStep;
  int progressOffset;
  Runnable progressTicker;
  /**
   * Texts loaded by the constructor; being static, they hold the strings of the most recently
   * created updater.
   */
  public static String statusText;
  public static String createText;
  public static String decompressText;

  public ResourceUpdater(Context context)
  {
    this.context = context;
    decompressText = context.getString(R.string.decompress);
    statusText = context.getString(R.string.filedog_msg_contassetsfile);
    createText = context.getString(R.string.create);
    statusText = context.getString(R.string.updata_index);
    progressTicker = new ProgressTicker(this);
  }

  public final String getResString(int id)
  {
    return context.getResources().getString(id);
  }

  /**
   * Reads the version of the downloaded server database, with the same -2 and -1 codes as
   * readDbVersion.
   */
  public static int getServerVersion()
  {
    String path = PathConfig.resRoot + "fooddog_server";
    return readDbVersion(path);
  }

  public static int getLocalVersion()
  {
    String path = PathConfig.resRoot + "fooddog";
    return readDbVersion(path);
  }

  /**
   * Returns the version stored in the database, -2 if the file is missing
   * and -1 if it has no foodsversion table.
   */
  public static int readDbVersion(String path)
  {
    int version = 0;

    File dbFile = new File(path);
    if (!dbFile.exists()) {
      return -2;
    }

    // The database is opened only after the existence check, so no empty file is created for a
    // missing path.
    SQLiteDatabase db = openDatabase(path);
    String sql = "SELECT count(*) FROM sqlite_master WHERE type='table' AND name='foodsversion'";
    Cursor have = db.rawQuery(sql, null);
    // The table count is checked first so a database without foodsversion returns -1 instead of
    // failing on the version query.
    int cntFoodsver = have.moveToFirst() ? have.getInt(0) : 0;
    if (cntFoodsver <= 0) {
      version = -1;
    }
    have.close();
    if (version != -1) {
      sql = "SELECT version FROM foodsversion";
      Cursor cur = db.rawQuery(sql, null);
      // The table is expected to hold one row; only the first is read.
      cur.moveToFirst();
      version = cur.getInt(cur.getColumnIndex("version"));

      cur.close();
    }
    db.close();

    return version;
  }

  /**
   * Copies an asset to dst, or for a folder entry only creates the directory; returns 0 on success
   * and -1 if the copy throws IOException.
   */
  public static int copyAssetFile(Context context, String fileName, String dst, boolean isfolder)
  {
    int binOk = 0;
    File f = new File(dst);

    if (!isfolder)
    {
      // A new file needs its parent directories; an existing one is deleted so the copy starts
      // from an empty file.
      if (!f.exists())
      {
        File parentFolder = f.getParentFile();
        if ((parentFolder != null) && (!parentFolder.exists()))
          parentFolder.mkdirs();
      }
      else {
        f.delete();
      }
      InputStream in = null;
      OutputStream out = null;
      try
      {
        in = context.getAssets().open(fileName);
        out = new FileOutputStream(dst);
        byte[] buf = new byte[1024];
        int len;
        while ((len = in.read(buf)) > 0)
        {
          out.write(buf, 0, len);
        }
        in.close();
        out.close();

      }
      catch (IOException e)
      {
        LogUtil.error("StoneLog", e.toString());
        binOk = -1;
      }
      finally
      {
        // closeQuietly runs on every path, so streams opened before an exception are still closed.
        closeQuietly(in);
        closeQuietly(out);
      }

    }
    else if (!f.exists()) {
      f.mkdirs();
    }
    return binOk;
  }

  private static void closeQuietly(Closeable c)
  {
    if (c == null) {
      return;
    }
    try {
      c.close();
    } catch (IOException ignored) {
    }
  }

  /**
   * Opens the file, creating an empty database if none exists.
   */
  public static SQLiteDatabase openDatabase(String dbFileName)
  {
    File dbFile = new File(dbFileName);
    return SQLiteDatabase.openOrCreateDatabase(dbFile, null);
  }

  /**
   * Attaches the server database as "dic" and lists the entries that were
   * changed ("update") or are new ("add") compared with the local one.
   */
  public static Cursor queryUpdateDiff(SQLiteDatabase db, String serverDB)
  {
    String ATTSQL = "attach database '" + serverDB + "' as dic";
    String SQL = "select status, file_version, file_name, isfolder, file_size from (";

    // An update row is a name in both lists with a different file_version; the server's version
    // and size are returned.
    SQL = SQL + "select 'update' as status, n.file_version, n.file_name, n.isfolder, n.file_size from foods o, dic.foods n where o.file_name = n.file_name and o.file_version != n.file_version ";
    SQL = SQL + " union ";
    // An add row is a server name missing from the local list; local names absent on the server
    // produce no row, so nothing is removed.
    SQL = SQL + "select 'add' as status, n.file_version, n.file_name, n.isfolder, n.file_size from dic.foods n where n.file_name not in ( select o.file_name from foods o)";
    SQL = SQL + ") t";

    // Callers open a fresh connection for each call, since the alias dic can be attached only once
    // per connection.
    db.execSQL(ATTSQL);
    return db.rawQuery(SQL, null);
  }

  /**
   * Replaces any stored rows with a single version row.
   */
  public static void saveVersion(SQLiteDatabase db, int version)
  {
    String SQL = "DELETE FROM foodsversion";
    db.execSQL(SQL);
    SQL = "INSERT INTO foodsversion(version)VALUES(" + version + ")";
    db.execSQL(SQL);
  }

  /**
   * Single quotes in the name are doubled so it stays one SQL string literal, e.g. it's becomes
   * it''s.
   */
  public static String buildInsertSQL(int version, String filename, int isfolder)
  {
    return "INSERT INTO foods(file_version, file_name, isfolder)VALUES(" + version + ",'" + filename.replace("'", "''") + "'," + isfolder + ")";
  }

  public static String buildDeleteSQL(String filename)
  {
    return "DELETE FROM foods WHERE file_name = '" + filename.replace("'", "''") + "'";
  }

  /**
   * While initializing, every call reports a fixed 10 of 10 with the initializing text and ignores
   * its arguments; without a progressListener nothing happens.
   */
  public final void reportProgress(long downloaded, long total, String statusStr)
  {
    if (this.progressListener != null) {
      if (this.initializing){

    	  this.progressListener.onProgress(10L, 10L, context.getString(R.string.initializeing));

      }else {
        this.progressListener.onProgress(downloaded, total, statusStr);
      }
    }
  }

  /**
   * Copies the file list of the server database into the local one and
   * stores the server version there.
   */
  void updateFromServerdb()
  {
    int serverdbVersion = readDbVersion(PathConfig.resRoot + "fooddog_server");

    // A missing server database (-2) leaves nothing to merge.
    if (serverdbVersion == -2)
    {
      LogUtil.info("StoneLog", "no resources in apk, skip contrast with assets/fooddog");
    }
    else {
      int assetsdbVersion = readDbVersion(PathConfig.resRoot + "fooddog");

      // A database that exists but lacks foodsversion stops the update with an exception.
      if (serverdbVersion == -1 || assetsdbVersion == -1) {
        throw new RuntimeException("server fooddog or trunk fooddog illegal！！！");
      }

      // Equal versions mean the local list is already current, so nothing is written.
      if (serverdbVersion != assetsdbVersion)
      {
        LogUtil.info("StoneLog", "<fooddog> resources version disaccord with server! check updata from APK server!");

        SQLiteDatabase trunk = openDatabase(PathConfig.resRoot + "fooddog");
        Cursor cursor = queryUpdateDiff(trunk, PathConfig.resRoot + "fooddog_server");
        LogUtil.info("StoneLog", "server has " + cursor.getCount() + " new resource ");

        int index = 0;
        ArrayList mapMasksFiles = new ArrayList();
        // All row changes and the version write share one transaction, so a failure part way rolls
        // them all back.
        trunk.beginTransaction();
        try {
          while (cursor.moveToNext()) {
            index++;

            String filename = cursor.getString(cursor.getColumnIndex("file_name"));
            String status = cursor.getString(cursor.getColumnIndex("status"));
            int version = cursor.getInt(cursor.getColumnIndex("file_version"));
            int isfolder = cursor.getInt(cursor.getColumnIndex("isfolder"));
            int fileSize = cursor.getInt(cursor.getColumnIndex("file_size"));

            LogUtil.info("copy server", status + "," + version + "," + filename + "," + isfolder);
            reportProgress(index, cursor.getCount(), statusText);
            filename.equals(".");

            if (filename.endsWith(".mapmask")) {
              mapMasksFiles.add(filename);
            }

            // An update deletes the old row first, so the name is left with only the new version's
            // row.
            if (status.equals("update")) {
              trunk.execSQL(buildDeleteSQL(filename));
            }
            // file_size is not stored; only version, name and folder flag are written.
            trunk.execSQL(buildInsertSQL(version, filename, isfolder));
          }
          // The version is saved only after every row is written, in the same transaction.
          saveVersion(trunk, serverdbVersion);
          trunk.setTransactionSuccessful();
          // The finally block still runs after this return, closing the cursor and ending the
          // committed transaction.
          return;
        } catch (Exception e) {
          e.printStackTrace();
        } finally {
          if (cursor != null) {
            cursor.close();
          }

          trunk.endTransaction();
          trunk.close();
        }
      }
    }
  }

  /**
   * Runs the same diff as updateFromServerdb without writing, returning the names of changed
   * non-folder entries and, if a holder is given, their summed file_size.
   */
  static String[] collectUpdateFiles(UpdateSizeHolder holder)
  {
    ArrayList Files = new ArrayList();

    String trunkDB = PathConfig.resRoot + "fooddog";
    SQLiteDatabase trunk =openDatabase(trunkDB);

    String clientDB = PathConfig.resRoot + "fooddog_server";
    Cursor cursor = queryUpdateDiff(trunk, clientDB);

    // Sizes are summed in an int, e.g. entries of 1500000 and 800000 bytes give 2300000, above the
    // 2 MB prompt threshold.
    int totalSize = 0;
    int cnt = cursor.getCount();

    if (cnt > 0) {
		try {
		      for (; cursor.moveToNext(); ) {
		        String filename = cursor.getString(cursor.getColumnIndex("file_name"));
		        int isfolder = cursor.getInt(cursor.getColumnIndex("isfolder"));
		        int fileSize = cursor.getInt(cursor.getColumnIndex("file_size"));
		        // Folder entries (isfolder 1) are neither listed nor counted.
		        if (isfolder != 1) {
		          totalSize += fileSize;
		          Files.add(filename);
		        }
		      }
		} catch (Exception e) {
			e.printStackTrace();
		}
      
    }

    if (cursor != null) {
      cursor.close();
    }

    if (trunk != null) {
      trunk.close();
    }

    // An empty diff gives a zero-length array, never null.
    String[] r = new String[Files.size()];
    for (int i = 0; i < Files.size(); i++) {
      r[i] = ((String)Files.get(i));
    }

    if (holder != null) {
      holder.totalSize = totalSize;
    }
    return r;
  }

  /**
   * Entry point; the callback is required since DownloadListener and PatchDownloadListener report
   * completion through it.
   */
  public final void startUpdate(UpdateCallback callback)
  {
    if (callback == null) {
      throw new RuntimeException("StartupdataFromServer must have callback 'UpdataOK' !!!");
    }

    this.updateCallback = callback;

    FoodDogReq req = new FoodDogReq(new UpdateErrorListener(this));

    // A leftover archive from an earlier attempt is removed so the download writes a fresh file.
    File fodDogF = new File(PathConfig.cacheDir + "fooddog.piz");
    if (fodDogF.exists()) {
      fodDogF.delete();
    }

    // The request downloads into the cache archive and reports through DownloadListener; failures
    // go to UpdateErrorListener.
    req.requestNewest(new DownloadListener(this), PathConfig.cacheDir + "fooddog.piz");
  }
}
