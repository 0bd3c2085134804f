/*
 * Groups the black box main screen's MVP roles; Repository, View and Presenter add nothing beyond
 * their base interfaces.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;

/**
     *             <p>Title: BlackBoxMainContract</p>
     */
public interface BlackBoxMainContract {

    interface Repository {

    }

    interface View extends IBaseView<Presenter> {

    }

    interface Presenter extends IBasePresenter {

    }

}
