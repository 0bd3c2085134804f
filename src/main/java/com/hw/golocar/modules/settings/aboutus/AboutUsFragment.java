/*
 * Shows the about-us page in the shared toolbar frame, with the about-us title, and opens the
 * service agreement web page when its button is tapped. Setup runs from initView, which attaches
 * the click listener once the base view setup is done.
 */
package com.hw.golocar.modules.settings.aboutus;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.renvenix.framework.utils.lang.LangManager;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.config.ApiConfig;
import com.hw.baseproject.widget.button.CombinationButton;
import com.hw.golocar.R;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

/**
 * <br/>
 * <b>功能：</b>关于我们<br/>
 */
public class AboutUsFragment extends TSFragment {

    @BindView(R.id.bt_service_terms)
    CombinationButton btServiceTerms;

    /**
     * The bundle becomes the fragment's arguments unchanged.
     */
    public static AboutUsFragment newInstance(Bundle bundle) {
        AboutUsFragment fragment = new AboutUsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.about_us);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_aboutus;
    }

    @Override
    protected void initView(View mContentView) {
        super.initView(mContentView);
        initListener();
    }

    private void initListener() {
        // throttleFirst keeps only the first tap in each one-second window, so a quick double tap
        // opens a single page, and bindToLifecycle ends the subscription with the fragment. The
        // URL is the business base URL plus the privacy clause action and the lowercased country
        // code, so country "US" gives lang=us.
        RxView.clicks(btServiceTerms)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(aVoid -> CustomWEBActivity.startToWEBActivity(getActivity(), ApiConfig.GOLOCAR_BUSINESS_URL + "/?action=carcare_plus_site.privacy_clause&lang=" + LangManager.getCountry().toLowerCase(), getString(R.string.service_agreement)));
    }
}
