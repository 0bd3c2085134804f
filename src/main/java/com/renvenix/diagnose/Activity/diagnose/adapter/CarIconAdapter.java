/*
 * Car series icon adapter that only forwards its three constructor forms to CarIconAdapterGlide,
 * adding no behaviour of its own.
 */
package com.renvenix.diagnose.Activity.diagnose.adapter;

import android.app.Fragment;
import android.content.Context;

/**
 * 车系图标适配器
 * */
public class CarIconAdapter extends CarIconAdapterGlide {

	public CarIconAdapter(Context context) {
		super(context);
	}

	public CarIconAdapter(Context context, boolean isRadioButton, int selectIndex) {
		super(context, isRadioButton, selectIndex);
	}

	public CarIconAdapter(Context mContext, Fragment f, int currentIndex){
		super(mContext, f, currentIndex);
	}
}
