/*
 * Applies the same deferral to the replay manager: notifyDataStreamChanged posts a message, and
 * NotifyHandler, on the looper it was created on, calls innerNotifyDataStreamChanged if the
 * manager has not been collected.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.os.Handler;
import android.os.Message;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class X431ReplayDataStreamManager extends ReplayDataStreamManager {

	/**
	 * Bound to the Looper of the thread constructing this manager, which is where
	 * innerNotifyDataStreamChanged will later run.
	 */
	private Handler mNotifyHandler = new NotifyHandler(this);

	private final static int MSG_NOTIFY_DATA_STREAM_CHANGED = 1;

	public X431ReplayDataStreamManager(List<ArrayList<BasicDataStreamBean>> oriDataList, long left) {
		super(oriDataList, left);
	}

	@Override
	void notifyDataStreamChanged () {

		Message msg = mNotifyHandler.obtainMessage(MSG_NOTIFY_DATA_STREAM_CHANGED);
		// Each call queues one message, even with zero delay; nothing merges repeated calls.
		mNotifyHandler.sendMessageDelayed(msg, 0);
	}

	// Holds the manager weakly so pending messages do not keep it alive.
	private static class NotifyHandler extends Handler {

		private WeakReference<ReplayDataStreamManager> mRef;

		NotifyHandler(ReplayDataStreamManager manager) {

			mRef = new WeakReference<>(manager);
		}

		@Override
		public void handleMessage(Message msg) {

			Object obj = mRef.get();
			// A collected manager means the message is silently ignored.
			if (obj == null) {
				return;
			}

			ReplayDataStreamManager manager = (ReplayDataStreamManager) obj;
			switch (msg.what) {
				case MSG_NOTIFY_DATA_STREAM_CHANGED:
					manager.innerNotifyDataStreamChanged();
					break;

				default:
					break;
			}
		}
	}
}
