/*
 * Shows the streams passed in the "DataStreamSelect" argument as a grid of tick boxes held by
 * DatastreamSelectListAdapter, which is given this fragment through setItemCheckChange so ticks
 * can come back into checkBoxClick. That method keeps the "selected/total" counter and the confirm
 * button in step with the adapter. Select all and unselect change the adapter and then refresh
 * through the same path. Confirm hands the adapter's mask strings to the host's callback.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.renvenix.diagnose.Activity.diagnose.adapter.DatastreamSelectListAdapter;
import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseDataBusinessUtil;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * The data streams the engine offers: the user ticks those to show and confirms; the engine gets
 * the choice as masks, one a page of streams ("3").
 */
public class DataStreamSelectFragment extends BaseDiagnoseFragment {
    /**
     * These indices match the order of the three labels given to resetBottomRightMenu, which is
     * how rightBottomClickEvent tells the buttons apart.
     */
    private static final int BTN_SELECT_ALL = 0;
    private static final int BTN_UNSELECT = 1;
    private static final int BTN_CONFIRM = 2;
    private DatastreamSelectListAdapter adapter;
    private TextView count;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datastream_select, container, false);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Missing arguments become an empty bundle so the reads below give null or defaults. A
        // missing list becomes an empty one, which leaves the grid blank and confirm disabled.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        ArrayList<BasicSelectMenuBean> items = (ArrayList<BasicSelectMenuBean>) args.getSerializable("DataStreamSelect");
        if (items == null) {
            items = new ArrayList<BasicSelectMenuBean>();
        }
        setTitle(getMainTitle());
        adapter = new DatastreamSelectListAdapter(items, "DataStream", getActivity(), false, false, 0, "");
        adapter.setItemCheckChange(this);
        adapter.setOnClickable(isOnClickable());
        // "CheckAll" ticks every stream before the first display, so with 12 streams the counter
        // starts at 12/12 and confirm is enabled.
        if (args.getBoolean("CheckAll", false)) {
            adapter.selectAllItem();
        }
        count = (TextView) mContentView.findViewById(R.id.tv_select_count);
        ((GridView) mContentView.findViewById(R.id.gridview_select)).setAdapter(adapter);
        resetBottomRightMenu(R.string.btn_selectall, R.string.btn_unselect, R.string.btn_confirm);
        // Run once here so the counter and the confirm button reflect the starting selection
        // before any tick.
        checkBoxClick();
    }

    @Override
    public String getMainTitle() {
        return getString(R.string.fragment_title_datastreamselect);
    }

    /** a stream was ticked or unticked */
    public void checkBoxClick() {
        // With 3 of 10 streams ticked, the counter reads "3/10"; confirm is enabled only with at
        // least one tick and while isOnClickable holds.
        count.setText(adapter.getSelectNum() + "/" + adapter.getCount());
        resetBottomRightEnable(BTN_CONFIRM, adapter.getSelectNum() > 0 && isOnClickable());
    }

    @Override
    public void rightBottomClickEvent(int index, View view) {
        switch (index) {
            case BTN_SELECT_ALL:
                adapter.selectAllItem();
                break;
            case BTN_UNSELECT:
                adapter.unSelectItem();
                break;
            case BTN_CONFIRM:
                // With nothing ticked, a dialog asks for at least one item and nothing is sent.
                if (adapter.getSelectNum() == 0) {
                    new MessageDialog(getActivity(), R.string.toast_need_one_item).show();
                    return;
                }
                // Returns straight after sending, since the selection did not change and there is
                // nothing to redraw.
                getCallBack().SendFeedbackMaskMessage("3", adapter.getMaskStringList(), DiagnoseDataBusinessUtil.MSG_FEEDBACK);
                return;
            default:
                return;
        }
        // Reached only after select all or unselect: the grid redraws and the counter and confirm
        // state are recomputed.
        adapter.notifyDataSetChanged();
        checkBoxClick();
    }
}
