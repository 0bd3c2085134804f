/*
 * Fills in a three-row legend for IM readiness states: ready, not ready, and a third row whose
 * text and icon depend on whether the data stream drawer is in detail mode. On activity creation
 * the fragment registers itself with the DataStreamDrawerManager singleton, finds the six row
 * views, then calls refreshView with the manager's current detail flag. onDestroy removes the
 * registration.
 */
package com.renvenix.diagnose.Activity.diagnose.view;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.renvenix.x431.diag.R;

import java.util.ArrayList;

/**
 * @类描述：手动读取界面（IM准备）fragment
 */
public class IMReadinessDrawerFragment extends Fragment implements DataStreamDrawerManager.SheetActionListener {

    private View rootView;
    //IM准备状态
    private ImageView ivIMReady;
    private TextView tvIMReady;
    //IM未准备状态
    private ImageView ivIMNotReady;
    private TextView tvIMNotReady;
    //IM不支持状态
    private ImageView ivIMNotSupport;
    private TextView tvIMNotSupport;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Paired with clearSheetActionListener in onDestroy, which passes this same instance, so
        // the manager holds this fragment only for its lifetime.
        DataStreamDrawerManager.getInstance().setSheetActionListener(this);

        // Views are looked up through the activity rather than rootView; this works because the
        // inflated layout is part of the activity's view tree by the time onActivityCreated runs.
        ivIMReady = (ImageView) getActivity().findViewById(R.id.iv_im_ready);
        tvIMReady = (TextView) getActivity().findViewById(R.id.tv_im_ready);

        ivIMNotReady = (ImageView) getActivity().findViewById(R.id.iv_im_not_ready);
        tvIMNotReady = (TextView) getActivity().findViewById(R.id.tv_im_not_ready);

        ivIMNotSupport = (ImageView) getActivity().findViewById(R.id.iv_im_not_support);
        tvIMNotSupport = (TextView) getActivity().findViewById(R.id.tv_im_not_support);
        refreshView(DataStreamDrawerManager.getInstance().isDetail());
    }

    @Override
    public void onDestroy() {
        DataStreamDrawerManager.getInstance().clearSheetActionListener(this);
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //在fragment中加载布局
        rootView = inflater.inflate(R.layout.fragment_im_readiness_drawer, container, false);
        return rootView;
    }

    /**
     * Needs the views found in onActivityCreated, because calling it earlier would dereference
     * null fields. Detail mode gives the third row the im_disable icon and the 4/6/7 status
     * strings; otherwise it gets im_unsupported and the 2/5/255 strings.
     */
    public void refreshView(boolean isDetail) {
        //若为详细界面
        if (isDetail) {
            tvIMReady.setText(R.string.im_value_status_4);
            tvIMNotReady.setText(R.string.im_value_status_6);
            Drawable drawableDisable = getActivity().getResources().getDrawable(R.drawable.im_disable);
            ivIMNotSupport.setImageDrawable(drawableDisable);
            tvIMNotSupport.setText(R.string.im_value_status_7);

        } else {
            //无详细
            tvIMReady.setText(R.string.im_value_status_2);
            tvIMNotReady.setText(R.string.im_value_status_5);
            Drawable drawableUnSupport = getActivity().getResources().getDrawable(R.drawable.im_unsupported);
            ivIMNotSupport.setImageDrawable(drawableUnSupport);
            tvIMNotSupport.setText(R.string.im_value_status_255);
        }
    }

    /**
     * Required by SheetActionListener. The list and data passed in are ignored, so this fragment's
     * content depends only on the detail flag.
     */
    @Override
    public void initData(ArrayList<String> list, ArrayList<Integer> data, boolean isDetail) {
    }
}
