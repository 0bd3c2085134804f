package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.x431.diag.R;

import java.util.Locale;

/**
 * The VIN typed by hand: once it is a valid VIN (17 letters and digits, no I, O or Q), the
 * diagnosis starts with it as the entered VIN, in the vehicle software given ("softpackageid",
 * as the write-VIN screen gives) or, without one, through the automatic vehicle search by VIN.
 */
public class InputVinFragment extends BaseDiagnoseFragment {
    private EditText vinInput;
    private TextView error;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_vin, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitle(getMainTitle());
        vinInput = (EditText) mContentView.findViewById(R.id.et_input_vin);
        error = (TextView) mContentView.findViewById(R.id.tv_input_vin_error);
        mContentView.findViewById(R.id.btn_input_vin_ok).setOnClickListener(this);
    }

    @Override
    public String getMainTitle() {
        return getString(R.string.input_vin_title);
    }

    public static boolean isValidVin(String vin) {
        return vin != null && vin.matches("[A-HJ-NPR-Z0-9]{17}");
    }

    @Override
    public void onClick(View v) {
        if (v.getId() != R.id.btn_input_vin_ok) {
            return;
        }
        String vin = vinInput.getText().toString().trim().toUpperCase(Locale.ENGLISH);
        if (!isValidVin(vin)) {
            error.setText(R.string.input_vin_invalid);
            error.setVisibility(View.VISIBLE);
            return;
        }
        error.setVisibility(View.GONE);
        DiagnoseConstants.VIN_CODE = vin;
        Bundle args = getArguments() != null ? getArguments() : getBundle();
        String softPackageId = args == null ? null : args.getString("softpackageid");
        if (softPackageId == null || softPackageId.isEmpty()) {
            Tools.gotoAutoSearchByVIN(getActivity(), vin);
        } else {
            // the VIN goes to the software as entered (the vehicle search writes it to the vehicle)
            Intent start = new Intent("startDiagnoseWithoutSelectVersion");
            start.putExtra("softpackageid", softPackageId);
            CarIcon car = CarIconUtils.getInstance(getActivity()).getCarIconBySoftId(Tools.getCurrentSerialNo(getActivity()), softPackageId);
            String name = car == null ? softPackageId : car.getZhShowName(getActivity());
            start.putExtra("carname", name);
            start.putExtra("carname_zh", name);
            start.putExtra("vin_scan", vin);
            getActivity().sendBroadcast(start);
        }
    }
}
