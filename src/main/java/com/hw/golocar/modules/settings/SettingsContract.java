package com.hw.golocar.modules.settings;

import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;

/**
 * The settings screen.
 */
public interface SettingsContract {
    interface View extends IBaseView<Presenter> {
        /**
         * Shows the size of the cache, such as "1.2MB".
         */
        void setCacheDirSize(String size);
    }

    interface Presenter extends IBasePresenter {
        void getDirCacheSize();

        void cleanCache();

        /**
         * Signs out; true when the login is forgotten.
         */
        boolean loginOut();
    }
}
