/*
 * Start screen that shows boot adverts in a banner and then leaves for the login or home screen.
 * initData restores the saved login before requesting adverts; the presenter calls initAdvert back
 * once the request succeeds or fails, and initAdvert fills the banner and starts a three-second
 * timer. A tap on the text or the timer calls leave(), which asks the presenter to check the login
 * only once; startActivity then opens the chosen screen and closes this one.
 */
package com.hw.golocar.modules.guide;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hw.baseproject.base.TSFragment;
import com.hw.golocar.R;
import com.hw.golocar.data.beans.RealAdvertListBean;
import com.hw.golocar.utils.BannerImageLoader;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The start screen: the boot adverts in a banner under their title, then, after a few seconds or a
 * tap on the text, the login or home screen.
 */
public class GuideFragment extends TSFragment<GuideContract.Presenter> implements GuideContract.View {
    /** How long the start screen shows. */
    private static final long SHOW_MILLIS = 3000;

    /**
     * Bound by ButterKnife from the layout, so both views are null until the view has been bound.
     */
    @BindView(R.id.guide_banner)
    Banner mGuideBanner;
    @BindView(R.id.guide_text)
    TextView mGuideText;

    /**
     * Bound to the main looper, so the delayed leave() runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first leave(), so a tap and the timer together open only one screen.
     */
    private boolean mLeft;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_guide;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mGuideText.setOnClickListener(v -> leave());
    }

    @Override
    protected void initData() {
        // Restores the saved login before the adverts are requested, so that the request runs with
        // the current login set.
        mPresenter.initConfig();
        mPresenter.getLaunchAdverts();
    }

    @Override
    public void initAdvert() {
        List<RealAdvertListBean> adverts = mPresenter.getBootAdvert();
        List<Object> images = new ArrayList<>();
        for (RealAdvertListBean advert : adverts) {
            // A missing image URL falls back to a local drawable id; the list holds Objects
            // because it mixes Integers and Strings.
            images.add(TextUtils.isEmpty(advert.getImage()) ? R.mipmap.guide_advert : advert.getImage());
        }
        // Only the first advert's title is shown; with no adverts the text stays as the layout set
        // it.
        if (!adverts.isEmpty()) {
            mGuideText.setText(adverts.get(0).getTitle());
        }
        mGuideBanner.setImages(images)
                .setImageLoader(new BannerImageLoader())
                .start();
        // The timer starts only when the advert request has finished; until then, only a tap on
        // the text leaves.
        mHandler.postDelayed(this::leave, SHOW_MILLIS);
    }

    private void leave() {
        // isAdded() stops a leave() that comes after the fragment has detached from touching the
        // presenter or the activity.
        if (!mLeft && isAdded()) {
            mLeft = true;
            mPresenter.checkLogin();
        }
    }

    @Override
    public void startActivity(Class clz) {
        startActivity(new Intent(getActivity(), clz));
        // Finishing the hosting activity keeps back from returning to the start screen.
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        // A null token removes every pending callback, so a timer still running cannot fire after
        // the view is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
