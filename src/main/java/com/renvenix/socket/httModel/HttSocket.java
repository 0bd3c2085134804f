/*
 * Opens one MINA TCP client connection at a time and turns its traffic into callbacks on an
 * IdleSocketMessageListener. connectSocket builds an NioSocketConnector with either a CRLF
 * text-line codec or a length-prefixed codec and connects. It then blocks its calling thread until
 * the session closes, tears everything down, and reports status 1 unless the close was flagged as
 * user-initiated. Incoming messages reach the listener through HttMessageHandlerAdapter, posted on
 * mHandler. Outgoing text goes through send, which allows only one pending write. The listener
 * also supplies outgoing text by id through getSendInfo, including the keep-alive text (id 3) and
 * the broadcast port (id 33).
 */
package com.renvenix.socket.httModel;

import android.os.Handler;
import android.os.Message;

import com.renvenix.socket.listener.IdleSocketListener;
import com.renvenix.socket.listener.IdleSocketMessageListener;
import com.renvenix.socket.utils.LoopTimer;
import com.renvenix.socket.utils.MLog;

import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.future.ConnectFuture;
import org.apache.mina.core.future.IoFutureListener;
import org.apache.mina.core.future.WriteFuture;
import org.apache.mina.core.session.AttributeKey;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.CumulativeProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.ProtocolDecoderOutput;
import org.apache.mina.filter.codec.ProtocolEncoderAdapter;
import org.apache.mina.filter.codec.ProtocolEncoderOutput;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.filter.logging.LoggingFilter;
import org.apache.mina.transport.socket.nio.NioSocketConnector;

/**
 * 基础Socket Class
 */
public class HttSocket implements IdleSocketListener {

    //Connection information
    protected String m_strIp;
    protected int m_nPort;

    protected String TAG = "TRR";

    //Network socket
    protected IoSession session = null;
    protected NioSocketConnector connector = null;
    protected android.content.Context mContext;
    /**
     * Held only during teardown in the finally block of connectSocket.
     */
    protected Lock lock = new ReentrantLock();
    /**
     * Set before connecting and cleared in teardown; a call to connectSocket while it is true only
     * calls connectSuccessed and returns.
     */
    protected boolean isConcetSocket = false;
    protected int serverType = 1;
    protected IdleSocketMessageListener idleSocketMessageListener;
    /**
     * Static, so every HttSocket shares it; when it is true at teardown the disconnect status is
     * not reported, and teardown then resets it to false.
     */
    public static boolean isUserCloseConnect = false;

    /**
     * Replaced on every connect and null before the first one, so setIdleSocketMessageListener
     * forwards the listener only after a connect has started.
     */
    private HttMessageHandlerAdapter httMessageHandlerAdapter;

    // Keep Alive
    protected LoopTimer keepAliveLoopTimer;
    protected String keepLiveJson;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs this object; that thread must have a Looper.
     */
    public Handler mHandler;

    //广播端口
    protected int BROADCAST_PORT = 8000;

