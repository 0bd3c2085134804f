/*
 * Stand-in for the car connector (DPU): a TCP server on 127.0.0.1 that the app's Wi-Fi link mode
 * reaches (the link setting "wifi_address" points at it). It answers the frames the app builds
 * (55aa F0 F8, length, counter, command word, data, XOR check) with frames from the connector
 * (55aa F8 F0, the same counter, the command word plus 0x40 in its first byte): mode switch 2109,
 * reset 2505, connector and VIN reads 2701 6000 / 2901 21 / 211c, the licence steps 2701 6001 and
 * 6002 (it accepts no licence), black-box and car-status reads 2901xx, hardware and firmware
 * 2103 / 2105 / 2111, voltage 2114, ECU block 2118, secure element 2120 / 2121 (it refuses), and
 * the Bluetooth module's version query (fa fe e1 4a 00). It is a plain device, not a car.
 */
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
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
    /** Every command word received, in order (for checks). */
    public final List<String> received = Collections.synchronizedList(new ArrayList<>());

    public DpuConnector(String serialNo, String vin) throws IOException {
        this.serialNo = serialNo;
        this.vin = vin;
        server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "dpu-standin");
        accept.setDaemon(true);
        accept.start();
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

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread t = new Thread(() -> serve(socket), "dpu-standin-link");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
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
                    out.write("V1.05.002".getBytes(StandardCharsets.US_ASCII));
                }
                continue;
            }
            if ((data[pos] & 0xff) != 0x55) {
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
                return concat(field(serialNo), field("V1.22.010"), field("V3.10.001"));
            case 0x2105:
                return "V3.10.001".getBytes(StandardCharsets.US_ASCII);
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
    }
}
