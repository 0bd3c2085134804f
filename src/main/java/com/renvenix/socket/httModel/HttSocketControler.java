/*
 * Client side of a discover-then-connect flow. conectServerSocket broadcasts a request to port
 * 8002 and arms a 3-second timer, and myHandler receives what the receiver thread hands back. A
 * type 10001 reply cancels the timer, stores the announced ip, port and optional server_type in
 * the inherited fields, and reports status 3; if no reply arrives before the timer fires, status 2
 * is reported. startConnnectSocket then opens the long-lived connection from those fields, and
 * closeConnect tears it down under the shared lock.
 */
package com.renvenix.socket.httModel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.hw.baseproject.config.ServerSetting;
import com.renvenix.socket.httModel.model.MulticastSocketReceiveThread;
import com.renvenix.socket.utils.MLog;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于socket 长连接通讯的类
 *
 * */
public class HttSocketControler extends HttSocket {


    // 设置超时时间，单位毫秒
    private static final int TIMEOUT = 3000;

    private static HttSocketControler instance;
    private MulticastSocket multicastSocket = null;
    /**
     * Used only as a Handler message code, not as a duration. It must differ from the receiver's
     * codes 36897 and 36898 so the switch can tell the timeout apart.
     */
    private final int BROADCAST_TIMEOUT = 0x3209;
    /**
     * Matches the port HttSocketServerControler listens on, so the request reaches it.
     */
    private final int BROADCAST_SERVER_PORT = 8002;


    public HttSocketControler() {

    }

    public static HttSocketControler getInstance() {
        if (instance == null) {
            instance = new HttSocketControler();
        }
        return instance;
    }




    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The fields are set first because the worker thread reads m_strIp, m_nPort and serverType
     * only when it runs.
     */
    public void startConnnectSocket(String ip,int port,int serverType){
        Log.d("yhx","startConnnectSocket,ip=" + ip + ",port=" + port + ",serverType=" +serverType);
        MLog.d("yhx", "startConnnectSocket,ip=" + ip + ",port=" + port + ",serverType=" +  serverType);
        this.m_strIp = ip;
        this.m_nPort = port;
        this.serverType=serverType;
        connectSocket();
    }

    @Override
    public void connectSocket() {
        // Runs the inherited blocking connect off the caller's thread; exceptions that escape it
        // are only logged.
        new Thread(){
            @Override
            public void run() {
                super.run();
                try {
                    connectSocket(m_strIp, m_nPort,serverType);
                } catch (Exception e) {
                    MLog.e(TAG, "connect error:" + e.toString());
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void connectSuccessed() {
        MLog.e(TAG, "创建连接成功:");
        feedBackMessage(0, null);
    }

    @Override
    public void sendKeepAlivePackage() {
        send(keepLiveJson);
    }

    private void closeMulticastSocket() {
        if (multicastSocket != null) {
            multicastSocket.close();
            // Nulling lets the next waitClientRequest open a fresh socket and receiver thread.
            multicastSocket = null;
        }
    }

    private void waitClientRequest(){
        // At most one socket and receiver exist at a time; if construction fails, the field stays
        // null and the error is only printed.
        if (multicastSocket == null) {
            try {
                multicastSocket = new MulticastSocket(BROADCAST_PORT);
                //接收服务端发送过来的地址 接收广播的线程
                new MulticastSocketReceiveThread(multicastSocket,myHandler).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 36897:
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        // Packets of any other type are dropped. The timeout is cancelled before
                        // ip and port are read, so a reply missing either only logs a
                        // JSONException and reports nothing.
                        if (jsonObject.has("type") && jsonObject.getInt("type") == 10001) {
                            MLog.i(TAG, "收到服务器端的地址信息了:" + jsonObject);
                            myHandler.removeMessages(BROADCAST_TIMEOUT);
                            m_strIp = jsonObject.getString("ip");
                            m_nPort= jsonObject.getInt("port");
                            // Without server_type the previous value is kept; the reply from
                            // HttSocketServerControler.sendServerInfo does not include it.
                            if (jsonObject.has("server_type"))
                                serverType = jsonObject.getInt("server_type");
                            feedBackMessage(3, msg.obj.toString());
                        }
                    } catch (JSONException e) {
                        MLog.i(TAG, "---服务器接json err-----:" + e.toString());
                        e.printStackTrace();
                    }
                    break;
                case 36898:
                    //服务器接收广播异常
                    MLog.i(TAG, "---广播接收服务异常 已关闭-----:");
                    closeMulticastSocket();
                    break;
                case BROADCAST_TIMEOUT:
                    MLog.i(TAG, "---广播超时----");
                    // Status 2 means no valid reply came within 3000 ms of the last
                    // conectServerSocket call.
                    feedBackMessage(2,null);
                    break;
                default:
                    break;
            }

        }

    };

    public void conectServerSocket(){
        //等待接收socket 再去广播
        waitClientRequest();
        //3秒超时还没有收到广播返回
        myHandler.removeMessages(BROADCAST_TIMEOUT);
        // Removing first makes each call restart the window instead of queuing several timeouts.
        myHandler.sendEmptyMessageDelayed(BROADCAST_TIMEOUT,TIMEOUT);

        new Thread() {
            @Override
            public void run() {
                try {
                    byte[] datas = getSendInfo(1).getBytes();
                    // Sent through the socket the receiver listens on. If that socket could not be
                    // opened, the send throws and is only printed, leaving the timeout to report
                    // status 2.
                    DatagramPacket newPack = new DatagramPacket(datas, datas.length, InetAddress.getByName(ServerSetting.host("255.255.255.255")), BROADCAST_SERVER_PORT);
                    multicastSocket.send(newPack);
                    MLog.e(TAG, "客户端 发送广播.....:" + getSendInfo(1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    public void closeConnect() {
        // With no connection up, only the flag is set and no thread starts.
        if (!isConcetSocket) {
            isUserCloseConnect = true;
            return;
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                lock.lock();
                if (keepAliveLoopTimer != null) {
                    try {
                        keepAliveLoopTimer.onStop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                isConcetSocket = false;
                isUserCloseConnect = true;
                if (session != null) {
                    // Waits at most 3000 ms for the type-12 message to be written before the
                    // immediate close.
                    session.write(getSendInfo(12)).awaitUninterruptibly(TIMEOUT);
                    session.close(true);
                    if (session.getService() != null)
                        session.getService().dispose();
                    session = null;
                }
                if (connector != null) {
                    connector.dispose();
                    connector = null;
                }
                MLog.i(TAG, "------> end<------");
                lock.unlock();
            }
        }.start();

    }
}
