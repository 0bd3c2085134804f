/*
 * Creates MusicCommentListBeanGreenDaoImpl on demand: the stored Application provider feeds the
 * constructor and the stored members injector completes the object, both fixed when the factory is
 * built.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MusicCommentListBeanGreenDaoImpl_Factory implements Factory<MusicCommentListBeanGreenDaoImpl> {
  private final MembersInjector<MusicCommentListBeanGreenDaoImpl> musicCommentListBeanGreenDaoImplMembersInjector;

  /**
   * Not read in the constructor; it is queried inside get, so building the factory does not need
   * an Application yet.
   */
  private final Provider<Application> contextProvider;

  public MusicCommentListBeanGreenDaoImpl_Factory(
      MembersInjector<MusicCommentListBeanGreenDaoImpl> musicCommentListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    this.musicCommentListBeanGreenDaoImplMembersInjector = musicCommentListBeanGreenDaoImplMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public MusicCommentListBeanGreenDaoImpl get() {
    // Returns a fresh object per call, for example two get calls yield two distinct instances,
    // each constructed from its own contextProvider.get() result.
    return MembersInjectors.injectMembers(
        musicCommentListBeanGreenDaoImplMembersInjector,
        new MusicCommentListBeanGreenDaoImpl(contextProvider.get()));
  }

  public static Factory<MusicCommentListBeanGreenDaoImpl> create(
      MembersInjector<MusicCommentListBeanGreenDaoImpl> musicCommentListBeanGreenDaoImplMembersInjector,
      Provider<Application> contextProvider) {
    return new MusicCommentListBeanGreenDaoImpl_Factory(
        musicCommentListBeanGreenDaoImplMembersInjector, contextProvider);
  }
}
