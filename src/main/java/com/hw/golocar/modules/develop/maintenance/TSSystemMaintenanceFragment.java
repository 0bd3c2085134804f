package com.hw.golocar.modules.develop.maintenance;

import com.hw.baseproject.base.TSFragment;
import com.hw.golocar.R;

/**
 * Tells that the hosts are under maintenance (they answered 503); back closes it.
 */
public class TSSystemMaintenanceFragment extends TSFragment {
    public static TSSystemMaintenanceFragment newInstance() {
        return new TSSystemMaintenanceFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_system_maintenance;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.system_maintenance);
    }
}
