/*
 * Holds the greenDAO schema entry point for three entity tables. Static helpers create or drop the
 * CarIcon, CarVersion and DiagLogHistoryInfo tables, and the constructor registers the same three
 * DAO classes so that newSession can hand their configs to a DaoSession. OpenHelper ties
 * SQLiteOpenHelper to SCHEMA_VERSION and creates all tables on a fresh database. DevOpenHelper
 * adds the upgrade path: it looks in sqlite_master for a legacy SERIAL_NUMBER table, reads its
 * rows and the matching CAR_ICON rows through queryHistoryDataOldVersion, makes a "hits" directory
 * for each serial number, then drops and recreates only the CarIconDao table.
 */
package com.renvenix.diagnose.module.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;

import java.io.File;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both SQLiteOpenHelper and AbstractDaoMaster; when a stored database has a lower
     * version, SQLiteOpenHelper calls onUpgrade with the old and new numbers.
     */
    public static final int SCHEMA_VERSION = 86;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        CarIconDao.createTable(db, ifNotExists);
        CarVersionDao.createTable(db, ifNotExists);
        DiagLogHistoryInfoDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        CarIconDao.dropTable(db, ifExists);
        CarVersionDao.dropTable(db, ifExists);
        DiagLogHistoryInfoDao.dropTable(db, ifExists);
    }

    /**
     * 升级数据库或降级数据库的时候，获取历史表中数据
     * 
     * @param db
     * @param sql
     * @return 每行数据对应一个 ContentValues；开启事务失败时返回 null
     */
    private static ContentValues[] queryHistoryDataOldVersion(SQLiteDatabase db,
            String sql) {
        // Stays null if beginTransaction throws, or if rawQuery throws before the array is
        // allocated.
        ContentValues[] values = null;
        try {
            // The read runs inside a transaction that the finally block always ends;
            // setTransactionSuccessful is reached only when the whole read completes.
            db.beginTransaction();
        } catch (SQLException e) {
            e.printStackTrace();
            return values;
        }
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            if (cursor != null) {
                int col_size = cursor.getColumnCount();
                // The array is sized from getCount, so each moveToNext fills the next slot; an
                // empty result gives a zero-length array, not null, and an exception part way
                // through leaves the later slots null.
                values = new ContentValues[cursor.getCount()];
                int count = 0;
                while (cursor.moveToNext()) {
                    ContentValues record = new ContentValues(col_size);

                    for (int i = 0; i < col_size; i++) {
                        String col_name = cursor.getColumnName(i);
                        // Every column is read as a String, so numeric columns come back as text;
                        // callers turn them back with ContentValues.getAsInteger, which parses
                        // string values.
                        String col_value = cursor.getString(i);
                        record.put(col_name, col_value);
                    }
                    values[count] = record;
                    count++;
                }
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
            // Nulling the cursor after closing it keeps the finally block from closing it a second
            // time.
            if (cursor != null) {
                cursor.close();
                cursor = null;
            }
        } finally {
            try {

                if (cursor != null) {
                    cursor.close();
                    cursor = null;
                }
                // If setTransactionSuccessful was skipped, this ends the transaction as a
                // rollback; the query itself changes no rows.
                db.endTransaction();
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return values;
    }

    public static class DevOpenHelper extends OpenHelper {

        /**
         * Kept so onUpgrade can resolve per-serial-number paths through PathUtils.
         */
        private Context mContext;

        public DevOpenHelper(Context context, String name,
                SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
            mContext = context;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            NLog.i("greenDAO", "Upgrading schema from version " + oldVersion
                    + " to " + newVersion + " by dropping all tables");
            // 查询表中表是否存在
            boolean tableExist = false; // 旧版本的表是否存在
            try {
                db.beginTransaction();
                Cursor cursor = null;
                try {
                    cursor = db.rawQuery(
                            "select name from sqlite_master where type='table'",
                            null);
                    // Every table name is scanned, and the flag is set if any of them matches.
                    while (cursor.moveToNext()) {
                        String tableName = cursor.getString(0);
                        // 只需要判断 SERIAL_NUMBER 表是否存在
                        if ("SERIAL_NUMBER".equals(tableName)) {
                            tableExist = true;
                        }
                    }
                    db.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                    if (cursor != null) {
                        cursor.close();
                        cursor = null;
                    }
                } finally {
                    try {
                        if (cursor != null) {
                            cursor.close();
                            cursor = null;
                        }
                        db.endTransaction();
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                }
            } catch (SQLException e) {
                e.printStackTrace();
            }

            if (tableExist) {
                // 读取旧表中各序列号对应的车型图标记录，并为其创建 hits 目录
                String sql = "select * from SERIAL_NUMBER";
                ContentValues[] serialNumbers = queryHistoryDataOldVersion(db,
                        sql);
                if (serialNumbers != null) {
                    for (int i = 0; i < serialNumbers.length; i++) {
                        ContentValues[] carIcons;
                        // The serial number is formatted straight into the SQL without quotes; for
                        // SERIAL_NO 12345 the query reads "select * from CAR_ICON where <SerialNo
                        // column>=12345".
                        String carIconSql = String.format(
                                "select * from CAR_ICON where %1$s=%2$s",
                                CarIconDao.Properties.SerialNo.columnName,
                                serialNumbers[i].getAsString("SERIAL_NO"));
                        carIcons = queryHistoryDataOldVersion(db, carIconSql);
                        if (carIcons != null) {
                            for (int j = 0; j < carIcons.length; j++) {
                                // The path depends only on serial i, so every icon row of one
                                // serial number resolves to the same directory.
                                String serialPath = PathUtils
                                        .getSerialNoPath(mContext,
                                                serialNumbers[i]
                                                        .getAsString("SERIAL_NO"));
                                // "hits" is appended with no separator: a serial path of "/x/123/"
                                // gives "/x/123/hits"; mkdir creates only that last level, so the
                                // parent must already exist.
                                String hitPath = serialPath + "hits";
                                if (hitPath != null) {
                                    File file = new File(hitPath);
                                    if (!file.exists()) {
                                        file.mkdir();
                                    }
                                    if (file.exists()
                                            && carIcons[j]
                                                    .getAsInteger("HITS") != null) {
                                        int hits = carIcons[j]
                                                .getAsInteger("HITS");
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only the CarIconDao table is dropped and rebuilt, with the exists flags set to true;
            // the CarVersion and DiagLogHistoryInfo tables keep their data.
            CarIconDao.dropTable(db, true);
            CarIconDao.createTable(db, true);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // super runs createAllTables with ifNotExists false before this log line.
            super.onCreate(db);
            NLog.i("greenDAO", "new Creating tables for schema version "
                    + SCHEMA_VERSION);
        }

        private void upgrageCarIconTable(SQLiteDatabase db) {
            // Reads the stored "serialNo" preference and passes it, with true, to
            // CarIconDao.alterTable.
            String currentSerialNo = PreferencesManager.getInstance(mContext)
                    .get("serialNo");
            NLog.d("greenDAO", "upgrade currentSerialNo=" + currentSerialNo);
            CarIconDao.alterTable(db, true, currentSerialNo);
        }

    }

    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name,
                SQLiteDatabase.CursorFactory factory) {
            // Every subclass opens against SCHEMA_VERSION, so raising that constant is what
            // triggers onUpgrade.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            NLog.i("greenDAO", "Creating tables for schema version "
                    + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Configs are keyed by DAO class; DaoSession looks up exactly these three keys, so a DAO
        // not registered here fails there.
        registerDaoClass(CarIconDao.class);
        registerDaoClass(CarVersionDao.class);
        registerDaoClass(DiagLogHistoryInfoDao.class);
    }

    public DaoSession newSession() {
        // Defaults to a session-wide identity scope, which caches loaded entities for the life of
        // the session.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
