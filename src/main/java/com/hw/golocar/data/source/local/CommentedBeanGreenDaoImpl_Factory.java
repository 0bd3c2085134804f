/*
 * Hands out CommentedBeanGreenDaoImpl instances. Each get reads the Application from
 * contextProvider, builds the object and lets the members injector set its fields before the
 * object is returned. No instance is reused across calls.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds CommentedBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class CommentedBeanGreenDaoImpl_Factory implements Factory<CommentedBeanGreenDaoImpl> {
  /**
   * Set once in the constructor and applied to every instance this factory builds.
   */
  private final MembersInjector<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public CommentedBeanGreenDaoImpl_Factory(
      MembersInjector<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.commentedBeanGreenDaoImplMembersInjector = commentedBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public CommentedBeanGreenDaoImpl get() {
    // injectMembers runs the injector on this new object and returns that same object, so callers
    // get it already filled.
    return MembersInjectors.injectMembers(commentedBeanGreenDaoImplMembersInjector, new CommentedBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<CommentedBeanGreenDaoImpl> create(
      MembersInjector<CommentedBeanGreenDaoImpl> commentedBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new CommentedBeanGreenDaoImpl_Factory(commentedBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
