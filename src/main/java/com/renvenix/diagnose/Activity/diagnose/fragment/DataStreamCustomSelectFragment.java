/*
 * Shows a grid of selectable data stream items passed in through the fragment arguments, and sends
 * the chosen selection back to the diagnosis session. onAttach reads the list and
 * onActivityCreated builds the grid and its adapter. Item taps toggle an item's check state, and
 * the two bottom buttons either check the visible page or confirm. Confirm requires at least one
 * checked item and then sends the adapter's mask string as feedback type "3".
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renvenix.diagnose.Activity.diagnose.adapter.DatastreamSelectListAdapter;
import com.renvenix.diagnosemodule.bean.BasicSelectMenuBean;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class DataStreamCustomSelectFragment extends BaseDiagnoseFragment implements AdapterView.OnItemClickListener {
    private GridView mGv = null;
    private DatastreamSelectListAdapter mAdapter = null;
    /**
     * Read from the "DataStreamSelect" argument in onAttach; it stays null when there are no
     * arguments, and then no adapter is set on the grid.
     */
    private ArrayList<BasicSelectMenuBean> mSelectList = null;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Bundle bundle = getArguments();
        if (null != bundle) {
            mSelectList = (ArrayList<BasicSelectMenuBean>) bundle.getSerializable("DataStreamSelect");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datastream_custom_select, container, false);
    }

    private void initView() {
        mGv = (GridView) getActivity().findViewById(R.id.gridview_select);
        // The bottom bar gets no left labels and two right buttons, whose presses reach
        // rightBottomClickEvent as index 0 (select page) and index 1 (confirm), in that order.
        initBottomView(new String[]{}, R.string.btn_pageselectall, R.string.btn_confirm);

        if (null != mSelectList) {
            mAdapter = new DatastreamSelectListAdapter(mSelectList, "DataStream", getActivity(), false, false, 0, "");
            mGv.setAdapter(mAdapter);
        }

        // The listener is attached only when clicks are allowed, and onItemClick checks the same
        // condition again on every tap.
        if (isOnClickable()) {
            mGv.setOnItemClickListener(this);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isOnClickable()) {
            mAdapter.setItemCheck(position);
        }
    }

    @Override
    public String getMainTitle() {
        return getString(R.string.fragment_title_datastreamselect);
    }

    @Override
    public void rightBottomClickEvent(int presstime, View rootView) {
        super.rightBottomClickEvent(presstime, rootView);
        switch (presstime) {
            case 0:
                // Only rows currently on screen, from the first to the last visible position, are
                // checked, not the whole list.
                mAdapter.selectPageItem(mGv.getFirstVisiblePosition(),mGv.getLastVisiblePosition());
                break;
            case 1:
                // The jump type is reset to 0 before the count check, so it changes even when the
                // confirm is refused for an empty selection.
                getCallBack().getDiagnoseRunningInfo().setDataStreamJumpType(0);
                int cout = mAdapter.getSelectMaskCount();
                // Zero checked items shows an error snackbar and sends nothing.
                if (cout == 0) {
                    NToast.showSnackErrorMessage(getView(), mContext, mContext.getString(R.string.toast_need_one_item));
                } else {
                    String mask = mAdapter.getMaskString();
                    getCallBack().SendFeedbackMessage("3", mask, 3);
                }
                break;
        }
    }
}
