package com.hw.golocar.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * Local cache of CirclePostListBean. No screen of this app keeps such rows; the Dagger components build it for
 * the classes that are injected with it.
 */
public class CirclePostListBeanGreenDaoImpl {
    @Inject
    CirclePostCommentBeanGreenDaoImpl mCirclePostCommentBeanGreenDao;

    @Inject
    public CirclePostListBeanGreenDaoImpl(Application context) {
    }
}
