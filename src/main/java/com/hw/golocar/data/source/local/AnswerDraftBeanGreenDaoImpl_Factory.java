/*
 * Supplies a fresh AnswerDraftBeanGreenDaoImpl on each get. The Application from contextProvider
 * goes into the constructor, then the members injector runs on the new object. No instance is kept
 * between calls.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds AnswerDraftBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class AnswerDraftBeanGreenDaoImpl_Factory implements Factory<AnswerDraftBeanGreenDaoImpl> {
  /**
   * Applied to every instance after construction, never before.
   */
  private final MembersInjector<AnswerDraftBeanGreenDaoImpl> answerDraftBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public AnswerDraftBeanGreenDaoImpl_Factory(
      MembersInjector<AnswerDraftBeanGreenDaoImpl> answerDraftBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.answerDraftBeanGreenDaoImplMembersInjector = answerDraftBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnswerDraftBeanGreenDaoImpl get() {
    // injectMembers returns the same object it was handed, after the injector has run on it.
    return MembersInjectors.injectMembers(answerDraftBeanGreenDaoImplMembersInjector, new AnswerDraftBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Same effect as calling the constructor with these two dependencies.
   */
  public static Factory<AnswerDraftBeanGreenDaoImpl> create(
      MembersInjector<AnswerDraftBeanGreenDaoImpl> answerDraftBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new AnswerDraftBeanGreenDaoImpl_Factory(answerDraftBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
