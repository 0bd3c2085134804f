/*
 * Stand-in for the car connector (DPU): a TCP server on 127.0.0.1 that the app's Wi-Fi link mode
 * reaches (the link setting "wifi_address" points at it). It answers the frames the app builds
 * (55aa F0 F8, length, counter, command word, data, XOR check) with frames from the connector
 * (55aa F8 F0, the same counter, the command word plus 0x40 in its first byte): mode switch 2109,
 * reset 2505, connector and VIN reads 2701 6000 / 2901 21 / 211c, the licence steps 2701 6001 and
 * 6002 (it accepts no licence), black-box and car-status reads 2901xx, hardware and firmware
 * 2103 / 2105 / 2111, voltage 2114, ECU block 2118, secure element 2120 / 2121 (it refuses), and
 * the Bluetooth module's version query (fa fe e1 4a 00). It is a plain device, not a car.
 * It also takes a firmware image (2402 blocks, 2403 end), keeps a black box (2901 00-03), can be
 * a paired Bluetooth device whose RFCOMM socket the app opens (pairOverBluetooth), and its
 * Bluetooth module takes a firmware update in its bootloader after "AT+OTA" (the dfu* members,
 * used by the Nordic DFU library's stand-in).
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DpuConnector implements AutoCloseable {
    private final ServerSocket server;
    private final String serialNo;
    private final String vin;
    /** The connector's mode: "01" diagnosis over Bluetooth/Wi-Fi, "05" stand-alone tracking. */
    private volatile String mode = "05";
    private volatile boolean answering = true;
    private volatile byte[] firstRecordValues = new byte[0];
    /** Every command word received, in order (for checks). */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    public DpuConnector(String serialNo, String vin) throws IOException {
        this.serialNo = serialNo;
        this.vin = vin;
        server = LocalServer.listen("dpu-standin", this::serve);
    }

    /** "127.0.0.1:port", the value of the link setting. */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    public String getMode() {
        return mode;
    }

    /** A connector that stops answering (as when it is unplugged from the car). */
    public void setAnswering(boolean answering) {
        this.answering = answering;
    }

    /** Values the first record of each recording carries before the usual ones (none unless set). */
    public void setFirstRecordValues(byte... values) {
        firstRecordValues = values;
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            ByteArrayOutputStream pending = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                pending.write(buf, 0, n);
                byte[] data = pending.toByteArray();
                int used = handle(data, out);
                pending.reset();
                pending.write(data, used, data.length - used);
            }
        } catch (IOException ignored) {
        }
    }

    /** Answers each whole request in data; the number of bytes used. */
    private int handle(byte[] data, OutputStream out) throws IOException {
        int pos = 0;
        while (pos < data.length) {
            if ((data[pos] & 0xff) == 0xfa) {
                received.add("fafe");
                pos = data.length;
                if (answering) {
                    out.write(btReply.getBytes(StandardCharsets.US_ASCII));
                }
                continue;
            }
            if ((data[pos] & 0xff) != 0x55) {
                if (new String(data, pos, data.length - pos, StandardCharsets.US_ASCII).startsWith("AT+OTA")) {
                    // the Bluetooth module restarts into its bootloader
                    received.add("AT+OTA");
                    otaMode = true;
                }
                pos = data.length;
                continue;
            }
            if (data.length - pos < 6) {
                break;
            }
            int length = ((data[pos + 4] & 0xff) << 8) | (data[pos + 5] & 0xff);
            int total = 6 + length + 1;
            if (data.length - pos < total) {
                break;
            }
            byte counter = data[pos + 6];
            int word = ((data[pos + 7] & 0xff) << 8) | (data[pos + 8] & 0xff);
            byte[] area = new byte[length - 3];
            System.arraycopy(data, pos + 9, area, 0, area.length);
            pos += total;
            received.add(String.format("%04x", word));
            byte[] answer = answer(word, area);
            if (answering && answer != null) {
                out.write(frame(counter, word | 0x4000, answer));
                out.flush();
            }
        }
        return pos;
    }

    private byte[] answer(int word, byte[] area) {
        switch (word) {
            case 0x2109:
                if (area.length > 0 && area[0] != 0) {
                    mode = String.format("%02x", area[0] & 0xff);
                }
                return new byte[]{(byte) Integer.parseInt(mode, 16), 0};
            case 0x2505:
            case 0x2111:
                return new byte[]{0};
            case 0x2701:
                if (area.length == 5) {
                    // 60 00 00 00 00: the connector and the vehicle
                    return deviceInfo(true);
                }
                if (area.length == 3 && area[2] == 0x01) {
                    // 60 00 01: the licence request the connector makes
                    byte[] request = ("LICREQ" + serialNo).getBytes(StandardCharsets.US_ASCII);
                    return concat(new byte[]{0x01, (byte) (request.length >> 8), (byte) request.length}, request);
                }
                // 60 00 02 ...: no licence is accepted; no uses are left.
                return new byte[]{0x02, 0x00, 0x00, 0x00};
            case 0x2901:
                return blackbox(area);
            case 0x211c:
                return deviceInfo(false);
            case 0x2103:
                return concat(field(serialNo), field("V1.22.010"), field(firmware));
            case 0x2105:
                return firmware.getBytes(StandardCharsets.US_ASCII);
            case 0x2402:
                return firmwareBlock(area);
            case 0x2403:
                return firmwareEnd(area);
            case 0x2114:
                return new byte[]{0x30, 0x39};
            case 0x2118:
                return ("ECU" + vin).getBytes(StandardCharsets.US_ASCII);
            case 0x2120:
                byte[] se = ("SE" + serialNo).getBytes(StandardCharsets.US_ASCII);
                return concat(new byte[]{0, 0, 0, 0, (byte) se.length}, se);
            case 0x2121:
                return new byte[]{0x07};
            default:
                return new byte[]{(byte) 0xff};
        }
    }

    /** Connector id (24), serial number (12), VIN (17): each after a length byte, or (211c) a separator. */
    private byte[] deviceInfo(boolean withLengths) {
        String id = String.format("%-24s", serialNo + "HW01").substring(0, 24);
        byte[] info = concat(field(id), field(serialNo), field(vin), new byte[]{0});
        if (!withLengths) {
            byte[] shifted = new byte[info.length - 1];
            System.arraycopy(info, 1, shifted, 0, shifted.length);
            return concat(shifted, new byte[]{0});
        }
        return info;
    }

    private byte[] blackbox(byte[] area) {
        int sub = area.length > 0 ? area[0] & 0xff : 0;
        switch (sub) {
            case 0x00:
            case 0x01:
            case 0x02:
            case 0x03:
                return blackBox.answer(sub, area);
            case 0x21:
                return deviceInfo(true);
            case 0x12:
                // OBD values: MIL on with 2 codes, coolant 90 C, 1500 rpm, 60 km/h
                byte[] pids = {0x01, (byte) 0x82, 0x05, (byte) 130, 0x0c, 0x17, 0x70, 0x0d, 60};
                return concat(new byte[]{0x12, 4, 0, (byte) pids.length}, pids);
            default:
                return new byte[]{(byte) sub, 0x01, 0, 0, 0, 0};
        }
    }

    private static byte[] field(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        return concat(new byte[]{(byte) bytes.length}, bytes);
    }

    private static byte[] frame(byte counter, int word, byte[] data) {
        int length = 3 + data.length;
        byte[] f = new byte[7 + length];
        f[0] = 0x55;
        f[1] = (byte) 0xaa;
        f[2] = (byte) 0xf8;
        f[3] = (byte) 0xf0;
        f[4] = (byte) (length >> 8);
        f[5] = (byte) length;
        f[6] = counter;
        f[7] = (byte) (word >> 8);
        f[8] = (byte) word;
        System.arraycopy(data, 0, f, 9, data.length);
        byte check = 0;
        for (int i = 2; i < f.length - 1; i++) {
            check ^= f[i];
        }
        f[f.length - 1] = check;
        return f;
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) {
            out.write(p, 0, p.length);
        }
        return out.toByteArray();
    }

    @Override
    public void close() throws IOException {
        server.close();
        BLUETOOTH.values().remove(this);
    }

    // ---- the firmware (downloadbin): written block by block in download mode ----

    /** The firmware the connector runs. */
    private volatile String firmware = "V3.10.001";
    private ByteArrayOutputStream firmwareImage;

    /** 2402 [block number][data]: blocks must come in order, from 0, after download mode (2111). */
    private synchronized byte[] firmwareBlock(byte[] area) {
        int block = area.length < 2 ? -1 : ((area[0] & 0xff) << 8) | (area[1] & 0xff);
        if (block == 0) {
            firmwareImage = new ByteArrayOutputStream();
        }
        if (firmwareImage == null || block < 0 || !received.contains("2111")) {
            return new byte[]{1};
        }
        firmwareImage.write(area, 2, area.length - 2);
        return new byte[]{0};
    }

    /**
     * 2403 [CRC-32]: takes the image when its CRC matches; the image's version is its last word
     * (the stand-in firmware images end with it).
     */
    private synchronized byte[] firmwareEnd(byte[] area) {
        if (firmwareImage == null || area.length < 4) {
            return new byte[]{1};
        }
        java.util.zip.CRC32 crc = new java.util.zip.CRC32();
        crc.update(firmwareImage.toByteArray());
        long sum = ((area[0] & 0xffL) << 24) | ((area[1] & 0xff) << 16) | ((area[2] & 0xff) << 8) | (area[3] & 0xff);
        String[] words = new String(firmwareImage.toByteArray(), StandardCharsets.US_ASCII).trim().split("\\s+");
        firmwareImage = null;
        if (sum != crc.getValue()) {
            return new byte[]{1};
        }
        firmware = words[words.length - 1];
        return new byte[]{0};
    }

    // ---- the black box: records the car's values while recording, read back frame by frame ----

    private final BlackBox blackBox = new BlackBox();

    /**
     * The black-box memory. 2901 00 answers ok, the state (01 recording or nothing kept, 00 stopped
     * with records kept) and the bytes kept; 01 [interval][time] starts recording, 02 stops; 03
     * reads the header ("LAUNCH", length, VIN, PID count, flags), then frames of records, then
     * "RECORD END". A record holds coolant (05), rpm (0c) and speed (0d), its time and padding to
     * four bytes; the first record of a recording also the values of setFirstRecordValues.
     * Recordings follow one another in the memory until it is read.
     */
    private final class BlackBox {
        private final ByteArrayOutputStream records = new ByteArrayOutputStream();
        private boolean recording;
        private long startTime;
        private long startedAt;
        private int interval;
        private int count;
        private List<byte[]> reading;

        synchronized byte[] answer(int sub, byte[] area) {
            switch (sub) {
                case 0x01:
                    interval = area.length > 1 ? Math.max(1, area[1] & 0xff) : 5;
                    startTime = area.length > 5 ? ((area[2] & 0xffL) << 24) | ((area[3] & 0xff) << 16) | ((area[4] & 0xff) << 8) | (area[5] & 0xff) : 0;
                    startedAt = System.currentTimeMillis();
                    count = 0;
                    recording = true;
                    record();
                    return new byte[]{0, 0};
                case 0x02:
                    if (recording) {
                        // every interval elapsed is a record, the stop one at least
                        long due = Math.max(1, (System.currentTimeMillis() - startedAt) / 1000 / interval);
                        while (count <= due) {
                            record();
                        }
                        recording = false;
                    }
                    return new byte[]{0, 0};
                case 0x03:
                    if (reading == null || reading.isEmpty()) {
                        reading = frames();
                    }
                    return reading.remove(0);
                default:
                    int size = records.size();
                    return new byte[]{0, (byte) (recording || size == 0 ? 1 : 0), (byte) (size >> 24), (byte) (size >> 16), (byte) (size >> 8), (byte) size};
            }
        }

        private void record() {
            byte[] values = concat(count == 0 ? firstRecordValues : new byte[0], new byte[]{0x05, (byte) 130, 0x0c, 0x17, 0x70, 0x0d, 60});
            long time = startTime + (long) count++ * interval;
            int content = values.length + 4;
            byte[] r = new byte[(content + 3 + 3) / 4 * 4];
            java.util.Arrays.fill(r, (byte) 0xff);
            r[0] = (byte) (content >> 8);
            r[1] = (byte) content;
            System.arraycopy(values, 0, r, 2, values.length);
            for (int i = 0; i < 4; i++) {
                r[2 + values.length + i] = (byte) (time >> (24 - 8 * i));
            }
            r[2 + content] = 0;
            records.write(r, 0, r.length);
        }

        private List<byte[]> frames() {
            byte[] all = records.toByteArray();
            List<byte[]> frames = new ArrayList<>();
            byte[] head = new byte[39];
            head[0] = 0x03;
            System.arraycopy("LAUNCH".getBytes(StandardCharsets.US_ASCII), 0, head, 1, 6);
            for (int i = 0; i < 4; i++) {
                head[7 + i] = (byte) (all.length >> (24 - 8 * i));
            }
            head[11] = 0x01;
            System.arraycopy(vin.getBytes(StandardCharsets.US_ASCII), 0, head, 12, Math.min(17, vin.length()));
            head[29] = 0x01;
            head[30] = 3;
            head[33] = 0x20;
            head[34] = 0x08;
            frames.add(head);
            int per = all.length == 0 ? 1 : 4080 / 16 * 16;
            for (int off = 0; off < all.length; off += per) {
                int n = Math.min(per, all.length - off);
                byte[] f = new byte[1 + n];
                f[0] = 0x03;
                System.arraycopy(all, off, f, 1, n);
                frames.add(f);
            }
            frames.add(concat(new byte[]{0x03}, "RECORD END".getBytes(StandardCharsets.US_ASCII)));
            return frames;
        }
    }

    // ---- the Bluetooth side: the connector as a paired device, and its module's bootloader ----

    private static final java.util.Map<String, DpuConnector> BLUETOOTH = new java.util.concurrent.ConcurrentHashMap<>();
    /** The Bluetooth module's answer to its version query (fa fe e1 4a 00). */
    private volatile String btReply = "V1.05.002";
    private volatile boolean otaMode;
    private final java.util.zip.CRC32 dfuCrc = new java.util.zip.CRC32();
    private ByteArrayOutputStream dfuImage;
    private String dfuVersion;

    /** The Bluetooth module's firmware, e.g. "112003"; it answers the version query as "V112003\n". */
    public void setBluetoothFirmware(String version) {
        btReply = "V" + version + "\n";
    }

    /**
     * Makes the connector a paired Bluetooth device of this name and address in Robolectric's
     * Bluetooth shadows, and bridges the app's RFCOMM socket to it. stubs/ compiles without the
     * test class path, so the shadows are reached by reflection.
     */
    public void pairOverBluetooth(String name, String address) {
        try {
            android.bluetooth.BluetoothAdapter adapter = android.bluetooth.BluetoothAdapter.getDefaultAdapter();
            android.bluetooth.BluetoothDevice device = adapter.getRemoteDevice(address);
            Object shadowDevice = shadow(device);
            shadowDevice.getClass().getMethod("setName", String.class).invoke(shadowDevice, name);
            java.util.Set<android.bluetooth.BluetoothDevice> bonded = new java.util.HashSet<>(adapter.getBondedDevices());
            bonded.add(device);
            Object shadowAdapter = shadow(adapter);
            shadowAdapter.getClass().getMethod("setBondedDevices", java.util.Set.class).invoke(shadowAdapter, bonded);
            // the shadows hand every RFCOMM connection the same socket
            Object socket = shadow(device.createRfcommSocketToServiceRecord(java.util.UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")));
            InputStream fromApp = (InputStream) socket.getClass().getMethod("getOutputStreamSink").invoke(socket);
            OutputStream toApp = (OutputStream) socket.getClass().getMethod("getInputStreamFeeder").invoke(socket);
            BLUETOOTH.put(address, this);
            Thread t = new Thread(() -> bridge(fromApp, toApp), "dpu-standin-bt");
            t.setDaemon(true);
            t.start();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalStateException("pairing needs Robolectric's Bluetooth shadows", e);
        }
    }

    private void bridge(InputStream in, OutputStream out) {
        ByteArrayOutputStream pending = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        while (!server.isClosed()) {
            try {
                int n = in.read(buf);
                if (n < 0) {
                    return;
                }
                pending.write(buf, 0, n);
                byte[] data = pending.toByteArray();
                int used = handle(data, out);
                pending.reset();
                pending.write(data, used, data.length - used);
            } catch (IOException e) {
                // the app's writing thread ended; the pipe takes the next writer
                try {
                    Thread.sleep(20);
                } catch (InterruptedException stop) {
                    return;
                }
            }
        }
    }

    private static Object shadow(Object o) throws ReflectiveOperationException {
        return Class.forName("org.robolectric.shadow.api.Shadow", true, DpuConnector.class.getClassLoader())
                .getMethod("extract", Object.class).invoke(null, o);
    }

    /** The connector paired at this address whose Bluetooth module waits in its bootloader, or null. */
    public static DpuConnector dfuTarget(String address) {
        DpuConnector c = address == null ? null : BLUETOOTH.get(address);
        return c != null && c.otaMode ? c : null;
    }

    /** Starts a firmware image with its init packet ("version=..."); false when the packet is not one. */
    public synchronized boolean dfuInit(byte[] init) {
        String text = new String(init, StandardCharsets.US_ASCII).trim();
        if (!text.startsWith("version=")) {
            return false;
        }
        dfuVersion = text.substring("version=".length());
        dfuImage = new ByteArrayOutputStream();
        dfuCrc.reset();
        return true;
    }

    public synchronized boolean dfuPacket(byte[] data, int off, int len) {
        if (dfuImage == null || !otaMode) {
            return false;
        }
        dfuImage.write(data, off, len);
        dfuCrc.update(data, off, len);
        return true;
    }

    /** The CRC-32 of the image received so far, the packet receipt. */
    public synchronized long dfuCrc() {
        return dfuCrc.getValue();
    }

    /** Validates and activates the image: the module then runs the new version. */
    public synchronized boolean dfuExecute() {
        if (dfuImage == null || dfuImage.size() == 0) {
            return false;
        }
        setBluetoothFirmware(dfuVersion);
        dfuImage = null;
        return true;
    }

    /** The module leaves its bootloader. */
    public void dfuDisconnect() {
        otaMode = false;
    }
}
