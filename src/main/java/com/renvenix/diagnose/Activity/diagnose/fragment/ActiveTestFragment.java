/*
 * Runs an active test screen from its arguments: a list of stream readings and a grid of action
 * buttons. A tap on a button sends feedback "71" with the button's position converted to hex, but
 * only while the fragment is clickable and that button is enabled. update swaps in the engine's
 * new readings and button states. Because the click check reads the buttons field, taps always
 * follow the latest states.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.renvenix.diagnose.Activity.diagnose.adapter.ActiveTestButtonGridViewAdapter;
import com.renvenix.diagnose.Activity.diagnose.adapter.ActiveTestShowListAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseDataBusinessUtil;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * An active test: the engine drives a part of the vehicle while the screen shows the data
 * streams it reads; each button is one action of the test, sent to the engine ("71", its index).
 */
public class ActiveTestFragment extends BaseDiagnoseFragment {
    private ActiveTestShowListAdapter listAdapter;
    private ActiveTestButtonGridViewAdapter buttonAdapter;
    private ArrayList<BasicButtonBean> buttons = new ArrayList<BasicButtonBean>();

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_active_test, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments fall back to an empty Bundle, so each lookup below yields null or its
        // default instead of failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ArrayList<BasicDataStreamBean> values = (ArrayList<BasicDataStreamBean>) args.getSerializable("ActiveTestList");
        ArrayList<BasicButtonBean> argButtons = (ArrayList<BasicButtonBean>) args.getSerializable("ActiveTestButton");
        // Without a button list the empty field stays, so the grid has no buttons to tap.
        if (argButtons != null) {
            buttons = argButtons;
        }
        String title = args.getString("ActiveTitle");
        setTitle(title == null ? getString(R.string.fragment_title_activetest) : title);
        // A missing value list becomes an empty one.
        listAdapter = new ActiveTestShowListAdapter(args.getString("ActiveTestType", ""),
                values == null ? new ArrayList<BasicDataStreamBean>() : values, getActivity());
        ((ListView) mContentView.findViewById(R.id.lv_active_test)).setAdapter(listAdapter);
        buttonAdapter = new ActiveTestButtonGridViewAdapter(getActivity(), buttons);
        GridView grid = (GridView) mContentView.findViewById(R.id.gv_active_test_button);
        grid.setAdapter(buttonAdapter);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap is sent only when the fragment is clickable and the tapped position exists
                // and is enabled in the current buttons list.
                if (isOnClickable() && position < buttons.size() && buttons.get(position).isEnable()) {
                    getCallBack().SendFeedbackMessage("71", ByteHexHelper.intToTwoHexString(position), DiagnoseDataBusinessUtil.MSG_FEEDBACK);
                }
            }
        });
    }

    /** the engine's new readings (and button states) while the test runs */
    public void update(ArrayList<BasicDataStreamBean> values, ArrayList<BasicButtonBean> newButtons) {
        // Call only after onActivityCreated; before that both adapters are null.
        listAdapter.updateList(values);
        // The field is replaced as well as the adapter's list, so the click check sees the new
        // enable states.
        buttons = newButtons;
        buttonAdapter.updateList(newButtons);
    }
}
