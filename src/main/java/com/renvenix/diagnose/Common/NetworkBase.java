/*
 * Base listener for asynchronous network calls. request hands a numeric request id to the shared
 * AsyncTaskManager with this object as the listener. Subclasses override doInBackground and
 * onSuccess while inheriting the failure toasts from onFailure.
 */
package com.renvenix.diagnose.Common;

import android.content.Context;

import com.renvenix.framework.network.async.AsyncTaskManager;
import com.renvenix.framework.network.async.OnDataListener;
import com.renvenix.framework.network.http.HttpException;
import com.renvenix.framework.utils.NToast;
import com.renvenix.x431.diag.R;

public class NetworkBase implements OnDataListener {
	private final String tag = NetworkBase.class.getSimpleName();
	protected Context mContext;
	private AsyncTaskManager mAsyncTaskManager;

	public NetworkBase(Context mContext) {
		this.mContext = mContext;
		this.mAsyncTaskManager = AsyncTaskManager.getInstance(mContext);
	}

	public void request(int what) {
		mAsyncTaskManager.request(what, this);
	}

	public void cancelRequest(int what) {
		mAsyncTaskManager.cancelRequest(what);
	}

	public void cancelRequest() {
		mAsyncTaskManager.cancelRequest();
	}

	@Override
	public void onSuccess(int what, Object obj) {
	}

	@Override
	public void onFailure(int what, int code, Object obj) {
		// Code -400 shows a network-unavailable toast, and -200 and -999 show the same
		// network-error toast; any other code is ignored without a message.
		switch (code) {
			case -400:
				NToast.shortToast(mContext, R.string.common_network_unavailable);
				break;
			case -200:
				NToast.shortToast(mContext, R.string.common_network_error);
				break;
			case -999:
				NToast.shortToast(mContext, R.string.common_network_error);
				break;
			default:
				break;
		}
	}

	@Override
	public Object doInBackground(int what) throws HttpException {
		return null;
	}

	/**
	 * Only a status of 0 counts as success; any other value, negative or positive, is a failure.
	 */
	public boolean isSuccess(int id) {
		if (id == 0)
			return true;
		else
			return false;
	}

}
