/*
 * Fixed defaults for diagnosis setup, plus one pass-through that forwards refresh-control settings
 * to DiagnoseConstants.
 */
package com.renvenix.diagnose.module.diagnose;

import com.renvenix.diagnosemodule.utils.DiagnoseConstants;

public class MConfiguration {
	private final static boolean isSortList = true;
	public static boolean isSortlist(){
		return isSortList;
	}
	
	/**
	 * Stores nothing itself; both arguments go straight to DiagnoseConstants, so callers read that
	 * state from there.
	 */
	public static void setDatastreamRefreshControl(boolean isRefershControl, int one_refersh_num_control){
		DiagnoseConstants.setDatastream_refresh_control(isRefershControl, one_refersh_num_control);
	}
	private final static int DefaultDiagnoseType = 3;
	public static int getDefaultDiagnoseType(){
		return DefaultDiagnoseType;
	}
	private final static  int defaultMeasure = 0;
	public static  int getDefaultMeasure(){
		return defaultMeasure;
	}
}
