/*
 * Drawer fragment that lists selectable data items. Once its activity exists, it registers with
 * the DataStreamDrawerManager singleton as the sheet listener, and it unregisters in onDestroy.
 * The manager pushes lists in through initData. Those lists reach the adapter only when initData
 * runs after initView has created the adapter.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvenix.diagnose.Activity.diagnose.adapter.DrawerDataSelectListAdapter;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;

public class DataStreamDrawerFragment extends Fragment
        implements DataStreamDrawerManager.SheetActionListener {

    private DrawerDataSelectListAdapter mDrawerDataSelectListAdapter;
    private ListView mlistview;
    private TextView tvHead;
    private ArrayList<String> mdataList;
    private ArrayList<Integer> mchoiceLst;
    private boolean needCtlNum = false;
    /**
     * Static, so the value read from resources is shared by every instance and any other reader; 4
     * applies until the first fragment loads it.
     */
    public static int maxChoiceNum = 4;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        DataStreamDrawerManager.getInstance().setSheetActionListener(this);
        // A missing integer resource makes getIdentifier return 0, so the default of 4 is kept.
        maxChoiceNum = getResourceValueByName("custom_max_choice_count", 4);
        initView();
    }

    @Override
    public void onDestroy() {
        DataStreamDrawerManager.getInstance().clearSheetActionListener(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_datastream_drawer, container, false);
    }

    private int getResourceValueByName(String name, int defaultValue) {
        int resId = getResources().getIdentifier(name, "integer", getActivity().getPackageName());
        return resId == 0 ? defaultValue : getResources().getInteger(resId);
    }

    @Override
    public void initData(ArrayList<String> dataList, ArrayList<Integer> choiceLst, boolean needCtlNum) {
        mdataList = dataList;
        mchoiceLst = choiceLst;
        this.needCtlNum = needCtlNum;

        // Before initView the adapter and header are still null, so only the fields are kept.
        if (mDrawerDataSelectListAdapter != null) {
            mDrawerDataSelectListAdapter.setData(dataList, choiceLst, needCtlNum, maxChoiceNum);
        }

        if (tvHead != null) {
            if (this.needCtlNum) {
                tvHead.setVisibility(View.VISIBLE);
                // The header shows the same maxChoiceNum limit that was passed to the adapter.
                tvHead.setText(getString(R.string.graph_over_limit_with_number, maxChoiceNum));
            } else {
                tvHead.setVisibility(View.GONE);
            }
        }
    }

    private void initView() {
        // Views are looked up in the activity, so the inflated drawer layout must already be
        // attached there, which holds by onActivityCreated.
        mlistview = getActivity().findViewById(R.id.list_drawer);
        tvHead = getActivity().findViewById(R.id.drawer_title);
        // Applies a needCtlNum set by an earlier initData call; that call's lists are not handed
        // to the new adapter.
        tvHead.setVisibility(needCtlNum ? View.VISIBLE : View.GONE);

        // Setting a listener makes the header clickable, so taps on it are consumed here and do
        // nothing.
        tvHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        mDrawerDataSelectListAdapter = new DrawerDataSelectListAdapter(getActivity());
        mlistview.setAdapter(mDrawerDataSelectListAdapter);
    }
}
