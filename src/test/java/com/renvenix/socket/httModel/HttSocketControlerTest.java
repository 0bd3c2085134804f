package com.renvenix.socket.httModel;

import static org.junit.Assert.assertTrue;

import com.renvenix.socket.Await;
import com.renvenix.socket.listener.IdleSocketMessageListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.LocalServer;

/** J66: a LAN client finds the LAN server over UDP, links over TCP and sends it text. */
@RunWith(RobolectricTestRunner.class)
public class HttSocketControlerTest {
    private final List<String> serverReceived = new CopyOnWriteArrayList<>();
    private final List<Object> clientStatus = new CopyOnWriteArrayList<>();

    private class Listener implements IdleSocketMessageListener {
        private final boolean server;

        Listener(boolean server) {
            this.server = server;
        }

        @Override
        public void receiveMessage(String message) {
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
            switch (id) {
                case 1:
                    return "{\"type\":1,\"port\":8003}";
                case 33:
                    return "8003";
                default:
                    return "{\"type\":" + id + "}";
            }
        }
    }

    @Test
    public void peersFindEachOtherAndExchangeText() throws Exception {
        // The LAN ports are fixed (UDP 8002, TCP 9090): runs of this test on one machine take turns.
        try (FileChannel lock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "golocar-lan-link.lock"),
                StandardOpenOption.CREATE, StandardOpenOption.WRITE); FileLock ignored = lock.lock()) {
            link();
        }
    }

    private void link() throws Exception {
        LocalServer.start();
        HttSocketServerControler server = HttSocketServerControler.getInstance();
        server.setIdleSocketMessageListener(new Listener(true));
        server.startServerAcceptor();
        HttSocketControler client = HttSocketControler.getInstance();
        client.setIdleSocketMessageListener(new Listener(false));

        client.conectServerSocket();
        Await.until("server address", () -> clientStatus.contains(3));
        client.connectSocket();
        Await.until("link", () -> clientStatus.contains(0));
        client.send("hello over the LAN");
        Await.until("text at the server", () -> serverReceived.contains("hello over the LAN"));
        client.closeConnect();
        assertTrue(serverReceived.stream().anyMatch(m -> m.contains("\"port\":8003")));
    }
}
