/*
 * Tests the report socket controller against ReportServer, which is given the token for the serial
 * number before each test. The controller's Message codes land in mainService through a
 * main-looper Handler. setUp and tearDown share the controller from getInstance, and the static
 * KEEP_ALIVE_SECONDS and RESEND_TIMEOUT that tests shorten are put back to 30 and 10000. The tests
 * cover sign-in, heartbeat and upload; refusal of a wrong token; and a silent server that never
 * answers.
 */
package com.renvenix.socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.renvenix.socket.model.SendChecker;
import com.renvenix.socket.utils.DiagCarInfo;
import com.renvenix.socket.utils.ReportConfig;
import com.renvenix.socket.utils.ReportConstants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import standin.ReportServer;

/** The report socket signs in to the report server, keeps the link alive, uploads a report and gets its answer. */
@RunWith(RobolectricTestRunner.class)
public class ReportSocketControlerTest {
    private static final String SN = "985690001234";
    private static final String TOKEN = "0123456789abcdef0123456789abcdef";

    private final List<Integer> mainService = new CopyOnWriteArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mainService.add(msg.what);
        }
    };
    private ReportServer server;
    private ReportSocketControler controler;

    @Before
    public void setUp() throws Exception {
        server = ReportServer.start();
        // A client configured with another token is refused: login fails and the server records no
        // frame, as the refusal test checks.
        server.issueToken(SN, TOKEN);
        controler = ReportSocketControler.getInstance();
        controler.setContext(RuntimeEnvironment.getApplication());
        controler.setMainServiceHandle(handler);
    }

    @After
    public void tearDown() throws Exception {
        controler.closeConnect();
        // The test waits for the link to drop before closing the server, so the controller does
        // not go on to the next test with a live socket.
        Await.until("closed", () -> !controler.isConcetSocket);
        // KEEP_ALIVE_SECONDS is static, so a shortened value would carry into later tests unless
        // reset here.
        SocketControler.KEEP_ALIVE_SECONDS = 30;
        server.close();
    }

    private void connect(String token) {
        // The config takes host, port, serial number, device key, "8986001" and the token that
        // signs the frames.
        controler.setConfig(new ReportConfig("127.0.0.1", server.port(), SN, "devicekey", "8986001", token));
        controler.connectSocket();
    }

    @Test
    public void logsInBeatsAndUploadsReport() {
        // A one-second keep-alive makes the heartbeat, seen by the server as business id 1, arrive
        // well within Await's thirty seconds.
        SocketControler.KEEP_ALIVE_SECONDS = 1;
        connect(TOKEN);
        Await.until("login", () -> mainService.contains(ReportConstants.SOCKET_LOGIN_PACKAGE_SUCCESS_MESSAGE));
        Await.until("heartbeat", () -> server.received.stream().anyMatch(f -> f.businessId == 1));
        DiagCarInfo info = new DiagCarInfo();
        info.setPackageId("BMW");
        info.setSerialNo(SN);
        // The upload is expected at the server as business id 3 with this serial number, and with
        // setPackageId's value under softpackageid in its JSON body.
        controler.sendDiagInfoPackage(0, info);
        Await.until("upload answer", () -> mainService.contains(ReportConstants.SOCKET_REPORT_UPLOAD_SUCCESS_MESSAGE));
        assertTrue(server.received.stream().anyMatch(f -> f.businessId == 3 && f.serial.equals(SN)
                && f.body().contains("\"softpackageid\":\"BMW\"")));
    }

    @Test
    public void frameSignedWithAnotherTokenIsRefused() {
        connect("ffffffffffffffffffffffffffffffff");
        Await.until("refusal", () -> mainService.contains(ReportConstants.SOCKET_LOGIN_PACKAGE_FAILED_MESSAGE));
        assertFalse(mainService.contains(ReportConstants.SOCKET_LOGIN_PACKAGE_SUCCESS_MESSAGE));
        // Refused frames are never added to received, so an empty list shows nothing got through.
        assertTrue(server.received.isEmpty());
    }

    @Test
    public void unansweredLoginIsSentThreeTimesThenTheLinkIsRemade() throws Exception {
        // A 200 ms resend wait makes three unanswered sends and the reconnect happen quickly. The
        // finally block puts 10000 back, because the field is static.
        SendChecker.RESEND_TIMEOUT = 200;
        List<Integer> frames = new CopyOnWriteArrayList<>();
        AtomicInteger connections = new AtomicInteger();
        // Port 0 takes a free port, bound only on loopback; this server reads frames but never
        // writes a reply.
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"))) {
            Thread reader = new Thread(() -> {
                while (true) {
                    try (Socket s = silent.accept()) {
                        connections.incrementAndGet();
                        DataInputStream in = new DataInputStream(s.getInputStream());
                        while (true) {
                            byte[] head = new byte[4];
                            in.readFully(head);
                            // The first two bytes give the frame's full length, low byte first,
                            // including the 4-byte head. For example, bytes 0x20 and 0x00 give 32,
                            // so 28 more bytes are read.
                            byte[] rest = new byte[(head[0] & 0xFF | (head[1] & 0xFF) << 8) - 4];
                            in.readFully(rest);
                            // The first byte after the head is recorded per frame; an unanswered
                            // login is expected to show as 2 three times.
                            frames.add(rest[0] & 0xFF);
                        }
                    } catch (Exception e) {
                        if (silent.isClosed()) {
                            return;
                        }
                    }
                }
            });
            // As a daemon, the reader cannot keep the JVM alive if it is stuck in accept.
            reader.setDaemon(true);
            reader.start();
            controler.setConfig(new ReportConfig("127.0.0.1", silent.getLocalPort(), SN, "devicekey", "8986001", TOKEN));
            controler.connectSocket();
            // A second accepted connection shows that the controller gave up on the first link and
            // dialled again.
            Await.until("link remade", () -> connections.get() >= 2);
            // The list is copied first, since it can grow while the check runs and a subList view
            // of a changing CopyOnWriteArrayList throws.
            assertEquals(Arrays.asList(2, 2, 2), new ArrayList<>(frames).subList(0, 3));
            Await.until("reconnecting", () -> mainService.contains(ReportConstants.MESSAGE_DATA_SOCKET_RECONNECTING));
        } finally {
            SendChecker.RESEND_TIMEOUT = 10000;
        }
    }
}
