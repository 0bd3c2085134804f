package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Bills of the user centre's wallet. No screen of this app shows one; GuidePresenter holds it.
 */
public class BillRepository {
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public BillRepository(ServiceManager serviceManager) {
    }
}
