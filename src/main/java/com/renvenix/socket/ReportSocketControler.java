/*
 * Runs a socket link to a report upload server as a single shared instance built on
 * SocketControler. After setContext and setConfig supply the endpoint and a packet builder,
 * connectSocket opens the link on a background thread. Once connected, a login packet goes out,
 * and callers then send VIN request, config response and diagnostic packets; these three send
 * methods restart the heartbeat timer first. When IS_UPLOAD_REPORT is false, no socket is opened
 * and fixed codes go to the main service handler instead. closeConnect tears down the timer,
 * checker, session and connector on its own thread while holding the shared lock.
 */
package com.renvenix.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.renvenix.socket.data.SystemBasicBean;
import com.renvenix.socket.model.PackageData;
import com.renvenix.socket.model.ReportBusinessPackage;
import com.renvenix.socket.model.ReportPackageSendChecker;
import com.renvenix.socket.model.ReportParseDataHelp;
import com.renvenix.socket.model.SendChecker;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.socket.utils.MLog;
import com.renvenix.socket.utils.RemoteConstants;
import com.renvenix.socket.utils.ReportConfig;

public class ReportSocketControler extends SocketControler {
    /**
     * 是否上传报告，true:上传，false:不上传
     */
    public static boolean IS_UPLOAD_REPORT = true;
    /**
     * 连接成功
     */
    public static final int MESSAGE_CONNECT_SUCCESS = 8193;
    /**
     * 开始发送心跳包
     */
    public static final int MESSAGE_START_KEEP_LIVE = 8194;
    /**
     * 结束发送心跳包
     */
    public static final int MESSAGE_STOP_KEEP_LIVE = 8195;
    private Context mContext;
    private static ReportSocketControler instance = null;
    private ReportBusinessPackage m_BusinessPackage;
    /**
     * VIN匹配应答流水
     */
    private byte[] cmdSn;

    private ReportSocketControler() {
        TAG = "XMM";
        m_MessageType = 0;
        // The handler is created here, so it is bound to the looper of the thread that first calls
        // getInstance.
        initHandler();
    }

    // 不创建实例，仅返回已有的instance（可能为null）
    public static ReportSocketControler tryToGetInstance() {
        if (ReportSocketControler.instance == null) {
            return null;
        } else {
            return ReportSocketControler.instance;
        }
    }

    public static ReportSocketControler getInstance() {
        if (instance == null) instance = new ReportSocketControler();
        return instance;
    }

    public void setContext(Context context) {
        // Only the first non-null context is kept, and later calls are ignored.
        if (mContext == null) mContext = context;
    }

    public void setConfig(ReportConfig config) {
        m_strIp = config.getIp();
        m_nPort = config.getPort();
        // Reads mContext, so setContext must come first. Each call replaces the packet builder
        // along with the address and port.
        m_BusinessPackage = new ReportBusinessPackage(mContext,
                config.getSn(), config.getDeviceKey(), config.getIccid(), config.getToken());
    }

