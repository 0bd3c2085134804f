/*
 * Dagger factory for AnswerCommentListBeanGreenDaoImpl, built the same way as the other DAO
 * factories here. It gets the Application from its provider and constructs the DAO with it, then
 * passes the object through the members injector before returning it. The static create method is
 * the entry point that generated components use to wire the two dependencies.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AnswerCommentListBeanGreenDaoImpl_Factory
    implements Factory<AnswerCommentListBeanGreenDaoImpl> {
  private final MembersInjector<AnswerCommentListBeanGreenDaoImpl>
      answerCommentListBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public AnswerCommentListBeanGreenDaoImpl_Factory(
      MembersInjector<AnswerCommentListBeanGreenDaoImpl>
          answerCommentListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.answerCommentListBeanGreenDaoImplMembersInjector =
        answerCommentListBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnswerCommentListBeanGreenDaoImpl get() {
    // Injection happens after the constructor returns, so any field this injector sets is still
    // null during construction and should only be used afterwards.
    return MembersInjectors.injectMembers(
        answerCommentListBeanGreenDaoImplMembersInjector,
        new AnswerCommentListBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Only stores the injector and provider; nothing is built until get is called, and each call to
   * get builds a new instance.
   */
  public static Factory<AnswerCommentListBeanGreenDaoImpl> create(
      MembersInjector<AnswerCommentListBeanGreenDaoImpl>
          answerCommentListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new AnswerCommentListBeanGreenDaoImpl_Factory(
        answerCommentListBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
