package com.renvenix.socket.listener;

/**
 * Listener of a text socket: received text, status changes, and the texts to send by id
 * (1 discovery, 3 keep-alive, 12 bye, 33 the client's UDP port).
 */
public interface IdleSocketMessageListener {
    void receiveMessage(String message);

    void statusMessage(int type, Object message);

    String getSendInfo(int id);
}
