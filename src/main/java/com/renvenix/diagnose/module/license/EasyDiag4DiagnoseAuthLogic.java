/*
 * Checks the diagnostic license before diagnosis starts and reports the outcome through
 * AuthenticationCallBack. diagnoseInit must run first: it stores the context, path, running info
 * and callback that every later step reads. diagnoseStart shows a loading dialog and runs
 * startCarDlicen on a pool thread, which asks the server for a dlicense. Results cross back to the
 * creating thread through mHandler, either by posting authSucess or by sending a failure code that
 * becomes a non-cancelable dialog. startLicense is a longer device-side flow: it resets the box,
 * authenticates a license on the device, saves the reply to a file and then fetches the dlicense.
 */
package com.renvenix.diagnose.module.license;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.renvenix.diagnose.Common.PathUtils;
import com.renvenix.diagnose.module.diagnose.model.DiagnoseRunningInfo;
import com.renvenix.diagnose.utils.ThreadPoolManager;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.wiget.LoadDialog;
import com.renvenix.framework.utils.NLog;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.downloadbin.DownloadBinUpdate;
import com.renvenix.physics.utils.ByteHexHelper;
import com.renvenix.physics.utils.MLog;
import com.renvenix.physics.utils.Tools;
import com.renvenix.x431.diag.R;
import com.hw.baseproject.utils.LogcatHelper;
import com.orhanobut.logger.Logger;

public class EasyDiag4DiagnoseAuthLogic{
    private final static String TAG              = EasyDiag4DiagnoseAuthLogic.class
                                                         .getSimpleName();
    private Context                    mContext;
    private DiagnoseRunningInfo        mDiagnoseRunningInfo;
    private String                     path;
    private AuthenticationCallBack authenticationCallBack;

