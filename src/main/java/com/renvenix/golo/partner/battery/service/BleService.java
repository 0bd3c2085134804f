/*
 * Bound Android service that keeps one static BLE GATT link to a battery tester and runs test
 * sequences over it by writing command bytes to characteristics of one GATT service and reading
 * replies back. connect opens the link, and the GATT callback tracks the connection in static
 * fields and notifies static listeners. On each successful read or notification, the callback
 * hands the bytes to broadcastUpdate, which decodes them by length into the CmdUtils and CmdUtil
 * singletons. Test runnables run on their own threads: each sets CmdUtils.state before a read so
 * the decoder knows what the reply is, then sleeps for fixed times between steps instead of
 * waiting for callbacks. Results go to myHandler as message codes, which it turns into app-wide
 * broadcasts. Reset flows set isReseting and arm linkTimeHandler's 15-second timeout before
 * resetting the device, then broadcast a reconnect or rescan request.
 */
package com.renvenix.golo.partner.battery.service;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.renvenix.golo.partner.battery.logic.CmdUtil;
import com.renvenix.golo.partner.battery.logic.CmdUtils;
import com.renvenix.golo.partner.battery.logic.Constans;
import com.renvenix.golo3.six.config.ApplicationConfig;
import com.renvenix.golo3.tools.StringUtils;
import com.renvenix.golo3.tools.ThreadPoolManager;

import java.util.Arrays;
import java.util.Calendar;
import java.util.UUID;

@SuppressLint("HandlerLeak")
public class BleService extends Service {
    public static final int BLUELOCATIONREQUESTCODE = 11;
    private String Tag= "BleService";
    /**
     * Set by connect from the remote device; reConnect and modifyDeviceNameReConnect broadcast
     * only while it is non-null, so neither does anything before the first connect call.
     */
    private String mBlueAddress;
    /**
     * Static, so the instance setter writes one value shared by all service instances. The
     * callbacks and linkTimeHandler call it directly, so it must be set before connect is called.
     */
    public static OnBleStatusListener onBleStatusListener;//设置蓝牙连接状态监听器
    /**
     * The one GATT client used by every static send and read helper. Null means there is no usable
     * link: connect replaces it, and the disconnect paths close it and set it to null, after which
     * every helper returns false.
     */
    public static BluetoothGatt mBluetoothGatt;//蓝牙连接对象
    /**
     * Copies of the arguments of the most recent onConnectionStateChange, overwritten on each
     * call.
     */
    public static int newStateC;
    public static int statusC;
    public static BluetoothGatt gattC;
    public final static String ACTION_GATT_DISCONNECTED =
            "com.example.bluetooth.le.ACTION_GATT_DISCONNECTED";
    /**
     * Broadcast on every onServicesDiscovered, whether discovery succeeded or not.
     */
    public final static String ACTION_GATT_SERVICES_DISCOVERED =
            "com.example.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    /**
     * The action that both characteristic callbacks pass to broadcastUpdate.
     */
    public final static String ACTION_DATA_AVAILABLE =
            "com.example.bluetooth.le.ACTION_DATA_AVAILABLE";
    /**
     * True while a deliberate device reset is in progress. While it is set, disconnect callbacks
     * skip setting mConnectState to 1, cancelling the timeout and reporting
     * onConnectStatus(false), so the expected drop is not reported as a failure. modifyDeviceName,
     * DCDYJCPLRunnable and bleResetRunnable set it; reConnect, modifyDeviceNameReConnect and
     * onDestroy clear it.
     */
    public static boolean isReseting;

