/*
 * Opens the greenDAO database on first request and hands out the one DaoSession that every DAO of
 * this schema is reached through.
 */
package com.renvenix.diagnose.module.dao;

import android.content.Context;

import com.renvenix.diagnose.Common.MyContext;

import org.greenrobot.greendao.database.StandardDatabase;

/** The diagnosis database ("diagnose.db" in the diagnosis folder): vehicle catalogue, versions, feedback history. */
public class DBManager {
    private static DBManager mInstance;
    private final DaoSession daoSession;

    private DBManager(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(
                new MyContext(context.getApplicationContext()), "diagnose.db", null);
        daoSession = new DaoMaster(new StandardDatabase(helper.getWritableDatabase())).newSession();
    }

    /**
     * Synchronized so that two threads cannot open the database twice. Only the first caller's
     * context is used. If opening throws, mInstance stays null and the next call tries again.
     */
    public static synchronized DBManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DBManager(context);
        }
        return mInstance;
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
