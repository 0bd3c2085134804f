/*
 * Builds the check tab. initView creates the Dagger graph and finds the banner views. It opens the
 * landscape dashboard from a button and embeds CarMainFragment with this fragment's arguments.
 * initData asks the presenter for the shop banners, which return through getBannerDataSuccess and
 * fill a banner whose caption follows the current page.
 */
package com.hw.golocar.modules.home.diagnose;

import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hw.baseproject.base.TSFragment;
import com.hw.golocar.R;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.data.beans.ShopBanner;
import com.hw.golocar.modules.home.car.CarMainFragment;
import com.hw.golocar.modules.home.car.DashboardLandScapeActivity;
import com.hw.golocar.utils.BannerImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The check tab of the diagnose screen: the shop banners above the live car data of the connected
 * device (CarMainFragment), which the full-screen dashboard shows too.
 */
public class DiagnoseCheckFragment extends TSFragment<DiagnoseCheckContract.Presenter> implements DiagnoseCheckContract.View {
    private Banner mBanner;
    private TextView mTvBannerTitle;

    @Inject
    DiagnoseCheckPresenter mDiagnoseCheckPresenter;

    public static DiagnoseCheckFragment newInstance() {
        return new DiagnoseCheckFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_diagnose_check;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // Injection runs first in initView; the module passes this fragment to Dagger as the view
        // the presenter reports back to.
        DaggerDiagnoseCheckPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .diagnoseCheckPresenterModule(new DiagnoseCheckPresenterModule(this))
                .build()
                .inject(this);
        mBanner = rootView.findViewById(R.id.banner_diagnose_check);
        mTvBannerTitle = rootView.findViewById(R.id.tv_banner_title);
        rootView.findViewById(R.id.bt_dashboard_landscape).setOnClickListener(v ->
                startActivity(new Intent(getActivity(), DashboardLandScapeActivity.class)));
        // Passes the fragment's own arguments on unchanged to CarMainFragment; replace swaps out
        // any earlier child in fl_car_main.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_car_main, CarMainFragment.newInstance(getArguments()))
                .commit();
    }

    @Override
    protected void initData() {
        mPresenter.getBannerList();
    }

    @Override
    public void getBannerDataSuccess(List<ShopBanner> banners) {
        // With a null or empty list, the banner and caption are left as they were.
        if (banners == null || banners.isEmpty()) {
            return;
        }
        List<Object> images = new ArrayList<>();
        for (ShopBanner banner : banners) {
            // A banner with an empty image falls back to a bundled picture, so the list mixes
            // resource ids and strings. For example, images "" and "a.png" become [guide_advert,
            // "a.png"], with positions in step with banners.
            images.add(TextUtils.isEmpty(banner.getImage()) ? R.mipmap.guide_advert : banner.getImage());
        }
        mTvBannerTitle.setText(banners.get(0).getTitle());
        // Both this listener and the click listener index banners by position, keeping the caption
        // on the shown page's title.
        mBanner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mTvBannerTitle.setText(banners.get(position).getTitle());
            }
        });
        mBanner.setImages(images)
                .setImageLoader(new BannerImageLoader())
                .setOnBannerListener(position -> mTvBannerTitle.setText(banners.get(position).getTitle()))
                .start();
    }
}
