package com.hw.golocar.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local cache of FlushMessageBean. No screen of this app keeps such rows; the Dagger components build it for
 * the classes that are injected with it.
 */
public class FlushMessageBeanGreenDaoImpl {
    @Inject
    public FlushMessageBeanGreenDaoImpl(Application context) {
    }
}