    private void initHandler() {
        // The no-argument Handler constructor uses the current thread's Looper and throws if that
        // thread has none.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MESSAGE_START_KEEP_LIVE:
                        // 开始维持心跳
                        keepAliveLoopTimer.onStart();
                        break;
                    case MESSAGE_STOP_KEEP_LIVE:
                        //结束维持心跳
                        keepAliveLoopTimer.onStop();
                        break;
                }
            }
        };
    }

    @Override
    public SendChecker getSendChecker() {
        return ReportPackageSendChecker.getInstance(this);
    }

    /**
     * 连接上报服务器
     */
    @Override
    public void connectSocket() {
        if (!IS_UPLOAD_REPORT) {//不上传报告
            // When reports are not uploaded, the main service still receives these two codes in
            // place of a connection.
            sendMessageToMainservice(28930);
            sendMessageToMainservice(28935);
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    MLog.d(TAG, String.format("connect ReportSocketControler ip=%s port=%d", m_strIp, m_nPort));
                    // The blocking connect runs off the caller's thread. Any exception is only
                    // logged, so the caller is not told about a failure.
                    connectSocket(m_strIp, m_nPort, 3);
                } catch (Exception e) {
                    MLog.d(TAG, "connect ReportSocketControler error---:" + e.toString());
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void connectSuccessed() {
        MLog.d(TAG, "创建连接成功");
        // Login is the first packet sent on every new connection.
        sendLoginPackage();
    }

    @Override
    public void timeOutForTimes() {
        MLog.d(TAG, "重发超过规定次数");
        // Passing true here, unlike the public closeConnect, allows reconnection.
        closeConnect(true);
    }

    @Override
    public void sendKeepAlivePackage() {
        MLog.d(TAG, "----开始发送心跳包----");
        send(m_BusinessPackage.getHeatPackage(), true);
    }

    /**
     * 发送登录包
     */
    public void sendLoginPackage() {
        MLog.d(TAG, "----开始发送登录信息包----");
        send(m_BusinessPackage.getLoginDataPackage(), true);
    }

    public void setCMDSN(byte[] cmdSn) {
        this.cmdSn = cmdSn;
    }

    public void initIndex() {
        m_BusinessPackage.initIndex();
    }

    public void sendResponse(boolean isConfigDataWrong) {
        keepAliveLoopTimer.onStart();
        // The cmdSn from the last setCMDSN call identifies which server request this packet
        // answers.
        send(m_BusinessPackage.getConfigResponsePackage(cmdSn, isConfigDataWrong), false);
    }

    public void sendVINRequestPackage() {
        keepAliveLoopTimer.onStart();
        MLog.d("XEE", "----开始发送请求下发VIN需求包----:");
        // The flag is raised before sending so the parser treats the coming reply as a VIN
        // configuration.
        ReportParseDataHelp.IS_NEED_VIN_CONFIG = true;
        send(m_BusinessPackage.getVINRequestPackage(), true);
    }

    /**
     * @param mSessionNumber 会话编号
     * @param info
     */
    public void sendDiagInfoPackage(int mSessionNumber, DiagCarInfo info) {
        if (!IS_UPLOAD_REPORT) {//不上传报告
            // With uploads off, only session 1 triggers a notice (28932); sessions 0, 2 and 3
            // return silently.
            if (mSessionNumber == 1) {
                sendMessageToMainservice(28932);
            }
            return;
        }
        /**
         * 自动搜索不需要上传报告
         */
        if ("AUTOSEARCH".equalsIgnoreCase(info.getPackageId())){
            return;
        }
        sendDiagInfoPackage(mSessionNumber, info, null, false);
    }

    public void sendDiagInfoPackage(int mSessionNumber, DiagCarInfo info, SystemBasicBean mSystemBasicBean, boolean isHistoryCodes) {
        keepAliveLoopTimer.onStart();
        // The diagnosis start time is stamped onto the builder before any packet is built.
        m_BusinessPackage.setTimeStamp(info.getDiag_start_time());
        PackageData data = null;
        // The session number picks the packet. For example, 2 with a null bean returns before
        // sending, although the heartbeat timer has already been restarted.
        switch (mSessionNumber) {
            case 0:
                MLog.d(TAG, "----开始发送诊断基础信息包----");
                data = m_BusinessPackage.getDiagBaseInfoDataPackage(info);
                break;
            case 1:
                MLog.d(TAG, "----开始发送车辆基础信息包----");
                data = m_BusinessPackage.getVehiclsInfoDataPackage(info);
                // Marks the packet when the report type is "CCC", ignoring case.
                data.setCCCReportUpload("CCC".equalsIgnoreCase(info.getReport_type()));
                break;
            case 2:
                if (mSystemBasicBean == null) {
                    return;
                }
                MLog.d(TAG, "----开始发送故障码数据流信息包----");
                data = m_BusinessPackage.getDiagCodeStreamDataPackage(mSystemBasicBean, isHistoryCodes);
                break;
            case 3:
                MLog.d(TAG, "----开始发送IM数据信息包----");
                data = m_BusinessPackage.getIMMessagePackage(info.getIm_data());
                break;
        }
        send(data, true);
    }

    // 通知主服务
    private void sendMessageToMainservice(int what) {
        // Messages are dropped when no main service handler is set.
        if (m_MainServiceHandle != null) m_MainServiceHandle.sendEmptyMessage(what);
    }

    @Override
    public void otherMessage(int msg) {
        // 仅在诊断类型为0时通知主服务
        switch (msg) {
            case 4353:
                // Forwarding happens only when DIAGNOSE_TYPE is 0. Code 4353 also sets
                // isCloseConnect, which the other codes leave unchanged.
                if (RemoteConstants.DIAGNOSE_TYPE == 0) {
                    m_MainServiceHandle.sendEmptyMessage(28929);
                    ReportParseDataHelp.isCloseConnect = true;
                }
                break;
            case 4354:
                if (RemoteConstants.DIAGNOSE_TYPE == 0) {
                    m_MainServiceHandle.sendEmptyMessage(28933);
                }
                break;
            case 4355:
                if (RemoteConstants.DIAGNOSE_TYPE == 0) {
                    m_MainServiceHandle.sendEmptyMessage(28934);
                }
                break;
        }
    }

    public void closeConnect() {
        // Called without reconnection, so the send checker is destroyed and isUserCloseConnect is
        // set below.
        ReportParseDataHelp.isCloseConnect = true;
        closeConnect(false, true, 0);
    }

    @Override
    public void closeConnect(final boolean isNeedReConnect, boolean isForce, int wTime) {
        // A call made while no socket is connected does nothing.
        if (!isConcetSocket) return;
        new Thread() {
            public void run() {
                super.run();
                // The lock keeps teardown from overlapping other code that uses the same lock.
                lock.lock();
                if (keepAliveLoopTimer != null) {
                    try {
                        keepAliveLoopTimer.onStop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The link is marked disconnected before its resources are released.
                isConcetSocket = false;
                // When reconnection is wanted, the send checker is kept alive for the next
                // connection.
                if (!isNeedReConnect) {
                    if (mSendChecker != null && mSendChecker.isRunning()) {
                        MLog.d(TAG, "------> mSendChecker.destory");
                        mSendChecker.destory();
                        mSendChecker = null;
                    }
                    isUserCloseConnect = true;
                }
                if (session != null) {
                    // The session is closed first, then its service is disposed, and then the
                    // reference is cleared so a new connect starts fresh.
                    session.close(true);
                    if (session.getService() != null) {
                        session.getService().dispose();
                    }
                    session = null;
                }
                if (connector != null) {
                    connector.dispose();
                    connector = null;
                }
                MLog.d(TAG, "------> end<------");
                lock.unlock();
            }
        }.start();
    }

}
