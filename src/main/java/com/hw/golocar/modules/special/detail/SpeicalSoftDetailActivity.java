/*
 * Shows the details of one diagnostic software package and decides what its main button does.
 * Package data arrives in the launching intent, while serial number, VIN and car data come from
 * stored preferences. Tapping the main button downloads the package if it is missing and offers an
 * upgrade if one is flagged. Otherwise it asks the presenter for the order state and then starts
 * diagnosis, offers a trial or shows why use is blocked. Document buttons open local PDFs in
 * PdfActivity, fetching them through the presenter first when absent. An EventBus subscription
 * reports trial success back to the server.
 */
package com.hw.golocar.modules.special.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renvenix.diagnose.Activity.diagnose.base.DiagnoseActivity;
import com.renvenix.diagnose.Activity.downloadsoft.DiagSoftDownloadActvitiy;
import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.icon.CarIcon;
import com.renvenix.diagnose.module.icon.CarIconUtils;
import com.renvenix.diagnose.module.icon.CarVersion;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.framework.common.PreferencesManager;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.common.base.BaseActivity;
import com.hw.common.utils.ToastUtils;
import com.hw.common.utils.log.LogUtils;
import com.hw.golocar.R;
import com.hw.golocar.base.AppApplication;
import com.hw.golocar.modules.softDownload.SoftInfo;
import com.jakewharton.rxbinding.view.RxView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trycatch.mysnackbar.Prompt;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements the contract's View; downPdfSuccess, onFailure, checkOrderResult and
 * makeSaleOrderSuccess are the presenter-facing callbacks.
 */
public class SpeicalSoftDetailActivity extends BaseActivity<SpeicalSoftDetailPresenter> implements SpeicalSoftDetailContract.View {


