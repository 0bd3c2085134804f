/*
 * Creates TagCategoryBeanGreenDaoImpl instances. get() builds one from the Application supplied by
 * contextProvider, then runs tagCategoryBeanGreenDaoImplMembersInjector on it to fill the fields
 * the constructor does not take. create() only wraps the constructor.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class TagCategoryBeanGreenDaoImpl_Factory
    implements Factory<TagCategoryBeanGreenDaoImpl> {
  /**
   * This is applied to every new instance after its constructor returns. When it is a
   * TagCategoryBeanGreenDaoImpl_MembersInjector, this step sets mUserTagBeanGreenDao from that
   * injector's provider.
   */
  private final MembersInjector<TagCategoryBeanGreenDaoImpl>
      tagCategoryBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public TagCategoryBeanGreenDaoImpl_Factory(
      MembersInjector<TagCategoryBeanGreenDaoImpl>
          tagCategoryBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.tagCategoryBeanGreenDaoImplMembersInjector =
        tagCategoryBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public TagCategoryBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        tagCategoryBeanGreenDaoImplMembersInjector,
        new TagCategoryBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<TagCategoryBeanGreenDaoImpl> create(
      MembersInjector<TagCategoryBeanGreenDaoImpl>
          tagCategoryBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new TagCategoryBeanGreenDaoImpl_Factory(
        tagCategoryBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
