/*
 * Reports device connection facts to the diagnose service and closes the current device. Each send
 * method obtains a Message with what 25 and puts one pair in its data: a fixed string under
 * "device_information_key" naming the fact, and the value under "device_information_value". It
 * then passes the Message to DiagnoseActivity.sendServerMessage. Link mode and state are read at
 * send time from the DeviceFactoryManager singleton. It also builds the ordered edge logic class
 * list from an XML configuration by reflection.
 */
package com.renvenix.diagnose.Activity.diagnose.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.renvenix.diagnosemodule.IDiagnoseEdgeLogic;
import com.renvenix.diagnosemodule.utils.DiagnoseConstants;
import com.renvenix.framework.utils.ReflectionsUtils;
import com.renvenix.physics.DeviceFactoryManager;
import com.renvenix.physics.utils.MLog;
import com.renvenix.physics.utils.Tools;
import com.renvenix.x431.diag.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 诊断界面蓝牙连接管理类，用来管理诊断连接
 *
 */
public class DiagnoseDeviceConnectManager {


    /**
     * Log tag, used only when MLog.isDebug is on.
     */
    private static final String TAG = DiagnoseDeviceConnectManager.class.getSimpleName();


    private DiagnoseActivity mDiagnoseActivity;
    //上下文
    private Context mContext;


    /**
     * The same activity is both the message sender and the Context used for the standalone chip
     * checks.
     */
    public DiagnoseDeviceConnectManager(DiagnoseActivity diagnoseAcitivity) {
        this.mDiagnoseActivity = diagnoseAcitivity;
        mContext = diagnoseAcitivity;
    }

    /**
     * 发送服务器消息，连接模式
     */
    public void sendServerMessageWithDeviceLinkmodeInformation() {
        // All three send methods share this message code, so the receiver tells them apart only by
        // the key string.
        Message msg = Message.obtain(null, 25);
        Bundle bundleDeviceLinkMode = new Bundle();
        bundleDeviceLinkMode.putString("device_information_key", "device_information_linkmode");
        // Sends the translated link mode, not the raw one from DeviceFactoryManager.
        bundleDeviceLinkMode.putInt("device_information_value", transformDiagnoseService());
        msg.setData(bundleDeviceLinkMode);
        mDiagnoseActivity.sendServerMessage(msg);
    }

    /**
     * 发送服务器消息，连接状态
     */
    public void sendServerMessageWithDeviceInformationStatus() {
        Message msg = Message.obtain(null, 25);
        Bundle bundleDeviceStatus = new Bundle();
        bundleDeviceStatus.putString("device_information_key", "device_information_status");
        // The device state is read at the moment of sending, so it reflects the device current at
        // that time.
        bundleDeviceStatus.putInt("device_information_value", DeviceFactoryManager.getInstance().getCurrentDevice().getState());
        msg.setData(bundleDeviceStatus);
        mDiagnoseActivity.sendServerMessage(msg);
    }

    /**
     * 发送服务器消息，断开连接
     *
     * @param disconnect 是否断开连接
     */
    public void sendServerMessageWithDeviceInformationDisconnect(boolean disconnect) {
        Message msg = Message.obtain(null, 25);
        Bundle bundleDeviceStatus = new Bundle();
        bundleDeviceStatus.putString("device_information_key", "device_information_disconnect");
        // Unlike the other two messages, this value is a boolean, so the receiver must read it
        // with the matching type.
        bundleDeviceStatus.putBoolean("device_information_value", disconnect);
        msg.setData(bundleDeviceStatus);
        mDiagnoseActivity.sendServerMessage(msg);
    }


    /**
     * 连接模式（此处连接模式和datalink里面的不一样，现做转换）
     */
    private int transformDiagnoseService() {
        int linkMode = DeviceFactoryManager.getInstance().getLinkMode();
        // Only mode 3 is translated. Mode 3 on a standalone chip, plain or Ethernet, becomes 4,
        // and mode 3 on any other device stays 3. Every other mode passes through unchanged, for
        // example 2 stays 2.
        if (linkMode == 3) {
            if (DeviceFactoryManager.getInstance().isStandAloneChip(mContext) || DeviceFactoryManager.getInstance().isStandAloneChipEthernet(mContext)) {
                return 4;
            }
        }
        return linkMode;
    }


    /**
     * 断开蓝牙链接
     */
    public void disconnectBluetooth() {
        // Clears the shared connection flag before the logical close, the same order used by the
        // physical close below.
        DiagnoseConstants.driviceConnStatus = false;
        DeviceFactoryManager.getInstance().closeCurrentDevice();
    }


    /**
     * 断开蓝牙物理连接
     */
    public void disconnectBluetoothPhysicalLink() {
        DiagnoseConstants.driviceConnStatus = false;
        DeviceFactoryManager.getInstance().physicalCloseCurrentDevice();
    }


    /**
     * 注册在res/xml/diagnose_edge_logic_chain_config.xml的类的顺序影响调用顺序。
     *
     * @return 配置中存在且实现了{@link IDiagnoseEdgeLogic} 接口的类
     */
    public List<Class> buildDiagnoseEdgeLogicChain(Context context) {
        List<Class> reList = new ArrayList<Class>();
        // The returned list keeps the configuration's order, and that order becomes the call order
        // of the chain.
        List<String> diagnoseEdgeLogicChains = ReflectionsUtils.getDiagnoseEdgeLogicChainConfig(context, R.xml.diagnose_edge_logic_chain_config);
        if (MLog.isDebug) {
            MLog.d(TAG, "ReflectionsUtils.getDiagnoseEdgeLogicChain=" + diagnoseEdgeLogicChains);
        }
        for (int i = 0; i < diagnoseEdgeLogicChains.size(); i++) {
            try {
                // Names that cannot be loaded are skipped here. A ClassNotFoundException that
                // still occurs is printed and only that entry is dropped.
                if (Tools.checkClassExists(diagnoseEdgeLogicChains.get(i))) {
                    Class<?> interfaceClazz = IDiagnoseEdgeLogic.class;
                    Class<?> impClazz = Class.forName(diagnoseEdgeLogicChains.get(i));
                    //判断是否存在实现类
                    if (interfaceClazz.isAssignableFrom(impClazz) && !IDiagnoseEdgeLogic.class.equals(impClazz)) {
                        reList.add(impClazz);
                    }
                }
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        // An empty configuration, or one where no entry qualifies, yields an empty list.
        return reList;
    }


}
