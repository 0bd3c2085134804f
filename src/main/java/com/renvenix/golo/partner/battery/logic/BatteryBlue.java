/*
 * Handles Bluetooth LE scan results as a singleton and collects nearby devices whose advertised
 * complete local name starts with "Lgolo". Each newly seen device is added to a shared list and
 * announced once through event 65527. When a scan times out with nothing in the list, event 65523
 * fires instead. The list lasts across scans until destory clears it, so a device already reported
 * stays silent until then.
 */
package com.renvenix.golo.partner.battery.logic;

import android.bluetooth.le.ScanResult;

import com.renvenix.golo.partner.battery.entity.BleScanDeviceEntity;
import com.renvenix.golo.partner.battery.service.model.AdRecord;
import com.renvenix.golo.partner.battery.service.model.AdRecordStore;
import com.renvenix.golo.partner.battery.service.model.BluetoothLeDevice;
import com.renvenix.golo3.blue.BlueManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * @Description 电瓶检测蓝牙信号逻辑类
 */
public class BatteryBlue extends BlueManager {

    private List<BleScanDeviceEntity> bleScanDeviceEntityList = new ArrayList<>();

    private BatteryBlue() {
    }

    public static BatteryBlue getInstance() {
        return BatteryBlue.Instance.instance;
    }

    @Override
    public void scanResult(ScanResult scanResult) {
        // Wraps the raw result with the current time so the advertisement bytes can be split into
        // typed records by BluetoothLeDevice.
        BluetoothLeDevice bluetoothLeDevice = new BluetoothLeDevice(scanResult.getDevice(), scanResult.getRssi(), scanResult.getScanRecord().getBytes(), System.currentTimeMillis());
        AdRecordStore adRecordStore = bluetoothLeDevice.getAdRecordStore();
        if (adRecordStore != null) {
            Collection<AdRecord> adRecordsList = adRecordStore.getRecordsAsCollection();
            if (adRecordsList != null && !adRecordsList.isEmpty()) {
                for (AdRecord adRecord : adRecordsList) {
                    if (adRecord != null) {
                        // Matches on the record type's readable text with every space removed, so
                        // "Complete local device name." becomes "Completelocaldevicename.".
                        if (adRecord.getHumanReadableType().trim().replace(" ", "").equals("Completelocaldevicename.")) {
                            // Decodes the name bytes with the platform default charset and strips
                            // all spaces, so an advertised "Lgolo 01" is stored as "Lgolo01".
                            String bleScanDeviceName = new String(adRecord.getData()).replace(" ", "").trim();
                            if (bleScanDeviceName.startsWith("Lgolo")) {
                                BleScanDeviceEntity bleScanDeviceEntityTemp = new BleScanDeviceEntity(bleScanDeviceName, bluetoothLeDevice.getAddress(), bluetoothLeDevice.getRssi());
                                // Duplicate detection relies on BleScanDeviceEntity's equals, so
                                // whatever fields it compares decide whether a repeat
                                // advertisement is reported again.
                                if (!bleScanDeviceEntityList.contains(bleScanDeviceEntityTemp)) {
                                    bleScanDeviceEntityList.add(bleScanDeviceEntityTemp);
                                    fireEvent(65527, bleScanDeviceEntityTemp);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void scanTimeOut() {
        if (bleScanDeviceEntityList.isEmpty()) {
            fireEvent(65523);
        }
    }

    @Override
    public void destory() {
        // Clearing the list here is what lets the next scan report previously seen devices again.
        super.destory();
        bleScanDeviceEntityList.clear();
    }

    public static class Instance {
        static BatteryBlue instance = new BatteryBlue();
    }
}
