/*
 * Stand-in for the battery tester clip, a BLE device (com.renvenix.golo.partner.battery): a plain
 * LE device named "Lgolo..." that advertises to the phone's LE scan, and whose GATT service answers
 * the commands and reads that BleService.check makes, measuring the battery it is clipped on (or
 * none). It lives in Robolectric's Bluetooth shadows: its advertisement is a scan result of
 * ShadowBluetoothLeScanner, its GATT the discoverable service of ShadowBluetoothGatt, and it
 * accepts the connection when the app opens one. stubs/ compiles without the test class path, so
 * those shadows are reached by reflection.
 */
package standin;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.renvenix.golo.partner.battery.logic.Constans;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;

public final class BatteryClip {
    /** Calibration words the clip reports on RATE: voltage scale and current-sense scale. */
    static final int VRATE = 3000;
    static final int SRATE = 880;
    /** Current-sense counts of the clip's load during the load test. */
    static final int LOAD = 1600;

    private final String name;
    private final String address;
    /** The battery's open-circuit voltage in mV and internal resistance in milliohm; 0 V: none. */
    private final int batteryMv;
    private final double resistance;

    private final BluetoothGattService service;
    private final Register rate = new Register(Constans.RATE_UUID);
    private final Register adcA = new Register(Constans.ADC_A_UUID);
    private final Register adcB = new Register(Constans.ADC_B_UUID);

    private BatteryClip(String name, String address, int batteryMv, double resistance) {
        this.name = name;
        this.address = address;
        this.batteryMv = batteryMv;
        this.resistance = resistance;
        service = new BluetoothGattService(Constans.SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new Command());
        service.addCharacteristic(rate);
        service.addCharacteristic(adcA);
        service.addCharacteristic(adcB);
        rate.setValue(le(new int[]{VRATE, SRATE}, 4));
        adcA.setValue(new byte[2]);
        adcB.setValue(new byte[12]);
    }

    /**
     * Switches a clip on that is clipped on a battery of the given voltage (mV) and internal
     * resistance (milliohm), so that the phone's next LE scan finds it. Bluetooth must be on.
     */
    public static BatteryClip powerOn(Context context, String name, String address, int batteryMv, double resistance) {
        BatteryClip clip = new BatteryClip(name, address, batteryMv, resistance);
        clip.advertise(context);
        return clip;
    }

    /** Switches a clip on that is clipped on nothing: its voltage input reads full scale. */
    public static BatteryClip powerOnWithoutBattery(Context context, String name, String address) {
        return powerOn(context, name, address, 0, 0);
    }

    private void advertise(Context context) {
        try {
            BluetoothAdapter adapter = ((BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
            BluetoothDevice device = adapter.getRemoteDevice(address);
            Object shadowDevice = shadow(device);
            shadowDevice.getClass().getMethod("setName", String.class).invoke(shadowDevice, name);
            Class<?> interceptor = shadowDevice.getClass().getClassLoader()
                    .loadClass("org.robolectric.shadows.ShadowBluetoothDevice$BluetoothGattConnectionInterceptor");
            Object onConnect = Proxy.newProxyInstance(interceptor.getClassLoader(), new Class<?>[]{interceptor},
                    (proxy, method, args) -> {
                        if (method.getName().equals("onNewGattConnection")) {
                            accept((BluetoothGatt) args[0]);
                        }
                        return null;
                    });
            shadowDevice.getClass().getMethod("setGattConnectionInterceptor", interceptor).invoke(shadowDevice, onConnect);
            ScanResult result = new ScanResult(device, ScanRecord.parseFromBytes(advertisement()), -60,
                    SystemClock.elapsedRealtimeNanos());
            Object shadowScanner = shadow(adapter.getBluetoothLeScanner());
            shadowScanner.getClass().getMethod("addScanResult", ScanResult.class).invoke(shadowScanner, result);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the clip needs Robolectric's Bluetooth shadows", e);
        }
    }

    /** Flags, then the complete local name. */
    private byte[] advertisement() {
        byte[] n = name.getBytes(StandardCharsets.US_ASCII);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(2);
        out.write(0x01);
        out.write(0x06);
        out.write(n.length + 1);
        out.write(0x09);
        out.write(n, 0, n.length);
        return out.toByteArray();
    }

    /** Offers the GATT service and reports the link as up, as the device answers later. */
    private void accept(BluetoothGatt gatt) throws ReflectiveOperationException {
        Object shadowGatt = shadow(gatt);
        shadowGatt.getClass().getMethod("addDiscoverableService", BluetoothGattService.class).invoke(shadowGatt, service);
        Method notify = shadowGatt.getClass().getMethod("notifyConnection", String.class);
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                notify.invoke(shadowGatt, address);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }

    /** What the clip's ADC reads for a voltage in mV (full scale without a battery). */
    private int voltageCounts(double mv) {
        if (batteryMv == 0) {
            return 0xFFFF;
        }
        return (int) Math.round(mv * 1024 * VRATE / (3300.0 * 3000));
    }

    /** Runs a command written to the command characteristic. */
    private void run(byte[] command) {
        if (command.length == 1 && command[0] == 0x00) {
            // load test: both channels before (b) and under (c) the load; one = voltage,
            // three = load current
            int rest = voltageCounts(batteryMv);
            int drop = batteryMv == 0 ? 0 : (int) Math.round(LOAD * 55 * resistance / SRATE);
            int load = batteryMv == 0 ? 0 : LOAD;
            adcB.setValue(le(new int[]{rest, rest, load, rest - drop, rest - drop, load}, 2));
        } else if (command.length == 2 && command[0] == 0x06 && command[1] == 0x01) {
            // static voltage sample
            adcA.setValue(le(new int[]{voltageCounts(batteryMv)}, 2));
        }
    }

    /** Little-endian words of the given byte width. */
    private static byte[] le(int[] words, int width) {
        byte[] b = new byte[words.length * width];
        for (int i = 0; i < words.length; i++) {
            for (int k = 0; k < width; k++) {
                b[i * width + k] = (byte) (words[i] >> (8 * k));
            }
        }
        return b;
    }

    private static Object shadow(Object o) throws ReflectiveOperationException {
        return Class.forName("org.robolectric.shadow.api.Shadow", true, BatteryClip.class.getClassLoader())
                .getMethod("extract", Object.class).invoke(null, o);
    }

    /** A readable register. */
    private static final class Register extends BluetoothGattCharacteristic {
        Register(java.util.UUID uuid) {
            super(uuid, PROPERTY_READ, PERMISSION_READ);
        }
    }

    /** The command characteristic: a value written to it is run at once. */
    private final class Command extends BluetoothGattCharacteristic {
        Command() {
            super(Constans.BASE_UUID, PROPERTY_WRITE, PERMISSION_WRITE);
        }

        @Override
        public boolean setValue(byte[] value) {
            boolean set = super.setValue(value);
            if (value != null) {
                run(value);
            }
            return set;
        }
    }
}
