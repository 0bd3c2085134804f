/*
 * Supplies CircleInfoGreenDaoImpl objects: each get() takes the Application from contextProvider,
 * passes it to the constructor, runs the members injector over the result and returns it. create()
 * only wraps the two providers in a new factory.
 */
package com.hw.golocar.data.source.local;

import android.app.Application;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CircleInfoGreenDaoImpl_Factory implements Factory<CircleInfoGreenDaoImpl> {
    /**
     * Applied after construction, so fields it sets are still unset while the
     * CircleInfoGreenDaoImpl constructor runs.
     */
    private final MembersInjector<CircleInfoGreenDaoImpl> circleInfoGreenDaoImplMembersInjector;

    private final Provider<Application> contextProvider;

    public CircleInfoGreenDaoImpl_Factory(MembersInjector<CircleInfoGreenDaoImpl> circleInfoGreenDaoImplMembersInjector,
                                          Provider<Application> contextProvider) {
        this.circleInfoGreenDaoImplMembersInjector = circleInfoGreenDaoImplMembersInjector;
        this.contextProvider = contextProvider;
    }

    @Override
    public CircleInfoGreenDaoImpl get() {
        // injectMembers returns the instance it was given, so the caller receives the constructed
        // and injected object.
        return MembersInjectors.injectMembers(
                circleInfoGreenDaoImplMembersInjector,
                new CircleInfoGreenDaoImpl(contextProvider.get()));
    }

    public static Factory<CircleInfoGreenDaoImpl> create(MembersInjector<CircleInfoGreenDaoImpl> circleInfoGreenDaoImplMembersInjector,
                                                         Provider<Application> contextProvider) {
        return new CircleInfoGreenDaoImpl_Factory(circleInfoGreenDaoImplMembersInjector, contextProvider);
    }
}
