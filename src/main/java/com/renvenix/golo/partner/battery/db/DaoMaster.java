/*
 * Owns the single open connection to the "battery" database and the DaoSession built on it.
 * getInstance lazily opens it writable through OpenHelper, using context and version from
 * ApplicationConfig; the constructor registers the history DAO and stores the session statically
 * for getSession. release closes the database and clears both statics, so the next getInstance
 * reopens it.
 */
package com.renvenix.golo.partner.battery.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.renvenix.golo3.six.config.ApplicationConfig;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    private static final String TAG = DaoMaster.class.getSimpleName();

    private static DaoSession daoSession;
    private static DaoMaster instance;

    public static DaoMaster getInstance() {
        if (instance == null) {
            synchronized (DaoMaster.class) {
                if (instance == null) {
                    // Runs under the lock after a second null check, so racing threads build only
                    // one instance.
                    OpenHelper helper = new OpenHelper(ApplicationConfig.context);
                    SQLiteDatabase database = helper.getWritableDatabase();
                    instance = new DaoMaster(database);
                }
            }
        }
        return instance;
    }

    public static void release() {
        synchronized (DaoMaster.class) {
            if (instance != null) {
                // daoSession is static and cleared below, so getSession on an old DaoMaster
                // reference then returns null.
                instance.getDatabase().close();
            }
            instance = null;
            daoSession = null;
        }
    }

    public static class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context) {
            super(context, "battery", null, ApplicationConfig.appInfo.db_version);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i(TAG, "Creating tables for schema version " + ApplicationConfig.appInfo.db_version);
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i(TAG, "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, ApplicationConfig.appInfo.db_version);
        // Must precede building the session: DaoSession looks up and clones this DAO's config in
        // daoConfigMap.
        registerDaoClass(BatteryTestHistoryDao.class);

        //数据库配置
        daoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession getSession() {
        return daoSession;
    }

    @Override
    public AbstractDaoSession newSession() {
        return null;
    }

    @Override
    public AbstractDaoSession newSession(IdentityScopeType type) {
        return null;
    }

    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        BatteryTestHistoryDao.createTable(db, ifNotExists);
    }


    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        BatteryTestHistoryDao.dropTable(db, ifExists);
    }


}
