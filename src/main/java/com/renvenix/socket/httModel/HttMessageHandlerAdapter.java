/*
 * Passes each message from a MINA client connection to an IdleSocketMessageListener, and logs
 * session lifecycle events when MLog.isDebug is set. MINA calls these callbacks on its own I/O
 * threads. Received text goes to the listener through a task posted on the Android Handler given
 * at construction, so the listener runs on that Handler's thread. The listener can be replaced
 * through the setter at any time, and each posted task reads the field again when it runs.
 */
package com.renvenix.socket.httModel;

import android.os.Handler;

import com.renvenix.socket.listener.IdleSocketMessageListener;
import com.renvenix.socket.utils.MLog;

import org.apache.mina.core.future.CloseFuture;
import org.apache.mina.core.future.IoFuture;
import org.apache.mina.core.future.IoFutureListener;
import org.apache.mina.core.service.IoHandlerAdapter;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;

/**
 * 客户端消息适配器，服务器返回的消息在这里转交给监听
 */
public class HttMessageHandlerAdapter extends IoHandlerAdapter {
    private static String TAG = "TRR";
    private IdleSocketMessageListener idleSocketMessageListener;
    /**
     * Must be non-null whenever a listener is set, because messageReceived posts to it.
     */
    private Handler handler;

    /**
     * 设置消息监听 Set the message listening device
     *
     */
    public void setIdleSocketMessageListener(
            IdleSocketMessageListener idleSocketMessageListener) {
        this.idleSocketMessageListener = idleSocketMessageListener;
    }

    public HttMessageHandlerAdapter(
            IdleSocketMessageListener idleSocketMessageListener,
            Handler handler) {
        super();
        this.idleSocketMessageListener = idleSocketMessageListener;
        this.handler = handler;

    }

    @Override
    public void messageReceived(IoSession session, final Object object) throws Exception {
        if (MLog.isDebug) {
            // object.toString() is built only in debug mode; the codecs installed by HttSocket
            // decode each frame to a String.
            MLog.e(TAG, "***服务器返回的一包数据***:" + object.toString());
        }
        if (idleSocketMessageListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Copied to a local so the null check and the call use the same listener, even
                    // if the setter runs between them.
                    IdleSocketMessageListener listener = idleSocketMessageListener;
                    if (listener != null) {
                        listener.receiveMessage(object.toString());
                    }
                }
            });

        }

        // Delegates to IoHandlerAdapter after the post is queued, so the listener call happens
        // later on the Handler's thread.
        super.messageReceived(session, object);
    }

    @Override
    public void sessionCreated(IoSession session) throws Exception {
        if (MLog.isDebug) {
            MLog.i(TAG, "服务器与客户端创建连接...");
        }
        super.sessionCreated(session);
    }

    @Override
    public void sessionOpened(IoSession session) throws Exception {
        if (MLog.isDebug) {
            MLog.d(TAG, "sessionOpened 服务器与客户端连接打开...");
        }
        super.sessionOpened(session);
    }

    @Override
    public void messageSent(IoSession session, Object message) throws Exception {
        super.messageSent(session, message);
    }

    @Override
    public void exceptionCaught(IoSession session, Throwable cause) throws Exception {
        super.exceptionCaught(session, cause);
        if (MLog.isDebug) {
            MLog.d(TAG, "MessageListenter=exceptionCaught");
        }
    }

    @Override
    public void sessionClosed(IoSession session) throws Exception {
        super.sessionClosed(session);
        if (MLog.isDebug) {
            MLog.d(TAG, "服务器与客户端断开连接 sessionClosed");
        }
        // close(true) closes at once without flushing pending writes; when that future completes,
        // the listener marks the CloseFuture closed.
        session.close(true).addListener(
                new IoFutureListener<IoFuture>() {
                    /**
                     * 关闭完成后将会话标记为已完全关闭
                     */
                    public void operationComplete(IoFuture future) {
                        if (future instanceof CloseFuture) {
                            ((CloseFuture) future).setClosed();
                        }
                    }
                });

    }

    @Override
    public void sessionIdle(IoSession session, IdleStatus status) throws Exception {
        super.sessionIdle(session, status);
        if (MLog.isDebug) {
            MLog.d(TAG, "MessageListenter=sessionIdle 进入空闲状态...");
        }
    }

}