    //蓝牙连接状态
    // 0：断开
    // 1：打开
    // 2：连接
    // 3：关闭
    // 4：扫描中
    // 5：停止扫描
    // 6：不支持
    public static final int BLE_STATUS_DISCONNECT = 0;
    public static final int BLE_STATUS_BLEOPEN = 1;
    public static final int BLE_STATUS_CONNECT = 2;
    public static final int BLE_STATUS_BLECLOSE = 3;
    public static final int BLE_STATUS_SCANING = 4;
    public static final int BLE_STATUS_STOPSCAN = 5;
    public static final int BLE_STATUS_NOTSUPPORT = 6;
    /**
     * Values written in this class: 0 when a reset flow starts, 2 on STATE_CONNECTED, 1 after a
     * disconnect that happens while isReseting is false, and 3 when the reset timeout fires.
     * linkTimeHandler's check for 0 means no connection came back after the reset.
     */
    public static int mConnectState;
    /**
     * Gets message 0 1500 ms after each disconnect or failed discovery that happens while
     * isReseting is false.
     */
    public static Handler setISLINKHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };
    /**
     * -1 at start, 0 while modifyDeviceName is running, and 1 after STATE_CONNECTED or after
     * linkTimeHandler's what==1 branch has run. That branch acts only while the value is still 0.
     */
    public static int modifyDeviceNameState=-1;
    private DCDYJCPLRunnable dCDYJCPLRunnable;
    private Thread dCDYJCPLRunnableThread;

    /**
     * Set to the current time in milliseconds on each connect attempt that finds a remote device.
     */
    private long linkQTime;
    /**
     * Timeout handler for the reset flows. Each of them posts message 0 with a 15000 ms delay, and
     * STATE_CONNECTED removes it. If it fires while mConnectState is still 0, the reset is treated
     * as failed and the link is torn down.
     */
    public static Handler linkTimeHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            if(what==0)
            {
                if(mConnectState==0)
                {
                    Log.e("bleconnect", "Connection fail mConnectState == 0");
                    // onDeviceConnectListener and onBleStatusListener must be non-null here;
                    // onDestroy removes pending message 0 before it sets them to null.
                    onDeviceConnectListener.onConnectStatus(false);
                    initResetDCJCNum();
                    mConnectState=3;
                    onBleStatusListener.bleStatus(BLE_STATUS_DISCONNECT);
                    // Both disconnect and close are called, and the reference is set to null so
                    // the send and read helpers return false until the next connect.
                    if (mBluetoothGatt != null) {
                        Log.e("bleconnect", "onConnectionDISCONNECTEDlinkTimeHandler");
                        mBluetoothGatt.disconnect();
                        mBluetoothGatt.close();
                        mBluetoothGatt = null;
                    }
                    Log.e("CmdCCA", "STATE_DISCONNECTED.onelinkTimeHandler=");
                }
            }
            else if(what==1)
            {
                // Acts only while a rename is still pending (state 0). STATE_CONNECTED sets the
                // state to 1, so a rename that reconnected in time falls through without any
                // effect.
                if (modifyDeviceNameState == 0) {
                    if (mBluetoothGatt != null) {
                        mBluetoothGatt.disconnect();
                        mBluetoothGatt.close();
                        mBluetoothGatt = null;
                    }
                    Log.e("modifyDeviceName", "Connection fail modifyDeviceNameState == 0");
                    Log.e("bleconnect", "onConnectionDISCONNECTED");
                    if(!isReseting) {
                        mConnectState=1;
                        // Removes the pending 15-second reset timeout so that message 0 cannot
                        // report a second failure for the same drop.
                        linkTimeHandler.removeMessages(0);
                        onDeviceConnectListener.onConnectStatus(false);
                        setISLINKHandler.sendEmptyMessageDelayed(0,1500);
                    }
                    initResetDCJCNum();
                    // Setting 1 makes any repeated message 1 a no-op.
                    modifyDeviceNameState = 1;
                    Log.e("CmdCCA", "STATE_DISCONNECTED.one=");
                    onBleStatusListener.bleStatus(BLE_STATUS_DISCONNECT);
                }
            }
        }
    };
    private Thread dataThread;
    /**
     * stopDCJCDTest passes this thread to stopThread, which acts only if the thread is alive.
     */
    Thread readThread = new Thread() {
        public void run() {

        }
    };

    /**
     * Static and set through the instance setter. The callbacks invoke it directly on every
     * connect or disconnect result, so it must be set before connect, and onDestroy sets it to
     * null.
     */
    public static OnDeviceConnectListener onDeviceConnectListener;
    /**
     * Gets the raw bytes of every notification in onCharacteristicChanged, before broadcastUpdate
     * decodes them; it must be set before notifications arrive.
     */
    private OnDeviceDataListener onDeviceDataListener;
    /**
     * Writes a static field through the instance, so the last caller replaces the listener for
     * every instance.
     */
    public void setOnBleStatusListener(OnBleStatusListener onBleStatusListener1){
        this.onBleStatusListener=onBleStatusListener1;
    }
    public void setOnDeviceDataListener(OnDeviceDataListener onDeviceDataListener1){
        this.onDeviceDataListener=onDeviceDataListener1;
    }
    public void setOnDeviceConnectListener(OnDeviceConnectListener onDeviceConnectListener1){
        this.onDeviceConnectListener=onDeviceConnectListener1;
    }
    /**
     * Each bind gets a new binder that points at this running instance, and clients reach the
     * service through getBleService.
     */
    public IBinder onBind(Intent paramIntent) {
        BleBinder binder = new BleBinder();
        binder.mBleService = this;
        return binder;
    }

    public boolean onUnbind(Intent paramIntent) {
        return super.onUnbind(paramIntent);
    }

    /**
     * Releases the GATT client with close() only; the static reference keeps pointing at the
     * closed object.
     */
    public void disconnect()
    {
        if (mBluetoothGatt!=null)
        mBluetoothGatt.close();
    }


    /**
     * Hands out the bound service that onBind put in it; fromActivity is not used.
     */
    public static class BleBinder extends Binder {
        private BleService mBleService;

        public BleService getBleService(Activity fromActivity) {
            if(mBleService==null)
                mBleService=new BleService();
            return mBleService;
    }}
    public BleService() {
    }
    private int qdTime;

    /**
     * Clears isReseting and closes the link, then removes the pending reset timeout so it cannot
     * fire after the listeners are set to null. It interrupts the charging and zeroing test
     * threads, whose sleeps throw InterruptedException and end them. Last, it cancels tasks queued
     * under this class's simple name, which is the key check() submits its work under.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isReseting = false;
        disconnect();
        linkTimeHandler.removeMessages(0);
        if (cdXTCSThread != null) cdXTCSThread.interrupt();
        if (qDXTCSThread != null) qDXTCSThread.interrupt();
        onDeviceConnectListener=null;
        onBleStatusListener=null;
        ThreadPoolManager.getInstance(getClass().getSimpleName()).cancelTaskThreads(this.getClass().getSimpleName(), true);
    }

    private int positon2;
    private int qdPositon;

    /**
     * Opens a GATT connection to the given MAC address; a null or empty address, or a missing
     * adapter, only logs. The attempt is asynchronous: the result comes back in
     * bluetoothGattCallback, and listeners hear success only after service discovery.
     * BluetoothAdapter.getRemoteDevice throws IllegalArgumentException for an address that is not
     * a valid MAC string.
     */
    public void connect(Context context,String deviceAddress) {
        if (!StringUtils.isEmpty(deviceAddress)) {
            Log.e("bleconnect", "deviceAddress.trim() != null");
            Log.e("modifyDeviceName", "deviceAddress.trim() != null");
            BluetoothManager mBluetoothManager = (BluetoothManager)context.getSystemService(context.BLUETOOTH_SERVICE);
           final BluetoothAdapter mBluetoothAdapter=mBluetoothManager.getAdapter();
            if (mBluetoothAdapter != null) {
                Log.e("bleconnect", "deviceAddress.trim() != null");
                BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(deviceAddress);
                Log.e("modifyDeviceName", "mBluetoothAdapter != null");
                        if (remoteDevice != null) {
                            linkQTime=System.currentTimeMillis();
                            // Closes any previous client before replacing it, so only one GATT
                            // client is held at a time.
                            if (mBluetoothGatt != null) {
                                mBluetoothGatt.close();
                            }
                            // With autoConnect false, the platform tries a direct connection once
                            // instead of waiting in the background for the device.
                            mBluetoothGatt = remoteDevice.connectGatt(context, false, bluetoothGattCallback);
                            Log.e("modifyDeviceName", "remoteDevice != null");
                            // requestConnectionPriority exists only from API 21, hence the version
                            // check.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                            }
                            mBlueAddress = remoteDevice.getAddress();
                            Log.e("bleconnect", "remoteDevice != null");
                        }
                        else {
                            Log.e("bleconnect", "remoteDevice == null");
                            Log.e("modifyDeviceName", "remoteDevice == null");
                        }
            } else {
                Log.e("modifyDeviceName", "deviceAddress.trim() == null");
                Log.e("bleconnect", "mBluetoothAdapter == null");
            }
        } else {
            Log.e("modifyDeviceName", "deviceAddress.trim() == null");
            Log.e("connect", "deviceAddress.trim() == null");
        }
    }

    /**
     * Connection and data callbacks, which the platform delivers on a Binder thread and not on the
     * main thread. Listener calls made from here therefore run off the UI thread.
     */
    private BluetoothGattCallback bluetoothGattCallback = new BluetoothGattCallback()
    {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            gattC = gatt;
            statusC = status;
            newStateC = newState;
            Log.e("deviceBle", "onConnectionStateChange->gatt=" + gatt + ",status=" + status + ",newState=" + newState+",status="+status+",deviceAddress="+gatt.getDevice().getAddress());
            // Any status other than GATT_SUCCESS goes to the else branch, whatever newState says,
            // and is handled as a drop.
            if(status==BluetoothGatt.GATT_SUCCESS){
                switch (newState) {
                    case BluetoothGatt.STATE_CONNECTED: {
                        // The link is back, so the 15-second reset timeout is cancelled and
                        // mConnectState becomes 2 before linkTimeHandler can see 0.
                        linkTimeHandler.removeMessages(0);
                        mConnectState = BLE_STATUS_CONNECT;
                        // Marks a pending rename as finished so that linkTimeHandler's what==1
                        // branch does nothing.
                        modifyDeviceNameState = 1;
                        Log.e("bleconnect", "onConnectionSUCCESS");
                        mBluetoothGatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                        // Services must be discovered before sendBytesToUUID or readBytesFromUUID
                        // can find SERVICE_UUID; until then both return false. The connect
                        // listeners are notified once discovery is done, in onServicesDiscovered.
                        mBluetoothGatt.discoverServices();
                        Log.e("modifyDeviceName", "STATE_CONNECTED,status=" + status + ",newState=" + newState);
                        break;
                    }
                    case BluetoothGatt.STATE_DISCONNECTED: {
                        Log.e("bleconnect", "onConnectionDISCONNECTED111");
                        // After close the object cannot be reused, so it is set to null and every
                        // later send or read returns false until connect runs again.
                        if (mBluetoothGatt != null) {
                            mBluetoothGatt.close();
                            mBluetoothGatt = null;
                        }
                        if(!isReseting) {
                            mConnectState=1;
                            linkTimeHandler.removeMessages(0);
                            onDeviceConnectListener.onConnectStatus(false);
                            setISLINKHandler.sendEmptyMessageDelayed(0,1500);
                        }
                            // The stored ADC and rate readings in both singletons are zeroed on
                            // every disconnect, whether a reset is in progress or not.
                            initResetDCJCNum();
                            Log.e("CmdCCA", "STATE_DISCONNECTED.one111=");
                        onBleStatusListener.bleStatus(BLE_STATUS_DISCONNECT);

                        Log.e("modifyDeviceName", "STATE_DISCONNECTED,status=" + status + ",newState=" + newState);
                        break;
                    }
                    default:
                        break;
                }
            }
            else{
                // Failed status, for example a connect attempt that timed out. It is torn down and
                // reported the same way as STATE_DISCONNECTED, and the readings are zeroed as
                // well.
                Log.e("bleconnect", "onConnectionDISCONNECTED222,status=" + status + ",newState=" + newState+",status="+status+",newState="+newState);
                if (mBluetoothGatt != null) {
                    mBluetoothGatt.close();
                    mBluetoothGatt = null;
                }
                if(!isReseting) {
                    mConnectState=1;
                    linkTimeHandler.removeMessages(0);
                    onDeviceConnectListener.onConnectStatus(false);
                    setISLINKHandler.sendEmptyMessageDelayed(0,1500);
                }
                Log.e("CmdCCA", "STATE_DISCONNECTED.one=");
                onBleStatusListener.bleStatus(BLE_STATUS_DISCONNECT);

                Log.e("CmdCCA", "STATE_DISCONNECTED.one222=");
                initResetDCJCNum();
                Log.e("modifyDeviceName", "STATE_DISCONNECTED-->2,status=" + status + ",newState=" + newState);
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            final Intent intent = new Intent(ACTION_GATT_SERVICES_DISCOVERED);
            sendBroadcast(intent);
            Log.e("deviceBle","onServicesDiscovered->gatt="+gatt+",status="+status);
            if (status == BluetoothGatt.GATT_SUCCESS)
            {
                onBleStatusListener.bleStatus(BLE_STATUS_CONNECT);
                onDeviceConnectListener.onConnectStatus(true);
            }
            else {
                onBleStatusListener.bleStatus(BLE_STATUS_DISCONNECT);
                if(!isReseting) {
                    mConnectState=1;
                    linkTimeHandler.removeMessages(0);
                    onDeviceConnectListener.onConnectStatus(false);
                    setISLINKHandler.sendEmptyMessageDelayed(0,1500);
                }
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            Log.e(Tag,"onCharacteristicChanged->gatt="+gatt+",characteristic="+characteristic);
            Log.e("CharacteristicRead", "onCharacteristicChanged->" + Arrays.toString(characteristic.getValue()));
            byte[] data = characteristic.getValue();
            onDeviceDataListener.dataRead(data);
            broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            Log.e(Tag,"onCharacteristicRead->gatt="+gatt+",characteristic="+characteristic+",status="+status);
            Log.e("BleCharacterReadCCA", "onCharacteristicRead->" + Arrays.toString(characteristic.getValue()));
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.e("ContentValues", ">>>>读取字符:" + characteristic);
                broadcastUpdate(ACTION_DATA_AVAILABLE, characteristic);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.e("BleCharacterReadCCA", "onCharacteristicWrite->gatt="+gatt+",characteristicgetValue="+
                    Arrays.toString(characteristic.getValue())+",status="+status);
            Log.e("BleCharacterReadCCA", "onCharacteristicWrite->" + Arrays.toString(characteristic.getValue()));
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            Log.e(Tag,"onDescriptorRead->gatt="+gatt+",descriptor="+descriptor+",status="+status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Log.e(Tag,"onDescriptorWrite->gatt="+gatt+",descriptor="+descriptor+",status="+status);
        }

        @Override
        public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
            super.onMtuChanged(gatt, mtu, status);
            Log.e(Tag,"onMtuChanged->gatt="+gatt+",mtu="+mtu+",status="+status);
        }

        @Override
        public void onPhyRead(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyRead(gatt, txPhy, rxPhy, status);
            Log.e(Tag,"onPhyRead->gatt="+gatt+",txPhy="+txPhy+",rxPhy="+rxPhy+",status="+status);
        }

        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
            Log.e(Tag,"onPhyUpdate->gatt="+gatt+",txPhy="+txPhy+",rxPhy="+rxPhy+",status="+status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            Log.e(Tag,"onReadRemoteRssi->gatt="+gatt+",status="+status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            Log.e(Tag,"onReliableWriteCompleted->gatt="+gatt+",status="+status);
        }
    };


    /**
     * Clears isReseting and broadcasts BLESTARTSCANTAG through the application context, but only
     * once connect has recorded an address; the new scan is left to whatever receives that action.
     */
    private void modifyDeviceNameReConnect() {
        if (mBlueAddress != null) {
            isReseting = false;
            ApplicationConfig.context.sendBroadcast(new Intent("BLESTARTSCANTAG"));
            Log.e("modifyDeviceName", "sendBroadcast BLESTARTSCANTAG");
        }
    }
    /**
     * Same as modifyDeviceNameReConnect, but the action is BLESTARTRECONECTTAG.
     */
    private void reConnect(){
        if (mBlueAddress != null) {
            isReseting = false;
            ApplicationConfig.context.sendBroadcast(new Intent("BLESTARTRECONECTTAG"));
        }
    }
    /**
     * Renames the device and resets it on a new thread; the context argument is not read.
     * Timeline: it marks the reset and arms the 15 s timeout, writes the name to uuid, waits 500
     * ms, sends the save command, waits 500 ms, sends the reset, then posts 10
     * (RESETSTARTBASEACTION). About 4 s after the start it broadcasts a rescan. Only the writes'
     * results are logged. Because modifyDeviceNameReConnect clears isReseting at about 4 s, a drop
     * after that point is reported as a normal disconnect.
     */
    public void modifyDeviceName(Context context,final UUID uuid, final String name) {
        new Thread(()-> {
            try {
                modifyDeviceNameState = 0;
                mConnectState=0;
                isReseting = true;
                Log.e("bleconnect", "resetSystem");
                // If STATE_CONNECTED has not come back within 15 s, linkTimeHandler reports the
                // connection as failed.
                linkTimeHandler.sendEmptyMessageDelayed(0,15000);
                boolean b0 = writeNameToBle(uuid, name);
                Thread.sleep(500);
                boolean b1 = saveData();
                Log.e("modifyDeviceName", "saveData");
                Thread.sleep(500);
                boolean b2 = resetSystem();
                Log.e("modifyDeviceName", "resetSystem");
                myHandler.sendEmptyMessage(10);
                Log.e("sendBytesToUUIDfs", "b0=" + b0 + ",b1=" + b1 + ",b2=" + b2);
                Thread.sleep(3000);
                modifyDeviceNameReConnect();
                Log.e("modifyDeviceName", "modifyDeviceNameReConnect");

            }catch (Exception e)
            {e.printStackTrace();}
        }
        ).start();
    }
    /**
     * Zeroes the same ADC and rate fields in both singletons so that no values from an earlier
     * link remain. It is static because linkTimeHandler and the callbacks call it.
     */
    public static void initResetDCJCNum() {
        CmdUtils.getInstance().adc_a.avg = 0;
        CmdUtils.getInstance().rate.vrate = 0;
        CmdUtils.getInstance().adc_b.one = 0;
        CmdUtils.getInstance().adc_b.two = 0;
        CmdUtils.getInstance().adc_b.three = 0;
        CmdUtils.getInstance().adc_c.one = 0;
        CmdUtils.getInstance().adc_c.two = 0;
        CmdUtils.getInstance().adc_c.three = 0;
        CmdUtil.getInstance().adc_a.avg = 0;
        CmdUtil.getInstance().rate.vrate = 0;
        CmdUtil.getInstance().adc_b.one = 0;
        CmdUtil.getInstance().adc_b.two = 0;
        CmdUtil.getInstance().adc_b.three = 0;
        CmdUtil.getInstance().adc_c.one = 0;
        CmdUtil.getInstance().adc_c.two = 0;
        CmdUtil.getInstance().adc_c.three = 0;
    }


    private  Thread startDestroyBleResetRunnableThread;
    private startDestroyBleResetRunnable mStartDestroyBleResetRunnable;
    private bleResetRunnable bleResetRunnable;
    private Thread bleResetRunnableThread;
    private Integer qdV2;
    private DCDYJCRunnable dCDYJCRunnableRunnable;
    private Thread dCDYJCRunnableThread;
    private Thread dCDYJC255RunnableThread;
    private CDXTCSRunnable cdXTCSRunnable;
    private Thread cdXTCSThread;
    private QDXTCSRunnable qDXTCSRunnable;

    /**
     * Sends only the reset command on a new thread. It does not set isReseting or arm a timeout,
     * so the drop that follows is reported as a normal disconnect.
     */
    public void startDestroyBleReset() {
        CmdUtils.getInstance().finish_flag = false;
        mStartDestroyBleResetRunnable = new startDestroyBleResetRunnable();
        startDestroyBleResetRunnableThread = new Thread(mStartDestroyBleResetRunnable);
        startDestroyBleResetRunnableThread.start();
    }

    /**
     * Launches bleResetRunnable, which is the reset flow that includes the timeout and the
     * reconnect.
     */
    public void startBleReset() {
        CmdUtils.getInstance().finish_flag = false;
        bleResetRunnable = new bleResetRunnable();
        bleResetRunnableThread = new Thread(bleResetRunnable);
        bleResetRunnableThread.start();
    }

    /**
     * Launches DCDYJCPLRunnable, which writes a time setting and then resets and reconnects.
     */
    public void startDCDYJCPLTest() {
        CmdUtils.getInstance().finish_flag = false;
        dCDYJCPLRunnable = new DCDYJCPLRunnable();
        dCDYJCPLRunnableThread = new Thread(dCDYJCPLRunnable);
        dCDYJCPLRunnableThread.start();
    }
    public void startDCDYJCTest() {
        CmdUtils.getInstance().finish_flag = false;
        dCDYJCRunnableRunnable = new DCDYJCRunnable();
        dCDYJCRunnableThread = new Thread(dCDYJCRunnableRunnable);
        dCDYJCRunnableThread.start();
    }

    private Thread qDXTCSThread;

    /**
     * Each call starts a new thread and overwrites cdXTCSThread, so stopCDXTCSTest and onDestroy
     * can only reach the most recent one.
     */
    public void startCDXTCSTest() {
        CmdUtils.getInstance().finish_flag = false;
        cdXTCSRunnable = new CDXTCSRunnable();
        cdXTCSThread = new Thread(cdXTCSRunnable);
        cdXTCSThread.start();
    }

    public void stopCDXTCSTest() {
        if (cdXTCSThread != null) {
            stopThread(cdXTCSThread);
        }
    }

    /**
     * 清零系统测试线程
     */
    public void startQDXTCSTest() {
        // Same launch pattern as the charging test; onDestroy interrupts the latest qDXTCSThread.
        CmdUtils.getInstance().finish_flag = false;
        qDXTCSRunnable = new QDXTCSRunnable();
        qDXTCSThread = new Thread(qDXTCSRunnable);
        qDXTCSThread.start();
    }

    public void stopQDXTCSTest() {
        if (qDXTCSThread != null) {
            stopThread(qDXTCSThread);
        }
    }

    /**
     * Interrupts the thread and then blocks the caller in join until it ends. The runnables in
     * this class catch the InterruptedException from their sleeps and return, so join returns soon
     * after. If the caller is itself interrupted while waiting, the stack trace is printed and the
     * method returns without waiting further.
     */
    public void stopThread(Thread thread) {
        if (thread.isAlive()) {
            thread.interrupt();
            try {
                thread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only resets the CCA test counters, the lists and both finish flags; it starts no thread. The
     * reads happen in check().
     */
    public void startDCJCDTest() {
        CmdUtils.getInstance().finish_flag = false;
        CmdUtil.getInstance().finish_flag = false;
        CmdUtils.getInstance().state=0;
        CmdUtils.getInstance().adc_a.avg=0;
        CmdUtils.getInstance().dcjcNum=0;
        CmdUtils.getInstance().dcjcCCANum0s.clear();
        CmdUtils.getInstance().dcjcCCANum1s.clear();
        CmdUtils.getInstance().dcjcCCANum2s.clear();
        CmdUtils.getInstance().dcjcCCANum3s.clear();
        CmdUtils.getInstance().dcjcSums.clear();
    }

    public void stopDCJCDTest() {
        if (readThread != null) {
            stopThread(readThread);
        }
    }


    /**
     * Battery check on the thread pool, keyed by class name. Each read is asynchronous, so the
     * sleeps give the replies time to be decoded into CmdUtils before getVol and getCCA read them.
     * A failure clears finish_flag and posts nothing.
     */
    public void check() {

        ThreadPoolManager.getInstance(getClass().getSimpleName()).startTaskThread(() -> {
            try {
                Log.e("ContentValues", ">>>>>>>>>>>>>开始读取!");
                boolean a0 = sendCmdTestBat(Constans.BASE_UUID, CmdUtils.sendCmdTestBat());
                Thread.sleep(5000);
                // readADC_B_one sets state 20 before the read, and the 12-byte reply is decoded
                // into adc_b and adc_c.
                boolean a1 = readADC_B_one(Constans.ADC_B_UUID);
                Thread.sleep(2000);
                boolean a2 = readRate(Constans.RATE_UUID);
                Thread.sleep(500);
                boolean a3 = sendTestVol(Constans.BASE_UUID, CmdUtils.sendTestVolDCJC());
                Thread.sleep(500);
                // readADC_A sets no state, so its reply is decoded under whatever state the
                // previous helper left.
                boolean a4 = readADC_A(Constans.ADC_A_UUID);
                Thread.sleep(1000);
                CmdUtils.getInstance().m_vol = CmdUtils.getInstance().getVol();
                Log.e("getVol", "getVol=" + CmdUtils.getInstance().getVol() / 1000f);
                // getVol is read in millivolts: 26000 gives 26.0 V, which is above 25, so the run
                // ends early with message 0xFFFF (DCJCERROR). A reading of 12600 gives 12.6 V and
                // goes on to compute the CCA.
                if ((CmdUtils.getInstance().getVol() / 1000f) > 25f) {
                    //没有放电池继续放电池
                    CmdUtils.getInstance().dcjcNum = 0;
                    Log.e("ContentValues","" + CmdUtils.getInstance().getVol() / 1000f);
                    CmdUtils.getInstance().finish_flag = true;
                    Message j = new Message();
                    j.what = 0xFFFF;
                    myHandler.sendMessage(j);
                    return;
                }
                Log.e("ABDBLEservice","list=" +CmdUtils.getInstance().list);
                CmdUtils.getInstance().m_cca = CmdUtils.getInstance().getCCA();

                CmdUtils.getInstance().finish_flag = true;
                CmdUtils.getInstance().dcjcNum = 0;
                // Message 0 turns into DCJCUIUPDATEACTION once m_cca and finish_flag are set.
                Message j = new Message();
                j.what = 0;
                myHandler.sendMessage(j);
                Log.e("ContentValues", ">>>>>>>>>>>>>读取完成!");
            } catch (Exception e) {
                e.printStackTrace();
                CmdUtils.getInstance().finish_flag = false;
                Log.v("cmd", "read thread error!");
            }
        });
    }

    /**
     * Maps the codes posted by the test threads to application-wide broadcasts sent through the
     * application context. Posting to a Handler lets the worker threads hand results over without
     * calling sendBroadcast themselves. Codes with no case, such as 11, are dropped silently.
     */
    public static Handler myHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 0:
                    ApplicationConfig.context.sendBroadcast(new Intent("DCJCUIUPDATEACTION"));
                    break;
                // 65535 is the 0xFFFF code posted by check() when the voltage is out of range.
                case 65535:
                    ApplicationConfig.context.sendBroadcast(new Intent("DCJCERROR"));
                    break;
                case 1:
                    // Resets qd_state to -1 before announcing that the zeroing test finished.
                    CmdUtils.getInstance().qd_state=-1;
                    ApplicationConfig.context.sendBroadcast(new Intent("QDXTCSFINISHACTION"));
                    break;
                case 4:
                    ApplicationConfig.context.sendBroadcast(new Intent("QDXTCSSTARTKZACTION"));
                    break;
                case 2:
                    ApplicationConfig.context.sendBroadcast(new Intent("CDXTCSFINISHACTION"));
                    break;
                case 5:
                    ApplicationConfig.context.sendBroadcast(new Intent("QDXTERRORACTION"));
                    break;
                case 3:
                    ApplicationConfig.context.sendBroadcast(new Intent("DCDYCSCSFINISHACTION"));
                    break;
                case 6:
                    ApplicationConfig.context.sendBroadcast(new Intent("DCDYCS255CSFINISHACTION"));
                    break;
                case 7:
                    ApplicationConfig.context.sendBroadcast(new Intent("BLERESETSUCCESSACTION"));
                    break;
                case 8:
                    ApplicationConfig.context.sendBroadcast(new Intent("BLERESETFAILACTION"));
                    break;
                case 9:
                    ApplicationConfig.context.sendBroadcast(new Intent("QDXTSHOWOKACTION"));
                    break;
                case 10:
                    ApplicationConfig.context.sendBroadcast(new Intent("RESETSTARTBASEACTION"));
                    break;
                case 112:
                    ApplicationConfig.context.sendBroadcast(new Intent("DCJCBLERESETINGACTION"));
                    break;
            }
        }
    };

    /**
     * Heart-rate values are read at offset 1 as UINT16 when bit 0 of the flags byte at offset 0 is set, else as
     * UINT8. Other characteristics are dispatched by length: 12, 2, 6 and 8 bytes go to both
     * CmdUtils and CmdUtil, 20 bytes only to CmdUtils, and any other length is read as a voltage.
     */
    private void broadcastUpdate(final String action, final BluetoothGattCharacteristic characteristic) {
        final Intent intent = new Intent(action);

        // This is special handling for the Heart Rate Measurement profile.
        if (Constans.UUID_HEART_RATE_MEASUREMENT.equals(characteristic.getUuid())) {
            int flag = characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0);
            int format;
            if ((flag & 0x01) != 0) {
                format = BluetoothGattCharacteristic.FORMAT_UINT16;
                Log.e("ContentValues", "Heart rate format UINT16.");
            } else {
                format = BluetoothGattCharacteristic.FORMAT_UINT8;
                Log.e("ContentValues", "Heart rate format UINT8.");
            }
            final int heartRate = characteristic.getIntValue(format, 1);
            System.out.println("Received heart rate: %d" + heartRate);
            Log.e("ContentValues", String.format("Received heart rate: %d", heartRate));
        } else {
            // For all other profiles, logs the data formatted in HEX.
            final byte[] data = characteristic.getValue();
            Log.e("ContentValues", ">>>>测试转换 data.length:" + data.length + ",Arrays.toString(data=" + Arrays.toString(data));
            if (data != null && data.length > 0) {
                // The hex string is built only for log output; decoding uses the raw bytes.
                final StringBuilder stringBuilder = new StringBuilder(data.length);
                for (byte byteChar : data)
                    stringBuilder.append(String.format("%02X ", byteChar));
                Log.e("ContentValues", ">>>>测试转换:" + Arrays.toString(data) + ",stringBuilder=" + stringBuilder.toString());
                String final_str = "";
                String final_str2Ser = "";
                // 12-byte replies are the ADC_B read from readADC_B_one; both singletons decode
                // them, and the locals are only copies.
                if (data.length == 12) {
                    Log.e("DataADC", "ADC10=" + Arrays.toString(data) + ",ADC16=" + stringBuilder.toString());
                    CmdUtils.getInstance().decodeByte12(data);
                    CmdUtil.getInstance().decodeByte12(data);
                    int adc_b1 = CmdUtils.getInstance().adc_b.one;
                    int adc_b2 = CmdUtils.getInstance().adc_b.two;
                    int adc_b3 = CmdUtils.getInstance().adc_b.three;

                    int adc_c1 = CmdUtils.getInstance().adc_c.one;
                    int adc_c2 = CmdUtils.getInstance().adc_c.two;
                    int adc_c3 = CmdUtils.getInstance().adc_c.three;

                } else if (data.length == 2) {
                    CmdUtils.getInstance().decodeByte2(data);
                    CmdUtil.getInstance().decodeByte2(data);
                    final_str =
                            "adc a:"
                                    + CmdUtils.getInstance().adc_a.avg;
                    Log.e("ContentValues", ">>>>测试转换:, hex[]=" + Arrays.toString(data) + "\n" + final_str);
                }
                else if (data.length == 6) {
                    CmdUtils.getInstance().decodeByte6(data);
                    CmdUtil.getInstance().decodeByte6(data);
                    int temp_delay0 = CmdUtils.getInstance().config.delay0;
                    int temp_delay1 = CmdUtils.getInstance().config.delay1;
                    int temp_vol = CmdUtils.getInstance().config.vol;

                } else if (data.length == 20) {
                    CmdUtils.getInstance().decodeByte20(data);
                    int temp_delay0 = CmdUtils.getInstance().config.delay0;
                    int temp_delay1 = CmdUtils.getInstance().config.delay1;
                    int temp_vol = CmdUtils.getInstance().config.vol;
                } else if (data.length == 8) {
                    CmdUtils.getInstance().decodeByte8(data);
                    CmdUtil.getInstance().decodeByte8(data);
                    switch (CmdUtils.getInstance().state) {
                        case 2:
                            final_str =
                                    "PRODUCT_DATE:"
                                            + CmdUtils.getInstance().product.productDate;
                            final_str2Ser =
                                    "PRODUCT_DATE:"
                                            + CmdUtils.getInstance().product.productDate;
                            break;
                        case 3:
                            final_str =
                                    "PRODUCT_NO:"
                                            + CmdUtils.getInstance().product.productNo;
                            break;
                        case 5:
                            final_str =
                                    "BAT_CURRENT:"
                                            + CmdUtils.getInstance().product.batCurrent;
                            break;
                        case 4:
                            final_str =
                                    "BAT_NAME:"
                                            + CmdUtils.getInstance().product.batName;
                            break;
                        case 14:
                            final_str =
                                    "DCDYJCValue:"
                                            + CmdUtils.getInstance().product.batCurrent;
                            break;
                        case 6:
                            final_str =
                                    "BAT_NO:"
                                            + CmdUtils.getInstance().product.batNo;
                            break;
                        case 7:
                            final_str =
                                    "delay 0:"
                                            + CmdUtils.getInstance().config.delay0 + "\n"
                                            + "delay 1:"
                                            + CmdUtils.getInstance().config.delay1 + "\n"
                                            + "vol:"
                                            + CmdUtils.getInstance().config.vol + "\n"
                                            + "rest:"
                                            + CmdUtils.getInstance().config.rest;
                            Message j = new Message();
                            j.what = 3;
                            myHandler.sendMessage(j);
                            Log.e("STATE_CONFIG", ">>>>>>>>>>>>>读取完成!");
                            Log.e("STATE_CONFIG", "final_str=" + final_str + ",data=" + data.toString());
                            break;
                        default:
                            final_str =
                                    "normal_data:"
                                            + CmdUtils.getInstance().normal_data;
                            break;
                    }
                    // Resetting to 0 means a later 8-byte reply without a new state set by a
                    // helper falls to default.
                    CmdUtils.getInstance().state = 0;
                    Log.e("BluetoolLeService", "final_str2Ser=" + final_str2Ser + ",CmdUtil.getInstance().product.productDate=" + CmdUtils.getInstance().product.productDate);
                } else {
                    CmdUtils.getInstance().IntToVol(CmdUtils.getInstance().ByteToInt(data));
                    CmdUtil.getInstance().IntToVol(CmdUtils.getInstance().ByteToInt(data));
                    System.out.println("ppp" + new String(data) + "\n" + stringBuilder.toString());
                }
            }
        }
    }


    /**
     * Charging-system test. After a 5 s settle, one rate/voltage/read cycle gives the baseline
     * cd_yzvol, followed by 20 more cycles of about 300 ms each under cd_state 12. It posts 4
     * (QDXTCSSTARTKZACTION), waits for the start signal, runs one last cycle under cd_state 13 to
     * get cd_kzvol, and posts 2 (CDXTCSFINISHACTION). An interrupt ends it without posting
     * anything.
     */
    private class CDXTCSRunnable implements Runnable {
        CDXTCSRunnable() {

        }

        @Override
        public void run() {
            try {
                CmdUtils.getInstance().adc_a.avg = 0;
                CmdUtils.getInstance().cd_startState = -1;
                CmdUtils.getInstance().cd_state = -1;
                CmdUtils.getInstance().cdV.clear();
                Thread.sleep(5000);
                Log.e("cmdUtils", "ss1=" + Calendar.getInstance().get(Calendar.SECOND));
                readRate(Constans.RATE_UUID);
                Thread.sleep(100);
                sendTestVol(Constans.BASE_UUID, CmdUtils.sendTestVol());
                Thread.sleep(100);
                readDCDYJCValue(Constans.QDCSREAD_UUID);
                Thread.sleep(100);

                CmdUtils.getInstance().cd_yzvol = CmdUtils.getInstance().getVol();

                for (int i = 0; i < 20; i++) {
                    CmdUtils.getInstance().cd_state = 12;
                    readRate(Constans.RATE_UUID);
                    Thread.sleep(100);
                    sendTestVol(Constans.BASE_UUID, CmdUtils.sendTestVol());
                    Thread.sleep(100);
                    readDCDYJCValue(Constans.QDCSREAD_UUID);
                    Thread.sleep(100);

                    int qdV1 = (int) CmdUtils.getInstance().getVol();

                }
                myHandler.sendEmptyMessage(4);

                // Polls once a second until cd_startState stops being -1. Nothing in this runnable
                // changes it, so the wait lasts until another thread sets it or this thread is
                // interrupted.
                while (CmdUtils.getInstance().cd_startState == -1) {
                    Thread.sleep(1000);
                }
                Log.e("cmdUtils", "ss2=" + Calendar.getInstance().get(Calendar.SECOND));

                CmdUtils.getInstance().cd_state = 13;
                sendTestVol(Constans.BASE_UUID, CmdUtils.sendTestVol());
                Thread.sleep(100);
                readRate(Constans.RATE_UUID);
                Thread.sleep(100);
                readDCDYJCValue(Constans.QDCSREAD_UUID);
                Thread.sleep(100);

                CmdUtils.getInstance().cd_kzvol = CmdUtils.getInstance().getVol();
                Log.e("cmdUtils", ",cd_yzvol=" + CmdUtils.getInstance().cd_yzvol+",cd_kzvol="+CmdUtils.getInstance().cd_kzvol);
                myHandler.sendEmptyMessage(2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Voltage test. After a 5 s settle it reads a base value into dcdy_val and reads the config;
     * state 7 makes that reply post message 3. It then runs 25 steps, i from 0 to 24, each sending
     * sendDCDYV255(i), reading the rate and reading under state 16, for about 250 ms per step or
     * about 6.25 s in total. Last it posts 6 (DCDYCS255CSFINISHACTION).
     */
    private class DCDYJCRunnable implements Runnable {
        DCDYJCRunnable() {

        }

        @Override
        public void run() {
            try {
                Log.e("ContentValues", ">>>>>>>>>>>>>开始读取!");
                CmdUtils.getInstance().adc_a.avg = 0;
                CmdUtils.getInstance().dcdyV.clear();
                Thread.sleep(5000);
                readRate(Constans.RATE_UUID);
                Thread.sleep(100);
                sendTestVol(Constans.BASE_UUID, CmdUtils.sendTestVol());
                Thread.sleep(100);

                readDCDYJCValue(Constans.QDCSREAD_UUID);
                Thread.sleep(1000);
                CmdUtils.getInstance().dcdy_val = (CmdUtils.getInstance().getVol());
                readConfig(Constans.UUID_CONFIG);
                Thread.sleep(500);
                Log.e("getVol", "getVol=" + CmdUtils.getInstance().getVol() / 1000f);
                for (int i = 0; i < 25; i++) {
                    // Cleared before each step so the value decoded for step i cannot carry over
                    // from step i-1.
                    CmdUtils.getInstance().dcdy_shishi_val = 0;
                    sendDCDYV255(Constans.BASE_UUID, CmdUtils.sendDCDYV255(i));
                    Thread.sleep(100);
                    readRate(Constans.RATE_UUID);
                    Thread.sleep(100);
                    readDCDYJC250Value(Constans.QDCSREAD_UUID);
                    Thread.sleep(50);
                }
                Thread.sleep(200);
                CmdUtils.getInstance();
                Log
                        .e("dcdyV", "dcdyV" + CmdUtils.dcdyV.size());
                myHandler.sendEmptyMessage(6);
            } catch (Exception e) {
                e.printStackTrace();
                CmdUtils.getInstance().finish_flag = false;
                Log.v("cmd", "read thread error!");
            }
        }
    }

    /**
     * Same reset pattern as modifyDeviceName, but the first write is the time setting
     * dcdyselectTime sent to DCDYCE_FWA_UUID, and the reconnect broadcast comes 5 s after the
     * reset instead of 3 s.
     */
    private class DCDYJCPLRunnable implements Runnable {
        DCDYJCPLRunnable() {

        }

        @Override
        public void run() {
            try {
                mConnectState=0;
                isReseting = true;
                Log.e("bleconnect", "resetSystem");
                linkTimeHandler.sendEmptyMessageDelayed(0,15000);
                Log.e("ContentValues", ">>>>>>>>>>>>>开始读取!");
                sendSSReset(Constans.DCDYCE_FWA_UUID, CmdUtils.sendSSReset(CmdUtils.getInstance().dcdyselectTime));
                Log.e("STATE_CONFIG", "time="+CmdUtils.getInstance().dcdyselectTime);
                Thread.sleep(500);
                boolean b1 = saveData();
                Thread.sleep(500);
                boolean b2 = resetSystem();
                myHandler.sendEmptyMessage(10);
                Log
                        .e("sendBytesToUUIDfs", ",b1=" + b1 + ",b2=" + b2);
                Thread.sleep(5000);
                reConnect();
            } catch (Exception e) {
                e.printStackTrace();
                CmdUtils.getInstance().finish_flag = false;
                Log.v("cmd", "read thread error!");
            }
        }
    }
    /**
     * Zeroing test in three phases. First it sends the start command, posts 9 (QDXTSHOWOKACTION)
     * and waits for QDStart_TAG to leave -1. Then it polls progress until QDStart_FINISH_TAG is
     * above 100. Last it reads 25 indexed values and posts 1 (QDXTCSFINISHACTION) when qdV is
     * non-empty and CmdUtils.isEqual() holds, otherwise 5 (QDXTERRORACTION).
     */
    private class QDXTCSRunnable implements Runnable {
        QDXTCSRunnable() {

        }

        @Override
        public void run() {
            try {
                CmdUtils.getInstance().adc_a.avg = 0;
                CmdUtils.getInstance().qdV.clear();
                CmdUtils.getInstance().QDStart_TAG = -1;
                CmdUtils.getInstance().QDStart_FINISH_TAG = 0;
                //启动自动清零命令开始
                Thread.sleep(1000);//1s
                readRate(Constans.RATE_UUID);
                Log.e("CmdUtils","*********************************获取数据矫正参数");
                Thread.sleep(500);
                sendQDCS(Constans.BASE_UUID, CmdUtils.startQDCS());
                Log.e("CmdUtils","*********************************启动清零");
                Thread.sleep(1000);
                myHandler.sendEmptyMessage(9);

                //启动自动清零命令结束
                while (CmdUtils.getInstance().QDStart_TAG==-1) {
                    Thread.sleep(100);
                }

            int qdTime=0;
            Thread.sleep(3000);
                // Each pass takes about 400 ms, plus 1 s while the tag is still at or below 100.
                // After the tenth such pass the tag is forced to 200, so this phase lasts at most
                // about 14 s.
                while (CmdUtils.getInstance().QDStart_FINISH_TAG <= 100) {
                    sendTestVol(Constans.BASE_UUID, CmdUtils.sendQDCSTest());
                    Thread.sleep(200);
                    readQDCSValue(Constans.QDCSREAD_UUID);
                    Thread.sleep(200);
                    qdTime++;
                    if (CmdUtils.getInstance().QDStart_FINISH_TAG <= 100) Thread.sleep(1000);
                    if (qdTime==10&& CmdUtils.getInstance().QDStart_FINISH_TAG <= 100) CmdUtils.getInstance().QDStart_FINISH_TAG = 200;
                    Log.e("CmdUtils","*********************************250获取数据"+"\n"+"CmdUtils.QDStart_FINISH_TAG="+CmdUtils.getInstance().QDStart_FINISH_TAG); 
                }
                // Sends index i as a byte and reads the reply under state 15; each pass takes
                // about 160 ms, so the 25 reads take about 4 s.
                for (int i = 0; i < 25; i++) {
                    CmdUtils.getInstance().qd_state = 0;
                    sendQDCSReadTest(Constans.BASE_UUID, CmdUtils.sendQDCSReadTest((byte) i));
                    Thread.sleep(80);
                    readQDXTCSValue(Constans.QDCSREAD_UUID);
                    Thread.sleep(80);
                }
                Thread.sleep(1000);
                if(CmdUtils.getInstance().qdV.size()>0&& CmdUtils.isEqual()) {
                    myHandler.sendEmptyMessage(1);
                }
            else{
                    myHandler.sendEmptyMessage(5);
                }
            }catch (InterruptedException e) {
                e.printStackTrace();}
        }

    }

    /**
     * Thin wrappers around sendBytesToUUID that exist to name each command; each returns whether
     * the write was queued.
     */
    private boolean sendDCDYV255(UUID uuid, byte[] data) {
        return sendBytesToUUID(uuid, data);
    }

    /**
     * Sets state 7 so the 8-byte config reply posts message 3; the read result itself is dropped.
     */
    private void readConfig(UUID uuid) {
        CmdUtils.getInstance().state = 7;
        readBytesFromUUID(uuid);
        Log.v("cmd", "Read Config");
    }

    private boolean sendSSReset(UUID uuid, byte[] data) {
        return sendBytesToUUID(uuid, data);
    }

    private boolean sendQDCS(UUID uuid, byte[] data) {
        return sendBytesToUUID(uuid, data);
    }
    private boolean sendQDCSReadTest(UUID uuid, byte[] data) {
        // Clears startTag in CmdUtils before each indexed read request is written.
        CmdUtils.getInstance().startTag=0;return sendBytesToUUID(uuid, data);
    }
    /**
     * The read helpers below set a CmdUtils.state code before issuing the read: 16, 14, 15, 11
     * and, further down, 20 and 10. broadcastUpdate uses the code to interpret the reply.
     */
    private boolean readDCDYJC250Value(UUID uuid) {
        CmdUtils.getInstance().state = 16;
        return readBytesFromUUID(uuid);
    }

    private boolean readDCDYJCValue(UUID uuid) {
        CmdUtils.getInstance().state = 14;
        return readBytesFromUUID(uuid);
    }
    private boolean readQDXTCSValue(UUID uuid) {
        CmdUtils.getInstance().state = 15;
        return readBytesFromUUID(uuid);
    }
    private boolean readQDCSValue(UUID uuid) {
        CmdUtils.getInstance().state = 11;
        return readBytesFromUUID(uuid);
    }

    /**
     * channel one channel three adc_b
     *
     * @param uuid channel one channel three adc_b uuid
     * @return true or false
     */
    public static boolean readADC_B_one(UUID uuid) {
        CmdUtils.getInstance().state = 20;
        return readBytesFromUUID(uuid);
    }
    private boolean sendCmdClose(UUID uuid, byte[] data) {
        return sendBytesToUUID(uuid, data);
    }

    /**
     * Static so that check's pool task can call it; it writes data as is.
     */
    public static boolean sendCmdTestBat(UUID uuid, byte[] data) {
        return sendBytesToUUID(uuid, data);
    }


    /**
     * State 10 marks the reply as a rate read.
     */
    public static boolean readRate(UUID uuid) {
        CmdUtils.getInstance().state = 10;
        return readBytesFromUUID(uuid);

    }


    public static boolean readADC_A(UUID uuid) {
        return readBytesFromUUID(uuid);

    }

    /**
     * Static wrapper used both by check and by the test runnables to send a voltage-test command.
     */
    public static boolean sendTestVol(UUID uuid, byte[] data) {

        return sendBytesToUUID(uuid, data);

    }


    /**
     * Sends only the reset command and logs whether it was queued; there is no timeout, no
     * reconnect and no message.
     */
    private class startDestroyBleResetRunnable implements Runnable {
        startDestroyBleResetRunnable() {

        }

        @Override
        public void run() {
            try {

                Log.e("ContentValues", ">>>>>>>>>>>>>开始读取!");
                boolean b2 = resetSystem();
                Log
                        .e("sendBytesToUUIDfs", ",b2=" + b2);
            } catch (Exception e) {
                e.printStackTrace();
                CmdUtils.getInstance().finish_flag = false;
                Log.v("cmd", "read thread error!");
            }
        }
    }
    /**
     * Full reset flow. It marks the reset and arms the 15 s timeout, sends the reset, then posts
     * 10 and, 100 ms later, 7 (BLERESETSUCCESSACTION). The reconnect broadcast comes about 6 s
     * later. The 7 is posted before the link is back; a failed reconnect is reported separately by
     * the timeout.
     */
    private class bleResetRunnable implements Runnable {
        bleResetRunnable() {

        }

        @Override
        public void run() {
            try {
                mConnectState=0;
                isReseting = true;
                Log.e("bleconnect", "resetSystem");
                linkTimeHandler.sendEmptyMessageDelayed(0,15000);

                Log.e("ContentValues", ">>>>>>>>>>>>>开始读取!");
                resetSystem();
                myHandler.sendEmptyMessage(10);
                Log
                        .e("sendBytesToUUIDfs", ",b2=");
                Thread.sleep(100);
                myHandler.sendEmptyMessage(7);
                Thread.sleep(6000);
                reConnect();
            } catch (Exception e) {
                e.printStackTrace();
                CmdUtils.getInstance().finish_flag = false;
                Log.v("cmd", "read thread error!");
            }
        }
    }


    /**
     * Converts the name with CmdUtils.Str2Bytes and writes it to the given characteristic.
     */
    private boolean writeNameToBle(UUID uuid, String data) {

        return sendBytesToUUID(uuid, CmdUtils.Str2Bytes(data));
    }

    /**
     * Writes the single byte 4 to BASE_UUID; modifyDeviceName and DCDYJCPLRunnable send it between
     * their setting write and resetSystem.
     */
    private boolean saveData() {

        byte[] b = new byte[]{4};

        return sendBytesToUUID(Constans.BASE_UUID, b);

    }


    /**
     * Writes the single byte 2 to BASE_UUID; every reset flow in this class sends it.
     */
    private boolean resetSystem() {

        byte[] b = new byte[]{2};

        return sendBytesToUUID(Constans.BASE_UUID, b);
    }

    /**
     * @param uuid
     * @param data
     * @return 是否已发出写的命令
     */
    public static boolean sendBytesToUUID(UUID uuid, byte[] data) {
        Log.e("FromUUIDCS", "开始发送*************************************************");
        // Null before the first connect and after any disconnect path, so callers get false
        // instead of an exception.
        if (mBluetoothGatt == null) {
            Log.e("FromUUIDCS", "sendmBluetoothGatt= null");
            return false;
        }
        //获取服务
        BluetoothGattService gattService = mBluetoothGatt.getService(Constans.SERVICE_UUID);
        Log.e("sendBytesToUUIDfs", "gattService=" + gattService);
        if (gattService == null) {
            Log.e("FromUUIDCS", "sendgattService= null");
            return false;
        }
        //获取特征
        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(uuid);
        Log.e("sendBytesToUUIDfs", "characteristic=" + characteristic + "\n**********************************************************");
        if (characteristic == null) {
            Log.e("FromUUIDCS", "sendcharacteristic= null");
            return false;
        }
        //设置特征值内容
        if (!characteristic.setValue(data)) {
            Log.e("FromUUIDCS", "sendsetValue =false");
        }
        //发送写的命令给UUID
        boolean s = mBluetoothGatt.writeCharacteristic(characteristic);
        if (!s) {
            Log.e("FromUUIDCS", "sendwriteCharacteristic =false");
        }
        Log.e("FromUUIDCS", "*************************************************");
        Log.e("FromUUIDCS", "*************************************************");
        Log.e("FromUUIDCS", "*************************************************");

        return s;
    }

    /**
     * @param uuid
     * @return 给服务 UUID发送读的命令
     */
    public static boolean readBytesFromUUID(UUID uuid) {

        Log.e("FromUUIDCS", "开始读*************************");
        if (mBluetoothGatt == null) {
            Log.e("FromUUIDCS", "mBluetoothGatt= null");
            return false;
        }
        //获取服务
        BluetoothGattService gattService = mBluetoothGatt.getService(Constans.SERVICE_UUID);
        if (gattService == null) {
            Log.e("FromUUIDCS", "gattService= null");
            return false;
        }
        //获取读的特征
        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(uuid);
        if (characteristic == null) {
            Log.e("FromUUIDCS", "characteristic= null");
            return false;
        }
        //发送读的命令给UUID
        boolean s = mBluetoothGatt.readCharacteristic(characteristic);
        if (!s) {
            Log.e("modifyDeviceName", "readCharacteristic =false");
            Log.e("FromUUIDCS", "readCharacteristic =false");
        }
        Log.e("FromUUIDCS", "*************************************************");
        Log.e("FromUUIDCS", "*************************************************");
        Log.e("FromUUIDCS", "*************************************************");

        return s;
    }


}
