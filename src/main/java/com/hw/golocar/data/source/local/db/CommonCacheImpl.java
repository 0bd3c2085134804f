package com.hw.golocar.data.source.local.db;

import android.app.Application;

import com.hw.golocar.data.beans.DaoMaster;
import com.hw.golocar.data.beans.DaoSession;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

import java.util.List;

/**
 * Base of the greenDAO caches: every cache of one Application shares one session on the local
 * database "golocar_db". The session keeps no identity scope, so a read always sees the last write.
 */
public abstract class CommonCacheImpl<T> {
    private static final String DB_NAME = "golocar_db";
    private static Application sApplication;
    private static DaoSession sDaoSession;

    public CommonCacheImpl(Application context) {
        synchronized (CommonCacheImpl.class) {
            if (sDaoSession == null || sApplication != context) {
                if (sDaoSession != null) {
                    sDaoSession.getDatabase().close();
                }
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
                sDaoSession = new DaoMaster(helper.getWritableDb()).newSession(IdentityScopeType.None);
                sApplication = context;
            }
        }
    }

    /** The session that writes. */
    protected DaoSession getWDaoSession() {
        return sDaoSession;
    }

    /** The session that reads. */
    protected DaoSession getRDaoSession() {
        return sDaoSession;
    }

    public abstract long saveSingleData(T singleData);

    public abstract void saveMultiData(List<T> multiData);

    public abstract T getSingleDataFromCache(Long key);

    public abstract List<T> getMultiDataFromCache();

    public abstract void clearTable();

    public abstract void deleteSingleCache(Long key);

    public abstract void deleteSingleCache(T data);

    public abstract void updateSingleData(T newData);

    public abstract long insertOrReplace(T newData);

    public abstract boolean isInvalide();
}
