/*
 * Passes the text of each message a peer sends to an IdleSocketMessageListener, using a task
 * posted on an Android Handler, so the listener runs on that Handler's thread instead of a MINA
 * I/O thread. The remaining callbacks only log when MLog.isDebug is set and defer to
 * IoHandlerAdapter. The listener may be replaced through the setter at any time, and each posted
 * task reads the field again when it runs.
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
 * 服务器端消息适配器，一旦客户端有消息传进来，马上到这里来过滤
 */
public class HttMessageServerHandlerAdapter extends IoHandlerAdapter {
    private static String TAG = "TRR";
    private IdleSocketMessageListener idleSocketMessageListener;
    /**
     * Must be non-null whenever a listener is set, because messageReceived posts to it.
     */
    private Handler handler;

    /**
     * 设置消息监听 Set the message listening device
     */
    public void setIdleSocketMessageListener(IdleSocketMessageListener idleSocketMessageListener) {
        this.idleSocketMessageListener = idleSocketMessageListener;
    }

    public HttMessageServerHandlerAdapter(IdleSocketMessageListener idleSocketMessageListener, Handler handler) {
        super();
        this.idleSocketMessageListener = idleSocketMessageListener;
        this.handler = handler;

    }

    @Override
    public void messageReceived(IoSession session, final Object object) throws Exception {
        // The debug log sits inside this check, so with no listener set the message is neither
        // logged nor delivered.
        if (idleSocketMessageListener != null) {
            if (MLog.isDebug) {
                MLog.i(TAG, "收到客户端的信息:" + object.toString());
            }
            handler.post(new Runnable() {

                @Override
                public void run() {
                    // Read again at run time so a listener cleared after posting is not called.
                    IdleSocketMessageListener listener = idleSocketMessageListener;
                    if (listener != null) {
                        listener.receiveMessage(object.toString());
                    }
                }
            });

        }
        // Called whether or not a listener exists; the post above only queues the delivery.
        super.messageReceived(session, object);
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
    public void sessionClosed(IoSession session) throws Exception {
        super.sessionClosed(session);
        if (MLog.isDebug) {
            MLog.d(TAG, "服务器与客户端断开连接 sessionClosed");
        }
        // close(true) closes immediately without flushing queued writes; once its future
        // completes, the listener marks the CloseFuture closed.
        session.close(true).addListener(
                new IoFutureListener<IoFuture>() {
                    /**
                     * 关闭完成后将会话标记为已完全关闭
                     *
                     * @param future 已完成的关闭操作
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
