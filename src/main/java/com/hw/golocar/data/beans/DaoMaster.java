/*
 * Ties the five local entity tables together. The static helpers create or drop every table
 * through each DAO's own SQL, and the constructor registers the same five DAO classes so the base
 * class builds their configurations. newSession hands those configurations to a DaoSession, and
 * DevOpenHelper calls the helpers when the open helper finds a new or outdated database file. A
 * DAO added to the schema must go into all three lists here, or its table is missing or its
 * session DAO has no configuration.
 */
package com.hw.golocar.data.beans;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's local database (schema version 1), in the shape greenDAO generates: it knows
 * every DAO class and opens sessions on one database.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number makes existing installs run DevOpenHelper.onUpgrade on the next open,
     * which empties every table.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        UserInfoBeanDao.createTable(db, ifNotExists);
        AccountBeanDao.createTable(db, ifNotExists);
        RealAdvertListBeanDao.createTable(db, ifNotExists);
        PostDigListBeanDao.createTable(db, ifNotExists);
        QAListInfoBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        UserInfoBeanDao.dropTable(db, ifExists);
        AccountBeanDao.dropTable(db, ifExists);
        RealAdvertListBeanDao.dropTable(db, ifExists);
        PostDigListBeanDao.dropTable(db, ifExists);
        QAListInfoBeanDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserInfoBeanDao.class);
        registerDaoClass(AccountBeanDao.class);
        registerDaoClass(RealAdvertListBeanDao.class);
        registerDaoClass(PostDigListBeanDao.class);
        registerDaoClass(QAListInfoBeanDao.class);
    }

    @Override
    public DaoSession newSession() {
        // With IdentityScopeType.Session, loading the same key twice within one session returns
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; an upgrade drops and recreates them, the data being a cache
     * of the servers.
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
