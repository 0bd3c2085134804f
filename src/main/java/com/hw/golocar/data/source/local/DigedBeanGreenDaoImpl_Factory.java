/*
 * Builds one DigedBeanGreenDaoImpl per get call: the constructor runs first with the Application
 * from contextProvider, then member injection runs on that object. The factory keeps no instance,
 * only its two providers.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds DigedBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class DigedBeanGreenDaoImpl_Factory implements Factory<DigedBeanGreenDaoImpl> {
  /**
   * Runs against each instance this factory creates.
   */
  private final MembersInjector<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplMembersInjector;

  /**
   * Read anew on each get.
   */
  private final Provider<Application> contextProvider;

  public DigedBeanGreenDaoImpl_Factory(
      MembersInjector<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.digedBeanGreenDaoImplMembersInjector = digedBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public DigedBeanGreenDaoImpl get() {
    // The value of injectMembers is the constructed object itself, returned after injection.
    return MembersInjectors.injectMembers(digedBeanGreenDaoImplMembersInjector, new DigedBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static form of the constructor with identical arguments.
   */
  public static Factory<DigedBeanGreenDaoImpl> create(
      MembersInjector<DigedBeanGreenDaoImpl> digedBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new DigedBeanGreenDaoImpl_Factory(digedBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
