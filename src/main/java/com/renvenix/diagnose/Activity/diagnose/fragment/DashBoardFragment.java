/*
 * Shows live vehicle readings on a dashboard gauge and four labelled value tiles. The first list
 * comes from the "data" argument, and later lists arrive through onUpdateListData once the
 * fragment registers itself on the callback. Both paths go through refreshData, which sends each
 * bean to one widget according to its pid. Because of this, initViews must bind the views before
 * any refresh.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.renvenix.diagnose.module.diagnose.model.CarConsInfomationBean;
import com.renvenix.x431.diag.R;
import com.hw.baseproject.widget.CarMainValueView;
import com.hw.baseproject.widget.DashboardView;

import java.math.BigDecimal;
import java.util.ArrayList;

public class DashBoardFragment extends BaseDiagnoseFragment {
    private DashboardView mDashboardView;
    private CarMainValueView mValueView1,mValueView2,mValueView3,mValueView4;
    private ArrayList<CarConsInfomationBean> carConslist;
    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_dashboard,container,false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments!=null){
            // If there are no arguments, carConslist stays null and refreshData draws nothing
            // until the first update arrives.
            carConslist = (ArrayList<CarConsInfomationBean>) arguments.getSerializable("data");
        }
        initViews();
        getCallBack().setOnDataUpdateListener(this);
        refreshData(carConslist);
    }

    private void initViews(){
        // The views are looked up through the activity, not the fragment's own view. This only
        // works after the fragment layout is attached, so initViews must run from
        // onActivityCreated or later.
        mDashboardView = (DashboardView) getActivity().findViewById(R.id.fragment_dash_board_view);
        mValueView1 = (CarMainValueView) getActivity().findViewById(R.id.fragment_dashboard_voltage);
        mValueView2 = (CarMainValueView) getActivity().findViewById(R.id.fragment_dashboard_faultcode);
        mValueView3 = (CarMainValueView) getActivity().findViewById(R.id.fragment_dashboard_speed_ratio);
        mValueView4 = (CarMainValueView) getActivity().findViewById(R.id.fragment_dashboard_consultion);
        mValueView2.setValueColor(ContextCompat.getColor(getActivity(),R.color.dashboard_faultcode_value_color));
        mValueView1.setName(getString(R.string.dashboard_valtage));
        mValueView2.setName(getString(R.string.dashboard_fault_code));
        mValueView3.setName(getString(R.string.dashboard_speed_ratio));
        mValueView4.setName(getString(R.string.dashboard_consumption));
    }

    @Override
    public void onUpdateListData(ArrayList<?> arrayList) {
        super.onUpdateListData(arrayList);
        // The cast is unchecked. If the list holds another element type, the failure happens
        // inside refreshData's outer try block, where it is printed and otherwise ignored.
        refreshData((ArrayList<CarConsInfomationBean>) arrayList);
    }

    private void refreshData(ArrayList<CarConsInfomationBean> datas){
        if (datas!=null){
            try {
                // Any parse failure ends this loop, so later beans in the same list are not shown.
                // For example, pid 13 with carData "45.5" makes Integer.parseInt throw.
                for (int i = 0; i < datas.size(); i++) {
                    CarConsInfomationBean bean = datas.get(i);
                    if (bean.getPid() == 13){
                        mDashboardView.setSpeedValue(Integer.parseInt(bean.getCarData()));
                        mValueView4.setValue(bean.getFuelConsforkm());
                    }else if (bean.getPid() == 12){
                        // rpm shown in thousands, rounded to two decimals
                        float value = Float.parseFloat(bean.getCarData())/1000;
                        // Example: carData "2456" gives 2.456, which rounds half-up to 2.46.
                        BigDecimal bigDecimal = new BigDecimal(value);
                        value = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
                        mDashboardView.setRmpValue(value);
                    }else if (bean.getPid() == 5){
                        float temperature = Float.parseFloat(bean.getCarData());
                        mDashboardView.setTemperature(temperature);
                    }else if (bean.getPid() == 1){
                        mValueView2.setValue(bean.getFaultcodeNum());
                    }else if (bean.getPid() == 66){
                        mValueView1.setValue(bean.getCarData());
                    }else if (bean.getPid() == 17){
                        // This inner try skips a bad value for pid 17 without stopping the
                        // remaining beans, unlike the other branches.
                        try {
                        float value = Float.parseFloat(bean.getCarData());
                        BigDecimal bigDecimal = new BigDecimal(value);
                        // Example: "3.14159" becomes 3.14 before it is shown as text.
                        value = bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
                        mValueView3.setValue(String.valueOf(value));
                        }catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }else if (bean.getPid() == 6){

                    }else if (bean.getPid() == 47){

                    }
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

}
