/*
 * Pairs view and presenter interfaces for the home screen. The presenter's checkSnBindVin and
 * getCarBrandInfo take sn and vin strings, and the view declares callbacks for their results and
 * for failure messages.
 */
package com.hw.golocar.modules.home;

import com.hw.baseproject.base.IBaseTouristPresenter;
import com.hw.common.mvp.i.IBaseView;
import com.hw.golocar.modules.home.mine.carinfo.CarBrandInfo;

public interface HomeContract {

    interface View extends IBaseView<Presenter> {
        void checkBottomItem(int idx);
        void showOver3Vin(int price, int score);
        void checkSnBindVinResult(String vin);
        void getInfoSuccess(CarBrandInfo info);
        void onFailure(String msg);
    }

    interface Presenter extends IBaseTouristPresenter {
        void checkSnBindVin(String sn);
        void getCarBrandInfo(String sn, String vin);
    }
}
