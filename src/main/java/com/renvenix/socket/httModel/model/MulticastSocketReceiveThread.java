/*
 * Runs a blocking receive loop on the given DatagramSocket, turns each datagram into a UTF-8
 * string and posts it to the Handler as a MESSAGE_ID message. Any exception posts MESSAGE_ERR and
 * ends the thread, including the one thrown when the socket is closed. Receiving only resumes if a
 * new thread is started.
 */
package com.renvenix.socket.httModel.model;

import android.os.Handler;
import android.os.Message;

import com.renvenix.socket.utils.MLog;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * DatagramSocket接收数据线程
 * 
 */
public class MulticastSocketReceiveThread extends Thread {

	public final static int MESSAGE_ID = 0x9021;
	public final static int MESSAGE_ERR = 0x9022;

	protected String TAG = "TRR";
	private DatagramSocket multicastSocket = null;

	private boolean isServer = false;
	private Handler handler;

	public MulticastSocketReceiveThread(DatagramSocket multicastSocket,
			Handler handler) {
		this.multicastSocket = multicastSocket;
		this.handler = handler;
	}

	public MulticastSocketReceiveThread(DatagramSocket multicastSocket,
			Handler handler, boolean isServer) {
		this(multicastSocket, handler);
		this.isServer = isServer;
	}



	@Override
	public void run() {

		byte[] data = new byte[1024];// 接收数据缓冲区
		
		DatagramPacket datagPacket = new DatagramPacket(data, data.length);

		while (true) {
			try {

				MLog.i(TAG, "----开始等待---");
				multicastSocket.receive(datagPacket);

				// The same 1024-byte buffer is reused for every datagram, so only getLength()
				// bytes of the current datagram are decoded, and longer datagrams are cut at 1024
				// bytes.
				String message = new String(data, 0, datagPacket.getLength(),
						"utf-8");

				Message msg = new Message();
				msg.what = MESSAGE_ID;
				msg.obj = message;
				handler.sendMessage(msg);

				MLog.i(TAG, "---接收到:" + message);

			} catch (Exception e) {

				MLog.i(TAG, "---ERR:" + e.toString());
				
				handler.sendEmptyMessage(MESSAGE_ERR);
				break;
			}

		}

	}

}
