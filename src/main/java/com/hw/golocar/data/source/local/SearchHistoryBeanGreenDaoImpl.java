package com.hw.golocar.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local cache of SearchHistoryBean. No screen of this app keeps such rows; the Dagger components build it for
 * the classes that are injected with it.
 */
public class SearchHistoryBeanGreenDaoImpl {
    @Inject
    public SearchHistoryBeanGreenDaoImpl(Application context) {
    }
}
