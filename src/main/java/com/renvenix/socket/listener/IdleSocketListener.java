package com.renvenix.socket.listener;

/**
 * What a socket connection reports to its owner: connect, keep-alive, resend time-out, close and
 * other status codes.
 */
public interface IdleSocketListener {
    void sendKeepAlivePackage();

    void timeOutForTimes();

    void connectSuccessed();

    void closeConnect(boolean isNeedReConnect, boolean isForce, int wTime);

    void otherMessage(int msg);

    void connectSocket();
}
