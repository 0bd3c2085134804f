/*
 * Reads recorded black box data from the connected device on a worker thread, parses it into data
 * stream entries and stores the result. A click starts the read only when the device connection
 * flag is set. startSavedData then reads a header block, derives sizes and capability bits from
 * it, and reads body blocks until it meets an end marker or reaches a computed count. Progress and
 * button changes travel back through a handler that holds the fragment by weak reference, so the
 * worker thread never touches views. Parsed entries and raw hex go into static Constants fields
 * and are saved to the database unless a record with the same start time exists. The outcome is
 * posted on the event bus as event type 64.
 */
package com.renvenix.diagnose.activity.blackbox.upload;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenix.diagnose.Common.Constants;
import com.renvenix.diagnose.activity.blackbox.datastream.BlackBoxDatastreamSelectActivity;
import com.renvenix.diagnose.module.bean.diagnose.BlackBoxDataBean;
import com.renvenix.diagnose.module.dao.BlackboxDBManager;
import com.renvenix.diagnose.utils.DiagnoseWaitUtils;
import com.renvenix.diagnose.utils.GDApplication;
import com.renvenix.diagnose.utils.OrderMontage;
import com.renvenix.diagnose.utils.TcarCommandUtils;
import com.renvenix.diagnose.utils.ThreadPoolManager;
import com.renvenix.diagnose.widget.dialog.TCarProgressBar;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.entity.AnalysisData;
import com.renvenix.physics.impl.IPhysics;
import com.renvenix.physics.utils.ByteHexHelper;
import com.hw.baseproject.base.TSFragment;
import com.hw.baseproject.eventbus.CommonEvent;
import com.hw.golocar.R;
import com.hw.golocar.base.AppApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class BlackboxUploadFragment extends TSFragment {
    /**
     * The bundle becomes the fragment arguments unchanged, so whatever extras the activity
     * received reach the fragment.
     */
    public static BlackboxUploadFragment newInstance(Bundle bundle) {
        BlackboxUploadFragment fragment = new BlackboxUploadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.btn_upload_retrieve)
    Button btn_upload_retrieve;
    @BindView(R.id.upload_Progressbar)
    TCarProgressBar system_Progressbar;
    /**
     * Created along with the fragment, so this handler runs on the looper of the thread that
     * constructs the fragment; the worker thread sends its UI updates through it.
     */
    private BlackboxUploadHandler mHanlder = new BlackboxUploadHandler(this);

    @Override
    protected String setCenterTitle() {
        return getString(R.string.black_box_upload_title);
    }


    @OnClick(R.id.btn_upload_retrieve)
    public void onClick(View view) {
        if (view.getId() == R.id.btn_upload_retrieve) {
            // With the connection flag set, the progress bar is shown and the read runs on a pool
            // thread because each block read waits on the device; otherwise the work goes to
            // DiagnoseWaitUtils and nothing is read here.
            if (DiagnoseConstants.driviceConnStatus) {
                system_Progressbar.setVisibility(View.VISIBLE);
                ThreadPoolManager.getInstance(getClass().getName()).startTaskThread(new Runnable() {
                    @Override
                    public void run() {
                        startSavedData();
                    }
                });
            } else {
                DiagnoseWaitUtils.getInstance(getActivity()).startBlackbox("blackbox");
            }
        }
    }

    /**
     * @Title: startSavedData
     * @Description: 黑匣子读取数据并且保存到数据库
     */
    private void startSavedData() {
        // Each run posts event 64 once: the success path returns right after posting true, and
        // every failed check falls through to the false post at the end.
        IPhysics physics = DeviceFactoryManager.getInstance().getCurrentDevice();
        StringBuilder builderContentT = new StringBuilder();
        // Cleared first so a failed read leaves no hex content from an earlier run; it is set
        // again only on success.
        Constants.blackboxContent = "";
        // The first block must be the record header; if analysisIsHead rejects it, the method
        // falls through to a false result.
        AnalysisData saveDataBlock = TcarCommandUtils.ReadAndSetBlackbox290103(physics, "03");
        if (saveDataBlock != null && OrderMontage.getmInstance().analysisIsHead(saveDataBlock)) {
            // The header's hex, minus its first byte, starts the raw content string that each
            // later body block is appended to.
            String HeadContent = ByteHexHelper
                    .bytesToHexString(OrderMontage.getmInstance().deleteFirstByte(
                            saveDataBlock.getpReceiveBuffer()));
            builderContentT.append(HeadContent);
            String[] BlackboxHead = OrderMontage.getmInstance().analysisBlackHead(saveDataBlock);
            NLog.i("ykw", "BlackboxHead.length:" + BlackboxHead.length);
            // At least eight header fields are needed. Field 2 gives the package length, 4 the
            // VIN, 6 the pid count and 7 the capacity bytes.
            if (BlackboxHead.length > 7) {
                //移除上传按钮
                mHanlder.sendEmptyMessage(0);
                // The button has already been queued for hiding at this point, whatever the
                // outcome below; pidCount and both capability flags are passed to every body parse
                // call.
                int pidCount = ByteHexHelper.intPackLength(BlackboxHead[6]);
                int packageLength = ByteHexHelper.intPackLength(BlackboxHead[2]);
                // The capacity field must decode to at least four bytes, because bytes 2 and 3 are
                // read below.
                byte[] board_capacity = ByteHexHelper.hexStringToBytes(BlackboxHead[7]);
                String Blackbox_VIN_CODE = BlackboxHead[4];
                boolean isHaveRTC2013 = false;
                // Bit 5 of capacity byte 2 sets isHaveRTC2013 and bit 3 of byte 3 sets
                // isHaveRTC1d; for example byte 2 = 0x25 gives (0x25 & 0x20) >> 5 = 1, so the flag
                // is true.
                if (((board_capacity[2] & 0x20) >> 5) == 1) {
                    isHaveRTC2013 = true;
                }
                boolean isHaveRTC1d = false;
                if (((board_capacity[3] & 0x08) >> 3) == 1) {
                    isHaveRTC1d = true;
                }
                NLog.i("ykw", "记录头显示 数据包长度:" + packageLength + ",支持数据流pid个数:" + pidCount
                        + ",has0x13:" + isHaveRTC2013 + ",has0x1d:" + isHaveRTC1d + ",VIN:"
                        + Blackbox_VIN_CODE);
                // A package length of zero means no body is read and the result is false.
                if (packageLength != 0) {
                    // Integer division by 4096 plus two gives the upper bound on reads; a package
                    // length of 10000 gives 10000 / 4096 + 2 = 4. The end marker normally stops
                    // the loop sooner.
                    int readCount = packageLength / 4096 + 2;
                    NLog.i("ykw", "需要循环获取内容次数:" + readCount);
                    // The static list is reused across runs, so it is emptied first; otherwise
                    // entries from an earlier read would be saved again.
                    if (Constants.blackboxListDsBeans == null) {
                        Constants.blackboxListDsBeans = new ArrayList<>();
                    } else {
                        Constants.blackboxListDsBeans.clear();
                    }
                    for (int i = 0; i < readCount; i++) {
                        //将进度抛给受影响的组件
                        float progress = (i + 1) * 100 / (float) readCount;
                        NLog.i("ykw", "progress:" + progress);
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = progress;
                        mHanlder.sendMessage(msg);
                        // Each call fetches the next block; a null reply skips that block but
                        // still counts toward readCount.
                        AnalysisData saveDataBlockT = TcarCommandUtils.ReadAndSetBlackbox290103(
                                physics, "03");
                        if (saveDataBlockT != null) {
                            String bodyContentT = ByteHexHelper
                                    .bytesToHexString(OrderMontage.getmInstance()
                                            .deleteFirstByte(
                                                    saveDataBlockT
                                                            .getpReceiveBuffer()));
                            builderContentT.append(bodyContentT);
                            // The end block's bytes are added to the raw content, but that block
                            // is never parsed into entries.
                            if (OrderMontage.getmInstance()
                                    .analysisIsEnd(saveDataBlockT)) {
                                NLog.i("ykw", "检测到结束符:" + i);
                                break;//读取结束符退出
                            } else {
                                // A block whose parse throws adds raw hex but no entries, and
                                // reading goes on with the next block; without an application
                                // context no block is parsed at all.
                                try {
                                    if (GDApplication.getContext() != null) {
                                        // The loop index i is passed along with the header values,
                                        // so the parser receives each block's position in the
                                        // sequence.
                                        List dataList = OrderMontage.getmInstance().analysisBlackboxContent(saveDataBlockT,
                                                GDApplication.getContext(),
                                                pidCount, isHaveRTC2013,
                                                isHaveRTC1d, i);
                                        NLog.i("ykw", "每包数据包含" + dataList.size() + "组数据");
                                        Constants.blackboxListDsBeans.addAll(dataList);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        }
                    }
                    // Success needs at least one parsed entry; raw bytes alone are not enough, and
                    // an empty list falls through to a false result.
                    if (Constants.blackboxListDsBeans.size() > 0) {
                        Constants.blackboxContent = builderContentT
                                .toString();
                        //如果开始录制时间为0，即是未录制，则从缓存取值
                        if (Constants.START_RECORD_TIME == 0) {
                            // A start time of 0 means none was set in this session, so the value
                            // stored under start_blackbox_time is used, which itself defaults to
                            // 0.
                            Constants.START_RECORD_TIME = PreferencesManager
                                    .getInstance(GDApplication.getContext())
                                    .get("start_blackbox_time", 0);
                        }
                        //将数据保存到数据库
                        try {
                            // Any failure while saving is logged and swallowed, so the success
                            // event and the screen change still follow.
                            NLog.i("ykw", "开始保存数据至数据库");
                            BlackBoxDataBean blackBoxDataBean = new BlackBoxDataBean();
                            blackBoxDataBean.setDsLists(Constants.blackboxListDsBeans);
                            blackBoxDataBean.setData(builderContentT.toString());
                            blackBoxDataBean.setVin(Blackbox_VIN_CODE);
                            blackBoxDataBean.setExpend1(String.valueOf(AppApplication.getMyUserIdWithdefault()));
                            blackBoxDataBean.setTime(String.valueOf(Constants.START_RECORD_TIME));
                            // This preference write comes before the duplicate check, so it
                            // happens whether or not the record is saved.
                            PreferencesManager.getInstance(GDApplication.getContext()).put("blackbox_current_status", "0");
                            if (GDApplication.getContext() != null) {
                                // The start time string is the duplicate key: if an existing
                                // record has an equal time, this read is not saved again.
                                List<BlackBoxDataBean> list = BlackboxDBManager.getInstance(GDApplication.getContext()).searchData(null);
                                boolean ifNeedSave = true;
                                //判断此数据是否已经被保存在历史记录中，如果是，则不保存
                                for (BlackBoxDataBean blackBoxData : list) {
                                    if (blackBoxData.getTime().equals(String.valueOf(Constants.START_RECORD_TIME))) {
                                        ifNeedSave = false;
                                        break;
                                    }
                                }
                                if (ifNeedSave) {
                                    BlackboxDBManager.getInstance(GDApplication.getContext()).saveReport(blackBoxDataBean);
                                }
                                NLog.i("ykw", "数据保存到数据库");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            //保存失败
                            NLog.e("ykw", "保存数据库失败:" + e.toString());
                        }

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("result", true);
                        // After posting success, the data stream select screen is opened and this
                        // activity finishes; a fragment without an activity skips that step, but
                        // the event is still sent.
                        postEvent(64, bundle);
                        if (getActivity() != null) {
                            getActivity().startActivity(new Intent(getActivity(), BlackBoxDatastreamSelectActivity.class));
                            getActivity().finish();
                        }
                        // Returning here keeps the false-result event below from also being posted
                        // after success.
                        return;
                    }
                }
            }
        }
        // Reached when the header, its field count, the package length or the parsed entry list
        // fails a check.
        Bundle bundle = new Bundle();
        bundle.putBoolean("result", false);
        postEvent(64, bundle);
    }

    private void postEvent(int event_type, Bundle bundle) {
        NLog.i("ykw", "black box upload 将事件发送给监听者:" + event_type + ",result:" + bundle.get("result"));
        CommonEvent commonEvent = new CommonEvent();
        commonEvent.setEventType(event_type);
        // The event is always marked successful; listeners must read the boolean under "result" in
        // the bundle to learn the real outcome.
        commonEvent.setSuccessful(true);
        commonEvent.setData(bundle);
        EventBus.getDefault().post(commonEvent);
    }

    /**
     * Holds the fragment only weakly so queued messages do not keep a destroyed fragment alive;
     * messages that arrive after it is collected are dropped.
     */
    private static class BlackboxUploadHandler extends Handler {
        private final WeakReference<BlackboxUploadFragment> mFragment;

        public BlackboxUploadHandler(BlackboxUploadFragment fragment) {
            mFragment = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            BlackboxUploadFragment fragment = mFragment.get();
            if (fragment != null) {
                fragment.onMessageHandler(msg);
            }
        }
    }

    /**
     * Runs on the handler's thread; the null checks cover views that unbind has already cleared.
     */
    private void onMessageHandler(Message msg) {
        switch (msg.what) {
            case 0:
                //读写按钮移除掉
                if (btn_upload_retrieve != null) {
                    btn_upload_retrieve.setVisibility(View.GONE);
                }
                break;
            // msg.obj carries a boxed Float from the worker, which the cast unboxes; the bar gets
            // the truncated whole percent, so 33.3 becomes 33.
            case 1:
                //进度条更新
                float progress = (float) msg.obj;
                if (system_Progressbar != null) {
                    system_Progressbar.setProgress((int) progress);
                }

                break;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_blackbox_upload;
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
