/*
 * Sets the mRealAdvertListBeanGreenDao field on AllAdvertListBeanGreenDaoImpl instances from a
 * provider. The matching factory uses this after construction, and the static helper lets other
 * code inject the same field with a provider of its own. Because the field is written directly, it
 * must be visible within this package.
 */
package com.hw.golocar.data.source.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllAdvertListBeanGreenDaoImpl_MembersInjector
    implements MembersInjector<AllAdvertListBeanGreenDaoImpl> {
  private final Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider;

  public AllAdvertListBeanGreenDaoImpl_MembersInjector(
      Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider) {
    this.mRealAdvertListBeanGreenDaoProvider = mRealAdvertListBeanGreenDaoProvider;
  }

  public static MembersInjector<AllAdvertListBeanGreenDaoImpl> create(
      Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider) {
    return new AllAdvertListBeanGreenDaoImpl_MembersInjector(mRealAdvertListBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(AllAdvertListBeanGreenDaoImpl instance) {
    // Fails fast on null with a clear message, instead of throwing a less clear
    // NullPointerException at the field assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRealAdvertListBeanGreenDao = mRealAdvertListBeanGreenDaoProvider.get();
  }

  /**
   * Sets just this one field from the provider given, with no null check on the instance, so a
   * null instance throws at the assignment.
   */
  public static void injectMRealAdvertListBeanGreenDao(
      AllAdvertListBeanGreenDaoImpl instance,
      Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider) {
    instance.mRealAdvertListBeanGreenDao = mRealAdvertListBeanGreenDaoProvider.get();
  }
}
