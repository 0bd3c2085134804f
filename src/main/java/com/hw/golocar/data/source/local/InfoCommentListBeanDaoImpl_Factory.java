/*
 * Produces InfoCommentListBeanDaoImpl for Dagger. The Application from contextProvider is handed
 * to the constructor, then the members injector runs on the new instance, which get returns. No
 * object is retained between calls.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds InfoCommentListBeanDaoImpl from the Application and then fills its injected fields.
 */
public final class InfoCommentListBeanDaoImpl_Factory implements Factory<InfoCommentListBeanDaoImpl> {
  /**
   * Applied to each object after its constructor.
   */
  private final MembersInjector<InfoCommentListBeanDaoImpl> infoCommentListBeanDaoImplMembersInjector;

  /**
   * Consulted once per get.
   */
  private final Provider<Application> contextProvider;

  public InfoCommentListBeanDaoImpl_Factory(
      MembersInjector<InfoCommentListBeanDaoImpl> infoCommentListBeanDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.infoCommentListBeanDaoImplMembersInjector = infoCommentListBeanDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public InfoCommentListBeanDaoImpl get() {
    // The return value of injectMembers is the instance passed in, now injected.
    return MembersInjectors.injectMembers(infoCommentListBeanDaoImplMembersInjector, new InfoCommentListBeanDaoImpl(contextProvider.get()));
  }

  /**
   * Equivalent to the constructor, offered as a static method.
   */
  public static Factory<InfoCommentListBeanDaoImpl> create(
      MembersInjector<InfoCommentListBeanDaoImpl> infoCommentListBeanDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new InfoCommentListBeanDaoImpl_Factory(infoCommentListBeanDaoImplMembersInjector, contextProvider);
  }
}
