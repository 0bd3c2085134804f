package com.renvenix.socket;

import android.os.Handler;
import android.os.Message;

import com.renvenix.socket.listener.IdleSocketListener;
import com.renvenix.socket.model.BaseReportBusinessPackage;
import com.renvenix.socket.model.PackageData;
import com.renvenix.socket.model.ReportParseDataHelp;
import com.renvenix.socket.model.SendChecker;
import com.renvenix.socket.utils.LoopTimer;
import com.renvenix.socket.utils.MLog;
import com.renvenix.socket.utils.ReportConstants;

import java.net.InetSocketAddress;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * A MINA connection that carries binary frames: report frames (codec 3, a 4-byte little-endian
 * length of the whole frame first) or remote frames (codec 4, a version byte, then a 2-byte
 * little-endian length of the rest). Frames that need an answer go through the send checker. The
 * default handling of received frames is the report server's answers.
 */
public abstract class SocketControler implements IdleSocketListener {
    public static final int CODEC_REPORT = 3;
    public static final int CODEC_REMOTE = 4;
    /** Seconds between keep-alive frames. */
    public static int KEEP_ALIVE_SECONDS = 30;

    protected String TAG = "SocketControler";
    /** 0 report connection, 1 remote connection. */
    protected int m_MessageType;
    protected Handler mHandler;
    protected String m_strIp;
    protected int m_nPort;
    protected LoopTimer keepAliveLoopTimer = new LoopTimer(KEEP_ALIVE_SECONDS, this::sendKeepAlivePackage);
    protected Handler m_MainServiceHandle;
    protected volatile boolean isConcetSocket = false;
    protected Lock lock = new ReentrantLock();
    protected SendChecker mSendChecker;
    protected boolean isUserCloseConnect = false;
    protected IoSession session;
    protected NioSocketConnector connector;
    /** How often a lost connection is made again before the loss is reported as an error. */
    protected int reConnectTimes = 3;
    private int reConnectCount = 0;
    /** The thread of the newest link: an older link that ends after a close leaves the state to it. */
    private volatile Thread linkThread;

    public abstract SendChecker getSendChecker();

    public void setMainServiceHandle(Handler handler) {
        m_MainServiceHandle = handler;
    }

    /** Connects and blocks until the connection closes (a lost one is made again, see link). */
    protected void connectSocket(String ip, int port, int codecType) {
        if (m_MessageType == 0) {
            ReportParseDataHelp.isCloseConnect = false;
        }
        isUserCloseConnect = false;
        reConnectCount = 0;
        link(ip, port, codecType);
    }

