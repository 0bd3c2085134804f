/*
 * Stores and reads PostDigListBean rows through greenDAO under the CommonCacheImpl contract:
 * writes go through the DAO from getWDaoSession and reads through the one from getRDaoSession,
 * both inherited from the base class built with the Application.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import com.hw.golocar.data.beans.PostDigListBean;
import com.hw.golocar.data.source.local.db.CommonCacheImpl;

import java.util.List;

import javax.inject.Inject;

public class PostDigListBeanGreenDaoImpl extends CommonCacheImpl<PostDigListBean> {
    @Inject
    public PostDigListBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(PostDigListBean newsBean) {
        // Insert-or-replace returns the row id and overwrites any row with the same key instead of
        // failing on a duplicate.
        return getWDaoSession().getPostDigListBeanDao().insertOrReplace(newsBean);
    }

    @Override
    public void saveMultiData(List<PostDigListBean> newsBeanList) {
        // The whole list is written in one transaction, so a failing row rolls back the others.
        getWDaoSession().getPostDigListBeanDao().insertOrReplaceInTx(newsBeanList);
    }

    @Override
    public PostDigListBean getSingleDataFromCache(Long id) {
        // Gives null when no row has this key.
        return getRDaoSession().getPostDigListBeanDao().load(id);
    }

    @Override
    public List<PostDigListBean> getMultiDataFromCache() {
        return getRDaoSession().getPostDigListBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getPostDigListBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(Long id) {
        getWDaoSession().getPostDigListBeanDao().deleteByKey(id);
    }

    @Override
    public void deleteSingleCache(PostDigListBean data) {
        getWDaoSession().getPostDigListBeanDao().delete(data);
    }

    @Override
    public void updateSingleData(PostDigListBean single) {
        // Delegates to insert-or-replace, so updating a bean whose key is absent inserts it rather
        // than doing nothing.
        saveSingleData(single);
    }

    @Override
    public long insertOrReplace(PostDigListBean invadeNewsBean) {
        return saveSingleData(invadeNewsBean);
    }

    @Override
    public boolean isInvalide() {
        return false;
    }
}
