/*
 * Dagger members injector that fills the fields of a find-password presenter after it is
 * constructed. On injectMembers it sets the base presenter's application context, runs the base
 * listener setup, and then assigns the password repository. It holds the context and repository
 * providers from construction and queries them on each injection.
 */
package com.hw.golocar.modules.password.findpassword;

import android.app.Application;

import com.hw.common.mvp.BasePresenter_MembersInjector;
import com.hw.golocar.data.source.repository.PasswordRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FindPasswordPresenter_MembersInjector implements MembersInjector<FindPasswordPresenter> {
    private final Provider<Application> mContextProvider;
    private final Provider<PasswordRepository> mPasswordRepositoryProvider;

    public FindPasswordPresenter_MembersInjector(Provider<Application> mContextProvider,
                                                 Provider<PasswordRepository> mPasswordRepositoryProvider) {
        this.mContextProvider = mContextProvider;
        this.mPasswordRepositoryProvider = mPasswordRepositoryProvider;
    }

    public static MembersInjector<FindPasswordPresenter> create(Provider<Application> mContextProvider,
                                                                Provider<PasswordRepository> mPasswordRepositoryProvider) {
        return new FindPasswordPresenter_MembersInjector
        (mContextProvider, mPasswordRepositoryProvider);
    }

    @Override
    public void injectMembers(FindPasswordPresenter instance) {
        // A null presenter is rejected before any provider is consulted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
        // Listener setup runs after the context is injected and before this injector assigns the
        // repository, so the repository field is not yet set by this call.
        BasePresenter_MembersInjector.injectSetupListeners(instance);
        instance.mPasswordRepository = mPasswordRepositoryProvider.get();
    }

    public static void injectMPasswordRepository(
            FindPasswordPresenter instance, Provider<PasswordRepository> mPasswordRepositoryProvider) {
        // Sets only the repository field, without the null check or the base-class injection that
        // injectMembers performs.
        instance.mPasswordRepository = mPasswordRepositoryProvider.get();
    }
}
