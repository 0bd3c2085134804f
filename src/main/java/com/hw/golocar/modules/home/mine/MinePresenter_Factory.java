/*
 * Builds MinePresenter instances for Dagger in two steps. First it constructs the presenter with
 * four dependencies drawn from providers, then it fills its @Inject fields through the held
 * MembersInjector. Each get call draws values from every provider again, so whether instances are
 * shared depends on how those providers are scoped, not on this class. create is the static entry
 * that takes the same five providers.
 */
package com.hw.golocar.modules.home.mine;

import com.hw.golocar.data.source.local.FlushMessageBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.UserCertificationInfoGreenDaoImpl;
import com.hw.golocar.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
    private final MembersInjector<MinePresenter> minePresenterMembersInjector;
    private final Provider<MineContract.View> rootViewProvider;
    private final Provider<FlushMessageBeanGreenDaoImpl> flushMessageBeanGreenDaoProvider;
    private final Provider<UserInfoRepository> userInfoRepositoryProvider;
    private final Provider<UserCertificationInfoGreenDaoImpl>
            userCertificationInfoGreenDaoProvider;

    public MinePresenter_Factory(
            MembersInjector<MinePresenter> minePresenterMembersInjector,
            Provider<MineContract.View> rootViewProvider,
            Provider<FlushMessageBeanGreenDaoImpl> flushMessageBeanGreenDaoProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider,
            Provider<UserCertificationInfoGreenDaoImpl> userCertificationInfoGreenDaoProvider) {
        this.minePresenterMembersInjector = minePresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
        this.flushMessageBeanGreenDaoProvider = flushMessageBeanGreenDaoProvider;
        this.userInfoRepositoryProvider = userInfoRepositoryProvider;
        this.userCertificationInfoGreenDaoProvider = userCertificationInfoGreenDaoProvider;
    }

    @Override
    public MinePresenter get() {
        // Construction comes before member injection, so field-injected dependencies are still
        // unset while the MinePresenter constructor runs. The arguments must follow the
        // constructor's parameter order: view, flush-message DAO, user-info repository,
        // certification DAO.
        return MembersInjectors.injectMembers(
                minePresenterMembersInjector,
                new MinePresenter(
                        rootViewProvider.get(),
                        flushMessageBeanGreenDaoProvider.get(),
                        userInfoRepositoryProvider.get(),
                        userCertificationInfoGreenDaoProvider.get()));
    }

    /**
     * Static equivalent of the constructor, taking the same five providers in the same order.
     */
    public static Factory<MinePresenter> create(
            MembersInjector<MinePresenter> minePresenterMembersInjector,
            Provider<MineContract.View> rootViewProvider,
            Provider<FlushMessageBeanGreenDaoImpl> flushMessageBeanGreenDaoProvider,
            Provider<UserInfoRepository> userInfoRepositoryProvider,
            Provider<UserCertificationInfoGreenDaoImpl> userCertificationInfoGreenDaoProvider) {
        return new MinePresenter_Factory(
                minePresenterMembersInjector,
                rootViewProvider,
                flushMessageBeanGreenDaoProvider,
                userInfoRepositoryProvider,
                userCertificationInfoGreenDaoProvider);
    }
}
