/*
 * Hosts a two-page tabbed screen, with a check page and a report page, on top of
 * TSViewPagerFragment, and answers that base class's hooks with titles, page fragments and status
 * bar and toolbar flags. initView injects the user DAO and binds the collapsing header so its name
 * and hint fade while the title appears. It also writes two preference entries and wires the tab
 * and switch-VIN listeners. Tab clicks swap the title text, and each onResume reloads the cached
 * user record to set the greeting. The switch icon opens a confirm dialog that names the stored
 * VIN and, on confirm, starts InstallDeviceActivity.
 */
package com.hw.golocar.modules.home.diagnose;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.renvenix.diagnose.activity.installdevice.InstallDeviceActivity;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.common.PreferencesManager;
import com.google.android.material.appbar.AppBarLayout;
import com.hw.baseproject.base.TSViewPagerFragment;
import com.hw.baseproject.widget.TabSelectView;
import com.hw.common.utils.DeviceUtils;
import com.hw.common.utils.StatusBarUtils;
import com.hw.golocar.R;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.data.beans.UserInfoBean;
import com.hw.golocar.data.source.local.UserInfoBeanGreenDaoImpl;
import com.hw.golocar.modules.home.diagnose.report.DiagnoseReportFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class DiagnoseFragment extends TSViewPagerFragment implements TabSelectView.TabClickListener {

    @BindView(R.id.v_status_bar_placeholder)
    View mStatusBarPlaceholder;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_top_name)
    TextView tvTopName;
    @BindView(R.id.tv_top_hint)
    TextView tvTopHint;
    @BindView(R.id.fragment_diagnose_title)
    TextView mTvTitle;
    @BindView(R.id.tv_switch)
    ImageView tvSwitch;


    /**
     * Loaded in updataUserInfo; stays null when the DAO cache has no record for the current user
     * id.
     */
    private UserInfoBean mUserInfoBean;
    @Inject
    UserInfoBeanGreenDaoImpl mUserInfoBeanGreenDao;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_diagonse;
    }

    @Override
    protected void initView(View root) {
        // Injection fills mUserInfoBeanGreenDao, which updataUserInfo reads on each onResume.
        AppApplication.AppComponentHolder.getAppComponent()
                .inject(this);
        // initToolBar and setToolbarAlphaChange run after super.initView and use mTsvToolbar and
        // the bound header views.
        super.initView(root);
        initToolBar();
        setToolbarAlphaChange();

        mTsvToolbar.setLeftImg(0);

        // One asset font is loaded and applied to both header texts.
        Typeface typeface = Typeface.createFromAsset(
                getResources().getAssets(), "fonts/arial.ttf");
        tvTopName.setTypeface(typeface);
        tvTopHint.setTypeface(typeface);

        // Both keys are overwritten on every initView, replacing any earlier stored value.
        PreferencesManager.getInstance(getActivity()).put("user_id", "123456789");
        PreferencesManager.getInstance(getActivity()).put("token", DiagnoseUrl.TCARAPP_USERID_TOEKN);

        // The title starts at the check text, matching position 0 in tabClickListener.
        mTvTitle.setText(R.string.fragment_diagnose_check);
        setTabListener(this);
        tvSwitch.setOnClickListener(this::onSwitchVin);
    }

    @Override
    protected int tabSpacing() {
        return getResources().getDimensionPixelOffset(R.dimen.spacing_bigger_large_58);
    }

    /**
     * Reads the VIN from the "current_mvin" preference; with nothing stored, the default empty
     * string is formatted into R.string.switch_vin.
     */
    public void onSwitchVin(View v) {
        String mVin =
                PreferencesManager.getInstance(getActivity()).get("current_mvin", "");

        final MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.setCancelable(false);
        messageDialog.setAlphaOnClickListener(R.string.confirm, true, new
                View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm opens InstallDeviceActivity with a targetmodeltype extra of -1.
                Intent intent = new Intent(getActivity(), InstallDeviceActivity.class);
                intent.putExtra("targetmodeltype", -1);
                startActivity(intent);

            }
        });
        // The cancel handler adds no action of its own.
        messageDialog.setBetaOnClickListener(R.string.cancel_img, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        messageDialog.setMessage(String.format(getString(R.string.switch_vin), mVin));
        messageDialog.show();
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean getIsNeedChooseItemToBig() {
        return true;
    }


    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected int getOffsetPage() {
        return 2;
    }

    @Override
    protected List<String> initTitles() {
        // Title order must match initFragments: index 0 is check and index 1 is report.
        return Arrays.asList(getString(R.string.fragment_diagnose_check), getString(R.string.fragment_diagnose_report));
    }

    @Override
    protected List<Fragment> initFragments() {
        // The list is built once and reused, so repeated calls return the same two fragment
        // instances.
        if (mFragmentList == null) {
            mFragmentList = new ArrayList<>();
            mFragmentList.add(DiagnoseCheckFragment.newInstance());
            mFragmentList.add(new DiagnoseReportFragment());
        }
        return mFragmentList;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.fragment_diagnose_check);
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

    private void initToolBar() {
        // The placeholder spans the full width and takes the device's status bar height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, DeviceUtils.getStatuBarHeight(getContext()));
        mStatusBarPlaceholder.setLayoutParams(params);
        // The theme background applies only when the fragment is attached and
        // StatusBarUtils.intgetType reports 0; otherwise the layout's own background stays.
        if (getActivity() != null && StatusBarUtils.intgetType(getActivity().getWindow()) == 0) {
            mStatusBarPlaceholder.setBackgroundResource(R.color.themeColor);
        }
        mTsvToolbar.setLeftImg(0);
    }

    private void setToolbarAlphaChange() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                //手指滑动的垂直方向距离
                float offset = i * 1.0f;
                //占appbar总距离的比例
                float dis = Math.abs(offset) / appBarLayout.getTotalScrollRange();
                // The null check skips updates once the views are cleared on unbind. Example: with
                // a total scroll range of 300 and i = -150, dis is 0.5, so the name and hint drop
                // to alpha 0.5 and the title rises to 0.5. At i = -300, dis is 1 and only the
                // title shows.
                if (tvTopName != null) {
                    tvTopName.setAlpha(1 - dis);
                    tvTopHint.setAlpha(1 - dis);
                    mTvTitle.setAlpha(dis);
                }
            }
        });
    }

    /**
     * Looks up the user for AppApplication.getMyUserIdWithdefault in the DAO cache. When a record
     * is found the greeting is set; otherwise the name view keeps its current text.
     */
    private void updataUserInfo() {
        mUserInfoBean = mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication
                .getMyUserIdWithdefault());
        if (mUserInfoBean != null) {
            tvTopName.setText(getString(R.string.diagnose_check_hi));
        }
    }


    @Override
    public void onResume() {
        // Runs before super.onResume on every resume, so returning to the screen picks up a newly
        // cached user.
        updataUserInfo();
        super.onResume();
    }

    @Override
    public void tabClickListener(int position) {
        // Any position other than 0 shows the report title, matching the two-entry title list.
        if (position == 0) {
            mTvTitle.setText(R.string.fragment_diagnose_check);
        } else {
            mTvTitle.setText(R.string.fragment_diagnose_report);
        }
    }

}
