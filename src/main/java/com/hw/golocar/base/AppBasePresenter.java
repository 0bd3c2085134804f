package com.hw.golocar.base;

import com.hw.common.mvp.BasePresenter;
import com.hw.common.mvp.i.IBaseView;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.data.source.local.WalletBeanGreenDaoImpl;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.CommentRepository;
import com.hw.golocar.data.source.repository.SystemRepository;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

/**
 * Base of the app's presenters: the common BasePresenter with the login, user cache and system
 * repositories that AppBasePresenter_MembersInjector fills, and the EventBus for those that use it.
 */
public abstract class AppBasePresenter<V extends IBaseView> extends BasePresenter<V> {
    @Inject
    protected AuthRepository mAuthRepository;
    @Inject
    protected CommentRepository mCommentRepository;
    @Inject
    protected UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;
    @Inject
    protected WalletBeanGreenDaoImpl mWalletBeanGreenDao;
    @Inject
    protected SystemRepository mSystemRepository;

    public AppBasePresenter(V rootView) {
        super(rootView);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * True for a presenter with @Subscriber methods; it then hears the EventBus until onDestroy.
     */
    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
    }
}
