/*
 * Fills the mUserInfoRepository field of an already built CommentRepository. The instance method
 * is what the factory's injector runs after construction and rejects a null target, while the
 * static helper writes the same field from a provider given by the caller.
 */
package com.hw.golocar.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentRepository_MembersInjector
    implements MembersInjector<CommentRepository> {
  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  public CommentRepository_MembersInjector(
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<CommentRepository> create(
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new CommentRepository_MembersInjector(mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(CommentRepository instance) {
    // Checking here gives a clear message instead of a bare failure on the field assignment below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  /**
   * No null check is done, so a null instance throws on the assignment itself.
   */
  public static void injectMUserInfoRepository(
      CommentRepository instance, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
