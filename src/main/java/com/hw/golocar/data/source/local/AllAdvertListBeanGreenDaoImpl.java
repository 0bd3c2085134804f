package com.hw.golocar.data.source.local;

import android.app.Application;

import com.hw.golocar.data.beans.RealAdvertListBean;

import java.util.List;

import javax.inject.Inject;

/**
 * The adverts of all advert spaces, kept in the advert table of the local database.
 */
public class AllAdvertListBeanGreenDaoImpl {
    public static final String SPACE_BOOT = "boot";

    @Inject
    RealAdvertListBeanGreenDaoImpl mRealAdvertListBeanGreenDao;

    @Inject
    public AllAdvertListBeanGreenDaoImpl(Application context) {
    }

    /**
     * Replaces the kept adverts with the given ones.
     */
    public void saveAdverts(List<RealAdvertListBean> adverts) {
        mRealAdvertListBeanGreenDao.clearTable();
        mRealAdvertListBeanGreenDao.saveMultiData(adverts);
    }

    /**
     * The adverts of the start screen.
     */
    public List<RealAdvertListBean> getBootAdvert() {
        return mRealAdvertListBeanGreenDao.getAdvertsOfSpace(SPACE_BOOT);
    }
}
