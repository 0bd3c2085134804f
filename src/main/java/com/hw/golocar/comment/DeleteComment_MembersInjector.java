/*
 * Puts a ServiceManager from a Dagger Provider into a DeleteComment's serviceManager field. The
 * constructor or create keeps the provider, and each injection calls get() on it again.
 */
package com.hw.golocar.comment;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeleteComment_MembersInjector implements MembersInjector<DeleteComment> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public DeleteComment_MembersInjector(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<DeleteComment> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new DeleteComment_MembersInjector(serviceManagerProvider);
  }

  @Override
  public void injectMembers(DeleteComment instance) {
    // A null instance fails here with a clear message rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serviceManager = serviceManagerProvider.get();
  }

  /**
   * Has no null check, so a null instance throws when the field is written.
   */
  public static void injectServiceManager(DeleteComment instance, Provider<ServiceManager> serviceManagerProvider) {
    instance.serviceManager = serviceManagerProvider.get();
  }
}
