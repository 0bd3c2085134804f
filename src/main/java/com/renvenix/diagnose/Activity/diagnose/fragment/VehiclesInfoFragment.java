/*
 * Shows the vehicle data found for a VIN and writes its "vin" into DiagnoseConstants.VIN_CODE. The
 * data comes from getBundle(), or else from the arguments. The "Diagnose" button passes the
 * "autoCode" value on to Tools.gotoDiagnoseByVINModel. The "History" button copies the vehicle
 * fields under new keys and opens RepariRecordFragment.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

/**
 * The vehicle decoded from a VIN (brand, model, year, engine ...): "Diagnose" starts the vehicle
 * software found for it, "History" lists the vehicle's earlier reports.
 */
public class VehiclesInfoFragment extends BaseDiagnoseFragment {
    /**
     * Starts as an empty bundle, so the reads below return defaults or null when neither source
     * gives data.
     */
    private Bundle info = new Bundle();

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_vehicles_info, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getBundle() wins over the arguments when both are present.
        if (getBundle() != null) {
            info = getBundle();
        } else if (getArguments() != null) {
            info = getArguments();
        }
        setTitle(getMainTitle());
        // This runs on every creation and writes "" when there is no "vin", replacing any earlier
        // VIN.
        DiagnoseConstants.VIN_CODE = info.getString("vin", "");
        show(R.id.tv_vehicle_vin, "vin");
        show(R.id.tv_vehicle_plate, "plate");
        show(R.id.tv_vehicle_brand, "carBrand");
        show(R.id.tv_vehicle_model, "market_car_model");
        show(R.id.tv_vehicle_year, "year");
        show(R.id.tv_vehicle_engine, "engine");
        show(R.id.tv_vehicle_displacement, "displacement");
        show(R.id.tv_vehicle_cylinders, "cylinders");
        show(R.id.tv_vehicle_camshaft, "camshaft");
        mContentView.findViewById(R.id.btn_vehicle_diagnose).setOnClickListener(this);
        mContentView.findViewById(R.id.btn_vehicle_history).setOnClickListener(this);
    }

    /**
     * A missing key shows empty text.
     */
    private void show(int viewId, String key) {
        ((TextView) mContentView.findViewById(viewId)).setText(info.getString(key, ""));
    }

    @Override
    public String getMainTitle() {
        return getString(R.string.vehicles_info_title);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_vehicle_diagnose) {
            // The first argument is always ""; the autoCode may be null when the data lacks it.
            Tools.gotoDiagnoseByVINModel(getActivity(), "", info.getString("autoCode"));
        } else if (v.getId() == R.id.btn_vehicle_history) {
            Bundle bundle = new Bundle();
            // Keys are renamed for the report list: carBrand becomes brand, market_car_model
            // becomes model and autoCode becomes package_id.
            bundle.putString("vin", info.getString("vin"));
            bundle.putString("plate", info.getString("plate"));
            bundle.putString("brand", info.getString("carBrand"));
            bundle.putString("model", info.getString("market_car_model"));
            bundle.putString("year", info.getString("year"));
            bundle.putString("package_id", info.getString("autoCode"));
            deleteAndAddFragment(RepariRecordFragment.class.getName(), bundle, true);
        }
    }
}
