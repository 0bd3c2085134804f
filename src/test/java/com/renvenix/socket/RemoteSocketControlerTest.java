/*
 * Tests the remote socket controller against RemoteRelay and a hand-made technician connection.
 * The controller reports progress by posting Message codes to a main-looper Handler, which
 * collects copies into received, and got polls that list with Await. One test pairs device and
 * technician and checks which screens leave the device. One checks that connecting to a closed
 * relay reports an error. One checks how the keep-alive factory classifies an answer frame.
 */
package com.renvenix.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvenix.socket.model.BaseRemoteBusinessPackage;
import com.renvenix.socket.model.KeepAlivePackageFactory;
import com.renvenix.socket.model.RemoteBusinessPackage;
import com.renvenix.socket.utils.RemoteConfig;
import com.renvenix.socket.utils.RemoteConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.RemoteRelay;

/** The relay pairs the device's remote socket with a technician; screens of the types kept local do not leave the device. */
@RunWith(RobolectricTestRunner.class)
public class RemoteSocketControlerTest {
    private static final String SN = "985690001234";
    private final List<Message> received = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Message.obtain copies the message, because the looper recycles the original once
            // handleMessage returns.
            received.add(Message.obtain(msg));
        }
    };

    private boolean got(int what) {
        return received.stream().anyMatch(m -> m.what == what);
    }

    /**
     * Reads frames from the technician socket and drops every frame whose business id differs.
     * Bytes 1 and 2 of the 3-byte head give the length that follows, low byte first, and the head
     * is put back in front for fromData. For example, head bytes 1 and 2 of 5 and 1 give 5 | 1<<8
     * = 261, so the whole frame is 264 bytes.
     */
    private static BaseRemoteBusinessPackage read(DataInputStream in, int bid) throws Exception {
        while (true) {
            byte[] head = new byte[3];
            in.readFully(head);
            byte[] frame = new byte[(head[1] & 0xFF | (head[2] & 0xFF) << 8) + 3];
            System.arraycopy(head, 0, frame, 0, 3);
            in.readFully(frame, 3, frame.length - 3);
            BaseRemoteBusinessPackage p = BaseRemoteBusinessPackage.fromData(frame);
            if (p.getBusinessId() == bid) {
                return p;
            }
        }
    }

    @Test
    public void pairedDeviceKeepsLocalScreens() throws Exception {
        RemoteRelay relay = RemoteRelay.start();
        RemoteSocketControler device = RemoteSocketControler.getInstance();
        device.setMainServiceHandle(handler);
        // Screens with ui_type 2000 are marked not to be sent, which the two sends below check.
        device.setNotSendString("2000");
        device.setRemoteConfig(new RemoteConfig("127.0.0.1", relay.port(), SN, "key"));
        device.connectSocket();
        Await.until("device sign-in", () -> got(RemoteConstants.MESSAGE_SOCKET_LOGIN_REMOTE_SERVICE_SUCCESS));

        RemoteBusinessPackage techFrames = new RemoteBusinessPackage();
        try (Socket tech = new Socket("127.0.0.1", relay.port())) {
            DataInputStream in = new DataInputStream(tech.getInputStream());
            // The technician signs in to the relay with the device's serial number, and the
            // relay's pair result is expected to start with byte 0. The device is then expected to
            // post MESSAGE_REMOTE_START.
            tech.getOutputStream().write(techFrames.getConnectPackage(true, SN, "", "7", "Tech", "555").getData());
            assertEquals(0, read(in, BaseRemoteBusinessPackage.BUSINESS_PAIR_RESULT_ID).getData()[0]);
            Await.until("remote start", () -> got(RemoteConstants.MESSAGE_REMOTE_START));

            device.sendRemoteDataPagckage("{\"ui_type\":\"2000\"}");
            device.sendRemoteDataPagckage("{\"ui_type\":\"300\"}");
            // read skips frames of other ids, and both screens go out in order on one link. So if
            // the 2000 screen had been sent it would arrive first and fail this check.
            String screen = new String(read(in, BaseRemoteBusinessPackage.BUSINESS_REMOTE_DATA_SEND_ID).getData(), StandardCharsets.UTF_8);
            assertEquals("{\"ui_type\":\"300\"}", screen);
        } finally {
            device.closeConnect();
            relay.close();
        }
        // The connect-success code must also have been posted at some point during the session.
        assertTrue(got(RemoteConstants.MESSAGE_SOCKET_CONNECT_REMOTE_SERVICE_SUCCESS));
    }

    @Test
    public void startAfterCloseHearsTheRelayIsDown() throws Exception {
        RemoteRelay relay = RemoteRelay.start();
        // Starting and then closing the relay leaves a known port with nothing listening, so the
        // connect below must fail.
        relay.close();
        RemoteSocketControler device = RemoteSocketControler.getInstance();
        device.setMainServiceHandle(handler);
        // The controller instance is shared with the other test, so any link left open is closed
        // and the test waits for isConcetSocket to drop before connecting again.
        device.closeConnect();
        Await.until("no link", () -> !device.isConcetSocket);
        device.setRemoteConfig(new RemoteConfig("127.0.0.1", relay.port(), SN, "key"));
        device.connectSocket();
        Await.until("connect error", () -> got(RemoteConstants.MESSAGE_SOCKET_CONNECT_REMOTE_SERVICE_ERROR));
    }

    /** The relay's answer to the device's heartbeat (id 128) is a keep-alive response, not a request. */
    @Test
    public void heartbeatAnswerIsAKeepAliveResponse() {
        KeepAlivePackageFactory keepAlive = new KeepAlivePackageFactory();
        byte[] answer = new RemoteBusinessPackage().getResponsePackage(BaseRemoteBusinessPackage.BUSINESS_KEEPALIVE_ID, 0, 1).getData();
        assertTrue(keepAlive.isResponse(null, answer));
        assertFalse(keepAlive.isRequest(null, answer));
    }
}
