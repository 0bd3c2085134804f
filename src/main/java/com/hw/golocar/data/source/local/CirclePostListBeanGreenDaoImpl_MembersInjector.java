/*
 * Fills the mCirclePostCommentBeanGreenDao field of a CirclePostListBeanGreenDaoImpl from a
 * provider of comment DAOs. The list DAO's factory calls injectMembers right after construction,
 * and the static method performs the same single assignment.
 */
package com.hw.golocar.data.source.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CirclePostListBeanGreenDaoImpl_MembersInjector implements MembersInjector<CirclePostListBeanGreenDaoImpl> {
    private final Provider<CirclePostCommentBeanGreenDaoImpl> mCirclePostCommentBeanGreenDaoProvider;

    public CirclePostListBeanGreenDaoImpl_MembersInjector(Provider<CirclePostCommentBeanGreenDaoImpl> mCirclePostCommentBeanGreenDaoProvider) {
        this.mCirclePostCommentBeanGreenDaoProvider = mCirclePostCommentBeanGreenDaoProvider;
    }

    public static MembersInjector<CirclePostListBeanGreenDaoImpl> create(Provider<CirclePostCommentBeanGreenDaoImpl> mCirclePostCommentBeanGreenDaoProvider) {
        return new CirclePostListBeanGreenDaoImpl_MembersInjector(mCirclePostCommentBeanGreenDaoProvider);
    }

    @Override
    public void injectMembers(CirclePostListBeanGreenDaoImpl instance) {
        // A null instance is rejected with an explicit message before the provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.mCirclePostCommentBeanGreenDao = mCirclePostCommentBeanGreenDaoProvider.get();
        }
    }

    /**
     * Unlike injectMembers, this has no null check. A null instance fails on the field write only
     * after the provider has already been called.
     */
    public static void injectMCirclePostCommentBeanGreenDao(CirclePostListBeanGreenDaoImpl instance, Provider<CirclePostCommentBeanGreenDaoImpl> mCirclePostCommentBeanGreenDaoProvider) {
        instance.mCirclePostCommentBeanGreenDao = mCirclePostCommentBeanGreenDaoProvider.get();
    }
}
