package com.renvenix.socket.model;

/** A frame waiting for its answer, with the time it was last written and how often. */
public class PackageWorker {
    private final PackageData data;
    long sendTime;
    int sendTimes;

    public PackageWorker(PackageData data) {
        this.data = data;
    }

    public PackageData getData() {
        return data;
    }
}
