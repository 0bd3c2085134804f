package com.renvenix.remotediag;

import java.util.ArrayList;
import java.util.List;

/**
 * The hand-shake with one peer: its id, the protocol version agreed on and the messages of the
 * session so far. Subclasses decide what a received message does (dealResult) and how a message
 * that cannot be served now is answered (invalidResult).
 */
public abstract class ResultQueue {
    private final List<ExplainResult> results = new ArrayList<ExplainResult>();
    private String currentID;
    private int version = 2;

    abstract void invalidResult(int type, ExplainResult e);

    abstract boolean dealResult(ExplainResult e);

    /** True while no session with a peer is open. */
    public synchronized boolean isEmpty() {
        return currentID == null;
    }

    /** Whether a message with this command was exchanged with this peer. */
    public synchronized boolean hasResult(String id, String cmd) {
        if (id == null || !id.equals(currentID)) {
            return false;
        }
        for (ExplainResult r : results) {
            if (cmd.equalsIgnoreCase(r.cmd)) {
                return true;
            }
        }
        return false;
    }

    /** Opens a session with this peer, forgetting the previous one. */
    public synchronized void initQueue(String id) {
        results.clear();
        currentID = id;
    }

    public synchronized void put(ExplainResult e) {
        results.add(e);
    }

    public synchronized void clear() {
        results.clear();
        currentID = null;
    }

    public synchronized String getCurrentID() {
        return currentID;
    }

    public synchronized int getVersion() {
        return version;
    }

    public synchronized void setVersion(int version) {
        this.version = version;
    }
}
