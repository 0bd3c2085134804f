/*
 * Contract between a view and its presenter: the presenter runs three lookups keyed by a serial
 * number (bind check, car info, software list) and reports each outcome through a matching view
 * callback.
 */
package com.hw.golocar.modules.special;

import com.hw.common.mvp.i.IBasePresenter;
import com.hw.common.mvp.i.IBaseView;
import com.hw.golocar.modules.home.mine.carinfo.CarBrandInfo;
import com.hw.golocar.modules.softDownload.SoftInfo;

import java.util.List;

public interface SpeicalSoftContract {

      interface View extends IBaseView<Presenter> {
            void showSoftList(List<SoftInfo> softInfo);
            void error(String string , int code);
            void getInfoSuccess(CarBrandInfo info);
            void checkSnBindVinResult(String vin);
            /**
             * Called instead of checkSnBindVinResult when the bind limit is reached for a VIN the
             * server does not list.
             */
            void showOver3Vin(int maxBindNum, int bindVinNum);
      }

      interface Presenter extends IBasePresenter {
            void getSoftList(String sn);
            void getCarBrandInfo(final String sn,final String vin);
            void checkSnBindVin(String sn);
      }
}