    @BindView(R.id.toolbar_back)
    RelativeLayout toolbarBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tvTitleRight)
    TextView tvTitleRight;
    @BindView(R.id.tvSoftName)
    TextView tvSoftName;
    @BindView(R.id.tvSoftSize)
    TextView tvSoftSize;
    @BindView(R.id.tvSoftVersion)
    TextView tvSoftVersion;
    @BindView(R.id.tvUpdataInfo)
    TextView tvUpdataInfo;
    @BindView(R.id.tvSoftInfo)
    TextView tvSoftInfo;
    @BindView(R.id.tvNotes)
    TextView tvNotes;
    @BindView(R.id.tvTimeLeft)
    TextView tvTimeLeft;
    @BindView(R.id.tvDiag)
    TextView tvDiag;
    @BindView(R.id.tvProgress)
    TextView tvProgress;
    @BindView(R.id.tvPayStatus)
    TextView tvPayStatus;
    /**
     * Car year, model and brand are read from preferences in initData; year and model are sent
     * with each special-order request.
     */
    private String year;
    private String model;
    private String brand;

    /**
     * Device serial number, reread from preferences before each lookup because it keys the
     * installed-package queries.
     */
    private String serialNo = "";
    /**
     * Package id as passed in the intent; order calls strip its _SF suffix before sending it.
     */
    private String mSoftPackageId = "";
    private String softName = "";
    private SoftInfo mDiagSoft = null;
    private int mProductId = 0;
    /**
     * Title of the last requested document, kept so downPdfSuccess can open the fetched file under
     * the same title.
     */
    private String mTitle = "";
    private Context mContext;
    private LoadingPopupView loadingPopup = null;
    @Inject
    SpeicalSoftDetailPresenter mPresenter;
    private RxPermissions mRxPermissions;

    private String mFreeUseEndTime;
    /**
     * Current vehicle VIN from preferences, sent with order-state and order requests.
     */
    private String vin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_soft_details;
    }

    @Override
    protected void componentInject() {
        // Builds the activity's graph from the shared app component plus a module wrapping this
        // view, then fills mPresenter.
        DaggerSpeicalSoftDetailComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .speicalSoftDetailModule(new SpeicalSoftDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        // initAbout must run first, because it sets mDiagSoft and mSoftPackageId, which initClick
        // and the lines below use.
        initAbout();
        initClick();

        tvSoftName.setText(softName);
        // Integer division truncates to whole megabytes: 5,767,168 bytes gives 5M, and anything
        // under 1,048,576 bytes gives 0M. The intent must carry a SoftInfo extra, since mDiagSoft
        // is dereferenced here.
        tvSoftSize.setText((mDiagSoft.getFileSize() / 1024L / 1024L) + "M");
        tvSoftVersion.setText(mDiagSoft.getVersionNo());
    }

    @Override
    public void initData() {
        // orderState is static and shared by every instance, so it is reset to 0 each time a
        // detail page loads its data.
        orderState = 0;
        // Registered here and unregistered in onDestroy, so receiveEvent runs only while this page
        // exists.
        EventBus.getDefault().register(this);
        serialNo = PreferencesManager.getInstance(this).get("serialNo");
        vin = PreferencesManager.getInstance(this).get("current_mvin");
        brand = PreferencesManager.getInstance(this).get("current_car_brand");
        model = PreferencesManager.getInstance(this).get("current_car_model");
        year = PreferencesManager.getInstance(this).get("current_car_year");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 事件注册
     */
    private void initClick() {

        toolbarBack.setOnClickListener(v -> finish());


        // throttleFirst passes the first tap and drops further taps for three seconds, so one
        // quick double tap cannot start two document fetches.
        RxView.clicks(tvUpdataInfo)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    mTitle = getString(R.string.text_updateinstruction);
                    showDiagDocument(mTitle, "UPDATE.PDF", false);
                });

        RxView.clicks(tvSoftInfo)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    mTitle = getString(R.string.text_softwareintroduction);
                    showDiagDocument(mTitle, "INTRODUCTION.PDF", false);
                });

        RxView.clicks(tvNotes)
                .throttleFirst(3, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    mTitle = getString(R.string.text_attentions);
                    showDiagDocument(mTitle, "ATTENTION.PDF", false);
                });

        // The main button uses a shorter two-second throttle.
        RxView.clicks(tvDiag)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(event -> {
                    checkDownload();
                });
        serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
        // The initial label follows the installed state: a record whose vehicle path is missing
        // shows download, a record whose path exists shows remote start, and no record shows the
        // share-download text.
        CarIcon carIcon = CarIconUtils.getInstance(mContext).getCarIconBySoftId(serialNo, mSoftPackageId);
        if (carIcon != null) {
            File iconFile = new File(carIcon.getVehiclePath());
            if (iconFile != null && !iconFile.exists()) {
                tvDiag.setText(R.string.download);
            } else {
                tvDiag.setText(R.string.remote_start);
            }
        } else {
            tvDiag.setText(R.string.share_download);
        }

    }

    private void initAbout() {
        mRxPermissions = new RxPermissions(this);
        loadingPopup = new XPopup.Builder(this)
                .asLoading();
        //得到启动这个Activity的选中的项目的ID
        Intent msgIntent = this.getIntent();
        mDiagSoft = (SoftInfo) msgIntent.getSerializableExtra("SoftInfo");
        mSoftPackageId = msgIntent.getStringExtra("SoftPackageId");
        softName = msgIntent.getStringExtra("SoftName");

        // Dereferencing mDiagSoft here means a missing SoftInfo extra throws a
        // NullPointerException.
        LogUtils.d("golocar", "软件详情:" + mDiagSoft.getSoftPackageID());

        mProductId = msgIntent.getIntExtra("productId", 0);
    }

    //未下载则去下载，已下载则检查升级和订单
    void checkDownload() {
        // A known record with a missing vehicle path goes straight to download. Otherwise the
        // package needs matched versions for the current language and a downloaded flag, or it is
        // downloaded again.
        serialNo = PreferencesManager.getInstance(mContext).get("serialNo");
        CarIcon carIcon = CarIconUtils.getInstance(mContext).getCarIconBySoftId(serialNo, mSoftPackageId);
        if (carIcon != null) {
            File iconFile = new File(carIcon.getVehiclePath());
            if (iconFile != null && !iconFile.exists()) {
                //文件不存在下载
                goToDownload();
                return;
            }
        }

        List<CarVersion> carVerList = CarIconUtils.getInstance(mContext).getMatchedVersionListByLanguage(serialNo, mSoftPackageId);
        if (carVerList != null && carVerList.size() > 0 && carIcon != null && carIcon.getIsDownload()) {
            // The upgrade flag is stored per device and package, under the key prefix followed by
            // serial number and package id; an absent entry counts as false.
            boolean showUpgrade = PreferencesManager.getInstance(mContext).get("tcar_software_has_upgrade" + serialNo + mSoftPackageId, false);
            if (showUpgrade) {
                showUpgradeDiaglog();
            } else {
                checkSoftOrder();
            }
        } else {
            goToDownload();
        }
    }

    private void goToDownload() {
        Intent downloadIntennt = new Intent(mContext, DiagSoftDownloadActvitiy.class);
        downloadIntennt.putExtra("softPackageID", mSoftPackageId);
        downloadIntennt.putExtra("SoftInfo", mDiagSoft.toX431Bean());
        // Request code 100 is matched in onActivityResult, which relabels the main button once the
        // download screen returns RESULT_OK.
        startActivityForResult(downloadIntennt, 100);
    }

    private void showUpgradeDiaglog() {
        // 使用默认 Dialog 样式
        MessageDialog dialog = new MessageDialog(mContext);
        dialog.setCancelable(true);
        // Confirm downloads the new version; cancel keeps the installed one and goes on to the
        // order check.
        dialog.setAlphaOnClickListener(R.string.confirm, true, view -> {
            goToDownload();
        });
        dialog.setBetaOnClickListener(R.string.cancel_img, true, view -> {
            checkSoftOrder();
        });
        dialog.setMessage(getString(R.string.software_has_upgrade));
        dialog.show();
    }

    /**
     * 下载pdf成功，可显示
     */
    @Override
    public void downPdfSuccess(String url) {
        // The argument is used as the file name. fromDownload is true, so a file that is still
        // missing is only logged and not fetched again in a loop.
        hideLoading();
        showDiagDocument(mTitle, url, true);

    }

    /**
     * 失败提示
     */
    @Override
    public void onFailure(String msg) {
        // Both steps touch views, so they run on the UI thread in case the failure is reported
        // from a background thread.
        runOnUiThread(() -> {
            hideLoading();
            ToastUtils.showToast(msg);
        });
    }


    /**
     * 显示pdf文件
     *
     * @param title        页面标题
     * @param fileName     传递的文件参数
     * @param fromDownload 是否为下载完成后调用
     */
    public void showDiagDocument(String title, final String fileName, boolean fromDownload) {
        if (mDiagSoft == null) {
            return;
        }
        // Documents are stored per device language, package and version: language en, package
        // ABC_SF, version V1.0 and UPDATE.PDF give <package path>/en/DOCUMENT/ABC/V1.0/UPDATE.PDF.
        String packagePath = PathUtils.getPackagePath() + File.separator + Locale.getDefault().getLanguage();
        String fullPath = packagePath + File.separator + "DOCUMENT" + File.separator + mDiagSoft.getSoftPackageID().replace("_SF", "") + File.separator + mDiagSoft.getVersionNo() + File.separator + fileName;
        LogUtils.e("pdf文件寻找地址:" + fullPath);
        File file = new File(fullPath);
        if (file.exists()) {

            Intent intent = new Intent(this, PdfActivity.class);
            // These keys equal PdfActivity.KEY_URL and PdfActivity.PDF_TITLE, and the full local
            // path is passed, not a web address.
            intent.putExtra("url", fullPath);
            intent.putExtra("pdf_title", title);
            startActivity(intent);
        } else {
            // Only a tap-initiated call asks the presenter to fetch; the call from downPdfSuccess
            // passes true and ends in the log branch, so a fetch cannot repeat itself.
            if (!fromDownload) {
                if (mPresenter != null)
                    mPresenter.getDiagSoftDoc(mDiagSoft.getVersionDetailId() + "", mDiagSoft.getLanId() + "", mDiagSoft.getSoftPackageID(), fileName);
            } else {
                LogUtils.e("已下载但是文件不存在");
            }
        }
    }

    @Override
    public RxPermissions getRxPermissions() {
        return mRxPermissions;
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        if (loadingPopup != null) {
            loadingPopup.show();
        }
    }

    /**
     * 重置加载
     */
    @Override
    public void hideLoading() {
        if (loadingPopup != null)
            runOnUiThread(() -> {
                loadingPopup.dismiss();
            });
    }

    /**
     * 显示信息
     *
     * @param message 消息内容
     */
    @Override
    public void showMessage(String message) {
        ToastUtils.showToast(SpeicalSoftDetailActivity.this, message);
    }

    @Override
    public void goTargetActivity(Class<?> cls) {

    }

    @Override
    public void showSnackWarningMessage(String message) {

    }

    @Override
    public void showSnackSuccessMessage(String message) {

    }

    @Override
    public void showSnackLoadingMessage(String message) {

    }

    @Override
    public void showSnackErrorMessage(String message) {

    }

    @Override
    public void dismissSnackBar() {

    }

    @Override
    public void showCenterLoading(String mess) {
        // Center loading reuses the same popup as showLoading and hideLoading.
        showLoading();
    }

    @Override
    public void hideCenterLoading() {
        hideLoading();
    }


    /**
     * Launches the diagnosis screen with the package id and name wrapped in a bundle under the
     * soft_data extra.
     */
    private void startDiagnose() {
        Intent intent = new Intent(mContext, DiagnoseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("diagnose_id", "golocar_diagsoft");
        bundle.putString("diag_model", "0");
        bundle.putString("SoftPackageId", mSoftPackageId);
        bundle.putString("diag_SoftName", softName);
        intent.putExtra("soft_data", bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the download screen started with code 100 changes the label, and only when it
        // reports success.
        if (resultCode == RESULT_OK && requestCode == 100) {
            tvDiag.setText(R.string.start_use);
        }
    }

    @Override
    public void closeLoadingView() {

    }

    @Override
    public void setPresenter(SpeicalSoftDetailContract.Presenter presenter) {

    }

    /**
     * Last order state reported by the server, shared across instances; receiveEvent reads it to
     * skip trial reporting for states 3, 4 and 5.
     */
    public static int orderState = 0;

    /**
     * 检测软件订单
     */
    private void checkSoftOrder() {
        // Requests the order state for this device, vehicle and package with the _SF suffix
        // removed; checkOrderResult is the view callback that acts on that state.
        mPresenter.checkSoftOrderState("501609645", serialNo, vin, mSoftPackageId.replace("_SF", ""));
    }

    @Override
    public void checkOrderResult(OrderStateBean bean) {
        if (bean != null) {

            // State 1 offers a trial in a non-cancelable dialog, and confirm places an order of
            // sale type 2. States 2 and 4 open diagnosis, and 3, 5 and 6 show a long toast. Any
            // other value is stored but changes nothing on screen.
            orderState = bean.getOrderState();
            switch (bean.getOrderState()) {
                case 1:
                    MessageDialog dialog = new MessageDialog(SpeicalSoftDetailActivity.this);
                    dialog.setCancelable(false);
                    dialog.setAlphaOnClickListener(R.string.confirm, true, view -> {
                        mPresenter.makeOrderForSpeical("2", vin, serialNo, mSoftPackageId.replace("_SF", ""), year, model);
                    });
                    dialog.setBetaOnClickListener(R.string.cancel_img, true, view -> {
                    });
                    dialog.setMessage(R.string.trial_tip);
                    dialog.show();
                    break;
                case 2:
                    startDiagnose();
                    break;
                case 3:
                    ToastUtils.showLongToast(R.string.trial_end_tip);
                    break;
                case 4:
                    startDiagnose();
                    break;
                case 5:
                    ToastUtils.showLongToast(R.string.trial_expired);
                    break;
                case 6:
                    ToastUtils.showLongToast(R.string.trial_unpaid);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public boolean isAlive() {
        // Reports false once the activity is finishing or destroyed, so callers can skip view
        // updates.
        return !isFinishing() && !isDestroyed();
    }

    @Override
    public void paySuccess() {

    }


    @Override
    public void payFailed(String message) {

    }

    @Override
    public void makeSaleOrderSuccess(String type) {
        // Sale type 2, placed when a trial is accepted, opens diagnosis; type 3, placed after a
        // successful trial run, posts a reloadshop event on the bus instead.
        if ("2".equals(type)) {
            startDiagnose();
        }
        if ("3".equals(type)) {
            EventBus.getDefault().post("reloadshop");
        }
    }

    @Override
    public void showSnackMessage(String msg, Prompt prompt) {

    }

    @Override
    public void showLoginPop() {

    }

    /**
     * eventbus
     */
    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent commonEvent) {
        // A trial success is reported with sale type 3 only when the last order state is not 3, 4
        // or 5 and the bundle's softPath contains this package id without _SF; for package ABC_SF,
        // a path holding ABC matches.
        if (commonEvent.isSuccessful()) {
            // 试用成功事件
            if (commonEvent.getEventType() == 546) {
                if (!(orderState == 3 || orderState == 4 || orderState == 5)) {

                    Bundle bundle = (Bundle) commonEvent.getData();

                    if (bundle != null && bundle.getString("softPath").contains(mSoftPackageId.replace("_SF", ""))) {
                        //通知服务器试用成功
                        LogUtils.i("试用成功，结束");
                        mPresenter.makeOrderForSpeical("3", vin, serialNo, mSoftPackageId.replace("_SF", ""), year, model);
                    }
                }
            }
        }
    }

}
