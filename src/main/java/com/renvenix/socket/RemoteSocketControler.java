/*
 * Runs the relay connection on the base class's MINA link with remote framing and adds what the
 * remote protocol needs. Once connected it sends a login frame built from the RemoteConfig. Each
 * received frame must pass a CRC check; answers, with ids of 128 and up, are matched in the send
 * checker, and other frames are acknowledged and then handled by id. Outgoing screens pass through
 * the not-send and send-on-change filters. setRemoteConfig must come before connectSocket, which
 * does nothing without a config.
 */
package com.renvenix.socket;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.renvenix.socket.listener.IdleUSBRemoteListener;
import com.renvenix.socket.model.BaseRemoteBusinessPackage;
import com.renvenix.socket.model.FeedbackDiagControler;
import com.renvenix.socket.model.KeepAlivePackageFactory;
import com.renvenix.socket.model.PackageData;
import com.renvenix.socket.model.RemoteBusinessPackage;
import com.renvenix.socket.model.SendChecker;
import com.renvenix.socket.model.TechnicianInfo;
import com.renvenix.socket.utils.CRC16;
import com.renvenix.socket.utils.MLog;
import com.renvenix.socket.utils.RemoteConfig;
import com.renvenix.socket.utils.RemoteConstants;

import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.keepalive.KeepAliveFilter;
import org.apache.mina.filter.keepalive.KeepAliveRequestTimeoutHandler;
import org.apache.mina.transport.socket.nio.NioSocketConnector;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The connection to the remote-diagnosis relay. A device signs in with its serial number, a
 * technician with the serial number of the device to help; once the relay has paired the two, the
 * diagnosis data of one end reaches the other (the diagnosis screen through FeedbackDiagControler,
 * or the USB link in P2P mode). Status goes to the main service handler as RemoteConstants codes.
 */
public class RemoteSocketControler extends SocketControler {
    /** Whether the software of the remote session can go back a screen. */
    public static boolean m_is_support_return = false;
    /**
     * The single instance, made lazily under the class lock by getInstance.
     */
    private static RemoteSocketControler instance;

    private Context mContext;
    private RemoteConfig config;
    private final RemoteBusinessPackage businessPackage = new RemoteBusinessPackage();
    private IdleUSBRemoteListener idleUSBRemoteListener;
    private final Set<String> filterTypes = new HashSet<String>();
    private final Set<String> notSendTypes = new HashSet<String>();
    /**
     * The last JSON sent per filtered ui type, the reference for skipping unchanged screens.
     */
    private final Map<String, String> lastSent = new HashMap<String, String>();

    private RemoteSocketControler() {
        TAG = "XRR";
        // 1 marks a remote connection for the base class, so its report-only close check never
        // applies.
        m_MessageType = 1;
        mHandler = new Handler(Looper.getMainLooper());
    }

