/*
 * Defines the calls between the car info fragment and its presenter. The presenter loads car info
 * or brands, or saves brand, model and year, for a serial number, and answers through the view's
 * success callbacks or error.
 */
package com.hw.golocar.modules.home.mine.carinfo;

import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;

import java.util.List;

public interface CarInfoContract {
    interface View extends IBaseView<Presenter> {

        void error(String message, int code);

        void getInfoSuccess(CarBrandInfo result);

        void saveSuccess();

        void getBrandListSuccess(List<CarBrands> brands);
    }

    interface Presenter extends IBasePresenter {

        void getCarBrandInfo(String sn);

        void saveInfo(String sn, String brand, String model, String year);

        void getBrandList(String sn);
    }
}
