/*
 * Stand-in for the remote-diagnosis relay that RemoteSocketControler connects to: a TCP server on
 * 127.0.0.1 that reads the remote frames ([0x80][length u16 LE of the rest][d_addr][s_addr]
 * [counter u16 LE][business id][data][time u32 LE][crc8]), drops frames whose check byte is not the
 * low byte of the CRC-16/MODBUS of the frame, and answers every frame with its id + 128 and a
 * status byte. A device signs in with connect (2), a technician with tech connect (1), each with
 * JSON {"serial_no": ...}; a device and a technician with the same serial number are paired and
 * both get a pair result (3, status 0). Remote data (4), transfers (12), commands (7) and the end of
 * the session (5) of a paired end are passed to its peer as they are.
 */
package standin;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RemoteRelay {
    private static final Pattern SERIAL = Pattern.compile("\"serial_no\"\\s*:\\s*\"([^\"]*)\"");

    private final ServerSocket server;
    private final Map<String, End> devices = new ConcurrentHashMap<>();
    private final Map<String, End> techs = new ConcurrentHashMap<>();

    private static final class End {
        final OutputStream out;
        volatile End peer;

        End(OutputStream out) {
            this.out = out;
        }

        synchronized void write(byte[] frame) throws IOException {
            out.write(frame);
            out.flush();
        }
    }

    private RemoteRelay() throws IOException {
        server = LocalServer.listen("remote-relay", this::serve);
    }

    public static RemoteRelay start() throws IOException {
        return new RemoteRelay();
    }

    public int port() {
        return server.getLocalPort();
    }

    public void close() throws IOException {
        server.close();
    }

    private void serve(Socket socket) {
        String serial = null;
        boolean tech = false;
        End end = null;
        try (Socket s = socket) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            end = new End(s.getOutputStream());
            while (true) {
                byte[] head = new byte[3];
                in.readFully(head);
                int length = (head[1] & 0xFF | (head[2] & 0xFF) << 8) + 3;
                if (length < 13) {
                    return;
                }
                byte[] frame = new byte[length];
                System.arraycopy(head, 0, frame, 0, 3);
                in.readFully(frame, 3, length - 3);
                if ((crc(frame, length - 1) & 0xFF) != (frame[length - 1] & 0xFF)) {
                    continue;
                }
                int bid = frame[7] & 0xFF;
                if (bid >= 128) {
                    continue;
                }
                end.write(frame(bid + 128, new byte[]{0}));
                if (bid == 1 || bid == 2) {
                    Matcher m = SERIAL.matcher(new String(frame, 8, length - 13, StandardCharsets.UTF_8));
                    serial = m.find() ? m.group(1) : "";
                    tech = bid == 1;
                    (tech ? techs : devices).put(serial, end);
                    End other = (tech ? devices : techs).get(serial);
                    if (other != null) {
                        end.peer = other;
                        other.peer = end;
                        other.write(frame(3, new byte[]{0}));
                        end.write(frame(3, new byte[]{0}));
                    }
                } else if (bid != 0 && end.peer != null) {
                    end.peer.write(frame);
                }
            }
        } catch (IOException e) {
            // the end closed the connection
        } finally {
            if (serial != null) {
                (tech ? techs : devices).remove(serial, end);
            }
        }
    }

    private static byte[] frame(int bid, byte[] data) {
        byte[] f = new byte[13 + data.length];
        int rest = f.length - 3;
        f[0] = (byte) 0x80;
        f[1] = (byte) rest;
        f[2] = (byte) (rest >> 8);
        f[7] = (byte) bid;
        System.arraycopy(data, 0, f, 8, data.length);
        long time = System.currentTimeMillis() / 1000;
        for (int i = 0; i < 4; i++) {
            f[8 + data.length + i] = (byte) (time >> (8 * i));
        }
        f[f.length - 1] = (byte) crc(f, f.length - 1);
        return f;
    }

    private static int crc(byte[] b, int n) {
        int crc = 0xFFFF;
        for (int i = 0; i < n; i++) {
            crc ^= b[i] & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 1) != 0 ? (crc >>> 1) ^ 0xA001 : crc >>> 1;
            }
        }
        return crc;
    }
}
