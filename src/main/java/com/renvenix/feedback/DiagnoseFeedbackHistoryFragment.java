/*
 * Shows the diagnostic log feedback history for the device's serial number in a pull-to-refresh
 * list. After its views are built, it registers as a listener with the DiagLogHistoryInfoManager
 * singleton and unregisters on detach. refreshView clears the list and asks the manager to query
 * history, and results come back through onSuccess or onFialure. Clicking an entry marks it read
 * in the database, opens the detail activity and asks the manager to notify a refresh one second
 * later.
 */
package com.renvenix.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.renvenix.diagnose.Activity.BaseFragment;
import com.renvenix.diagnose.Common.CommonUtils;
import com.renvenix.diagnose.Common.StringUtils;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.dao.DBManager;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshBase;
import com.renvenix.diagnose.widget.view.pulltorefresh.PullToRefreshListView;
import com.renvenix.feedback.adapter.DiagnoseFeedbackHistoryAdapter;
import com.renvenix.feedback.logic.DiagLogHistoryInfoManager;
import com.renvenix.feedback.logic.OnQueryHistoryInfoListener;
import com.renvenix.feedback.model.DiagLogHistoryInfo;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

import java.util.List;

public class DiagnoseFeedbackHistoryFragment extends BaseFragment implements OnQueryHistoryInfoListener {

    /**
     * Request code handed to onFailure when onFialure receives request -100.
     */
    private final int REQ_QUERY_LOG_HISTORY_CODE = 2104;
    private PullToRefreshListView lvFeedbackHistory;
    private String serialNo;
    /**
     * Holds the last list delivered by onSuccess; refreshView sets it to null until the next
     * result arrives, and item clicks index into it.
     */
    private List<DiagLogHistoryInfo> mList;
    private DiagnoseFeedbackHistoryAdapter mAdapter;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        // Registering after initViews means lvFeedbackHistory and mAdapter already exist when the
        // manager calls back.
        DiagLogHistoryInfoManager.getInstance(mContext).registListener(this);
    }

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diagnose_feedback_history, container, false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        setBottomMenuVisibility(false); // 关闭下方menu
        lvFeedbackHistory.requestFocus();
        DiagLogHistoryInfoManager.getInstance(mContext).setNewSend(true);
        // Every resume clears and re-queries the list, so entries opened in the detail activity
        // show their updated state on return.
        refreshView();
    }


    @Override
    public void onDetach() {
        // Removing the listener from the singleton stops it holding and calling back this fragment
        // once it is detached.
        DiagLogHistoryInfoManager.getInstance(mContext).removeListener(this);
        super.onDetach();
    }

    private void initViews() {
        setTitle(R.string.history_title);
        lvFeedbackHistory = (PullToRefreshListView) mContentView.findViewById(R.id.lv_diagnose_feedback_history);
        mAdapter = new DiagnoseFeedbackHistoryAdapter(getActivity());
        lvFeedbackHistory.setAdapter(mAdapter);
        lvFeedbackHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions are one ahead of list indexes: position 1 reads mList index 0.
                DiagLogHistoryInfo info = mList.get(position - 1);
                // An entry counts as read once its read value equals its current state; only a
                // mismatch writes to the DAO. For example, read 1 and state 2 becomes 2 and is
                // saved, while read 2 and state 2 writes nothing.
                if (info.getReaded() != info.getCurrentState()) {
                    info.setReaded(info.getCurrentState());
                    DBManager.getInstance(getActivity()).getDaoSession().getDiagLogHistoryInfoDao().update(info);
                }

                Intent mIntent = new Intent(mContext, DiagnoseFeedbackHistoryDetailActivity.class);
                mIntent.putExtra("diagLogHistoryInfo", info);
                mContext.startActivity(mIntent);
                lvFeedbackHistory.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        DiagLogHistoryInfoManager.getInstance(mContext).notifyRefush();
                    }
                }, 1000);
            }
        });

        lvFeedbackHistory.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // When offline no query is made; after one second an error is shown and the
                // indicator is closed so it does not keep spinning.
                if (CommonUtils.isNetworkConnected(mContext)) {
                    DiagLogHistoryInfoManager.getInstance(mContext).setNewSend(true);
                    refreshView();
                } else {
                    lvFeedbackHistory.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            NToast.showSnackErrorMessage(getView(), mContext, mContext.getString(R.string.network));
                            lvFeedbackHistory.onRefreshComplete();
                        }
                    }, 1000);
                }
            }
        });
    }

    private void refreshView() {
        serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
        // Clearing first shows the empty view while a query runs, and keeps the list empty when no
        // query is made below.
        mList = null;
        mAdapter.setList(null);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.isEmpty()) {
            setEmptyViewVisiable(true);
        } else {
            setEmptyViewVisiable(false);
        }

        if (StringUtils.isEmpty(serialNo)) {
            return;
        }
        // Querying needs a non-empty serial number, a logged-in user and a connection; otherwise
        // no callback follows.
        if (Tools.isLogin(mContext) && CommonUtils.isNetworkConnected(mContext)) {
            DiagLogHistoryInfoManager.getInstance(mContext).queryDiagLogHistory(serialNo);
        }
    }

    @Override
    public void onSuccess(List<DiagLogHistoryInfo> list) {
        mList = list;
        mAdapter.setList(mList);
        mAdapter.notifyDataSetChanged();
        if (mAdapter.isEmpty()) {
            setEmptyViewVisiable(true);
        } else {
            setEmptyViewVisiable(false);
        }
        // Scrolls to the first entry whose read value is below its current state; with pairs
        // (2,2),(1,3) it selects index 1.
        for (int i = 0; i < mList.size(); i++) {
            DiagLogHistoryInfo info = mList.get(i);
            if (info.getReaded() < info.getCurrentState()) {
                lvFeedbackHistory.setSelection(i);
                break;
            }
        }
        lvFeedbackHistory.onRefreshComplete();
    }

    @Override
    public void onFialure(int request, int code, String mesage) {
        // Results are ignored unless the content view is on screen; request -100 is passed on with
        // REQ_QUERY_LOG_HISTORY_CODE, and any other request shows its message if it has one.
        if (mContentView != null && mContentView.isShown()) {
            if (-100 == request) {
                onFailure(REQ_QUERY_LOG_HISTORY_CODE, code, mesage);
            } else {
                if (!StringUtils.isEmpty(mesage)) {
                    NToast.showSnackErrorMessage(getView(), mContext, mesage);
                }
            }
            lvFeedbackHistory.onRefreshComplete();
        }
    }
}
