/*
 * Dagger factory that builds a new find-password presenter on each get call. It first asks the
 * view provider for the view and passes it to the presenter's constructor. It then hands the new
 * object to the members injector, so field injection finishes before the presenter is returned.
 */
package com.hw.golocar.modules.password.findpassword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FindPasswordPresenter_Factory implements Factory<FindPasswordPresenter> {
    private final MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector;
    private final Provider<FindPasswordContract.View> rootViewProvider;

    public FindPasswordPresenter_Factory(
            MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector,
            Provider<FindPasswordContract.View> rootViewProvider) {
        this.findPasswordPresenterMembersInjector = findPasswordPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public FindPasswordPresenter get() {
        // Construction has to come first because fields can only be injected into an existing
        // instance; the injected instance is what get returns.
        return MembersInjectors.injectMembers(
                findPasswordPresenterMembersInjector,
                new FindPasswordPresenter(rootViewProvider.get()));
    }

    public static Factory<FindPasswordPresenter> create(
            MembersInjector<FindPasswordPresenter> findPasswordPresenterMembersInjector,
            Provider<FindPasswordContract.View> rootViewProvider) {
        return new FindPasswordPresenter_Factory(
                findPasswordPresenterMembersInjector, rootViewProvider);
    }
}
