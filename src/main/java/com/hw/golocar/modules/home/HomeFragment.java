/*
 * Hosts the home screen: a view pager with a diagnose page, a shop page and a mine page, switched
 * by three bottom tabs whose icon, text colour and divider follow the selected page. initView
 * injects the presenter, then builds the pager and its listeners. initData marks the car tab and
 * picks the first page from the push-message argument. Tapping the shop tab starts a chain through
 * the presenter. The stored serial number is checked for its bound VIN, that VIN is compared with
 * the stored current VIN, and car brand info is fetched before the shop page opens. A gap at any
 * step sends the user to device installation or car info entry.
 */
package com.hw.golocar.modules.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.activity.installdevice.InstallDeviceActivity;
import com.renvenix.diagnose.utils.TcarEventType;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.common.PreferencesManager;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.base.TSViewPagerAdapter;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.common.utils.ToastUtils;
import com.hw.common.utils.log.LogUtils;
import com.hw.common.widget.NoPullViewPager;
import com.hw.golocar.R;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.data.beans.JpushMessageBean;
import com.hw.golocar.modules.home.diagnose.DiagnoseFragment;
import com.hw.golocar.modules.home.mine.NewMineFragment;
import com.hw.golocar.modules.home.mine.carinfo.CarBrandInfo;
import com.hw.golocar.modules.home.mine.carinfo.CarInfoActivity;
import com.hw.golocar.modules.home.shop.ShopH5Fragment;
import com.jakewharton.rxbinding.view.RxView;

import rx.Subscription;

