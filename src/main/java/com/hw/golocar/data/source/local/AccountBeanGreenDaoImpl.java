/*
 * Stores and looks up AccountBean rows through the AccountBeanDao of the CommonCacheImpl sessions.
 * Inserts, deletes and clears go through getWDaoSession, and lookups go through getRDaoSession.
 * The update and insertOrReplace overrides both route into saveSingleData, so every single-row
 * write is one insert-or-replace on the primary key. saveAccountName adds a check by name on top
 * of that key-based storage.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import com.hw.golocar.data.beans.AccountBean;
import com.hw.golocar.data.source.local.db.CommonCacheImpl;
import com.hw.golocar.data.beans.AccountBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * greenDAO cache of the account names that signed in on this device.
 */
public class AccountBeanGreenDaoImpl extends CommonCacheImpl<AccountBean> {
    @Inject
    public AccountBeanGreenDaoImpl(Application context) {
        super(context);
    }

    @Override
    public long saveSingleData(AccountBean singleData) {
        // A row whose key is already stored is overwritten, not duplicated; the returned long is
        // the row id greenDAO gives back.
        return getWDaoSession().getAccountBeanDao().insertOrReplace(singleData);
    }

    @Override
    public void saveMultiData(List<AccountBean> multiData) {
        getWDaoSession().getAccountBeanDao().insertOrReplaceInTx(multiData);
    }

    @Override
    public AccountBean getSingleDataFromCache(Long key) {
        return getRDaoSession().getAccountBeanDao().load(key);
    }

    @Override
    public List<AccountBean> getMultiDataFromCache() {
        return getRDaoSession().getAccountBeanDao().loadAll();
    }

    @Override
    public void clearTable() {
        getWDaoSession().getAccountBeanDao().deleteAll();
    }

    @Override
    public void deleteSingleCache(Long key) {
        getWDaoSession().getAccountBeanDao().deleteByKey(key);
    }

    @Override
    public void deleteSingleCache(AccountBean data) {
        getWDaoSession().getAccountBeanDao().delete(data);
    }

    @Override
    public void updateSingleData(AccountBean newData) {
        // This goes through insert-or-replace, so updating a row that is not yet stored inserts
        // it.
        saveSingleData(newData);
    }

    @Override
    public long insertOrReplace(AccountBean newData) {
        return saveSingleData(newData);
    }

    @Override
    public boolean isInvalide() {
        return false;
    }

    /**
     * Saves the account name once; a name already kept is left as it is.
     */
    public void saveAccountName(String accountName) {
        List<AccountBean> same = getRDaoSession().getAccountBeanDao().queryBuilder()
                .where(AccountBeanDao.Properties.AccountName.eq(accountName)).list();
        // Example: two calls with "driver01" find no match the first time and insert one row, then
        // find that row and store nothing.
        if (same.isEmpty()) {
            saveSingleData(new AccountBean(null, accountName));
        }
    }
}