    private void link(String ip, int port, int codecType) {
        if (isConcetSocket) {
            return;
        }
        isConcetSocket = true;
        linkThread = Thread.currentThread();
        boolean connected = false;
        try {
            connector = new NioSocketConnector();
            connector.setConnectTimeoutMillis(30 * 1000);
            connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new FrameEncoder(), new FrameDecoder(codecType)));
            addFilters(connector);
            connector.setHandler(new IoHandlerAdapter() {
                @Override
                public void messageReceived(IoSession s, Object message) {
                    receivePackage((byte[]) message);
                }
            });
            MLog.d(TAG, "connect " + ip + ":" + port);
            ConnectFuture future = connector.connect(new InetSocketAddress(ip, port));
            future.awaitUninterruptibly();
            session = future.getSession();
            connected = true;
            isUserCloseConnect = false;
            keepAliveLoopTimer.shutdown();
            keepAliveLoopTimer = new LoopTimer(KEEP_ALIVE_SECONDS, this::sendKeepAlivePackage);
            mSendChecker = getSendChecker();
            if (reConnectCount > 0) {
                otherMessage(0x1102);
            }
            reConnectCount = 0;
            connectSuccessed();
            session.getCloseFuture().awaitUninterruptibly();
        } catch (RuntimeException e) {
            MLog.e(TAG, "socket error " + ip + ":" + port + " " + e);
        } finally {
            lock.lock();
            boolean newest = linkThread == Thread.currentThread();
            if (newest) {
                keepAliveLoopTimer.onStop();
                isConcetSocket = false;
                if (connector != null) {
                    connector.dispose();
                    connector = null;
                }
                session = null;
            }
            lock.unlock();
            if (newest && !isUserCloseConnect && !isClosedByUser()) {
                if ((connected || reConnectCount > 0) && reConnectCount < reConnectTimes) {
                    reConnectCount++;
                    otherMessage(0x1103);
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (!isClosedByUser()) {
                        link(ip, port, codecType);
                    } else {
                        reConnectCount = 0;
                    }
                } else {
                    reConnectCount = 0;
                    otherMessage(0x1101);
                }
            }
        }
    }

    /** A report connection that the user closed (maybe while it was being made again). */
    private boolean isClosedByUser() {
        return m_MessageType == 0 && ReportParseDataHelp.isCloseConnect;
    }

    /** Filters a connection adds after the frame codec. */
    protected void addFilters(NioSocketConnector connector) {
    }

    /**
     * Writes a frame. With isNeedCheck the frame waits in the send checker for its answer and is
     * written again while none comes; else it is written once.
     */
    public void send(PackageData data, boolean isNeedCheck) {
        IoSession s = session;
        if (s == null || data == null) {
            MLog.d(TAG, "not connected, frame dropped");
            return;
        }
        SendChecker checker = mSendChecker;
        if (isNeedCheck && checker != null) {
            checker.sessionWrite(s, data);
        } else {
            s.write(data.getData());
        }
    }

    /** Closes the connection; with isNeedReConnect it is made again as a lost one is. */
    public void closeConnect(boolean isNeedReConnect) {
        closeConnect(isNeedReConnect, false, 0);
    }

    public void setReConnectTimes(int times) {
        reConnectTimes = times;
    }

    /** Handles a received frame; by default an answer of the report server. */
    protected void receivePackage(byte[] frame) {
        BaseReportBusinessPackage answer = BaseReportBusinessPackage.fromData(frame);
        if (answer == null) {
            return;
        }
        int id = answer.getBusinessId();
        byte[] data = answer.getData();
        boolean ok = data.length > 0 && data[0] == 0;
        SendChecker checker = mSendChecker;
        if (checker != null) {
            checker.response(id & 0xFFF);
        }
        MLog.d(TAG, "answer " + Integer.toHexString(id) + (ok ? " ok" : " refused"));
        switch (id) {
            case BaseReportBusinessPackage.RESPONSE_LOGIN_ID:
                if (ok) {
                    mHandler.sendEmptyMessage(ReportSocketControler.MESSAGE_START_KEEP_LIVE);
                }
                notifyMainService(ok ? ReportConstants.SOCKET_LOGIN_PACKAGE_SUCCESS_MESSAGE
                        : ReportConstants.SOCKET_LOGIN_PACKAGE_FAILED_MESSAGE, null);
                break;
            case BaseReportBusinessPackage.RESPONSE_DIAGBASEINFO_ID:
            case BaseReportBusinessPackage.RESPONSE_FAULTCOLD_DATASTREAM_ID:
            case BaseReportBusinessPackage.RESPONSE_VEHICLC_INFO_ID:
            case BaseReportBusinessPackage.RESPONSE_IM_DATA_ID:
                if (ok) {
                    notifyMainService(ReportConstants.SOCKET_REPORT_UPLOAD_SUCCESS_MESSAGE, id);
                }
                break;
            case BaseReportBusinessPackage.CONFIG_ID:
                if (ReportParseDataHelp.IS_NEED_VIN_CONFIG && this instanceof ReportSocketControler) {
                    ReportParseDataHelp.IS_NEED_VIN_CONFIG = false;
                    ((ReportSocketControler) this).setCMDSN(data);
                    notifyMainService(ReportConstants.MESSAGE_VIN_CONFIG_SUCCESS, new String(data));
                }
                break;
            default:
                break;
        }
    }

    protected void notifyMainService(int what, Object obj) {
        if (m_MainServiceHandle != null) {
            Message.obtain(m_MainServiceHandle, what, obj).sendToTarget();
        }
    }

    private static class FrameEncoder extends ProtocolEncoderAdapter {
        @Override
        public void encode(IoSession session, Object message, ProtocolEncoderOutput out) {
            out.write(IoBuffer.wrap((byte[]) message));
        }
    }

    /** Cuts the byte stream into whole frames by their length field. */
    static class FrameDecoder extends CumulativeProtocolDecoder {
        private final int codecType;

        FrameDecoder(int codecType) {
            this.codecType = codecType;
        }

        @Override
        protected boolean doDecode(IoSession session, IoBuffer in, ProtocolDecoderOutput out) {
            int start = in.position();
            int head = codecType == CODEC_REPORT ? 4 : 3;
            if (in.remaining() < head) {
                return false;
            }
            int length = codecType == CODEC_REPORT
                    ? (in.get(start) & 0xFF) | (in.get(start + 1) & 0xFF) << 8 | (in.get(start + 2) & 0xFF) << 16 | (in.get(start + 3) & 0xFF) << 24
                    : ((in.get(start + 1) & 0xFF) | (in.get(start + 2) & 0xFF) << 8) + 3;
            if (length < head) {
                in.position(in.limit());
                return false;
            }
            if (in.remaining() < length) {
                return false;
            }
            byte[] frame = new byte[length];
            in.get(frame);
            out.write(frame);
            return true;
        }
    }
}
