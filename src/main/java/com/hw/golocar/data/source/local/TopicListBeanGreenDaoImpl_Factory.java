/*
 * Supplies TopicListBeanGreenDaoImpl instances, whose constructor takes the Application. get()
 * creates one per call and runs topicListBeanGreenDaoImplMembersInjector over it before returning
 * it. create() is a static alias for the constructor.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TopicListBeanGreenDaoImpl_Factory
    implements Factory<TopicListBeanGreenDaoImpl> {
  private final MembersInjector<TopicListBeanGreenDaoImpl>
      topicListBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public TopicListBeanGreenDaoImpl_Factory(
      MembersInjector<TopicListBeanGreenDaoImpl> topicListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.topicListBeanGreenDaoImplMembersInjector = topicListBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public TopicListBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        topicListBeanGreenDaoImplMembersInjector,
        new TopicListBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<TopicListBeanGreenDaoImpl> create(
      MembersInjector<TopicListBeanGreenDaoImpl> topicListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new TopicListBeanGreenDaoImpl_Factory(
        topicListBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
