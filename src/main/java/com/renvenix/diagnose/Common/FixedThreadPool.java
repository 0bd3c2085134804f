/*
 * Lazily creates one shared holder of two executors with five threads each, a plain pool for
 * immediate tasks and a scheduled pool for delayed or repeating ones, and forwards task
 * submissions to them. Callers reach it through getInstance. Release shuts both executors down and
 * clears the singleton, so the next getInstance builds fresh pools.
 */
package com.renvenix.diagnose.Common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class FixedThreadPool {

	private ExecutorService fixedThreadPool = null;

	private ScheduledExecutorService scheduledThreadPool = null;

	private static final int POOL_SIZE = 5;

	/**
	 * Volatile so that threads skipping the synchronized block in getInstance still see a fully
	 * constructed object.
	 */
	private static volatile FixedThreadPool instance;

	private FixedThreadPool() {
		fixedThreadPool = Executors.newFixedThreadPool(POOL_SIZE);
		scheduledThreadPool = Executors.newScheduledThreadPool(POOL_SIZE);
	}

	/**
	 * The outer check avoids locking once the instance exists; the inner check stops two threads
	 * that both saw null from each creating pools.
	 */
	public static FixedThreadPool getInstance() {
		if (instance == null) {
			synchronized (FixedThreadPool.class) {
				if (instance == null) {
					instance = new FixedThreadPool();
				}
			}
		}

		return instance;
	}

	public ExecutorService getFixedThreadPool() {
		return fixedThreadPool;
	}

	public ScheduledExecutorService getScheduledThreadPool() {
		return scheduledThreadPool;
	}

	public void executeRunnable(Runnable runnable) {
		fixedThreadPool.execute(runnable);
	}

	public void scheduledRunnable(Runnable runnable, long delay, TimeUnit unit) {
		scheduledThreadPool.schedule(runnable, delay, unit);
	}
	
	public void scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
		scheduledThreadPool.scheduleAtFixedRate(runnable, initialDelay, period, unit);
	}
	
	public void scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
		scheduledThreadPool.scheduleWithFixedDelay(runnable, initialDelay, delay, unit);
	}

	/**
	 * Uses the same class monitor as the block in getInstance, so release and creation cannot
	 * interleave. Shutdown rejects new tasks but lets already submitted ones finish, and an object
	 * kept from an earlier getInstance call has null pools afterwards.
	 */
	public static synchronized void release() {
		if (instance != null) {
			instance.fixedThreadPool.shutdown();
			instance.fixedThreadPool = null;
			instance.scheduledThreadPool.shutdown();
			instance.scheduledThreadPool = null;
			instance = null;
		}
	}

}
