/*
 * Tabbed feedback page built on TSViewPagerFragment. The overrides supply the layout, toolbar
 * title and colour, status bar options, tab titles and tab fragments. initTitles and initFragments
 * are paired by index: the per-vehicle list, the history view and the offline view. Reordering one
 * list without the other mislabels the tabs. Visibility changes of this page are pushed down to
 * every child tab.
 */
package com.renvenix.feedback;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvenix.x431.diag.R;
import com.hw.baseproject.base.TSViewPagerFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 所有车型 在线反馈
 *
 */
public class DiagnoseFeedbackFragment extends TSViewPagerFragment {

    public static DiagnoseFeedbackFragment instance() {
        DiagnoseFeedbackFragment instance = new DiagnoseFeedbackFragment();
        return instance;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_diagnose_feedback_viewpager;
    }

    public int getCurrentItem() {
        return mVpFragment.getCurrentItem();
    }

    @Override
    protected int setToolBarBackgroud() {
        return R.color.themeColor;
    }

    @Nullable
    @Override
    protected String setCenterTitle() {
        return getString(R.string.feedback);
    }

    @Override
    protected List<String> initTitles() {
        return Arrays.asList(getString(R.string.setting_onekey_feedback_txt),
                getString(R.string.diagloghistory_btn),getString(R.string.offline_feedback_manager));
    }

    @Override
    protected int tabSpacing() {
        return getResources().getDimensionPixelOffset(com.hw.baseproject.R.dimen.spacing_big_large);
    }

    @Override
    protected List<Fragment> initFragments() {
        // The fragment list is created once and reused, so repeated calls by the base class don't
        // instantiate fresh tab fragments.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(Fragment.instantiate(mActivity, DiagnoseFeedbackDiagFragment.class.getName()));
            mFragmentList.add(Fragment.instantiate(mActivity, DiagnoseFeedbackHistoryFragment.class.getName()));
            mFragmentList.add(Fragment.instantiate(mActivity, DiagnoseFeedbackOfflineFragment.class.getName()));
        }
        return mFragmentList;
    }

    @Override
    protected void initView(View v) {
        super.initView(v);
        mTsvToolbar.setLeftImg(0);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwarding the hint lets the vehicle tab reload its list whenever this whole page
        // becomes visible again. Before initFragments has run there is nothing to notify.
        if (mFragmentList != null && !mFragmentList.isEmpty()) {
            for (Object fragment : mFragmentList) {
                if (fragment instanceof Fragment) {
                    ((Fragment)fragment).setUserVisibleHint(isVisibleToUser);
                }
            }
        }
    }

    @Override
    protected int getOffsetPage() {
        return 2;
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected boolean setStatusbarGrey() {
        return false;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

}
