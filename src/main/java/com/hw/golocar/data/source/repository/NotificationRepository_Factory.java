/*
 * Dagger factory that builds a new NotificationRepository on every get(), using the ServiceManager
 * the provider returns at that moment. It has no members injector, so the constructor call is the
 * whole setup.
 */
package com.hw.golocar.data.source.repository;

import com.hw.golocar.data.source.remote.ServiceManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRepository_Factory implements Factory<NotificationRepository> {
    private final Provider<ServiceManager> serviceManagerProvider;

    public NotificationRepository_Factory(Provider<ServiceManager> serviceManagerProvider) {
        this.serviceManagerProvider = serviceManagerProvider;
    }

    @Override
    public NotificationRepository get() {
        return new NotificationRepository(serviceManagerProvider.get());
    }

    public static Factory<NotificationRepository> create(
            Provider<ServiceManager> serviceManagerProvider) {
        return new NotificationRepository_Factory(serviceManagerProvider);
    }
}
