/*
 * Builds a special-function screen once from its arguments: the header cells ("SpeciaTitle") go in
 * a grid, the value rows ("SpeciaValue") in a list, and the buttons ("SpeciaButton") in a second
 * grid. A missing list becomes an empty one, so every adapter gets a list. Tapping a row stores
 * selectedRow and marks that row active. Tapping an enabled button then sends feedback "73" made
 * of the button position followed by the stored row, each run through intToTwoHexString; row 0 is
 * sent when no row was tapped.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import com.renvenix.diagnose.Activity.diagnose.adapter.SpeciaFunctionButtonAdapter;
import com.renvenix.diagnose.Activity.diagnose.adapter.SpeciaFunctionListAdapter;
import com.renvenix.diagnose.Activity.diagnose.adapter.SpeciaFunctionListViewAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseDataBusinessUtil;
import com.renvenix.diagnosemodule.bean.BasicButtonBean;
import com.renvenix.diagnosemodule.bean.BasicSpeciaFunctionBean;
import com.renvenix.diagnosemodule.utils.ByteHexHelper;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * A special function (coding, adaptation, resets ...): a table of the engine's values with the
 * column titles above it and the function's buttons below; a button goes to the engine ("73",
 * the button's index and the row picked).
 */
public class SpeciaFunctionFragment extends BaseDiagnoseFragment {
    /**
     * Replaced by the argument list when one is given; if it stays empty, the button listener
     * rejects every tap.
     */
    private ArrayList<BasicButtonBean> buttons = new ArrayList<BasicButtonBean>();
    /**
     * Stays -1 until a row is tapped; a button press then sends 0 instead.
     */
    private int selectedRow = -1;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_specia_function, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // An empty bundle stands in for missing arguments, so the getters below return null or
        // their defaults.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ArrayList<BasicSpeciaFunctionBean> head = (ArrayList<BasicSpeciaFunctionBean>) args.getSerializable("SpeciaTitle");
        ArrayList<ArrayList<BasicSpeciaFunctionBean>> rows =
                (ArrayList<ArrayList<BasicSpeciaFunctionBean>>) args.getSerializable("SpeciaValue");
        ArrayList<BasicButtonBean> argButtons = (ArrayList<BasicButtonBean>) args.getSerializable("SpeciaButton");
        if (head == null) {
            head = new ArrayList<BasicSpeciaFunctionBean>();
        }
        if (rows == null) {
            rows = new ArrayList<ArrayList<BasicSpeciaFunctionBean>>();
        }
        if (argButtons != null) {
            buttons = argButtons;
        }
        String title = args.getString("Specia_Title");
        setTitle(title == null ? getString(R.string.fragment_title_speciafunction) : title);
        // Reads "Specia_colums" and falls back to the header size, with a floor of 1; no key and
        // no header cells give 1 column, so the grid and the scale array get a positive size.
        int columns = Math.max(1, args.getInt("Specia_colums", head.size()));
        GridView headView = (GridView) mContentView.findViewById(R.id.gv_specia_title);
        headView.setNumColumns(columns);
        headView.setAdapter(new SpeciaFunctionListAdapter(head, getActivity(), columns));
        // One entry per column, each set to 1, passed to the row adapter.
        int[] scale = new int[columns];
        for (int i = 0; i < columns; i++) {
            scale[i] = 1;
        }
        final SpeciaFunctionListViewAdapter rowAdapter = new SpeciaFunctionListViewAdapter(rows, getActivity(), scale);
        // The row adapter gets "" when no "Specia_Type" is given.
        rowAdapter.setDataType(args.getString("Specia_Type", ""));
        ListView rowView = (ListView) mContentView.findViewById(R.id.lv_specia_value);
        rowView.setAdapter(rowAdapter);
        rowView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is kept for the next button press and marked active in the adapter.
                selectedRow = position;
                rowAdapter.setItemIsActive(position);
            }
        });
        GridView buttonView = (GridView) mContentView.findViewById(R.id.gv_specia_button);
        buttonView.setAdapter(new SpeciaFunctionButtonAdapter(getActivity(), buttons));
        buttonView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps are ignored while isOnClickable is false, beyond the button list, or on
                // disabled buttons.
                if (isOnClickable() && position < buttons.size() && buttons.get(position).isEnable()) {
                    getCallBack().SendFeedbackMessage("73", ByteHexHelper.intToTwoHexString(position)
                            + ByteHexHelper.intToTwoHexString(Math.max(selectedRow, 0)), DiagnoseDataBusinessUtil.MSG_FEEDBACK);
                }
            }
        });
    }
}
