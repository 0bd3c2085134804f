/*
 * Lets the user pick which recorded blackbox channels to view, then cuts every recorded frame down
 * to those channels. initData copies the frames from the shared Constants holders, lists the first
 * frame's channels in the RecyclerView, and then clears those holders. The confirm button fills
 * the static selectDatas with one filtered list per frame and opens the show screen; the other
 * button toggles select-all. An event-bus subscriber handles a finished upload: it opens a share
 * screen with a report link, or it reports failure.
 */
package com.renvenix.diagnose.activity.blackbox.datastream;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.module.bean.diagnose.DsBean;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.baseproject.share.activity.SystemShareActivity;
import com.hw.golocar.R;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

/**
 * data stream select
 */
public class BlackBoxDatastreamSelectFragment extends TSFragment {
    @BindView(R.id.btn_blackbox_select)
    Button btn_blackbox_select;
    @BindView(R.id.rv_datastream_select)
    RecyclerView rv_datastream_select;
    private BlackBoxSelectAdapter adapter;
    private List<DsBean> mListDatas;

    private boolean isSelectAll = false;

    /**
     * Every recorded frame, each a list of channel beans. Index 0 also supplies the rows shown for
     * selection.
     */
    private List<List<DsBean>> listBeans;

    /**
     * Static so the next screen can read the filtered frames. It is rebuilt on each confirm and
     * cleared when this fragment is destroyed.
     */
    public static List<List<DsBean>> selectDatas;
    private String datastr;
    private long startTime;
    @Override
    protected String setCenterTitle() {
        return getString(R.string.fragment_title_datastreamselect);
    }

    @Override
    protected void initData() {
        super.initData();
        // Clears an existing list rather than replacing it, so a re-run of initData starts from
        // the current shared frames only.
        if (listBeans != null) {
            listBeans.clear();
        } else {
            listBeans = new ArrayList<>();
        }
        if(Constants.blackboxListDsBeans!=null){
            listBeans.addAll(Constants.blackboxListDsBeans);
        }
        datastr = Constants.blackboxContent;
        startTime = Constants.START_RECORD_TIME;
        rv_datastream_select.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_datastream_select.setLayoutManager(linearLayoutManager);
        // With no frames, no adapter is set. The select button then does nothing, and confirm
        // reports that nothing is selected.
        if (listBeans != null && listBeans.size() > 0) {
            mListDatas = listBeans.get(0);
            adapter = new BlackBoxSelectAdapter(getActivity(), R.layout.item_blackbox_data_select, mListDatas);
            rv_datastream_select.setAdapter(adapter);
        }

        // Runs after the copy. addAll put the frame lists into this fragment's own outer list, so
        // clearing the shared list leaves listBeans intact.
        release();
    }

    private void release(){
        if(Constants.blackboxListDsBeans!=null){
            Constants.blackboxListDsBeans.clear();
            Constants.blackboxListDsBeans = null;
        }
        if(Constants.blackboxContent!=null){
            Constants.blackboxContent =null;
        }
        Constants.START_RECORD_TIME = 0;
        // Also resets the stored recording start time to 0, together with the in-memory value.
        PreferencesManager.getInstance(getActivity()).put("start_blackbox_time", 0);
    }

    public static BlackBoxDatastreamSelectFragment newInstance(Bundle bundle) {
        BlackBoxDatastreamSelectFragment fragment = new BlackBoxDatastreamSelectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @OnClick({R.id.btn_blackbox_select, R.id.btn_blackbox_confrim})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_blackbox_confrim:
                if (listBeans != null) {

                    // Reuses the static list when one exists, so any reader holding it sees the
                    // new contents.
                    if (selectDatas == null) {
                        selectDatas = new ArrayList<>();
                    } else {
                        selectDatas.clear();
                    }
                    List<String> selectNames = adapter != null ? adapter.getSelectedData() : new ArrayList<String>();
                    NLog.i("ykw", "selectNames size:" + selectNames.size());
                    if (selectNames.size() == 0) {
                        NToast.showSnackErrorMessage(getView(), getActivity(), getString(R.string.common_unselect_any));
                        return;
                    }
                    // For each frame, picks beans in selection order and takes the first bean
                    // whose name matches. A name absent from a frame is skipped, so frames can
                    // differ in length. Example: selection [RPM, Speed] over frame [Speed, RPM,
                    // Temp] gives [RPM, Speed].
                    for (List<DsBean> listbeans : listBeans) {
                        List<DsBean> DsBeans = new ArrayList<>();
                        for (int i = 0; i < selectNames.size(); i++) {
                            String value = selectNames.get(i);
                            for (DsBean bean : listbeans) {
                                if (value.equals(bean.getName())) {
                                    DsBeans.add(bean);
                                    break;
                                }
                            }
                        }
                        selectDatas.add(DsBeans);
                    }
                }
                if(getActivity()!=null){
                    getActivity().startActivity(new Intent(getActivity(), BlackBoxDatastreamShowActivity.class));
                }

                break;

            case R.id.btn_blackbox_select:
                if (adapter == null) {
                    break;
                }
                // isSelectAll tracks the adapter's state only through this button. The button
                // label flips to offer the opposite action.
                if (!isSelectAll) {
                    isSelectAll = true;
                    adapter.selectAllItem();
                    btn_blackbox_select.setText(R.string.common_unselect);
                } else {
                    isSelectAll = false;
                    adapter.unSelectItem();
                    btn_blackbox_select.setText(R.string.btn_selectall);
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_blackbox_datastream_select;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }


    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because the static list is dropped here, code that reads selectDatas after this fragment
        // is gone finds null.
        if(selectDatas!=null){
            selectDatas.clear();
            selectDatas = null;
        }

    }

    @Subscriber(mode = ThreadMode.MAIN)
    private void receiveEvent(CommonEvent event) {
        if (event == null || !event.isSuccessful()) {
            return;
        }
        NLog.i("ykw", "datastream select fragment eventbus 监听:" + event.getEventType());
        // 65: blackbox file upload finished
        if (event.getEventType() == 65) {
            hideCenterLoading();
            Bundle bundle = (Bundle) event.getData();
            if (bundle != null) {
                // A missing is_result key reads as false and takes the failure branch.
                boolean isResult = bundle.getBoolean("is_result");
                if (isResult) {
                    String recordID = bundle.getString("record_id");
                    // The record id is placed into the report link, and report type 4 is passed
                    // both in the link and as an extra.
                    String url = "http://reports.example/Home/Index/shareReport/diagnose_record_id/" + recordID + "/report_type/4";

                    NLog.i("ykw", "上传成功返回 recordid ："+recordID+",url:"+url);
                    getActivity().startActivity(new Intent(getActivity(), SystemShareActivity.class)
                            .putExtra("url", url)
                            .putExtra("report_type", 4));
                } else {
                    showSnackErrorMessage("fail");

                }
            }
        }

    }


    @Override
    public void showCenterLoading(String content) {
        // Shows the loading text only when the base fragment has created the dialog; otherwise the
        // call does nothing.
        if (this.mCenterLoadingDialog != null) {
            this.mCenterLoadingDialog.showStateIng(content, true);
        }
    }
}
