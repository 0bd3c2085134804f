/*
 * getInstance hands out one manager per name, creating it on first request under a class-wide
 * lock. startTaskThread creates the single-thread executor lazily, names its thread after the
 * manager, and queues tasks on it in the order they are submitted.
 */
package com.renvenix.diagnose.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One worker thread per name: the tasks of a name run one after another, off the main thread. */
public class ThreadPoolManager {
    /**
     * A plain HashMap, so every access to it has to go through the synchronized getInstance.
     */
    private static final Map<String, ThreadPoolManager> INSTANCES = new HashMap<>();
    private final String name;
    private ExecutorService executor;

    private ThreadPoolManager(String name) {
        this.name = name;
    }

    public static synchronized ThreadPoolManager getInstance(String name) {
        ThreadPoolManager manager = INSTANCES.get(name);
        if (manager == null) {
            manager = new ThreadPoolManager(name);
            INSTANCES.put(name, manager);
        }
        return manager;
    }

    public synchronized void startTaskThread(Runnable task) {
        // A new executor is created if the old one was shut down, so later tasks still run; tasks
        // already queued on the old executor stay there.
        if (executor == null || executor.isShutdown()) {
            executor = Executors.newSingleThreadExecutor(r -> new Thread(r, name));
        }
        executor.execute(task);
    }
}
