/*
 * Stores and reads RealAdvertListBean rows through the greenDAO session that CommonCacheImpl
 * shares. Writes go through getWDaoSession and reads through getRDaoSession, which in the base
 * class return the same session. Saves and updates both map to insert-or-replace, so writing a
 * bean whose key exists overwrites that row, and getAdvertsOfSpace narrows the table to one space.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import com.hw.golocar.data.beans.RealAdvertListBean;
import com.hw.golocar.data.source.local.db.CommonCacheImpl;
import com.hw.golocar.data.beans.RealAdvertListBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * greenDAO cache of the adverts of the user centre.
 */
public class RealAdvertListBeanGreenDaoImpl extends CommonCacheImpl<RealAdvertListBean> {
    @Inject
    public RealAdvertListBeanGreenDaoImpl(Application context) {
        // Opens or reuses the shared session; it must complete before any DAO call below can work.
        super(context);
    }

    @Override
    public long saveSingleData(RealAdvertListBean singleData) {
        return getWDaoSession().getRealAdvertListBeanDao().insertOrReplace(singleData);
    }

    @Override
    public void saveMultiData(List<RealAdvertListBean> multiData) {
        getWDaoSession().getRealAdvertListBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public RealAdvertListBean getSingleDataFromCache(Long key) {
        // Returns null when no row has this key; with no identity scope each load builds a new
        // object, so two loads of one key give two separate beans.
        return getRDaoSession().getRealAdvertListBeanDao().load(key);
    }

    @Override
    public List<RealAdvertListBean> getMultiDataFromCache() {
        return getRDaoSession().getRealAdvertListBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getRealAdvertListBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(Long key) {
        getWDaoSession().getRealAdvertListBeanDao().deleteByKey(key);
    }

    @Override
    public void deleteSingleCache(RealAdvertListBean data) {
        getWDaoSession().getRealAdvertListBeanDao().delete(data);
    }

    @Override
    public void updateSingleData(RealAdvertListBean newData) {
        saveSingleData(newData);
    }

    @Override
    public long insertOrReplace(RealAdvertListBean newData) {
        return saveSingleData(newData);
    }

    @Override
    public boolean isInvalide() {
        // Always false, so any caller checking this flag never treats the advert cache as stale.
        return false;
    }

    /**
     * The adverts of one advert space, such as "boot".
     */
    public List<RealAdvertListBean> getAdvertsOfSpace(String space) {
        return getRDaoSession().getRealAdvertListBeanDao().queryBuilder()
                .where(RealAdvertListBeanDao.Properties.Space.eq(space)).list();
    }
}
