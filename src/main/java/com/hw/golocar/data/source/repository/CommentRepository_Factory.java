/*
 * Hands out CommentRepository instances for Dagger: each get call builds a new repository around a
 * ServiceManager from the stored provider, then runs the members injector over it so its injected
 * fields are set before it is returned.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentRepository_Factory implements Factory<CommentRepository> {
  private final MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private final Provider<ServiceManager> serviceManagerProvider;

  public CommentRepository_Factory(
      MembersInjector<CommentRepository> commentRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    this.commentRepositoryMembersInjector = commentRepositoryMembersInjector;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public CommentRepository get() {
    // The provider is asked for a ServiceManager on every call; whether that yields one shared
    // object or a fresh one depends on how the provider was bound.
    return MembersInjectors.injectMembers(
        commentRepositoryMembersInjector, new CommentRepository(serviceManagerProvider.get()));
  }

  /**
   * Static entry point that wraps both dependencies in a new factory without resolving either of
   * them yet.
   */
  public static Factory<CommentRepository> create(
      MembersInjector<CommentRepository> commentRepositoryMembersInjector,
      Provider<ServiceManager> serviceManagerProvider) {
    return new CommentRepository_Factory(commentRepositoryMembersInjector, serviceManagerProvider);
  }
}
