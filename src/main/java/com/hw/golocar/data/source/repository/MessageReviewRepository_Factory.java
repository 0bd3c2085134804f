/*
 * Builds MessageReviewRepository instances for Dagger. Each get() takes a ServiceManager from its
 * provider, passes it to the constructor, and then hands the new object to the members injector,
 * which fills fields after construction. create only wraps the two collaborators in a new factory,
 * and nothing is cached, so every get() builds a fresh repository.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageReviewRepository_Factory implements Factory<MessageReviewRepository> {
    private final MembersInjector<MessageReviewRepository> messageReviewRepositoryMembersInjector;

    private final Provider<ServiceManager> serviceManagerProvider;

    public MessageReviewRepository_Factory(
            MembersInjector<MessageReviewRepository> messageReviewRepositoryMembersInjector,
            Provider<ServiceManager> serviceManagerProvider) {
        this.messageReviewRepositoryMembersInjector = messageReviewRepositoryMembersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public MessageReviewRepository get() {
        // Construction has to come first because injectMembers fills fields on an existing object.
        // The instance returned by the injector call is the one callers receive.
        return MembersInjectors.injectMembers(
                messageReviewRepositoryMembersInjector, new MessageReviewRepository(serviceManagerProvider.get()));
    }

    public static Factory<MessageReviewRepository> create(
            MembersInjector<MessageReviewRepository> messageReviewRepositoryMembersInjector,
            Provider<ServiceManager> serviceManagerProvider) {
        return new MessageReviewRepository_Factory(messageReviewRepositoryMembersInjector, serviceManagerProvider);
    }
}
