/*
 * Relays data between a USB bulk device and a remote socket session. connectUSBDevice picks the
 * first attached device with one of two vendor/product id pairs, then openUSB asks for permission,
 * claims an interface with bulk IN and OUT endpoints and posts the result to a Handler. After a
 * successful connect, one pool thread keeps reading bulk packets and posts each to the Handler,
 * which forwards it to RemoteSocketControler. Data from the remote side arrives through the idle
 * listener, passes through the same Handler and is written on a single-thread executor. The
 * connection, the endpoints and the flags are shared by the pool threads, the write executor, the
 * broadcast receiver and the Handler. setContext must run before connectUSBDevice, and
 * setLogTextView must run before any Handler message, because the Handler writes to those views.
 */
package com.renvenix.diagnose.module.cloud.socket;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

import com.renvenix.diagnose.utils.MainActivity;
import com.renvenix.diagnose.widget.dialog.LoadDialog;
import com.renvenix.diagnose.widget.dialog.MessageDialog;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.utils.NLog;
import com.renvenix.framework.utils.NToast;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.socket.RemoteSocketControler;
import com.renvenix.socket.listener.IdleUSBRemoteListener;
import com.renvenix.socket.utils.SocketTools;
import com.renvenix.x431.diag.R;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UsbRemoteUtils {

	/**
	 * Shared instance, created on the first getInstance call.
	 */
	private static UsbRemoteUtils instance;
	
	private Context mContext;

	private static String TAG = "haizhi";

	private UsbManager usbManager;

	private UsbDevice usbDevice;

	private UsbInterface usbInterface;

	private UsbEndpoint usbEpIn;

	private UsbEndpoint usbEpOut;

	private UsbDeviceConnection deviceConnection;

	private ExecutorService mThreadPool;

	private final ExecutorService mWriteExecutor = Executors.newSingleThreadExecutor();

	private HashMap<String, UsbDevice> deviceList;

	private byte[] receiveBytes;

	private PendingIntent intent;

	private TextView tv_log_read;
	private TextView tv_log_write;
	private TextView tv_log_user_write;
	private TextView tv_log_tech_read;

	public static UsbRemoteUtils getInstance() {
		if (instance == null) {
			synchronized (UsbRemoteUtils.class) {
				if (instance == null) {
					instance = new UsbRemoteUtils();
				}
			}
		}
		return instance;
	}

	/**
	 * Also builds the permission broadcast action from the package name, so package "a.b" gives
	 * "a.b.USB_PERMISSION". The PendingIntent and the receiver filter both use this action, so
	 * this must be called before connectUSBDevice.
	 */
	public void setContext(Context context){
		this.mContext = context;
		ACTION_USB_PERMISSION = context.getPackageName();
		ACTION_USB_PERMISSION += ".USB_PERMISSION";
	}
	
	/**
	 * Runs every status, log and forwarding step one message at a time, on the Looper of the
	 * thread that created mHandler. Worker threads only post messages here.
	 */
	private class UsbHandler extends Handler {
		public static final int CONNECT_USB_SUCEESS = 0;
		public static final int CONNECT_USB_FAILED = 1;
		public static final int FIND_USB_FAILED = 2;
		public static final int FIND_USB_SUCEESS = 3;
		public static final int USB_DETACHED = 5;
		public static final int READ_FROM_USB = 0x1020;
		public static final int WRITE_TO_USB = 0x1021;
		public static final int DISMISS_DIALOG = 0x000D;
		public static final int SEND_STATE_MSG = 293;
		/**
		 * The one message dialog on screen, replaced by showMessageDialog and cleared by
		 * DISMISS_DIALOG.
		 */
		MessageDialog dialog = null;

		/**
		 * Both counters count messages, not bytes, and are reset to zero on connect and on detach.
		 */
		private int i=0;//向USB 写入字节 
		private int j=0;//USB 回馈的字节
		
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case READ_FROM_USB:// 从USB中读取数据
				j++;
				//将数据传给技师端
				RemoteSocketControler.getInstance().sendRemoteDataPagckage((byte[])msg.obj);
				showMessageRead("读取" + j + ":" + SocketTools.bytesToHexString((byte[])msg.obj));

				break;
			case WRITE_TO_USB:// 向USB 中写入数据
				NLog.i("haizhi", "开始写入USB--------");
				i++;
				showMessageWrite("写入" + i + ":" + SocketTools.bytesToHexString((byte[])msg.obj), false);
				
				// In debug mode the remote data is echoed back as if the device had read it, and
				// the device is never written.
				if(isDebug){
					RemoteSocketControler.getInstance().sendRemoteDataPagckage((byte[])msg.obj);
					
					j++;
					showMessageRead("读取" + j + ":" + SocketTools.bytesToHexString((byte[])msg.obj));
				}else{//向USB写入数据
					writeBytesToUSB((byte[])msg.obj);
				}
				
				break;
			case CONNECT_USB_SUCEESS:// 连接USB设备成功，
				
				NLog.e(TAG, "已经和USB建立连接 ，可以收发数据了");
				showMessageDialog("已经和技师建立连接");
				
				// Once registered, remote data reaches writeDataToUSB as WRITE_TO_USB messages.
				// Those messages queue behind this one, so the flag below is already set when they
				// are handled.
				RemoteSocketControler.getInstance().setIdleUSBRemoteListener(idleUSBRemoteListener);// 将当前listener对象注册到控制器中
				
				mIsConnectUSB = true;
				i = 0;
				j = 0;
				initLogText();
				// Starts the read loop only after the connection and endpoints are set, because
				// readData returns early without them.
				loopReceiverMessage();
				break;
			case CONNECT_USB_FAILED:// 连接USB设备失败，
				NLog.e(TAG, "无法与该USB创建连接");
				mIsConnectUSB = false;
				showMessageDialog("无法与该USB创建连接");
				break;
			case FIND_USB_SUCEESS:// 找到USB设备
				Log.e(TAG, "找到设备");

				break;
			case FIND_USB_FAILED:// 没有找到USB设备
				Log.e(TAG, "没有找到设备");
				mIsConnectUSB = false;
				showMessageDialog("没有找到设备");
				break;

			case DISMISS_DIALOG:// 取消dialog
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
					dialog = null;
				}
				break;
			case SEND_STATE_MSG:
				showMessageWrite(msg.obj.toString(),true);
				break;
			// Closes only the remote socket here; the receiver that posted this message also calls
			// closeUSB to release the device.
			case USB_DETACHED:
				showMessageDialog("USB设备已经拔出");
				initLogText();
				RemoteSocketControler.getInstance().closeConnect();
				i = 0;
				j = 0;
				break;
			default:
				super.handleMessage(msg);
				break;
			}
		}

		/**
		 * Dismisses the loading dialog and any earlier message dialog, so only the new one stays
		 * on screen.
		 */
		public void showMessageDialog(String message) {
			LoadDialog.dismiss(mContext);
			if (dialog != null && dialog.isShowing()) {
				dialog.dismiss();
				dialog = null;
			}
			dialog = new MessageDialog(mContext);
			dialog.show(mContext.getString(R.string.remote_dialog_title), message,
					mContext.getString(R.string.btn_confirm));
		}
	}

	private UsbHandler mHandler = new UsbHandler();

	private boolean mIsConnectUSB = false;

	/**
	 * Volatile because the openUSB worker reads it while the receiver clears it on another thread.
	 * While it is true, the open retry loop keeps polling for permission.
	 */
	private volatile boolean mPermissionPending = false;

	private String ACTION_USB_PERMISSION = "";
	/**
	 * unregisterReceiver throws if the receiver is not registered, which is why the exception is
	 * caught. Clearing mIsRead lets the read loop stop after its current pass.
	 */
	public void closeUSB() {
		NLog.i(TAG, "------close--------");
		try {
			mContext.unregisterReceiver(mReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}

		receiveBytes = null;
		mIsRead = false;
		mPermissionPending = false;

		if (deviceConnection != null) {
			deviceConnection.releaseInterface(usbInterface);
			deviceConnection.close();
			deviceConnection = null;
			usbEpOut = null;
			usbEpIn = null;
		}

	}

	/**
	 * 5120 bytes, the most one bulk read can return.
	 */
	private final int bufferSize = 5 * 1024;

	/**
	 * Registers the receiver on each connect; the closeUSB call made before each real connect
	 * unregisters the previous one. The pool of five threads is created once and reused.
	 */
	private void initData() {
		registerBroadcastReceiver();
		if (receiveBytes == null) {
			receiveBytes = new byte[bufferSize];
		}
		mIsRead = false;
		mIsConnectUSB = false;
		if (mThreadPool == null) {
			mThreadPool = Executors.newFixedThreadPool(5);
		}

	}

	
	/****调试代码 ****/
	// Off: with it on, data for the USB device was echoed back to the technician and the device
	// never saw it.
	private boolean isDebug = false;

	/**
	 * Refuses while a diagnosis runs, then closes the current diagnostic device before taking over
	 * the USB link.
	 */
	public void connectUSBDevice() {
		if(MainActivity.isDiagFlag()){
			NToast.shortToast(mContext, R.string.terminate_diag, Gravity.CENTER);
			return;
		}
		DeviceFactoryManager.getInstance().closeCurrentDevice();
		DiagnoseConstants.driviceConnStatus = false;
		
		if(isDebug){
			initData();
			mHandler.obtainMessage(UsbHandler.CONNECT_USB_SUCEESS).sendToTarget();
			return;
		}
		
		closeUSB();
		
		// FLAG_MUTABLE lets the system add the device and grant extras to the broadcast, and the
		// explicit package keeps it inside this app.
		intent = PendingIntent.getBroadcast(mContext, 0, new Intent(ACTION_USB_PERMISSION).setPackage(mContext.getPackageName()), PendingIntent.FLAG_MUTABLE);
		usbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);

		usbDevice = null;

		deviceList = usbManager.getDeviceList();

		// The first device matching either id pair is used, in the map's iteration order.
		for (UsbDevice usbDev : deviceList.values()) {
			if (usbDev == null) {
				continue;
			}
			if (usbDev.getVendorId() == 0x0483 && usbDev.getProductId() == 0x5740) {
				usbDevice = usbDev;
				Log.e("haizhi", "找到USB设备:" + usbDev.getDeviceName());
				break;
			} else if (usbDev.getVendorId() == 0x0483 && usbDev.getProductId() == 0x6666) {
				usbDevice = usbDev;
				Log.e("haizhi", "找到USB设备:" + usbDev.getDeviceName());
				break;
			}

		}

		if (usbDevice != null) {
			mHandler.obtainMessage(UsbHandler.FIND_USB_SUCEESS).sendToTarget();
		} else {
			mHandler.obtainMessage(UsbHandler.FIND_USB_FAILED).sendToTarget();
			return;
		}
		openUSB();
	}

	private void openUSB() {
		initData();
		mThreadPool.execute(new Runnable() {

			@Override
			public void run() {

				boolean forceClaim = true;

				UsbDeviceConnection connection = null;
				boolean requested = false;
				// Tries interfaces in order until one yields an open connection. The usbInterface
				// field keeps the last tried interface, which closeUSB later releases.
				for (int i = 0; i < usbDevice.getInterfaceCount(); i++) {
					if (connection != null) {
						break;
					}
					usbInterface = usbDevice.getInterface(i);
					if (usbInterface == null) {
						continue;
					}
					// Endpoints are not cleared between interfaces, so endpoints found on an
					// earlier interface remain set.
					boolean ret = getEndpoint(usbInterface);
					if (ret) {
						Log.i(TAG, "----获取输入输出端口成功-----");
						
						// The device is tried at least 4 times, 200 ms apart, and for as long as
						// the permission dialog is still unanswered. The first openDevice result
						// ends the retries, whether it succeeds or fails.
						for (int j = 0; j < 4 || mPermissionPending; j++) {
							// 根据USB设备来连接USB
							Log.i("haizhi", "---开始连接设备------");
							// Permission is requested only on the first pass without it. For
							// example, if the user answers after 3 s, the loop runs about 15
							// passes, 200 ms apart, and the next pass after the grant opens the
							// device.
							if (usbManager.hasPermission(usbDevice)) {
								connection = usbManager.openDevice(usbDevice);
								if (connection == null) {
									mHandler.obtainMessage(UsbHandler.CONNECT_USB_FAILED).sendToTarget();
									break;
								}
								// forceClaim makes the claim detach any kernel driver already
								// bound to the interface.
								if (connection != null && connection.claimInterface(usbInterface, forceClaim)) {
									deviceConnection = connection;// 连接成功
									mHandler.obtainMessage(UsbHandler.CONNECT_USB_SUCEESS).sendToTarget();
									break;
								} else {
									Log.e(TAG, "connection.close()");
									mHandler.obtainMessage(UsbHandler.CONNECT_USB_FAILED).sendToTarget();
									connection.close();
									connection = null;
									break;

								}
							} else if (!requested) {
								Log.e(TAG, "无权限，正在获取权限...");
								requested = true;
								mPermissionPending = true;
								usbManager.requestPermission(usbDevice, intent);
							}
							try {
								Thread.sleep(200);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						// Reports a failure when the loop ended without permission, such as after
						// a denial.
						if (connection == null && !usbManager.hasPermission(usbDevice)) {
							mHandler.obtainMessage(UsbHandler.CONNECT_USB_FAILED).sendToTarget();
						}
					}
				}

				// Reports a failure if no interface gave both endpoints, even when an earlier step
				// already posted one.
				if (usbEpOut != null && usbEpIn != null) {
					// 获取通道输入输出端口成功
				} else {
					Log.e(TAG, "获取输入输出端口失败");
					mHandler.obtainMessage(UsbHandler.CONNECT_USB_FAILED).sendToTarget();
				}
			}
		});
	}

	/**
	 * Keeps only bulk endpoints, and the last one of each direction wins. Returns true once both
	 * endpoint fields are non-null.
	 */
	private boolean getEndpoint(UsbInterface usbInterface) {
		boolean ret = false;
		// 获取输入输出端口
		for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
			UsbEndpoint endpoint = usbInterface.getEndpoint(i);
			if (endpoint.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
				if (endpoint.getDirection() == UsbConstants.USB_DIR_OUT) {
					usbEpOut = endpoint;
				} else {
					usbEpIn = endpoint;
				}
			}
		}
		if (usbEpOut != null && usbEpIn != null) {
			ret = true;
		}
		return ret;
	}

	private IdleUSBRemoteListener idleUSBRemoteListener = new IdleUSBRemoteListener() {

		@Override
		public void writeDataToUSB(byte[] task) {
			NLog.i("haizhi","---远程收到-----"+task.length);
			Message message=new Message();
			message.what=UsbHandler.WRITE_TO_USB;
			message.obj=task;
			mHandler.sendMessage(message);
		}
	};

	/**
	 * 向USB中写入数据
	 * 
	 */
	private void writeBytesToUSB(final byte[] task) {
		// Drops the data until CONNECT_USB_SUCEESS has been handled.
		if (!mIsConnectUSB) {
			return;
		}
		if (deviceConnection != null) {

			// A single thread keeps writes in the order they arrived.
			mWriteExecutor.execute(new Runnable() {

				@Override
				public void run() {

					try {
						synchronized (usbEpOut) {

							// Waits up to 100 ms; a result of 0 or less is reported as a failed
							// write.
							int len = deviceConnection.bulkTransfer(usbEpOut, task, task.length, 100);

							if (len > 0) {
								Log.e(TAG, "写入字节---：" + len);
								Message message = new Message();
								message.what = UsbHandler.SEND_STATE_MSG;
								message.obj = "写入USB " + len + "字节成功";
								mHandler.sendMessage(message);
							} else {
								Log.e(TAG, "写入失败：" + len);
								Message message = new Message();
								message.what = UsbHandler.SEND_STATE_MSG;
								message.obj = "写入USB失败:" + len;
								mHandler.sendMessage(message);
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	
	private boolean mIsRead = false;
	/**
	 * 循环读取USB中发来的数据
	 */
	private void loopReceiverMessage() {
		
		// Does nothing if initData never created the pool.
		if(mThreadPool==null){
			return;
		}
		mIsRead = true;
		mThreadPool.execute(new Runnable() {

			@Override
			public void run() {
				// One pool thread runs until closeUSB clears mIsRead. In debug mode it sends one
				// test packet and stops.
				while (mIsRead) {
					
					
					if(isDebug){
						readTest();
						mIsRead = false;
					}else{
						readData();//读取数据
						
					}
				}
			}
		});

	}

	private void readData() {
		try {
			synchronized (usbEpIn) {
				if (deviceConnection == null || usbEpIn == null) {
					return;
				}

				// A timeout of 0 blocks until the device sends data.
				int len = deviceConnection.bulkTransfer(usbEpIn, receiveBytes, receiveBytes.length, 0);

				if (len > 0) {

					Log.i(TAG, "收到USB发送的字节数量~ ：" + len);

					// Copies exactly len bytes because receiveBytes is reused by the next read; a
					// 9-byte packet becomes a 9-byte array.
					byte[] msg = new byte[len];
					System.arraycopy(receiveBytes, 0, msg, 0, len);

					Log.i(TAG, "*** ***:" + SocketTools.bytesToHexString(msg));

					Message message = new Message();
					message.what = UsbHandler.READ_FROM_USB;
					message.obj = msg;
					mHandler.sendMessage(message);
				} else {
					Log.e(TAG, "没有收到USB发送的字节");
				}

			}
		} catch (Exception e) {
			// Exceptions are swallowed, so the loop simply tries again on its next pass.
			e.printStackTrace();
		}
	}

	// 获取USB广播
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			String action = intent.getAction();
			NLog.i("haizhi", "usb action:" + action);
			if (intent.getAction().equals(ACTION_USB_PERMISSION)) {
				// A denial clears mPermissionPending, so the retry loop ends after its four
				// minimum passes. A grant is noticed by the loop itself through hasPermission.
				boolean granted = intent.getExtras().getBoolean(UsbManager.EXTRA_PERMISSION_GRANTED);
				Log.e(TAG, "---:" + granted);
				if (!granted) {
					mPermissionPending = false;
				}
			} else if (action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
				NLog.i("haizhi", "usb TTACHED:" + action);
			} else if (action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
				NLog.e("haizhi", "usb DETACHED:" + action);
				UsbDevice detached = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
				// Ignores the detach of any other device. If no device was chosen, any detach is
				// handled.
				if (usbDevice != null && !usbDevice.equals(detached)) {
					return;
				}
				// USB设备断开
				mHandler.obtainMessage(UsbHandler.USB_DETACHED).sendToTarget();
				closeUSB();
			}
		}
	};

	/**
	 * 动态注册USB广播
	 */
	private void registerBroadcastReceiver() {
		// USB广播
		IntentFilter mIntent = new IntentFilter();
		mIntent.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED);
		mIntent.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
		mIntent.addAction(ACTION_USB_PERMISSION);
		mContext.registerReceiver(mReceiver, mIntent);

		NLog.i(TAG, "-registerBroadcastReceiver-----");
	}

	/**
	 * All four views must be non-null, because every log method writes to them without checks.
	 */
	public void setLogTextView(TextView read, TextView write,TextView user_write,TextView tech_read) {
		this.tv_log_read = read;
		this.tv_log_write = write;
		this.tv_log_user_write=user_write;
		this.tv_log_tech_read=tech_read;
		
		this.tv_log_read.setMovementMethod(ScrollingMovementMethod.getInstance());
		this.tv_log_write.setMovementMethod(ScrollingMovementMethod.getInstance());
		this.tv_log_user_write.setMovementMethod(ScrollingMovementMethod.getInstance());
		this.tv_log_tech_read.setMovementMethod(ScrollingMovementMethod.getInstance());
	}
	
	public void showMessageWrite(String message, boolean isStationMsg) {
		
		// Status lines are stacked on top of the current write log; other messages replace it. For
		// example, "ok" on top of "A" gives "ok\nA".
		if (isStationMsg) {
			message = message + "\n" + tv_log_write.getText().toString();
		}

		tv_log_write.setText(message);
		tv_log_user_write.setText(message);
	}
	public void showMessageRead(String message) {
		
		tv_log_read.setText(message);
		tv_log_tech_read.setText(message);
	}
	//////////////////调试 代码///////////////////
	/**
	 * 获取测试字节数据
	 */
	private byte[] getTestByte(){
		 // Fixed packet that readTest feeds into the read path.
		 byte[] bytes={(byte) 0x55,(byte) 0xAA,(byte) 0xF8,(byte) 0xF0,0x00,0x03,(byte) 0xFF,0x23,(byte) 0xF6};
		 return bytes;
	}
	
	/**
	 * 测试 （将技师端返回的指令 转发回技师端完成测试）
	 */
	private void readTest(){
		Message message = new Message();
		message.what = UsbHandler.READ_FROM_USB;
		message.obj = getTestByte();
		mHandler.sendMessage(message);
	}

	/**
	 * Resets all four logs at connect and at detach, together with the counters.
	 */
	private void initLogText(){
		tv_log_write.setText("开始写入USB数据");
		tv_log_read.setText("开始读取USB数据");
		tv_log_user_write.setText("开始写入USB数据");
		tv_log_tech_read.setText("开始读取USB数据");
	}
}
