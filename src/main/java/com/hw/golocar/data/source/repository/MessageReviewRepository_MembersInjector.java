/*
 * Finishes a MessageReviewRepository after it is constructed by setting its mUserInfoRepository
 * field from a UserInfoRepository provider. injectMembers throws NullPointerException on a null
 * instance before it touches the provider. The static injectMUserInfoRepository makes the same
 * assignment with a provider the caller supplies, and it has no null check.
 */
package com.hw.golocar.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageReviewRepository_MembersInjector implements MembersInjector<MessageReviewRepository> {

    private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

    public MessageReviewRepository_MembersInjector(
            Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    }

    public static MembersInjector<MessageReviewRepository> create(
            Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        return new MessageReviewRepository_MembersInjector(mUserInfoRepositoryProvider);
    }


    @Override
    public void injectMembers(MessageReviewRepository instance) {
        if(instance == null){
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is queried on every call, so injecting again may replace the field with a
        // different UserInfoRepository.
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    }

    public static void injectMUserInfoRepository(MessageReviewRepository instance,Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
        instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    }
}
