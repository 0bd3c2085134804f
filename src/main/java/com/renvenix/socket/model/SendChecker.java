package com.renvenix.socket.model;

import com.renvenix.socket.listener.IdleSocketListener;
import com.renvenix.socket.utils.MLog;

import java.util.ArrayList;
import java.util.List;

import org.apache.mina.core.session.IoSession;

/**
 * Keeps the frames that wait for the server's answer. The head of clientList is the frame on the
 * wire; when its answer comes it is dropped and the next one is written. A head left without an
 * answer is written again every RESEND_TIMEOUT ms, and after MAX_SEND_TIMES writes the listener's
 * timeOutForTimes is called.
 */
public class SendChecker {
    public static long RESEND_TIMEOUT = 10 * 1000;
    public static int MAX_SEND_TIMES = 3;

    protected String TAG = "SendChecker";
    /** 0 report frames, 1 remote frames. */
    protected int m_PackageType;
    protected final List<PackageWorker> clientList = new ArrayList<PackageWorker>();
    private final IdleSocketListener listener;
    private IoSession session;
    private volatile Thread checker;

    public SendChecker(IdleSocketListener listener) {
        this.listener = listener;
    }

    /** Queues the frame and writes it when nothing else waits for an answer. */
    public void sessionWrite(IoSession session, PackageData pPackageData) {
        synchronized (clientList) {
            clientList.add(new PackageWorker(pPackageData));
            if (clientList.size() == 1) {
                idleWrite(session, pPackageData);
            }
        }
    }

    /** Writes the frame; when it is the head of the list its answer is awaited. */
    public void idleWrite(IoSession session, PackageData pPackageData) {
        this.session = session;
        synchronized (clientList) {
            if (!clientList.isEmpty() && clientList.get(0).getData() == pPackageData) {
                clientList.get(0).sendTime = System.currentTimeMillis();
                clientList.get(0).sendTimes++;
            }
        }
        if (checker == null) {
            checker = new Thread(this::check, TAG + "-checker");
            checker.setDaemon(true);
            checker.start();
        }
        session.write(pPackageData.getData());
    }

    /** The answer to a frame of this business id came: the head is dropped and the next written. */
    public void response(int businessId) {
        synchronized (clientList) {
            if (clientList.isEmpty() || clientList.get(0).getData().getBusinessID() != businessId) {
                return;
            }
            clientList.remove(0);
            if (!clientList.isEmpty() && session != null) {
                idleWrite(session, clientList.get(0).getData());
            }
        }
    }

    private void check() {
        while (checker == Thread.currentThread()) {
            boolean timeOut = false;
            synchronized (clientList) {
                if (!clientList.isEmpty() && clientList.get(0).sendTime > 0
                        && System.currentTimeMillis() - clientList.get(0).sendTime > RESEND_TIMEOUT) {
                    if (clientList.get(0).sendTimes >= MAX_SEND_TIMES) {
                        clientList.clear();
                        timeOut = true;
                    } else if (session != null) {
                        MLog.d(TAG, "resend business id " + clientList.get(0).getData().getBusinessID());
                        idleWrite(session, clientList.get(0).getData());
                    }
                }
            }
            if (timeOut) {
                listener.timeOutForTimes();
            }
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    public boolean isRunning() {
        return checker != null;
    }

    public void destory() {
        Thread t = checker;
        checker = null;
        if (t != null) {
            t.interrupt();
        }
        synchronized (clientList) {
            clientList.clear();
        }
    }
}