    public HttSocket() {

        if (keepAliveLoopTimer == null) {
            // The timer task calls sendKeepAlivePackage; send calls onStart on this timer, and
            // teardown in connectSocket calls onStop.
            keepAliveLoopTimer = new LoopTimer(20, new Runnable() {

                @Override
                public void run() {
                    sendKeepAlivePackage();

                }
            });
        }

        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
            }

        };
    }

    /**
     * 连接Socket,Connection Socket
     * 阻塞直到连接关闭，之后清理会话并回馈断开状态
     *
     * @param strConnectionIP 服务器地址
     * @param nPort           服务器端口
     * @param codecType       1: 文本行编解码, 2: 自定义长度编解码
     */
    protected void connectSocket(final String strConnectionIP, final int nPort, int codecType) {
        MLog.d(TAG, "isconnect:" + isConcetSocket);
        if (isConcetSocket) {
            connectSuccessed();
            return;
        }

        try {
            isConcetSocket = true;
            connector = new NioSocketConnector();
            // A connect attempt gives up after 60 000 ms.
            connector.setConnectTimeoutMillis(60*1000);
            //设置会话配置，不使用读操作
            connector.getSessionConfig().setUseReadOperation(false);
            // 设置消息管理类对象
            connector.setHandler(httMessageHandlerAdapter = new HttMessageHandlerAdapter(idleSocketMessageListener, mHandler));
            TextLineCodecFactory textLineCodecFactory = null;
            // A codecType other than 1 or 2 installs no codec filter, so the handler receives raw
            // IoBuffers.
            if (codecType == 1) {
                // UTF-8 lines ending in CRLF in both directions; the decoder strips the delimiter
                // and the encoder appends it.
                textLineCodecFactory = new TextLineCodecFactory(Charset.forName("UTF-8"), LineDelimiter.WINDOWS.getValue(), LineDelimiter.WINDOWS.getValue());
                // 添加编码、解码 过滤器-添加到过滤器链中
                connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(textLineCodecFactory));
            } else if (codecType == 2) {
                connector.getFilterChain().addLast("logger", new LoggingFilter());
                connector.getFilterChain().addLast("codec", new ProtocolCodecFilter(new ClientProtocolEncoder("UTF-8"), new ClientProtocolDecode("UTF-8")));
            }
            MLog.d(TAG, "------>创建连接:[" + strConnectionIP + ":" + nPort + "]");
            // connect returns at once; the wait below blocks this thread until the connect
            // succeeds, fails or times out.
            ConnectFuture future = connector.connect(new InetSocketAddress(strConnectionIP, nPort));
            // 等待连接操作完成或失败
            future.awaitUninterruptibly();
            // After a failed connect, getSession throws; control passes to the catch block and
            // then to teardown with session null.
            session = future.getSession();
            if (session.isConnected()) {
                isUserCloseConnect = false;
                connectSuccessed();
            }

            // Keeps the calling thread blocked for the whole lifetime of the connection, until the
            // peer, an error or another thread closes the session.
            future.getSession().getCloseFuture().awaitUninterruptibly();

        } catch (Exception e) {
            e.printStackTrace();
            MLog.d(TAG, "SocketError[" + strConnectionIP + ":" + nPort + "]>>>");

        } finally {
            // Teardown runs after success, failure and exceptions alike: it stops the keep-alive
            // timer, clears the connected flag, and closes and disposes whichever MINA object
            // exists.
            lock.lock();
            if (keepAliveLoopTimer != null)
                try {
                    keepAliveLoopTimer.onStop();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            isConcetSocket = false;
            if (session != null) {
                session.close(true);
                // The session's service is the connector created above, so the else branch
                // disposes the connector only when no session was obtained.
                if (session.getService() != null)
                    session.getService().dispose();
                session = null;
            } else if (connector != null) {
                connector.dispose();
            }
            MLog.e(TAG, "SocketConnect Finally end!");
            lock.unlock();
            if (isUserCloseConnect != true) {
                // Status 1 tells the listener the connection ended; it is posted on mHandler after
                // the lock is released.
                feedBackMessage(1, null);
            }
            isUserCloseConnect = false;
        }
    }

    public void send(int resId) {
        // Sends the listener's text for resId; nothing is sent when no listener is set or the
        // listener returns null.
        send(getSendInfo(resId));
    }

    /**
     * Runs when every write completes, whether it succeeded or failed, and reopens the gate in
     * send; isWritten tells which outcome occurred.
     */
    private IoFutureListener<WriteFuture> writeIOListenerForResponsePackage = new IoFutureListener<WriteFuture>() {
        @Override
        public void operationComplete(WriteFuture paramT) {

            isSendSuccessfully = true;

            if (MLog.isDebug) {
                MLog.e(TAG, "----发送完成 ---" + paramT.isWritten());

            }
        }
    };

    /**
     * Gate for send; it is false while a write is pending.
     */
    private boolean isSendSuccessfully = true;

    /**
     * 发送信息 send Information
     * 上一次发送未完成时丢弃本次信息
     *
     * @param strInfo 要发送的信息
     */
    public void send(final String strInfo) {

        // Without a session, or with no message, nothing is sent.
        final IoSession currentSession = session;
        if (currentSession == null || strInfo == null)
            return;

        // Runs whenever a session and a message exist, including for messages the gate below then
        // skips.
        keepAliveLoopTimer.onStart();

        MLog.i("TRR", "开始长度:" + strInfo.length());

        MLog.i("TRR", "发送:" + strInfo);
        if (isSendSuccessfully) {
            isSendSuccessfully = false;
            // Example: two sends in quick succession write only the first message; the second is
            // skipped, not queued, because the flag stays false until the first write's future
            // completes.
            currentSession.write(strInfo).addListener(writeIOListenerForResponsePackage);
        }
    }

    /**
     * send KeepAlive
     */
    @Override
    public void sendKeepAlivePackage() {

    }

    @Override
    public void timeOutForTimes() {

    }

    /**
     * Empty here; connectSocket(String, int, int) calls it after a successful connect and when
     * asked to connect while already connected.
     */
    @Override
    public void connectSuccessed() {
    }

    @Override
    public void closeConnect(boolean isRecommendReconnect, boolean isServerError, int nMessageLen) {

    }

    @Override
    public void otherMessage(int resultId) {

    }

    /**
     * Empty no-argument variant; the connecting work is done by the protected three-argument
     * overload.
     */
    @Override
    public void connectSocket() {

    }

    /**
     * 设置消息监听 Set the message listening device
     */
    public void setIdleSocketMessageListener(IdleSocketMessageListener idleSocketMessageListener) {
        this.idleSocketMessageListener = idleSocketMessageListener;
        //***只用在连接成功后设置可用 ， 在创建HttMessageHandlerAdapter 时 监听传入则为空状态
        if(httMessageHandlerAdapter != null){
            // Keeps the live handler's listener in step with this field, so later messages go to
            // the new listener.
            httMessageHandlerAdapter.setIdleSocketMessageListener(idleSocketMessageListener);
        }

        // Both values come from the new listener. Without a value for id 33 the port is kept. A
        // non-numeric reply to id 33 makes Integer.valueOf throw NumberFormatException after the
        // listener fields have already been replaced.
        keepLiveJson = getSendInfo(3);

        String port = getSendInfo(33);
        if (port != null)
            BROADCAST_PORT = Integer.valueOf(port);

        MLog.i(TAG, "CLIENT PORT:" + BROADCAST_PORT);

    }

    /**
     * 回馈接收到的数据 Feedback received data
     *
     * @param strReceiveMessage 接收到的数据
     */
    protected void feedBackReceiveData(String strReceiveMessage) {
        // Calls the listener directly on the caller's thread, unlike feedBackMessage, which posts
        // to mHandler.
        if (idleSocketMessageListener != null) {
            idleSocketMessageListener.receiveMessage(strReceiveMessage);
        }
    }

    /**
     * 回馈连接状态等信息 Feedback the connection status
     *
     * @param type       状态类型
     * @param strMessage 附带信息
     */
    protected void feedBackMessage(final int type, final Object strMessage) {
        if (idleSocketMessageListener != null) {
            // Posted so statusMessage runs on mHandler's thread; the listener is read again when
            // the task runs.
            mHandler.post(new Runnable() {

                @Override
                public void run() {
                    IdleSocketMessageListener listener = idleSocketMessageListener;
                    if (listener != null) {
                        listener.statusMessage(type, strMessage);
                    }
                }
            });
        }
    }

    /**
     * 返回需要发送的消息
     */
    protected String getSendInfo(int msgID) {
        // Returns null when no listener is set, which makes both send overloads do nothing.
        if (idleSocketMessageListener != null) {
            return idleSocketMessageListener.getSendInfo(msgID);
        }
        return null;
    }


    /**
     * Splits the byte stream into messages that begin with a six-character decimal length. Partial
     * state lives in a per-session Context, so one message may span several reads.
     */
    private static class ClientProtocolDecode extends CumulativeProtocolDecoder {
        /**
         * Session attribute key under which each session's Context is stored.
         */
        private final AttributeKey CONTEXT = new AttributeKey(getClass(), "context");

        private final String charset;

        public ClientProtocolDecode(String charset) {
            this.charset = charset;
        }

        private Context getContext(IoSession session) {
            // Created on the first decode for a session and stored, so later calls resume in the
            // middle of a message.
            Context ctx = (Context) session.getAttribute(CONTEXT);
            if (ctx == null) {
                ctx = new Context();
                session.setAttribute(CONTEXT, ctx);
            }
            return ctx;
        }

        @Override
        protected boolean doDecode(IoSession session, IoBuffer in,
                                   ProtocolDecoderOutput out) throws Exception {
            Context ctx = getContext(session);
            IoBuffer buf = ctx.innerBuffer;
            // 前6个字节为文本形式的消息长度
            int messageCount = ctx.getMessageCount();
            // Bytes of in are consumed up to the end of the current message, and the sixth byte
            // triggers parsing of the header. The
            // declared length includes the header itself: "000011hello" declares 11, which is 6
            // header bytes plus 5 body bytes, and the emitted string keeps the header.
            while (in.hasRemaining() && (messageCount < 6 || messageCount < ctx.getMessageLength())) {
                buf.put(in.get());
                messageCount++;
                if (messageCount == 5 + 1) {
                    // flip followed by get reads the six header bytes and leaves position at 6.
                    // Setting the limit back to capacity lets later puts append after the header,
                    // which is why the header stays in the output.
                    buf.flip();
                    byte[] messageLengthBytes = new byte[6];
                    buf.get(messageLengthBytes);
                    try {
                        ctx.setMessageLength(Integer.parseInt(new String(messageLengthBytes, charset)));
                    } catch (NumberFormatException e) {
                        // A header that is not a decimal number sets the expected length to the
                        // limit of the current input buffer.
                        ctx.setMessageLength(in.limit());
                    }
                    buf.limit(buf.capacity());
                }
            }
            ctx.setMessageCount(messageCount);
            // A message is emitted only when the accumulated byte count equals the declared length
            // exactly, checked after the loop. Until then, returning false asks for more
            // data.
            if (ctx.getMessageLength() == buf.position()) {
                buf.flip();
                byte[] buffer = new byte[buf.limit()];
                buf.get(buffer);
                out.write(new String(buffer, charset));
                // After a message is emitted, reset clears the buffer and counters. Returning true
                // makes CumulativeProtocolDecoder call doDecode again while in still has bytes,
                // and those bytes start the next message.
                ctx.reset();
                return true;
            }
            return false;
        }

        private class Context {
            /**
             * Starts at 100 bytes and grows as needed, so longer messages still fit.
             */
            private final IoBuffer innerBuffer = IoBuffer.allocate(100)
                    .setAutoExpand(true);

            /**
             * Bytes of the current message copied so far, header included.
             */
            private int messageCount;

            /**
             * Declared total length, which is 0 until six bytes have arrived.
             */
            private int messageLength;

            public Context() {
            }

            public int getMessageCount() {
                return messageCount;
            }

            public void setMessageCount(int messageCount) {
                this.messageCount = messageCount;
            }

            public int getMessageLength() {
                return messageLength;
            }

            public void setMessageLength(int messageLength) {
                this.messageLength = messageLength;
            }

            public void reset() {
                this.innerBuffer.clear();
                this.messageCount = 0;
                this.messageLength = 0;
            }

        }
    }


    /**
     * Writes the toString() of the message as bytes in the given charset and adds no length header
     * or delimiter, so any length prefix must already be part of the string.
     */
    private static class ClientProtocolEncoder extends ProtocolEncoderAdapter {

        private final String charset;

        public ClientProtocolEncoder(String charset) {
            this.charset = charset;
        }

        public void encode(IoSession session, Object message, ProtocolEncoderOutput out)
                throws Exception {
            // Starts at 16 KiB and grows for longer messages.
            IoBuffer buf = IoBuffer.allocate(16 * 1024).setAutoExpand(true);
            String str = message.toString();
            buf.putString(str, Charset.forName(charset).newEncoder());
            // 翻转
            buf.flip();
            // After the flip, position is 0 and limit is the encoded length, so only the encoded
            // bytes are written.
            out.write(buf);
        }

    }
}
