/*
 * Static lookup tables and limits for data-stream graphs: a color and a background drawable per
 * curve index, plus numeric caps. Colors stop at the table end, while backgrounds wrap around. The
 * data-stream cap is the only mutable value and is shared process-wide through a static field.
 */
package com.renvenix.diagnose.module.diagnose;

import android.graphics.Color;

import com.renvenix.x431.diag.R;

public class GraphConfiguration {
	/**
	 * Fifteen opaque colors, one for each curve index from 0 to 14.
	 */
	final private static int[] GraphColor = {Color.argb(255, 92, 147, 198),   //标准蓝色
		Color.argb(255, 227, 188, 71), 
		Color.argb(255, 194, 108, 108),
		Color.argb(255, 86, 214, 182), 
		Color.argb(255, 44, 128, 209),
		Color.argb(255, 168,132, 98), 
		Color.argb(255, 42, 159, 132),
		Color.argb(255, 90, 204, 64),
		Color.argb(255, 245, 139, 0), 
		Color.argb(255, 242, 53, 87),
		Color.argb(255, 5, 119, 72), 
		Color.argb(255, 98, 81, 218),
		Color.argb(255, 176, 28, 50),
		Color.argb(255, 141, 75, 187), 
		Color.argb(255, 254, 67, 0)
		};
	
	/**
	 * Eight entries that repeat the same four drawables twice, so indexes four apart get the same
	 * background.
	 */
	final private static int[]GraphBackdrawable={
		R.drawable.datastream_bottom_tvbg1,
		R.drawable.datastream_bottom_tvbg2,
		R.drawable.datastream_bottom_tvbg3,
		R.drawable.datastream_bottom_tvbg4,
		R.drawable.datastream_bottom_tvbg1,
		R.drawable.datastream_bottom_tvbg2,
		R.drawable.datastream_bottom_tvbg3,
		R.drawable.datastream_bottom_tvbg4,
		
	};
	
	final private static int [] GraphColor_matco={
		Color.argb(255, 31, 249, 221),
		Color.argb(255, 233,137,35),
		Color.argb(255, 200,22,22),
		Color.argb(255, 21,204,47),
		Color.argb(255, 15,117,232),
		Color.argb(255, 209,43,234),
		Color.argb(255, 204, 192, 00),
		Color.argb(255, 131,104,10),
		Color.argb(255, 34,148,85),
		Color.argb(255, 123,120,255),
		Color.argb(255, 206,27,99),
		Color.argb(255, 167,69,30),
		Color.argb(255, 30,164,202),
		Color.argb(255, 241,123,123),
		Color.argb(255, 171,79,224),
		Color.argb(255, 97,153,37),
		
	};
	public static int getPaintColor(int i){
		// Indexes 0 to 14 return the matching color; a negative index passes this test and then
		// throws ArrayIndexOutOfBoundsException.
		if(i<GraphColor.length)
			return GraphColor[i];
		else 
			return R.drawable.datastream_bottom_tvbg1;
	}
	public static int getPaintBg(int i){
		// Wraps large indexes by modulo, e.g. i = 10 gives 10 % 8 = 2, the third entry.
		if(i<GraphBackdrawable.length)
			return GraphBackdrawable[i];
		else 
			return GraphBackdrawable[i % GraphBackdrawable.length];
	}
	/**
	 * Defaults to 1440 and is shared by all callers; setMaxDataStreamNum overwrites it without a
	 * range check.
	 */
	private static int MaxDataStreamNum = 1440;
	public static int getMaxDataStreamNum(){
		return MaxDataStreamNum;
		
	}
	public static void setMaxDataStreamNum(int n) {
		MaxDataStreamNum = n;
	}
	
	private final static int GraphFPSMax =180; 
	public static int getMaxGraphFPSNum(){
		return GraphFPSMax;
	}
	
	private final static int GraphViewMax=15;
	public static int getMaxGraphLimitNum(){
		return GraphViewMax;
	}
	
}
