/*
 * Answers client discovery. startServerAcceptor opens a UDP socket on port 8002 with a receiver
 * thread and starts the TCP acceptor on another thread. Every received packet is forwarded to the
 * listener as text. A request with type 1 and a port also sets client_port and triggers
 * sendServerInfo, which broadcasts this device's IPv4 address, TCP port 9090 and a heartbeat value
 * to that port. multicastSocket is shared by the receiver thread and each reply thread.
 */
package com.renvenix.socket.httModel;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.hw.baseproject.config.ServerSetting;
import com.renvenix.socket.httModel.model.MulticastSocketReceiveThread;
import com.renvenix.socket.utils.MLog;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import org.apache.http.conn.util.InetAddressUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于socket 长连接通讯的类
 *
 * */
public class HttSocketServerControler extends HttSocketServer {

    private static HttSocketServerControler instance;
    private MulticastSocket multicastSocket = null;
    private static int BROADCAST_PORT = 8002;
    /**
     * Holds the port from the latest type-1 request; the reply thread reads it when it runs.
     */
    private int client_port;


    public HttSocketServerControler() {

    }

    public static HttSocketServerControler getInstance() {
        if (instance == null) {
            instance = new HttSocketServerControler();
        }
        return instance;
    }

    public void setContext(Context mContext) {
        this.mContext = mContext;
    }

    public void startServerAcceptor() {
        //进入等待
        waitClientRequest();

        // Bind errors are handled inside startAcceptor, and the UDP listener opened above stays up
        // either way.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    startAcceptor();
                } catch (Exception e) {
                    MLog.e(TAG, "connect error:" + e.toString());
                    e.printStackTrace();
                }
            }
        }.start();
    }



    private void waitClientRequest() {
        if (multicastSocket == null) {
            try {
                multicastSocket = new MulticastSocket(BROADCAST_PORT);
                //接收客户端请求的广播线程
                new MulticastSocketReceiveThread(multicastSocket, myHandler, true).start();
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
                        // Forwarded before parsing, so the listener also sees packets that are not
                        // valid JSON.
                        feedBackReceiveData(msg.obj.toString());
                        try { //客户端收到后发送服务端的ip  type=1为接收客户端的端口
                            JSONObject jsonObject = new JSONObject(msg.obj.toString());
                            if(jsonObject.has("type") && jsonObject.getInt("type")==1 && jsonObject.has("port")){
                                client_port=jsonObject.getInt("port");
                                sendServerInfo();
                            }
                        } catch (JSONException e) {
                            MLog.i(TAG, "---服务器接json err-----:" + e.toString());
                            e.printStackTrace();
                        }

                    break;
                default:
                    break;
            }

        }

    };


    private void sendServerInfo() {
        //开线程 广播服务器ip
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = new JSONObject();
                    // HttSocketControler accepts only this type and reads ip and port from the
                    // reply.
                    jsonObject.put("type", 10001);
                    jsonObject.put("ip", getLocalIPAddress());
                    jsonObject.put("port",PORT);
                    jsonObject.put("heartbeat_time_s", "20"); // 心跳包时间
                    jsonObject.put("msg", "服务器发送的地址");

                    byte[] datas = jsonObject.toString().getBytes();
                    // Addressed via ServerSetting.host rather than the sender's address; only the
                    // port comes from the request.
                    DatagramPacket newPack = new DatagramPacket(datas, datas.length, InetAddress.getByName(ServerSetting.host("255.255.255.255")), client_port);
                    multicastSocket.send(newPack);
                    MLog.e(TAG, "服务器 发送广播....." + jsonObject.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }


    /**
     * 获取本地IP
     */
    public   String getLocalIPAddress() {
        String hostIP = "";

        {
            try {
                // Returns the first address that is not loopback and passes the IPv4 check, in
                // enumeration order. For example, the loopback address is skipped, and an
                // interface listing an IPv6 address before an IPv4 one yields the IPv4 one. With
                // no match or a SocketException, the empty initial value is returned.
                for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
                    NetworkInterface intf = en.nextElement();
                    for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
                        InetAddress inetAddress = enumIpAddr.nextElement();
                        if (!inetAddress.isLoopbackAddress() && InetAddressUtils.isIPv4Address(inetAddress.getHostAddress())) {
                            hostIP = inetAddress.getHostAddress();
                            return hostIP;
                        }
                    }
                }
            } catch (SocketException ex) {
                MLog.e(TAG, "getip err:" + ex.toString());
            }
        }
        return hostIP;
    }

}
