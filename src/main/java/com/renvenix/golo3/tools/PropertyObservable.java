/*
 * Dispatches integer-keyed events to PropertyListener callbacks, held in a multimap from message
 * id to listeners. Registration and removal are synchronized on the instance. fireEvent copies the
 * listeners for an id under that lock and then calls them outside it, either directly on the
 * calling thread or by posting to a main-thread Handler. Because of that copy, listeners added or
 * removed during a dispatch only affect later events, and a listener removed after a post may
 * still get the posted message.
 */
package com.renvenix.golo3.tools;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public class PropertyObservable {

	/** used for log */
	public String TAG = this.getClass().getSimpleName();


	private MultiHashMap<Integer, PropertyListener> map = new MultiHashMap<Integer, PropertyListener>();

	private Handler handler;

	public PropertyObservable() {
		// Bound to the main Looper, so an instance can be built on any thread and posted callbacks
		// still run on the UI thread.
		handler = new Handler(Looper.getMainLooper());
	}

	public int size() {
		return map.size();
	}


	public synchronized void setListener(int messageid, PropertyListener listener) {
		if (listener == null) {
			return;
		}
		// Removes what is registered under messageid before adding listener, so listener replaces
		// the earlier registration for that id.
		map.remove(messageid);

		map.put(messageid, listener);
	}

	public synchronized void addListener(PropertyListener listener, int[] messageids) {
		// Registers the same listener under each id in turn; a null listener or a null array is
		// ignored.
		if (listener == null || messageids == null) {
			return;
		}

		for (int messageid : messageids) {
			map.put(messageid, listener);
		}
	}

	public synchronized void addListener1(PropertyListener listener, int ... messageids) {
		if (listener == null || messageids == null) {
			return;
		}
		for (int messageid : messageids) {
			map.put(messageid, listener);
		}
	}

	/**
	 * 添加listener
	 * 
	 * @param listener
	 * @param messageid
	 */
	public synchronized void addListener(PropertyListener listener, int messageid) {
		if (listener == null) {
			return;
		}
		map.put(messageid, listener);
	}

	/**
	 * 删除listener
	 * 
	 * @param listener
	 * @param messageids
	 */
	public synchronized void removeListener(PropertyListener listener, int ... messageids) {
		if (listener == null || messageids == null) {
			return;
		}

		for (int messageid : messageids) {
			map.remove(messageid, listener);
		}
	}

	/**
	 * 删除listener
	 * 
	 * @param listener
	 */
	public synchronized void removeListener(PropertyListener listener) {
		if (listener == null) {
			return;
		}
		map.removeValue(listener);
	}


	/**
	 * 触发事件
	 * 
	 * @param allowRunInUI
	 *            为true时在UI线程执行，否则在当前线程同步执行
	 * @param sender
	 * @param messageId
	 * @param args
	 */
	public void fireEvent(boolean allowRunInUI, final Object sender, final int messageId,
						  final Object... args) {
		final PropertyListener[] mms;
		synchronized (this) {
			// A null list means nothing is registered for this id, and the event is dropped.
			ArrayList<PropertyListener> observers = map.get(messageId);
			if (observers == null) {
				return;
			}
			mms = new PropertyListener[observers.size()];
			observers.toArray(mms);
		}

		for(final PropertyListener observer: mms){
			if(observer != null) {
				if (allowRunInUI) {
					// Posted callbacks run later on the main thread, so this call returns before
					// they run, and they read the args array as it is at that later time.
					handler.post(new Runnable() {
						@Override
						public void run() {
							observer.onMessageReceive(sender, messageId, args);
						}
					});
				} else {
					observer.onMessageReceive(sender, messageId, args);
				}
			}
		}
	}

	/**
	 * 触发事件
	 *
	 * @param messageid
	 * @param args
	 */
	public void fireEvent(int messageid, Object... args) {
		// Defaults to delivery on the main thread, with this observable as the sender.
		fireEvent(true, this, messageid, args);
	}

	/**
	 * 触发事件
	 *
	 * @param messageid
	 * @param args
	 */
	public void fireEvent(boolean allowRunInUI, int messageid, Object... args) {
		// Null or empty args are replaced by an empty array, so listeners reached through this
		// overload always get a non-null args.
		if (args != null && args.length > 0) {
			fireEvent(allowRunInUI, this, messageid, args);
		} else {
			fireEvent(allowRunInUI, this, messageid, new Object[] {});
		}
	}

}
