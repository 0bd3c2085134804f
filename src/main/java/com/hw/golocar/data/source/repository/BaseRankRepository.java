package com.hw.golocar.data.source.repository;

import android.app.Application;

import com.hw.golocar.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * Rankings of the user centre. No screen of this app shows them.
 */
public class BaseRankRepository {
    @Inject
    Application mContext;

    @Inject
    public BaseRankRepository(ServiceManager serviceManager) {
    }
}
