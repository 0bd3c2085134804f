/*
 * Persists QAListInfoBean entries through greenDAO as a CommonCacheImpl: mutations use the DAO
 * from getWDaoSession, lookups use the one from getRDaoSession, and each method makes a single DAO
 * call.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import com.hw.golocar.data.beans.qa.QAListInfoBean;
import com.hw.golocar.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

public class QAListInfoBeanGreenDaoImpl extends CommonCacheImpl<QAListInfoBean> {
    @Inject
    public QAListInfoBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(QAListInfoBean newsBean) {
        return getWDaoSession().getQAListInfoBeanDao().insertOrReplace(newsBean);
    }

    @Override
    public void saveMultiData(List<QAListInfoBean> newsBeanList) {
        // Inserted or replaced inside one transaction, so the batch lands as a whole or not at
        // all.
        getWDaoSession().getQAListInfoBeanDao().insertOrReplaceInTx(newsBeanList);
    }

    @Override
    public QAListInfoBean getSingleDataFromCache(Long id) {
        // Gives null when the key has no row.
        return getRDaoSession().getQAListInfoBeanDao().load(id);
    }

    @Override
    public List<QAListInfoBean> getMultiDataFromCache() {
        return getRDaoSession().getQAListInfoBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getQAListInfoBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(Long id) {
        // Removes by primary key; a key with no row changes nothing.
        getWDaoSession().getQAListInfoBeanDao().deleteByKey(id);
    }

    @Override
    public void deleteSingleCache(QAListInfoBean data) {
        getWDaoSession().getQAListInfoBeanDao().delete(data);
    }

    @Override
    public void updateSingleData(QAListInfoBean single) {
        // Unlike saving, this issues an update only, so a bean whose key is not stored is not
        // added.
        getWDaoSession().getQAListInfoBeanDao().update(single);
    }

    @Override
    public long insertOrReplace(QAListInfoBean invadeNewsBean) {
        return getWDaoSession().getQAListInfoBeanDao().insertOrReplace(invadeNewsBean);
    }

    @Override
    public boolean isInvalide() {
        // Constant false, whatever the table holds.
        return false;
    }
}
