/*
 * Keeps one greenDAO session over the black-box database, created lazily by getInstance. On top of
 * BlackBoxDataBeanDao it offers insert, a newest-first search and delete by start time. The nested
 * Session holds the single DAO and a session-wide identity scope that caches loaded entities,
 * which is why bulk deletes clear it afterwards.
 */
package com.renvenix.diagnose.module.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renvenix.diagnose.Common.MyContext;
import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.List;

/** The black-box recordings read from connectors, in the database "blackbox.db" of the diagnosis folder. */
public class BlackboxDBManager {
    /**
     * Raising this makes onUpgrade drop and recreate the table, which discards every stored
     * recording.
     */
    private static final int VERSION = 1;
    private static BlackboxDBManager mInstance;
    private final Session session;

    private BlackboxDBManager(Context context) {
        // The application context is used so the singleton does not keep an activity alive.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(new MyContext(context.getApplicationContext()), "blackbox.db", null, VERSION) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                BlackBoxDataBeanDao.createTable(db, false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                BlackBoxDataBeanDao.dropTable(db, true);
                onCreate(db);
            }
        };
        // getWritableDatabase opens or creates the file here. The first getInstance call therefore
        // does disk work, and it fails if the database cannot be opened.
        session = new Session(new StandardDatabase(helper.getWritableDatabase()));
    }

    /**
     * Synchronized so that concurrent first calls build only one instance. Later calls ignore
     * their context argument.
     */
    public static synchronized BlackboxDBManager getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new BlackboxDBManager(context);
        }
        return mInstance;
    }

    public Session getDaoSession() {
        return session;
    }

    public BlackBoxDataBeanDao getBlackboxDao() {
        return session.getBlackBoxDataBeanDao();
    }

    public void saveReport(BlackBoxDataBean bean) {
        getBlackboxDao().insert(bean);
    }

    /** The recordings started before endTime (seconds), newest first; all of them when endTime is empty. */
    public List<BlackBoxDataBean> searchData(String endTime) {
        // All rows are loaded and then filtered in memory. Ordering is by id, so "newest" means
        // last inserted, not the latest time value.
        List<BlackBoxDataBean> all = getBlackboxDao().queryBuilder()
                .orderDesc(BlackBoxDataBeanDao.Properties.Id).list();
        if (endTime == null || endTime.isEmpty()) {
            return all;
        }
        // With endTime "500", rows timed "400", "600" and "x" parse to 400, 600 and 0, so the
        // first and third are kept. An unparseable endTime gives 0, which keeps only negative
        // times.
        long end = toLong(endTime);
        List<BlackBoxDataBean> before = new ArrayList<>();
        for (BlackBoxDataBean bean : all) {
            if (toLong(bean.getTime()) < end) {
                before.add(bean);
            }
        }
        return before;
    }

    /** Deletes the recordings of that start time. */
    public void delReportByTime(String time) {
        getBlackboxDao().queryBuilder().where(BlackBoxDataBeanDao.Properties.Time.eq(time))
                .buildDelete().executeDeleteWithoutDetachingEntities();
        // The bulk delete bypasses the identity scope. Clearing it here drops cached entities of
        // the deleted rows so later loads do not return them.
        session.clear();
    }

    private static long toLong(String text) {
        try {
            // A null text throws NullPointerException and bad text throws NumberFormatException.
            // Both are RuntimeExceptions, so either one yields 0.
            return Long.parseLong(text.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The session of the black-box database. */
    public static class Session extends AbstractDaoSession {
        private final DaoConfig config;
        private final BlackBoxDataBeanDao dao;

        Session(Database db) {
            super(db);
            config = new DaoConfig(db, BlackBoxDataBeanDao.class);
            config.initIdentityScope(IdentityScopeType.Session);
            dao = new BlackBoxDataBeanDao(config, this);
            registerDao(BlackBoxDataBean.class, dao);
        }

        public BlackBoxDataBeanDao getBlackBoxDataBeanDao() {
            return dao;
        }

        public void clear() {
            config.getIdentityScope().clear();
        }
    }
}
