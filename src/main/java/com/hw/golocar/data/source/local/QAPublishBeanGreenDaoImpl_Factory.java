/*
 * Dagger factory that builds a QAPublishBeanGreenDaoImpl on demand: each get() asks the
 * Application provider for its value, runs the constructor with it, passes the new object through
 * the members injector and returns that same object.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds QAPublishBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class QAPublishBeanGreenDaoImpl_Factory implements Factory<QAPublishBeanGreenDaoImpl> {
  private final MembersInjector<QAPublishBeanGreenDaoImpl> qAPublishBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public QAPublishBeanGreenDaoImpl_Factory(
      MembersInjector<QAPublishBeanGreenDaoImpl> qAPublishBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.qAPublishBeanGreenDaoImplMembersInjector = qAPublishBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public QAPublishBeanGreenDaoImpl get() {
    // Nothing is cached here, so each get() yields a new object; the constructor runs first so the
    // members injector works on a fully built instance, and injectMembers hands back the instance
    // it was given.
    return MembersInjectors.injectMembers(qAPublishBeanGreenDaoImplMembersInjector, new QAPublishBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<QAPublishBeanGreenDaoImpl> create(
      MembersInjector<QAPublishBeanGreenDaoImpl> qAPublishBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new QAPublishBeanGreenDaoImpl_Factory(qAPublishBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
