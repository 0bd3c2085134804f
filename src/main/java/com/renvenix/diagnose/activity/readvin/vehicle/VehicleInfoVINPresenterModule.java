/*
 * Dagger module that holds the view given at construction and supplies it wherever the screen
 * contract's view is injected.
 */
package com.renvenix.diagnose.activity.readvin.vehicle;

import dagger.Module;
import dagger.Provides;

/**
 * @Description:VehicleInfoVINActivity's P层Module 
 */

@Module
public class VehicleInfoVINPresenterModule {
    VehicleInfoVINContract.View mView;

    public VehicleInfoVINPresenterModule(VehicleInfoVINContract.View view){
        this.mView = view;
    }

    @Provides
    VehicleInfoVINContract.View provideVehicleInfoVINContractView(){
        return mView;
    }

}
