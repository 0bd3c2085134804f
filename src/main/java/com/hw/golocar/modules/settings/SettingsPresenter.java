/*
 * Presenter of the settings screen. It reads the cache size from the common repository and shows
 * it on the view as text, cleans the cache and then reads the size again, and signs out through
 * the auth repository.
 */
package com.hw.golocar.modules.settings;

import android.text.format.Formatter;

import com.hw.golocar.base.AppBasePresenter;
import com.hw.golocar.data.source.repository.AuthRepository;
import com.hw.golocar.data.source.repository.CommonRepository;
import com.hw.golocar.data.source.repository.SystemRepository;

import javax.inject.Inject;

/**
 * The settings screen: the size of the cache and its cleaning, and signing out.
 */
public class SettingsPresenter extends AppBasePresenter<SettingsContract.View> implements SettingsContract.Presenter {
    @Inject
    AuthRepository mIAuthRepository;
    @Inject
    SystemRepository mSystemRepository;
    @Inject
    CommonRepository mCommonRepository;

    @Inject
    public SettingsPresenter(SettingsContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getDirCacheSize() {
        // The byte count becomes a short text with a unit through Android's Formatter; errors are
        // only printed, and the view is not told of them.
        addSubscrebe(mCommonRepository.getDirCacheSize()
                .subscribe(size -> mRootView.setCacheDirSize(Formatter.formatFileSize(mContext, size)),
                        Throwable::printStackTrace));
    }

    @Override
    public void cleanCache() {
        // The size is read again after a clean, so the view shows the new size.
        addSubscrebe(mCommonRepository.cleanCache()
                .subscribe(cleaned -> getDirCacheSize(), Throwable::printStackTrace));
    }

    @Override
    public boolean loginOut() {
        mIAuthRepository.clearAuthBean();
        mIAuthRepository.clearThridAuth();
        // True only when, after both clears, the repository no longer reports a login.
        return !mIAuthRepository.isLogin();
    }
}
