/*
 * Creates CirclePostListBeanGreenDaoImpl objects in two steps: construct with the Application from
 * contextProvider, then apply the members injector. When that injector is
 * CirclePostListBeanGreenDaoImpl_MembersInjector, the second step sets
 * mCirclePostCommentBeanGreenDao, so the list DAO receives its comment DAO only after its
 * constructor has finished.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CirclePostListBeanGreenDaoImpl_Factory implements Factory<CirclePostListBeanGreenDaoImpl> {
    /**
     * Runs after construction; an injector that sets nothing leaves mCirclePostCommentBeanGreenDao
     * as the constructor left it.
     */
    private final MembersInjector<CirclePostListBeanGreenDaoImpl> circlePostListBeanGreenDaoImplMembersInjector;

    private final Provider<Application> contextProvider;

    public CirclePostListBeanGreenDaoImpl_Factory(MembersInjector<CirclePostListBeanGreenDaoImpl> circlePostListBeanGreenDaoImplMembersInjector,
                                                  Provider<Application> contextProvider) {
        this.circlePostListBeanGreenDaoImplMembersInjector = circlePostListBeanGreenDaoImplMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public CirclePostListBeanGreenDaoImpl get() {
        return MembersInjectors.injectMembers(
                circlePostListBeanGreenDaoImplMembersInjector,
                new CirclePostListBeanGreenDaoImpl(contextProvider.get()));
    }

    public static Factory<CirclePostListBeanGreenDaoImpl> create(MembersInjector<CirclePostListBeanGreenDaoImpl> circlePostListBeanGreenDaoImplMembersInjector,
                                                                 Provider<Application> contextProvider) {
        return new CirclePostListBeanGreenDaoImpl_Factory(circlePostListBeanGreenDaoImplMembersInjector, contextProvider);
    }
}
