package com.hw.baseproject.base;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.hw.baseproject.R;
import com.hw.baseproject.widget.TabSelectView;

import java.util.List;

/**
 * Pages of fragments under a tab bar. The body layout (base_fragment_viewpager by default) holds a
 * TabSelectView with id base_tsv_toolbar and a ViewPager with id base_vp_fragment.
 */
public abstract class TSViewPagerFragment<P> extends TSFragment<P> {
    protected TabSelectView mTsvToolbar;
    protected ViewPager mVpFragment;
    protected List<Fragment> mFragmentList;
    protected TSViewPagerAdapter tsViewPagerAdapter;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.base_fragment_viewpager;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    protected abstract List<String> initTitles();

    protected abstract List<Fragment> initFragments();

    /** Space between tab titles, in pixels. */
    protected int tabSpacing() {
        return getResources().getDimensionPixelOffset(R.dimen.spacing_big_large);
    }

    /** Pages kept alive on each side of the current one. */
    protected int getOffsetPage() {
        return 1;
    }

    protected boolean getIsNeedChooseItemToBig() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mTsvToolbar = rootView.findViewById(R.id.base_tsv_toolbar);
        mVpFragment = rootView.findViewById(R.id.base_vp_fragment);
        mVpFragment.setOffscreenPageLimit(getOffsetPage());
        tsViewPagerAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        tsViewPagerAdapter.bindData(initFragments());
        mVpFragment.setAdapter(tsViewPagerAdapter);
        mTsvToolbar.setTabSpacing(tabSpacing());
        mTsvToolbar.setItemToBig(getIsNeedChooseItemToBig());
        mTsvToolbar.setLeftImg(setLeftImg());
        mTsvToolbar.setLeftClickListener(v -> setLeftClick());
        mTsvToolbar.initTabView(mVpFragment, initTitles());
    }

    public void setTabListener(TabSelectView.TabClickListener listener) {
        mTsvToolbar.setTabClickListener(listener);
    }
}
