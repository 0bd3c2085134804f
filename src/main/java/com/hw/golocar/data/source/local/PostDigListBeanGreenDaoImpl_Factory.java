/*
 * Produces PostDigListBeanGreenDaoImpl for Dagger by constructing it with the provided Application
 * and then applying the members injector; create is the static way to obtain such a factory.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostDigListBeanGreenDaoImpl_Factory implements Factory<PostDigListBeanGreenDaoImpl> {
  private final MembersInjector<PostDigListBeanGreenDaoImpl> postDigListBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public PostDigListBeanGreenDaoImpl_Factory(
      MembersInjector<PostDigListBeanGreenDaoImpl> postDigListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.postDigListBeanGreenDaoImplMembersInjector = postDigListBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public PostDigListBeanGreenDaoImpl get() {
    // No instance is reused; repeated get calls each build and inject a new cache object.
    return MembersInjectors.injectMembers(
        postDigListBeanGreenDaoImplMembersInjector,
        new PostDigListBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<PostDigListBeanGreenDaoImpl> create(
      MembersInjector<PostDigListBeanGreenDaoImpl> postDigListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new PostDigListBeanGreenDaoImpl_Factory(
        postDigListBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