    /**
     * Message codes for mHandler's switch; the values only need to be distinct and their order
     * means nothing. Codes 5 and 3 put msg.arg1 into the text, while 6 and 8 show fixed text even
     * when an arg1 is sent.
     */
    private final int MESSAGE_BIND_MCU_AND_SE_FAIL                 = 0;
    private final int MESSAGE_GET_SE_INFORMATION_FAIL              = 1;
    private final int MESSAGE_GET_SE_INFORMATION_FAIL_WITH_CODE    = 5;
    private final int MESSAGE_GET_LICENSE_FAIL                     = 2;
    private final int MESSAGE_GET_LICENSE_FAIL_WITH_CODE           = 3;
    private final int MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL      = 4;
    private final int MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL_WITH_CODE=6;
    private final int MESSAGE_SE_SECURITY_D_AUTHENTICATION_FAIL_WITH_CODE=7;
    private final int MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL_EMPTY=8;
    private final int MESSAGE_SE_SECURITY_D_AUTHENTICATION_FAIL_EMPTY=9;
    private final int RESTE_FAIL=10;
    /**
     * 验证结果
     */
    private Handler                                        mHandler  = new Handler() {

        // Runs on the Looper of the thread that built this object, because the no-argument Handler
        // constructor binds to that thread. Every branch dismisses the loading dialog before
        // showing its failure dialog.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_BIND_MCU_AND_SE_FAIL:// 绑定MCU和SE失败
                    LoadDialog.dismiss(mContext);
                    failMessageDialog(R.string.custom_diaglog_title,
                            mContext.getString(R.string.vci_mcu_se_failed));
                    break;
                case MESSAGE_GET_SE_INFORMATION_FAIL:// 获取SE信息失败
                    LoadDialog.dismiss(mContext);
                    // The empty string fills the format placeholder when there is no code; the
                    // _WITH_CODE case below fills it with arg1 as text, so an arg1 of 7 gives "7".
                    failMessageDialog(
                            R.string.custom_diaglog_title,
                            String.format(
                                    mContext.getString(R.string.vci_get_license_failed),
                                    ""));
                    break;
                case MESSAGE_GET_LICENSE_FAIL:// 获取授权书失败
                    LoadDialog.dismiss(mContext);
                    failMessageDialog(
                            R.string.custom_diaglog_title,
                            String.format(
                                    mContext.getString(R.string.vci_get_control_information_failed),
                                    ""));
                    break;
                case MESSAGE_GET_SE_INFORMATION_FAIL_WITH_CODE:
                    LoadDialog.dismiss(mContext);
                    failMessageDialog(
                            R.string.custom_diaglog_title,
                            String.format(
                                    mContext.getString(R.string.vci_get_license_failed),
                                    msg.arg1 + ""));
                    break;
                case MESSAGE_GET_LICENSE_FAIL_WITH_CODE:
                    LoadDialog.dismiss(mContext);
                    failMessageDialog(
                            R.string.custom_diaglog_title,
                            String.format(
                                    mContext.getString(R.string.vci_get_control_information_failed),
                                    msg.arg1 + ""));
                    break;
                case MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL:// SE安全验证失败
                    LoadDialog.dismiss(mContext);
                    failMessageDialog(
                            R.string.custom_diaglog_title,
                            String.format(
                                    mContext.getString(R.string.vci_set_control_information_failed),
                                    "no response"));
                    break;
                case MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL_WITH_CODE:
                    LoadDialog.dismiss(mContext);
                    failMessageDialog(
                            R.string.custom_diaglog_title,
                            mContext.getString(R.string.readinfo_failed_dialog_message)
                    );

                    break;
                // arg1 is put into fixed English text, so an arg1 of 12 shows "dlicense fail code
                // 12".
                case MESSAGE_SE_SECURITY_D_AUTHENTICATION_FAIL_WITH_CODE:
                    LoadDialog.dismiss(mContext);
                    failMessageDialog(
                            R.string.custom_diaglog_title,
                            String.format(
                                    "dlicense fail code %1$s",msg.arg1 + ""));
                    break;
                case MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL_EMPTY:
                    LoadDialog.dismiss(mContext);
                    failMessageDialog(
                            R.string.custom_diaglog_title,
                            "failed_to_load_data"
                    );
                    break;
                case MESSAGE_SE_SECURITY_D_AUTHENTICATION_FAIL_EMPTY:
                    LoadDialog.dismiss(mContext);
                    failMessageDialog(
                            R.string.custom_diaglog_title,
                            String.format(
                                    "dlicense fail"));
                    LogcatHelper.saveDebug("debugDlicense fail");
                    break;
                case RESTE_FAIL:
                    LoadDialog.dismiss(mContext);
                    failMessageDialog(
                            R.string.custom_diaglog_title,
                            String.format(
                                    "box reset fail"));
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * Shifts by 0, 8, 16 and 24 bits to store the low byte first, then reverses to big-endian
     * order; 300 (0x12C) gives 2C 01 00 00, which is reversed to 00 00 01 2C.
     */
    public static byte[] intToByteWithBigEndian(int num) {
        byte[] byteNum = new byte[4];
        for (int ix = 0; ix < 4; ++ix) {
            int offset = ix * 8;
            byteNum[ix] = (byte) ((num >> offset) & 0xff);
        }
        byteNum = reverse(byteNum);
        return byteNum;
    }

    /**
     * Returns a new array in the opposite order and leaves the input unchanged; null gives null,
     * and an empty array gives an empty array because the loop never runs.
     */
    public static byte[] reverse(byte[] b) {
        if (b == null) {
            return null;
        }
        int l = b.length;
        int flag = 0x0;
        byte[] reverse = new byte[l];
        while (--l >= 0) {
            reverse[l] = b[flag++];
        }
        return reverse;
    }

    /**
     * Reads only the first two bytes as an unsigned 16-bit big-endian value, so {0x01, 0x2C} gives
     * (1 << 8) | 44 = 300. The array must hold at least two bytes, and & 0xff keeps negative bytes
     * from sign-extending into the upper bits.
     */
    public static int byteToIntWithBigEndian(byte[] byteNum) {
        int num = 0;
        for (int ix = 0; ix < 2; ++ix) {
            num <<= 8;
            num |= (byteNum[ix] & 0xff);
        }
        return num;
    }

    /**
     * Must be called before diagnoseStart, which reads mContext at once. With a null callback a
     * success does nothing and a failure only shows its dialog.
     */
    public void diagnoseInit(Context ctx, String path, DiagnoseRunningInfo mDiagnoseRunningInfo, AuthenticationCallBack authenticationCallBack) {
        if (MLog.isDebug) {
            MLog.d(TAG, "CarGeniusDiagnoseEdgeLogic diagnoseInit");
        }
        this.mContext = ctx;
        this.mDiagnoseRunningInfo = mDiagnoseRunningInfo;
        this.path = path;
        this.authenticationCallBack = authenticationCallBack;

    }

    /**
     * Shows the loading dialog on the calling thread, then runs the request on a pool thread keyed
     * by this class name; the outcome returns through mHandler.
     */
    public void diagnoseStart() {
        LoadDialog.show(mContext, mContext.getString(R.string.loading));
        ThreadPoolManager.getInstance(this.getClass().getName()).startTaskThread(new Runnable() {
            @Override
            public void run() {
                LicenseUtils licenseUtils = new LicenseUtils(mContext);
                startCarDlicen(licenseUtils);
            }
        });

    }


    /**
     * A non-null bean with code 0 is the only success and posts authSucess to the handler thread;
     * a null bean or a nonzero code sends the empty-dlicense failure. The outcome always goes
     * through mHandler, and every path returns false.
     */
    private boolean startCarDlicen(LicenseUtils licenseUtils) {
        String softPackageid = mDiagnoseRunningInfo.getSoftPackageid();
        Log.v("xlc", "开始从服务器请求 dlicense");
        LicenseNewBean newDFromServer = licenseUtils.getDLicenseFromServer(path, mDiagnoseRunningInfo.getSoftVersion(), softPackageid);
        if (newDFromServer != null && newDFromServer.getCode() == 0) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    Log.v("xlc", "dlicense 成功 进入诊断");
                    Logger.d("dlicense 成功 进入诊断");
                    if (authenticationCallBack != null) {
                        authenticationCallBack.authSucess();
                    }
                }
            });
        } else {
            Logger.d("没有dlicense line196");
            mHandler.obtainMessage(MESSAGE_SE_SECURITY_D_AUTHENTICATION_FAIL_EMPTY).sendToTarget();
        }
        return false;


    }

    /**
     *
     * @param isLocal true为本地 false为再次请求服务器license
     */
    private boolean startLicense(boolean isLocal,LicenseUtils licenseUtils) {
        // 复位接头
        if (!Tools.resetDPUDevice2505(DeviceFactoryManager.getInstance()
                .getCurrentDevice())) {
            // A failed reset stops the sequence before any sleep or request, shows the box-reset
            // dialog and returns false.
            NLog.d("接头复位失败");
            mHandler.obtainMessage(RESTE_FAIL).sendToTarget();
            return false;
        }
        // 睡眠3s
        try {
            // Fixed pause of 3 s after the reset, then 1 s after the download jump below; an
            // interrupt only prints the trace and the sequence goes on without the rest of the
            // wait.
            Thread.sleep(3000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        NLog.d(TAG, "开始跳入download");
        // 跳入download
        boolean jumpFlag = DownloadBinUpdate.downloadDPUDevice2111(DeviceFactoryManager.getInstance()
                .getCurrentDevice());
        // A failed jump into download mode is only logged; the license request and the device
        // authentication below still run.
        if(jumpFlag){
            if (MLog.isDebug) {
                NLog.d(TAG, "成功跳入download");
            }
        }else{
            NLog.d(TAG, "跳入download失败");
        }
        // 睡眠1s
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 向服务器请求license
        LicenseNewBean licenseNewBean = null;
        try {
            // isLocal is only passed to getLicense; the retry below depends on the returned bean's
            // isLocal field, not on this argument.
            licenseNewBean = licenseUtils.getLicense(path, mDiagnoseRunningInfo.getSoftVersion(), mDiagnoseRunningInfo.getSoftPackageid(), isLocal);


            // Only code 0 with data present reaches the device. Code 0 with null data shows the
            // load-data failure, and a null bean or a nonzero code goes to the else branch below.
            if (licenseNewBean != null && licenseNewBean.getCode() == 0) {
                if (licenseNewBean.getData() == null) {
                    mHandler.obtainMessage(MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL_EMPTY).sendToTarget();
                    return false;
                }

                // 将16进制的授权书转换
                String license = licenseNewBean.getData();
                NLog.d("license= " + license);
                byte[] licenseByte = ByteHexHelper
                        .hexStringToBytes(license);
                // Frames the license as a 4-byte big-endian length followed by its bytes, so a
                // 300-byte license becomes 00 00 01 2C plus 300 bytes, 304 in all.
                byte[] licenseByte2 = new byte[4 + licenseByte.length];
                System.arraycopy(intToByteWithBigEndian(licenseByte.length), 0,
                        licenseByte2, 0, 4);
                System.arraycopy(licenseByte, 0, licenseByte2, 4, licenseByte.length);
                byte[] seSecurityByte = DownloadBinUpdate
                        .seSecurityAuthenticationRequest(DeviceFactoryManager
                                .getInstance().getCurrentDevice(), licenseByte2);
                // A null reply means the device gave no answer and shows the "no response" text.
                if (seSecurityByte == null) {
                    mHandler.obtainMessage(
                            MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL)
                            .sendToTarget();
                } else {
                    NLog.d("license验证返回="
                            + ByteHexHelper.bytesToHexString(seSecurityByte));
                    // Replies shorter than 100 bytes count as failures. For a locally sourced
                    // license the method calls itself with isLocal false to fetch from the server
                    // and then returns false; this repeats only while the returned bean reports
                    // isLocal. An online failure sends the first reply byte as arg1.
                    if (seSecurityByte.length < 100) {
                        if(licenseNewBean.isLocal){
                            Log.v("xlc", "本地验证失败重新请求服务器License");
                            Logger.d("本地验证失败重新请求服务器License");
                            startLicense(false,licenseUtils);
                            return false;
                        }
                        Logger.d("在线license验证失败");
                        mHandler.obtainMessage(MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL_WITH_CODE,seSecurityByte[0],0).sendToTarget();
                    } else {
                        // A reply of 100 or more bytes holds the use count in byte 0, a 16-bit
                        // big-endian payload length in bytes 1-2, and the payload from byte 3.
                        int useTimes = ByteHexHelper.byteToInt(seSecurityByte[0]);

                        Log.v("xlc", "使用次数" + useTimes);
                        Logger.d("使用次数" + useTimes);
                        // The saved record is the use-count byte plus the declared payload, and
                        // taking the smaller of the declared and available lengths keeps arraycopy
                        // in range. A 150-byte reply that declares 200 gives a 201-byte record
                        // with 147 bytes copied and the last 53 left zero.
                        byte[] dicense = new byte[byteToIntWithBigEndian(new byte[]{seSecurityByte[1], seSecurityByte[2]}) + 1];
                        System.arraycopy(seSecurityByte, 3, dicense, 1, Math.min(dicense.length - 1, seSecurityByte.length - 3));
                        dicense[0] = ByteHexHelper.intToHexByte(useTimes);
                        // Writes the record under the SD-card path joined with path; a failed
                        // write is only logged, and the dlicense request still follows.
                        boolean b = LicenseUtils.whiteFileText(dicense, PathUtils.getSDCardPath() + path, "lx");

                        Log.v("xlc", "刷新license数据"+(b?"成功":"失败"));
                        Logger.d("刷新license数据"+(b?"成功":"失败"));

                        String softPackageid = mDiagnoseRunningInfo.getSoftPackageid();
                        // Same dlicense check and result handling as startCarDlicen, run after the
                        // refreshed record is written.
                        LicenseNewBean newDFromServer = licenseUtils.getDLicenseFromServer(path, mDiagnoseRunningInfo.getSoftVersion(), softPackageid);
                        if (newDFromServer != null && newDFromServer.getCode() == 0) {
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    Log.v("xlc", "dlicense 成功 进入诊断");
                                    Logger.d("dlicense 成功 进入诊断");
                                    if (authenticationCallBack != null) {
                                        authenticationCallBack.authSucess();
                                    }
                                }
                            });
                        }else {
                            Logger.d("没有dlicense line302");
                            mHandler.obtainMessage(MESSAGE_SE_SECURITY_D_AUTHENTICATION_FAIL_EMPTY).sendToTarget();
                        }

                    }
                }

            } else {
                Logger.d("服务器请求失败");
                // -2 marks a missing response, the same code the exception branch below uses.
                int code=licenseNewBean != null ? licenseNewBean.getCode() : -2;
                mHandler.obtainMessage(MESSAGE_SE_SECURITY_AUTHENTICATION_FAIL_EMPTY,code,0).sendToTarget();
            }


        } catch (Exception exception) {
            exception.printStackTrace();
            // Any exception thrown inside the try shows the control-information failure with code
            // -2.
            mHandler.obtainMessage(MESSAGE_GET_LICENSE_FAIL_WITH_CODE, -2, 0).sendToTarget();
            Logger.d("服务器请求异常");
        }
        // true is returned whenever the try finishes or catches, even after a failure message was
        // sent; only the reset, null-data and local-retry paths return false.
        return true;
    }
    /**
     * 验证失败提示框
     */
    private void failMessageDialog(int title, String message) {
        // The dialog cannot be cancelled, so its confirm button is the only way out, and pressing
        // it reports authFail.
        MessageDialog messageDialog = new MessageDialog(mContext);
        messageDialog.setTitle(title);
        messageDialog.setMessage(message);
        messageDialog.setCancelable(false);
        messageDialog.setAlphaOnClickListener(R.string.btn_confirm, true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (authenticationCallBack != null) {
                    authenticationCallBack.authFail();
                }          }
        });
        // With a null context or a finishing Activity nothing is shown, so authFail is never
        // called for this failure.
        if (mContext == null)
            return;
        //防止崩溃
        if (mContext instanceof Activity && ((Activity) mContext).isFinishing())
            return;
        messageDialog.show();
    }

    /**
     * authSucess runs through mHandler.post on the handler's thread; authFail comes only from the
     * failure dialog's confirm button.
     */
    public interface AuthenticationCallBack {
        void authSucess();
        void authFail();
    }
}
