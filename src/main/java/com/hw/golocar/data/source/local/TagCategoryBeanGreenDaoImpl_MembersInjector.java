/*
 * Fills the mUserTagBeanGreenDao field of a TagCategoryBeanGreenDaoImpl that already exists,
 * taking the value from a Provider each time. injectMembers is the path used on an instance after
 * construction, for example from a factory's get(). The static helper sets the same field from an
 * explicitly passed provider.
 */
package com.hw.golocar.data.source.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TagCategoryBeanGreenDaoImpl_MembersInjector
    implements MembersInjector<TagCategoryBeanGreenDaoImpl> {
  private final Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoProvider;

  public TagCategoryBeanGreenDaoImpl_MembersInjector(
      Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoProvider) {
    this.mUserTagBeanGreenDaoProvider = mUserTagBeanGreenDaoProvider;
  }

  public static MembersInjector<TagCategoryBeanGreenDaoImpl> create(
      Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoProvider) {
    return new TagCategoryBeanGreenDaoImpl_MembersInjector(mUserTagBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(TagCategoryBeanGreenDaoImpl instance) {
    // A null target is rejected with NullPointerException before the provider is touched, so no
    // dependency is obtained for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserTagBeanGreenDao = mUserTagBeanGreenDaoProvider.get();
  }

  /**
   * Unlike injectMembers, this has no null check of its own. It calls get() on the passed
   * provider, so repeated calls may assign different objects.
   */
  public static void injectMUserTagBeanGreenDao(
      TagCategoryBeanGreenDaoImpl instance,
      Provider<UserTagBeanGreenDaoImpl> mUserTagBeanGreenDaoProvider) {
    instance.mUserTagBeanGreenDao = mUserTagBeanGreenDaoProvider.get();
  }
}
