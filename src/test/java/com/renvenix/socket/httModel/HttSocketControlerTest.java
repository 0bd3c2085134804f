/*
 * Tests the LAN client and server controllers in one JVM. The client finds the server's address
 * over UDP, links over TCP and sends text. One Listener class serves both roles: the server's copy
 * records text, the client's copy records status codes, and both answer getSendInfo. @Before waits
 * for a file lock and free ports. @After closes both peers and clears their static singletons by
 * reflection, so each test's getInstance builds new controllers. Other tests check length-prefixed
 * replies from a raw peer and the status seen when no server answers.
 */
package com.renvenix.socket.httModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvenix.socket.Await;
import com.renvenix.socket.listener.IdleSocketMessageListener;

import org.apache.mina.core.service.IoAcceptor;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.LocalServer;

/** A LAN client finds the LAN server over UDP, links over TCP and sends it text. */
@RunWith(RobolectricTestRunner.class)
public class HttSocketControlerTest {
    private final List<String> serverReceived = new CopyOnWriteArrayList<>();
    private final List<Object> clientStatus = new CopyOnWriteArrayList<>();
    private FileChannel lockFile;
    private FileLock lock;
    /** The client's UDP port for the server's answer: the app's listener names it, here a free one. */
    private int clientPort;

    private class Listener implements IdleSocketMessageListener {
        /**
         * True for the server's listener, whose status messages are ignored.
         */
        private final boolean server;

        Listener(boolean server) {
            this.server = server;
        }

        @Override
        public void receiveMessage(String message) {
            // Both roles record received text here; the length-framed test reads the client's
            // replies from this list.
            serverReceived.add(message);
        }

        @Override
        public void statusMessage(int type, Object message) {
            if (!server) {
                clientStatus.add(type);
            }
        }

        @Override
        public String getSendInfo(int id) {
            // Id 1 gives JSON carrying clientPort, which the server is expected to receive, and id
            // 33 gives the bare port. Any other id gives {"type":id}; for example, 12 gives
            // {"type":12}, which the server should see when the client closes.
            switch (id) {
                case 1:
                    return "{\"type\":1,\"port\":" + clientPort + "}";
                case 33:
                    return String.valueOf(clientPort);
                default:
                    return "{\"type\":" + id + "}";
            }
        }
    }

    @Before
    public void takeTurn() throws Exception {
        // The server's LAN ports are fixed (UDP 8002, TCP 9090): runs of this test on one machine take
        // turns, and a run of another process that did not close them holds them until it ends.
        lockFile = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "golocar-lan-link.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE);
        // lock is assigned only once; after that the short-circuit skips tryLock and the loop
        // waits for the ports alone. Both waits together give up after two minutes.
        long end = System.currentTimeMillis() + 120000;
        while ((lock == null && (lock = lockFile.tryLock()) == null) || !portsFree()) {
            if (System.currentTimeMillis() > end) {
                fail("the LAN ports stay taken by another process");
            }
            Thread.sleep(500);
        }
        // Binding port 0 and closing picks a UDP port that is free at this moment for the client's
        // answers.
        try (DatagramSocket free = new DatagramSocket(0)) {
            clientPort = free.getLocalPort();
        }
    }

