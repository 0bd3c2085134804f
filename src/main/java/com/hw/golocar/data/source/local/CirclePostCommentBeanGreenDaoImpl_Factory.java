/*
 * Produces CirclePostCommentBeanGreenDaoImpl instances by constructing each one from the current
 * Application and then running field injection on it. The factory holds nothing but the two
 * providers, so repeated get() calls are independent of one another.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CirclePostCommentBeanGreenDaoImpl_Factory implements Factory<CirclePostCommentBeanGreenDaoImpl> {
    private final MembersInjector<CirclePostCommentBeanGreenDaoImpl> circlePostCommentBeanGreenDaoImplMembersInjector;

    private final Provider<Application> contextProvider;

    public CirclePostCommentBeanGreenDaoImpl_Factory(MembersInjector<CirclePostCommentBeanGreenDaoImpl> circlePostCommentBeanGreenDaoImplMembersInjector,
                                                     Provider<Application> contextProvider) {
        this.circlePostCommentBeanGreenDaoImplMembersInjector = circlePostCommentBeanGreenDaoImplMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public CirclePostCommentBeanGreenDaoImpl get() {
        // contextProvider.get() is evaluated on each call, so the Application comes from the
        // provider every time rather than being captured when the factory is built.
        return MembersInjectors.injectMembers(
                circlePostCommentBeanGreenDaoImplMembersInjector,
                new CirclePostCommentBeanGreenDaoImpl(contextProvider.get()));
    }

    /**
     * Gives the same result as the constructor, building a factory around the two providers passed
     * in.
     */
    public static Factory<CirclePostCommentBeanGreenDaoImpl> create(MembersInjector<CirclePostCommentBeanGreenDaoImpl> circlePostCommentBeanGreenDaoImplMembersInjector,
                                                                    Provider<Application> contextProvider) {
        return new CirclePostCommentBeanGreenDaoImpl_Factory(circlePostCommentBeanGreenDaoImplMembersInjector, contextProvider);
    }
}
