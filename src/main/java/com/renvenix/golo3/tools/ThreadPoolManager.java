package com.renvenix.golo3.tools;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs tasks on a shared pool of background threads. Tasks are grouped under the name given to
 * getInstance, so that a group can be cancelled together.
 */
public class ThreadPoolManager {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();
    private static final Map<String, ThreadPoolManager> GROUPS = new HashMap<String, ThreadPoolManager>();

    private final List<Future<?>> tasks = new ArrayList<Future<?>>();

    private ThreadPoolManager() {
    }

    public static synchronized ThreadPoolManager getInstance(String name) {
        ThreadPoolManager manager = GROUPS.get(name);
        if (manager == null) {
            manager = new ThreadPoolManager();
            GROUPS.put(name, manager);
        }
        return manager;
    }

    /**
     * Starts task on a pool thread.
     */
    public synchronized void startTaskThread(Runnable task) {
        for (Iterator<Future<?>> it = tasks.iterator(); it.hasNext(); ) {
            if (it.next().isDone()) {
                it.remove();
            }
        }
        tasks.add(POOL.submit(task));
    }

    /**
     * Cancels the tasks of the group name that have not finished.
     *
     * @param interrupt whether running tasks are interrupted
     */
    public void cancelTaskThreads(String name, boolean interrupt) {
        ThreadPoolManager group = getInstance(name);
        synchronized (group) {
            for (Future<?> task : group.tasks) {
                task.cancel(interrupt);
            }
            group.tasks.clear();
        }
    }
}
