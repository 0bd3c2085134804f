/*
 * Keeps one shared instance that holds a serial number in memory; setSerialNo stores it and
 * getSerialNo reads it back, and it is not persisted. Static helpers check a serial's state
 * through DeviceUtils and pass forbidding updates to LaunchLogic.
 */
package com.renvenix.diagnose.utils;

import android.content.Context;
import android.text.TextUtils;

import com.renvenix.framework.common.PreferencesManager;
import com.renvenix.physics.utils.DeviceUtils;

public class SerialNoUtils {
	private PreferencesManager preferManager;
	private String serialNo;

	private Context mContext;
	private static SerialNoUtils instance;
	
	/**
	 * Double-checked locking creates the instance once. The context from the first call is kept,
	 * and later contexts are ignored.
	 */
	public static SerialNoUtils getInstance(Context mContext) {
		if (instance == null) {
			synchronized (SerialNoUtils.class) {
				if (instance == null) {
					instance = new SerialNoUtils(mContext);
				}
			}
		}
		return instance;
	}

	public SerialNoUtils(Context context) {
		this.mContext = context;
		preferManager = PreferencesManager.getInstance(mContext);
	}

	/***
	 * save SerialNo
	 */
	public void setSerialNo(String serialNo) {
		this.serialNo = serialNo;

	}

	/**
	 * Get SerialNo
	 */
	public String getSerialNo() {
		return this.serialNo;
	}

	/**
	 * Returns true only when the serial state is "1" or "2". An empty serial or any other state
	 * gives false.
	 */
	public static boolean isInBlackList(Context mContext, String serialNo) {

		if (!TextUtils.isEmpty(serialNo)) {
			String serialState = DeviceUtils.getInstance().getSerialState(
					serialNo);
			if (!TextUtils.isEmpty(serialState)
					&& ("1".equals(serialState) || "2".equals(serialState))) {
				return true;
			}
		}
		return false;
	}

	public static void updateSerialNoForbidden(Context context, String serialNo) {
		LaunchLogic launchLogic = LaunchLogic.getInstance(context);
		launchLogic.updateSerialNoState(serialNo);
	}
}
