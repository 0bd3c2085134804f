/*
 * Lists the diagnostic log feedback packages saved offline for the current serial number and
 * uploads the ones the user selects. refreshData refills mList in place from
 * DiagnoseLogOfflineFeedbackManager. The first bottom button toggles select all and unselect, and
 * the second starts an upload. Uploads run one item per request: doInBackground takes the head of
 * mSelectList and sends it, and onSuccess deletes accepted files and requests again until the
 * selection is empty, then hides the loading dialog and reloads. offlineFeedbackItem carries the
 * item being sent from doInBackground to onSuccess, which the one-at-a-time chain relies on.
 */
package com.renvenix.feedback;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renvenix.diagnose.Activity.BaseFragment;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.FileUtils;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.utils.DiagnoseLogInfoSearchUtil;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshBase;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView;
import com.renvenix.diagnosemodule.diagnoselog.DiagnoseLogOfflineFeedbackManager;
import com.renvenix.diagnosemodule.diagnoselog.OfflineFeedbackItem;
import com.renvenix.feedback.action.SettingAction;
import com.renvenix.feedback.adapter.FeedbackOfflineAdapter;
import com.renvenix.feedback.model.UploadDiagnosticLogResponse;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DiagnoseFeedbackOfflineFragment extends BaseFragment {
    /**
     * Code for a single upload step; each step consumes one selected item.
     */
    private static final int REQ_SEND_OFFLINE_FEEDBACK = 150;
    private PullToRefreshListView lvOffline;

    /**
     * The same list object is given to the adapter in initViews, so refreshData clears and refills
     * it rather than replacing it.
     */
    private List<OfflineFeedbackItem> mList;
    private FeedbackOfflineAdapter mAdapter;

    /**
     * Queue of items still to upload: filled when the upload button is pressed and drained one per
     * step by doInBackground.
     */
    private List<OfflineFeedbackItem> mSelectList;

    private String mSerialNo;
    private ViewGroup bottom_layout;
    private SettingAction settingAction;
    private DiagnoseLogOfflineFeedbackManager offlineManager;
    /**
     * Item sent by the latest background step; onSuccess uses its zip filename to remove its
     * record.
     */
    private OfflineFeedbackItem offlineFeedbackItem;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Built here because refreshData, first run from onResume after this callback, reads
        // packages through it.
        offlineManager = new DiagnoseLogOfflineFeedbackManager(mContext, PathUtils.getPackagePath());
        initViews();
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diagnose_feedback_offline, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }

    private void initViews() {
        setTitle(R.string.diagloghistory_btn);

        bottom_layout = (ViewGroup) mContentView.findViewById(R.id.bottom_layout);
        bottom_layout.setBackgroundResource(R.color.white);
        resetBottomRightMenuByFragment(bottom_layout, rightBottomClickInterface, R.string.common_select, R.string.upload_log);
        // Looked up in the activity's view hierarchy rather than in mContentView.
        lvOffline = (PullToRefreshListView) getActivity().findViewById(R.id.lv_offline);
        mList = new ArrayList<OfflineFeedbackItem>();
        mAdapter = new FeedbackOfflineAdapter(mContext, mList);
        lvOffline.setAdapter(mAdapter);
        lvOffline.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reloads only from local storage after a one-second delay, then closes the pull
                // indicator; no network call is made.
                lvOffline.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        refreshView();
                        lvOffline.onRefreshComplete();
                    }
                }, 1000);
            }
        });
        lvOffline.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions are one ahead of adapter indexes: position 1 toggles item 0.
                mAdapter.setItemCheck(position - 1);
                // The (select, unselect) call is the one made after select-all, leaving the first
                // button as unselect; any other selection count restores select.
                if (mAdapter.getSelectMaskCount() == mAdapter.getCount() - 1) {
                    resetBottomRightViewTextByStrId(bottom_layout, getString(R.string.common_select), getString(R.string.common_unselect));
                } else {
                    resetBottomRightViewTextByStrId(bottom_layout, getString(R.string.common_unselect), getString(R.string.common_select));
                }
            }
        });
    }

    private void refreshView() {
        // The delayed refresh runnable can fire after the fragment is removed, when getString and
        // the views cannot be used.
        if (!isAdded()) {
            return;
        }
        refreshData();
    }

    private void refreshData() {
        mSerialNo = PreferencesManager.getInstance(mContext).get("serialNo");
        mList.clear();
        List<OfflineFeedbackItem> list = offlineManager.buildOfflineFeedbackItems(mSerialNo);
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        // A fresh list starts with nothing selected, so the first button goes back to select.
        resetBottomRightViewTextByStrId(bottom_layout, getString(R.string.common_unselect), getString(R.string.common_select));
        // The select and upload bar is hidden when there are no saved packages.
        if (mList == null || mList.isEmpty()) {
            bottom_layout.setVisibility(View.GONE);
        } else {
            bottom_layout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public Object doInBackground(int requestCode) throws HttpException {
        if (requestCode == REQ_SEND_OFFLINE_FEEDBACK && mList != null && !mList.isEmpty()) {
            // Popping the head makes each step send the next item, so three selected items take
            // three chained requests.
            offlineFeedbackItem = mSelectList.remove(0);// 删除最上面元素并获取

            DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo info = new DiagnoseLogInfoSearchUtil.DiagnoseLogFileInfo();
            info.setDeviceSN(offlineFeedbackItem.getDeviceSN());
            String fullZipFilename = offlineManager.getOfflineFeedbackZipFullFilename(offlineFeedbackItem.getZipFilename());
            info.setZipFilePath(fullZipFilename);
            info.setVehicleSoftname(offlineFeedbackItem.getVehicleType());
            info.setCreateDate(offlineFeedbackItem.getCreateDate());
            info.setModel(offlineFeedbackItem.getModel());
            info.setYear(offlineFeedbackItem.getYear());
            info.setVIN(offlineFeedbackItem.getVin());

            // An item missing its serial number or vehicle type, or whose zip is gone, has its zip
            // and record deleted without uploading. The step returns null, so onSuccess skips
            // response handling but still moves on to the next item.
            if (StringUtils.isEmpty(info.getDeviceSN()) || StringUtils.isEmpty(info.getVehicleSoftname())
                    || !(new File(fullZipFilename).exists())) {
                FileUtils.deleteFile(info.getZipFilePath()); // 物理删除文件
                offlineManager.deleteOfflineFeedbackItem(offlineFeedbackItem.getZipFilename());
                return null;
            }

            // Created on first use and reused for every later step.
            if (settingAction == null) {
                settingAction = new SettingAction(mContext);
            }

            UploadDiagnosticLogResponse response = settingAction.sendDiagnosticLog(info, offlineFeedbackItem.getRemark(),
                    offlineFeedbackItem.getLogType(), offlineFeedbackItem.getLang(), offlineFeedbackItem.getSubLogType());
            // Both paths ride on the response so onSuccess can delete the original log and the zip
            // after the server accepts them.
            response.setExtraOriginalfullFilenamePath(offlineFeedbackItem.getDiagnoseLogFullFilePath());
            response.setExtraZipfullFilenamePath(fullZipFilename);
            return response;
        }
        return super.doInBackground(requestCode);
    }

    @Override
    public void onSuccess(int requestCode, Object result) {
        if (mContentView == null) {
            return;
        }
        if (requestCode == REQ_SEND_OFFLINE_FEEDBACK) {
            if (result != null) {
                UploadDiagnosticLogResponse response = (UploadDiagnosticLogResponse) result;
                // Codes 0 and 657 delete both files and the record, and 656 shows a specific
                // message and keeps everything. Any other code keeps the item silently.
                if (response.getCode() == 0 || response.getCode() == 657) {
                    if (!TextUtils.isEmpty(response.getExtraOriginalfullFilenamePath())) {
                        FileUtils.deleteFile(response.getExtraOriginalfullFilenamePath()); // 物理删除文件
                    }
                    if (!TextUtils.isEmpty(response.getExtraZipfullFilenamePath())) {
                        FileUtils.deleteFile(response.getExtraZipfullFilenamePath()); // 物理删除文件
                    }
                    offlineManager.deleteOfflineFeedbackItem(offlineFeedbackItem.getZipFilename());
                } else if (response.getCode() == 656) {
                    NToast.showSnackErrorMessage(getView(), mContext, mContext.getString(R.string.feedback_error_tips_offline_656));
                }
            }
            // Continue with the next queued item; the dialog stays up until the queue is empty.
            if (mSelectList != null && !mSelectList.isEmpty()) {
                request(REQ_SEND_OFFLINE_FEEDBACK);
            } else {
                LoadDialog.dismiss(mContext);
                refreshView();
            }
        }
        super.onSuccess(requestCode, result);
    }

    @Override
    public void rightBottomClickEvent(int position, View view) {
        switch (position) {
            case 0:
                if (mList != null && !mList.isEmpty()) {
                    // The button's current label decides whether this press unselects everything
                    // or selects everything.
                    if (getString(R.string.common_unselect).equalsIgnoreCase(getBottomRightViewText(bottom_layout, 0))) {
                        mAdapter.antiSelectItem();
                        resetBottomRightViewTextByStrId(bottom_layout, getString(R.string.common_unselect), getString(R.string.common_select));
                    } else {
                        mAdapter.selectAllItem();
                        resetBottomRightViewTextByStrId(bottom_layout, getString(R.string.common_select), getString(R.string.common_unselect));
                    }
                }
                break;
            case 1:
        /* 开始上传 */
                mSelectList = mAdapter.getSelectModels();
                if (mSelectList == null || mSelectList.isEmpty()) {
                    NToast.showSnackErrorMessage(getView(), mContext, mContext.getString(R.string.empty_diaglog_flle));
                    return;
                }
                // Checked before showing the dialog, so a missing connection leaves the selection
                // untouched and shows only an error.
                if (!CommonUtils.isNetworkConnected(mContext)) {
                    NToast.showSnackErrorMessage(getView(), mContext, mContext.getString(R.string.network));
                    return;
                }
                LoadDialog.show(mContext);
                request(REQ_SEND_OFFLINE_FEEDBACK);
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, int state, Object result) {
        if (mContentView == null) {
            return;
        }
        // A failed step dismisses the dialog without requesting the next item, so the rest of the
        // queue is not sent until the next upload press rebuilds it.
        LoadDialog.dismiss(mContext);
        if (requestCode == REQ_SEND_OFFLINE_FEEDBACK) {
            lvOffline.onRefreshComplete();
        }
        super.onFailure(requestCode, state, result);
    }
}
