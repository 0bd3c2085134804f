/*
 * Shows the "mine" screen: the user's name and email in a header, plus buttons that open firmware
 * fix, settings, car info and a FAQ web page. In onCreate it builds its Dagger component off the
 * main thread, injecting mMinePresenter and passing itself to the module as the view. Whenever the
 * fragment becomes visible, or resumes while visible, it asks the presenter to load the user from
 * the local database. setUserInfo, part of the view contract, fills the header from a
 * UserInfoBean.
 */
package com.hw.golocar.modules.home.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.Activity.FirmwareFixActivitity;
import com.renvenix.framework.utils.lang.LangManager;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.utils.FastClickUtil;
import com.hw.baseproject.widget.button.CombinationButton;
import com.hw.golocar.R;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.data.beans.UserCertificationInfo;
import com.hw.golocar.data.beans.UserInfoBean;
import com.hw.golocar.modules.home.mine.carinfo.CarInfoActivity;
import com.hw.golocar.modules.settings.SettingsActivity;
import com.hw.golocar.modules.settings.aboutus.CustomWEBActivity;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

public class NewMineFragment extends TSFragment<MineContract.Presenter> implements MineContract.View {
    @BindView(R.id.iv_head_icon)
    ImageView mIvHeadIcon;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_user_signature)
    TextView mTvUserSignature;
    @BindView(R.id.bt_firmware_fix)
    CombinationButton btFirmwareFix;
    @BindView(R.id.bt_setting)
    CombinationButton btSetting;
    @BindView(R.id.bt_carinfo)
    CombinationButton btcarinfo;
    /**
     * Assigned by the injector on an io thread, so it can still be null right after onCreate
     * returns.
     */
    @Inject
    public MinePresenter mMinePresenter;
    /**
     * Holds the last non-null user passed to setUserInfo; a null argument leaves it unchanged.
     */
    private UserInfoBean mUserInfoBean;

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    public void setNewPersonalPageMessage(boolean get_new) {

    }

    @Override
    public void setNewSystemInfo(boolean get_new) {

    }

    @Override
    public void updateCertification(UserCertificationInfo info) {

    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return true;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected int setLeftImg() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Building the component and injecting run inside an Observable subscribed on
        // Schedulers.io, so onCreate returns without waiting. Errors during injection are only
        // printed, and the empty onNext handler ignores any emission.
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            DaggerNewMinePresenterComponent.builder()
                    .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                    .minePresenterModule(new MinePresenterModule(NewMineFragment.this))
                    .build()
                    .inject(NewMineFragment.this);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).subscribe(o -> {
        }, Throwable::printStackTrace);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

    }

    /**
     * Fires when the fragment's visibility in its container changes; the reload runs only when it
     * becomes visible.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        reLoadUserInfo(isVisibleToUser);
    }

    /**
     * Does nothing while hidden or while mPresenter is null, so early visibility callbacks become
     * no-ops. Otherwise it starts the database load and copies the presenter's system config into
     * mSystemConfigBean.
     */
    private void reLoadUserInfo(boolean isVisibleToUser) {
        if (isVisibleToUser && mPresenter != null) {
            mPresenter.getUserInfoFromDB();
            mSystemConfigBean = mPresenter.getSystemConfigBean();
        }
    }

    @Override
    public void setUserInfo(UserInfoBean userInfo) {
        if (userInfo == null) {
            return;
        }
        mIvHeadIcon.setOnClickListener(v -> {
        });
        mTvUserName.setText(userInfo.getUser_name());
        // TextUtils.isEmpty treats both null and "" as empty. For example, an email of "" shows
        // getString(R.string.intro_default) instead.
        mTvUserSignature.setText(TextUtils.isEmpty(userInfo.getEmail()) ? getString(R.string.intro_default) : userInfo.getEmail());
        mUserInfoBean = userInfo;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles returning to the screen, where no visibility-hint change occurs. Passing
        // getUserVisibleHint keeps the reload limited to when the fragment is marked visible.
        reLoadUserInfo(this.getUserVisibleHint());
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_new_mine;
    }


    @OnClick({R.id.bt_firmware_fix, R.id.bt_setting, R.id.bt_carinfo, R.id.bt_faq})
    public void onViewClicked(View view) {
        // Each branch first checks FastClickUtil.isFastClick and returns if it is true, so a rapid
        // repeat tap opens nothing. bt_faq has no bound field, only this click route.
        switch (view.getId()) {
            case R.id.bt_firmware_fix:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, FirmwareFixActivitity.class));
                break;
            case R.id.bt_setting:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, SettingsActivity.class));
                break;
            case R.id.bt_carinfo:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                startActivity(new Intent(mActivity, CarInfoActivity.class));
                break;
            case R.id.bt_faq:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                // The FAQ address ends with the lowercased code that LangManager.isSupportLan
                // returns for the current country, so the page opened depends on the device
                // locale. The page is titled FAQ.
                CustomWEBActivity.startToWEBActivity(getActivity(),"https://h5.carcare.example/?action=common_problem.golo_carcare_faq_" + LangManager.isSupportLan(LangManager.getCountry()).toLowerCase(),"FAQ");
                break;
            default:
                break;
        }
    }
}
