/*
 * Dagger Factory for QAListInfoBeanGreenDaoImpl that builds each instance from a provided
 * Application and then runs member injection on it.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class QAListInfoBeanGreenDaoImpl_Factory implements Factory<QAListInfoBeanGreenDaoImpl> {
  /**
   * Holds the injector that get applies to every newly constructed object.
   */
  private final MembersInjector<QAListInfoBeanGreenDaoImpl> qAListInfoBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public QAListInfoBeanGreenDaoImpl_Factory(
      MembersInjector<QAListInfoBeanGreenDaoImpl> qAListInfoBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.qAListInfoBeanGreenDaoImplMembersInjector = qAListInfoBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public QAListInfoBeanGreenDaoImpl get() {
    // For example, three get calls create three separate caches, each built from
    // contextProvider.get() at the time of its call.
    return MembersInjectors.injectMembers(
        qAListInfoBeanGreenDaoImplMembersInjector,
        new QAListInfoBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Equivalent to calling the public constructor with the same two arguments.
   */
  public static Factory<QAListInfoBeanGreenDaoImpl> create(
      MembersInjector<QAListInfoBeanGreenDaoImpl> qAListInfoBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new QAListInfoBeanGreenDaoImpl_Factory(
        qAListInfoBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