import java.util.ArrayList;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class HomeFragment extends TSFragment<HomeContract.Presenter> implements HomeContract.View {
    @BindView(R.id.iv_car_main)
    ImageView mIvCarMain;
    @BindView(R.id.tv_car_main)
    TextView mTvCarMain;
    @BindView(R.id.divider_car_main)
    View dividerCarMain;
    @BindView(R.id.v_mine_tip)
    View mVMineTip;
    @BindView(R.id.iv_mine)
    ImageView mIvMine;
    @BindView(R.id.tv_mine)
    TextView mTvMine;
    @BindView(R.id.iv_shop)
    ImageView mIvShop;
    @BindView(R.id.tv_shop)
    TextView mTvShop;
    @BindView(R.id.divider_mine)
    View divderMine;
    @BindView(R.id.divider_shop)
    View divderShop;
    @BindView(R.id.vp_home)
    NoPullViewPager mVpHome;
    @BindView(R.id.ll_bottom_container)
    LinearLayout mLlBottomContainer;

    @Inject
    HomePresenter mHomePresenter;
    /**
     * Page indices into mFragmentList, which initViewPager fills in the order diagnose (0), shop
     * (1), mine (2); changing either side alone would make tabs open the wrong page.
     */
    public static int PAGE_SHOP = 1;
    public static int PAGE_MINE = 2;

    /**
     * Expected number of pages; onResume rebuilds the pager when mFragmentList holds fewer
     * fragments than this. Outside the CN build initViewPager sets it to 3 again.
     */
    public static int PAGECOUNT = 3;
    public static String BINDVIN;
    public static int PAGE_CAR = 0;
    /**
     * Last page chosen by a tab tap or by the shop flow, which onResume restores after rebuilding
     * the pager. Swipes, event switches and checkBottomItem do not update it.
     */
    private int mCurrenPage;

    /**
     * The bundle may carry a parcelable under "jpush_message", which setCurrentPage reads to
     * choose the first page.
     */
    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_home;
    }


    @Override
    protected void initView(View rootView) {
        // Injection has to run before anything uses the presenter. HomePresenterModule receives
        // this fragment as the contract view, and initListener must follow initViewPager because
        // it attaches to the pager built there.
        DaggerHomeComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .homePresenterModule(new HomePresenterModule(this))
                .build().inject(this);
        initViewPager();
        initListener();
    }

    @Override
    protected void initData() {
        // Marks the car tab directly, before any page change has reached onPageSelected.
        changeNavigationButton(PAGE_CAR);
        //从通知进来默认展示
        setCurrentPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only a logged-in user gets the pager rebuilt. The rebuild creates new fragment instances
        // and jumps without animation to the remembered page.
        if (mPresenter.isLogin()) {
            if (mFragmentList.size() < PAGECOUNT) {
                initViewPager();
                mVpHome.setCurrentItem(mCurrenPage, false);
            }
        }
    }


    private boolean isFirst = true;

    private Subscription mGlobalLayoutSubscription;

    @Override
    public void onDestroyView() {
        // Stops the layout stream on the window's decor view when this fragment's views go away;
        // nulling the field keeps a later call from unsubscribing again.
        if (mGlobalLayoutSubscription != null) {
            mGlobalLayoutSubscription.unsubscribe();
            mGlobalLayoutSubscription = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.ll_car_main, R.id.ll_mine, R.id.ll_shop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_car_main:
                mVpHome.setCurrentItem(PAGE_CAR, false);
                mCurrenPage = PAGE_CAR;
                break;
            case R.id.ll_mine:
                // handleTouristControl returns true for a guest after showing the login pop-up, so
                // the pager does not move.
                if (!mPresenter.handleTouristControl()) {
                    mVpHome.setCurrentItem(PAGE_MINE, false);
                }
                mCurrenPage = PAGE_MINE;
                break;
            case R.id.ll_shop:
                // An empty stored serial number means no device is set up, so the user is sent to
                // install one. Otherwise the presenter looks up the VIN bound to that serial
                // number and answers through checkSnBindVinResult or showOver3Vin.
                String serialNo = PreferencesManager.getInstance(getActivity()).get("serialNo");
                if (TextUtils.isEmpty(serialNo)) {
                    needBind();
                } else {
                    mPresenter.checkSnBindVin(serialNo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the shop tip toast and opens device installation with targetmodeltype -1.
     */
    private void needBind() {
        ToastUtils.showToast(R.string.shop_tip);
        Intent intent = new Intent(getActivity(), InstallDeviceActivity.class);
        intent.putExtra("targetmodeltype", -1);
        startActivity(intent);
    }

    /**
     * Receives the VIN bound to the serial number, which is empty when the server returned no
     * data. The shop path goes on only if that string contains the stored current VIN; for
     * example, "VIN1VIN2" against a current "VIN2" passes, while an empty current VIN fails.
     */
    @Override
    public void checkSnBindVinResult(String vin) {
        hideCenterLoading();
        String mVin = PreferencesManager.getInstance(getActivity()).get("current_mvin");
        if (TextUtils.isEmpty(vin) || TextUtils.isEmpty(mVin) || !vin.contains(mVin)) {
            needBind();
            return;
        }
        String serialNo = PreferencesManager.getInstance(getActivity()).get("serialNo");
        //如果获取过车辆信息 ，那么就自动跳车型界面
        mPresenter.getCarBrandInfo(serialNo, mVin);

    }

    /**
     * Null info, or info not marked complete, opens car info entry. Complete info is cached in
     * preferences as the current brand, model and year before the shop page is shown.
     */
    @Override
    public void getInfoSuccess(CarBrandInfo carBrandInfo) {
        if (carBrandInfo == null) {
            startActivity(new Intent(getActivity(), CarInfoActivity.class));
            return;
        }
        boolean complete = carBrandInfo.isComplete();
        if (complete) {
            PreferencesManager.getInstance(getActivity()).put("current_car_brand", carBrandInfo.getCar_brand());
            PreferencesManager.getInstance(getActivity()).put("current_car_model", carBrandInfo.getCar_model());
            PreferencesManager.getInstance(getActivity()).put("current_car_year", carBrandInfo.getCar_year());
            mVpHome.setCurrentItem(PAGE_SHOP, false);
            mCurrenPage = PAGE_SHOP;
        } else {
            startActivity(new Intent(getActivity(), CarInfoActivity.class));
        }
    }

    /**
     * The toast is posted to the UI thread in case the callback runs elsewhere, and it is skipped
     * once the fragment has no activity.
     */
    @Override
    public void onFailure(String msg) {
        hideCenterLoading();
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> ToastUtils.showToast(msg));
        }
    }

    /**
     * Switches without animation and leaves mCurrenPage unchanged.
     */
    @Override
    public void checkBottomItem(int position) {
        mVpHome.setCurrentItem(position, false);
    }

    /**
     * Holds the pager's fragments in page order; onResume compares its size with PAGECOUNT.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();

    private void initViewPager() {
        // With PAGECOUNT 3 the off-screen limit is 2, so every page stays alive while the user
        // moves between them; the CN build keeps the pager's default limit.
        if (!AppApplication.isCN()) {
            PAGECOUNT = 3;
            mVpHome.setOffscreenPageLimit(PAGECOUNT - 1);
        }
        // Each call builds a new adapter with new fragments. Clearing the list first keeps it at
        // exactly three entries.
        TSViewPagerAdapter adapter = new TSViewPagerAdapter(getChildFragmentManager());
        mFragmentList.clear();
        mFragmentList.add(new DiagnoseFragment());
        mFragmentList.add(new ShopH5Fragment());
        mFragmentList.add(new NewMineFragment());
        adapter.bindData(mFragmentList);
        mVpHome.setAdapter(adapter);
    }

    /**
     * Handles FLAG_HOME_SETPAGE events, such as the one posted by the buy button in showOver3Vin
     * with page 1. For page 1 it sets ShopH5Fragment.func_default to 2 before switching, and this
     * switch is animated.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        if (event.getEventType() == TcarEventType.FLAG_HOME_SETPAGE) {
            // The event data must be an Integer; any other type fails the cast.
            int page = (int) event.getData();
            if (page == 1) {
                ShopH5Fragment.func_default = 2;
            }
            mVpHome.setCurrentItem(page);
        }
    }

    private void initListener() {
        mVpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                changeNavigationButton(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs on every layout pass of the window. isFirst holds the last keyboard state seen,
        // starting at true, and the body returns early while that state has not changed.
        mGlobalLayoutSubscription = RxView.globalLayouts(mActivity.getWindow().getDecorView())
                .subscribe(local -> {
                    if (mActivity == null) {
                        return;
                    }
                    boolean showKeyBoard = isKeyboardShown(mActivity.getWindow().getDecorView());
                    if (isFirst == showKeyBoard) {
                        return;
                    } else {
                        if (mLlBottomContainer.getVisibility() == View.VISIBLE && showKeyBoard) {

                        } else if (mLlBottomContainer.getVisibility() == View.GONE && !showKeyBoard) {

                        }
                    }
                    isFirst = showKeyBoard;
                });
    }


    /**
     * 返回键盘是否已打开的标志
     *
     * @param rootView Activity根布局
     * @return true：键盘打开，false：键盘关闭
     */
    private boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        // The keyboard counts as shown when the visible frame ends more than 100 dp above the
        // root's bottom. At density 3.0 the threshold is 300 px, so a 250 px gap reads as closed
        // and an 800 px gap as open.
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > dm.density * softKeyboardHeight;
    }

    /**
     * Each tab gets its selected icon, theme-coloured text and a visible divider only when
     * position equals its page index. The other two tabs get the normal icon and colour and a gone
     * divider, and a position outside 0..2 leaves all three unselected.
     */
    private void changeNavigationButton(int position) {
        Context applicationContext = getContext().getApplicationContext();
        int selectTextColor = ContextCompat.getColor(applicationContext, R.color.themeColor);
        int unSelectTextColor = ContextCompat.getColor(getContext(), R.color.home_bottom_navigate_text_normal);
        mIvCarMain.setImageResource(position == PAGE_CAR ? R.mipmap.ic_car_yes : R.mipmap.ic_car_no);
        mTvCarMain.setTextColor(position == PAGE_CAR ? selectTextColor : unSelectTextColor);
        dividerCarMain.setVisibility(position == PAGE_CAR ? View.VISIBLE : View.GONE);

        mIvShop.setImageResource(position == PAGE_SHOP ? R.mipmap.ic_shop_yes : R.mipmap.ic_shop_no);
        mTvShop.setTextColor(position == PAGE_SHOP ? selectTextColor : unSelectTextColor);
        divderShop.setVisibility(position == PAGE_SHOP ? View.VISIBLE : View.GONE);

        mIvMine.setImageResource(position == PAGE_MINE ? R.mipmap.ic_mine_yes : R.mipmap.ic_mine_no);
        mTvMine.setTextColor(position == PAGE_MINE ? selectTextColor : unSelectTextColor);
        divderMine.setVisibility(position == PAGE_MINE ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置初始页面
     */
    private void setCurrentPage() {
        JpushMessageBean jpushMessageBean = null;
        // A push message of any type opens the mine page. A null type is treated as an empty
        // string.
        if (getArguments() != null && getArguments().getParcelable("jpush_message") != null) {
            jpushMessageBean = getArguments().getParcelable("jpush_message");
            String type = jpushMessageBean.getType();
            switch (type == null ? "" : type) {
                case "notification:system":
                    checkBottomItem(PAGE_MINE);
                    break;

                default:
                    checkBottomItem(PAGE_MINE);
                    break;
            }
        } else {
            // Without a push message the car page is shown.
            mVpHome.setCurrentItem(PAGE_CAR, false);
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int setToolBarBackgroud() {
        return R.color.themeColor;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    /**
     * Posts a successful CommonEvent on the default bus. A FLAG_HOME_SETPAGE post is the type that
     * receiveEvent handles.
     */
    private void postEvent(int event, Object data) {
        CommonEvent commonEvent = new CommonEvent();
        commonEvent.setEventType(event);
        commonEvent.setSuccessful(true);
        commonEvent.setData(data);
        EventBus.getDefault().post(commonEvent);
    }

    @Override
    public void showOver3Vin(int maxBindNum, int currentBinding) {
        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.setCancelable(false);
        messageDialog.setAlphaOnClickListener(R.string.cancel_img, true, v -> {

        });
        messageDialog.setBetaOnClickListener(getString(R.string.gotobuy), true, v -> {
            LogUtils.e("rx购买绑定次数");
            postEvent(TcarEventType.FLAG_HOME_SETPAGE, 1);
        });
        messageDialog.setMessage(String.format(getString(R.string.bindvin_vinover3), currentBinding));
        messageDialog.show();
    }
}
