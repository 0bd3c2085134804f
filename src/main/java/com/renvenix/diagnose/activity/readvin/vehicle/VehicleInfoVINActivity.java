/*
 * Hosts the VIN vehicle-info screen. The base activity shows the Rx fragment built from this
 * intent's extras, and Dagger supplies a presenter that is given that fragment as its view.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import android.content.Intent;

import com.hw.baseproject.base.TSActivity;
import com.hw.baseproject.base.TSFragment;
import com.hw.golocar.base.AppApplication;

public class VehicleInfoVINActivity extends TSActivity<VehicleInfoVINPresenter, RxVehicleInfoVINFragment> {

    private TSFragment currentFragment;

    @Override
    protected void componentInject() {
        // The module receives the container fragment, so the presenter it provides reports to that
        // fragment, and inject then fills the activity's presenter.
        DaggerVehicleInfoVINComponent.builder().appComponent(
                AppApplication.AppComponentHolder.getAppComponent()).vehicleInfoVINPresenterModule(
                new VehicleInfoVINPresenterModule(mContanierFragment))
                .build().inject(this);
    }

    @Override
    protected RxVehicleInfoVINFragment getFragment() {
        return RxVehicleInfoVINFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment is the part that handles the result, so it is passed on after the
        // activity's own handling.
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }
}
