/*
 * Dagger factory for PasswordRepository. get() builds the repository around a ServiceManager drawn
 * from its provider and then runs the members injector on it, so injected fields are set before
 * the caller sees the object. create only constructs the factory; nothing is cached, so each get()
 * returns a new repository.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PasswordRepository_Factory implements Factory<PasswordRepository> {
    private final MembersInjector<PasswordRepository> passwordRepositoryMembersInjector;

    private final Provider<ServiceManager> serviceManagerProvider;

    public PasswordRepository_Factory(
            MembersInjector<PasswordRepository> passwordRepositoryMembersInjector,
            Provider<ServiceManager> serviceManagerProvider) {
        this.passwordRepositoryMembersInjector = passwordRepositoryMembersInjector;
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public PasswordRepository get() {
        // The injector runs on the fully constructed object. This order lets the constructor's
        // setup of the password client from ServiceManager finish before any field injection
        // happens.
        return MembersInjectors.injectMembers(
                passwordRepositoryMembersInjector, new PasswordRepository(serviceManagerProvider.get()));
    }

    public static Factory<PasswordRepository> create(
            MembersInjector<PasswordRepository> passwordRepositoryMembersInjector,
            Provider<ServiceManager> serviceManagerProvider) {
        return new PasswordRepository_Factory(passwordRepositoryMembersInjector, serviceManagerProvider);
    }
}
