/*
 * Records the measurement system for data stream values and hands the list back unchanged.
 */
package com.renvenix.diagnose.Common;

import com.renvenix.diagnosemodule.bean.BasicDataStreamBean;

import java.util.List;

public class MeasureConversion {
	public static final int[] KEEPSIZE=new int[]{1,10,100,1000,10000};
	public final static int Metric = 0;
	public final static int Imperial = 1;

	public static List<BasicDataStreamBean> convertMeasure(int currconversionType, List<BasicDataStreamBean> mBasicStreamBean){
		// This is a static field, so the type applies to every bean, not only those in this list.
		BasicDataStreamBean.currconversionType = currconversionType;
		return mBasicStreamBean;
	}
}
