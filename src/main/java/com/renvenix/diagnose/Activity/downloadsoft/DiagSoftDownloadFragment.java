/*
 * Runs the diagnostic software download screen. When its view is created, it either downloads a
 * single package passed in the arguments, or calls UpgradeManager.startRequest and waits for a
 * package list in event type 17. It then drives DownloadManager and shows outcomes that arrive as
 * CommonEvent types on the event bus. A dim-screen wake lock is held while downloading, and a
 * NetworkSpeedUtils timer feeds speed text through mHnadler. Message 101 acts as a 30 second
 * watchdog, armed after a retry. Leaving the view stops the download and the speed timer and
 * releases the lock.
 */
package com.renvenix.diagnose.Activity.downloadsoft;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.config.db.ConfigDBManager;
import com.renvenix.diagnose.Common.CommonTools;
import com.renvenix.diagnose.Common.Tools;
import com.renvenix.diagnose.module.diagnose.model.X431PadDtoSoft;
import com.renvenix.diagnose.url.DiagnoseUrl;
import com.renvenix.diagnose.utils.software.DownloadManager;
import com.renvenix.diagnose.utils.software.UpgradeManager;
import com.renvenix.diagnose.utils.software.UpgradeUtils;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.x431.diag.R;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.eventbus.CommonEvent;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class DiagSoftDownloadFragment extends TSFragment {
    /**
     * Passes the activity extras through unchanged; onCreate and initView read softPackageID,
     * isPayBuy and SoftInfo from them.
     */
    public static DiagSoftDownloadFragment newInstance(Bundle bundle) {
        DiagSoftDownloadFragment diagSoftDownLoadFragment = new DiagSoftDownloadFragment();
        diagSoftDownLoadFragment.setArguments(bundle);
        return diagSoftDownLoadFragment;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_software_download;

    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.diag_software_update);
    }

    @Override
    protected boolean showToolbar() {
        return true;
    }


    @BindView(R.id.tcar_upgrade_progress)
    TCarProgressBar mProgressBar;
    @BindView(R.id.tcar_download_software_name)
    TextView mTvSoftName;
    @BindView(R.id.tcar_download_software_number)
    TextView mTvNumber;
    @BindView(R.id.tcar_download_ok)
    TextView mTvStop;
    @BindView(R.id.tcar_download_speed)
    TextView tv_speed;
    private String serialNo;
    private boolean isPayBuy;//是否购买下载
    private PowerManager.WakeLock mWakeLock = null;
    private String softPackageID;
    private PowerManager mPowerManager = null;
    /**
     * Watchdog delay in milliseconds for message 101: 30 000 ms after a retry is started.
     */
    private int TIME_OUT = 30 * 1000;//超时时间
    /**
     * Created in initView and set to null in onDestroyView; it posts speed text to mHnadler as
     * message 100.
     */
    NetworkSpeedUtils networkSpeedUtils;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, softPackageID stays null and isPayBuy stays false.
        if (getArguments() != null) {
            softPackageID = getArguments().getString("softPackageID");
            isPayBuy = getArguments().getBoolean("isPayBuy", false);
        }
        //----程序不锁屏初始化------
        mPowerManager = (PowerManager) getActivity().getSystemService(Context.POWER_SERVICE);

        // SCREEN_DIM_WAKE_LOCK keeps the screen on but dimmed while held; the lock is only created
        // here and is acquired later, when a download starts.
        mWakeLock = mPowerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK,
                "My Lock");
        //----程序不锁屏初始化------
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the shared managers; the speed timer is normally already stopped and cleared by
        // onDestroyView, which runs before onDestroy.
        UpgradeManager.getInstance(getActivity()).release();
        DownloadManager.getInstance(getActivity()).release();
        if (networkSpeedUtils != null) {
            networkSpeedUtils.stopTimer();
        }
        ConfigDBManager.getInstance(getActivity()).release();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The loading indicator stays up until a result event or the first progress event hides
        // it.
        showCenterLoading(getString(R.string.loading));
        serialNo = PreferencesManager.getInstance(getActivity()).get("serialNo");
        // 传入了特殊软件时直接下载该软件，否则请求软件列表
        X431PadDtoSoft itemSp = (X431PadDtoSoft) getArguments().getSerializable("SoftInfo");
        if (itemSp != null) {
            startRequestSpeical(serialNo, softPackageID, itemSp);
        } else {
            // Passes isPayBuy along; no download starts on this path until the list arrives in
            // receiveEvent as event 17.
            UpgradeManager.getInstance(getActivity()).startRequest(serialNo, softPackageID, false, isPayBuy);
        }
        //用来获取网速
        networkSpeedUtils = new NetworkSpeedUtils(getActivity(), mHnadler);
        // Sampling starts at once, so speed is shown during the list request as well.
        networkSpeedUtils.startShowNetSpeed();
    }

    //    --------------------下载软件--------------------
    public void startRequestSpeical(String serialNo, String softPackageID, X431PadDtoSoft item) {
        // Marks the passed item as type 3 with the diagnostic soft URL, and stores the version
        // UpgradeUtils reports for the item's own package and language id as its old version.
        item.setType(3);
        item.setUrl(DiagnoseUrl.diagsoftUrl);
        item.setMaxOldVersion(new UpgradeUtils(getActivity()).getDiagSoftVersion(serialNo,item.getSoftPackageID(),item.getLanId()));
        List<X431PadDtoSoft> lists = new ArrayList<X431PadDtoSoft>();
        lists.add(item);
        // Kept in the field so progress events and a retry from the failure dialog use this
        // one-item list.
        downloadList = lists;
        // Posts the same event 82 that the list path posts before it starts downloading.
        postEvent(82);
        mWakeLock.acquire();
        NLog.e(">>>", "开始下载任务：" + softPackageID);
        DownloadManager.getInstance(getActivity()).startDownload(serialNo,downloadList);
    }
    //    --------------------下载软件--------------------
    private List<X431PadDtoSoft> downloadList;
    /**
     * Bound to the looper of the thread that creates the fragment; message 100 carries speed text
     * from NetworkSpeedUtils, and message 101 is the retry watchdog.
     */
    private Handler mHnadler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 100://网速
                    // The bound view is null after unbinding, while speed messages can still
                    // arrive from the timer.
                    if (tv_speed != null) {
                        tv_speed.setVisibility(View.VISIBLE);
                        tv_speed.setText(msg.obj.toString());
                    }
                    break;
                case 101: {
                    NLog.e("weige", " download time out 101");
                    // Reached only when no progress event removed message 101 within TIME_OUT
                    // after a retry; it stops the download and reopens the retry dialog unless
                    // Tools.isFinished reports the activity as done.
                    if (!Tools.isFinished(getActivity())) {
                        hideCenterLoading();
                        DownloadManager.getInstance(getActivity()).stopDownlaod();
                        downloadFailed();
                    }
                    break;
                }
            }

            super.handleMessage(msg);
        }

        ;
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (networkSpeedUtils != null) {
            networkSpeedUtils.stopTimer();
            networkSpeedUtils = null;
        }
        // Leaving the view ends the download and drops the wake lock even if nothing has finished;
        // the DownloadManager singleton itself is released later, in onDestroy.
        DownloadManager.getInstance(getActivity()).stopDownlaod();
        releaseLock();
    }

    @Subscriber(mode = ThreadMode.MAIN)
    public void receiveEvent(CommonEvent event) {
        if (event == null) return;
        NLog.e("weige", "<<<<<<<<<<<<<<DiagSoftDownloadFragment receiveEvent type = " + event.getEventType());
        // Unsuccessful events fall through with no effect; each branch keys only on the event
        // type.
        if (event.isSuccessful()) {
            if (event.getEventType() == 17) {//DIAG_UPGRADE_GET_LIST_SUCC--请求软件数据成功
                downloadList = (List<X431PadDtoSoft>) event.getData();
                // A null or empty list leaves nothing to download, so it shows a dialog whose only
                // button closes the activity.
                if (downloadList == null || (downloadList != null && downloadList.size() == 0)) {
                    initPopupWindow(getString(R.string.diagnose_software_not_support));
                    hideCenterLoading();
                    return;
                }
                postEvent(82);
                // The lock is acquired once per list; a retry from the failure dialog keeps using
                // it without acquiring it again.
                mWakeLock.acquire();
                NLog.e("weige", "DIAG_UPGRADE_GET_LIST_SUCC");
                DownloadManager.getInstance(getActivity()).startDownload(serialNo, downloadList);
            } else if (event.getEventType() == 18) {//DIAG_UPGRADE_GET_LIST_FAILED
                NLog.e("weige", "DIAG_UPGRADE_GET_LIST_FAILED");
                hideCenterLoading();
                // The message tells a missing connection apart from other request failures.
                if (CommonTools.isNetConnected(getActivity())) {
                    initPopupWindow(getString(R.string.diagnose_software_get_failed));
                } else {
                    initPopupWindow(getString(R.string.diagnose_software_network_failed));
                }
                postEvent(83);
            } else if (event.getEventType() == 19) {//DIAG_UPGRADE_MSG_NETWORK_ERROR
                NLog.e("weige", "DIAG_UPGRADE_MSG_NETWORK_ERROR");
                hideCenterLoading();
                initPopupWindow(getString(R.string.diagnose_software_network_failed));
            } else if (event.getEventType() == 25) {//下载进度更新
                hideCenterLoading();
                // Progress cancels any pending watchdog, so a retry that makes progress is not
                // stopped; nothing arms the watchdog again afterwards.
                mHnadler.removeMessages(101);
                // The same event reports the unpacking, with the shown item in state 6.
                int position = (int) event.getData();
                // The index is clamped because the position can reach the list size: with two
                // items, position 2 reads item 1.
                X431PadDtoSoft shown = downloadList == null || downloadList.isEmpty() ? null
                        : downloadList.get(Math.min(position, downloadList.size() - 1));
                updateProgress(position, shown != null && shown.getState() == 6);
            } else if (event.getEventType() == 22) {
                NLog.e("weige", "DIAG_DOWNLOAD_TOKEN_INVAILED");
                hideCenterLoading();
                showSnackErrorMessage(getString(R.string.diagnose_software_download_failed));
            } else if (event.getEventType() == 23) {
                NLog.e("weige", "DIAG_DOWNLOAD_MSG_LESS_SPACE");
                hideCenterLoading();
                showSnackErrorMessage(getString(R.string.diagnose_software_no_space));
            } else if (event.getEventType() == 24) {
                NLog.e("weige", "DIAG_DOWNLOAD_MSG_FAILED");
                hideCenterLoading();
                showSnackErrorMessage(getString(R.string.diagnose_software_download_failed));
            } else if (event.getEventType() == 32) {
                NLog.e("weige", "DIAG_DOWNLOAD_SUCC");
                // Sets the tcar_software_has_upgrade flag for this serialNo and softPackageID to
                // false before the outcome check, so it is cleared even when isDownloadOK then
                // fails.
                PreferencesManager.getInstance(getActivity()).put("tcar_software_has_upgrade"+serialNo+softPackageID, false);
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        // Event 32 alone is not taken as success: isDownloadOK decides between
                        // returning RESULT_OK and offering a retry.
                        if (DownloadManager.getInstance(getActivity()).isDownloadOK()) {//是否下载完成标志
                            showSnackErrorMessage(getString(R.string.onlineprograming_tip_downsuccess));
                            getActivity().setResult(Activity.RESULT_OK);
                            getActivity().finish();
                        } else {
                            downloadFailed();
                        }
                    }
                }
            }
        }
    }

    /**
     * Stops the speed display, shows the failure in the name label and opens the retry dialog; the
     * watchdog and an incomplete event 32 both lead here.
     */
    private void downloadFailed() {
        //  下载失败，点击重新加载
        if (networkSpeedUtils != null) {
            networkSpeedUtils.stopTimer();
        }
        mTvSoftName.setText(getString(R.string.diagnose_software_download_failed));
        downloadFailed(getString(R.string.diagnose_software_download_failed));
    }

    /**
     * Shows the item at position, or the last item once position reaches the list size, and a
     * counter of position over size; with three items, position 3 shows index 2 and (3/3).
     */
    private void updateProgress(int position, boolean isUpZip) {
        if (downloadList != null && downloadList.size() > 0) {
            X431PadDtoSoft item = null;
            if (position >= downloadList.size()) {
                item = downloadList.get(position - 1);
                // While the last item is being unpacked, the speed label is hidden and sampling
                // stops.
                if (isUpZip) {
                    tv_speed.setVisibility(View.GONE);
                    networkSpeedUtils.stopTimer();
                }

            } else {
                item = downloadList.get(position);
            }

            if (mProgressBar != null) {
                mProgressBar.setProgress(item.getProgress());
            }
            if (mTvSoftName != null) {
                String name = item.getSoftName();
                // EOBD is shown under the label OBDII; only the displayed text changes, not the
                // item.
                if (name.equals("EOBD")) {
                    name = "OBDII";
                }
                // A finished item shows the success text even when isUpZip is set.
                if (item.getProgress() == 100) {
                    mTvSoftName.setText(name + getString(R.string.diag_software_upgrade_succ));//下载成功
                } else {
                    if (isUpZip) {
                        mTvSoftName.setText(name + getString(R.string.diag_software_upzip_name));//正在解压
                    } else {
                        mTvSoftName.setText(name + getString(R.string.diag_software_upgrade_name));//正在下载
                    }
                }
            }
            if (mTvNumber != null) {
                mTvNumber.setText("(" + position + "/" + downloadList.size() + ")");
            }
        } else {
            if (mTvNumber != null) {
                mTvNumber.setText("(0/0)");
            }

        }

    }

    private void updateProgress(int position) {
        updateProgress(position, false);
    }

    /**
     * Checks isHeld because the lock is only acquired once a download starts, and releasing a lock
     * that is not held throws.
     */
    private void releaseLock() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }


    @OnClick({R.id.tcar_download_ok})
    public void onClick(View v) {
        // Stops the download and closes the screen; onDestroyView then stops it again and releases
        // the lock.
        if (v.getId() == R.id.tcar_download_ok) {//stop download
            DownloadManager.getInstance(getActivity()).stopDownlaod();
            getActivity().finish();
        }
    }


    /**
     * The dialog cannot be cancelled; its single close button finishes the activity.
     */
    private void initPopupWindow(String str) {
        MessageDialog alertDialog = new MessageDialog(getActivity());
        alertDialog.setCancelable(false);
        alertDialog.setAlphaOnClickListener(R.string.close, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        alertDialog.setMessage(str);
        alertDialog.show();

    }

    private void downloadFailed(String str) {
        // Clears any pending watchdog first, so an old timeout cannot reopen this dialog while it
        // is showing.
        mHnadler.removeMessages(101);
        MessageDialog alertDialog = new MessageDialog(getActivity());
        alertDialog.setCancelable(false);
        alertDialog.setAlphaOnClickListener(R.string.btn_system_scan_continue, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A retry continues with the same downloadList, restarts speed sampling and arms
                // the 101 watchdog; with no progress event within TIME_OUT, the download is
                // stopped and this dialog returns.
                showCenterLoading(getString(R.string.waiting));// 继续下载
                if (networkSpeedUtils != null) {
                    networkSpeedUtils.startShowNetSpeed();
                }
                DownloadManager.getInstance(getActivity()).continueDownload(serialNo, downloadList);
                mHnadler.sendEmptyMessageDelayed(101, TIME_OUT);
            }
        });
        alertDialog.setBetaOnClickListener(R.string.cancel, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        alertDialog.setMessage(str);
        alertDialog.show();
    }


    /**
     * Posts a successful event of the given type on the default bus; this fragment receives it
     * too, but receiveEvent has no branch for 82 or 83.
     */
    private void postEvent(int eventType) {
        CommonEvent event = new CommonEvent();
        event.setEventType(eventType);
        event.setSuccessful(true);
        EventBus.getDefault().post(event);
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