    public static synchronized RemoteSocketControler getInstance() {
        if (instance == null) {
            instance = new RemoteSocketControler();
        }
        return instance;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    /** Screens of these ui types are sent again only when they changed. */
    public void setFilterString(String... uiTypes) {
        filterTypes.clear();
        filterTypes.addAll(Arrays.asList(uiTypes));
    }

    /** Screens of these ui types stay local. */
    public void setNotSendString(String... uiTypes) {
        notSendTypes.clear();
        notSendTypes.addAll(Arrays.asList(uiTypes));
    }

    public void setRemoteConfig(RemoteConfig config) {
        this.config = config;
        // The relay address is copied here, so a config set after connectSocket takes effect only
        // at the next connection.
        m_strIp = config.getIp();
        m_nPort = config.getPort();
    }

    public void setIdleUSBRemoteListener(IdleUSBRemoteListener listener) {
        idleUSBRemoteListener = listener;
    }

    @Override
    public SendChecker getSendChecker() {
        // The checker is created lazily and kept; link asks for it on every connection, and
        // closeConnect(false) drops it so the next connection gets a new one.
        if (mSendChecker == null) {
            mSendChecker = new SendChecker(this);
        }
        return mSendChecker;
    }

    @Override
    public void connectSocket() {
        if (config == null) {
            return;
        }
        // Forgetting the last screens makes the first screen of each filtered type be sent again
        // on the new connection.
        lastSent.clear();
        // Runs on its own thread because the base connectSocket blocks until the connection is
        // closed for good, reconnects included.
        new Thread(() -> connectSocket(m_strIp, m_nPort, CODEC_REMOTE), "remote-socket").start();
    }

    @Override
    protected void addFilters(NioSocketConnector connector) {
        // When the session is idle in both directions for KEEP_ALIVE_SECONDS, the filter sends a
        // keep-alive request from KeepAlivePackageFactory, with 60 seconds as its request timeout.
        connector.getFilterChain().addLast("keepalive", new KeepAliveFilter(new KeepAlivePackageFactory(),
                IdleStatus.BOTH_IDLE, KeepAliveRequestTimeoutHandler.DEAF_SPEAKER, KEEP_ALIVE_SECONDS, 60));
    }

    @Override
    public void connectSuccessed() {
        notifyMainService(RemoteConstants.MESSAGE_SOCKET_CONNECT_REMOTE_SERVICE_SUCCESS, null);
        // The login goes through the send checker, so it is written again until the relay answers
        // it.
        send(businessPackage.getConnectPackage(config.isTech(), config.getSerialNo(), config.getKey(),
                config.getUserId(), config.getUserName(), config.getMobile()), true);
    }

    @Override
    public void timeOutForTimes() {
        // Closes without marking a user close, so link's cleanup makes the connection again as for
        // a lost one.
        closeConnect(true);
    }

    @Override
    public void sendKeepAlivePackage() {
        // Heartbeats are written once, with no wait for an answer.
        send(businessPackage.getHeatPackage(), false);
    }

    @Override
    public void otherMessage(int msg) {
        switch (msg) {
            // 0x1101 comes from link once its retries are used up, 0x1102 after a retry has
            // connected, and 0x1103 before each retry.
            case 0x1101:
                notifyMainService(RemoteConstants.MESSAGE_SOCKET_CONNECT_REMOTE_SERVICE_ERROR, null);
                break;
            case 0x1102:
                notifyMainService(RemoteConstants.MESSAGE_REMOTE_RECONNECT_SUCCESS, null);
                break;
            case 0x1103:
                notifyMainService(RemoteConstants.MESSAGE_REMOTE_RECONNECTING, null);
                break;
            default:
                break;
        }
    }

    /** Sends a screen of the diagnosis (JSON) to the peer. */
    public void sendRemoteDataPagckage(String json) {
        String uiType = "";
        try {
            // A text that is not JSON keeps the empty ui type and is sent unchanged unless an
            // empty type was registered.
            uiType = new JSONObject(json).optString("ui_type");
        } catch (JSONException e) {
            // not a screen: sent as it is
        }
        // The not-send check comes first, so a type listed in both sets is never sent.
        if (notSendTypes.contains(uiType)) {
            return;
        }
        if (filterTypes.contains(uiType)) {
            // For a filtered type, a screen equal to the last one sent is skipped, and a changed
            // one is sent and remembered.
            if (json.equals(lastSent.get(uiType))) {
                return;
            }
            lastSent.put(uiType, json);
        }
        sendRemoteDataPagckage(json.getBytes(StandardCharsets.UTF_8));
    }

    public void sendRemoteDataPagckage(byte[] data) {
        // Data frames go through the send checker and are written again until the peer answers.
        send(businessPackage.getDataPackage(BaseRemoteBusinessPackage.BUSINESS_REMOTE_DATA_SEND_ID, data, source()), true);
    }

    /** Tells the device who the technician is. */
    public void sendTechInfoPackage() {
        JSONObject info = new JSONObject();
        try {
            // Any missing config field is left out of the JSON; a failure is logged and what was
            // built so far is still sent.
            info.put("id", config.getUserId()).put("name", config.getUserName()).put("mobile", config.getMobile());
        } catch (JSONException e) {
            MLog.e(TAG, e.toString());
        }
        send(businessPackage.getDataPackage(BaseRemoteBusinessPackage.BUSINESS_TRANSFER_ID,
                info.toString().getBytes(StandardCharsets.UTF_8), source()), true);
    }

    private int source() {
        // 1 marks a frame from a technician, 2 from a device; without a config the frame counts as
        // from a device.
        return config != null && config.isTech() ? 1 : 2;
    }

    @Override
    protected void receivePackage(byte[] frame) {
        BaseRemoteBusinessPackage p = BaseRemoteBusinessPackage.fromData(frame);
        // The last byte holds the CRC of the bytes before it, and only its low 8 bits are
        // compared, so a null parse or a mismatch drops the frame.
        if (p == null || (CRC16.getRemoteCrcByDataLength(frame, frame.length - 1) & 0xFF) != p.getCrc()) {
            MLog.d(TAG, "bad remote frame dropped");
            return;
        }
        int bid = p.getBusinessId();
        byte[] data = p.getData();
        // Ids from 128 up are answers: answer 129 settles request 1 in the checker, and only the
        // two login answers are reported further.
        if (bid >= 128) {
            SendChecker checker = mSendChecker;
            if (checker != null) {
                checker.response(bid - 128);
            }
            if (bid == BaseRemoteBusinessPackage.BUSINESS_TECH_CONNECT_RESPONSE_ID
                    || bid == BaseRemoteBusinessPackage.BUSINESS_CILENT_CONNECT_RESPONSE_ID) {
                notifyMainService(p.getStatue() == 0 ? RemoteConstants.MESSAGE_SOCKET_LOGIN_REMOTE_SERVICE_SUCCESS
                        : RemoteConstants.MESSAGE_SOCKET_LOGIN_REMOTE_SERVICE_ERROR, null);
            }
            return;
        }
        // Keep-alive frames are neither acknowledged nor handled.
        if (bid == BaseRemoteBusinessPackage.BUSINESS_KEEPALIVE_ID) {
            return;
        }
        // Every other frame is acknowledged with status 0 before it is handled, with no wait for
        // an answer.
        send(businessPackage.getResponsePackage(bid, 0, source()), false);
        switch (bid) {
            case BaseRemoteBusinessPackage.BUSINESS_PAIR_RESULT_ID:
                // Pairing succeeds only when the first data byte is 0, and empty data counts as a
                // failure; the outcome is reported as a pair error, a technician pairing or the
                // start of the session.
                boolean paired = data.length > 0 && data[0] == 0;
                RemoteConstants.m_isRemoteDiagnoseReady = paired;
                notifyMainService(!paired ? RemoteConstants.MESSAGE_REOMOTE_PAIR_ERROR
                        : config.isTech() ? RemoteConstants.MESSAGE_REOMOTE_TECH_PAIR_SUCCESS
                        : RemoteConstants.MESSAGE_REMOTE_START, null);
                break;
            case BaseRemoteBusinessPackage.BUSINESS_REMOTE_DATA_SEND_ID:
                // With a USB listener set, the data goes to the USB link instead of the diagnosis
                // screen.
                if (idleUSBRemoteListener != null) {
                    idleUSBRemoteListener.writeDataToUSB(data);
                } else {
                    FeedbackDiagControler.getInstance().feedBack(new String(data, StandardCharsets.UTF_8));
                }
                break;
            case BaseRemoteBusinessPackage.BUSINESS_TRANSFER_ID:
                try {
                    JSONObject tech = new JSONObject(new String(data, StandardCharsets.UTF_8));
                    // The technician's details are kept in static fields, so each received info
                    // frame replaces the last one.
                    TechnicianInfo.id = tech.optString("id");
                    TechnicianInfo.name = tech.optString("name");
                    TechnicianInfo.moblie = tech.optString("mobile");
                } catch (JSONException e) {
                    MLog.e(TAG, "bad technician info " + e);
                }
                break;
            case BaseRemoteBusinessPackage.BUSINESS_REMOTE_CLOSED_ID:
                RemoteConstants.IS_REMOTE_FINISHED = true;
                notifyMainService(RemoteConstants.MESSAGE_REOMOTE_FINISHED, null);
                break;
            case BaseRemoteBusinessPackage.BUSINESS_ERROR_ID:
                notifyMainService(RemoteConstants.MESSAGE_TECH_SERVER_ERROR, null);
                break;
            default:
                break;
        }
    }

    /** Tells the peer that the session ends, then closes. */
    public void closeConnect() {
        // The close notice is written once, before the close; closeOnFlush then lets the pending
        // write go out.
        send(businessPackage.getDataPackage(BaseRemoteBusinessPackage.BUSINESS_REMOTE_CLOSED_ID, new byte[]{0}, source()), false);
        closeConnect(false, true, 0);
    }

    @Override
    public void closeConnect(boolean isNeedReConnect, boolean isForce, int wTime) {
        lock.lock();
        try {
            // A close that is not meant to reconnect marks a user close, so link's cleanup stops,
            // and it ends the send checker so nothing is written again.
            if (!isNeedReConnect) {
                isUserCloseConnect = true;
                if (mSendChecker != null) {
                    mSendChecker.destory();
                    mSendChecker = null;
                }
            }
            // Only the session is closed here; the link thread waiting on the close future then
            // runs its cleanup, which takes the same lock.
            IoSession s = session;
            if (s != null) {
                s.closeOnFlush();
            }
        } finally {
            lock.unlock();
        }
    }
}
