/*
 * Sets the mUserInfoRepository field of an existing BillRepository from a stored provider.
 * injectMembers does this for a whole instance and rejects null, while the static helper sets the
 * same field using a provider the caller passes in.
 */
package com.hw.golocar.data.source.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BillRepository_MembersInjector implements MembersInjector<BillRepository> {
  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;

  public BillRepository_MembersInjector(
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
  }

  public static MembersInjector<BillRepository> create(
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    return new BillRepository_MembersInjector(mUserInfoRepositoryProvider);
  }

  @Override
  public void injectMembers(BillRepository instance) {
    // A null target fails at once with a NullPointerException rather than later, on the field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  /**
   * This helper has no null check, so a null instance throws on the assignment instead.
   */
  public static void injectMUserInfoRepository(
      BillRepository instance, Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }
}
