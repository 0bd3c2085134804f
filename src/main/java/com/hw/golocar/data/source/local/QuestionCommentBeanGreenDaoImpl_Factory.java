/*
 * Dagger factory for QuestionCommentBeanGreenDaoImpl that holds two inputs, a members injector and
 * an Application provider, and combines them on every get().
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds QuestionCommentBeanGreenDaoImpl from the Application and then fills its injected fields.
 */
public final class QuestionCommentBeanGreenDaoImpl_Factory implements Factory<QuestionCommentBeanGreenDaoImpl> {
  /**
   * Applied to each instance right after construction; injectMembers returns the very instance it
   * received, so get() returns it unchanged in identity.
   */
  private final MembersInjector<QuestionCommentBeanGreenDaoImpl> questionCommentBeanGreenDaoImplMembersInjector;

  /**
   * Read once per get(), so whatever Application the provider gives at that moment goes to the
   * constructor.
   */
  private final Provider<Application> contextProvider;

  public QuestionCommentBeanGreenDaoImpl_Factory(
      MembersInjector<QuestionCommentBeanGreenDaoImpl> questionCommentBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.questionCommentBeanGreenDaoImplMembersInjector = questionCommentBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public QuestionCommentBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(questionCommentBeanGreenDaoImplMembersInjector, new QuestionCommentBeanGreenDaoImpl(contextProvider.get()));
  }

  /**
   * Static entry point equivalent to the public constructor; it keeps no shared state, so two
   * calls give two independent factories.
   */
  public static Factory<QuestionCommentBeanGreenDaoImpl> create(
      MembersInjector<QuestionCommentBeanGreenDaoImpl> questionCommentBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new QuestionCommentBeanGreenDaoImpl_Factory(questionCommentBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
