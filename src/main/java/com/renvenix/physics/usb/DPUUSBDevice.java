package com.renvenix.physics.usb;

import android.content.Context;
import android.content.Intent;

/**
 * Thin wrapper that forwards every call to DPUUsbDriver. Each public method first checks for a
 * null driver and then returns -4, false or "" instead of delegating. The constructor always
 * creates the driver, so these fallbacks only apply once finalize has cleared it.
 */
public class DPUUSBDevice {

    private static final String TAG = "USBDevice";
    private Context mContext;
    private DPUUsbDriver mDPUUsbDriver;
    private String mPermisson;

    /**
     *
     * @param context context
     * @param permission mainpage class name
     */
    public DPUUSBDevice(Context context, String permission) {
        this.mContext = context;
        this.mPermisson = permission;
        this.mDPUUsbDriver = new DPUUsbDriver(context, permission);
    }


    @Override
    protected void finalize() throws Throwable {
        // Close must run before the driver is cleared. Once it is null, closeDevice returns early
        // without releasing the port, and every later call gets the null-driver fallback.
        this.close();
        this.mDPUUsbDriver = null;
    }

    /**
     * get the current usb device status
     *
     * @return return USB device status; if return;-7  please install the driver
     */
    public int getStatus() {
        if (this.mDPUUsbDriver == null)
            return -4;
        return mDPUUsbDriver.getStatus();
    }

    /**
     * Query the usb device status and set the monitor, receive the usb device broadcast according to you need;
     * Cencatenation the device line will be broadcast to USB equipment running state in the usb inserted
     *
     * @return return USB device status
     */
    public int queryDevice() {
        if (this.mDPUUsbDriver == null)
            return -4;
        return mDPUUsbDriver.queryDevice();
    }

    /**
     * Query whether to match the usb device permission; configuration file PID and VID
     *
     * @param intent receive broadcast intent of usb device
     * @return true false
     */
    public boolean queryIsMatchDevice(Intent intent) {
        if (this.mDPUUsbDriver == null)
            return false;
        return mDPUUsbDriver.queryIsMatchDevice(intent);
    }

    /**
     * connection usb device, get usb device permission ; call by receive device running the status
     * from quereyDevice broadcast
     *
     * @param intent receive broadcast intent of usb device <br/>
     *               intent==null, makesure get the usb device permission
     * @return At present the usb device status
     */
    public int connect(Intent intent) {
        if (this.mDPUUsbDriver == null)
            return -4;
        return mDPUUsbDriver.connect(intent);
    }

    /**
     * USB device lost connection ; call by usb device inserted and drawn out
     * from quereyDevice broadcast
     *
     * @param intent receive broadcast intent of usb device
     * @return At present the usb device status
     */
    public int disconnect(Intent intent) {
        if (this.mDPUUsbDriver == null)
            return -4;
        return mDPUUsbDriver.disconnect(intent);
    }

    /*
     * Get usb device permission
     */
    public int getPermission() {
        if (this.mDPUUsbDriver == null)
            return -4;
        return mDPUUsbDriver.getPermisson();
    }

    /**
     * Open usb device port
     * If the usb device port has been opened, turn off before opening to avoid abnormal operation
     *
     * @return result
     */
    public int open() {
        // The port is closed before reopening only when the status is exactly -7; any other status
        // goes straight to openDevice. With no driver, getStatus returns -4, so nothing is closed
        // and openDevice reports -4.
        if (-7 == this.getStatus()) {
            this.close();
        }
        return openDevice();
    }

    /**
     * open usb device port
     *
     * @return result
     */
    private int openDevice() {
        if (this.mDPUUsbDriver == null)
            return -4;
        return mDPUUsbDriver.open();
    }

    /**
     * close usb device port
     *
     * @return result
     */
    private int closeDevice() {
        if (this.mDPUUsbDriver == null)
            return -4;
        // The driver's close result is not passed on; 0 is returned once a driver exists.
        mDPUUsbDriver.close();
        return 0;
    }

    /**
     * close usb device port
     *
     * @return always 0
     */
    public int close() {
        // The result of closeDevice is discarded, so callers get 0 even when there is no driver
        // (closeDevice's -4).
        closeDevice();
        return 0;
    }

    /**
     * read usb device port data
     *
     * @param data       receive data
     * @param dataLength read data length
     * @param timeout unit of time (ms)
     * @return <1 read failed
     */
    public int read(byte[] data, int dataLength, int timeout) {
        if (this.mDPUUsbDriver == null)
            return -4;
        return mDPUUsbDriver.read(data, dataLength, timeout);
    }

