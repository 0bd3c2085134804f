package com.hw.golocar.data.source.repository;

import android.app.Application;

import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * News of the user centre. No screen of this app shows them.
 */
public class BaseInfoRepository {
    @Inject
    Application mContext;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public BaseInfoRepository(ServiceManager serviceManager) {
    }
}
