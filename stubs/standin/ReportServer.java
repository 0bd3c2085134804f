/*
 * Stand-in for the report server that ReportSocketControler uploads to: a TCP server on 127.0.0.1
 * that reads the report frames ([length u32 LE][business id u16 LE][version][data][time u32 LE]
 * [crc16 LE]), checks each frame's CRC over the frame and the device's 32-byte token, and answers
 * every good frame with its id + 0x1000 and a status byte (0 ok, 1 refused). The first frame must
 * be the login (serial number, key padded to 32, ICCID padded to 20); the token is the one given
 * for that serial number. A login with a bad CRC is refused; other frames with a bad CRC get no
 * answer. What was received is kept.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ReportServer {
    /** A frame that passed the CRC check. */
    public static final class Frame {
        public final String serial;
        public final int businessId;
        public final byte[] data;

        Frame(String serial, int businessId, byte[] data) {
            this.serial = serial;
            this.businessId = businessId;
            this.data = data;
        }

        /** The JSON of a report frame (after its 9-byte header). */
        public String body() {
            return data.length > 9 ? new String(data, 9, data.length - 9, StandardCharsets.UTF_8) : "";
        }
    }

    private final ServerSocket server;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final List<Frame> received = new CopyOnWriteArrayList<>();

    private ReportServer() throws IOException {
        server = LocalServer.listen("report-server", this::serve);
    }

    public static ReportServer start() throws IOException {
        return new ReportServer();
    }

    /** The token the server issued to a device. */
    public void issueToken(String serial, String token) {
        tokens.put(serial, token);
    }

    public int port() {
        return server.getLocalPort();
    }

    public void close() throws IOException {
        server.close();
    }

    private void serve(Socket socket) {
        String serial = null;
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            while (true) {
                byte[] head = new byte[4];
                in.readFully(head);
                int length = u32(head, 0);
                if (length < 13 || length > 1 << 20) {
                    return;
                }
                byte[] frame = new byte[length];
                System.arraycopy(head, 0, frame, 0, 4);
                in.readFully(frame, 4, length - 4);
                int bid = frame[4] & 0xFF | (frame[5] & 0xFF) << 8;
                byte[] data = new byte[length - 13];
                System.arraycopy(frame, 7, data, 0, data.length);
                String frameSerial = serial;
                if (bid == 2) {
                    frameSerial = new String(data, 0, Math.max(0, data.length - 52), StandardCharsets.US_ASCII);
                }
                String token = frameSerial == null ? null : tokens.get(frameSerial);
                if (token == null || crc(frame, length - 2, token) != (frame[length - 2] & 0xFF | (frame[length - 1] & 0xFF) << 8)) {
                    if (bid == 2) {
                        out.write(answer(0x1002, 1, token == null ? "" : token));
                        out.flush();
                    }
                    continue;
                }
                serial = frameSerial;
                received.add(new Frame(serial, bid, data));
                out.write(answer(bid | 0x1000, 0, token));
                out.flush();
            }
        } catch (IOException e) {
            // the device closed the connection
        }
    }

    private static int u32(byte[] b, int i) {
        return b[i] & 0xFF | (b[i + 1] & 0xFF) << 8 | (b[i + 2] & 0xFF) << 16 | (b[i + 3] & 0xFF) << 24;
    }

    private static byte[] answer(int bid, int status, String token) {
        byte[] f = new byte[14];
        f[0] = 14;
        f[4] = (byte) bid;
        f[5] = (byte) (bid >> 8);
        f[6] = 1;
        f[7] = (byte) status;
        long time = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 4; i++) {
            f[8 + i] = (byte) (time >> (8 * i));
        }
        int crc = crc(f, 12, token);
        f[12] = (byte) crc;
        f[13] = (byte) (crc >> 8);
        return f;
    }

    /** CRC-16/MODBUS of the first n bytes of the frame followed by the 32 bytes of the token. */
    static int crc(byte[] frame, int n, String token) {
        byte[] t = token.getBytes(StandardCharsets.US_ASCII);
        int crc = 0xFFFF;
        for (int i = 0; i < n + 32; i++) {
            crc ^= (i < n ? frame[i] : i - n < t.length ? t[i - n] : 0) & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
