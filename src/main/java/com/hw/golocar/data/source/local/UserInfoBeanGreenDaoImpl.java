/*
 * Keeps UserInfoBean rows in the greenDAO table behind the session shared by CommonCacheImpl,
 * offering single and bulk saves, loads by key or of the whole table, and deletes by key, by bean
 * or of all rows.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import com.hw.golocar.data.beans.UserInfoBean;
import com.hw.golocar.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

/**
 * greenDAO cache of the users of the user centre, by user id.
 */
public class UserInfoBeanGreenDaoImpl extends CommonCacheImpl<UserInfoBean> {
    @Inject
    public UserInfoBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(UserInfoBean singleData) {
        return getWDaoSession().getUserInfoBeanDao().insertOrReplace(singleData);
    }

    @Override
    public void saveMultiData(List<UserInfoBean> multiData) {
        // insertOrReplaceInTx writes the whole list in one transaction, so a failure part way
        // leaves none of the list saved; rows whose key already exists are overwritten.
        getWDaoSession().getUserInfoBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public UserInfoBean getSingleDataFromCache(Long key) {
        return getRDaoSession().getUserInfoBeanDao().load(key);
    }

    @Override
    public List<UserInfoBean> getMultiDataFromCache() {
        return getRDaoSession().getUserInfoBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getUserInfoBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(Long key) {
        getWDaoSession().getUserInfoBeanDao().deleteByKey(key);
    }

    @Override
    public void deleteSingleCache(UserInfoBean data) {
        getWDaoSession().getUserInfoBeanDao().delete(data);
    }

    @Override
    public void updateSingleData(UserInfoBean newData) {
        // An update of a key not yet stored inserts it, since it is the same insert-or-replace as
        // saveSingleData.
        saveSingleData(newData);
    }

    @Override
    public long insertOrReplace(UserInfoBean newData) {
        return saveSingleData(newData);
    }

    @Override
    public boolean isInvalide() {
        return false;
    }
}
