/*
 * Runs the TCP side of the long connection with Apache MINA. startAcceptor binds an NIO acceptor
 * on port 9090 that splits traffic into UTF-8 lines ended by CRLF, marks sessions idle after 10
 * seconds without reads or writes, and hands events to an HttMessageServerHandlerAdapter.
 * Subclasses pass data and status codes to the listener through the two feedBack methods.
 */
package com.renvenix.socket.httModel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.renvenix.socket.listener.IdleSocketMessageListener;
import com.renvenix.socket.utils.MLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;

import org.apache.mina.core.service.IoAcceptor;
import org.apache.mina.core.session.IdleStatus;
import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.filter.codec.textline.LineDelimiter;
import org.apache.mina.filter.codec.textline.TextLineCodecFactory;
import org.apache.mina.transport.socket.nio.NioSocketAcceptor;

/**
 * socket 长连接通 mina 服务端类
 *
 * */

public class HttSocketServer {

    protected String TAG = "TRR";
    protected final int PORT = 9090;
    private IdleSocketMessageListener idleSocketMessageListener;
    protected Context mContext;
    private IoAcceptor acceptor;
    protected IoSession session = null;
    private HttMessageServerHandlerAdapter httMessageServerHandlerAdapter;
    /**
     * Serves as both the read buffer size and the decoder's maximum line length.
     */
    private final int bufferSize = 8192;
    /**
     * The no-argument constructor ties it to the constructing thread's Looper, so listener
     * callbacks posted here run on that thread.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    protected void startAcceptor() {
        // Only the first successful call builds the acceptor; after a bind failure it is disposed
        // and nulled so a later call can retry.
        if (acceptor == null) {
            try {
                acceptor = new NioSocketAcceptor();
                acceptor.getSessionConfig().setReadBufferSize(bufferSize);
                TextLineCodecFactory factory = new TextLineCodecFactory(Charset.forName("UTF-8"), LineDelimiter.WINDOWS.getValue(), LineDelimiter.WINDOWS.getValue());
                factory.setDecoderMaxLineLength(bufferSize);
                acceptor.getFilterChain().addLast("codec", new ProtocolCodecFilter(factory));
                // 设置空闲时间
                acceptor.getSessionConfig().setIdleTime(IdleStatus.BOTH_IDLE, 10);

                httMessageServerHandlerAdapter=new  HttMessageServerHandlerAdapter(idleSocketMessageListener,handler);
                acceptor.setHandler(httMessageServerHandlerAdapter);

                acceptor.bind(new InetSocketAddress(PORT));

            } catch (IOException e) {
                MLog.e(TAG, "SocketConnect bind err:" + e.toString());
                e.printStackTrace();
                acceptor.dispose();
                acceptor = null;
            }
            MLog.e(TAG, "SocketConnect bind OK");
        }
    }


    public void setIdleSocketMessageListener(IdleSocketMessageListener idleSocketMessageListener) {
        this.idleSocketMessageListener = idleSocketMessageListener;
        // Needed because the adapter keeps the listener it was given when startAcceptor ran.
        if(httMessageServerHandlerAdapter!=null){
        	httMessageServerHandlerAdapter.setIdleSocketMessageListener(idleSocketMessageListener);
        }
    }

    /*
     * 回调接收到的数据
     */
    protected void feedBackReceiveData(final String json) {
        if (idleSocketMessageListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    // Re-reading the field at run time means a listener cleared after posting is
                    // not called.
                    IdleSocketMessageListener listener = idleSocketMessageListener;
                    if (listener != null) {
                        listener.receiveMessage(json);
                    }
                }
            });
        }
    }

    /**
     * 回调相关信息
     */
    protected void feedBackMessage(final int what, final Object object) {
        // In this package, what is 0 for connected, 2 for discovery timeout and 3 for a received
        // server address.
        if (idleSocketMessageListener != null) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    IdleSocketMessageListener listener = idleSocketMessageListener;
                    if (listener != null) {
                        listener.statusMessage(what, object);
                    }
                }
            });
        }

    }




}
