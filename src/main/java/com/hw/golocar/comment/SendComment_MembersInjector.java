/*
 * Fills the serviceManager field of a SendComment with a ServiceManager from a Dagger Provider.
 * create wraps the constructor, and each injection asks the provider again, so sharing depends on
 * its scope.
 */
package com.hw.golocar.comment;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendComment_MembersInjector implements MembersInjector<SendComment> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public SendComment_MembersInjector(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  public static MembersInjector<SendComment> create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new SendComment_MembersInjector(serviceManagerProvider);
  }

  @Override
  public void injectMembers(SendComment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.serviceManager = serviceManagerProvider.get();
  }

  /**
   * Writes the field without checking for a null instance first.
   */
  public static void injectServiceManager(SendComment instance, Provider<ServiceManager> serviceManagerProvider) {
    instance.serviceManager = serviceManagerProvider.get();
  }
}