    private static boolean portsFree() {
        // Both ports are bound and then closed again by try-with-resources; a failure on either
        // means another process holds it.
        try (ServerSocket tcp = new ServerSocket(9090); DatagramSocket udp = new DatagramSocket(8002)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Closes both peers' sockets and forgets them, as the app's next start would not have them. */
    @After
    public void closePeers() throws Exception {
        try {
            HttSocketControler client = HttSocketControler.getInstance();
            client.closeConnect();
            // The test waits for the link to close before tearing down the multicast and server
            // sockets.
            Await.until("link closed", () -> !client.isConcetSocket);
            call(client, HttSocketControler.class, "closeMulticastSocket");
            HttSocketServerControler server = HttSocketServerControler.getInstance();
            // The acceptor is null when the test never started the server, as in the client-only
            // tests.
            if (acceptor(server) != null) {
                acceptor(server).dispose(true);
                ((DatagramSocket) field(server, HttSocketServerControler.class, "multicastSocket")).close();
            }
            // Nulling the static instances makes the next test's getInstance build fresh
            // controllers. isUserCloseConnect is static too, so it is reset by hand.
            setStatic(HttSocketControler.class, "instance", null);
            setStatic(HttSocketServerControler.class, "instance", null);
            setStatic(HttSocket.class, "isUserCloseConnect", false);
        } finally {
            // Closing the channel also releases the lock, letting another run take its turn.
            lockFile.close();
        }
    }

    private static Object field(Object owner, Class<?> type, String name) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    private static IoAcceptor acceptor(HttSocketServer server) {
        try {
            return (IoAcceptor) field(server, HttSocketServer.class, "acceptor");
        } catch (Exception e) {
            // The lookup sits inside an Await lambda, which cannot throw checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static void setStatic(Class<?> type, String name, Object value) throws Exception {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    private static void call(Object owner, Class<?> type, String name) throws Exception {
        Method m = type.getDeclaredMethod(name);
        m.setAccessible(true);
        m.invoke(owner);
    }

    @Test
    public void peersFindEachOtherAndExchangeText() throws Exception {
        LocalServer.start();
        HttSocketServerControler server = HttSocketServerControler.getInstance();
        server.setIdleSocketMessageListener(new Listener(true));
        server.startServerAcceptor();
        // Status messages may come only once the acceptor is active, so the test waits for that
        // first.
        Await.until("server listening", () -> acceptor(server) != null && acceptor(server).isActive());
        HttSocketControler client = HttSocketControler.getInstance();
        client.setIdleSocketMessageListener(new Listener(false));

        client.conectServerSocket();
        // Status 3 marks that the client found the server's address; status 0 marks the TCP link.
        Await.until("server address", () -> clientStatus.contains(3));
        client.connectSocket();
        Await.until("link", () -> clientStatus.contains(0));
        client.send("hello over the LAN");
        Await.until("text at the server", () -> serverReceived.contains("hello over the LAN"));
        // The port JSON that the client sends for id 1 must reach the server.
        assertTrue(serverReceived.stream().anyMatch(m -> m.contains("\"port\":" + clientPort)));
        // The main looper's clock moves three seconds, the same wait after which the no-server
        // test sees status 2; here status 2 must not come.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(clientStatus.contains(2));
        client.closeConnect();
        Await.until("goodbye at the server", () -> serverReceived.contains("{\"type\":12}"));
    }

    @Test
    public void lengthFramedRepliesArriveOneByOne() throws Exception {
        try (ServerSocket peer = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            HttSocketControler client = HttSocketControler.getInstance();
            client.setIdleSocketMessageListener(new Listener(false));
            client.startConnnectSocket("127.0.0.1", peer.getLocalPort(), 2);
            try (Socket s = peer.accept()) {
                // Each frame starts with a six-digit length that counts the whole frame: 000011
                // plus "hello" is 6 + 5 = 11 bytes. Both frames go in one write, so the client
                // must split them by that length.
                s.getOutputStream().write("000011hello000011world".getBytes(StandardCharsets.UTF_8));
                Await.until("two replies", () -> serverReceived.size() >= 2);
            }
        }
        // Each reply is delivered with its length prefix kept.
        assertEquals(Arrays.asList("000011hello", "000011world"), serverReceived);
    }

    @Test
    public void clientWithoutServerHearsOfTheTimeout() throws Exception {
        LocalServer.start();
        HttSocketControler client = HttSocketControler.getInstance();
        client.setIdleSocketMessageListener(new Listener(false));
        client.conectServerSocket();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // With no server answering, timeout status 2 is the only status reported.
        assertEquals(Collections.singletonList(2), clientStatus);
    }
}
