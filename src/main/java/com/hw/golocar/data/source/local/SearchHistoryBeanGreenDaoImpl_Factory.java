/*
 * Builds a SearchHistoryBeanGreenDaoImpl on demand for dependency injection. get() takes the
 * Application from contextProvider and passes it to the constructor, then hands the new object to
 * the members injector, so field injection happens after construction. The static create method
 * only wraps the constructor.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchHistoryBeanGreenDaoImpl_Factory
    implements Factory<SearchHistoryBeanGreenDaoImpl> {
  private final MembersInjector<SearchHistoryBeanGreenDaoImpl>
      searchHistoryBeanGreenDaoImplMembersInjector;

  private final Provider<Application> contextProvider;

  public SearchHistoryBeanGreenDaoImpl_Factory(
      MembersInjector<SearchHistoryBeanGreenDaoImpl>
          searchHistoryBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.searchHistoryBeanGreenDaoImplMembersInjector =
        searchHistoryBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchHistoryBeanGreenDaoImpl get() {
    return MembersInjectors.injectMembers(
        searchHistoryBeanGreenDaoImplMembersInjector,
        new SearchHistoryBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<SearchHistoryBeanGreenDaoImpl> create(
      MembersInjector<SearchHistoryBeanGreenDaoImpl>
          searchHistoryBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new SearchHistoryBeanGreenDaoImpl_Factory(
        searchHistoryBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