    /**
     * write data
     *
     * @param data       send data
     * @param dataLength date length
     * @param timeout unit of time (ms)
     * @return <1 abnormal; others send data length
     */
    public int write(byte[] data, int dataLength, int timeout) {
        if (this.mDPUUsbDriver == null)
            return -4;
        return mDPUUsbDriver.write(data, dataLength, timeout);
    }

    /**
     * usb control message
     *
     * @param requestType request type: Read|Write: 0x02(WVALUE:MCU ADDRESS  WINDEX:data abt)
     *                    Reset: 0x40(WVALUE:0x00 mode WINDEX:#define  MODE_RESET 0x00 #define
     *                    MODE_LOOP 0x02 #define  MODE_DATA 0x10	WLENGTH:0Wfeeldata) & Snoid|No video
     *                    communication: 0x41(默认值-1 WVALUE:进入待机:0x00 返回休眠:0x01 WINDEX、WLENGTH为0
     *                    WFEELDATA:0无 1下行 2 变量)
     * @param request     request
     * @param WValue      send data :write code
     * @param WIndex      reserved
     * @param WFeelData   send data array：sended data
     * @param WLength     buf length + 1（waste time clear 0,which guard the protocol) : send data length：data array length + 1
     * @param timeout unit of time (ms)
     * @return -1 :user no permission ；-4:exception ;-5:默认错误(获取不到到值);-6:数据类型为空;其他为正常数据
     */
    public int controlTransfer(int requestType, int request, int WValue, int WIndex, byte[] WFeelData, int WLength, int timeout) {
        if (this.mDPUUsbDriver == null)
            return -4;
        return mDPUUsbDriver.controlTransfer(requestType, request, WValue, WIndex, WFeelData, WLength, timeout);
    }


    /**
     * send data down
     *
     * @param cmd    order; the lowest bit selects the direction bit of the request type
     * @param code   code(request)
     * @param value  WValue
     * @param data   Sent data
     * @param length data length(WLength)
     * @param timeout Unit:ms
     * @return Result value：-4 ;-1:ERROR_USB_NODRIVER ;-5:默认错误(获取不到到值);-6:数据类型为空;其他为正常数据
     */
    public int vendRequest(int cmd, int code, int value, byte[] data, int length, int timeout) {
        if (null == mDPUUsbDriver)
            return -4;
        // A null buffer and a length of zero or less both return -1 without any transfer, so a
        // zero-length vendor request is never sent.
        if (null == data) {
            return -1;
        } else if (length > 0) {
            // Only bit 0 of cmd is used. It moves to bit 7, the USB direction bit, on top of the
            // vendor type 0x40: cmd 0 gives 0x40 (host to device), cmd 1 gives 0xC0 (device to
            // host), and cmd 2 gives 0x40 again. WIndex is always sent as 0.
            return controlTransfer(0x40 | 0x00 | ((cmd & 0x01) << 7), code, value, 0, data, length, timeout);
        } else {
            return -1;
        }
    }

    /**
     * Dynamic acquisition of device name
     *
     * @return device name
     */
    public String getDeviceName() {
        // Returns an empty string rather than null when there is no driver, so callers can use the
        // result without a null check.
        if (null == this.mDPUUsbDriver)
            return "";
        return mDPUUsbDriver.getDeviceName();
    }

    /**
     * Configuration file determination: chip type( relationship with uk port version number)
     *
     * @param intent intent，null:dynamic decision
     * @return true for a standalone chip
     */
    public boolean isStandAloneChip(Intent intent) {
        if (null == this.mDPUUsbDriver)
            return false;
        return mDPUUsbDriver.isStandAloneChip(intent);
    }

    /**
     * Configuration file determination: chip type( relationship with uk port version number)
     * intent 为空: 动态获取决定
     *
     * @return true for a standalone chip
     */
    public boolean isStandAloneChip() {
        if (null == this.mDPUUsbDriver)
            return false;
        return mDPUUsbDriver.isStandAloneChip();
    }

    public boolean isStandAloneChipEthernet(Intent intent) {
        if(null == this.mDPUUsbDriver)
            return false;
        return mDPUUsbDriver.isStandAloneChipEthernet(intent);
    }

    public boolean isStandAloneChipEthernet() {
        if(null == this.mDPUUsbDriver)
            return false;
        return mDPUUsbDriver.isStandAloneChipEthernet();
    }
}
