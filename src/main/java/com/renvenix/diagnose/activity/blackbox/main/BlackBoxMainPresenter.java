/*
 * Presenter for the black box main screen; it is built around a view contract and receives
 * BaseDynamicRepository and the base-class dependencies through field injection after
 * construction.
 */
package com.renvenix.diagnose.activity.blackbox.main;

import com.hw.golocar.base.AppBasePresenter;
import com.hw.golocar.data.source.repository.BaseDynamicRepository;

import javax.inject.Inject;

public class BlackBoxMainPresenter extends AppBasePresenter<BlackBoxMainContract.View>
        implements BlackBoxMainContract.Presenter {
    /**
     * Set only after the constructor returns, so it is still null inside the constructor.
     */
    @Inject
    BaseDynamicRepository mBaseDynamicRepository;

    @Inject
    public BlackBoxMainPresenter(BlackBoxMainContract.View rootView) {
        super(rootView);

    }


}
