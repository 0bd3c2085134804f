/*
 * Moves data-stream change notifications onto a Handler's looper: notifyDataStreamChanged queues a
 * message, and NotifyHandler later calls innerNotifyDataStreamChanged if the manager still exists.
 */
package com.renvenix.diagnose.Activity.diagnose.datastream;

import android.os.Handler;
import android.os.Message;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class X431DataStreamManager extends DataStreamManager {

	/**
	 * Built at construction, so it binds to the constructing thread's Looper; constructing on a
	 * thread without one makes the Handler constructor throw.
	 */
	private Handler mNotifyHandler = new NotifyHandler(this);

	private final static int MSG_NOTIFY_DATA_STREAM_CHANGED = 1;

	public X431DataStreamManager(List<ArrayList<BasicDataStreamBean>> oriDataList, long left) {
		super(oriDataList, left);
	}

	@Override
	void notifyDataStreamChanged () {

		Message msg = mNotifyHandler.obtainMessage(MSG_NOTIFY_DATA_STREAM_CHANGED);
		// Zero delay still queues rather than running inline, so the notification runs after the
		// current message; repeated calls queue separate messages.
		mNotifyHandler.sendMessageDelayed(msg, 0);
	}

	// Holds the manager weakly so pending messages do not keep it alive.
	private static class NotifyHandler extends Handler {

		private WeakReference<DataStreamManager> mRef;

		NotifyHandler(DataStreamManager manager) {

			mRef = new WeakReference<>(manager);
		}

		@Override
		public void handleMessage(Message msg) {

			Object obj = mRef.get();
			// Messages still queued after the manager has been collected are dropped here.
			if (obj == null) {
				return;
			}

			DataStreamManager manager = (DataStreamManager) obj;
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
