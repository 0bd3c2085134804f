/*
 * Provides PostDraftBeanGreenDaoImpl objects: each get call constructs one from the Application
 * supplied by the provider and finishes it with the members injector before returning it.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PostDraftBeanGreenDaoImpl_Factory implements Factory<PostDraftBeanGreenDaoImpl> {
  private final MembersInjector<PostDraftBeanGreenDaoImpl> postDraftBeanGreenDaoImplMembersInjector;

  /**
   * Consulted only when get runs, never while the factory itself is built.
   */
  private final Provider<Application> contextProvider;

  public PostDraftBeanGreenDaoImpl_Factory(
      MembersInjector<PostDraftBeanGreenDaoImpl> postDraftBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.postDraftBeanGreenDaoImplMembersInjector = postDraftBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public PostDraftBeanGreenDaoImpl get() {
    // If the provider, the constructor or the injector throws, the exception propagates and get
    // returns no object.
    return MembersInjectors.injectMembers(
        postDraftBeanGreenDaoImplMembersInjector,
        new PostDraftBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<PostDraftBeanGreenDaoImpl> create(
      MembersInjector<PostDraftBeanGreenDaoImpl> postDraftBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new PostDraftBeanGreenDaoImpl_Factory(
        postDraftBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
