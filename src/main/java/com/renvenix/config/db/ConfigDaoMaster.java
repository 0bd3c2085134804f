/*
 * Registers the single ConfigInfoDao with greenDAO and hands out sessions bound to one database at
 * schema version 1. OpenHelper creates the table when Android first creates the database file.
 * DevOpenHelper answers a version rise by dropping and recreating the table, so stored rows are
 * lost. The constructor must register the DAO class before newSession is called, because each
 * ConfigDaoSession copies its settings out of the shared daoConfigMap.
 */
package com.renvenix.config.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class ConfigDaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper, so raising it makes existing databases go through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        ConfigInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        ConfigInfoDao.dropTable(db, ifExists);
    }
    
    public abstract static class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // False means the table is created without IF NOT EXISTS, which holds because onCreate
            // only runs on a new database.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // True lets the drop pass even if the table is missing; onCreate then rebuilds it
            // empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public ConfigDaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Fills daoConfigMap, which ConfigDaoSession looks up by ConfigInfoDao.class.
        registerDaoClass(ConfigInfoDao.class);
    }

    @Override
    public ConfigDaoSession newSession() {
        // Session scope caches loaded entities per session, so the same key returns the same
        // object within it.
        return new ConfigDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public ConfigDaoSession newSession(IdentityScopeType type) {
        return new ConfigDaoSession(db, type, daoConfigMap);
    }
    
}
