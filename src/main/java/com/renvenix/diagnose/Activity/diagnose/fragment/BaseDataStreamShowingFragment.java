/*
 * Base for fragments that display data streams: once the activity exists it registers itself with
 * the DataStreamManager singleton as an observer and keeps that same manager as its page observer,
 * and it unregisters and drops that reference when its view is destroyed. Subclasses report the
 * current page and the visible index range through the page observer, and raise dialogs through
 * the hosting activity, which onAttach casts to IFragmentCallback. The channel-changed flag is
 * static, so every instance shares it, and it is read and written under the class lock.
 */
package com.renvenix.diagnose.Activity.diagnose.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.renvenix.diagnose.Activity.BaseFragment;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamManager;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamObserver;
import com.renvenix.diagnose.Activity.diagnose.datastream.DataStreamPageObserver;
import com.renvenix.diagnose.Activity.diagnose.listenter.IFragmentCallback;
import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;
import com.renvenix.framework.common.PreferencesManager;

import java.util.List;

public abstract class BaseDataStreamShowingFragment extends BaseFragment
        implements DataStreamObserver {

    public final static String KEY_SHOWING_TYPE = "DataStreamShow_Type";
    public final static String KEY_STREAM_HAVE_VALUE_STATIS = "DataStreamShow_HaveValueStatus";
    public final static String KEY_STREAM_COUNT = "DataStreamCount";
    public final static String KEY_STREAM_CUR_PAGE = "DataStreamCurPage";
    public final static String KEY_MASK = "DataStreamMask";

    public static int current_page_stream_startPos = 0;
    public static int current_page_stream_endPos = 1;

    protected IFragmentCallback mCallback = null;
    public boolean isCombinedGrapNoSelect = false;

    public String mHaveValueStatus = "";
    protected boolean mIsRemoteUserFlag = false;
    /**
     * Shared by all instances and only touched inside the synchronized blocks below.
     */
    private static Boolean mChanngelChanged = false;

    public static void setChanngelChangedStatus(boolean changed) {
        synchronized (BaseDataStreamShowingFragment.class) {
            mChanngelChanged = changed;
        }
    }

    public static boolean isChanngelChanged() {
        synchronized (BaseDataStreamShowingFragment.class) {
            return mChanngelChanged;
        }
    }

    protected DataStreamPageObserver mDataStreamPageObserver;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (DataStreamManager.getInstance() != null) {
            DataStreamManager.getInstance().registerObserver(this);
        }
        // Stored even when getInstance returns null, in which case the range and page helpers
        // below do nothing.
        mDataStreamPageObserver = DataStreamManager.getInstance();
    }

    @Override
    public boolean getFragmentNeedSetRightTitleClickInterface() {
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mCallback = (IFragmentCallback) activity;
            // Remote mode is on when the diagnose status is 0 or the web remote flag is set; if
            // the cast fails this line is skipped and the flag stays false.
            mIsRemoteUserFlag = mCallback.getDiagnoseRunningInfo().getDiagnoseStatue() == 0 || MainActivity.isWebRemoteFlag() ;
        } catch (ClassCastException e) {
            // An activity that does not implement the callback leaves mCallback null, which makes
            // sendDialog do nothing.
            mCallback = null;
        }
        isCombinedGrapNoSelect = PreferencesManager.getInstance(getActivity()).get("is_combined_grap_no_select", false);
    }

    @Override
    public void onDestroyView() {
        // Cleared first so that page and range calls after this point are ignored.
        mDataStreamPageObserver = null;
        if (DataStreamManager.getInstance() != null) {
            DataStreamManager.getInstance().unregisterObserver(this);
        }
        super.onDestroyView();
    }

    /**
     * 通知当前页显示的数据流数据区间
     */
    protected void setCurrentShowDataRange(int curPos, int curCount) {
        if (mDataStreamPageObserver != null) {
            // The second argument is the end index, computed as start plus count: curPos 20 with
            // curCount 10 reports 20 and 30.
            mDataStreamPageObserver.CurrentPageShowDataRange(curPos, curPos + curCount);
        }
    }

    /**
     * 修改页码,并通知数据流
     * @param curPage
     */
    protected void updateDataStreamPage(int curPage) {
        if (mDataStreamPageObserver != null) {
            mDataStreamPageObserver.onDataStreamPageChanged(curPage);
        }
    }

    /**
     * 发送弹出框
     * @param title
     * @param message
     */
    protected void sendDialog(String title, String message) {
        if (mCallback != null) {
            mCallback.sendCustomDialog("100", "90", title, message, 12);
        }
    }

    /**
     * The default ignores added special data; subclasses may override it.
     */
    @Override
    public void updateSpeciaDatastreamAddition(long id, List<BasicDataStreamBean> data) {

    }
}
